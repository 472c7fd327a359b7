/*
 * Checks request set-up and value conversion. Request hosts must follow the settings' env (1 test,
 * 0 production, others dev). Login paths must carry a sign built from the sorted params, and
 * SafeMap must turn stored values into the type of the default. Each env change is made on the
 * shared AppSDK settings and holds until the next one.
 */
package com.lanbero.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alipay.antiaddiction.VerifyRecordRequest;
import com.alipay.login.LoginCheckRequest;
import com.alipay.login.LoginRequest;
import com.alipay.login.SyncWechatRequest;
import com.lanbero.gamesdk.common.AppSDK;
import com.lanbero.gamesdk.common.network.model.BodyType;
import com.lanbero.gamesdk.common.request.RequestServerManager;
import com.lanbero.gamesdk.common.request.api.CodeBookApi;
import com.lanbero.gamesdk.common.request.api.GetSwitchesApi;
import com.lanbero.gamesdk.common.request.api.NoticeInfoApi;
import com.lanbero.gamesdk.common.request.api.PayConfigApi;
import com.lanbero.gamesdk.common.request.api.SecretConfigApi;
import com.lanbero.gamesdk.common.utils.SafeMap;

import org.junit.Test;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestTest extends GameTestBase {

    @Test
    public void hostsFollowTheEnvironment() {
        // Taken before the env changes; the voice and stat-log servers below are read from it
        // after env becomes 2.
        RequestServerManager manager = RequestServerManager.getInstance();
        AppSDK.getInstance().getAppSDKConfig().env = 1;
        assertEquals(RequestServerManager.HOST_TEST, new SyncWechatRequest(null).getHost());
        assertEquals(RequestServerManager.HOST_UC_TEST, new VerifyRecordRequest().getHost());
        AppSDK.getInstance().getAppSDKConfig().env = 0;
        assertEquals(RequestServerManager.HOST_PAY_PROD, new PayConfigApi().getHost());
        assertEquals(RequestServerManager.HOST_PLATFORM_PROD, new NoticeInfoApi(1, "", "", "").getHost());
        AppSDK.getInstance().getAppSDKConfig().env = 2;
        assertEquals(RequestServerManager.HOST_SECRET_DEV, new SecretConfigApi("u", "rsa").getHost());
        assertEquals(RequestServerManager.HOST_VOICE_DEV, manager.getVoiceServer().getHost());
        // Even with env 2 the stat-log server is expected to use its test host, not a dev one.
        assertEquals(RequestServerManager.HOST_HT_LOG_TEST, manager.getHTLogServer().getHost());
    }

    @Test
    public void loginPathsAreSignedFromTheirParams() {
        // A LinkedHashMap puts b before a, so the sorted output proves signInitUrl reorders the
        // params.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("b", "x y");
        params.put("a", 1);
        // Sorted and encoded, the query is "a=1&b=x%20y"; the sign is the MD5 of "a=1&b=x y"
        // followed by the build's sign key.
        assertEquals("/comb-login-server/api/v1/login?a=1&b=x%20y&sign=68fcf8e901b0461a64d5b543b2f1c653",
                new LoginRequest(params).getApi());
        // The same sign as the line above, because the path is not part of the signed text.
        assertEquals("/comb-login-server/api/v1/login/crypt/mix?a=1&b=x%20y&sign=68fcf8e901b0461a64d5b543b2f1c653",
                new CodeBookApi(params).getApi());
        // Null params are expected to give a null API rather than an unsigned path.
        assertNull(new LoginCheckRequest(null).getApi());
        assertNull(new CodeBookApi(null).getApi());
        assertEquals("/comb-login-server/api/v1/user/sync_wechat_info", new SyncWechatRequest(params).getApi());
        assertEquals(BodyType.FORM, new GetSwitchesApi().getType());
        assertEquals("", new GetSwitchesApi().getPath());
    }

    @Test
    public void safeMapTurnsValuesIntoTheDefaultsType() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("roleLevel", "12");
        extra.put("money", 600.0);
        extra.put("name", "x");
        // "12" is parsed to 12 because the default is an Integer.
        assertEquals(Integer.valueOf(12), SafeMap.transformTo(extra, "roleLevel", 0));
        // A Number is cut to its int part, so 600.0 becomes 600.
        assertEquals(Integer.valueOf(600), SafeMap.transformTo(extra, "money", 0));
        // A String default turns the double into its text form, "600.0".
        assertEquals("600.0", SafeMap.transformTo(extra, "money", ""));
        // "x" fails to parse, and the NumberFormatException falls back to the default 5.
        assertEquals(Integer.valueOf(5), SafeMap.transformTo(extra, "name", 5));
        assertEquals("d", SafeMap.transformTo(null, "name", "d"));
        // With a null default the stored value comes back unconverted, still the Double 600.0.
        assertEquals((Object) 600.0, SafeMap.transformTo(extra, "money", null));
    }
}
