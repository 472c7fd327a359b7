/*
 * Describes a fixed-path request to the platform host, holding an int and three strings given by
 * the caller together with the game id.
 */
package com.lanbero.gamesdk.common.request.api;

import com.lanbero.gamesdk.common.AppSDK;
import com.lanbero.gamesdk.common.network.config.IRequestApi;
import com.lanbero.gamesdk.common.network.config.IRequestServer;
import com.lanbero.gamesdk.common.request.RequestServerManager;

public class NoticeInfoApi implements IRequestServer, IRequestApi{

    private int tp;
    private String p1;
    private String p2;
    private String p3;
    private String gameId;

    public NoticeInfoApi(int tp, String p1, String p2, String p3){
        this.tp = tp;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        // The game id is taken from the SDK config at construction, so a later change to the
        // config does not reach an existing instance.
        this.gameId = AppSDK.getInstance().getAppSDKConfig().GameID;
    }

    @Override
    public String getHost() {
        return RequestServerManager.getInstance().getPlatformServer().getHost();
    }

    @Override
    public String getApi() {
        return "/capi/v1/notice/app";
    }
}
