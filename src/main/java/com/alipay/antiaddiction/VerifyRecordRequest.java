/*
 * Describes the verify-record endpoint. Unlike the anti-addiction requests, it takes its host from
 * the user-center server rather than the host server, and its path is fixed.
 */
package com.alipay.antiaddiction;

import com.lanbero.gamesdk.common.network.config.IRequestApi;
import com.lanbero.gamesdk.common.network.config.IRequestServer;
import com.lanbero.gamesdk.common.request.RequestServerManager;

public class VerifyRecordRequest implements IRequestServer, IRequestApi {

    @Override
    public String getHost() {
        return RequestServerManager.getInstance().getUserCenterServer().getHost();
    }

    @Override
    public String getApi() {
        return "/ucenter-app-server/api/vcomb/user/verify/record";
    }

}
