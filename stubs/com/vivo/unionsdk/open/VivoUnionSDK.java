/*
 * Stand-in for the vivo union SDK (sign-in, payment, exit), which no registry serves. Login and
 * exit ask through a plain dialog on the game's Activity; payment always answers unpaid (-1);
 * what has no local effect is written to the log under the tag VivoUnionSDK.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static VivoAccountCallback accountCallback;

    public static void onPrivacyAgreed(Context context) {
        Log.i(TAG, "onPrivacyAgreed");
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /**
     * The handler is only logged and then dropped, so missed orders never reach it here, unlike
     * the vivo union SDK, which calls it back with paid orders that were not yet completed.
     */
    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        Log.i(TAG, "registerMissOrderEventHandler");
    }

    /**
     * Asks for an account name; the openid is made from the name, the token is new each login.
     */
    public static void login(Activity activity) {
        EditText account = new EditText(activity);
        account.setHint("vivo 账号");
        new AlertDialog.Builder(activity)
                .setTitle("vivo 账号登录")
                .setView(account)
                .setPositiveButton("登录", (dialog, which) -> {
                    String name = account.getText().toString();
                    accountCallback.onVivoAccountLogin(name,
                            UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString(),
                            UUID.randomUUID().toString());
                })
                .setNegativeButton("取消", (dialog, which) -> accountCallback.onVivoAccountLoginCancel())
                .setNeutralButton("退出登录", (dialog, which) -> accountCallback.onVivoAccountLogout(0))
                .setCancelable(false)
                .show();
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        Log.i(TAG, "payV2 order " + payInfo.cpOrderNo + " amount " + payInfo.orderAmount + ": unpaid");
        callback.onVivoPayResult(-1, new OrderResultInfo(payInfo.cpOrderNo, ""));
    }

    public static void reportOrderComplete(List<OrderResultInfo> orders) {
        for (OrderResultInfo order : orders) {
            Log.i(TAG, "reportOrderComplete " + order.getCpOrderNumber());
        }
    }

    public static void reportOrderComplete(List<String> transNos, boolean autoReport) {
        Log.i(TAG, "reportOrderComplete " + transNos);
    }

    public static void reportRoleInfo(VivoRoleInfo role) {
        Log.i(TAG, "reportRoleInfo roleId=" + role.roleId + " roleLevel=" + role.roleLevel + " roleName="
                + role.roleName + " server=" + role.serviceAreaName + " vip=" + role.vipLevel);
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("确定退出游戏吗?")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .setCancelable(false)
                .show();
    }
}
