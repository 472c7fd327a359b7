package com.lanbero.gamesdk.common.network.listener;

import java.io.File;

/**
 * 文件下载监听
 *
 */
public interface OnDownloadListener {

    /**
     * 下载开始回调
     */
    void onStart(File file);

    /**
     * 下载进度回调
     */
    void onProgress(File file, int progress);

    /**
     * 下载字节大小回调
     */
    void onByte(File file, long current, long total);

    /**
     * 下载结束回调
     */
    void onEnd(File file);

    /**
     * 下载错误回调
     */
    void onError(File file, Exception e);

    /**
     * 下载成功回调
     */
    void onComplete(File file);
}
