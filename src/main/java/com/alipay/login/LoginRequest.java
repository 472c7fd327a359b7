/*
 * Describes the login endpoint in the same way as the check request: each call to getApi passes
 * the stored parameter map and the fixed login path through Utils.signUrl.
 */
package com.alipay.login;

import com.lanbero.gamesdk.common.network.config.IRequestApi;
import com.lanbero.gamesdk.common.network.config.IRequestServer;
import com.lanbero.gamesdk.common.request.RequestServerManager;
import com.lanbero.gamesdk.common.utils.Utils;

import java.util.Map;

public class LoginRequest implements IRequestServer, IRequestApi {
    private Map<String, Object> params = null;

    public LoginRequest(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public String getApi() {
        String signedUrl = null;
        // A null map leaves signedUrl null, so getApi returns null instead of a path.
        if (null != params) {
            signedUrl = Utils.signUrl("/comb-login-server/api/v1/login", params);
        }
        return signedUrl;
    }

    @Override
    public String getHost() {
        return RequestServerManager.getInstance().getHostServer().getHost();
    }

}
