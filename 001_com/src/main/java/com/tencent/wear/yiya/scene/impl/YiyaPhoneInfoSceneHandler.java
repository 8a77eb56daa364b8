/*
 * Handles scene 19 by switching on the response's iOpCMD. Train search (46) and train schedule
 * (47) payloads are decoded first, and if decoding fails the wearable gets the fixed
 * tips_cannt_find_any string instead of a response. Gas (90) and gold (91) price payloads are
 * decoded as well, but if decoding fails there, nothing is sent at all. Every other command,
 * including the default, forwards the response with its sReadStr unchanged.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.CheciNodeInfo;
import TIRI.GasPrice;
import TIRI.GoldPrice;
import TIRI.YiyaRsp;
import TIRI.YiyaTrainQueryRsp;
import TIRI.YiyaTrainSearchRsp;

import android.os.Message;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.yiya.phone.YiyaPhoneApplication;
import com.tencent.tws.yiya.phone.YiyaPhoneContext;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.wear.yiya.wearservice.WearResponder;
import com.tencent.yiya.protocol.YiyaCallParser;

import qrom.component.log.b;

@YiyaPhoneSceneDispatcher.YiyaScene(19)
public class YiyaPhoneInfoSceneHandler extends YiyaPhoneBaseSceneHandler {

    public YiyaPhoneInfoSceneHandler(YiyaPhoneContext context) { super(context); }

    @Override
    public void handleScene(int scene, int opCmd, YiyaRsp yiyaRsp, int seq) {
        switch (yiyaRsp.iOpCMD) {
        case 46:
            YiyaTrainSearchRsp resp = new YiyaTrainSearchRsp();
            if (!YiyaCallParser.parse(resp, yiyaRsp.vcRes)) {
                WearResponder.sendText(YiyaPhoneApplication.getInstance().getString(R.string.tips_cannt_find_any));
                break;
            }

            // The decoded cities go only to b.a; the wearable still receives the whole response
            // with its sReadStr, not a text built from these fields.
            b.a("YiyaConsole", "A: 火车票查询: 出发城市:" + resp.sFromCity + ",到达城市: " + resp.sToCity);

            WearResponder.sendResponse(yiyaRsp, yiyaRsp.sReadStr, seq);

            break;
        case 47:
            showTrainSchedule(yiyaRsp, seq);
            break;

        case 90: {
            GasPrice gp = new GasPrice();
            if (YiyaCallParser.parse(gp, yiyaRsp.vcRes)) {
                b.a("YiyaConsole", gp.toString());

                WearResponder.sendResponse(yiyaRsp, yiyaRsp.sReadStr, seq);
            }
        }
            break;
        case 91: {
            GoldPrice gp = new GoldPrice();
            if (YiyaCallParser.parse(gp, yiyaRsp.vcRes)) {
                b.a("YiyaConsole", gp.toString());

                WearResponder.sendResponse(yiyaRsp, yiyaRsp.sReadStr, seq);
            }
        }
            break;
        case 57:
        case 58:
        case 80:
            WearResponder.sendResponse(yiyaRsp, yiyaRsp.sReadStr, seq);
            break;
        case 92:
        case 93:
            WearResponder.sendResponse(yiyaRsp, yiyaRsp.sReadStr, seq);
            break;
        default:
            WearResponder.sendResponse(yiyaRsp, yiyaRsp.sReadStr, seq);
            break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) { return false; }

    /**
     * Decodes a YiyaTrainQueryRsp and builds one line per stop node. For example, a node with
     * sZhanming "S", iSequenceNO 3, arrive "t1", depart "t2" and 5 stay minutes gives
     * "S3-t1~t2,stay:5" followed by a newline.
     */
    private static void showTrainSchedule(YiyaRsp yiyaRsp, int seq) {
        YiyaTrainQueryRsp resp = new YiyaTrainQueryRsp();
        if (!YiyaCallParser.parse(resp, yiyaRsp.vcRes)) {
            WearResponder.sendText(YiyaPhoneApplication.getInstance().getString(R.string.tips_cannt_find_any));

            return;
        }

        StringBuilder builder = new StringBuilder();

        int size = resp.vecCheciNode.size();
        if (size > 0) {

            for (int i = 0; i < size; ++i) {
                CheciNodeInfo node = resp.vecCheciNode.get(i);

                builder.append(node.sZhanming).append(node.iSequenceNO).append("-").append(node.sArriveTime).append("~")
                        .append(node.sDepartureTime).append(",stay:").append(node.iStayMinutes).append("\n");

            }

        }

        // The reply carries an empty display string, so the schedule text built above reaches only
        // b.a and not the wearable through this call.
        WearResponder.sendResponse(yiyaRsp, "", seq);
        b.a("YiyaConsole", builder.toString());

    }
}
