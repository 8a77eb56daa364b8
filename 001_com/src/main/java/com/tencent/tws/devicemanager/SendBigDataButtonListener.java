/*
 * Fills a fresh 64 KB array and passes it to the pipe helper with a main-looper handler and a new
 * request id. The result arrives later as a message to handleMessage, which toasts its status.
 */
package com.tencent.tws.devicemanager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.tencent.tws.pipe.SendResultStatus;
import com.tencent.tws.pipe.factory.PipeHelperFactory;
import com.tencent.tws.pipe.utils.MessageConstant;

/**
 * Sends a 64 KB block on the big-data pipe and shows the pipe's result (1: sent).
 */
final class SendBigDataButtonListener implements View.OnClickListener, Handler.Callback {

    private static final int BIG_DATA_SIZE = 64 * 1024;

    private MainActivity activity;
    private Handler resultHandler = new Handler(Looper.getMainLooper(), this);
    /**
     * Incremented before each send, so the first request carries id 1.
     */
    private long requestId = 0;

    SendBigDataButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        byte[] data = new byte[BIG_DATA_SIZE];
        for (int i = 0; i < data.length; i++) {
            // The cast keeps the low eight bits, so the pattern 0..127, -128..-1 repeats every 256
            // bytes.
            data[i] = (byte) i;
        }
        PipeHelperFactory.getInstance().sendData(data, resultHandler, ++requestId);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 5: the result of a send
        if (msg.what == MessageConstant.MESSAGE_SEND) {
            SendResultStatus result = (SendResultStatus) msg.obj;
            Toast.makeText(activity.getApplicationContext(), "send big data: " + result.getStatus(),
                    Toast.LENGTH_SHORT).show();
        }
        // Every message is consumed, but only send results are shown.
        return true;
    }
}
