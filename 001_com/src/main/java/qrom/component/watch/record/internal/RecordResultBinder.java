/*
 * Binder stub that receives recording callbacks from the remote service and forwards each one
 * unchanged to the dispatcher. Binder calls arrive on binder threads, so none of these methods
 * touches the listener; the dispatcher reposts them to its Handler's thread. Logging is gated by a
 * debug flag.
 */
package qrom.component.watch.record.internal;

import android.util.Log;

import com.tencent.tws.wear.record.aidl.IRecordResult;

/**
 * 回调Binder
 */
public final class RecordResultBinder extends IRecordResult.Stub {
    /**
     * False by default, so log writes nothing unless this is changed.
     */
    private boolean debug = false;
    private RecordResultDispatcher dispatcher;

    public RecordResultBinder(RecordResultDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onGetError(int errCode) {
        log("onGetError:" + errCode);
        // Codes 30304 and -305 only get an extra verbose log line; they are still forwarded to the
        // dispatcher like any other error.
        if (errCode == 30304) {
            Log.v("IRecordResultBinder", "ignore");
        }
        if (errCode==-305){
        	Log.v("IRecordResultBinder", "录音被占用");
        }
        // The constructor accepts any dispatcher reference, so every callback checks for null and
        // drops the event if none was given.
        if (dispatcher != null) {
            dispatcher.notifyError(errCode);
        }
    }

    @Override
    public final void onVolumeChanged(int volume) {
        log("onVolumeChanged:" + volume);
        if (dispatcher != null) {
            dispatcher.notifyVolumeChanged(volume);
        }
    }

    @Override
    public final void onGetVoiceRecordState(int recordState) {
        log("onGetVoiceRecordState:" + recordState);
        if (dispatcher != null) {
            dispatcher.notifyVoiceRecordState(recordState);
        }
    }

    @Override
    public final void onGetResult(byte[] bytes, String text, boolean isEnd) {
        // The message string is built even when debug is false, and concatenating a byte array
        // prints its identity rather than its contents.
        log("onGetResult, bytes:" + bytes + ", text:" + text + ", isEnd:" + isEnd);
        if (dispatcher != null) {
            dispatcher.notifyResult(bytes, text, isEnd);
        }
    }

    @Override
    public final void onGetDmStatus(int noise) {
        log("onGetDmStatus:" + noise);
        if (dispatcher != null) {
            dispatcher.notifyDmStatus(noise);
        }
    }

    @Override
    public final void onGetRecordData(byte[] data, int blockPos, int dataSize, boolean isEnd) {
        log("data: " + data + ", pos:" + blockPos + ", size:" + dataSize + ", isEnd:" + isEnd);
        if (dispatcher != null) {
            dispatcher.notifyRecordData(data, blockPos, dataSize, isEnd);
        }
    }

    private void log(String msg) {
        if (debug) {
            Log.d("IRecordResultBinder", msg);
        }
    }
}
