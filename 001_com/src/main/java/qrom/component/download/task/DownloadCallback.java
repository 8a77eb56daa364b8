/*
 * Callback with a start hook, an int-returning result hook and a retry count.
 */
package qrom.component.download.task;

public interface DownloadCallback {
    void onStart();

    int onResult(int result);

    int getRetryCount();
}
