package com.lanbero.gamesdk.common.action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The action bus. The game sends its actions with callAction, SDK modules send native actions
 * with callNativeAction; each reaches every response registered under its name. What is answered
 * to the game goes to the caller that the game set.
 */
public class ActionCenter {

    /**
     * The game side, which receives the answers.
     */
    public interface Caller {
        void onAction(Action act);
    }

    private static ActionCenter actionCenter;
    private final Map<String, List<ActionResponse>> responses = new HashMap<>();
    private Caller caller;

    public static synchronized ActionCenter getInstance() {
        if (actionCenter == null) {
            actionCenter = new ActionCenter();
        }
        return actionCenter;
    }

    public synchronized void addAction(String action, ActionResponse response) {
        List<ActionResponse> list = responses.get(action);
        if (list == null) {
            list = new ArrayList<>();
            responses.put(action, list);
        }
        if (!list.contains(response)) {
            list.add(response);
        }
    }

    public void setCaller(Caller caller) {
        this.caller = caller;
    }

    /**
     * An action from the game.
     */
    public void callAction(Action act) {
        for (ActionResponse response : getResponses(act.action)) {
            response.onAction(act);
        }
    }

    /**
     * An action between SDK modules.
     */
    public void callNativeAction(Action act) {
        for (ActionResponse response : getResponses(act.action)) {
            response.onNativeAction(act);
        }
    }

    public void responseActionToCaller(Action act) {
        if (caller != null) {
            caller.onAction(act);
        }
    }

    private synchronized List<ActionResponse> getResponses(String action) {
        List<ActionResponse> list = responses.get(action);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
