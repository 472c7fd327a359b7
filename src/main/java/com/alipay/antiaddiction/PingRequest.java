/*
 * Describes the anti-addiction ping endpoint. The host is read from the shared server manager's
 * host server on each call, and the path is fixed.
 */
package com.alipay.antiaddiction;

import com.lanbero.gamesdk.common.network.config.IRequestApi;
import com.lanbero.gamesdk.common.network.config.IRequestServer;
import com.lanbero.gamesdk.common.request.RequestServerManager;

public class PingRequest implements IRequestServer, IRequestApi {

    @Override
    public String getHost() {
        return RequestServerManager.getInstance().getHostServer().getHost();
    }

    @Override
    public String getApi() {
        return "/anti_addiction-server/api/v1/comb/ping";
    }

}
