/*
 * Drives VivoActionResponse with native-side and game-side actions and checks the replies, stored
 * preferences, dialogs and log lines that follow. Sign-in, cancel and logout go through the stub
 * VivoUnionSDK dialog, so most tests send a request and then answer that dialog. Tests seed the
 * sdk_info and vivo_uid preferences before a login to see when they are kept or dropped. Payment
 * here meets the stub's fixed unpaid answer, and role reports are read back from the VivoUnionSDK
 * log.
 */
package com.lanbero.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.KeyEvent;

import com.lanbero.gamesdk.common.AppSDK;
import com.lanbero.gamesdk.common.action.Action;
import com.lanbero.gamesdk.common.utils.Utils;
import com.lanbero.vivo.VivoActionResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class VivoActionResponseTest extends GameTestBase {

    /**
     * Cached SDK info whose uniqueId u-1 reappears as roleId in the role report of
     * gameInfoReportsTheRoleWithCachedUniqueId.
     */
    private static final String SDK_INFO = "{\"uniqueId\":\"u-1\"}";

    /**
     * Takes alternating key and value arguments, and a later duplicate key overwrites an earlier
     * one. An odd count fails with ArrayIndexOutOfBoundsException on the last key, and a
     * non-String key fails with ClassCastException.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void supportRequestIsAnsweredWithSuccess() {
        nativeAction("native-vivo-support-req", null);
        // assertEquals(0, ...) boxes 0 to an Integer, so the reply must hold an Integer; a Long 0
        // would not be equal.
        assertEquals(0, replies("native-vivo-support-reply").get(0).get("code"));
    }

    @Test
    public void getCodeLogsInAndRepliesWithTheAccount() {
        nativeAction("native-vivo-getcode", null);
        login("alice");
        Map<String, Object> reply = replies("native-reply-vivo-getcode").get(0);
        // The stub builds openId with the same name-based UUID, so the uid in the reply is the
        // openId passed through.
        assertEquals(UUID.nameUUIDFromBytes("alice".getBytes(StandardCharsets.UTF_8)).toString(), reply.get("uid"));
        assertEquals("alice", reply.get("userName"));
        // The stub makes a random token on each login, so only its presence can be checked.
        assertFalse(((String) reply.get("vivoAuthToken")).isEmpty());
        assertEquals(18, reply.get("age"));
        assertEquals(true, reply.get("real"));
    }

    @Test
    public void getCodeCancelAndLogoutAnswerTheirOwnErrors() {
        nativeAction("native-vivo-getcode", null);
        // Negative is the stub's cancel button and neutral its logout button, so the two replies
        // come back in request order as -101 and -102.
        answerDialog(AlertDialog.BUTTON_NEGATIVE);
        nativeAction("native-vivo-getcode", null);
        answerDialog(AlertDialog.BUTTON_NEUTRAL);
        List<Map<String, Object>> replies = replies("native-reply-vivo-getcode");
        assertEquals(2, replies.size());
        assertEquals(-101, replies.get(0).get("code"));
        assertEquals(-102, replies.get(1).get("code"));
    }

    @Test
    public void anotherAccountDropsTheCachedInfoAndTheSameKeepsIt() {
        // The stored uid differs from bob's, so this login must clear sdk_info and store bob's
        // uid. nameUUIDFromBytes gives the same uid for the same name, so the second login as bob
        // keeps the cached info.
        Utils.putPreString("vivo_uid", "someone-else");
        Utils.putPreString("sdk_info", SDK_INFO);
        nativeAction("native-vivo-getcode", null);
        login("bob");
        assertEquals("", Utils.getPreString("sdk_info"));
        assertEquals(replies("native-reply-vivo-getcode").get(0).get("uid"), Utils.getPreString("vivo_uid"));
        // The first login cleared it, so it is seeded again to see whether a same-account login
        // keeps it.
        Utils.putPreString("sdk_info", SDK_INFO);
        nativeAction("native-vivo-getcode", null);
        login("bob");
        assertEquals(SDK_INFO, Utils.getPreString("sdk_info"));
    }

    @Test
    public void infoTryAndGetCodePendingAreBothAnsweredByOneLogin() {
        // Both requests wait on one dialog answer, and each reply channel must get exactly one
        // reply. The info-try reply carries no extra, so its entry is null.
        nativeAction("sdk-get-vivo-info-try-req", null);
        nativeAction("native-vivo-getcode", null);
        login("carol");
        assertEquals(1, replies("sdk-get-vivo-info-try-reply").size());
        assertNull(replies("sdk-get-vivo-info-try-reply").get(0));
        assertEquals(1, replies("native-reply-vivo-getcode").size());
    }

    @Test
    public void infoTryCancelDropsTheCachedInfoFirst() {
        // Cancelling the login prompted by info-try must clear the cached info and still answer
        // the request once.
        Utils.putPreString("sdk_info", SDK_INFO);
        nativeAction("sdk-get-vivo-info-try-req", null);
        answerDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("", Utils.getPreString("sdk_info"));
        assertEquals(1, replies("sdk-get-vivo-info-try-reply").size());
    }

    @Test
    public void unpaidOrderRepliesTheErrorAndLogsTheFailure() {
        // Money arrives as the String "600" but must be logged as the Integer 600. The stub payV2
        // answers -1, which must give the cancel text, no native-pay-finish, a failed pay log and
        // a payfail event.
        nativeAction("native-vivo-pay-req", map("cpOrderNumber", "o-1", "orderId", "o-1", "money", "600"));
        Map<String, Object> reply = replies("native-vivo-pay-reply").get(0);
        assertEquals(-1, reply.get("code"));
        assertEquals("用户取消支付", reply.get("msg"));
        assertTrue(replies("native-pay-finish").isEmpty());
        assertEquals(map("money", 600, "type", "vivoPay", "state", false, "orderId", "o-1"),
                replies("native-applog-pay").get(0));
        assertTrue(log("GameSDK").contains("sdk_c_pay"));
        assertTrue(log("GameSDK").contains("\"pay_state\":\"payfail\""));
    }

    @Test
    public void payWithoutExtraIsNotAnswered() {
        // With no extra there is no order to pay, and nothing at all goes back to the native side.
        nativeAction("native-vivo-pay-req", null);
        assertTrue(toNative.isEmpty());
    }

    @Test
    public void gameInfoReportsTheRoleWithCachedUniqueId() {
        Utils.putPreString("sdk_info", SDK_INFO);
        // chapter 3 must surface as vip=3, and roleId comes from the uniqueId of the cached info.
        gameAction("sdk-get-game-info", map("roleLevel", "12", "roleName", "Hero", "realmName", "S1", "chapter", 3));
        assertTrue(log("VivoUnionSDK").contains("reportRoleInfo roleId=u-1 roleLevel=12 roleName=Hero server=S1 vip=3"));
        Utils.removeObjectByKey("sdk_info");
        // With no cached info and only roleName given, roleId, server and vip are empty and
        // roleLevel falls back to 0.
        gameAction("sdk-get-game-info", map("roleName", "Hero"));
        assertTrue(log("VivoUnionSDK").contains("reportRoleInfo roleId= roleLevel=0 roleName=Hero server= vip="));
    }

    @Test
    public void logoutConfirmedClearsTheSessionAndAnswersBothSides() {
        Utils.putPreString("sdk_info", SDK_INFO);
        // Logout from the game side waits for a confirmation dialog before anything changes.
        gameAction("user-logout", new HashMap<>());
        // Confirming must clear the token state and the cached info, log the event and answer both
        // the game (code 0) and the native side once.
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        assertFalse(AppSDK.getInstance().getAppSDKConfig().AccountStateCanToken);
        assertEquals("", Utils.getPreString("sdk_info"));
        assertTrue(log("GameSDK").contains("htLogEvent sdk_logoutl"));
        assertEquals("user-logout", toGame.get(0).action);
        assertEquals(0, toGame.get(0).extra.get("code"));
        assertEquals(1, replies("native-user-logout").size());
    }

    @Test
    public void logoutCancelledAnswersTheGameWithAnError() {
        gameAction("user-logout", new HashMap<>());
        // Declining leaves AccountStateCanToken set and answers the game with code -1 and its
        // text.
        answerDialog(AlertDialog.BUTTON_NEGATIVE);
        Action answer = toGame.get(0);
        assertEquals(-1, answer.extra.get("code"));
        assertEquals("再玩一会!", answer.extra.get("msg"));
        assertTrue(AppSDK.getInstance().getAppSDKConfig().AccountStateCanToken);
    }

    @Test
    public void backPressedTwiceQuicklyOpensTheExitDialog() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only arms the exit and returns false, so no dialog may be open after the
        // looper runs.
        assertFalse(VivoActionResponse.getInstance().onKeyDown(KeyEvent.KEYCODE_BACK, back));
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The second press goes through the Activity and must open the stub's exit AlertDialog.
        // idle() lets posted work run before the check.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        idle();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
