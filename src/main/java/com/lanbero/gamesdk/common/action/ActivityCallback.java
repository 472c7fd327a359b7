/*
 * Lists the Activity callbacks that GameActivity forwards to each SDK module, in a fixed module
 * order.
 */
package com.lanbero.gamesdk.common.action;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * The game Activity's callbacks, forwarded to each SDK module.
 */
public interface ActivityCallback {

    void onCreate(Bundle savedInstanceState);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * Returning true stops the Activity's own key handling, but the remaining modules are still
     * called.
     */
    boolean onKeyDown(int keyCode, KeyEvent event);
}
