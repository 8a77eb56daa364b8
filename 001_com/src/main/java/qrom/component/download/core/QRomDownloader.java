/*
 * Downloads one byte section of a download task over HTTP on a background thread of its own.
 * start() resets the per-run state and spawns a thread that runs run(), which loops once per
 * connection. initConnection builds each request, with a Range header taken from the section's
 * current and end positions. Status codes other than 200 and 206 go through handleResponseCode,
 * and the body is copied into the task by one of two loops, chosen by whether the section end is
 * known. Exceptions go to handleException, which either retries after a pause or fails the task,
 * and every quit path goes through notifyThreadQuit.
 */
package qrom.component.download.core;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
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
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import qrom.component.download.QRomDownloadData;

import qrom.component.download.http.BaseApnInfo;
import qrom.component.download.http.QubeHttpUrlConnectionForDownload;
import qrom.component.download.utils.BaseHelper;
import qrom.component.download.utils.QLog;

/**
 * Works on the section object it was given and advances mSection.mCurrentPos in place as bytes are
 * written, so a later start() requests the range from where the previous run stopped.
 */
class QRomDownloader implements Runnable {

    private static final String TAG = "QubeDownloader";
    private static final String ACCEPT = "application/vnd.wap.xhtml+xml,application/xml,text/vnd.wap.wml,text/html,application/xhtml+xml,image/jpeg;q=0.5,image/png;q=0.5,image/gif;q=0.5,image/*;q=0.6,video/*,audio/*,*/*;q=0.6";
    /**
     * Static and built on first use by getUserAgent, so every instance shares the string and the
     * screen size captured at that moment.
     */
    private static String USER_AGENT = null;

    /**
     * The request method for the next connection. HEAD is used only after a 413 on a section with
     * unknown end, and run() switches back to GET once a positive Content-Length has been
     * reported.
     */
    private static final byte METHOD_GET = 0;
    private static final byte METHOD_HEAD = 1;

    private static final int BUFFER_SIZE = 8 * 1024;
    private static final int CONNECT_TIMEOUT = 30000;
    private static final int READ_TIMEOUT = 30000;

    /**
     * Results of handleResponseCode and handleException: RET_CONTINUE makes run() open another
     * connection, and RET_RETURN makes it quit.
     */
    private static final int RET_CONTINUE = 1;
    private static final int RET_RETURN = 2;

    // Content-Range: bytes 499-499/11481506
    private static final Pattern CONTENT_RANGE_PATTERN = Pattern.compile("[^\\d]*(\\d+)\\-(\\d+)\\/(\\d+|\\*)");

    private byte mRequestMethod;
    /**
     * Both counters are reset by start(). mRetryTimes also makes initConnection drop the Range
     * header once it reaches 3 on a section with unknown end.
     */
    private int mRedirectTimes;
    private int mRetryTimes;

    private QRomDownloadTask mTask;
    private QRomDownloadSection mSection;

    private static final int MAX_REDIRECT_TIMES = 10;
    private static final int MAX_RETRY_TIMES = 5;

    private boolean mIsFinished;
    private boolean mIsFailed;
    private boolean mIsRuning;
    /**
     * Set by the first start() and never cleared in this class.
     */
    private boolean mStartedOnce;

    /**
     * On the WAP APN, each Range asks for at most this many bytes. For example, current 0 and end
     * 3000000 gives "bytes=0-1048575", and the remainder is fetched by later passes of run().
     */
    private static final int WAP_REQUEST_SIZE = 1 * 1024 * 1024;//单段请求的最大区间，1M
    private boolean mIsTemporaryCanceled;
    private Context mContext;


    public QRomDownloader(Context ctx, QRomDownloadTask task, QRomDownloadSection section) {
        super();
        mRequestMethod = METHOD_GET;
        mTask = task;
        mSection = section;
        mIsFinished = false;
        mIsFailed = false;
        mIsRuning = false;
        mStartedOnce = false;
        mIsTemporaryCanceled = false;
        mContext = ctx;
    }

    public void setSection(QRomDownloadSection mSection) {
        this.mSection = mSection;
    }

    public boolean isFinished() {
        return mIsFinished;
    }

    public boolean isFailed() {
        return mIsFailed;
    }

    public boolean isStartedOnce() {
        return mStartedOnce;
    }

    /**
     * Resets the method, the counters and the flags so the same downloader can run again, then
     * starts a new thread. The section position is kept, so the range resumes at mCurrentPos.
     */
    public void start() {
        mRequestMethod = METHOD_GET;
        mRedirectTimes = 0;
        mRetryTimes = 0;
        mIsFinished = false;
        mIsFailed = false;
        mIsTemporaryCanceled = false;
        mStartedOnce = true;
        mIsRuning = true;
        new Thread(this).start();
    }

    /**
     * Reports range support only when Content-Range exists, matches the pattern and its first
     * number is 0. "bytes 0-99/100" gives true and "bytes 499-499/..." gives false. If group 1
     * cannot be parsed, the start stays 0 and the result is true.
     */
    private boolean isSupportResume(HttpURLConnection urlConn) {
        boolean result = true;

        String contentRangeStr = urlConn.getHeaderField("Content-Range");
        if (contentRangeStr == null) {
          return false;
        }
        
        Matcher m = CONTENT_RANGE_PATTERN.matcher(contentRangeStr);
        if (m.find()) {
          long longStartRange = 0;
          
          try {
              longStartRange = Long.parseLong(m.group(1));
          } catch (NumberFormatException e) {
          }
                   
          if (longStartRange != 0)
            result = false;
        } else {
           return false; 
        }
        return result;
    }
    
    private void KLog(String tag, String message) {
        QLog.d(tag, message);
    }

    /**
     * The copy loops and run() poll this flag, so it takes effect only after the current read
     * returns. A thread that quits while it is set skips notifyThreadRecycle in notifyThreadQuit.
     */
    public void reqTemporaryCancel(boolean flag) {
        if(flag) KLog("kytag", "kytag Temporary Cancel taskid=" + mTask.getDownloadData().getId() + " downloaderNum=" + mTask.getDownloaderNum() + " thread id =" + Thread.currentThread().getId());
        mIsTemporaryCanceled = flag;
    }

    public boolean isTemporaryCanceled() {
        return mIsTemporaryCanceled;
    }

    /**
     * Called by run() right before it returns or breaks out of its loop. It clears the running
     * flag and hands this downloader back to the task unless the stop was a temporary cancel.
     */
    public void notifyThreadQuit() {
        KLog("kytag","kytag taskid=" + mTask.getDownloadData().getId() + " downloaderNum=" + mTask.getDownloaderNum() + " thread quit id =" +  Thread.currentThread().getId() + " mIsFailed=" + mIsFailed + " mIsFinished=" + mIsFinished+ "mIsTemporaryCanceled=" + mIsTemporaryCanceled);
        mIsRuning = false;
        if (!mIsTemporaryCanceled) {
            mTask.notifyThreadRecycle(QRomDownloader.this, false);
        }
    }

    public boolean isThreadRunning() {
        return mIsRuning;
    }

    /**
     * Each loop pass is one connection attempt. The continue paths (redirect, switch between HEAD
     * and GET, retry) reconnect with updated state, and the finally block closes the stream and
     * disconnects on every pass.
     */
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        QLog.d(TAG, "working for: " + mTask.getDownloadData().getUrl() );
        KLog("kytag","kytag start taskid=" + mTask.getDownloadData().getId() + " downloaderNum=" + mTask.getDownloaderNum() + " thread id =" +  Thread.currentThread().getId());
        while (true) {
            HttpURLConnection urlConn = null;
            InputStream inputStream = null;

            try {
                urlConn = initConnection();
                if (urlConn == null) {
                    QLog.e(TAG, "urlConnection init error");
                    mIsFailed = true;
                    mTask.checkFailed( QRomDownloadData.ERROR_CODE_UNKNOWN, 0);
                    KLog("kytag","kytag quit 1 taskid=" + mTask.getDownloadData().getId() + " downloaderNum=" + mTask.getDownloaderNum() + " quit thread id =" +  Thread.currentThread().getId());
                    notifyThreadQuit();
                    return;
                }
                urlConn.connect();
                int rspCode = urlConn.getResponseCode();
                // Only 200 and 206 go on to read a body. Any other code is turned by
                // handleResponseCode into another attempt or a quit.
                if (rspCode != HttpURLConnection.HTTP_OK && rspCode != HttpURLConnection.HTTP_PARTIAL) {
                    QLog.w(TAG, "response code: " + rspCode
                            + ", request method: " + getMethodName());
                    int ret = handleResponseCode(rspCode, urlConn);
                    if (ret == RET_CONTINUE) {
                        continue;
                    } else if (ret == RET_RETURN) {
                        KLog("kytag","kytag quit 2 taskid=" + mTask.getDownloadData().getId() + " downloaderNum=" + mTask.getDownloaderNum() + " quit thread id =" +  Thread.currentThread().getId());
                        notifyThreadQuit();
                        return;
                    }
                }
                // A 200 answer carries the body from byte zero, whether or not Range was sent (a server
                // may ignore it), so writing restarts there.
                if (rspCode == HttpURLConnection.HTTP_OK && mSection.mCurrentPos > 0) {
                    mSection.mCurrentPos = 0;
                }
                // When the section end is unknown, a positive Content-Length is handed to the
                // task, together with whether ranges seem honored (always false for single-thread
                // tasks). A length of 0 or -1 skips this and the body is read to end of stream.
                if (mSection.mEndPos == -1) {
                    int length = urlConn.getContentLength();
                    QLog.i(TAG, "urlConnection response length: " + length);
                    if (length > 0) {
                    	boolean bsupport = mTask.isMultiThread() ? isSupportResume(urlConn) : false;
                        mTask.onDetectRequestFinished(length,bsupport);
                        // A HEAD answer has no body, so after reporting the length the loop
                        // reconnects with GET.
                        if (mRequestMethod == METHOD_HEAD) {
                            mRequestMethod = METHOD_GET;
                            continue;
                        }
                    }
                }

                inputStream = urlConn.getInputStream();
                // mEndPos is read again here rather than reusing the earlier test, so the copy
                // loop matches the section's value after the task call above.
                if (mSection.mEndPos == -1) {
                    downloadNoContentLength(inputStream);
                } else {
                    downloadHasContentLength(inputStream);
                }
                // A body that ended with no flag set, such as a WAP-capped range or a stream
                // closed early, falls through to another pass that resumes at mCurrentPos.
                if (mIsTemporaryCanceled || mTask.isCancelled() || mTask.isFailed() || mIsFailed || mIsFinished) {
                	KLog("kytag","kytag quit 3 taskid=" + mTask.getDownloadData().getId() + " downloaderNum=" + mTask.getDownloaderNum() + " quit thread id =" +  Thread.currentThread().getId());
                	notifyThreadQuit();
                	break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // While the task or this downloader is being stopped, an exception is taken as
                // part of that stop, and the thread quits without retrying.
                if (mIsTemporaryCanceled || mTask.isCancelled() || mTask.isFailed()) {
                    mIsFailed = true;
                    KLog("kytag","kytag quit 4 taskid=" + mTask.getDownloadData().getId() + " downloaderNum=" + mTask.getDownloaderNum() + " quit thread id =" +  Thread.currentThread().getId());
                    notifyThreadQuit();
                    break;
                }
                int ret = handleException(e, urlConn);
                if (ret == RET_CONTINUE) {
                    continue;
                } else if (ret == RET_RETURN) {
                    // 空间不足
                    mIsFailed = true;
                    KLog("kytag","kytag nospace quit 5 taskid=" + mTask.getDownloadData().getId() + " downloaderNum=" + mTask.getDownloaderNum() + " quit thread id =" +  Thread.currentThread().getId());
                    notifyThreadQuit();
                    break;
                }
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (urlConn != null) {
                    urlConn.disconnect();
                }
            }
        }
    }

    private String getUserAgent() {
        // The result looks like "... Build/<display>;720*1280)" for a 720 by 1280 screen. It ends
        // in "0*0)" when the window service or the default display is unavailable.
        if (USER_AGENT == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("MQQBrowser/").append("4.2");
            sb.append(" (Linux; U; ").append(Build.VERSION.RELEASE);

            sb.append("; zh-cn; ");

            sb.append(Build.MODEL).append(" Build/").append(Build.DISPLAY).append(";");
            int w = 0, h = 0;
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                DisplayMetrics dm = new DisplayMetrics();
                Display disp = wm.getDefaultDisplay();
                if (disp != null) {
                    wm.getDefaultDisplay().getMetrics(dm);
                    w = dm.widthPixels;
                    h = dm.heightPixels;
                }
            }
            sb.append(w).append('*').append(h).append(')');
            USER_AGENT = sb.toString();
        }

        return USER_AGENT;
    }

    /**
     * Returns null on any setup failure, which run() treats as a final failure with
     * ERROR_CODE_UNKNOWN. Redirects are not followed automatically, so handleResponseCode can
     * count them and store the new URL in the task. Identity encoding keeps body bytes equal to
     * file offsets.
     */
    public HttpURLConnection initConnection() {
        HttpURLConnection urlConn = null;
        try {
        	QubeHttpUrlConnectionForDownload urlConnect = new QubeHttpUrlConnectionForDownload(mTask.getUrl());

            urlConn = urlConnect.openRequestConnect(mContext);
            if (urlConn == null) {
                QLog.w(TAG, "openRequestConnect is failed");
                return null;
            }
            urlConn.setRequestMethod(getMethodName());
            urlConn.setConnectTimeout(CONNECT_TIMEOUT);
            urlConn.setReadTimeout(READ_TIMEOUT);
            urlConn.setInstanceFollowRedirects(false);
            urlConn.setRequestProperty("Accept", ACCEPT);
            urlConn.setRequestProperty("User-Agent", getUserAgent());
            urlConn.setRequestProperty("Accept-Encoding", "identity");
            // Only multi-thread tasks send Range. For a section with unknown end, the header is
            // dropped after three retries so the server can answer with a plain full response.
            if (mTask.isMultiThread()) {
                if (mSection.mEndPos == -1 && mRetryTimes >= 3) {
                    QLog.w(TAG, "request not set range");
                    return urlConn;
                }
                String rangeStr = null;

                // With a known end and bytes still left, the range is closed: current 500 and end
                // 999 gives "bytes=500-999" (capped on WAP). In all other cases it is open, as
                // "bytes=500-", which includes current past end, and a 416 then marks the section
                // done.
                if(mSection.mEndPos!=-1 && mSection.mCurrentPos< mSection.mEndPos) {
                    if(BaseApnInfo.getApnType() == 2) {//network is wap
                        long biggerRangeEndPos = mSection.mCurrentPos + WAP_REQUEST_SIZE - 1;
                        if(biggerRangeEndPos > mSection.mEndPos) {
                            biggerRangeEndPos = mSection.mEndPos;
                        }
                        rangeStr = "bytes=" + mSection.mCurrentPos + "-" + biggerRangeEndPos;
                    } else {
                        rangeStr = "bytes=" + mSection.mCurrentPos + "-" + mSection.mEndPos;
                    }
                } else {
                    rangeStr = "bytes=" + mSection.mCurrentPos + "-";
                }
                urlConn.setRequestProperty("Range", rangeStr);
                QLog.i(TAG, "request range is: " + rangeStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
            urlConn = null;
        }
        return urlConn;
    }

    private String getMethodName() {
        return mRequestMethod == METHOD_HEAD ? "HEAD" : "GET";
    }

    /**
     * Handles 300 to 307 that carry Location by resolving it against the current URL (keeping the
     * raw value if resolution throws), storing it in the task and retrying, up to ten times. A 413
     * on GET with unknown end retries as HEAD. A 416 with mCurrentPos past a positive mEndPos
     * finishes the section. Every other case, including a redirect with no Location or past the
     * limit, logs the headers and fails, using the WAP error when the APN type is 2.
     */
    private int handleResponseCode(int rspCode, HttpURLConnection urlConn) {
        if (rspCode >= HttpURLConnection.HTTP_MULT_CHOICE
                && rspCode <= 307) {
            if (mRedirectTimes < MAX_REDIRECT_TIMES) {
                String locationStr = urlConn.getHeaderField("Location");
                if (locationStr != null) {
                    try {
                        locationStr = new URL(new URL(String.valueOf(mTask.getUrl())), locationStr).toString();
                    } catch (MalformedURLException e) {
                    }
                    QLog.d(TAG, "old url: " + mTask.getUrl());
                    mTask.setUrl(locationStr);
                    QLog.d(TAG, "redirect to: " + locationStr);
                    mRedirectTimes++;
                    QLog.d(TAG, "redirect times: " + mRedirectTimes);
                    return RET_CONTINUE;
                }
            }
        } else if (rspCode == HttpURLConnection.HTTP_ENTITY_TOO_LARGE) {
            if (mSection.mEndPos == -1) {
                if (mRequestMethod == METHOD_GET) {
                    mRequestMethod = METHOD_HEAD;
                    return RET_CONTINUE;
                }
            }
        }else if(rspCode == 416) {
            if(mSection.mEndPos > 0 && mSection.mCurrentPos > mSection.mEndPos) {
                mIsFinished = true;
                mTask.checkFinished();
                return RET_RETURN;
            }
        }

        printLog(urlConn);
        mIsFailed = true;
        if(BaseApnInfo.getApnType() == 2) {
            mTask.checkFailed( QRomDownloadData.ERROR_CODE_WAP, rspCode);
        } else {
            mTask.checkFailed( QRomDownloadData.ERROR_CODE_NETWORK, rspCode);
        }
        return RET_RETURN;
    }

    private int handleException(Exception e, HttpURLConnection urlConn) {
        int errCode = 0;
        int rspCode = 0;
        boolean needRetry = true;
        if (e instanceof ConnectException) {
            needRetry = true;
            if (is127Exception()) {
                needRetry = false;
                mIsFailed = true;
                mTask.checkFailed(QRomDownloadData.ERROR_CODE_127, rspCode);
                return RET_RETURN;
            }
            if(!BaseHelper.isNetWorkConnected(mContext)) {
                needRetry = false;
                mIsFailed = true;
                mTask.checkFailed(QRomDownloadData.ERROR_CODE_NETWORK, rspCode);
                return RET_RETURN;
            }
        } else if (e instanceof SocketException) {
            needRetry = true;
            errCode = QRomDownloadData.ERROR_CODE_NETWORK;
            rspCode = QRomDownloadData.RESPONSE_CODE_SOCKET_ERROR;
        } else if (e instanceof SocketTimeoutException) {
            needRetry = true;
            errCode = QRomDownloadData.ERROR_CODE_NETWORK;
            rspCode = QRomDownloadData.RESPONSE_CODE_SOCKET_TIMEOUT;
        } else if (e instanceof IOException && BaseHelper.getSdcardFreeSpace() < BUFFER_SIZE) {
            needRetry = false;
            mIsFailed = true;
            mTask.checkFailed(QRomDownloadData.ERROR_CODE_SDCARD_NO_SPACE, rspCode);
            return RET_RETURN;
        }

        printLog(urlConn);
        // Allows five retries, each after a 5 second pause. The sixth failure reports the codes of
        // this exception to the task.
        if (needRetry) {
            if (mRetryTimes >= MAX_RETRY_TIMES) {
                needRetry = false;
                mIsFailed = true;
                mTask.checkFailed(errCode, rspCode);
            } else {
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            	// Checked after the pause so a task stopped during the wait opens no new
            	// connection. RET_RETURN here makes run() mark this downloader failed and quit.
            	if((mIsTemporaryCanceled || mTask.isCancelled() || mTask.isFailed())) {
            		needRetry = false;
            	} else {
            		mRetryTimes++;
                    QLog.i(TAG, "retry times: " + mRetryTimes);
            	}
            }
        }
        return needRetry ? RET_CONTINUE : RET_RETURN;
    }

    /**
     * Copies up to the section's inclusive end until the stream ends or a stop flag is set. The
     * position advances only when writeDataFromNet returns true.
     */
    private void downloadHasContentLength(InputStream inputStream) throws Exception {
        int len;
        int remainLen;
        byte buf[] = new byte[BUFFER_SIZE];
        while ( !mIsTemporaryCanceled && !mTask.isCancelled() && !mTask.isFailed() && !mIsFailed && !mIsFinished) {
        	len = inputStream.read(buf);
        	if(len<=0){
        		break;
        	}
            // Trims the last read to the end of the section. With end 999, current 995 and 8192
            // bytes read, remainLen is 5, so 5 bytes are written.
            remainLen = (int) (mSection.mEndPos + 1 - mSection.mCurrentPos);
            if (len > remainLen) {
                len = remainLen;
            }
            if (mTask.writeDataFromNet(mSection.mCurrentPos, buf, len)) {
                mSection.mCurrentPos += len;
            }
            // Reaching the end marks the section finished and asks the task to check completion;
            // otherwise only progress is updated.
            if (mSection.mEndPos + 1 - mSection.mCurrentPos <= 0) {
                mIsFinished = true;
                mTask.checkFinished();
            }else {
            	mTask.updateProgress();
			}
        }
    }

    /**
     * Used while the total is unknown: copies until end of stream, advancing the position whatever
     * writeDataFromNet returns.
     */
    private void downloadNoContentLength(InputStream inputStream) throws Exception {
        int len;
        byte buf[] = new byte[BUFFER_SIZE];
        while ( !mIsTemporaryCanceled && !mTask.isCancelled() && !mTask.isFailed() && !mIsFailed
                && (len = inputStream.read(buf)) > 0 ) {
            mTask.writeDataFromNet(mSection.mCurrentPos, buf, len);
            mSection.mCurrentPos += len;
        }
        // If a stop flag ended the loop, the sizes are left as they were and the section is not
        // marked finished.
        if (mIsTemporaryCanceled || mTask.isCancelled() || mTask.isFailed() || mIsFailed) {
            return;
        }
        // A completed stream defines the file size, so the final position is recorded as both the
        // downloaded size and the total size.
        mTask.getDownloadData().setDownloadedSize(mSection.mCurrentPos);
        mTask.getDownloadData().setTotalSize(mSection.mCurrentPos);
        mIsFinished = true;
        mTask.checkFinished();
    }

    /**
     * Resolves the task's host name and returns true only when it maps to 127.0.0.1. Any lookup
     * error yields false, so the ConnectException is then handled normally.
     */
    private boolean is127Exception() {
        boolean is = false;
        try {
            String hostName = mTask.getDownloadData().getHostName();
            String hostIp = InetAddress.getByName(hostName).getHostAddress();
            if ("127.0.0.1".equals(hostIp)) {
                is = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * Logs the host, its resolved address and every response header. Every exception is swallowed,
     * so logging cannot change how a failure is handled.
     */
    private void printLog(HttpURLConnection urlConn) {
        try {
            String hostName = mTask.getDownloadData().getHostName();
            String hostIp = InetAddress.getByName(hostName).getHostAddress();
            QLog.d(TAG, "host name: " + hostName + ", host ip: " + hostIp);
        } catch (Exception e) {
        }

        try {
            QLog.i(TAG, "------ server response start ------");
            Set<?> keys = urlConn.getHeaderFields().keySet();
            Iterator<?> itor = keys.iterator();
            while (itor.hasNext()) {
                String key = (String) itor.next();
                String value = urlConn.getHeaderField(key);
                QLog.i(TAG, key + ": " + value);
            }
            QLog.i(TAG, "------ server response end ------");
        } catch (Exception e) {
        }
    }

}
