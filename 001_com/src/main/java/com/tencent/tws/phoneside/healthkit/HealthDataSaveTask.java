/*
 * Runnable that decodes a HealthDataArray from a watch message, saves it all through the handler's
 * store, then broadcasts a refresh. The save comes before the broadcast so that receivers reload
 * the data just written.
 */
package com.tencent.tws.phoneside.healthkit;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.HealthDataArray;

final class HealthDataSaveTask implements Runnable {
    private HealthDataHandler dataHandler;
    private TwsMsg msg;

    HealthDataSaveTask(HealthDataHandler dataHandler,TwsMsg msg) {
        this.dataHandler = dataHandler;
        this.msg=msg;

    }
    @Override
    public final void run() {
        // 2. 取出数据
        HealthDataArray data = new HealthDataArray();
        // Decoding starts at startPosOfContent, which skips the message header at the front of
        // msgByte.
        data.readFrom(new JceInputStream(msg.msgByte(), msg.startPosOfContent()));

        // 3. 存储数据
        dataHandler.store.saveAll(data);

        // 4. 刷新ui
        dataHandler.sendRefreshBroadcast(GlobalObj.g_appContext);
    }
}
