/*
 * Runs watch packets on the looper of the thread created by YiyaWearService. The static
 * handleDevicePacket posts raw bytes with what 3, and this handler decodes them into a
 * YiyaDevicePacket, checks it, and passes it to processDevicePacket on the shared service
 * instance.
 */
package com.tencent.wear.yiya.wearservice;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.wear.yiya.YiyaWearRemote.YiyaDevicePacket;

import qrom.component.log.QRomLog;

final class YiyaWearServiceHandler extends Handler {

    /**
     * The service that built this handler. Every packet is dispatched to this same instance.
     */
    private YiyaWearService service;

    public YiyaWearServiceHandler(YiyaWearService yiyaWearService, Looper looper) {
        super(looper);
        this.service = yiyaWearService;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            // Only what 3 is handled. Any other message code is ignored.
            switch (msg.what) {
            case 3:{// 手表发来的数据包
                byte[] data = (byte[]) msg.obj;
                YiyaDevicePacket devicePacket = YiyaDevicePacket.fromBytes(data);
                QRomLog.v(YiyaWearService.TAG, "handleYiyaWatchData()");
                // Packets that fail to decode or fail isValid() are logged and dropped, so
                // processDevicePacket only ever sees valid packets.
                if (devicePacket == null) {
                    QRomLog.e(YiyaWearService.TAG, "onReceive fromBytes error, packet is null");
                } else if (!devicePacket.isValid()) {
                    QRomLog.e(YiyaWearService.TAG, "onReceive but packet.isValid()" + devicePacket.toDesc());
                } else {
                    try {
                        // The inner catch keeps a failure in one packet from stopping the looper
                        // thread, so later packets are still processed.
                        service.processDevicePacket(devicePacket);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
 
}
