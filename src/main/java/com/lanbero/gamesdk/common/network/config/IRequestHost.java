/*
 * Supplies the host a request is sent to, chosen by the settings' env.
 */
package com.lanbero.gamesdk.common.network.config;

public interface IRequestHost {
    String getHost();
}
