/*
 * Runs the game's launcher Activity and fans its lifecycle out to two SDK modules. On creation it
 * first hands itself to AppSDK, which loads the asset settings through this Activity. It then
 * builds a fixed list of the two module singletons, gives each onCreate, and only then sends
 * native-game-init on the action bus. Every later callback calls super and then each module in
 * list order. For key presses, every module is asked before the Activity's own handling decides.
 */
package com.lanbero.gamesdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.lanbero.gamesdk.common.AppSDK;
import com.lanbero.gamesdk.common.action.Action;
import com.lanbero.gamesdk.common.action.ActionCenter;
import com.lanbero.gamesdk.common.action.ActivityCallback;
import com.lanbero.gamesdk.common.logs.Log;
import com.lanbero.vivo.VivoActionResponse;
import com.lanbero.vivo.VivoAdActionResponse;

import java.util.Arrays;
import java.util.List;

/**
 * The game's launcher Activity: hands itself to the SDK, starts the vivo modules, sends
 * native-game-init and forwards its callbacks to the modules.
 */
public class GameActivity extends Activity {

    /**
     * Null until onCreate runs; a fixed-size list that every callback below walks in the same
     * order.
     */
    private List<ActivityCallback> callbacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: AppSDK reads assets/sdk_config.json through this Activity, and Utils
        // reaches every context through it.
        AppSDK.getInstance().setActContext(this);
        callbacks = Arrays.asList(VivoActionResponse.getInstance(), VivoAdActionResponse.getInstance());
        for (ActivityCallback callback : callbacks) {
            // Modules are created before native-game-init is sent, so handlers they set up during
            // onCreate can see that action.
            callback.onCreate(savedInstanceState);
        }
        ActionCenter.getInstance().callNativeAction(new Action("native-game-init", 0, null));
        // For example, with the test application this logs "GameActivity of GameApplication sent
        // native-game-init".
        Log.i(getClass().getSimpleName() + " of " + getApplication().getClass().getSimpleName() + " sent native-game-init");
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (ActivityCallback callback : callbacks) {
            callback.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (ActivityCallback callback : callbacks) {
            callback.onPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (ActivityCallback callback : callbacks) {
            callback.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ActivityCallback callback : callbacks) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (ActivityCallback callback : callbacks) {
            callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * A key that a module consumes goes no further.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        for (ActivityCallback callback : callbacks) {
            // The non-short-circuit |= calls every module even after one has consumed the key;
            // super runs only when none did.
            consumed |= callback.onKeyDown(keyCode, event);
        }
        return consumed || super.onKeyDown(keyCode, event);
    }
}
