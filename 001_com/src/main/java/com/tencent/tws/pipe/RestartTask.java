/*
 * Runnable, queued on the executor after a lost link, that calls PipeHelper.start() again.
 */
package com.tencent.tws.pipe;

/**
 * 异步重启任务
 */
final class RestartTask implements Runnable {
    private PipeConnectionCallback listener = null;

    RestartTask(PipeConnectionCallback callback) {
        listener = callback;
    }

    @Override
    public final void run() {
        listener.helper.start();
    }
}
