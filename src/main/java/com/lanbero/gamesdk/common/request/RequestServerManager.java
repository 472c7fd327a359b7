/*
 * Gives each backend service a host object whose getHost picks a base URL from the SDK config's
 * env value. The value is 1 for test, 0 for production, and otherwise the dev host, except for
 * HTLogServer. A single manager is reached through getInstance, and each getter builds its server
 * object on first call and then hands back that same object. getCommonParams adds shared device
 * and game fields to a caller's parameter map in place. The api classes call these getters on
 * every getHost, so the env in force at request time decides the host.
 */
package com.lanbero.gamesdk.common.request;

import com.lanbero.gamesdk.common.AppSDK;
import com.lanbero.gamesdk.common.network.config.IRequestServer;
import com.lanbero.gamesdk.common.utils.SignCheck;
import com.lanbero.gamesdk.common.utils.Utils;

import java.util.Map;

public class RequestServerManager {

    /**
     * Each field caches one server object and stays null until its getter's first call; nothing in
     * this class resets it to null.
     */
    private HostServer hostServer = null;
    private UserCenterServer userCenterServer = null;
    private PlatformServer platformServer = null;
    private PayServer payServer = null;
    private VoiceServer voiceServer = null;
    private HTLogServer htLogServer = null;
    private SecretServer secretServer = null;

    /**
     * The single manager, created by getInstance on first use and returned on every later call.
     */
    private static RequestServerManager requestServerManager;
    /**
     * Monitor guarding the creation step in getInstance.
     */
    private static final Object objectLock = new Object();

    //公共请求参数封装
    private static Map<String,Object> getCommonParams(Map<String,Object> params) {
        // Works on the caller's map in place and returns that same reference, so a null map comes
        // back unchanged as null. Map.put replaces any value the caller already set under these
        // keys. channel is added only when the config's Channel is non-null, and oaId only when
        // isSupportOAID is true.
        if(params != null) {
            params.put("gameId", AppSDK.getInstance().getAppSDKConfig().GameID);
            if (AppSDK.getInstance().getAppSDKConfig().Channel != null) {
                params.put("channel", AppSDK.getInstance().getAppSDKConfig().Channel);
            }
            params.put("gameTp", AppSDK.getInstance().getAppSDKConfig().GameTp);
            params.put("androidId", String.valueOf(Utils.getAndroidID()));
            params.put("sysInfo", "{\"system\":\"Android\"}");
            params.put("signPrint", new SignCheck().getCertificateSHA1Fingerprint());
            if(AppSDK.getInstance().getAppSDKConfig().isSupportOAID) {
                params.put("oaId", AppSDK.getInstance().getAppSDKConfig().OAID);
            }
        }
        return params;
    }

    /**
     * Static nested, so it can be created without an enclosing manager.
     */
    public static class HostServer implements IRequestServer {

        @Override
        public String getHost() {
            // env is read on every call: 1 gives HOST_TEST, 0 gives HOST_PROD, and any other
            // value, such as 2 or -1, gives HOST_DEV.
            int env = AppSDK.getInstance().getAppSDKConfig().env;
            if (env==1)
                return HOST_TEST;
            else if (env==0)
                return HOST_PROD;
            else
                return HOST_DEV;
        }
    }

    /**
     * As a non-static inner class it needs an enclosing manager instance, which
     * getUserCenterServer provides through this.
     */
    public class UserCenterServer implements IRequestServer {

        @Override
        public String getHost() {
            int env = AppSDK.getInstance().getAppSDKConfig().env;
            if (env==1)
                return HOST_UC_TEST;
            else if (env==0)
                return HOST_UC_PROD;
            else
                return HOST_UC_DEV;
        }
    }

    public static class PlatformServer implements IRequestServer {

        @Override
        public String getHost() {
            int env = AppSDK.getInstance().getAppSDKConfig().env;
            if (env==1)
                return HOST_PLATFORM_TEST;
            else if (env==0)
                return HOST_PLATFORM_PROD;
            else
                return HOST_PLATFORM_DEV;
        }
    }

    public static class PayServer implements IRequestServer {

        @Override
        public String getHost() {
            int env = AppSDK.getInstance().getAppSDKConfig().env;
            if (env==1)
                return HOST_PAY_TEST;
            else if (env==0)
                return HOST_PAY_PROD;
            else
                return HOST_PAY_DEV;
        }
    }

    /**
     * Non-static inner class, created through getVoiceServer on the manager instance.
     */
    public class VoiceServer implements IRequestServer {

        @Override
        public String getHost() {
            int env = AppSDK.getInstance().getAppSDKConfig().env;
            if (env==1)
                return HOST_VOICE_TEST;
            else if (env==0)
                return HOST_VOICE_PROD;
            else
                return HOST_VOICE_DEV;
        }
    }

    public class HTLogServer implements IRequestServer {

        @Override
        public String getHost() {
            // This server has no dev constant. 0 gives HOST_HT_LOG_PROD, and every other value, 1
            // included, gives HOST_HT_LOG_TEST.
            int env = AppSDK.getInstance().getAppSDKConfig().env;
            if (env==1)
                return HOST_HT_LOG_TEST;
            else if (env==0)
                return HOST_HT_LOG_PROD;
            else
                return HOST_HT_LOG_TEST;
        }
    }

    public static class SecretServer implements IRequestServer {

        @Override
        public String getHost() {
            int env = AppSDK.getInstance().getAppSDKConfig().env;
            if (env==1)
                return HOST_SECRET_TEST;
            else if (env==0)
                return HOST_SECRET_PROD;
            else
                return HOST_SECRET_DEV;
        }
    }

    public static RequestServerManager getInstance(){
        // The unlocked first check skips synchronization once the instance exists. The second
        // check inside the lock stops two threads that both saw null from each creating a manager.
        if(requestServerManager == null){
            synchronized (objectLock){
                if(requestServerManager == null){
                    requestServerManager = new RequestServerManager();
                }
            }
        }
        return requestServerManager;
    }

    public HTLogServer getHTLogServer(){
        // Creates on first call without locking; later calls return the cached object, so all
        // callers share one HTLogServer.
        if(htLogServer == null){
            htLogServer = new HTLogServer();
        }
        return htLogServer;
    }

    public HostServer getHostServer(){
        if(hostServer == null){
            hostServer = new HostServer();
        }
        return hostServer;
    }

    public PayServer getPayServer(){
        if(payServer == null){
            payServer = new PayServer();
        }
        return payServer;
    }

    public PlatformServer getPlatformServer(){
        if(platformServer == null){
            platformServer = new PlatformServer();
        }
        return platformServer;
    }

    public SecretServer getSecretServer(){
        if(secretServer == null){
            secretServer = new SecretServer();
        }
        return secretServer;
    }

    public UserCenterServer getUserCenterServer(){
        if(userCenterServer == null){
            userCenterServer = new UserCenterServer();
        }
        return userCenterServer;
    }

    public VoiceServer getVoiceServer(){
        if(voiceServer == null){
            voiceServer = new VoiceServer();
        }
        return voiceServer;
    }

    /**
     * Base URLs per service and environment; the getHost methods above choose among them by the
     * env value.
     */
    public static final String HOST_DEV = "https://core-dev.sdk.example";

    public static final String HOST_TEST = "https://core-test.sdk.example";

    public static final String HOST_PROD = "https://core.sdk.example";

    public static final String HOST_UC_DEV = "https://ucenter-dev.sdk.example";

    public static final String HOST_UC_TEST = "https://ucenter-test.sdk.example";

    public static final String HOST_UC_PROD = "https://ucenter.sdk.example";

    public static final String HOST_PAY_DEV = "https://pay-dev.sdk.example";

    public static final String HOST_PAY_TEST = "https://pay-test.sdk.example";

    public static final String HOST_PAY_PROD = "https://pay.sdk.example";

    public static final String HOST_PLATFORM_DEV = "https://platform-dev.sdk.example";

    public static final String HOST_PLATFORM_TEST = "https://platform-test.sdk.example";

    public static final String HOST_PLATFORM_PROD = "https://platform.sdk.example";

    public static final String HOST_VOICE_DEV = "https://speech-dev.sdk.example";

    public static final String HOST_VOICE_TEST = "https://speech-test.sdk.example";

    public static final String HOST_VOICE_PROD = "https://speech.sdk.example";

    public static final String HOST_HT_LOG_PROD = "https://stat.sdk.example";

    public static final String HOST_HT_LOG_TEST = "https://stat-test.sdk.example";

    public static final String HOST_CUSTOMER_SERVICE_TEST = "https://support-test.sdk.example";

    public static final String HOST_CUSTOMER_SERVICE_PROD = "https://support.sdk.example";

    public static final String HOST_SECRET_DEV = "https://kms-dev.sdk.example";

    public static final String HOST_SECRET_TEST = "https://kms-test.sdk.example";

    public static final String HOST_SECRET_PROD = "https://kms.sdk.example";

    /**
     * Private so that instances come only from getInstance.
     */
    private RequestServerManager() {
    }

}
