/*
 * Thin alias: getInstance returns the same object as SystemDownloader.getInstance.
 */
package com.tencent.tws.phoneside.ota;

/**
 * The name under which OTAManager reaches the system download manager's downloader,
 * SystemDownloader.
 */
public final class TencentDownloader {

    public static SystemDownloader getInstance() {
        return SystemDownloader.getInstance();
    }
}
