/*
 * Runnable, queued on PipeHelper's executor, that disconnects both pipes of the helper behind a
 * PipeConnectionCallback.
 */
package com.tencent.tws.pipe;

/**
 * 异步断开所有管道
 */
final class PipeDisconnectTask implements Runnable {
    private PipeConnectionCallback listener = null;

    PipeDisconnectTask(PipeConnectionCallback callback) {
        listener = callback;
    }

    @Override
    public final void run() {
        listener.helper.disconnectPipes();
    }
}
