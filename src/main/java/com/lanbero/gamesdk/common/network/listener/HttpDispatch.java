package com.lanbero.gamesdk.common.network.listener;

import okhttp3.Call;

/**
 * 请求监听的默认空实现
 *
 */
public final class HttpDispatch {

    /**
     * 请求开始，默认不做处理
     */
    public static void dispatchStart(OnHttpListener listener, Call call) {
    }

    /**
     * 请求结束，默认不做处理
     */
    public static void dispatchEnd(OnHttpListener listener, Call call) {
    }
}
