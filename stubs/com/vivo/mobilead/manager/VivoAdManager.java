/*
 * Stand-in for the vivo ad SDK, which no registry serves: init keeps the media id that a load
 * needs; no ad server is asked.
 */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    private String mediaId;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        if (TextUtils.isEmpty(config.getMediaId())) {
            callback.failed(new VivoAdError(40100, "media id is empty"));
            return;
        }
        mediaId = config.getMediaId();
        Log.i("VivoAd", "init media " + mediaId + " debug " + config.isDebug());
        callback.suceess();
    }

    public boolean isInitialized() {
        return mediaId != null;
    }
}
