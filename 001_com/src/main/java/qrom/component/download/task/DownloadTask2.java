/*
 * Downloads one block of a file over HTTP on its own thread, writing bytes through the owning
 * DownloadTask and advancing the block's position as it goes. start2 resets the per-run state and
 * starts a thread that loops. Each pass, openConnection builds a GET or HEAD request with proxy
 * settings and a Range header, and run interprets the status code, follows redirects and may have
 * the manager split the file once the length is known. Then readAll or readRange streams the body.
 * Exceptions go through handleException, which either retries after a pause or reports an error
 * type to the manager. The flags finished, failed, running and temporarilyCancelled are polled by
 * the read loops and the manager, and quitThread clears running and, unless temporarily cancelled,
 * hands the worker back.
 */
package qrom.component.download.task;

import android.content.Context;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import qrom.component.download.network.ApnInfo;
import qrom.component.download.network.HttpConnector;
import qrom.component.download.util.DownloadLog;
import qrom.component.download.util.FileUtils2;

final class DownloadTask2 implements Runnable {
	private static String userAgent = null;
	/**
	 * Captures start, end and total from a value such as "bytes 0-499/1234"; the total may be "*"
	 * when the server does not know it.
	 */
	private static final Pattern contentRangePattern = Pattern
			.compile("[^\\d]*(\\d+)\\-(\\d+)\\/(\\d+|\\*)");
	/**
	 * The block being fetched: position is the next file offset to write, and an end of -1 means
	 * the total length is not known yet.
	 */
	private DownloadBlock downloadInfo;
	// 1 while a HEAD request is sent to learn the content length
	private byte headRequest = 0;
	/**
	 * Redirects followed in this run; once it reaches 10, a further 3xx is treated as a failure.
	 */
	private int redirectCount = 0;
	/**
	 * Retries after exceptions; handleException gives up at 5, and from 3 on openConnection sends
	 * no Range for a block of unknown length.
	 */
	private int retryCount = 0;
	private DownloadTask manager;

	private boolean finished = false;
	private boolean failed = false;
	private boolean running = false;
	private boolean started = false;
	private boolean temporarilyCancelled = false;

	private Context context;

	public DownloadTask2(Context context, DownloadTask manager,
			DownloadBlock downloadInfo) {
		this.manager = manager;
		this.downloadInfo = downloadInfo;
		this.context = context;
	}

	public final void setDownloadInfo(DownloadBlock downloadInfo) {
		this.downloadInfo = downloadInfo;
	}

	public final boolean isFinished() {
		return this.finished;
	}

	public final boolean isFailed() {
		return this.failed;
	}

	public final boolean isStarted() {
		return this.started;
	}

	/**
	 * Resets the counters and flags so a reused worker starts fresh, and sets running before the
	 * thread exists so isRunning is true at once.
	 */
	public final void start2() {
		this.headRequest = 0;
		this.redirectCount = 0;
		this.retryCount = 0;
		this.finished = false;
		this.failed = false;
		this.temporarilyCancelled = false;
		this.started = true;
		this.running = true;
		new Thread(this).start();
	}

	// true when the server answered with a Content-Range that starts at 0
	private static boolean isRangeSupported(HttpURLConnection connection) {
		String contentRange = connection.getHeaderField("Content-Range");
		if (contentRange != null) {
			Matcher matcher = contentRangePattern.matcher(contentRange);
			// For "bytes 0-499/1234" group 1 is 0 and the result is true; for "bytes 500-999/1234"
			// it is false. If the number does not parse, start stays 0 and the result is true.
			if (matcher.find()) {
				long start = 0L;
				try {
					start = Long.parseLong(matcher.group(1));
				} catch (NumberFormatException e) {
				}
				if (start == 0L) {
					return true;
				}
				return false;
			}
		}
		return false;
	}

	public final void setTemporaryCancel(boolean cancel) {
		if (cancel) {
			DownloadLog.logInfo("kytag", "kytag Temporary Cancel taskid="
							+ this.manager.getTaskInfo().getTaskId()
							+ " downloaderNum="
							+ this.manager.getThreadCount()
							+ " thread id ="
							+ Thread.currentThread().getId());
		}
		this.temporarilyCancelled = cancel;
	}

	private void quitThread() {
		DownloadLog.logInfo(
				"kytag",
				"kytag taskid="
						+ this.manager.getTaskInfo().getTaskId()
						+ " downloaderNum="
						+ this.manager.getThreadCount()
						+ " thread quit id ="
						+ Thread.currentThread().getId()
						+ " mIsFailed="
						+ this.failed
						+ " mIsFinished="
						+ this.finished
						+ "mIsTemporaryCanceled="
						+ this.temporarilyCancelled);
		this.running = false;
		// A temporarily cancelled worker is not reported to the manager as free.
		if (!this.temporarilyCancelled)
			this.manager.notifyThreadRecycle(this, false);
	}

	public final boolean isRunning() {
		return this.running;
	}

	public final void run() {
		// 10 is Android's background thread priority.
		Process.setThreadPriority(10);
		DownloadLog.logInfo("QubeDownloader", "working for: "
				+ this.manager.getTaskInfo().getUrl());
		DownloadLog
				.logInfo(
						"kytag",
						"kytag start taskid="
								+ this.manager.getTaskInfo().getTaskId()
								+ " downloaderNum="
								+ this.manager.getThreadCount()
								+ " thread id ="
								+ Thread.currentThread().getId());
		// Each pass opens a new connection. Redirects, the switch from HEAD to GET and retries all
		// come back here, and the finally block closes the stream and disconnects before the next
		// pass.
		for (;;) {
			HttpURLConnection connection = null;
			InputStream inputStream = null;

			try {
				connection = openConnection();
				// openConnection returns null both when the connector gives no connection and when
				// setup throws; both are reported as error type 0.
				if (connection == null) {
					DownloadLog.logError("QubeDownloader",
							"urlConnection init error");
					this.failed = true;
					this.manager.checkFailed(0, 0);
					DownloadLog
							.logInfo(
									"kytag",
									"kytag quit 1 taskid="
											+ this.manager.getTaskInfo()
													.getTaskId()
											+ " downloaderNum="
											+ this.manager.getThreadCount()
											+ " quit thread id ="
											+ Thread.currentThread().getId());
					quitThread();
					return;
				}
				connection.connect();
				int responseCode = connection.getResponseCode();
				if ((responseCode != 200) && (responseCode != 206)) {
					// 0: request failed, 1: send the request again, 2: quit this thread
					int action = 0;

					String location;
					DownloadLog.logWarn("QubeDownloader", "response code: " + responseCode
							+ ", request method: " + getRequestMethod());
					// Only 300–307 count as redirects; a missing Location leaves action at 0, so
					// the response fails.
					if ((responseCode >= 300) && (responseCode <= 307)) {
						if (this.redirectCount < 10) {
							location = connection.getHeaderField("Location");
							if (location != null) {
								try {
									location = new URL(new URL(this.manager.getUrlKey()), location).toString();
								} catch (MalformedURLException e) {
								}
								DownloadLog.logInfo("QubeDownloader", "old url: "
										+ this.manager.getUrlKey());
								this.manager.setUrlKey(location);
								DownloadLog.logInfo("QubeDownloader",
										"redirect to: " + location);
								this.redirectCount = (1 + this.redirectCount);
								DownloadLog.logInfo("QubeDownloader",
										"redirect times: " + this.redirectCount);
								action = 1;
							}
						}
					} else if (responseCode == 416) {
						// A 416 counts as done only when position is already past end, meaning the
						// whole block was written; otherwise it fails.
						if (downloadInfo.end > 0L && downloadInfo.position > downloadInfo.end) {
							finished = true;
							manager.checkAllFinished();
							action = 2;
						}
					} else if (responseCode == 413 && downloadInfo.end == -1L
							&& headRequest == 0) {
						headRequest = 1;
						action = 1;
					}

					if (action == 0) {
						logResponse(connection);
						this.failed = true;
						// APN type 2 reports error type 5 and other types report 4, each with the
						// HTTP code.
						if (ApnInfo.getApnType() == 2) {
							this.manager.checkFailed(5, responseCode);
						} else {
							this.manager.checkFailed(4, responseCode);
						}
						action = 2;
					}
					if (action == 1) {
						continue;
					}
					if (action == 2) {
						DownloadLog.logInfo(
								"kytag",
								"kytag quit 2 taskid="
										+ this.manager.getTaskInfo().getTaskId()
										+ " downloaderNum="
										+ this.manager.getThreadCount()
										+ " quit thread id ="
										+ Thread.currentThread().getId());
						quitThread();
						return;
					}
				}

				// A 200 answer carries the body from byte zero, whether or not Range was sent (a server
				// may ignore it), so writing restarts there.
				if (responseCode == 200 && downloadInfo.position > 0L) {
					downloadInfo.position = 0L;
				}
				// Length discovery runs only for a block of unknown length. getContentLength gives
				// -1 when the length is unknown or too large for an int, which skips splitting.
				// splitBlocks learns whether ranges work, which needs a resumable task and a
				// Content-Range starting at 0. A HEAD has no body, so the loop then resends as
				// GET.
				if (downloadInfo.end == -1L) {
					int contentLength = connection.getContentLength();
					DownloadLog.logVerbose("QubeDownloader",
							"urlConnection response length: " + contentLength);
					if (contentLength > 0) {
						boolean pass = false;
						if (manager.isResumable())
							pass = isRangeSupported(connection);
						manager.splitBlocks(contentLength, pass);
						if (headRequest == 1) {
							headRequest = 0;
							continue;
						}
					}
				}
				inputStream = connection.getInputStream();
				// A block whose end is still -1 is read to end of stream; otherwise reading stops
				// at end.
				if (this.downloadInfo.end == -1L) {
					readAll(inputStream);
				} else {
					readRange(inputStream);
				}
				// With no stop flag set, the loop reconnects. For example, a 1 MB chunk ends with
				// position still below end, and the next pass asks for the range starting at the
				// new position.
				if ((this.temporarilyCancelled)
						|| (this.manager.isCancelled())
						|| (this.manager.isFailed()) || (this.failed)
						|| (this.finished)) {
					DownloadLog.logInfo(
							"kytag",
							"kytag quit 3 taskid="
									+ this.manager.getTaskInfo().getTaskId()
									+ " downloaderNum="
									+ this.manager.getThreadCount()
									+ " quit thread id ="
									+ Thread.currentThread().getId());
					quitThread();
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Exceptions during a cancel or a manager failure are not retried; failed is set
				// so the quit log shows it.
				if ((this.temporarilyCancelled) || (this.manager.isCancelled())
						|| (this.manager.isFailed())) {
					this.failed = true;
					DownloadLog.logInfo(
							"kytag",
							"kytag quit 4 taskid="
									+ this.manager.getTaskInfo().getTaskId()
									+ " downloaderNum="
									+ this.manager.getThreadCount()
									+ " quit thread id ="
									+ Thread.currentThread().getId());
					quitThread();
					return;
				}

				// Only 2 quits; 1 falls out of the switch and the loop reconnects.
				switch (handleException(e, connection)) {
				case 2:
					this.failed = true;
					DownloadLog.logInfo(
							"kytag",
							"kytag nospace quit 5 taskid="
									+ this.manager.getTaskInfo().getTaskId()
									+ " downloaderNum="
									+ this.manager.getThreadCount()
									+ " quit thread id ="
									+ Thread.currentThread().getId());
					quitThread();
					return;
				}
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (connection != null) {
					connection.disconnect();
				}
			}
		}
	}

	/**
	 * Redirects are turned off so run can count and rewrite them itself. Accept-Encoding
	 * "identity" asks for an uncompressed body, so byte counts match file offsets and Range
	 * values.
	 */
	private HttpURLConnection openConnection() {
		HttpURLConnection connection;
		try {
			HttpConnector connector = new HttpConnector(
					this.manager.getUrlKey());
			ApnInfo.init(this.context);
			connection = connector.openConnection2(
					ApnInfo.getApnProxyHost(), ApnInfo.getApnProxyPort(),
					ApnInfo.getApnProxyFlag());
			if (connection == null) {
				connection = null;
				DownloadLog.logWarn("QubeDownloader",
						"openRequestConnect is failed");
			} else {
				connection.setRequestMethod(getRequestMethod());
				connection.setConnectTimeout(30000);
				connection.setReadTimeout(30000);
				connection.setInstanceFollowRedirects(false);
				connection
						.setRequestProperty(
								"Accept",
								"application/vnd.wap.xhtml+xml,application/xml,text/vnd.wap.wml,text/html,application/xhtml+xml,image/jpeg;q=0.5,image/png;q=0.5,image/gif;q=0.5,image/*;q=0.6,video/*,audio/*,*/*;q=0.6");
				// Built once and cached in a static field shared by all workers; the screen size
				// falls back to 0*0 when no display metrics are available.
				if (userAgent == null) {
					StringBuilder builder = new StringBuilder();
					builder.append("MQQBrowser/4.2");
					builder.append(" (Linux; U; ");
					builder.append(android.os.Build.VERSION.RELEASE
							+ "; zh-cn; ");
					builder.append(android.os.Build.MODEL
							+ " Build/");
					builder.append(android.os.Build.DISPLAY);
					builder.append(";");
					int width = 0;
					int height = 0;
					WindowManager windowManager = (WindowManager) this.context
							.getSystemService("window");
					if (windowManager != null) {
						DisplayMetrics metrics = new DisplayMetrics();
						if (windowManager.getDefaultDisplay() != null) {
							windowManager.getDefaultDisplay().getMetrics(
									metrics);
							width = metrics.widthPixels;
							height = metrics.heightPixels;
						}
					}
					builder.append(width);
					builder.append('*');
					builder.append(height);
					builder.append(')');
					userAgent = builder.toString();
				}
				connection.setRequestProperty("User-Agent",
						userAgent);
				connection.setRequestProperty("Accept-Encoding",
						"identity");
				// Non-resumable tasks send no Range and always fetch from the start.
				if (!this.manager.isResumable()) {
					return connection;
				}

				// After 3 retries, a block of unknown length asks for the whole body without a
				// Range.
				if ((downloadInfo.end == -1L) && (retryCount >= 3)) {
					DownloadLog.logWarn("QubeDownloader",
							"request not set range");
					return connection;
				}
				String range = null;
				if ((downloadInfo.end != -1L)
						&& (downloadInfo.position < downloadInfo.end)) {
					// On APN type 2, at most 1 MB is requested at a time. Position 0 with end
					// 5000000 gives "bytes=0-1048575", and with end 500000 gives "bytes=0-500000".
					// Unknown-length blocks, and positions at or past end, get the open form
					// "bytes=N-".
					if (ApnInfo.getApnType() == 2) {
						// request at most 1 MB at a time
						long chunkEnd = 1048576L + downloadInfo.position;
						long rangeEnd = chunkEnd - 1L;
						if (rangeEnd > downloadInfo.end)
							rangeEnd = downloadInfo.end;
						range = "bytes=" + downloadInfo.position + "-" + rangeEnd;
					} else {
						range = "bytes=" + downloadInfo.position + "-"
								+ downloadInfo.end;
					}
				} else {
					range = "bytes=" + downloadInfo.position + "-";
				}
				connection.setRequestProperty("Range", range);
				DownloadLog.logVerbose("QubeDownloader",
						"request range is: " + range);
				return connection;
			}

		} catch (Exception e) {
			e.printStackTrace();
			connection = null;
		}
		return connection;

	}

	private String getRequestMethod() {
		if (this.headRequest == 1) {
			return "HEAD";
		}
		return "GET";
	}

	// returns 1 to retry the request, 2 to give up
	private int handleException(Exception exception,
			HttpURLConnection connection) {
		// The defaults report error type 4, with code -1 or -2 for socket errors; connect errors
		// and other errors report type 0.
		int result;
		int errorCode = 0;
		int errorType = 4;
		// ConnectException is a SocketException subclass, so it must be tested first. A loopback
		// host reports type 8 and no network reports type 4, and both give up at once.
		if (exception instanceof ConnectException) {
			if (isHostLoopback()) {
				this.failed = true;
				this.manager.checkFailed(8, 0);
				return 2;
			}
			if (!FileUtils2.isNetworkAvailable(this.context)) {
				this.failed = true;
				this.manager.checkFailed(4, 0);
				return 2;
			}
			errorType = 0;
		} else if ((exception instanceof SocketException)) {
			errorCode = -1;
		} else if ((exception instanceof SocketTimeoutException)) {
			errorCode = -2;
		} else {
			// An IO error while under 8 KB of storage is free reports type 2, with no retry.
			if (((exception instanceof IOException))
					&& (FileUtils2.getAvailableStorageBytes() < 8192L)) {
				this.failed = true;
				this.manager.checkFailed(2, 0);
				return 2;
			}
			errorType = 0;
		}
		logResponse(connection);
		// Waits 5 seconds before retrying, then checks cancellation again, since it may have come
		// during the sleep.
		if (this.retryCount >= 5) {
			this.failed = true;
			this.manager.checkFailed(errorType, errorCode);
			result = 2;
		} else {
			try {
				Thread.sleep(5000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if ((this.temporarilyCancelled)
					|| (this.manager.isCancelled())
					|| (this.manager.isFailed())) {
				// Gives up without setting failed or reporting to the manager.
				result = 2;
			} else {
				this.retryCount = (1 + this.retryCount);
				DownloadLog.logVerbose("QubeDownloader", "retry times: "
						+ this.retryCount);
				result = 1;
			}
		}
		return result;
	}

	private void readRange(InputStream inputStream) throws IOException {
		byte[] buffer = new byte[8192];

		while (true) {
			if ((this.temporarilyCancelled)
					|| (this.manager.isCancelled())
					|| (this.manager.isFailed()) || (this.failed) || this.finished){
				return;
			}
			int count = inputStream.read(buffer);
			if (count <= 0) {
				break;
			}

			// Keeps the block inclusive of end: with position 990 and end 999, remaining is 10, so
			// a read of 8192 bytes is cut to 10.
			int remaining = (int) (1L + this.downloadInfo.end - this.downloadInfo.position);
			if (count > remaining) {
				count = remaining;
			}
			if (this.manager.writeToFile(this.downloadInfo.position,
					buffer, count)) {
				this.downloadInfo.position += count;
			}
			// While bytes remain, progress is reported. Once position passes end, finished is set
			// and the manager checks all blocks, and the next loop pass returns on the finished
			// flag.
			if (0L < this.downloadInfo.end + 1L - this.downloadInfo.position) {
				this.manager.onProgress();
				continue;
			}
			this.finished = true;
			this.manager.checkAllFinished();
		}
	}

	/**
	 * Reads until end of stream and turns a failed write into an IOException, so run's handler
	 * retries it or checks storage. The final position becomes both the downloaded and current
	 * byte counts.
	 */
	private void readAll(InputStream inputStream) throws IOException {
		byte[] buffer = new byte[8192];
		for (;;) {
			int count = inputStream.read(buffer);
			if (count <= 0) {
				break;
			}
			if (!this.manager.writeToFile(this.downloadInfo.position, buffer, count)) {
				throw new IOException("writeToFile failed");
			}
			this.downloadInfo.position += count;
		}
		this.manager.getTaskInfo().setDownloadedBytes(
				this.downloadInfo.position);
		this.manager.getTaskInfo().setCurrentBytes(this.downloadInfo.position);
		this.finished = true;
		this.manager.checkAllFinished();
	}

	private boolean isHostLoopback() {
		String hostloopback = "127.0.0.1";
		try {
			String hostAddress = InetAddress.getByName(
					this.manager.getTaskInfo().getHost()).getHostAddress();
			if (hostloopback.equals(hostAddress))
				return true;
		} catch (Exception e) {
			e.printStackTrace();

		}
		return false;

	}

	/**
	 * Diagnostics only: each part catches its own exceptions, so a failed lookup or header dump
	 * never changes the retry flow.
	 */
	private void logResponse(HttpURLConnection httpURLConnection) {
		try {
			String hostName = this.manager.getTaskInfo().getHost();
			String hostAddress = InetAddress.getByName(hostName).getHostAddress();
			DownloadLog.logInfo("QubeDownloader", "host name: " + hostName
					+ ", host ip: " + hostAddress);
		} catch (Exception e) {
		}
		try {
			DownloadLog.logVerbose("QubeDownloader",
					"------ server response start ------");

			for (String key : httpURLConnection.getHeaderFields().keySet()) {
				DownloadLog.logVerbose("QubeDownloader", key + ": "
						+ httpURLConnection.getHeaderField(key));
			}

			DownloadLog.logVerbose("QubeDownloader",
					"------ server response end ------");
		} catch (Exception e) {
		}
	}
}
