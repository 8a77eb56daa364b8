/*
 * Runnable that wraps the service's current music path and name in a MusicPath and passes it to
 * DaemonService.handleMusicPath.
 */
package com.tencent.tws.phoneside.framework;

import com.tencent.tws.music.MusicPath;

final class DaemonMusicRunnable
    implements Runnable {

    private DaemonService service;

    DaemonMusicRunnable(DaemonService pService) {
        service = pService;
    }

    @Override
    public final void run() {
        // The path and name are read when run executes, not when this object is built.
        MusicPath tmpPath = new MusicPath(service.currentMusicPath, service.currentMusicName, "", false);
        DaemonService.handleMusicPath(service, tmpPath);
    }
}
