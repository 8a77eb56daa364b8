/*
 * Contract for a download service keyed by task id: init takes a Context, createTask returns the
 * id, and every other method queries, controls or removes a task by that id.
 */
package com.tencent.tws.phoneside.ota;

import android.content.Context;

public interface OtaServiceApi {
    /**
     * Callback attached to one task through setListener, with a single no-argument completion
     * event.
     */
    public static interface OtaListener {
        public abstract void onComplete();
    }

    public long createTask(String url, String destFolder, String fileName, boolean bMobleNet, boolean isPatch);

    public void init(Context context);

    public void setListener(OtaListener listener, long id);

    public boolean isMatch(long id, long fileSize);

    public int[] getProgressInfo(long id);

    public boolean isDownloadOk(long id);

    public boolean isDownloading(long id);

    public String getFilePath(long id);

    public void pause(long id);

    public void resume(long id);

    public void deleteTask(long id);
}
