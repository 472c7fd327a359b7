/*
 * Describes a request to the core host whose endpoint path is signed with the caller's parameter
 * map through Utils.signInitUrl.
 */
package com.lanbero.gamesdk.common.request.api;

import com.lanbero.gamesdk.common.network.config.IRequestApi;
import com.lanbero.gamesdk.common.network.config.IRequestServer;
import com.lanbero.gamesdk.common.request.RequestServerManager;
import com.lanbero.gamesdk.common.utils.Utils;

import java.util.Map;

public class CodeBookApi implements IRequestServer, IRequestApi {

    private Map<String,Object> map = null;

    public CodeBookApi(Map<String,Object> params) {
        map = params;
    }

    @Override
    public String getHost() {
        return RequestServerManager.getInstance().getHostServer().getHost();
    }

    @Override
    public String getApi() {
        // The map is held by reference and signed at call time, so entries changed after
        // construction reach the path. With a null map, getApi returns null.
        if (map != null)
            return Utils.signInitUrl("/comb-login-server/api/v1/login/crypt/mix",map);
        else
            return null;
    }
}
