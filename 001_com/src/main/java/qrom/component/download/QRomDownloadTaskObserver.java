/*
 * Receives a download task's data each time that task's state changes.
 */
package qrom.component.download;

public interface QRomDownloadTaskObserver {
    void onTaskStateChanged(QRomDownloadData data);
}
