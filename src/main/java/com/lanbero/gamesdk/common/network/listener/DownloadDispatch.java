package com.lanbero.gamesdk.common.network.listener;

import java.io.File;

/**
 *
 * 下载监听的默认空实现
 *
 */
public final class DownloadDispatch {

    /**
     * 下载字节大小回调，默认不做处理
     */
    public static void dispatchByte(OnDownloadListener listener, File file, long downloadByte, long totalByte) {
    }
}
