/*
 * Serves vivo reward ads to the action bus. On "native-game-init" it starts the vivo ad manager
 * with the configured media id and requests the ad config. For "preload_ad" and "show_ad" it
 * resolves the placement's vivo ad id from the ad data map. If no id is found, it answers the
 * caller with error -999. Otherwise it reuses or creates one VivoRewardAd per placement id, kept
 * in adInstances, so a preload and a later show for the same placement go to the same object.
 */
package com.lanbero.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.alipay.vivo.ad.VivoRewardAd;
import com.lanbero.gamesdk.common.AppSDK;
import com.lanbero.gamesdk.common.action.Action;
import com.lanbero.gamesdk.common.action.ActionCenter;
import com.lanbero.gamesdk.common.action.ActionResponse;
import com.lanbero.gamesdk.common.action.ActivityCallback;
import com.lanbero.gamesdk.common.beans.AdData;
import com.lanbero.gamesdk.common.config.AdConfig;
import com.lanbero.gamesdk.common.utils.SafeMap;
import com.lanbero.gamesdk.common.utils.Utils;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.HashMap;
import java.util.Map;

public class VivoAdActionResponse extends ActionResponse implements ActivityCallback {

    private String logTag = "VivoAdActionResponse";
    /**
     * Keyed by placement id and never cleared, so each placement keeps one ad object for the life
     * of the singleton.
     */
    private Map<String, VivoRewardAd> adInstances = new HashMap<>();

    public VivoAdActionResponse() throws SingletonException {
        super();
    }

    @Override
    public void registerAction() {
        VivoAdActionResponse instance = getInstance();
        ActionCenter.getInstance().addAction("native-game-init", instance);
        ActionCenter.getInstance().addAction("preload_ad", instance);
        ActionCenter.getInstance().addAction("show_ad", instance);
    }

    /**
     * The custom controller answers true to every capability query and returns null for location
     * and IMEI. Both init callbacks are empty, so an init failure goes unhandled. The ad-config
     * request is issued right away rather than after init completes.
     */
    private void initVivoAd() {
        VAdConfig appConfig = new VAdConfig.Builder()
                .setMediaId(AppSDK.getInstance().getAppSDKConfig().VivoAdId)
                .setDebug(AppSDK.getInstance().getAppSDKConfig().isDebug)
                .setCustomController(new VCustomController() {
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    public boolean isCanUseLocation() {
                        return true;
                    }

                    public boolean isCanUseImsi() {
                        return true;
                    }

                    public boolean isCanPersonalRecommend() {
                        return true;
                    }

                    public boolean isCanUseApplist() {
                        return true;
                    }

                    public VLocation getLocation() {
                        return null;
                    }

                    public String getImei() {
                        return null;
                    }
                }).build();

        VivoAdManager.getInstance().init(AppSDK.getInstance().getActContext().getApplication(), appConfig, new VInitCallback() {
            @Override
            public void suceess() {

            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {

            }
        });
        AppSDK.getInstance().getAdConfig().requestAdConfig("vivoAdId", null);
    }


    /**
     * On failure, extra gets the error callback name and the Base64 of the JSON error meta before
     * the action is returned to the caller. Extra must be non-null, since put is called on it on
     * both paths.
     */
    private void showAd(Action act) {
        String placementId = SafeMap.transformTo(act.extra, "placementId", null);

        if (TextUtils.isEmpty(getVivoAdId(placementId))) {
            act.extra.put("callbackName", "yh_adPlayError");
            Action.ActionMeta meta = new Action.ActionMeta(-999, "vivo ad id is null");
            String metaStr = Utils.objectToJson(meta);
            act.extra.put("param", Utils.encodeBase64(metaStr));
            ActionCenter.getInstance().responseActionToCaller(act);
            return;
        }

        // The resolved ad id goes into extra so the ad object can read it from the action.
        act.extra.put("adId", getVivoAdId(placementId));
        // The first action seen for a placement constructs the ad object; later actions for that
        // placement reuse it.
        if (adInstances.get(placementId) == null) {
            VivoRewardAd rewardAd = new VivoRewardAd(act);
            adInstances.put(placementId, rewardAd);
        }
        adInstances.get(placementId).showAd(act);
    }

    public static VivoAdActionResponse getInstance() {
        try {
            return getInstance(VivoAdActionResponse.class);
        } catch (Exception e) {
        }
        return null;
    }

    public void onAction(Action act) {
        if (act != null) {
            switch (act.action) {
                case "preload_ad":
                    preloadAd(act);
                    break;
                case "show_ad":
                    showAd(act);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Never consumes a key event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    public void onNativeAction(Action act) {
        switch (act.action) {
            case "native-game-init":
                initVivoAd();
                break;
            default:
                break;
        }

    }

    /**
     * Same lookup and caching as showAd, except the failure callback name is "yh_loadFailed" and
     * the cached object is asked to request the ad rather than show it.
     */
    private void preloadAd(Action action) {
        String placementId = SafeMap.transformTo(action.extra, "placementId", null);
        if (TextUtils.isEmpty(getVivoAdId(placementId))) {
            action.extra.put("callbackName", "yh_loadFailed");
            Action.ActionMeta meta = new Action.ActionMeta(-999, "vivo ad id is null");
            String metaStr = Utils.objectToJson(meta);
            action.extra.put("param", Utils.encodeBase64(metaStr));
            ActionCenter.getInstance().responseActionToCaller(action);
            return;
        }

        action.extra.put("adId", getVivoAdId(placementId));
        if (adInstances.get(placementId) == null) {
            VivoRewardAd rewardAd = new VivoRewardAd(action);
            adInstances.put(placementId, rewardAd);
        }
        adInstances.get(placementId).requestAd(action);
    }

    /**
     * Returns "" when the ad config, its data map, the placement id, the placement's entry or its
     * vivo id is missing. Callers treat "" as failure through TextUtils.isEmpty.
     */
    private String getVivoAdId(String placementId) {
        String adId = "";
        AdConfig adConfig = AppSDK.getInstance().getAdConfig();
        if (adConfig == null || AppSDK.getInstance().getAdConfig().getAdDataMap() == null) {
            return adId;
        }
        if (placementId == null) {
            return adId;
        }
        AdData adData = AppSDK.getInstance().getAdConfig().getAdDataMap().get(placementId);
        if (adData != null) {
            String vivoAdId = adData.getVivoAdId();
            if (vivoAdId != null) {
                adId = vivoAdId;
            }
        }
        return adId;
    }


    /**
     * Activity hooks required by ActivityCallback; ads need none of them here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onCreate(Bundle savedInstanceState) {

    }

    public void onResume(Activity activity) {

    }

    public void onPause(Activity activity) {

    }

    public void onDestroy() {

    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
}
