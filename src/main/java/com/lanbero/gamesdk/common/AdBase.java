/*
 * Keeps the action that an ad operation last came from, and answers the game on that action's name
 * and tag. The constructor, requestAd and showAd replace the remembered action. The first two also
 * read the ad id from its "adId" extra, defaulting to "". Subclasses report through normalCallback
 * (code 0, "success") or errorCallback. Each answer copies the action's extra so the original map
 * stays untouched, and adds callbackName plus a Base64 JSON of the code and message.
 */
package com.lanbero.gamesdk.common;

import com.lanbero.gamesdk.common.action.Action;
import com.lanbero.gamesdk.common.action.ActionCenter;
import com.lanbero.gamesdk.common.utils.SafeMap;
import com.lanbero.gamesdk.common.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the channel ads. Every callback answers the game on the latest action, with the
 * callback's name and a Base64 JSON ActionMeta as its param.
 */
public abstract class AdBase {
    protected String ad_channel;
    protected String mAdId;
    private Action mAction;

    public AdBase(Action act) {
        mAction = act;
        mAdId = SafeMap.transformTo(act.extra, "adId", "");
    }

    public void requestAd(Action act) {
        mAction = act;
        mAdId = SafeMap.transformTo(act.extra, "adId", "");
    }

    public void showAd(Action act) {
        mAction = act;
    }

    protected void normalCallback(String callbackName) {
        answer(callbackName, 0, "success");
    }

    protected void errorCallback(String callbackName, int code, String msg) {
        answer(callbackName, code, msg);
    }

    private void answer(String callbackName, int code, String msg) {
        // A null extra starts an empty map; otherwise the copy keeps the request's keys alongside
        // callbackName and param.
        Map<String, Object> extra = mAction.extra == null ? new HashMap<>() : new HashMap<>(mAction.extra);
        extra.put("callbackName", callbackName);
        extra.put("param", Utils.encodeBase64(Utils.objectToJson(new Action.ActionMeta(code, msg))));
        ActionCenter.getInstance().responseActionToCaller(new Action(mAction.action, mAction.tag, extra));
    }
}
