/*
 * Connects a WebView page's JavaScript calls to the phone-side store logic, and sends results back
 * to the page by loading javascript: URLs. The page calls qubeApi with an action name and a JSON
 * params string. Each handler parses the JSON, starts a download, cancel, install, status or
 * detail-page operation, and answers through marketCallback with the page's callbackId, a result
 * code and a JSON payload. All script calls pass through loadCallBackUrl and mUIHandler to
 * handleMessage, and are skipped once onWebViewDestroy clears the WebView. A store observer
 * registered in the constructor pushes deletion events to the page under the latest getStatus
 * callback id.
 */
package com.tencent.tws.phoneside.market.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.tencent.tws.handler.UIHandler;
import com.tencent.tws.phoneside.business.store.StoreBusiness;
import com.tencent.tws.phoneside.business.store.StoreBusinessAbstractObserver;
import com.tencent.tws.phoneside.market.model.MarketOperateRequest;
import com.tencent.tws.phoneside.my.CommonEntity;
import com.tencent.tws.phoneside.my.app.AppEntity;
import com.tencent.tws.phoneside.my.installmanager.InstallEntity;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationProviderManager;
import com.tencent.tws.phoneside.my.watchface.WatchfaceEntity;
import com.tencent.tws.phoneside.store.task.StoreTaskManager;
import com.tencent.tws.qrom.support.v4.util.LongSparseArray;
import com.tencent.tws.qrom.widget.Toast;
import com.tencent.tws.util.FileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qrom.component.download.QRomDownloadData;
import qrom.component.log.QRomLog;

/*
 * <p>功能描述：直接对web进行操作的代理页面类，中转对web的调用</p>
 */

public class OptMsgJsProxy implements Handler.Callback {
	public static final String TAG = "OptMsgJsProxy";

    public static final String SCHEME = "tmsjsbridge";
    public static final String SERVER = "twatchMarket";

    // action 名称
    public static final String ACTION_GET_STATUS = "getStatus";     // 获取状态
    public static final String ACTION_MARKET_OPERATE = "marketOperate";      // 应用商店操作
    public static final String ACTION_GET_LOGIN_INFO = "getLoginAccountInfo";     // 获取登录信息
    public static final String ACTION_DOWNLOAD_PHONE_APP = "downloadPhoneApp";
    public static final String ACTION_OPEN_YYB_DETAIL = "openYYBDetail";
    public static final String ACTION_OPERATE_SCROLL = "operateScroll";
    public static final String ACTION_GET_APP_STATUS = "getAppStatus";

    // 回调名称
    public static final String CALLBACK_DOWNLOADSTATUS = "updateProgress";
    public static final String MARKET_CALLBACK_FUNCTION = "marketCallback";

    // 错误码或者错误信息
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_FAILED = -1;

    // 操作状态
    private static final int STATUS_DOWNLOADING = 1;
    private static final int STATUS_DOWNLOADED = 2;
    private static final int STATUS_INSTALLED = 4;
    private static final int STATUS_NOT_DOWNLOAD = 0;
    private static final int STATUS_INSTALLING = 3;  //安装中
    private static final int STATUS_TO_UPDATE = 5;
    private static final int STATUS_UNKOWN = -99;   // 预期外的错误

    private static final int EWAUTHT_A8 = 1;

	private static final int UI_WHAT_LOAD_URL = 1;

	/**
	 * Carries load-URL messages back to handleMessage on this object, so that loadUrl is not
	 * called directly from the thread that produced the callback.
	 */
	private UIHandler<Handler.Callback> mUIHandler;

	private String mDownLoadUrl = null;

	private WebView mWebView;
    private Context mContext;

    private HandlerThread mOpenYYBHandlerThread;

	/**
	 * Two-level map from the request id returned by StoreBusiness, to the page callback id, to the
	 * package/version entries asked for. It lets a later watch response be matched to the page
	 * request that caused it.
	 */
	private LongSparseArray<LongSparseArray<LinkedList<CallbackParams>>> mWatchContentArray = new LongSparseArray<LongSparseArray<LinkedList<CallbackParams>>>();

    /**
     * Raw params of the last getStatus call whose "source" was 0, replayed by
     * reExecuteGetStatusAction.
     */
    private String mLastGetStatusActionParams = null;

	/**
	 * Callback id of the most recent getStatus call, whatever its source. It is 0 until the first
	 * call. The observer's deletion pushes reuse it, so the page receives them as extra replies to
	 * that request.
	 */
	private long currentGetStatusCallbackId;

    /**
     * Created lazily on the "openTMA" HandlerThread and then reused for every later detail-open
     * request.
     */
    private Handler mOpenYYBHandler = null;

	/**
	 * The observer field is initialised at its declaration, which runs before this body, so it is
	 * non-null when registered here. Each instance must be balanced by onWebViewDestroy to remove
	 * it from the StoreBusiness singleton.
	 */
	public OptMsgJsProxy(Context context, boolean isAppStoreHomePage) {
        mContext = context;
        mUIHandler = new UIHandler<Handler.Callback>(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);

        StoreBusiness.getInstance(mContext).addStoreObserver(observer);
    }

	/**
	 * Must be called before any callback can reach the page. marketCallback and
	 * downloadStatusCallBack do nothing while mWebView is null.
	 */
	public void setup(WebView view) {
        mWebView = view;
	}

    /**
     * Clearing mWebView makes later callbacks skip their script call. Messages already queued are
     * also dropped by the null check in handleMessage.
     */
    public void onWebViewDestroy() {
        mWebView = null;
        StoreBusiness.getInstance(mContext).removeStoreObserver(observer);
    }

    /**
     * Consumes every message. Only UI_WHAT_LOAD_URL is acted on, and only while a WebView is
     * attached.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == UI_WHAT_LOAD_URL && mWebView != null) {
            mWebView.loadUrl((String) msg.obj);
        }
        return true;
    }

	/**
	 * Returns true whenever both action and params are non-empty, including for unknown actions,
	 * because result is set after the dispatch. It returns false only for empty input. Actions
	 * match case-insensitively. The login-info, phone-app-download and scroll actions are
	 * acknowledged without any further work.
	 */
	public boolean qubeApi(String action, String params) {
        boolean result = false;

		if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(params)) {
            QRomLog.d(TAG, "qubeApi() Action =  " + action + ", params = " + params);

			if (ACTION_MARKET_OPERATE.equalsIgnoreCase(action)) {
    			handleMarketOperation(params);
			} else if (ACTION_GET_STATUS.equalsIgnoreCase(action)) {
    			getStatus(params);
    		} else if (ACTION_GET_LOGIN_INFO.equalsIgnoreCase(action)) {
                result = true;
    		} else if (ACTION_DOWNLOAD_PHONE_APP.equalsIgnoreCase(action)) {
                result = true;
    		} else if (ACTION_OPEN_YYB_DETAIL.equalsIgnoreCase(action)) {
                handleOpenYYBDetail(params);
            } else if (ACTION_OPERATE_SCROLL.equalsIgnoreCase(action)) {
                result = true;
            } else if (ACTION_GET_APP_STATUS.equalsIgnoreCase(action)) {
                handleGetPhoneAppStatus(params);
            }
            result = true;
		}
        return result;
    }

    private void handleOpenYYBDetail(String params) {
        try {
			JSONObject paramsJSONObject = new JSONObject(params);
			// optLong yields 0 when the key is absent, so only an explicit -1 reaches the failure
			// reply. getString throws when "pkgName" is missing: for {"callbackId":7} the catch
			// logs the error and the page gets no reply.
			final long callbackId = paramsJSONObject.optLong("callbackId");
            final String pkgNames = paramsJSONObject.getString("pkgName");

            if (callbackId == -1 || TextUtils.isEmpty(pkgNames)) {
                OpenYYBDetailMarketCallback(callbackId, pkgNames, CODE_FAILED);
                return ;
            }

            // getLooper waits until the started thread has its looper, so the handler is normally
            // created on the first request.
            if (mOpenYYBHandlerThread == null) {
                mOpenYYBHandlerThread = new HandlerThread("openTMA");
                mOpenYYBHandlerThread.start();
            }

            if (mOpenYYBHandler == null && mOpenYYBHandlerThread.getLooper() != null) {
                mOpenYYBHandler = new Handler(mOpenYYBHandlerThread.getLooper());
            }

            if (mOpenYYBHandler != null) {
                // The open call runs on the background thread. The success reply is sent
                // afterwards even when mContext is not an Activity and nothing was opened.
                mOpenYYBHandler.post(new Runnable() {
                    public void run() {
                        if (mContext instanceof Activity) {
                            TMAssistantUtil.openTMAssistantBySDK(pkgNames, 100, false, false, (Activity) mContext);
                        } else {
                            QRomLog.e(TAG, "openTMAssistantBySDK mContext is NOT instance of Activity, mContext = " + mContext);
                        }

                        OpenYYBDetailMarketCallback(callbackId, pkgNames, CODE_SUCCESS);
                    }
                });
            }
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }

    /**
     * The top-level code is always CODE_SUCCESS. The outcome travels in "iRet", e.g. a rejected
     * request sends marketCallback(id, 0, {"pkgName":…, "iRet":-1}).
     */
    private void OpenYYBDetailMarketCallback(long callbackId, String pkgNames, int iRet) {
        JSONObject paramsCallback = new JSONObject();

        try {
            paramsCallback.put("pkgName", pkgNames);
            paramsCallback.put("iRet", iRet);
        } catch (JSONException e) {
            e.printStackTrace();
            QRomLog.e(TAG, "JSONException: " + e.toString());
        }
		marketCallback(mWebView, String.valueOf(callbackId), CODE_SUCCESS, paramsCallback.toString());
    }

    /**
     * Unlike the detail-open path, a -1 callbackId or empty "pkgNames" returns with no reply at
     * all. A missing "pkgNames" throws and is only logged.
     */
    private void handleGetPhoneAppStatus(String params) {
        try {
            JSONObject paramsJSONObject = new JSONObject(params);
            long callbackId = paramsJSONObject.optLong("callbackId");
            String tempPkgNames = paramsJSONObject.getString("pkgNames");
            if (callbackId == -1 || TextUtils.isEmpty(tempPkgNames)) {
                return ;
            }

            ArrayList<String> pkgNames = null;
            if (!TextUtils.isEmpty(tempPkgNames)) {
                // Names are separated by '|', so "a|b" becomes the list [a, b].
                String[] tempPkgNamesArray = tempPkgNames.split("\\|");
                pkgNames = new ArrayList<String>(Arrays.asList(tempPkgNamesArray));
            }

            marketCallback(mWebView, String.valueOf(callbackId), CODE_SUCCESS, productGetPhoneStatusParams(pkgNames));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one object per name, in order, with status 1 if OptUtil.isAppExist reports the app on
     * the phone and 0 otherwise. For "a|b" with only a present, the result is
     * [{status:1,pkgName:a},{status:0,pkgName:b}].
     */
    private String productGetPhoneStatusParams(ArrayList<String> pkgNames) {
		JSONArray array = new JSONArray();

		try {
            int size = pkgNames.size();
            for (int i = 0; i < size; ++i) {
    			JSONObject params = new JSONObject();
                String pkgName = pkgNames.get(i);
                boolean isAppInstalled = OptUtil.isAppExist(mContext, pkgName);
                QRomLog.v(TAG, "productGetPhoneStatusParams pkgName = " + pkgName + ", isAppInstalled = " + isAppInstalled);
                params.put("status", isAppInstalled ? 1 : 0);
                params.put("pkgName", pkgName);
                array.put(params);
            }
		} catch (JSONException e) {
			e.printStackTrace();
			QRomLog.e(TAG, "JSONException: " + e.toString());
		}

		return array.toString();
	}

    /**
     * A parse failure is only logged. The request then goes on with whatever readFromJSON had set,
     * and the validation below decides the reply.
     */
    private void handleMarketOperation(String params) {
        MarketOperateRequest info = new MarketOperateRequest();
        try {
            JSONObject object = new JSONObject(params);
            info.readFromJSON(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final long callbackId = info.getCallbackHandleMarketOperationId();
        final int marketType = info.getMarketType();
        int operationType = info.getOperationType();
        final String pkgName = info.getPkgName().trim();
        final String fileUrl = info.getSrcFileUrl();
        final String fileName = FileUtils.getFileName(fileUrl);
        final String sAppWatchFaceName = info.getName();
        final float minDmVer = info.getMinDmVer();
        final float minRomVer = info.getMinRomVer();
        QRomLog.v(TAG, info.toString() + ", fileName = " + fileName);
        // In debuggable builds a toast names the first missing value, checked in the order
        // pkgName, fileUrl, fileName, then callbackId. Every build replies with STATUS_UNKOWN and
        // CODE_FAILED.
        if (callbackId == -1 || TextUtils.isEmpty(pkgName) || TextUtils.isEmpty(fileUrl) || TextUtils.isEmpty(fileName)) {
            if ((mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {

                String toastText = "";

                if (TextUtils.isEmpty(pkgName)) {
                    toastText = "pkngname is NULL";
                } else if (TextUtils.isEmpty(fileUrl)) {
                    toastText = "fileUrl is NULL";
                } else if (TextUtils.isEmpty(fileName)) {
                    toastText = "fileName is NULL";
                } else {
                    toastText = " callbackId = " + callbackId;
                }

                Toast.makeText(mContext, toastText, Toast.LENGTH_LONG).show();
            }

            handleMarketOperationCallback(callbackId, pkgName, STATUS_UNKOWN, CODE_FAILED);
            return ;
        }

        int status = STATUS_NOT_DOWNLOAD;

        // Types 1 and 2 both start a download, and first push updateProgress(pkg, 0, 1) to the
        // page. Type 3 cancels the task found by URL and reports not-downloaded even if no task
        // matched. Type 4 installs the task found by URL. Any other type does nothing and replies
        // status 0 with success. For example, type 2 ends with marketCallback(id, 0, {pkgName,
        // status:1}).
        switch (operationType) {
            case 1:
            case 2:
                StoreTaskManager.getInstance().doDownload(mContext, fileUrl, pkgName, marketType, sAppWatchFaceName, minDmVer, minRomVer);
                status = STATUS_DOWNLOADING;
                downloadStatusCallBack(mWebView, pkgName, 0, STATUS_DOWNLOADING);
                break;
            case 3: // 取消下载
                if (!TextUtils.isEmpty(fileUrl)) {
                    QRomDownloadData downloadTask = StoreBusiness.getInstance(mContext).getTaskDataByUrl(fileUrl);
                    if (downloadTask != null) {
                        StoreBusiness.getInstance(mContext).cancelDownload(downloadTask.getId());
                    }
                }

                status = STATUS_NOT_DOWNLOAD;
                break;
            case 4:
                QRomDownloadData downloadData = QRomDownloadManager.getInstance(mContext).getTaskDataByUrl(fileUrl);
                StoreTaskManager.getInstance().doInstall(mContext, downloadData, true);

                status = STATUS_INSTALLING;
                break;
            default:
                break;
        }

        handleMarketOperationCallback(callbackId, pkgName, status, CODE_SUCCESS);
    }

    /**
     * Replies with {pkgName, status}, and uses inCode as the top-level result code.
     */
    private void handleMarketOperationCallback(long callbackId, String pkgName, int status, int inCode) {
        JSONObject paramsCallback = new JSONObject();

        try {
            paramsCallback.put("pkgName", pkgName);
            paramsCallback.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
            QRomLog.e(TAG, "JSONException: " + e.toString());
        }
        marketCallback(mWebView, String.valueOf(callbackId), inCode, paramsCallback.toString());
    }

    /**
     * Replays the cached params through getStatus. The replay caches them again (source is still
     * 0) and resets currentGetStatusCallbackId to the cached request's id.
     */
    public void reExecuteGetStatusAction() {
        if (!TextUtils.isEmpty(mLastGetStatusActionParams)) {
            getStatus(mLastGetStatusActionParams);
        }
    }

	/**
	 * Reads "source", "callbackId", "marketType" and "pkgNames" in that order. A missing key
	 * throws and stops parsing there, so the later locals keep -1 or null. Because the params are
	 * cached before "callbackId" is read, a request that fails afterwards can still be replayed.
	 */
	private void getStatus(String params) {
        long callbackId = -1;
        int marketType = -1;
        ArrayList<String> pkgNames = null;

        try {
			JSONObject jsonObject = new JSONObject(params);
            int source = jsonObject.getInt("source");
            if (source == 0) { // 缓存起来的getStatus
                mLastGetStatusActionParams = params;
            }
            callbackId = jsonObject.getLong("callbackId");
            currentGetStatusCallbackId = callbackId;
            marketType = jsonObject.getInt("marketType");
            String tempPkgNames = jsonObject.getString("pkgNames");
            if (!TextUtils.isEmpty(tempPkgNames)) {
                String[] tempPkgNamesArray = tempPkgNames.split("\\|");
                pkgNames = new ArrayList<String>(Arrays.asList(tempPkgNamesArray));
            }
		} catch (JSONException e) {
			e.printStackTrace();
		}

        // The null payload is concatenated as the literal text null, so the page sees e.g.
        // marketCallback(5, -1,null). A callbackId that was never parsed is sent as -1.
        if (callbackId == -1 || marketType == -1 || pkgNames == null || pkgNames.size() < 1) {
			marketCallback(mWebView, String.valueOf(callbackId), CODE_FAILED, null);
			return;
		}

		// The success reply always comes from the not-connected builder, which reports only
		// marketType and package names per entry.
		String paramsJsonString = getStatusParamsWhenBtNotConnected(pkgNames, marketType);
		marketCallback(mWebView, String.valueOf(callbackId), CODE_SUCCESS, paramsJsonString);
	}

	/**
	 * 容桥连接情况下，获取手表侧安装情况
	 * @param pkgNames
	 * @param callbackId
	 */
	private void getInfoFromWatchWhenBtConnected(ArrayList<String> pkgNames,
			long callbackId, int marketType) {
		// Keeps only entries containing '-'. "pkg-12" gives package "pkg" and version 12, and
		// extra parts such as "pkg-12-x" are ignored. A non-numeric version throws
		// NumberFormatException, which is not caught here.
		int size = pkgNames.size();
		ArrayList<String> pkgs = new ArrayList<String>();
		LongSparseArray<LinkedList<CallbackParams>> mCallbackParamsIdMap = new LongSparseArray<LinkedList<CallbackParams>>();
		LinkedList<CallbackParams> mCallbackParams = new LinkedList<CallbackParams>();

		for (int i = 0; i < size; i++) {
		    String pkgNameAndVersion = pkgNames.get(i);

		    if (!TextUtils.isEmpty(pkgNameAndVersion) && pkgNameAndVersion.contains("-")) {
                String[] pkgNameAndVersionSplit = pkgNameAndVersion.split("-");
                String pkgName = pkgNameAndVersionSplit[0].trim();
                int versionCode = Integer.valueOf(pkgNameAndVersionSplit[1]);

                pkgs.add(pkgName);

                mCallbackParams.add(new CallbackParams(pkgName, versionCode));
		    }
		}

        // The per-request map holds a single entry, which ties the page's callbackId to the parsed
        // list.
        mCallbackParamsIdMap.put(callbackId, mCallbackParams);

		// marketType 1 asks for the named watchfaces and 2 fetches app info. In both cases the
		// returned request id becomes the key in mWatchContentArray. Any other type sends no
		// request and stores nothing.
		if (marketType == 1) {
            long reqId = StoreBusiness.getInstance(mContext).reqSpecifiedWatchfaces(pkgs, false);
            QRomLog.i(TAG, "reqSpecifiedWatchfaces -- reqId = " + reqId + ", currentGetStatusCallbackId = " + currentGetStatusCallbackId);

            mWatchContentArray.put(reqId, mCallbackParamsIdMap);
        } else if (marketType == 2) {
            long reqId = StoreBusiness.getInstance(mContext).fetchAppInfoByPkgNames(pkgs, 0);
            QRomLog.i(TAG, "fetchAppInfoByPkgNames -- reqId = " + reqId + ", currentGetStatusCallbackId = " + currentGetStatusCallbackId);

            mWatchContentArray.put(reqId, mCallbackParamsIdMap);
        }
	}

	/**
	 * 未连接手表时，按包名列表生成状态参数
	 * @param pkgNames
	 * @return
	 */
	private String getStatusParamsWhenBtNotConnected(ArrayList<String> pkgNames, int marketType) {
		// Entries for which the builder returns null are skipped, so "a-3|-2" with marketType 2
		// gives [{marketType:2,pkgNames:a}]. A JSONException stops the loop and returns the
		// entries built so far.
		JSONArray array = new JSONArray();

		try {
    		int size = pkgNames.size();

    		for (int i = 0; i < size; i++) {
    			JSONObject params = getJsonObjectWhenBtNotConnected(pkgNames, marketType, i);
                if (params != null) {
        			array.put(params);
                }
    		}
		} catch (JSONException e) {
			e.printStackTrace();
			QRomLog.e(TAG, "JSONException: " + e.toString());
		}

		return array.toString();
	}

    /**
     * Without '-', the whole entry is the package name and versionCode stays 0. The parsed version
     * is only logged. "pkgNames" holds one name despite the plural key. An empty name part, as in
     * "-2", returns null.
     */
    private JSONObject getJsonObjectWhenBtNotConnected(ArrayList<String> pkgNames, int marketType, int i)throws JSONException {
		JSONObject params = new JSONObject();
        params.put("marketType", marketType);
        String pkgNameAndVersion = pkgNames.get(i);
        String pkgName = pkgNameAndVersion;
        int versionCode = 0;
        if (!TextUtils.isEmpty(pkgNameAndVersion) && pkgNameAndVersion.contains("-")) {
            String[] pkgNameAndVersionSplit = pkgNameAndVersion.split("-");
            pkgName = pkgNameAndVersionSplit[0];
            versionCode = Integer.valueOf(pkgNameAndVersionSplit[1]);
        }
        QRomLog.v(TAG, "getJsonObjectWhenBtNotConnected pkgName = " + pkgName + ", versionCode = " + versionCode);

		if (TextUtils.isEmpty(pkgName)) {
			return null;
		}

        params.put("pkgNames", pkgName);

		return params;
	}

	/**
	 * Sends updateProgress with the quoted package name, progress and status. For ("pkg", 0, 1)
	 * the URL is javascript:updateProgress("pkg", 0,1).
	 */
	private void downloadStatusCallBack(WebView view, String packageName,
                int in_progress, int in_status) {
        QRomLog.v(TAG, "downloadStatusCallBack() packageName = " + packageName + ", in_progress = " + in_progress+ ", in_status = " + in_status + ", this = " + this);

		if (TextUtils.isEmpty(packageName)) {
            QRomLog.e(TAG, "downloadStatusCallBack packageName is NULL");
			return;
		}

		if (view != null) {
            QRomLog.d(TAG, String.format("packageName: %s, in_progress: %d, in_status: %d", packageName, in_progress, in_status));

            String packageArg = "(" + toJsStringLiteral(packageName);

            String progressArg = in_progress + ",";

            String statusArg = in_status + ")";

			loadCallBackUrl("javascript:"
					+ CALLBACK_DOWNLOADSTATUS + packageArg
					+ ", " + progressArg + statusArg);
		}
	}

	/**
	 * JSON quoting escapes quotes, backslashes and control characters. '%' is replaced so it is
	 * not read as a URL escape when the javascript: URL is loaded. U+2028 and U+2029 are escaped
	 * because older JavaScript treats them as line ends inside string literals.
	 */
	private static String toJsStringLiteral(String value) {
		return JSONObject.quote(value)
				.replace("%", "\\u0025")
				.replace("\u2028", "\\u2028")
				.replace("\u2029", "\\u2029");
	}

    /**
     * callBackId and params are inserted unquoted, so params must be JSON text or null. For ("7",
     * 0, "[]") the URL is javascript:marketCallback(7, 0,[]).
     */
    public void marketCallback(WebView view, String callBackId, int inCode, String params) {
        if (view != null) {
            String callbackArg = "(" + callBackId;

            String codeArg = inCode + ",";

            String paramsArg = params + ")";

            loadCallBackUrl("javascript:"
                    + MARKET_CALLBACK_FUNCTION + callbackArg + ", " + codeArg +  paramsArg);
        }
    }

	/**
	 * Posting through mUIHandler lets callers on the openTMA thread or in observer callbacks send
	 * script calls. Only handleMessage touches the WebView.
	 */
	private void loadCallBackUrl(String in_url) {
        mUIHandler.obtainMessage(UI_WHAT_LOAD_URL, in_url).sendToTarget();
	}

	/**
	 * One package name with the version code parsed from a "name-version" entry.
	 */
	private static class CallbackParams {
		public String pkgName;
		public int versionCode;

		public CallbackParams(String pkgName, int versionCode) {
			this.pkgName = pkgName;
			this.versionCode = versionCode;
		}
	}

	// 回调
	private StoreBusinessAbstractObserver observer = new StoreBusinessAbstractObserver() {
        // Only a non-null name is reported. returnCode is logged but does not change the payload.
        @Override
        public void packageDeleted(String packageName, int returnCode) {
            QRomLog.i(TAG, "packageDeleted packageName = " + packageName + ", returnCode = " + returnCode);
            if (packageName != null) {
                appOrWatchfaceDeletedMarketCallback(1, packageName);
            }
        }

        @Override
        public void onDeleteWatchfacesRsp(long rspMsgId, int errCode, ArrayList<String> pkgNameList) {
            // A null list is ignored. An empty list still sends an empty array "[]".
            if (pkgNameList != null) {
                String[] pkgNameListArray = new String[pkgNameList.size()];
                String[] pkgNameArrayResult = pkgNameList.toArray(pkgNameListArray);

                appOrWatchfaceDeletedMarketCallback(1, pkgNameArrayResult);
            }
        }

        // The varargs form lets a single name and a whole list share one builder.
        // packageDeleted("a", 0) sends marketCallback(id, 0,
        // [{marketType:1,pkgNames:a,status:0,progress:0}]).
        private void appOrWatchfaceDeletedMarketCallback(int marketType, String... pkgNameList) {
            try {
                JSONArray array = new JSONArray();

                int watchsideCnt = pkgNameList.length;
                for (int i = 0; i < watchsideCnt; i++) {
                    String pkgName = pkgNameList[i];
                    JSONObject params = new JSONObject();
                    params.put("marketType", marketType);
                    params.put("pkgNames", pkgName);
                    params.put("status", 0);
                    params.put("progress", 0);
                    array.put(params);
                }

            	String paramsString = array.toString();
            	marketCallback(mWebView, String.valueOf(currentGetStatusCallbackId), CODE_SUCCESS, paramsString);

            } catch (JSONException e) {
                e.printStackTrace();
                QRomLog.e(TAG, "JSONException: " + e.toString());
            }
        }

        @Override
        public void onReplaceWatchfaceRsp(long rspMsgId, int errCode, String pkgName) {
        }

		// Only logs the response id next to the current getStatus id. No reply is sent to the page
		// from here.
		@Override
		public void onGetSpecifiedPkgWatchfacesRsp(long rspMsgId, int reqType, ArrayList<WatchfaceEntity> watchfaceList) {
            QRomLog.i(TAG, "onGetSpecifiedPkgWatchfacesRsp -- rspMsgId = " + rspMsgId + ", currentGetStatusCallbackId = " + currentGetStatusCallbackId);
		}

        @Override
        public void onAppListReceived(long reqId, int withIcon, List<AppEntity> list) {
        }
    };

    /**
     * Takes the watch state from a map of package name to installed version. A missing key means
     * not installed, with version -1. It then joins it with the phone-side install record for the
     * shared decision.
     */
    private int productH5ButtonStatusConnectedWatch(QRomDownloadData downloadData,
    		HashMap<String, Integer> watchInstalledList, String pkgNameFromH5, int versionCodeFromH5) {
        InstallEntity e = InstallationProviderManager.getInstance(mContext).getEntityViaPkgName(pkgNameFromH5);

        QRomLog.i(TAG, "productH5ButtonStatusConnectedWatch downloadStatus = " + (downloadData == null ? -1 : downloadData.getStatus())
                + ", installStatus = " + (e == null ? -1 : e.getState())
                + ", installVersionCode = " + (e != null ? e.getVersionCode() : -1)
                + ", watchInstalledVersion -- "
                + (watchInstalledList.containsKey(pkgNameFromH5) ?  watchInstalledList.get(pkgNameFromH5) : "notContain-" + pkgNameFromH5)
                + ", pkgNameFromH5 = " + pkgNameFromH5 + ", versionCodeFromH5 = " + versionCodeFromH5);

        boolean watchInstalled = watchInstalledList.containsKey(pkgNameFromH5);
        int versionCodeFromWatch = -1;

        if (watchInstalled) {
        	versionCodeFromWatch = watchInstalledList.get(pkgNameFromH5);
        }

        return productFinalH5ButtonStatus(downloadData, e, pkgNameFromH5,
        		versionCodeFromH5, watchInstalled, versionCodeFromWatch);
    }

    /**
     * Same as the connected variant, but the watch state comes from one entity. null means not
     * installed, with version -1.
     */
    private int productH5ButtonStatusForNotConnectedWatch(QRomDownloadData downloadData,
	        CommonEntity watchInstalledEntity, String pkgNameFromH5, int versionCodeFromH5) {
        InstallEntity e = InstallationProviderManager.getInstance(mContext).getEntityViaPkgName(pkgNameFromH5);

        QRomLog.i(TAG, "productH5ButtonStatusForNotConnectedWatch downloadStatus = " + (downloadData == null ? -1 : downloadData.getStatus())
                + ", installStatus = " + (e == null ? -1 : e.getState())
                + ", installVersionCode = " + (e != null ? e.getVersionCode() : -1)
                + ", watchInstalledVersion -- "
                + (watchInstalledEntity != null ?  watchInstalledEntity.getVersionCode() : "notContain-" + pkgNameFromH5)
                + ", pkgNameFromH5 = " + pkgNameFromH5 + ", versionCodeFromH5 = " + versionCodeFromH5);

        boolean watchInstalled = watchInstalledEntity != null;
        int versionCodeFromWatch = -1;

        if (watchInstalled) {
        	versionCodeFromWatch = watchInstalledEntity.getVersionCode();
        }

        return productFinalH5ButtonStatus(downloadData, e, pkgNameFromH5,
        		versionCodeFromH5, watchInstalled, versionCodeFromWatch);
    }

    /**
     * Branches are tested in order and the first match wins. An active download (created, started
     * or in progress) comes first, then install state 1, then a watch version at least the page's.
     * For watch v3, page v5, no record and no task, the result is STATUS_TO_UPDATE (5). For watch
     * v5 and page v5 it is STATUS_INSTALLED (4).
     */
    private int productFinalH5ButtonStatus(QRomDownloadData downloadData, InstallEntity e, String pkgNameFromH5,
    		int versionCodeFromH5, boolean watchInstalled, int versionCodeFromWatch) {
    	boolean watchNotInstalled = !watchInstalled;

    	// True only when a task exists and is in none of the three active states. A missing task
    	// counts as neither downloading nor not-downloading.
    	boolean isNotDownloading = downloadData != null &&
                downloadData.getStatus() != QRomDownloadData.TASK_STATUS_CREATED && downloadData.getStatus() != QRomDownloadData.TASK_STATUS_STARTED && downloadData.getStatus() != QRomDownloadData.TASK_STATUS_PROGRESS;

        int status = STATUS_NOT_DOWNLOAD;

        if (e != null) {
	        QRomLog.i(TAG, "productFinalH5ButtonStatus--- e.status = " + e.getState() + ", e.version = " + e.getVersionCode()
	            + ", versionH5 = " + versionCodeFromH5 + ", name = " + e.getAppWatchFaceName());
        }

        if (downloadData != null && (downloadData.getStatus() == QRomDownloadData.TASK_STATUS_CREATED
                || downloadData.getStatus() == QRomDownloadData.TASK_STATUS_STARTED || downloadData.getStatus() == QRomDownloadData.TASK_STATUS_PROGRESS)) { // (APP插件中)下载中
            status = STATUS_DOWNLOADING;
        } else if ((e != null && e.getState() == 1)) { // (APP插件中)安装中
            status = STATUS_INSTALLING;
        } else if (watchInstalled && (versionCodeFromH5 <= versionCodeFromWatch)) { // 手表侧已安装 && 网页下发的版本不比手表侧安装的新
            status = STATUS_INSTALLED;
        } else if ((watchInstalled && versionCodeFromH5 > versionCodeFromWatch) &&
        		(e == null || (e != null && e.getVersionCode() < versionCodeFromH5)) && (downloadData == null || isNotDownloading)) {
            status = STATUS_TO_UPDATE;
        } else if ((watchNotInstalled && e != null && e.getState() != 1)
        		|| (watchInstalled && versionCodeFromH5 > versionCodeFromWatch && e != null && versionCodeFromH5 == e.getVersionCode() &&
        				(e.getState() != 1))) { // || 手机侧版本被刷新
            status = STATUS_DOWNLOADED;
        } else if (watchNotInstalled && (e == null && downloadData == null || isNotDownloading)) {
            status = STATUS_NOT_DOWNLOAD;
        }

        return status;
    }
}
