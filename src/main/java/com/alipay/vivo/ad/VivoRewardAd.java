/*
 * Wraps the vivo unified reward video SDK as an AdBase. requestAd builds a new SDK ad object from
 * the stored params builder and starts loading it, and showAd plays the ad only after the load has
 * reported ready. Two SDK listeners turn load, click, close, reward and video playback events into
 * the base class's normal or error callbacks, each with a fixed message string. The adReady flag
 * is the state shared between the load listener and these methods.
 */
package com.alipay.vivo.ad;

import android.text.TextUtils;

import com.lanbero.gamesdk.common.AdBase;
import com.lanbero.gamesdk.common.AppSDK;
import com.lanbero.gamesdk.common.action.Action;
import com.lanbero.gamesdk.common.utils.StrUtils;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class VivoRewardAd extends AdBase {
    private UnifiedVivoRewardVideoAd rewardAd;
    private boolean adReady;
    public AdParams.Builder adParamsBuilder;

    /**
     * The ad params are built from mAdId as the base constructor leaves it, with a floor price of
     * zero.
     */
    public VivoRewardAd(Action act) {
        super(act);
        ad_channel = "vivo";
        adParamsBuilder = new AdParams.Builder(mAdId);
        adParamsBuilder.setFloorPrice(0);
    }

    /**
     * Load results arrive here. onAdReady sets adReady before reporting success, so isAdReady is
     * already true when the success callback runs. onAdShow reports nothing.
     */
    private UnifiedVivoRewardVideoAdListener rewardListener = new UnifiedVivoRewardVideoAdListener() {

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            notifyLoadError(VivoRewardAd.this, "yh_loadFailed",
                    vivoAdError.getCode(), vivoAdError.toString());
        }

        @Override
        public void onAdReady() {
            adReady = true;
            notifyLoadSuccess(VivoRewardAd.this, "yh_loadSuccess");
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdClose() {
            notifyClose(VivoRewardAd.this, "yh_adClose");
        }

        @Override
        public void onAdClick() {
            notifyClick(VivoRewardAd.this, "yh_click");
        }

        @Override
        public void onRewardVerify() {
            notifyReward(VivoRewardAd.this, "yh_adReward");
        }

    };

    /**
     * Of the video playback events, only start, error and completion are reported; pause, play and
     * cached are ignored.
     */
    private MediaListener mediaListener = new MediaListener() {

        @Override
        public void onVideoStart() {
            notifyPlayStart(VivoRewardAd.this, "yh_adStart");
        }

        @Override
        public void onVideoPlay() {
        }

        @Override
        public void onVideoPause() {
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            notifyPlayError(VivoRewardAd.this, "yh_adPlayError",
                    vivoAdError.getCode(), vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            notifyPlayFinish(VivoRewardAd.this, "yh_adFinish");
        }

        @Override
        public void onVideoCached() {

        }
    };

    /**
     * Each static notify helper only forwards to the given ad's normalCallback or errorCallback.
     * Error helpers pass the SDK error code and the error's string form.
     */
    public static void notifyLoadSuccess(VivoRewardAd baseAd, String msg) {
        baseAd.normalCallback(msg);
    }

    public static void notifyLoadError(VivoRewardAd baseAd, String msg,
                                       int err_code, String err_msg) {
        baseAd.errorCallback(msg, err_code, err_msg);
    }

    public static void notifyClick(VivoRewardAd baseAd, String msg) {
        baseAd.normalCallback(msg);
    }

    public static void notifyPlayError(VivoRewardAd baseAd, String msg,
                                       int err_code, String err_msg) {
        baseAd.errorCallback(msg, err_code, err_msg);
    }

    public static void notifyClose(VivoRewardAd baseAd, String msg) {
        baseAd.normalCallback(msg);
    }

    public static void notifyReward(VivoRewardAd baseAd, String msg) {
        baseAd.normalCallback(msg);
    }

    public static void notifyPlayStart(VivoRewardAd baseAd, String msg) {
        baseAd.normalCallback(msg);
    }

    public static void notifyPlayFinish(VivoRewardAd baseAd, String msg) {
        baseAd.normalCallback(msg);
    }

    /**
     * True once the latest load has reached onAdReady.
     */
    public boolean isAdReady() {
        // Also false before any request, since rewardAd is only created in requestAd.
        return rewardAd != null && adReady;
    }

    @Override
    public void requestAd(Action act) {
        super.requestAd(act);
        // The base request runs first. An empty ad id then reports load failure 10140 and returns
        // without creating an SDK object or changing adReady.
        if (TextUtils.isEmpty(mAdId)) {
            errorCallback("yh_loadFailed", 10140, StrUtils.getString(10140));
            return;
        }
        // Cleared before the new load, so a show between this request and onAdReady fails with
        // 10142.
        adReady = false;
        rewardAd = new UnifiedVivoRewardVideoAd(AppSDK.getInstance().getActContext(), adParamsBuilder.build(), rewardListener);
        rewardAd.setMediaListener(mediaListener);
        rewardAd.loadAd();
        // yh_startLoad is reported right after loadAd is called, not when loading finishes.
        normalCallback("yh_startLoad");
    }

    @Override
    public void showAd(Action act) {
        super.showAd(act);
        // Until a requested ad is ready this fails with 10142 instead of calling the SDK.
        if (isAdReady()) {
            rewardAd.showAd(AppSDK.getInstance().getActContext());
            normalCallback("yh_ready_show");
        } else {
            errorCallback("yh_adPlayError", 10142, StrUtils.getString(10142));
        }
    }

    public void onDestroyAd(){
    }
}
