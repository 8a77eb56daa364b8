/*
 * Handles results posted to the pipe's own handler, which replyHandlers holds under id -1 during a
 * handshake.
 */
package com.tencent.tws.pipe;

import android.os.Handler;
import android.os.Message;

import com.tencent.tws.pipe.utils.PipeCallback;

final class MessageCallback implements Handler.Callback {
    private BluetoothPipe2 outer;

    MessageCallback(BluetoothPipe2 bluetoothPipe2) {
        this.outer = bluetoothPipe2;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        SendResult sendResult = (SendResult) message.obj;
        // Code 1 means the handshake response was written. The pipe becomes connected, and the
        // listener gets the remote device if a socket is open.
        if (sendResult.getResultCode() == 1) {
            this.outer.connectionState = 2;
            if (this.outer.listener != null && this.outer.socket != null) {
                PipeCallback pipeCallback = this.outer.listener;
                pipeCallback.onDataReceived(this.outer.socket.getRemoteDevice(), this.outer);
            }
        }
        return false;
    }
}
