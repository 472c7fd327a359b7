/*
 * Checks what happens when the app starts as its launcher does. The Activity and the loaded
 * settings reach AppSDK, the game id comes from the Application, and the channel comes from
 * sdk_config.json. A second process gets its own WebView data folder, and native-game-init drives
 * the channel modules' set-up. It also checks that the ad placement table is loaded with each
 * placement's channel id.
 */
package com.lanbero.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanbero.gamesdk.common.AppSDK;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Method;

public class GameStartTest extends GameTestBase {

    @Test
    public void startHandsTheActivityAndSettingsToTheSdk() {
        GameApplication application = (GameApplication) RuntimeEnvironment.getApplication();
        // Relies on the Application start-up logging its pre-init line before the Activity is
        // built in the base class.
        assertTrue(log("Umeng").contains("preInit YOUR_UMENG_APP_KEY vivo"));
        assertSame(activity, AppSDK.getInstance().getActContext());
        // The game id comes from SDKConfig.gameId, set by the Application, overriding any value in
        // the asset.
        assertEquals("fejsfmerge_mix", AppSDK.getInstance().getAppSDKConfig().GameID);
        assertEquals("vivo", AppSDK.getInstance().getAppSDKConfig().Channel);
        // onTerminate is called by hand here, since the test runner does not end the process.
        application.onTerminate();
        assertTrue(log("Umeng").contains("onKillProcess"));
    }

    @Test
    public void otherProcessGetsItsOwnWebViewFolder() throws Exception {
        // Renaming the process and rerunning Application.onCreate exercises the code path for a
        // process other than the main one.
        ShadowApplication.setProcessName("com.selbeza.fejsf.vivo:remote");
        RuntimeEnvironment.getApplication().onCreate();
        // The suffix getter is hidden, so it is reached by reflection; the test expects the full
        // process name as the suffix.
        Method suffix = Class.forName("android.webkit.WebViewFactory").getDeclaredMethod("getDataDirectorySuffix");
        suffix.setAccessible(true);
        assertEquals("com.selbeza.fejsf.vivo:remote", suffix.invoke(null));
    }

    @Test
    public void gameInitAgreesPrivacyAndRegistersTheVivoHandlers() {
        // The log lines are joined with newlines, so this checks the two calls happened
        // consecutively and in this order.
        assertTrue(log("VivoUnionSDK").contains("onPrivacyAgreed\nregisterMissOrderEventHandler"));
    }

    @Test
    public void gameInitStartsTheAdSdkAndLoadsThePlacements() {
        assertTrue(log("VivoAd").contains("init media YOUR_VIVO_MEDIA_ID debug false"));
        // The "reward_video" placement's id is the field that AdConfig.requestAdConfig picked by
        // its key from assets/ad_config.json.
        assertEquals("YOUR_VIVO_REWARD_POSITION_ID",
                AppSDK.getInstance().getAdConfig().getAdDataMap().get("reward_video").getVivoAdId());
    }
}
