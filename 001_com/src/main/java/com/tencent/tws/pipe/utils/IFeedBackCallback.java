/*
 * SlaveShortConnectPipe calls onShortConnected once its connection's streams are ready.
 */
package com.tencent.tws.pipe.utils;

/**
 * Description: 用于反馈连接状态或者其他信息
 */
public interface IFeedBackCallback {
    public void onShortConnected();
}
