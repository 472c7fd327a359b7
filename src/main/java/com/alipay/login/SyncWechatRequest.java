/*
 * Describes the WeChat info sync endpoint. The constructor keeps a parameter map, getHost reads
 * the shared host server, and getApi returns a fixed path that is not passed through
 * Utils.signUrl.
 */
package com.alipay.login;

import com.lanbero.gamesdk.common.network.config.IRequestApi;
import com.lanbero.gamesdk.common.network.config.IRequestServer;
import com.lanbero.gamesdk.common.request.RequestServerManager;

import java.util.Map;

public class SyncWechatRequest implements IRequestServer, IRequestApi {
    private Map<String, Object> params = null;

    public SyncWechatRequest(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public String getHost() {
        return RequestServerManager.getInstance().getHostServer().getHost();
    }

    @Override
    public String getApi() {
        return "/comb-login-server/api/v1/user/sync_wechat_info";
    }

}
