/*
 * Base for the app tests. Each test starts by building and running GameActivity, which sends
 * native-game-init during onCreate. It then registers a native module that records channel
 * replies, and routes answers to the game into a per-test list. Helpers send tagged actions in
 * either direction, drain the main looper, press dialog buttons, fill a login dialog, read logs by
 * tag, and decode ad callbacks.
 */
package com.lanbero.gamesdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;

import com.lanbero.gamesdk.common.action.Action;
import com.lanbero.gamesdk.common.action.ActionCenter;
import com.lanbero.gamesdk.common.action.ActionResponse;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Starts the app as its launcher does, and records what reaches the game (the caller) and the
 * native modules.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    /**
     * Static because NativeModule is a single instance kept across tests by ActionResponse, and it
     * writes here from a static context.
     */
    protected static final List<Action> toNative = new ArrayList<>();
    /**
     * Per test instance; only answers sent after the caller is set in startGame land here.
     */
    protected final List<Action> toGame = new ArrayList<>();
    protected GameActivity activity;

    /** A native module that takes the vivo replies. */
    public static class NativeModule extends ActionResponse {
        public NativeModule() throws SingletonException {
        }

        @Override
        public void registerAction() {
            // The reply names that the tests read back through replies(); an action not in this
            // list is never recorded.
            for (String name : new String[]{"native-vivo-support-reply", "native-reply-vivo-getcode",
                    "sdk-get-vivo-info-try-reply", "native-vivo-pay-reply", "native-pay-finish",
                    "native-applog-pay", "native-user-logout"}) {
                ActionCenter.getInstance().addAction(name, this);
            }
        }

        @Override
        public void onNativeAction(Action act) {
            toNative.add(act);
        }
    }

    @Before
    public void startGame() throws Exception {
        // setup runs create, start and resume, so native-game-init and the modules' start-up
        // happen before anything below.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Builds and registers the module on the first test only; later calls return the stored
        // instance.
        ActionResponse.getInstance(NativeModule.class);
        // Cleared after start-up so each test sees only replies to its own actions.
        toNative.clear();
        ActionCenter.getInstance().setCaller(toGame::add);
    }

    protected static Action nativeAction(String action, Map<String, Object> extra) {
        // Tag 7 is used for every action sent by these helpers, so replies can be matched against
        // it.
        Action act = new Action(action, 7, extra);
        ActionCenter.getInstance().callNativeAction(act);
        return act;
    }

    protected static Action gameAction(String action, Map<String, Object> extra) {
        Action act = new Action(action, 7, extra);
        ActionCenter.getInstance().callAction(act);
        return act;
    }

    protected static List<Map<String, Object>> replies(String action) {
        return toNative.stream().filter(a -> a.action.equals(action)).map(a -> a.extra).collect(Collectors.toList());
    }

    protected static void idle() {
        // Runs pending main-looper tasks, such as posted dialog shows and network callbacks
        // simulated on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void answerDialog(int button) {
        // The first idle lets a posted dialog appear; the second runs whatever the click posted.
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    protected static void login(String name) {
        idle();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(name);
        answerDialog(AlertDialog.BUTTON_POSITIVE);
    }

    protected static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    /** The game callbacks of the ads: callbackName and the decoded meta. */
    protected List<String> adCallbacks() {
        // param is the Base64 JSON of the ActionMeta; a success reads like the callbackName
        // followed by its code-0 "success" JSON.
        return toGame.stream().map(a -> a.extra.get("callbackName") + " "
                + new String(Base64.decode((String) a.extra.get("param"), 0))).collect(Collectors.toList());
    }
}
