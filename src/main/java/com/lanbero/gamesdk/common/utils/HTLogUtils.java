package com.lanbero.gamesdk.common.utils;

import com.lanbero.gamesdk.common.logs.Log;
import com.lanbero.gamesdk.common.network.listener.OnHttpListener;

import java.util.Map;

public class HTLogUtils {

    /**
     * A stat event. The stat server is not part of this project, so the event and its params go to
     * the SDK log.
     */
    public static void htLogEvent(String event, Map<String, Object> params, OnHttpListener<String> listener) {
        Log.i("htLogEvent " + event + " " + Utils.mapToJson(params));
        if (listener != null) {
            listener.onSucceed(event);
        }
    }
}
