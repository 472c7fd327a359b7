/*
 * Describes the anti-addiction login upload endpoint. The host is taken from the shared host
 * server on each call, and the path is a fixed string.
 */
package com.alipay.login;

import com.lanbero.gamesdk.common.network.config.IRequestApi;
import com.lanbero.gamesdk.common.network.config.IRequestServer;
import com.lanbero.gamesdk.common.request.RequestServerManager;

public class UploadLoginRequest implements IRequestServer, IRequestApi {

    @Override
    public String getHost() {
        return RequestServerManager.getInstance().getHostServer().getHost();
    }

    @Override
    public String getApi() {
        return "/anti_addiction-server/api/v1/comb/upload/login";
    }

}
