/*
 * Registers a main-looper Handler with the pipe helper as the big-data observer on the first
 * press; later presses only toast. The handler then runs on the UI thread for each message the
 * pipe posts. It toasts the byte count of received packs and ignores other message kinds.
 */
package com.tencent.tws.devicemanager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.tencent.tws.pipe.ReceiverPack;
import com.tencent.tws.pipe.factory.PipeHelperFactory;
import com.tencent.tws.pipe.utils.MessageConstant;

/**
 * Starts receiving on the big-data pipe (once): each block that the watch sends there is shown
 * with its size.
 */
final class ReceiveButtonListener implements View.OnClickListener, Handler.Callback {

    private MainActivity activity;
    private Handler receiver;

    ReceiveButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Registered only once, so repeated presses add no further observers.
        if (receiver == null) {
            receiver = new Handler(Looper.getMainLooper(), this);
            PipeHelperFactory.getInstance().registerMsgBigDataObserver(receiver);
        }
        Toast.makeText(activity, "receiving big data", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 1: a block read from the pipe
        if (msg.what == MessageConstant.MESSAGE_RECEIVER) {
            // For this message kind, msg.obj is taken to be a ReceiverPack.
            ReceiverPack pack = (ReceiverPack) msg.obj;
            Toast.makeText(activity.getApplicationContext(), "received " + pack.getArray().length + " bytes",
                    Toast.LENGTH_SHORT).show();
        }
        // Every message is reported as handled, including the kinds it ignores.
        return true;
    }
}
