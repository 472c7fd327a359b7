/*
 * Base class for action-bus handlers, holding one instance per subclass in a static map.
 * getInstance creates that instance by reflection, stores it, then calls registerAction so it can
 * subscribe to names on ActionCenter. The reply helpers send answers to the game through the
 * caller, or to native handlers through callNativeAction. Each success or error reply carries
 * "code" and "msg" in its extra.
 */
package com.lanbero.gamesdk.common.action;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of every handler on the action bus. Each subclass has one instance, made by getInstance,
 * which then registers its actions once.
 */
public abstract class ActionResponse {

    /**
     * Filled only by getInstance, so the constructor check below catches a second construction
     * only after getInstance has stored one.
     */
    private static final Map<Class<?>, ActionResponse> instances = new HashMap<>();

    public static class SingletonException extends Exception {
        public SingletonException(String message) {
            super(message);
        }
    }

    public ActionResponse() throws SingletonException {
        // A direct new of a subclass that getInstance already made throws; the first construction
        // through getInstance passes because storing happens after it.
        if (instances.containsKey(getClass())) {
            throw new SingletonException(getClass().getName() + " already has an instance");
        }
    }

    /**
     * The instance is stored before registerAction runs, so a registerAction that asks for its
     * own instance gets it back.
     */
    public static synchronized <T> T getInstance(Class<T> cls) throws Exception {
        ActionResponse response = instances.get(cls);
        if (response == null) {
            // Needs a no-argument constructor reachable by reflection; any construction failure
            // propagates to the caller.
            response = (ActionResponse) cls.getDeclaredConstructor().newInstance();
            instances.put(cls, response);
            response.registerAction();
        }
        return cls.cast(response);
    }

    public abstract void registerAction();

    public void onAction(Action act) {
    }

    public void onNativeAction(Action act) {
    }

    public void replyActionSuccess(String action, int tag, Map<String, Object> extra) {
        ActionCenter.getInstance().responseActionToCaller(new Action(action, tag, withMeta(extra, 0, "success")));
    }

    /**
     * Error replies drop any extra; the map holds only code and msg.
     */
    public void replyActionError(String action, int tag, int code, String msg) {
        ActionCenter.getInstance().responseActionToCaller(new Action(action, tag, withMeta(null, code, msg)));
    }

    public void replyActionToNative(String action, int tag, Map<String, Object> extra) {
        replyActionToNative(new Action(action, tag, extra));
    }

    public void replyActionToNative(Action act) {
        // Goes to every response registered under the action's name, through onNativeAction.
        ActionCenter.getInstance().callNativeAction(act);
    }

    public void replyActionNativeSuccess(String action, int tag) {
        replyActionNativeSuccess(action, tag, null);
    }

    public void replyActionNativeSuccess(String action, int tag, Map<String, Object> extra) {
        replyActionToNative(action, tag, withMeta(extra, 0, "success"));
    }

    public void replyActionErrorToNative(String action, int tag, int code, String msg) {
        replyActionToNative(action, tag, withMeta(null, code, msg));
    }

    private static Map<String, Object> withMeta(Map<String, Object> extra, int code, String msg) {
        // Works on a copy, so the caller's map is unchanged; code and msg overwrite same-named
        // keys already in extra.
        Map<String, Object> map = extra == null ? new HashMap<>() : new HashMap<>(extra);
        map.put("code", code);
        map.put("msg", msg);
        return map;
    }
}
