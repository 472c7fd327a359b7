/*
 * Sets up per-process state when the app starts: it gives each non-main process its own WebView
 * data directory, pre-initializes Umeng analytics from build constants and records the game id,
 * and on terminate it notifies analytics.
 */
package com.lanbero.gamesdk;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.selbeza.vivo.BuildConfig;
import com.lanbero.gamesdk.common.config.SDKConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class GameApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // 非主进程使用独立的 WebView 数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
                // Android 9 and later reject one WebView data directory shared by several
                // processes, so this suffix must be set before this process creates any WebView.
                WebView.setDataDirectorySuffix(processName);
            }
        }
        UMConfigure.preInit(getApplicationContext(), BuildConfig.UMENG_APP_KEY, BuildConfig.FLAVOR);
        SDKConfig.gameId = BuildConfig.GAME_ID;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        MobclickAgent.onKillProcess(this);
    }
}
