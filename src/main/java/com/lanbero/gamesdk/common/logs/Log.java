package com.lanbero.gamesdk.common.logs;

/**
 * The SDK log, under the tag GameSDK.
 */
public class Log {
    public static final String TAG = "GameSDK";

    public static void i(String msg) {
        android.util.Log.i(TAG, msg);
    }
}
