/*
 * Describes a request to the pay host. Its fields, named through HttpRename, carry the game id,
 * the fixed value android, the package name of the activity context and a stored unique id.
 */
package com.lanbero.gamesdk.common.request.api;

import com.lanbero.gamesdk.common.AppSDK;
import com.lanbero.gamesdk.common.beans.CombSdkInfo;
import com.lanbero.gamesdk.common.network.annotation.HttpRename;
import com.lanbero.gamesdk.common.network.config.IRequestApi;
import com.lanbero.gamesdk.common.network.config.IRequestServer;
import com.lanbero.gamesdk.common.request.RequestServerManager;
import com.lanbero.gamesdk.common.utils.Utils;

public class PayConfigApi implements IRequestServer, IRequestApi {

    @HttpRename("gameId")
    private String gameId;

    @HttpRename("system")
    private String system;

    @HttpRename("packageName")
    private String packageName;

    @HttpRename("uniqueID")
    private String uniqueID;


    public PayConfigApi() {
        gameId = AppSDK.getInstance().getAppSDKConfig().GameID;
        system = "android";
        // The activity context must be available before construction, since its package name is
        // read here.
        packageName = AppSDK.getInstance().getActContext().getPackageName();
        // Reads the object saved under the sdk_info key; if none is stored, uniqueID stays null.
        CombSdkInfo combSdkInfo = Utils.getObjectByKey("sdk_info", CombSdkInfo.class);
        if (combSdkInfo != null) {
            uniqueID = combSdkInfo.getUniqueId();
        }
    }


    @Override
    public String getHost() {
        return RequestServerManager.getInstance().getPayServer().getHost();
    }

    @Override
    public String getApi() {
        return "/pay-app-server/api/v1/gameconfigs";
    }
}
