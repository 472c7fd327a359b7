/*
 * Supplies a request's API string, which tests expect as a signed path or null.
 */
package com.lanbero.gamesdk.common.network.config;

public interface IRequestApi {
    String getApi();
}
