/*
 * Stand-in for the vivo ad SDK's reward video, which no registry serves. A load fails when the
 * manager has no media id or the position id is empty, else the ad is ready; a show plays it
 * through the listeners in order. Both answer on the main looper.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private boolean ready;

    public UnifiedVivoRewardVideoAd(Context context, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (!VivoAdManager.getInstance().isInitialized()) {
                listener.onAdFailed(new VivoAdError(40101, "ad sdk is not initialised"));
            } else if (TextUtils.isEmpty(params.getPositionId())) {
                listener.onAdFailed(new VivoAdError(40102, "position id is empty"));
            } else {
                ready = true;
                listener.onAdReady();
            }
        });
    }

    /**
     * A loaded ad plays once.
     */
    public void showAd(Activity activity) {
        handler.post(() -> {
            if (!ready) {
                mediaListener.onVideoError(new VivoAdError(40103, "ad is not ready"));
                return;
            }
            ready = false;
            listener.onAdShow();
            mediaListener.onVideoStart();
            mediaListener.onVideoCompletion();
            listener.onRewardVerify();
            listener.onAdClose();
        });
    }
}
