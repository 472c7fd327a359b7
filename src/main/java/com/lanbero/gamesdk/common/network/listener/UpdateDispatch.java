package com.lanbero.gamesdk.common.network.listener;

/**
 * 上传监听的默认空实现
 *
 */
public final class UpdateDispatch {

    /**
     * 上传字节大小回调，默认不做处理
     */
    public static void dispatchByte(OnUpdateListener listener, long updateByte, long totalByte) {
    }
}
