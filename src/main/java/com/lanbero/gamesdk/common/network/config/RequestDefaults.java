/*
 * Supplies the fallback values used by IRequestServer's default methods: an empty path and the
 * FORM body type, whatever api is passed.
 */
package com.lanbero.gamesdk.common.network.config;

import com.lanbero.gamesdk.common.network.model.BodyType;

public final class RequestDefaults {

    /**
     * 获取请求类型默认值 {@link BodyType}
     */
    public static BodyType defaultType(IRequestServer api) {
        return BodyType.FORM;
    }

    /**
     * 获取请求路径默认值
     */
    public static String defaultPath(IRequestServer api) {
        return "";
    }
}
