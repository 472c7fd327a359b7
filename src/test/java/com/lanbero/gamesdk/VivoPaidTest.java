/*
 * Replaces VivoUnionSDK with a Robolectric shadow so that a payment answers at once with the
 * retcode a test sets, and so that the handler registered for missed orders can be called
 * directly. instrumentedPackages lets Robolectric instrument com.vivo.unionsdk.open so the shadow
 * takes effect. A test sets retcode before sending native-vivo-pay-req because payV2 reads it
 * synchronously. The missed-order test calls the stored handler without a null check, so it relies
 * on registration having already happened.
 */
package com.lanbero.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Tests only: the union SDK answers payments with the retcode set here, and hands over its
 * missed-order handler.
 */
@Config(instrumentedPackages = "com.vivo.unionsdk.open", shadows = VivoPaidTest.ShadowVivoUnionSDK.class)
public class VivoPaidTest extends GameTestBase {

    @Implements(VivoUnionSDK.class)
    public static class ShadowVivoUnionSDK {
        /**
         * The field is static and shared by all tests, so each payment test sets it first.
         */
        static int retcode;
        static MissOrderEventHandler missOrderHandler;

        @Implementation
        protected static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
            // The answer always carries trans number T-1, which the success test expects in the
            // reportOrderComplete log line.
            callback.onVivoPayResult(retcode, new OrderResultInfo("o-1", "T-1"));
        }

        @Implementation
        protected static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
            // The handler is kept and nothing is logged, which is why the VivoUnionSDK log in
            // missedOrdersAreLoggedAndReportedComplete has no registration line.
            missOrderHandler = handler;
        }
    }

    /**
     * Gives money as an Integer and no cpOrderNumber key, unlike the String money used in
     * VivoActionResponseTest.
     */
    private static Map<String, Object> order() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("orderId", "o-1");
        extra.put("money", 600);
        return extra;
    }

    @Test
    public void paidOrderFinishesAndIsReportedComplete() {
        ShadowVivoUnionSDK.retcode = 0;
        nativeAction("native-vivo-pay-req", order());
        assertEquals(0, replies("native-vivo-pay-reply").get(0).get("code"));
        assertEquals(1, replies("native-pay-finish").size());
        assertEquals(true, replies("native-applog-pay").get(0).get("state"));
        assertTrue(log("GameSDK").contains("\"pay_state\":\"paysuccess\""));
        // "[T-1]" is List.toString from the transNos overload of reportOrderComplete.
        assertTrue(log("VivoUnionSDK").contains("reportOrderComplete [T-1]"));
    }

    @Test
    public void failedPaymentsCarryTheRetcodeAndItsText() {
        // Each failing retcode must bring back its own text, and 3 must fall to the unknown-state
        // text. Neither failure may send native-pay-finish.
        ShadowVivoUnionSDK.retcode = -9;
        nativeAction("native-vivo-pay-req", order());
        ShadowVivoUnionSDK.retcode = 3;
        nativeAction("native-vivo-pay-req", order());
        assertEquals("重复下单", replies("native-vivo-pay-reply").get(0).get("msg"));
        assertEquals(3, replies("native-vivo-pay-reply").get(1).get("code"));
        assertEquals("未知状态", replies("native-vivo-pay-reply").get(1).get("msg"));
        assertTrue(replies("native-pay-finish").isEmpty());
    }

    @Test
    public void missedOrdersAreLoggedAndReportedComplete() {
        // Empty and null lists must both be ignored without reporting anything.
        ShadowVivoUnionSDK.missOrderHandler.process(new ArrayList<>());
        ShadowVivoUnionSDK.missOrderHandler.process(null);
        assertFalse(log("VivoUnionSDK").contains("reportOrderComplete"));
        ShadowVivoUnionSDK.missOrderHandler.process(Arrays.asList(
                new OrderResultInfo("m-1", "T-8"), new OrderResultInfo("m-2", "T-9")));
        assertTrue(log("GameSDK").contains("\"order_id\":\"m-1\""));
        assertTrue(log("GameSDK").contains("\"order_id\":\"m-2\""));
        // The whole log must match exactly: each missed order is reported by its order number
        // through the list-of-OrderResultInfo overload, one line per order.
        assertEquals("onPrivacyAgreed\nreportOrderComplete m-1\nreportOrderComplete m-2", log("VivoUnionSDK"));
    }
}
