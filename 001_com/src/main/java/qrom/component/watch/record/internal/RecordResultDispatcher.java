/*
 * Moves recording callbacks from whatever thread delivers them onto one Handler thread, then back
 * out to the listener. Each notify method packs its event into a Message with a numeric what code,
 * using arg1 and arg2 for ints and a Bundle for arrays, strings and flags. MessageCallback runs on
 * the Handler's thread and maps each code to the matching listener call. Every notify method uses
 * handler, so createHandler must run first or the call fails with a NullPointerException.
 */
package qrom.component.watch.record.internal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import qrom.component.watch.record.RecordResultListener;
import qrom.component.watch.record.VoiceRecordState;

public final class RecordResultDispatcher {

    /**
     * Read on the Handler thread when a message is handled, not when it is posted, so clearing it
     * drops events that are already queued.
     */
    private RecordResultListener listener;

    private Looper looper;
    private Handler handler;

    public final void setListener(RecordResultListener listener) {
        this.listener = listener;
    }

    public final void setLooper(Looper looper) {
        this.looper = looper;
    }

    /**
     * With no looper set, the Handler binds to the calling thread's Looper, which throws if that
     * thread has none. A second call replaces the Handler, but messages already queued on the old
     * one are still delivered through its own callback.
     */
    public final void createHandler() {
        Handler.Callback callback = new MessageCallback();
        if (looper != null) {
            handler = new Handler(looper, callback);
        } else {
            handler = new Handler(callback);
        }
    }

    /**
     * Error events use what code 8 and volume events use 7, with the value carried in arg1.
     */
    public final void notifyError(int errCode) {
        Message msg = handler.obtainMessage(8);
        msg.arg1 = errCode;
        handler.sendMessage(msg);
    }

    public final void notifyVolumeChanged(int volume) {
        Message msg = handler.obtainMessage(7);
        msg.arg1 = volume;
        handler.sendMessage(msg);
    }

    /**
     * State values are renumbered into what codes: 3 becomes 5, which the callback turns into
     * Complete, and 4 becomes 3, which turns into Canceling. Values with no case, such as 7,
     * produce no message.
     */
    public final void notifyVoiceRecordState(int recordState) {
        Message msg = null;
        switch (recordState) {
            case 1://开始
                msg = handler.obtainMessage(1);
                break;
            case 2://录音中
                msg = handler.obtainMessage(2);
                break;
            case 3://正确完成录音
                msg = handler.obtainMessage(5);
                break;
            case 4://取消中
                msg = handler.obtainMessage(3);
                break;
            case 5://取消完成
                msg = handler.obtainMessage(4);
                break;
            case 6://所有线程完成
                msg = handler.obtainMessage(6);
                break;
            case 8://叫醒
            	msg = handler.obtainMessage(12);
            	break;
            case 9://未叫醒
            	msg = handler.obtainMessage(13);
            	break;
            default:
                break;
        }
        if (msg != null) {
            handler.sendMessage(msg);
        }
    }

    public final void notifyDmStatus(int noise) {
        Message msg = handler.obtainMessage(10);
        msg.arg1 = noise;
        handler.sendMessage(msg);
    }

    /**
     * A Bundle is used because Message args hold only ints, and the key strings must match those
     * read in case 9 of the callback.
     */
    public final void notifyResult(byte[] bytes, String text, boolean isEnd) {
        Message msg = handler.obtainMessage(9);
        Bundle bundle = new Bundle();
        bundle.putByteArray("msg_key_bytes", bytes);
        bundle.putString("msg_key_text", text);
        bundle.putBoolean("msg_key_is_end", isEnd);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * blockPos and dataSize ride in arg1 and arg2, while the byte array and end flag go in the
     * Bundle under the same keys as results.
     */
    public final void notifyRecordData(byte[] data, int blockPos, int dataSize, boolean isEnd) {
        Message msg = handler.obtainMessage(11);
        Bundle bundle = new Bundle();
        bundle.putByteArray("msg_key_bytes", data);
        bundle.putBoolean("msg_key_is_end", isEnd);
        msg.setData(bundle);
        msg.arg1 = blockPos;
        msg.arg2 = dataSize;
        handler.sendMessage(msg);
    }


    /**
     * Inner, non-static class, so it reads the enclosing dispatcher's current listener field on
     * every message.
     */
    final class MessageCallback implements Handler.Callback {

        @Override
        public final boolean handleMessage(Message msg) {
            // Every case checks listener for null because release can clear it while messages are
            // still in the queue.
            switch (msg.what) {

                case 1://开始
                    if (listener != null) {
                        listener.onGetVoiceRecordState(VoiceRecordState.Start);
                    }
                    break;

                case 2://录音中
                    if (listener != null) {
                        listener.onGetVoiceRecordState(VoiceRecordState.Recording);
                    }
                    break;

                case 3://取消中
                    if (listener != null) {
                        listener.onGetVoiceRecordState(VoiceRecordState.Canceling);
                    }
                    break;

                case 4://取消完成
                    if (listener != null) {
                        listener.onGetVoiceRecordState(VoiceRecordState.Canceled);
                    }
                    break;

                case 5://正确完成录音
                    if (listener != null) {
                        listener.onGetVoiceRecordState(VoiceRecordState.Complete);
                    }
                    break;

                case 6://所有线程完成
                    if (listener != null) {
                        listener.onGetVoiceRecordState(VoiceRecordState.AllThreadEnd);
                    }
                    break;

                case 7://音量变化
                    if (listener != null) {
                        listener.onVolumeChanged(msg.arg1);
                    }
                    break;

                case 8://错误
                    if (listener != null) {
                        listener.onGetError(msg.arg1);
                    }
                    break;

                case 9://结果
                    if (listener != null) {
                        Bundle bundle = msg.getData();
                        listener.onGetResult(
                                bundle.getByteArray("msg_key_bytes"),
                                bundle.getString("msg_key_text"),
                                bundle.getBoolean("msg_key_is_end"));
                    }
                    break;

                case 10:
                    if (listener != null) {
                        listener.onGetDmStatus(msg.arg1);
                    }
                    break;

                case 11://语音原始数据
                    if (listener != null) {
                        Bundle bundle = msg.getData();
                        listener.onGetRecordData(
                                bundle.getByteArray("msg_key_bytes"), msg.arg1, msg.arg2,
                                bundle.getBoolean("msg_key_is_end"));
                    }
                    break;

                case 12://唤醒
                    if (listener != null) {
                        listener.onGetVoiceRecordState(VoiceRecordState.WakeUp);
                    }
                    break;

                case 13://未唤醒
                    if (listener != null) {
                        listener.onGetVoiceRecordState(VoiceRecordState.NoWakeUp);
                    }
                    break;

                default:
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which for a plain
            // Handler does nothing.
            return false;
        }
    }
}
