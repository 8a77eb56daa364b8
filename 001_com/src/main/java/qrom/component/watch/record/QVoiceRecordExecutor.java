/*
 * Static facade that cannot be instantiated. Each method forwards to the RecordController
 * singleton, so settings made here persist across calls. The setters configure result type,
 * one-result mode, AMR output, listener and looper. Start begins recording, cancel calls the
 * controller's stop, and destroy calls its release.
 */
package qrom.component.watch.record;

import android.content.Context;
import android.os.Looper;

import qrom.component.watch.record.internal.RecordController;

public class QVoiceRecordExecutor {

	private QVoiceRecordExecutor() {

	}

	public static void setResultType(int type) {
		RecordController.getInstance().setResType(type);
	}

	public static void setOneRes(boolean bOnRes) {
		RecordController.getInstance().setOneResult(bOnRes);
	}

	public static void setIsAmrVoice(boolean isAmr) {
		RecordController.getInstance().setAmrVoice(isAmr);
	}

	public static void setListener(RecordResultListener libListener) {
		RecordController.getInstance().setListener(libListener);
	}

	public static void setLooper(Looper libLooper) {
		RecordController.getInstance().setLooper(libLooper);
	}

	public static void start(Context cxt) {
		RecordController.getInstance().start(cxt);
	}

	public static void cancel(Context cxt) {
		RecordController.getInstance().stop(cxt);
	}

	public static void destroy(Context cxt) {
		RecordController.getInstance().release(cxt);
	}
}
