/*
 * Lists the regular, non-hidden files at the top level of external storage and sends a chosen one
 * through FileTransferManager, showing per-file transfer progress in the list. onCreate registers
 * the activity as the transfer listener, starts LoadApkInfoTask to scan in the background, and
 * shows a loading bar until the scan result is bound to a LocalAppInfoAdapter. The adapter's click
 * callback passes a file path to sendFile. Progress and completion callbacks go to updateListView,
 * which finds the matching entry in filesList, stores progress and status on it, and posts a
 * redraw. A one-second throttle uses the static lastTime, which every instance shares.
 */
package com.tencent.tws.phoneside;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.filetransfermanager.FileTransferManager;
import com.tencent.tws.filetransfermanager.listener.FileTransferListener;
import com.tencent.tws.packagemanager.module.LocalAppItemInfo;
import com.tencent.tws.util.FileUtils;
import com.tencent.tws.util.SeqGenerator;
import com.tencent.tws.widget.QToast;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import qrom.component.log.QRomLog;

public class ApkFileListActivity extends Activity implements
		AdapterView.OnItemClickListener,FileTransferListener {

	/**
	 * Status codes stored on each list entry by updateListView: progress callbacks write
	 * STATUS_TRANSFERING and completion writes STATUS_IDLE.
	 */
	public static final int STATUS_IDLE = 0x00;
	public static final int STATUS_TRANSFERING = 0x01;
	public static final int STATUS_INSTALLING = 0x02;
	
	ListView appListView;
	Context mContext;
	TextView emptyView;

	ProgressBar loadingProgressBar;
	LocalAppInfoAdapter adapter;
	private final String TAG = "ApkFileListActivity";
	private final File sdCardFile = Environment.getExternalStorageDirectory();
	NotificationManager mNotificationManager;
	Notification mNotification;

	NotificationCompat.Builder builder;

	int notificationId = 131313;

	/**
	 * filesList is replaced by the scan result in onPostExecute and is the list that
	 * updateListView searches and changes.
	 */
	List<LocalAppItemInfo> appItemInfosList = new CopyOnWriteArrayList<LocalAppItemInfo>();
	List<LocalFileInfo> filesList = new ArrayList<LocalFileInfo>();
	/**
	 * Cleared while the list is touched or flinging and set again when it settles; updateListView
	 * drops updates while this is false.
	 */
	boolean isListViewIdle = true;
	/**
	 * Index in filesList of the last file matched by updateListView; -1 until a match has been
	 * found.
	 */
	private int mGrobalIndex = -1;
	TextView titleTv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_file_list);
		emptyView = (TextView) findViewById(android.R.id.empty);
		appListView = (ListView) findViewById(R.id.app_list);
		appListView.setEmptyView(emptyView);

		appListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case SCROLL_STATE_IDLE:
					isListViewIdle = true;
					break;
				case SCROLL_STATE_TOUCH_SCROLL:
				case SCROLL_STATE_FLING:
					isListViewIdle = false;
					break;
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
		// Callbacks can arrive before the scan finishes; updateListView then returns early because
		// filesList is still empty.
		FileTransferManager.getInstance().setFileTransferListener(this);

		
		startLoadApkInfo();

		mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		builder = new NotificationCompat.Builder(mContext);

		builder.setContentTitle(getString(R.string.notification_title))
				.setContentText(getString(R.string.notification_content))
				.setSmallIcon(R.drawable.icon_transfer);
		loadingProgressBar = (ProgressBar) findViewById(R.id.load_progress_bar);
		// The bar stays visible until onPostExecute hides it, whether or not any files were found.
		startProcessBar();
		// One Runnable is reused for every redraw request posted by updateListView.
		mUpdateListviewTask = new UpdateListviewHandler();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	private void startLoadApkInfo() {
		LoadApkInfoTask mTask = new LoadApkInfoTask();
		mTask.execute();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		LocalAppItemInfo appInfo = (LocalAppItemInfo) parent.getAdapter()
				.getItem(position);

		String percentStr = String.format("Name = %s Path = %s packageName = %s", appInfo.getAppName(), appInfo.getFilePath(), appInfo.getAppPackageName());
		Log.d(TAG,percentStr);
		QToast.makeText(mContext, percentStr,
				Toast.LENGTH_SHORT).show();
		sendFile(appInfo.getFilePath());
	}

	protected void sendFile(String filePath ) {
		// Each send gets a fresh request id from SeqGenerator.
		FileTransferManager.getInstance().sendFile(SeqGenerator.getInstance().genSeq(),filePath,null);
	}

	protected void cancelTransfer() {

	}
	
	public class LoadApkInfoTask extends AsyncTask<Void, Void, List<LocalFileInfo>> {

		@Override
		protected List<LocalFileInfo> doInBackground(Void... params) {
			// The filter drops names starting with a dot and anything that is not a regular file,
			// so directories are neither listed nor searched.
			File[] fileList = sdCardFile.listFiles(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String filename) {
					Log.d(TAG, "scanFile(): " + dir.getPath() + "/" + filename);
					if (filename.toLowerCase().startsWith(".")) {
						return false;
					} else {
						File file = new File(dir, filename);
						return file.isFile();
					}

				}
			});

			List<LocalFileInfo> files = new ArrayList<LocalFileInfo>();

			// listFiles returns null when the storage cannot be read
			if (fileList != null) {
				for (int i = 0; i < fileList.length; i++) {
					LocalFileInfo localFileInfo = new LocalFileInfo(fileList[i]);
					files.add(localFileInfo);
				}
			}

			return files;

		}

		@Override
		protected void onPostExecute(final List<LocalFileInfo> result) {
			super.onPostExecute(result);
			filesList = result;
			appListView.post(new Runnable() {
				@Override
				public void run() {
					stopProcessBar();
					// With no files, only a toast is shown and no adapter is set, so the list's
					// empty view stays visible.
					if (result.size() <= 0) {
						QToast.makeText(mContext, mContext.getString(R.string.no_apks_in_sdcard),
								Toast.LENGTH_SHORT).show();
						return;
					} else {
						adapter = new LocalAppInfoAdapter(mContext,
								filesList,new onItemClickListener() {
							
							@Override
							public void onClick(String filePath,android.view.View itemView) {
								sendFile(filePath);
							};
						});
						appListView.setAdapter(adapter);
						appListView.setOnItemClickListener(ApkFileListActivity.this);
					}
				}
			});
		}
	}
	
	public interface onItemClickListener {
		public void onClick(String filePath,android.view.View itemView);
	}
	UpdateListviewHandler mUpdateListviewTask;

	/**
	 * notifyDataSetChanged makes the adapter redraw its rows from the progress and status now
	 * stored in filesList.
	 */
	public class UpdateListviewHandler implements Runnable {
		@Override
		public void run() {
			QRomLog.d(TAG,"update listview.");
			adapter.notifyDataSetChanged();
		}
	}

	@SuppressWarnings("deprecation")
	private void updateListView(String fileName, int status, int progress) {


		// Updates that arrive during scrolling or without a file name are discarded outright, not
		// queued.
		if (!isListViewIdle || TextUtils.isEmpty(fileName)) {
			QRomLog.d(TAG,"listview is scrolling or fileName is empty.");
			return;
		}

		// Intermediate transfer updates pass at most once a second. For example, with lastTime at
		// 5000 ms, an update at 5600 is dropped and one at 6100 passes and sets lastTime to 6100.
		// Progress 100 and non-transfer statuses skip this check.
		if (status == STATUS_TRANSFERING && progress != 100) {
			long curTime = System.currentTimeMillis();
			if (curTime - lastTime < 1000) {
				QRomLog.d(TAG,"update too much, abort.");
				return;
			}
			lastTime = curTime;
		}

		if (filesList.isEmpty()) {
			QRomLog.e(TAG,"App list is empty, forget it.");
			return;
		}
		// 获取第一个项和最后一项的位置
		int first = appListView.getFirstVisiblePosition();
		int last = appListView.getLastVisiblePosition();

		// The match is case-insensitive against FileUtils.getFileName of each listed file's name,
		// and the first match wins.
		for (int i = 0; i < filesList.size(); i++) {
			File appFile = filesList.get(i).getFile();
			if (fileName.equalsIgnoreCase(FileUtils.getFileName(appFile.getName()))) {
				mGrobalIndex = i;
				break;
			}
		}
		
		QRomLog.d(TAG,String.format("progress = %d, status = %d, mGrobalIndex = %d", progress, status, mGrobalIndex));
		if (mGrobalIndex != -1) {
			filesList.get(mGrobalIndex).setProgress(progress);
			filesList.get(mGrobalIndex).setStatus(status);
			// A transfer update for a row outside the visible range only changes its data; the row
			// shows the new values when it is next drawn.
			if (status == STATUS_TRANSFERING) {
				if (mGrobalIndex < first || mGrobalIndex > last) {
					// 如果要更新的项没有显示，那就直接返回
					return;
				}
			}
			appListView.post(mUpdateListviewTask);
		}

	}

	private int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				this.getResources().getDisplayMetrics());
	}
	
	/**
	 * Static, so the one-second throttle is shared by every instance of this activity.
	 */
	static long lastTime = 0;


	private void startProcessBar() {
		if (!loadingProgressBar.isShown()) {
			loadingProgressBar.setVisibility(View.VISIBLE);
		}
	}

	private void stopProcessBar() {
		if (loadingProgressBar.isShown()) {
			loadingProgressBar.setVisibility(View.INVISIBLE);
		}
	}

	private long lastProgress = -1;

	@Override
	public void onTransferError(long requestId, String filePath, int erroType) {

	}

	

	@Override
	public void onTransferComplete(long requestId, final String filePath) {
		ApkFileListActivity.this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Toast.makeText(mContext, filePath + " transfer Complete ", Toast.LENGTH_SHORT).show();
			}
		});
		// Resets the entry to idle with progress 0; this status is not throttled.
		updateListView(filePath, STATUS_IDLE, 0);
	}

	@Override
	public void onTransferCancel(long requestId, int reason) {
		
	}

	@Override
	public void onTransferProgress(final long requestId, final String filePath,
			final long progress) {
		// A repeated progress value is skipped. lastProgress is a single value for all transfers,
		// not one per file.
		if (progress != lastProgress) {
			updateListView(filePath, STATUS_TRANSFERING, (int) progress);
		}
		
		lastProgress = progress;
	}
}
