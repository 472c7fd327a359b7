package com.lanbero.gamesdk.common.beans;

/**
 * The SDK account info cached as JSON under "sdk_info".
 */
public class CombSdkInfo {
    private String uniqueId;

    public String getUniqueId() {
        return uniqueId;
    }
}
