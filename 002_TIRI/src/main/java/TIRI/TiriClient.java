/*
 * Entry point for remote speech requests, plus static Android helpers. The three asynchronous
 * methods check their arguments and build a call object bound to this client's appKey. They then
 * hand it the request, start it and return a WupHandle at once, and the outcome later reaches the
 * caller's callback. uploadSilentSync takes the silent upload path but blocks the calling thread
 * on a SyncUploadCall until it finishes or fails. It then copies the response out and returns the
 * server's result code. The static helpers for package lookup, device id, files and assets share
 * no state with the calls.
 */
package TIRI;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.yiya.utils.YiyaMapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import qrom.component.log.QRomLog;
import qrom.component.wup.apiv2.AsyncWupOption;
import qrom.component.wup.apiv2.OutWrapper;
import qrom.component.wup.apiv2.WupException;
import qrom.component.wup.apiv2.WupHandle;
import qrom.component.wup.apiv2.WupOption;

public class TiriClient {

	/**
	 * Passed to every call object this client creates; it is set only in the constructor.
	 */
	private String appKey;

	/**
	 * 判断该app是否安装在机器上
	 */
	public static boolean isAppInstalled(Context context, String packageName) {
		boolean res = false;
		// A null argument, or a name shorter than three characters, returns false without asking
		// the package manager.
		if (context == null || packageName == null || packageName.length() < 3) {
			return res;
		}

		ApplicationInfo appInfo = null;
		try {
			// GET_UNINSTALLED_PACKAGES also matches apps removed with their data kept. Any lookup
			// exception, such as an unknown name, leaves appInfo null and gives false.
			appInfo = context.getPackageManager().getApplicationInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (Exception e) {

		}
		if (appInfo == null) {
			res = false;
		} else {
			res = true;
		}
		return res;
	}

	public static boolean isBlank(String src) {
		return (src == null || src.trim().length() == 0);
	}

	/**
	 * 获取device id
	 */
	public static String getDeviceId(Context context) {

		// Stays null when the context or the telephony service is missing, when getDeviceId throws
		// (the exception is logged as a warning), or when the id is empty.
		String result = null;
		if (context != null) {

			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			if (tm != null) {
				String deviceId = null;
				try {
					deviceId = tm.getDeviceId();
				} catch (Exception e) {
					QRomLog.w("SimUtils", e.getMessage());
				}

				if (!TextUtils.isEmpty(deviceId)) {
					result = deviceId;
				}
			}
		}
		return result;
	}

	/**
	 * same length string replace
	 */
	public static String replaceSameLength(String text, String pattern,
			String newString) {

		// Replaces only when lengths match, so the result keeps the input length, e.g. "a_b.txt"
		// with "_" to "-" gives "a-b.txt". Otherwise the text comes back unchanged.
		if (!TextUtils.isEmpty(text)
				&& pattern.length() == newString.length()) {
			return text.replace(pattern, newString);
		}
		// Null or empty text comes back as given, and in that case pattern and newString are never
		// dereferenced.
		return text;
	}

	public TiriClient(String appKey) {
		super();
		this.appKey = appKey;
	}

	// resolve assetName under the files dir, creating its parent dirs
	public static File prepareFile(Context context, String assetName) {
		File file = null;
		// A null context or an empty name returns null. Only the parent directories are made, not
		// the file itself.
		if (context == null || TextUtils.isEmpty(assetName)) {
			return file;
		}
		file = new File(context.getFilesDir(), assetName);
		File fileDir = file.getParentFile();
		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}

		return file;
	}

	/**
	 * Each stream is closed in its own try block, so a failure while closing in still lets out be
	 * closed. Close errors are printed and swallowed, and null streams are skipped.
	 */
	public static void closeQuietly(InputStream in, OutputStream out) {
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (out != null) {
			try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads into an 8192-byte buffer until read returns -1, writes only the len bytes each read
	 * filled, then flushes. Neither stream is closed here; copyAsset closes them. Any exception
	 * returns false, and bytes already written stay in dest.
	 */
	public static boolean copyStream(InputStream src, OutputStream dest) {
		final int ioBuffSize = 8192;
		byte[] ioBuffer = new byte[ioBuffSize];
		boolean isSuccess = true;
		int len;
		try {
			while ((len = src.read(ioBuffer)) != -1) {
				dest.write(ioBuffer, 0, len);
			}
			dest.flush();
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
		}
		return isSuccess;
	}

	// copy asset assetName to file fileDest
	public static boolean copyAsset(Context context, String assetName,
			File fileDest) {
		boolean isSuccess = false;

		InputStream in = null;
		OutputStream out = null;
		// A null context, an empty name or a null destination returns false before any stream is
		// opened.
		if (context == null || TextUtils.isEmpty(assetName) || fileDest == null) {
			return isSuccess;
		}
		AssetManager assetManager = context.getAssets();
		try {
			in = assetManager.open(assetName);
			// FileOutputStream replaces any existing content of fileDest.
			out = new FileOutputStream(fileDest);

			isSuccess = copyStream(in, out);

		} catch (Exception e) {
			QRomLog.e("YiyaFileUtil", e);
		} finally {
			// Runs on success and on failure, so both streams get closed even when opening or
			// copying throws.
			closeQuietly(in, out);
		}
		return isSuccess;
	}

	/**
	 * Throws a new h when c.b() returns false. Otherwise it returns the result of f.a for flag and
	 * productId, and exceptions from f.a propagate unchanged.
	 */
	public static com.tencent.tencentmap.mapsdk.a.e fetchMapData(String flag, String productId)
			throws Exception {
		if (!com.tencent.tencentmap.mapsdk.a.c.b()) {
			throw new com.tencent.tencentmap.mapsdk.a.h();
		}
		try {
			return com.tencent.tencentmap.mapsdk.a.f.a(true, flag, productId, null, null, false, true);
		} catch (Exception e) {
			throw e;
		}
	}

	public final WupHandle uploadAudio(YiyaReq inStReq,
			AudioUploadCallback uploadYiyaAudioReqCallback,
			AsyncWupOption option) {
		// Arguments are checked in the order callback, option, request. The first null one throws
		// IllegalArgumentException before any call object exists.
		if (null == uploadYiyaAudioReqCallback) {

			throw new IllegalArgumentException(
					"UploadYiyaAudioReqCallback should not be null");
		}

		if (null == option) {
			throw new IllegalArgumentException("option should not be null");
		}

		if (null == inStReq) {
			throw new IllegalArgumentException("inStReq should not be null");
		}

		UploadAudioCall uploadCall = new UploadAudioCall(appKey, option,
				uploadYiyaAudioReqCallback);

		// The request must be set before start so that fillReqUniPacket has something to send.
		uploadCall.setRequest(inStReq);

		uploadCall.start();

		// Returns at once; the outcome arrives later through the callback's onResult.
		return new WupHandle(uploadCall);
    }

	public final WupHandle uploadSilent(YiyaSilentReq inStReq,
			SilentUploadCallback uploadYiyaSilentReqCallback,
			AsyncWupOption option) {
		if (null == uploadYiyaSilentReqCallback) {

			throw new IllegalArgumentException(
					"UploadYiyaSilentReqCallback should not be null");
		}

		if (null == option) {
			throw new IllegalArgumentException("option should not be null");
		}

		if (null == inStReq) {
			throw new IllegalArgumentException(
					"inStSilentReq should not be null");
		}

		// Same steps as uploadAudio, but with the silent request and a SilentUploadCallback.
		UploadSilentCall uploadCall = new UploadSilentCall(appKey, option,
				uploadYiyaSilentReqCallback);

		uploadCall.setRequest(inStReq);

		uploadCall.start();

		return new WupHandle(uploadCall);
	}

	public final int uploadSilentSync(YiyaSilentReq inStSilentReq,
			OutWrapper<YiyaRsp> outStRsp, WupOption option) {
		if (null == option) {
			throw new IllegalArgumentException("option should not be null");
		}

		if (null == inStSilentReq) {
			throw new IllegalArgumentException(
					"inStSilentReq should not be null");
		}

		if (null == outStRsp) {
			throw new IllegalArgumentException("outStRsp should not be null");
		}

		// The blocking WupOption is wrapped in an AsyncWupOption so the asynchronous silent call
		// can be reused here.
		SyncUploadCall uploadCall = new SyncUploadCall(appKey,
				new AsyncWupOption(option, null));

		uploadCall.setRequest(inStSilentReq);

		uploadCall.start();

		try {
			// Blocks this thread until handleFinished or handleError releases the permit.
			uploadCall.awaitCompletion();
		} catch (InterruptedException e) {
			// 等待被中断
			throw new WupException(-17, e.getMessage());
		}

		// An error recorded by handleError is thrown to the caller instead of a result code being
		// returned.
		if (null != uploadCall.getError()) {
			throw uploadCall.getError();
		}

		// On success the response goes into outStRsp and the server's result code is the return
		// value.
		outStRsp.setOut(uploadCall.getResponse());
		return uploadCall.getResultCode();
	}

	public final WupHandle voice2Text(Voice2TxtReq inStReq,
			YiyaMapUtil voice2textCallback, AsyncWupOption option) {
		if (null == voice2textCallback) {

			throw new IllegalArgumentException(
					"voice2textCallback should not be null");
		}

		if (null == option) {
			throw new IllegalArgumentException("option should not be null");
		}

		if (null == inStReq) {
			throw new IllegalArgumentException("inStReq should not be null");
		}

		// The outcome reaches voice2textCallback through onVoice2TextResult.
		Voice2TextCall uploadCall = new Voice2TextCall(appKey, option,
				voice2textCallback);

		uploadCall.setRequest(inStReq);

		uploadCall.start();

		return new WupHandle(uploadCall);
	}
}
