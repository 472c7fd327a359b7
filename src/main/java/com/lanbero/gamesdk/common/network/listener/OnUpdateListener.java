package com.lanbero.gamesdk.common.network.listener;

/**
 * 上传监听
 */
public interface OnUpdateListener<T> extends OnHttpListener<T> {

    /**
     * 上传进度回调
     */
    void onProgress(int progress);

    /**
     * 上传字节大小回调
     */
    void onByte(long current, long total);
}
