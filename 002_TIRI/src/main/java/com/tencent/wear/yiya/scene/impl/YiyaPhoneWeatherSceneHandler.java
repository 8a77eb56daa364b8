/*
 * Handles weather-scene server responses (registered as scene 5) and relays them to the watch
 * through YiyaConsole. handleScene acts only on op command 7. It parses the payload into a
 * YiyaWeatherRsp and branches on its sub-command; a payload that fails to parse is forwarded as a
 * plain result made from the print string. When the server asks for location, a location lookup is
 * started with this object as listener. onLocationEnd then sends a silent weather request built
 * from the location bytes, so the server's next reply comes back through handleScene.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.WEATHER_SUBCMD;
import TIRI.WeatherSimple;
import TIRI.YiyaRsp;
import TIRI.YiyaWeatherRsp;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tws.yiya.R;
import com.tencent.tws.yiya.phone.YiyaPhoneApplication;
import com.tencent.tws.yiya.phone.PinyinLbsManager;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.wear.yiya.wearservice.YiyaConsole;
import com.tencent.yiya.lbs.YiyaLBSManager.YiyaLBSListener;
import com.tencent.yiya.wup.YiyaWupRequestManager;
import com.tencent.yiya.wup.YiyaReqBuilder;

import qrom.component.log.QRomLog;

@YiyaPhoneSceneDispatcher.YiyaScene(5)
public final class YiyaPhoneWeatherSceneHandler extends YiyaPhoneBaseSceneHandler implements YiyaLBSListener {
    public YiyaPhoneWeatherSceneHandler(PinyinLbsManager yiyaManager) {
        super(yiyaManager);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        return true;
    }

    @Override
    public final void handleScene(int opCmd, int subCmd, YiyaRsp rsp, int msgId) {
        QRomLog.d(toString(), "YiyaPhoneWeatherSceneHandler opCmd:" + rsp.iOpCMD);
        switch (rsp.iOpCMD) {
            case 7:
                YiyaWeatherRsp yiyaWeatherRsp = new YiyaWeatherRsp();
                YiyaReqBuilder.getInstance();
                // parseFrom is called statically after getInstance; false means vcRes could not be
                // decoded into yiyaWeatherRsp.
                boolean success = YiyaReqBuilder.parseFrom(yiyaWeatherRsp, rsp.vcRes);
                if (success) {
                    switch (yiyaWeatherRsp.iSubCmd) {
                        case WEATHER_SUBCMD._WEATHER_SUBCMD_DONE:
                            Log.e("YiyaWearWeatherScene", "WEATHER_SUBCMD._WEATHER_SUBCMD_DONE");
                            // The summary is only logged. The whole response is then forwarded
                            // with sReadStr as detail, and sendYiyaResponse drops it if msgId is
                            // no longer the current message id.
                            processWeatherInfo(yiyaWeatherRsp, msgId);
                            YiyaConsole.sendYiyaResponse(rsp, rsp.sReadStr, msgId);
                            break;
                        case WEATHER_SUBCMD._WEATHER_SUBCMD_GET_LBS:
                            Log.e("YiyaWearWeatherScene", "WEATHER_SUBCMD._WEATHER_SUBCMD_GET_LBS");
                            // Nothing reaches the watch here; the flow continues in onLocationEnd
                            // once the location result arrives.
                            this.mYiyaManager.getLbsManager().startLocation(this);
                            break;
                        case WEATHER_SUBCMD._WEATHER_SUBCMD_MUL_CITY_INFO:
                            Log.e("YiyaWearWeatherScene", "WEATHER_SUBCMD._WEATHER_SUBCMD_MUL_CITY_INFO");
                            YiyaConsole.sendYiyaResponse(rsp, rsp.sReadStr, msgId);
                            break;
                        // The error sub-command is logged only, and no packet is sent.
                        case WEATHER_SUBCMD._WEATHER_SUBCMD_ERROR:
                            Log.e("YiyaWearWeatherScene", " WEATHER_SUBCMD._WEATHER_SUBCMD_ERROR");
                            break;
                    }
                } else {
                    YiyaConsole.sendYiyaResult(rsp.sPrintStr, msgId);
                }
                String[] strArr = {rsp.sPrintStr, rsp.sReadStr};
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean onLocationEnd(boolean success, byte[] locationByte) {
        QRomLog.v(toString(), "onLocationEnd " + success);
        YiyaWupRequestManager.getInstance().sendUploadYiyaSlientReq(YiyaReqBuilder.getInstance().buildWeatherReq(locationByte), YiyaWupRequestManager.getInstance().getCurrentMessageId(), YiyaPhoneApplication.getInstance());
        return true;
    }

    /**
     * An empty weather list sends the cannot-find tip string resource as the result and stops.
     * Otherwise only the first entry is used, and the district falls back to the province when
     * empty.
     */
    public final void processWeatherInfo(YiyaWeatherRsp rsp, int msgId) {
        if (rsp.vcWeatherInfo.size() == 0) {
            YiyaConsole.sendYiyaResult(YiyaPhoneApplication.getInstance().getString(R.string.tips_cannt_find_any), msgId);
            return;
        }
        WeatherSimple weatherInfo = (WeatherSimple) rsp.vcWeatherInfo.get(0);
        String sCurrentT = weatherInfo.sCurrentT;
        String str = rsp.stWeatherCity.sDistrict;
        if (TextUtils.isEmpty(str)) {
            str = rsp.stWeatherCity.sProvince;
        }
        rsp.getSTimeStr();
        StringBuffer sb = new StringBuffer();
        sb.append("地区:").append(str).append(";");
        sb.append("温度:").append(sCurrentT).append(";");
        sb.append("详细:").append(weatherInfo.stWeatherDetail).append(";");
        Log.e(toString(), "processWeatherInfo:" + sb.toString());
    }
}
