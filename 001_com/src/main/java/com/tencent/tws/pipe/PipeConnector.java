package com.tencent.tws.pipe;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import com.tencent.tws.pipe.utils.IFeedBackCallback;
import com.tencent.tws.pipe.utils.PipeReadyListener;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * PipeHelper's short connection to the phone, run by a SlaveShortConnectPipe: once the socket is
 * up the ready listener is told, and it sends the start command.
 */
final class PipeConnector {
    private final SlaveShortConnectPipe pipe = new SlaveShortConnectPipe();

    final void setReadyListener(final PipeReadyListener listener) {
        pipe.setFeedBackCallback(new IFeedBackCallback() {
            @Override
            public void onShortConnected() {
                listener.onReady();
            }
        });
    }

    final void setUuid(UUID uuid) {
        pipe.setUUID(uuid);
    }

    final void connect(BluetoothDevice device) {
        pipe.startConnect(device);
    }

    final void send(WeakReference<Handler> handler, byte[] data, long id) {
        pipe.sendData(handler, data, id);
    }
}
