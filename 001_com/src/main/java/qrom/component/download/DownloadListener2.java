/*
 * Callback that receives a download task each time that task changes.
 */
package qrom.component.download;

public interface DownloadListener2
{
	void onTaskChanged(final DownloadTask t);
}
