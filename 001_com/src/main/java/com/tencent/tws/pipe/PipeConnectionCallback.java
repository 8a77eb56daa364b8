/*
 * Turns the per-pipe events of PipeHelper's command and big-data channels into framework-wide
 * state and handler messages. Each callback takes helper.stateLock and sets one ready or lost flag
 * for the pipe that reported. Only when both flags of a pair are set does it change helper.state
 * and notify every registered handler. A loss of one pipe instead queues PipeDisconnectTask on the
 * helper's single executor. A disconnect that close() did not request, with Bluetooth on, queues
 * RestartTask there, so teardown and restart run one after the other on that thread.
 */
package com.tencent.tws.pipe;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tencent.tws.pipe.utils.BluetoothConstantUtils;
import com.tencent.tws.pipe.utils.MessageConstant;
import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.pipe.utils.PipeCallback;

import java.util.concurrent.TimeUnit;

import qrom.component.log.QRomLog;

final class PipeConnectionCallback implements PipeCallback {
    final PipeHelper helper;

    PipeConnectionCallback(PipeHelper pipeHelper) {
        helper = pipeHelper;
    }

    /**
     * Called once per pipe, and the first call only marks that pipe ready. Example: the command
     * pipe reports first, so commandReady is true, bigDataReady is false and nothing is sent. When
     * the big-data pipe reports, both flags are true, state becomes 2 and handlers get
     * MESSAGE_DEVICE_CONNECTED with the device. The state != 2 check stops a repeated report from
     * notifying again, because the flags stay set until start() clears them.
     */
    @Override
    public final void onConnected(BluetoothDevice device, Object pipe) {
        boolean isReady = false;
        synchronized (helper.stateLock) {
            // 收集所有的管道连接正常通知
            if (pipe == helper.commandPipe) {
                helper.commandReady = true;
            }
            if (pipe == helper.bigDataPipe) {
                helper.bigDataReady = true;
            }
            // 所有管道都已构建完成，则框架成功建立
            isReady = helper.commandReady && helper.bigDataReady;
            if (isReady && helper.state != 2) {
                helper.connectedDevice = device;
                // Clearing the flag lets connectDevice accept devices again, since it returns -1
                // while the flag is set.
                helper.setActiveDisconnect(false);
                // 当前已连接的设备连接地址
                CommonUtils.saveBluetoothAddress(GlobalObj.g_appContext, device.getAddress());
                helper.state = 2;
                // Null entries in the set are skipped. Each handler gets its own Message, because
                // one Message instance can be queued only once.
                for (Handler handler : helper.handlers) {
                    if (handler != null) {
                        Message msg = handler.obtainMessage(MessageConstant.MESSAGE_DEVICE_CONNECTED);
                        msg.obj = device;
                        handler.sendMessage(msg);
                    }
                }
            }
        }
    }

    /**
     * The pipe reports its finished handshake here.
     */
    @Override
    public final void onDataReceived(BluetoothDevice device, Object pipe) {
        // Treated exactly like onConnected, so a data report counts as that pipe being ready.
        onConnected(device, pipe);
    }

    /**
     * errorCode only matters once both pipes are lost. closeRequested is checked first, then
     * SOCKET_RECONNECT_OVERTIME, then SOCKET_DISCONNECT, then SOCKET_CREATE_FAIL. Any other code
     * just resets state to 0 and sends no message.
     */
    @Override
    public final void onErrorCode(Object pipe, int errorCode) {
        QRomLog.d(PipeHelper.TAG, "onConnectLost--------A.");
        boolean isLost = false;
        synchronized (helper.stateLock) {
            // 收集所有的管道连接断开通知
            if (pipe == helper.commandPipe) {
                helper.commandLost = true;
            }
            if (pipe == helper.bigDataPipe) {
                helper.bigDataLost = true;
            }
            // 所有管道都已断开，则连接断开
            isLost = helper.commandLost && helper.bigDataLost;
            // Only one pipe is lost. Wait one second while still holding stateLock, then have the
            // executor disconnect both pipes so the other one goes down too. State does not change
            // and no message is sent on this path.
            if (!isLost) {
                try {
                    TimeUnit.SECONDS.sleep(1L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                helper.executor.submit(new PipeDisconnectTask(this));
                return;
            }
            // Back to idle (0) first, so a later start(), including the RestartTask queued below,
            // passes its state == 0 check.
            helper.state = 0;
            // close() set closeRequested, so every close ends here with event type 2 and the
            // device address, whatever errorCode is. Nothing is sent if no device ever finished
            // connecting, because start() nulls connectedDevice.
            if (helper.closeRequested) {// 主动关闭
                QRomLog.d(PipeHelper.TAG, "Active close the PipeHelper.....");
                if (helper.connectedDevice != null) {
                    PipeEvent m = new PipeEvent();
                    m.setAddress(helper.connectedDevice.getAddress());
                    m.setEventType(2);
                    for (Handler handler : helper.handlers) {
                        if (handler != null) {
                            Message msg = handler.obtainMessage(MessageConstant.MESSAGE_CONNECT_LOST);
                            msg.obj = m;
                            handler.sendMessage(msg);
                        }
                    }
                }
            } else {
                QRomLog.d(PipeHelper.TAG, "Inactive close the PipeHelper.....");
                // Reconnect overtime: handlers get MESSAGE_CONNECT_FAILURE with event type 8 and
                // no address. If the adapter is on, a broadcast limited to this app's package goes
                // out with the same action that PipeHelper registered its state receiver for.
                if (errorCode == BluetoothConstantUtils.SOCKET_RECONNECT_OVERTIME) {
                    PipeEvent m = new PipeEvent();
                    m.setEventType(8);
                    for (Handler handler : helper.handlers) {
                        if (handler != null) {
                            Message msg = handler.obtainMessage(MessageConstant.MESSAGE_CONNECT_FAILURE);
                            msg.obj = m;
                            handler.sendMessage(msg);
                        }
                    }
                    if (helper.adapter.isEnabled()) {
                        Intent rebindBluetooth = new Intent();
                        rebindBluetooth.setPackage(GlobalObj.g_appContext.getPackageName());
                        rebindBluetooth.setAction("com.tencent.tws.overtime.init");
                        GlobalObj.g_appContext.sendBroadcast(rebindBluetooth);
                    }
                } else {
                    // Link dropped: the flag set by onDisconnected decides between event type 2
                    // and event type 3 in MESSAGE_CONNECT_LOST.
                    if (errorCode == BluetoothConstantUtils.SOCKET_DISCONNECT) {// 连接断开
                        if (helper.isActiveDisconnect()) {
                            QRomLog.d(PipeHelper.TAG, "Active disconnect");
                            if (helper.connectedDevice != null) {
                                PipeEvent m = new PipeEvent();
                                m.setAddress(helper.connectedDevice.getAddress());
                                m.setEventType(2);
                                for (Handler handler : helper.handlers) {
                                    if (handler != null) {
                                        Message msg = handler.obtainMessage(MessageConstant.MESSAGE_CONNECT_LOST);
                                        msg.obj = m;
                                        handler.sendMessage(msg);
                                    }
                                }
                            }
                        } else {
                            QRomLog.d(PipeHelper.TAG, "inActive disconnect");
                            if (null != helper.connectedDevice) {
                                PipeEvent m = new PipeEvent();
                                m.setAddress(helper.connectedDevice.getAddress());
                                m.setEventType(3);
                                for (Handler handler : helper.handlers) {
                                    if (handler != null) {
                                        Message msg = handler.obtainMessage(MessageConstant.MESSAGE_CONNECT_LOST);
                                        msg.obj = m;
                                        handler.sendMessage(msg);
                                    }
                                }
                            }
                        }

                        // In both branches, if Bluetooth is on, the executor calls start() again,
                        // which reopens both pipes from state 0.
                        if (helper.isBluetoothEnabled()) {
                            helper.executor.submit(new RestartTask(this));
                        }
                    } else if (errorCode == BluetoothConstantUtils.SOCKET_CREATE_FAIL) {
                        // Socket creation failed: the same failure message as the overtime case,
                        // but with no broadcast and no restart.
                        PipeEvent m = new PipeEvent();
                        m.setEventType(8);
                        for (Handler handler : helper.handlers) {
                            if (handler != null) {
                                Message msg = handler.obtainMessage(MessageConstant.MESSAGE_CONNECT_FAILURE);
                                msg.obj = m;
                                handler.sendMessage(msg);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only records that the disconnect was requested. onErrorCode later reads the flag to pick
     * event type 2, and connectDevice refuses new devices while it is set.
     */
    @Override
    public final void onDisconnected() {
        QRomLog.d(PipeHelper.TAG, "get active disconnect message");
        helper.setActiveDisconnect(true);
    }
}
