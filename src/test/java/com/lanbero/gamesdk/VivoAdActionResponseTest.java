/*
 * Checks the preload_ad and show_ad game actions against the stub reward video ad. Placement names
 * with no vivo ad id fail at once with code -999. The stub answers loads and shows on the main
 * looper, so idle() must run before their callbacks appear in adCallbacks().
 */
package com.lanbero.gamesdk;

import static org.junit.Assert.assertEquals;

import com.lanbero.gamesdk.common.action.Action;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class VivoAdActionResponseTest extends GameTestBase {

    private static final String SUCCESS = "{\"code\":0,\"msg\":\"success\"}";

    /**
     * Wraps placementId as the only extra key and sends it as a game action.
     */
    private static Action adAction(String action, String placementId) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("placementId", placementId);
        return gameAction(action, extra);
    }

    @Test
    public void preloadLoadsTheVivoAdOfThePlacement() {
        adAction("preload_ad", "no_such_placement");
        adAction("preload_ad", "reward_video");
        assertEquals(Arrays.asList("yh_loadFailed {\"code\":-999,\"msg\":\"vivo ad id is null\"}",
                "yh_startLoad " + SUCCESS), adCallbacks());
        // yh_loadSuccess only arrives once the stub's posted loadAd work has run on the main
        // looper.
        idle();
        assertEquals("yh_loadSuccess " + SUCCESS, adCallbacks().get(2));
    }

    @Test
    public void showPlaysOnlyARequestedAd() {
        adAction("show_ad", "no_such_placement");
        adAction("show_ad", "reward_bonus");
        assertEquals(Arrays.asList("yh_adPlayError {\"code\":-999,\"msg\":\"vivo ad id is null\"}",
                "yh_adPlayError {\"code\":10142,\"msg\":\"ad is not loaded, request it first\"}"), adCallbacks());
        adAction("preload_ad", "reward_bonus");
        toGame.clear();
        // The preload's ready callback has not run yet, so the ad still counts as not loaded and
        // show gives 10142.
        adAction("show_ad", "reward_bonus");
        assertEquals(Arrays.asList("yh_adPlayError {\"code\":10142,\"msg\":\"ad is not loaded, request it first\"}"),
                adCallbacks());
        idle();
        toGame.clear();
        adAction("show_ad", "reward_bonus");
        idle();
        // Only the first word of each callback is compared. The sequence follows the stub showAd
        // order: show, video start, completion, reward, close.
        assertEquals(Arrays.asList("yh_ready_show", "yh_adStart", "yh_adFinish", "yh_adReward", "yh_adClose"),
                Arrays.asList(adCallbacks().stream().map(c -> c.split(" ")[0]).toArray()));
    }
}
