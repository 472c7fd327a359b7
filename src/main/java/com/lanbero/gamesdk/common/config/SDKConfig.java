package com.lanbero.gamesdk.common.config;

/**
 * Set by the Application before the SDK starts.
 */
public class SDKConfig {
    public static String gameId;
}
