package com.lanbero.gamesdk.common.action;

import java.util.Map;

/**
 * One message on the action bus: its name, the tag that pairs a reply with its request, and the
 * payload.
 */
public class Action {
    public String action;
    public int tag;
    public Map<String, Object> extra;

    public Action(String action, int tag, Map<String, Object> extra) {
        this.action = action;
        this.tag = tag;
        this.extra = extra;
    }

    public int getTag() {
        return tag;
    }

    /**
     * Result code and text of a callback; 0 means success.
     */
    public static class ActionMeta {
        public int code;
        public String msg;

        public ActionMeta(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }
}
