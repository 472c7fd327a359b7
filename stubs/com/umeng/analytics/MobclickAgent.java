/*
 * Stand-in for Umeng analytics, which no registry serves: calls are written to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onKillProcess(Context context) {
        Log.i("Umeng", "onKillProcess");
    }
}
