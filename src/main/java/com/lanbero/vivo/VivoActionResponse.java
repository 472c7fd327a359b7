/*
 * Connects the game's action bus to the vivo union SDK for login, payment, role reporting and
 * exit. On "native-game-init" it registers account and missed-order callbacks with the SDK. The
 * getcode and info-try requests only set a pending flag and start SDK login. The account callback
 * registered at init later reads and clears those flags and replies to native, so init must run
 * before either request. Account fields and both flags live on the singleton and are reached
 * through static accessors from anonymous callbacks. Logout actions and double back presses both
 * end in exitGame.
 */
package com.lanbero.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.lanbero.gamesdk.common.AppSDK;
import com.lanbero.gamesdk.common.action.Action;
import com.lanbero.gamesdk.common.action.ActionCenter;
import com.lanbero.gamesdk.common.action.ActionResponse;
import com.lanbero.gamesdk.common.action.ActivityCallback;
import com.lanbero.gamesdk.common.beans.CombSdkInfo;
import com.lanbero.gamesdk.common.logs.Log;
import com.lanbero.gamesdk.common.utils.HTLogUtils;
import com.lanbero.gamesdk.common.utils.SafeMap;
import com.lanbero.gamesdk.common.utils.Utils;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton handler that both receives bus actions and gets the activity hooks declared by
 * ActivityCallback.
 */
public class VivoActionResponse extends ActionResponse implements ActivityCallback {



    private Action pendingAction = null;
    private String logTag = "VivoActionResponse";
    private String openId = "";
    private String userName = "";
    private String authToken = "";
    /**
     * Time of the last back press that opened a new double-press window; 0 until the first press.
     */
    private long lastBackPressTime = 0;
    /**
     * Set by loginForInfoTry and cleared by whichever account callback fires next.
     */
    private boolean infoTryPending;
    /**
     * Set by loginForGetCode and cleared by whichever account callback fires next. When both flags
     * are set, one callback answers both requests.
     */
    private boolean getCodePending;

    public VivoActionResponse() throws SingletonException {
        super();
    }


    /**
     * Binds every listed action name to the same singleton instance. Names without a case in
     * onAction or onNativeAction, such as "native-user-logout" here, fall through to an empty
     * default.
     */
    public void registerAction() {
        VivoActionResponse instance = getInstance();
        ActionCenter.getInstance().addAction("native-game-init", instance);
        ActionCenter.getInstance().addAction("native-vivo-support-req", instance);
        ActionCenter.getInstance().addAction("native-vivo-getcode", instance);
        ActionCenter.getInstance().addAction("native-vivo-pay-req", instance);
        ActionCenter.getInstance().addAction("sdk-get-game-info", instance);
        ActionCenter.getInstance().addAction("native-user-logout", instance);
        ActionCenter.getInstance().addAction("sdk-get-vivo-info-try-req", instance);
        ActionCenter.getInstance().addAction("user-logout", instance);
    }

    public void onNativeAction(Action act) {
        switch (act.action) {

            case "native-game-init":
                VivoUnionSDK.onPrivacyAgreed(AppSDK.getInstance().getActContext());
                // The callbacks capture the init action, so every reply they send carries the init
                // action's tag and extra map, not those of the request that set a pending flag.
                VivoUnionSDK.registerAccountCallback(AppSDK.getInstance().getActContext(), new VivoAccountCallback() {
                    @Override
                    public void onVivoAccountLogin(String username, String openid, String authToken) {
                        // A different openid from the stored "vivo_uid" means another account
                        // logged in, so cached user and sdk info are dropped before the new uid is
                        // stored.
                        String uid = Utils.getPreString("vivo_uid");
                        if (!uid.equals(openid)) {
                            //登陆账号发生变化，需要清除本地数据保存
                            Utils.removeObjectByKey("userinfo");
                            Utils.removeObjectByKey("sdk_info");
                            Utils.removeObjectByKey("sdk_last_info");
                            Utils.putPreString("vivo_uid", openid);
                        }


                        setOpenId(VivoActionResponse.this, openid);
                        setAuthToken(VivoActionResponse.this, authToken);
                        setUserName(VivoActionResponse.this, username);
                        // Created here because the getcode branch below writes into it.
                        if (act.extra == null) act.extra = new HashMap<>();
                        if (isInfoTryPending(VivoActionResponse.this)) {
                            setInfoTryPending(VivoActionResponse.this, false);
                            // Info-try gets a reply with no payload; it only learns that login
                            // finished.
                            replyActionToNative("sdk-get-vivo-info-try-reply", act.tag, null);
                        }
                        if (isGetCodePending(VivoActionResponse.this)) {
                            setGetCodePending(VivoActionResponse.this, false);
                            act.extra.put("uid", getOpenId(VivoActionResponse.this));
                            act.extra.put("vivoAuthToken", getAuthToken(VivoActionResponse.this));
                            act.extra.put("userName", getUserName(VivoActionResponse.this));
                            // Age and real-name values are fixed constants here, not read from the
                            // SDK.
                            act.extra.put("age", 18);
                            act.extra.put("real", true);
                            replyActionToNative("native-reply-vivo-getcode", act.tag, act.extra);
                        }
                    }

                    @Override
                    public void onVivoAccountLoginCancel() {
                        // Cancelling login fails a pending getcode with -101. A pending info-try
                        // still gets the normal reply, but only after the cached user data is
                        // removed.
                        if (isGetCodePending(VivoActionResponse.this)) {
                            setGetCodePending(VivoActionResponse.this, false);
                            replyActionErrorToNative("native-reply-vivo-getcode", act.tag, -101, "用户取消登录");
                        }
                        if (isInfoTryPending(VivoActionResponse.this)) {
                            setInfoTryPending(VivoActionResponse.this, false);
                            Utils.removeObjectByKey("userinfo");
                            Utils.removeObjectByKey("sdk_info");
                            Utils.removeObjectByKey("sdk_last_info");
                            replyActionToNative("sdk-get-vivo-info-try-reply", act.tag, null);
                        }
                        // Only the openid is reset; the auth token and user name from an earlier
                        // login stay in the fields.
                        setOpenId(VivoActionResponse.this, "");
                    }

                    @Override
                    public void onVivoAccountLogout(int retcode) {
                        if (isGetCodePending(VivoActionResponse.this)) {
                            setGetCodePending(VivoActionResponse.this, false);
                            replyActionErrorToNative("native-reply-vivo-getcode", act.tag, -102, "Logout");
                        }
                        if (isInfoTryPending(VivoActionResponse.this)) {
                            setInfoTryPending(VivoActionResponse.this, false);
                            Utils.removeObjectByKey("userinfo");
                            Utils.removeObjectByKey("sdk_info");
                            Utils.removeObjectByKey("sdk_last_info");
                            replyActionToNative("sdk-get-vivo-info-try-reply", act.tag, null);
                        }
                        setOpenId(VivoActionResponse.this, "");
                    }
                });
                VivoUnionSDK.registerMissOrderEventHandler(AppSDK.getInstance().getActContext(), new MissOrderEventHandler() {
                    @Override
                    public void process(List list) {
                        // A null or empty list returns before anything is reported complete.
                        if (list == null || list.isEmpty()) return;
                        try {
                            for (int i = 0; i < list.size(); i++) {
                                // Each missed order is logged as "missorder" under its CP order
                                // number. If an element fails, the catch ends the logging loop,
                                // but the whole list is still reported complete below.
                                OrderResultInfo orderInfo = (OrderResultInfo) list.get(i);
                                HashMap<String, Object> payMap = new HashMap<>();
                                payMap.put("pay_state", "missorder");
                                payMap.put("order_id", orderInfo.getCpOrderNumber());
                                HTLogUtils.htLogEvent("sdk_c_pay", payMap, null);
                            }
                        } catch (Exception e) {

                        }
                        VivoUnionSDK.reportOrderComplete(list);
                    }
                });
                break;
            case "native-vivo-support-req":
                // Answers 0 unconditionally, telling the caller this build has vivo support.
                replyActionNativeSuccess("native-vivo-support-reply", 0);
                break;
            case "native-vivo-getcode":
                loginForGetCode(act);
                break;
            case "native-vivo-pay-req":
                startPay(act);
                break;
            case "sdk-get-vivo-info-try-req":
                loginForInfoTry(act);
                break;
            default:
                break;
        }
    }


    /**
     * Builds a VivoRoleInfo from the role map and the unique id of the cached sdk_info, or "" if
     * none is cached. "realmName" fills the server name and "chapter" fills the last field. A
     * roleLevel of 12 is passed as the string "12".
     */
    private void reportRoleInfo(Action action) {
        Map<String, Object> extra = action.extra;

        String uniqueId = "";
        CombSdkInfo sdkInfo = Utils.getObjectByKey("sdk_info", CombSdkInfo.class);
        if (sdkInfo != null) {
            uniqueId = sdkInfo.getUniqueId();
        }

        int roleLevel = SafeMap.transformTo(extra, "roleLevel", 0);
        String roleName = SafeMap.transformTo(extra, "roleName", "");
        String serverName = SafeMap.transformTo(extra, "realmName", "");
        String vipGrade = SafeMap.transformTo(extra, "chapter", "");

        VivoRoleInfo roleInfo = new VivoRoleInfo(uniqueId, roleLevel + "", roleName, serverName, vipGrade);
        VivoUnionSDK.reportRoleInfo(roleInfo);
        Log.i(Utils.mapToJson(extra) + "uniqueID ==" + uniqueId);

    }


    /**
     * With no extra map the method returns without calling the SDK or replying. Missing keys
     * default to "", except orderAmount, which defaults to "0".
     */
    private void startPay(final Action payAction) {
        Map<String, Object> param = payAction.extra;
        if (param == null) return;
        String appId = SafeMap.transformTo(param, "appId", ""); // 游戏应用appId
        String cpOrderNumber = SafeMap.transformTo(param, "cpOrderNumber", ""); // 游戏订单号
        String productName = SafeMap.transformTo(param, "productName", ""); // 商品名称
        String productDesc = SafeMap.transformTo(param, "productDesc", ""); // 商品详情
        String orderAmount = SafeMap.transformTo(param, "orderAmount", "0"); // 商品金额
        String vivoSignature = SafeMap.transformTo(param, "vivoSignature", ""); // 订单签名
        String notifyUrl = SafeMap.transformTo(param, "notifyUrl", ""); // 游戏方的订单结果通知地址
        String roleId = SafeMap.transformTo(param, "roleId", ""); // 角色id
        String extInfo = SafeMap.transformTo(param, "extInfo", ""); // 游戏附加信息
        String extuid = SafeMap.transformTo(param, "extuid", ""); // 游戏用户id
        VivoPayInfo vivoPayInfo = new VivoPayInfo.Builder()
                .setAppId(appId)
                .setCpOrderNo(cpOrderNumber)
                .setProductName(productName)
                .setProductDesc(productDesc)
                .setOrderAmount(orderAmount)
                .setVivoSignature(vivoSignature)
                .setNotifyUrl(notifyUrl)
                .setRoleId(roleId)
                .setExtInfo(extInfo)
                .setExtUid(extuid)
                .build();
        VivoUnionSDK.payV2(AppSDK.getInstance().getActContext(), vivoPayInfo, new VivoPayCallback() {
            @Override
            public void onVivoPayResult(int retcode, OrderResultInfo orderResultInfo) {
                // A retcode of 0 is success: the payment is logged, the caller gets both
                // "native-vivo-pay-reply" and "native-pay-finish", and the transaction number is
                // reported to the SDK as a completed order.
                if (retcode == 0) {
                    recordPayState(VivoActionResponse.this, "paysuccess", payAction, null);
                    replyActionNativeSuccess("native-vivo-pay-reply", payAction.getTag());
                    replyActionNativeSuccess("native-pay-finish", payAction.getTag(), null);
                    String transNo = orderResultInfo.getTransNo();
                    List<String> list = new ArrayList<>();
                    list.add(transNo);
                    //上报订单完成
                    VivoUnionSDK.reportOrderComplete(list, false);
                } else {
                    // Each known negative retcode maps to a message; any other value, for example
                    // -12, gets the default message. The original retcode is passed through as the
                    // error code.
                    String errorMsg = "";
                    switch (retcode) {
                        case -1:
                            errorMsg = "用户取消支付";
                            break;
                        case -2:
                            errorMsg = "其他支付错误";
                            break;
                        case -3:
                            errorMsg = "支付参数不全";
                            break;
                        case -4:
                            errorMsg = "支付结果超时";
                            break;
                        case -5:
                            errorMsg = "非足额支付";
                            break;
                        case -6:
                            errorMsg = "支付渠道异常";
                            break;
                        case -7:
                            errorMsg = "收银台初始化失败";
                            break;
                        case -8:
                            errorMsg = "实名认证失败";
                            break;
                        case -10:
                            errorMsg = "服务端返回异常";
                            break;
                        case -11:
                            errorMsg = "安全服务插件版本不支持";
                            break;
                        case -9:
                            errorMsg = "重复下单";
                            break;
                        default:
                            errorMsg = "未知状态";
                            break;
                    }
                    replyActionErrorToNative("native-vivo-pay-reply", payAction.getTag(), retcode, errorMsg);
                    recordPayState(VivoActionResponse.this, "payfail", payAction, "错误码:" + retcode + "错误信息:" + errorMsg);
                }
            }
        });
    }

    //计费点统计
    private void logPayState(String state, Action payAction, String callback) {
        HashMap<String, Object> payMap = new HashMap<>();
        payMap.put("pay_state", state);
        if (payAction != null && payAction.extra != null) {
            String orderId = SafeMap.transformTo(payAction.extra, "orderId", "");
            int amount = SafeMap.transformTo(payAction.extra, "money", 0);
            payMap.put("order_id", orderId);
            payMap.put("pay_amount", amount);
            HashMap<String, Object> appBillMap = new HashMap<>();
            appBillMap.put("money", amount);
            appBillMap.put("type", "vivoPay");
            appBillMap.put("state", state == "paysuccess");
            appBillMap.put("orderId", orderId);
            replyActionToNative(new Action("native-applog-pay", 1, appBillMap));
        }
        payMap.put("pay_type", "aliPay");
        if (!TextUtils.isEmpty(callback)) {
            payMap.put("pay_callback", callback);
        }
        HTLogUtils.htLogEvent("sdk_c_pay", payMap, null);
    }

    /**
     * Static entry point so the pay callback can reach the private logger on a given instance.
     */
    public static void recordPayState(VivoActionResponse response, String state, Action payAction, String callback) {
        response.logPayState(state, payAction, callback);
    }

    /**
     * The flag must be set before login starts, so the account callback registered at init sees it
     * and sends the getcode reply.
     */
    private void loginForGetCode(Action act) {
        setGetCodePending(this, true);
        VivoUnionSDK.login(AppSDK.getInstance().getActContext());
    }

    /**
     * Same pattern as loginForGetCode; the reply is sent by the account callback registered at
     * init.
     */
    private void loginForInfoTry(Action act) {
        setInfoTryPending(this, true);
        VivoUnionSDK.login(AppSDK.getInstance().getActContext());
    }

    /**
     * Passing the action to exitGame makes a confirmed exit act as an account logout instead of
     * ending the process.
     */
    public void onAction(Action act) {
        switch (act.action) {
            case "sdk-get-game-info":
                reportRoleInfo(act);
                break;
            case "user-logout":
                exitGame(act);
                break;
            default:
                break;
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 1500 ms open the exit dialog; presses at 10000 and 11200 ms
        // trigger it, while 10000 and 11600 only restart the window. Only the second press is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            boolean isDoublePress = currentTime - lastBackPressTime <= 1500;
            if (!isDoublePress) {
                lastBackPressTime = currentTime;
            } else {
                exitGame(null);
                return true;
            }
        }
        return false;
    }

    /**
     * With a null action (back key), cancel does nothing and confirm ends the process with
     * System.exit(0). With an action, cancel replies error -1. Confirm clears the token flag and
     * the cached user data, logs the device id and replies both to the caller and to native.
     */
    private void exitGame(Action act) {
        VivoUnionSDK.exit(AppSDK.getInstance().getActContext(), new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                if (act != null) {
                    VivoActionResponse.getInstance().replyActionError(act.action, act.getTag(), -1, "再玩一会!");
                }

            }

            @Override
            public void onExitConfirm() {
                if (act != null) {
                    AppSDK.getInstance().getAppSDKConfig().AccountStateCanToken = false;
                    String deviceID = Utils.getDeviceID();
                    Utils.removeObjectByKey("userinfo");
                    Utils.removeObjectByKey("sdk_info");
                    Utils.removeObjectByKey("sdk_last_info");
                    HashMap<String, Object> logoutMap = new HashMap<>();
                    logoutMap.put("dId", deviceID);
                    HTLogUtils.htLogEvent("sdk_logoutl", logoutMap, null);
                    VivoActionResponse.getInstance().replyActionSuccess(act.action, act.getTag(), null);
                    VivoActionResponse.getInstance().replyActionToNative("native-user-logout", act.getTag(), logoutMap);
                } else {
                    System.exit(0);
                }

            }
        });
    }

    /**
     * Wraps the base singleton lookup and returns null if that lookup throws.
     */
    public static VivoActionResponse getInstance() {
        try {
            return getInstance(VivoActionResponse.class);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * These static getters and setters let the anonymous SDK callbacks read and write the
     * singleton's fields. Each setter returns the value it just stored.
     */
    public static boolean isInfoTryPending(VivoActionResponse vivoActionResponse) {
        return vivoActionResponse.infoTryPending;
    }

    public static boolean setInfoTryPending(VivoActionResponse vivoActionResponse, boolean infoTryPending) {
        vivoActionResponse.infoTryPending = infoTryPending;
        return vivoActionResponse.infoTryPending;
    }

    public static boolean isGetCodePending(VivoActionResponse vivoActionResponse) {
        return vivoActionResponse.getCodePending;
    }

    public static String setUserName(VivoActionResponse vivoActionResponse, String username) {
        vivoActionResponse.userName = username;
        return vivoActionResponse.userName;
    }

    public static boolean setGetCodePending(VivoActionResponse vivoActionResponse, boolean getCodePending) {
        vivoActionResponse.getCodePending = getCodePending;
        return vivoActionResponse.getCodePending;
    }

    public static String setOpenId(VivoActionResponse vivoActionResponse, String openid) {
        vivoActionResponse.openId = openid;
        return vivoActionResponse.openId;
    }

    public static String getOpenId(VivoActionResponse vivoActionResponse) {
        return vivoActionResponse.openId;
    }

    public static String getAuthToken(VivoActionResponse vivoActionResponse) {
        return vivoActionResponse.authToken;
    }

    public static String setAuthToken(VivoActionResponse vivoActionResponse, String authToken) {
        vivoActionResponse.authToken = authToken;
        return vivoActionResponse.authToken;
    }

    public static String getUserName(VivoActionResponse vivoActionResponse) {
        return vivoActionResponse.userName;
    }



    /**
     * Lifecycle and permission hooks required by ActivityCallback; this handler needs none of
     * them.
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
