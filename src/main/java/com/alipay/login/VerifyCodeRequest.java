/*
 * Describes the user-center verification code endpoint. Unlike the login requests, it takes its
 * host from the user-center server, and its path is fixed.
 */
package com.alipay.login;

import com.lanbero.gamesdk.common.network.config.IRequestApi;
import com.lanbero.gamesdk.common.network.config.IRequestServer;
import com.lanbero.gamesdk.common.request.RequestServerManager;

public class VerifyCodeRequest implements IRequestServer, IRequestApi {

    @Override
    public String getHost() {
        return RequestServerManager.getInstance().getUserCenterServer().getHost();
    }

    @Override
    public String getApi() {
        return "/ucenter-app-server/api/v1/login/verify/code";
    }

}
