/*
 * Supplies a request's path string; the tests expect it empty for one request.
 */
package com.lanbero.gamesdk.common.network.config;

public interface IRequestPath {
    String getPath();
}
