/*
 * Builds weather UniPackets for the qubeweatherobj service and converts them into the Bundle
 * layout that RemoteWupManager unpacks. Both weather builders fill a QubeWeatherReq the same way:
 * they use WupConstants.DEFAULT_GUID for a null or empty GUID and ask for five days from index 0.
 * They differ only in how the city string is formed. parseResponse decodes reply bytes with the
 * given charset.
 */
package com.tencent.weather.remote;

import OPT.QubeWeatherReq;
import OPT.UserInfo;

import android.os.Bundle;

import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceStruct;
import com.tencent.utils.TextTriple;

import qrom.component.wup.QRomWupDataBuilder;

public final class WupPacketBuilder {

	private static byte[] defaultGuid = {'2','s','$','%','a','F','*','(','a','d','1','~','3','d','5','q'};
    
	/**
	 * Returns null when the packet is null or encodes to null; the keys wupdata, timeout, reqType
	 * and serviceName are the ones sendWupRequest reads back.
	 */
	public static Bundle toBundle(int wupReqType, UniPacket packet, long timeoutMillis) {
        byte[] pkg = null;
        if (packet != null) {
            pkg = packet.encode();
        }

        Bundle bundle = null;
        if (pkg != null) {
            bundle = new Bundle();
            bundle.putInt("remote_req_type", 0);
            bundle.putByteArray("wupdata", pkg);
            bundle.putLong("timeout", timeoutMillis);
            bundle.putInt("reqType", wupReqType);
            bundle.putString("serviceName", packet.getServantName());
        }
        return bundle;
    }

	private static UniPacket buildPacket(String code, String mtd, String ret, Object obj, String encode) {
		return QRomWupDataBuilder.createReqUnipackage(code, mtd, ret, obj,encode);
	}

	public static JceStruct parseResponse(byte[] data, String encode) {
		return QRomWupDataBuilder.parseWupResponseByFlg(data, encode, null);
	}

	public static UniPacket buildWeatherPacket(UserInfo user, byte[] guid,byte[] qua, TextTriple text, String localTime) {
		if(guid == null || guid.length ==0 ){
			guid = WupConstants.DEFAULT_GUID;
		}
		QubeWeatherReq req = new QubeWeatherReq();
		if (user != null) {
			req.setStUserInfo(user);
		}

		req.setSGUID(guid);
		req.setNDayIndex(0);
		req.setNCountDay(5);
		req.setSLocalTime(localTime);

		// Without a TextTriple the city string is empty rather than null.
		String sCityStr = "";
		if (text != null) {
			StringBuilder builder = new StringBuilder(48);
			// The three fields are joined with no separator, so "A", "B" and "C" give "ABC".
			builder.append(text.serialNumber);
			builder.append(text.deviceModel);
			builder.append(text.deviceName);
			sCityStr = builder.toString();
		}
		req.setSCityStr(sCityStr);

		return buildPacket("qubeweatherobj", "GetWeatherForQube", "stReq", req,"UTF-8");
	}

	public static UniPacket buildWeatherPacketByCity(UserInfo user, byte[] guid,byte[] qua, String cityStr, String localTime) {
		if(guid == null || guid.length ==0 ){
			guid = WupConstants.DEFAULT_GUID;
		}
		QubeWeatherReq req = new QubeWeatherReq();
		if (user != null) {
			req.setStUserInfo(user);
		}

		req.setSGUID(guid);
		req.setNDayIndex(0);
		req.setNCountDay(5);
		req.setSLocalTime(localTime);

		// Passed as given, so a null city stays null.
		String sCityStr = cityStr;
		req.setSCityStr(sCityStr);

		return buildPacket("qubeweatherobj", "GetWeatherForQube", "stReq", req,"UTF-8");
	}
}
