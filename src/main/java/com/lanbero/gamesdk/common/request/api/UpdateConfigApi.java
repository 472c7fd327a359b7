/*
 * Describes a fixed-path request to the core host that carries no parameters and inherits the
 * empty path and FORM body type from IRequestServer's defaults.
 */
package com.lanbero.gamesdk.common.request.api;

import com.lanbero.gamesdk.common.network.config.IRequestApi;
import com.lanbero.gamesdk.common.network.config.IRequestServer;
import com.lanbero.gamesdk.common.request.RequestServerManager;

public class UpdateConfigApi implements IRequestServer, IRequestApi {

    public UpdateConfigApi() {
    }

    @Override
    public String getHost() {
        return RequestServerManager.getInstance().getHostServer().getHost();
    }

    @Override
    public String getApi() {
        return "/comb-login-server/api/v1/version/upgrade";
    }

}
