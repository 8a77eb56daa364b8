/*
 * Receives reports from both MasterPipes of BluetoothPipe and updates the pipe's shared state
 * under connectLock. When onDataReceived comes from the command pipe, a DeviceConnectTask is
 * posted a second later; from the data pipe, it marks the link connected and tells every handler.
 * On an error, the owning pipe's lost flag is set. While only one pipe is lost, the status goes to
 * 3 and a PipeCloseTask is queued. Once both are lost, the status returns to 0, and the flags and
 * error code choose between an active-close notice, a connect failure, and a disconnect notice
 * followed by a reconnect.
 */
package com.tencent.tws.pipe;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Message;

import com.tencent.tws.pipe.utils.BluetoothConstantUtils;
import com.tencent.tws.pipe.utils.MessageConstant;
import com.tencent.tws.pipe.utils.PipeCallback;

import java.util.concurrent.TimeUnit;

import qrom.component.log.QRomLog;

/**
 * pipe的各种状态回传
 */
final class PipeStateListener implements PipeCallback {
    final BluetoothPipe pipe;

    PipeStateListener(
            BluetoothPipe pipe) {
        super();
        this.pipe = pipe;
    }

    /**
     * owner is the pipe that lost its connection, errorCode is the reason
     */
    @Override
    public final void onErrorCode(Object owner,
                                  int errorCode) {
        // Everything below runs while holding connectLock, including the one-second sleep and the
        // 3-second wait in prepareShortConnect, so other users of the lock wait that long. A
        // report at status 0 is ignored because nothing is open.
        boolean ret = false;
        // 同步锁定
        synchronized (pipe.connectLock) {
            // 状态判断
            if (pipe.pipeStatus == 0) {
                QRomLog.d(BluetoothPipe.TAG,
                        "onConnectLost, mPipeHelperStatus is state none, ignore");
                return;
            }

            // A command-pipe timeout or reconnect overtime is finished entirely by onConnectLost;
            // other reasons fall through to the both-lost check below.
            if (owner == pipe.commandPipe) {
                QRomLog.d(BluetoothPipe.TAG, "Enter  onConnectLost Command");
                pipe.commandLost = true;
                if (pipe.onConnectLost(errorCode)) {
                    return;
                }
            } else if (owner == pipe.dataPipe) {
                QRomLog.d(BluetoothPipe.TAG, "Enter  onConnectLost Data");
                pipe.dataLost = true;


                // For the data pipe, a timeout or overtime is only recorded, so the failure is
                // reported once both pipes are lost.
                if (errorCode == BluetoothConstantUtils.SOCKET_CONNECT_TIME_OUT
                        || errorCode == BluetoothConstantUtils.SOCKET_RECONNECT_OVERTIME) {
                    QRomLog.d(
                            BluetoothPipe.TAG,
                            "onConnectLost, this is data pipe and reason is socket connect timeout or reconnect overtime, set mIsTimeoutOrReconnectOverTime to true, reason is : "
                                    + errorCode);
                    pipe.timeoutOrReconnectOverTime = true;
                }
            }

            // true only if both pipes are disconnected
            ret = ((pipe.commandLost && pipe.dataLost));
            // With only one pipe lost, the link is marked closing and, after a one-second wait, a
            // PipeCloseTask is queued on the single-thread executor.
            if (!ret) {
                pipe.pipeStatus = 3;
                try {
                    TimeUnit.SECONDS.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // executor closePipesTask
                pipe.executor.submit(new PipeCloseTask(
                        this));
                return;
            }

            // change to none
            pipe.pipeStatus = 0;

            if (pipe.activeDisconnect) {
                QRomLog.e(BluetoothPipe.TAG, "the pipe is ActiveClosed");
                pipe.notifyStatus(2);
            } else {
                QRomLog.e(
                        BluetoothPipe.TAG,
                        "the pipe has InActiveClosed, mIsTimeoutOrReconnectOverTime is : "
                                + pipe.timeoutOrReconnectOverTime
                                + ", which is : " + errorCode);
                // After a loss that was not an active close, a saved timeout or overtime, or a
                // socket-create failure, becomes a connect failure. A plain disconnect is reported
                // with notifyStatus(3) and, if Bluetooth is still on, a PipeReconnectTask is
                // queued; other codes notify nothing. Example: the data pipe times out first, so
                // the flag is set; if the command pipe then fails with a code that onConnectLost
                // does not take, the flag still routes the result to a connect failure.
                if (pipe.timeoutOrReconnectOverTime
                        || errorCode == BluetoothConstantUtils.SOCKET_CREATE_FAIL) {
                    pipe.prepareShortConnect();
                    pipe.notifyConnectFail(8);

                } else if (errorCode == BluetoothConstantUtils.SOCKET_DISCONNECT) {
                    pipe.prepareShortConnect();
                    pipe.notifyStatus(3);

                    if (pipe.isBluetoothEnabled()) {
                        pipe.executor.submit(new PipeReconnectTask(
                                pipe));
                    }
                }
            }


        }


    }

    @Override
    public final void onDataReceived(BluetoothDevice device, Object owner) {
        // When the report comes from the command pipe, the DeviceConnectTask is posted on the
        // background handler 1000 ms later. From any other owner, the status becomes 2 and every
        // handler receives MESSAGE_DEVICE_CONNECTED only if the command pipe's state is 2;
        // otherwise the data pipe is disconnected.
        synchronized (pipe.connectLock) {
            if (owner == pipe.commandPipe) {
                QRomLog.d(BluetoothPipe.TAG, "command pipe connected, delay to connect data pipe");
                pipe.handler.postDelayed(new DeviceConnectTask(pipe, device), 1000);
            } else if (pipe.commandPipe.getState() == 2) {
                QRomLog.d(BluetoothPipe.TAG, "the pipe has connected...");
                // set the mark to connected
                pipe.pipeStatus = 2;
                for (Handler handler : pipe.handlers) {
                    if (handler != null) {
                        Message msg = handler.obtainMessage(MessageConstant.MESSAGE_DEVICE_CONNECTED);
                        msg.obj = device;
                        handler.sendMessage(msg);
                    }
                }
            } else {
                pipe.dataPipe.disconnect();
            }
        }

    }

    @Override
    public final void onDisconnected() {
        // Resets the status to 0 under the lock; no handler is notified.
        synchronized (pipe.connectLock) {
            if (pipe.pipeStatus != 0) {
                QRomLog.d(BluetoothPipe.TAG,
                        "recvEnd, set mPipeHelperStatus to state none");
                pipe.pipeStatus = 0;
            }
        }
    }
}
