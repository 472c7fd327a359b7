package com.lanbero.gamesdk.common.config;

import com.google.gson.reflect.TypeToken;
import com.lanbero.gamesdk.common.beans.AdData;
import com.lanbero.gamesdk.common.network.listener.OnHttpListener;
import com.lanbero.gamesdk.common.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad placement table shipped in assets/ad_config.json: placementId to the ids of each
 * channel.
 */
public class AdConfig {

    private Map<String, AdData> adDataMap;

    public Map<String, AdData> getAdDataMap() {
        return adDataMap;
    }

    /**
     * Loads the table; key names the field of each placement that holds this channel's ad id.
     */
    public void requestAdConfig(String key, OnHttpListener<Map<String, AdData>> listener) {
        Map<String, Map<String, String>> table = Utils.getAssetObject("ad_config.json",
                new TypeToken<Map<String, Map<String, String>>>() {}.getType());
        Map<String, AdData> map = new HashMap<>();
        for (Map.Entry<String, Map<String, String>> entry : table.entrySet()) {
            map.put(entry.getKey(), new AdData(entry.getValue().get(key)));
        }
        adDataMap = map;
        if (listener != null) {
            listener.onSucceed(map);
        }
    }
}
