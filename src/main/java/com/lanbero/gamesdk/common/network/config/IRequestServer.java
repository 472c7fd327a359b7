/*
 * Combines the host, path and body-type contracts; implementers supply only the host, while path
 * and body type fall back to RequestDefaults unless overridden.
 */
package com.lanbero.gamesdk.common.network.config;

import com.lanbero.gamesdk.common.network.model.BodyType;

public interface IRequestServer extends IRequestHost, IRequestPath, IRequestType {

    /**
     * 获取请求路径
     */
    @Override
    default String getPath() {
        return RequestDefaults.defaultPath(this);
    }

    /**
     * 获取请求类型
     */
    @Override
    default BodyType getType() {
        return RequestDefaults.defaultType(this);
    }
}
