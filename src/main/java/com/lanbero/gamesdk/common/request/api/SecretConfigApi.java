/*
 * Describes a request to the secret-service host at a fixed path, sending the two caller-supplied
 * strings under the names given by HttpRename.
 */
package com.lanbero.gamesdk.common.request.api;

import com.lanbero.gamesdk.common.network.annotation.HttpRename;
import com.lanbero.gamesdk.common.network.config.IRequestApi;
import com.lanbero.gamesdk.common.network.config.IRequestServer;
import com.lanbero.gamesdk.common.request.RequestServerManager;

public class SecretConfigApi implements IRequestServer, IRequestApi {

    @HttpRename("uniqueId")
    private String uniqueId;

    @HttpRename("secretKeyType")
    private String secretKeyType;

    /**
     * Both values are stored as given; no null or empty check is made here.
     */
    public SecretConfigApi(String uniqueId, String secretKeyType) {
        this.uniqueId = uniqueId;
        this.secretKeyType = secretKeyType;
    }

    @Override
    public String getHost() {
        return RequestServerManager.getInstance().getSecretServer().getHost();
    }

    @Override
    public String getApi() {
        return "/kms-server/api/v1/key/public";
    }
}
