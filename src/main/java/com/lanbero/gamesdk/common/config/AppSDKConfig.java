package com.lanbero.gamesdk.common.config;

/**
 * The SDK settings, read from assets/sdk_config.json under the same names.
 */
public class AppSDKConfig {
    public String GameID;
    public String Channel;
    public String GameTp;
    public boolean isSupportOAID;
    public String OAID;
    /** 1 test, 0 production, anything else dev. */
    public int env;
    public boolean AccountStateCanToken;
    public String VivoAdId;
    public boolean isDebug;
}
