/*
 * Contract for a download engine: beginDownload starts a transfer and returns a long reference id,
 * which every later query, pause, resume and removal call takes, and a listener registered with
 * setListener for that id hears status changes.
 */
package com.tencent.tws.phoneside.ota;

import android.content.Context;

public interface IDownloader {
    public void init(Context context);
    public void setListener(IDownloaderListener listener,long refId);

    public interface IDownloaderListener {
        public void onDownloadStatusChanged();
    }

    public long beginDownload(final String uri, final String key, final String path, boolean bAutoUpgrade,boolean bUpgradeFromIgnore);
    public boolean isRomDownloading(long refId);
    public boolean isRomDownloadOk(long refId);
    public boolean checkRomFile(long refId, long size);
    public int[] getBytesAndStatus(long refId);
    public void resumeDownload(long refId);
    public void pauseDownload(long refId);
    public void removeDownload(long refId);
    public String getDownloadUri(long refId);
    public String getFilePath(long refId);
}
