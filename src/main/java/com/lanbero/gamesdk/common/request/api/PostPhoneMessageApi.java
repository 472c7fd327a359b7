/*
 * Describes one network request endpoint: the host comes from the shared request server manager,
 * the API path is fixed, and the path and body type fall back to the IRequestServer defaults.
 */
package com.lanbero.gamesdk.common.request.api;

import com.lanbero.gamesdk.common.network.config.IRequestApi;
import com.lanbero.gamesdk.common.network.config.IRequestServer;
import com.lanbero.gamesdk.common.network.model.BodyType;
import com.lanbero.gamesdk.common.request.RequestServerManager;

public class PostPhoneMessageApi implements IRequestServer, IRequestApi {
    @Override
    public String getHost() {
        // The host is looked up on every call rather than stored, so a later change to the
        // manager's host server applies to requests built afterwards.
        return RequestServerManager.getInstance().getHostServer().getHost();
    }

    @Override
    public String getApi() {
        return "/wxlog/api/v1/collect";
    }

    @Override
    public String getPath() {
        return IRequestServer.super.getPath();
    }

    @Override
    public BodyType getType() {
        return IRequestServer.super.getType();
    }

}
