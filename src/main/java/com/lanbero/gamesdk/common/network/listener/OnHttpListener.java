package com.lanbero.gamesdk.common.network.listener;

import okhttp3.Call;

/**
 * 请求结果回调
 */
public interface OnHttpListener<T> {

    /**
     * 请求开始回调
     */
    void onStart(Call call);

    /**
     * 请求结束回调
     */
    void onEnd(Call call);

    /**
     * 请求失败回调
     */
    void onFail(Exception e);

    /**
     * 请求成功回调
     */
    void onSucceed(T result);
}
