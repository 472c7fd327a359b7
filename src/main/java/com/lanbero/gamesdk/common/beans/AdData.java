package com.lanbero.gamesdk.common.beans;

/**
 * One ad placement: this channel's ad id for it.
 */
public class AdData {
    private String vivoAdId;

    public AdData(String vivoAdId) {
        this.vivoAdId = vivoAdId;
    }

    public String getVivoAdId() {
        return vivoAdId;
    }
}
