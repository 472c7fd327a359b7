/*
 * Describes the login-check endpoint. The constructor stores a parameter map, and getApi passes
 * the fixed path and that map to Utils.signUrl, so the returned path carries whatever signing that
 * utility adds.
 */
package com.alipay.login;

import com.lanbero.gamesdk.common.network.config.IRequestApi;
import com.lanbero.gamesdk.common.network.config.IRequestServer;
import com.lanbero.gamesdk.common.request.RequestServerManager;
import com.lanbero.gamesdk.common.utils.Utils;

import java.util.Map;

public class LoginCheckRequest implements IRequestServer, IRequestApi {
    private Map<String, Object> params = null;

    public LoginCheckRequest(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public String getApi() {
        String signedUrl = null;
        // With a null map no signing happens, and getApi returns null.
        if (null != params) {
            signedUrl = Utils.signUrl("/comb-login-server/api/v1/login/check", params);
        }
        return signedUrl;
    }

    @Override
    public String getHost() {
        return RequestServerManager.getInstance().getHostServer().getHost();
    }

}
