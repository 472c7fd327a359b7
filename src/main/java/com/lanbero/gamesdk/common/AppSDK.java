package com.lanbero.gamesdk.common;

import android.app.Activity;

import com.lanbero.gamesdk.common.config.AdConfig;
import com.lanbero.gamesdk.common.config.AppSDKConfig;
import com.lanbero.gamesdk.common.config.SDKConfig;
import com.lanbero.gamesdk.common.utils.Utils;

/**
 * Holds the game's Activity and the SDK settings for every module.
 */
public class AppSDK {

    private static AppSDK appSDK;
    private Activity actContext;
    private AppSDKConfig appSDKConfig;
    private AdConfig adConfig;

    public static synchronized AppSDK getInstance() {
        if (appSDK == null) {
            appSDK = new AppSDK();
        }
        return appSDK;
    }

    /**
     * Called by the game Activity when it is created: keeps it and loads the settings shipped in
     * assets/sdk_config.json; the game id is the one the Application set.
     */
    public void setActContext(Activity activity) {
        actContext = activity;
        appSDKConfig = Utils.getAssetObject("sdk_config.json", AppSDKConfig.class);
        appSDKConfig.GameID = SDKConfig.gameId;
        adConfig = new AdConfig();
    }

    public Activity getActContext() {
        return actContext;
    }

    public AppSDKConfig getAppSDKConfig() {
        return appSDKConfig;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }
}
