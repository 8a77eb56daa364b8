/*
 * Builds WUP request packets and decodes responses, mostly by delegating to QRomWupDataBuilder
 * with default flags and encodings. getWupSendDatas turns an encoded UniPacket into the Bundle
 * layout that QubeRemoteWupManager reads back by key. The createWeatherReq overloads fill a
 * QubeWeatherReq for the GetWeatherForQube call of the qubeweatherobj servant. Each overload
 * chooses between sending encoded location data and sending a city query. No state is kept: every
 * method is static and the private constructor prevents instances.
 */
package com.tencent.weather.wup;

import OPT.QubeLocation;
import OPT.QubeWeatherReq;
import OPT.UserInfo;

import android.os.Bundle;

import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceStruct;
import com.tencent.remote.wup.utils.QubeWupConstants;
import com.tencent.utils.ChinaCityHelper;

import java.util.ArrayList;

import qrom.component.wup.QRomWupCodecUtils;
import qrom.component.wup.QRomWupDataBuilder;

public final class QubeWupDataFactory {
    public static final String TAG = "QubeWupDataFactory";

    public static final String WEATHER_REQ_SERVICENAME = "qubeweatherobj";
    /**
     * Key handed to QRomWupCodecUtils.codecEncode together with lbsData when a weather request
     * carries location data.
     */
    public static final byte[] WEATHER_LBS_KEY = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    private QubeWupDataFactory() {
    }

    /**
     * Returns null when pkt is null or its encoding is null. Otherwise the Bundle carries
     * remote_req_type 0, the encoded bytes under wupdata, the timeout, the operation type under
     * reqType and the servant name. These keys must match the ones read in
     * QubeRemoteWupManager.sendWupRequest and sendRemoteRequest.
     */
    public static Bundle getWupSendDatas(int operType, UniPacket pkt, long time) {
        byte[] datas = null;
        if (pkt != null) {
            datas = pkt.encode();
        }
        if (datas == null) {
            return null;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("remote_req_type", 0);
        bundle.putByteArray("wupdata", datas);
        bundle.putLong("timeout", time);
        bundle.putInt("reqType", operType);
        bundle.putString("serviceName", pkt.getServantName());

        return bundle;
    }

    //============ request package start ============

    /**
     * 用来封装requestPackage
     *
     * @param serverName
     * @param functionName
     * @param data
     * @return
     */
    public static UniPacket createReqUnipackage(String serverName, String functionName, JceStruct data) {
        // Uses req as the parameter name under which data is put.
        return createReqUnipackage(serverName, functionName, "req", data);
    }

    /**
     * 用来封装requestPackage
     *
     * @param serverName
     * @param functionName
     * @param paraFlg
     * @param data
     * @return
     */
    public static UniPacket createReqUnipackage(String serverName, String functionName, String paraFlg, Object data) {
        // Passes a null encoding name; the weather builders pass UTF-8 explicitly only when
        // sending a city query without location data.
        return createReqUnipackage(serverName, functionName, paraFlg, data, null);
    }

    /**
     * 用来封装requestPackage
     *
     * @param serverName
     * @param functionName
     * @param paraFlg
     * @param data
     * @return
     */
    public static UniPacket createReqUnipackage(String serverName, String functionName, String paraFlg, Object data, String encodeName) {
        return QRomWupDataBuilder.createReqUnipackage(serverName, functionName, paraFlg, data, encodeName);
    }

    /**
     * 用来把requestPackage转换为bytes
     *
     * @param packet
     * @return
     */
    public static byte[] parseWupUnipackage2Bytes(UniPacket packet) {
        return QRomWupDataBuilder.parseWupUnipackage2Bytes(packet);
    }

    /**
     * 用来解析responsePackage
     *
     * @param data
     * @return
     */
    public static JceStruct parseWupResponseByFlg(byte[] data) {
        // Reads the response parameter named rsp.
        return parseWupResponseByFlg(data, "rsp");
    }

    /**
     * 用来解析responsePackage
     *
     * @param data
     * @param flg
     * @return
     */
    public static JceStruct parseWupResponseByFlg(byte[] data, String flg) {
        // Passes a null encoding name to the builder.
        return parseWupResponseByFlg(data, flg, null);
    }

    /**
     * 用来解析responsePackage
     *
     * @param data
     * @param flg
     * @return
     */
    public static JceStruct parseWupResponseByFlg(byte[] data, String flg, String encodeName) {
        return QRomWupDataBuilder.parseWupResponseByFlg(data, flg, encodeName);
    }


    /**
     * 用来解析responsePackage
     *
     * @param data
     * @return
     */
    public static JceStruct parseWupResponseWithResultMore0(byte[] data) {
        // Defaults the response flag to rsp, as parseWupResponseByFlg does.
        return QRomWupDataBuilder.parseWupResponseWithResultMore0(data, "rsp");
    }

    /**
     * 用来解析responsePackage
     *
     * @param data
     * @return
     */
    public static JceStruct parseWupResponseWithResultMore0(byte[] data, String flg) {
        return QRomWupDataBuilder.parseWupResponseWithResultMore0(data, flg);
    }

    // ============ request package end =============
    public static UniPacket getuniPacket(byte[] data, String encodeName) {
        return QRomWupDataBuilder.getuniPacket(data, encodeName);
    }

    public static Integer getuniPacketResultCode(byte[] data, String encodeName) {
        return QRomWupDataBuilder.getuniPacketResultCode(data, encodeName);
    }



    //***********************
    //服务器的数据定制
    //***********************

    /*
     * 生成拉取天气的request包
     */
    public static UniPacket createWeatherReq(UserInfo useInfo, byte[] guid, byte[] lbsData, ChinaCityHelper.City city, String localTime) {
        // A null or empty GUID is replaced by QubeWupConstants.DEFAULT_GUID_BYTES, so the request
        // always carries one.
        if (guid == null || guid.length == 0) {//取不到GUID的时候默认值
            guid = QubeWupConstants.DEFAULT_GUID_BYTES;
        }

        QubeWeatherReq weatherReq = new QubeWeatherReq();
        // User info is optional and is left unset when null.
        if (useInfo != null) {
            weatherReq.setStUserInfo(useInfo);
        }
        weatherReq.setSGUID(guid);
        // Asks for five days starting at day index 0.
        weatherReq.setNDayIndex(0);
        weatherReq.setNCountDay(5);
        weatherReq.setSLocalTime(localTime);

        UniPacket packet;

        // With location data, the bytes are encoded into VLBSKeyData, no city string is set, and
        // no encoding name is given. Without it, the city's query string is sent, empty when city
        // is null, and the packet is built with UTF-8.
        if (lbsData != null) {
            byte[] cryptedData = QRomWupCodecUtils.codecEncode(WEATHER_LBS_KEY, lbsData);
            weatherReq.setVLBSKeyData(cryptedData);
            packet = QubeWupDataFactory.createReqUnipackage(WEATHER_REQ_SERVICENAME, "GetWeatherForQube", "stReq", weatherReq);
        } else {
            String query = "";
            if (city != null) {
                query = city.toQueryString();
            }
            weatherReq.setSCityStr(query);
            packet = QubeWupDataFactory.createReqUnipackage(WEATHER_REQ_SERVICENAME, "GetWeatherForQube", "stReq", weatherReq, "UTF-8");
        }

        return packet;
    }

    /**
     * Unlike the city overload, latitude, longitude and the location list are set whatever lbsData
     * is. lbsData only decides whether VLBSKeyData is filled and whether UTF-8 is named as the
     * encoding.
     */
    public static UniPacket createWeatherReq(UserInfo useInfo, byte[] guid, byte[] lbsData, ArrayList<QubeLocation> locations, String localTime, String infoLatitude, String infoLongitude) {
        if (guid == null || guid.length == 0) {//取不到GUID的时候默认值
            guid = QubeWupConstants.DEFAULT_GUID_BYTES;
        }

        QubeWeatherReq weatherReq = new QubeWeatherReq();
        if (useInfo != null) {
            weatherReq.setStUserInfo(useInfo);
        }
        weatherReq.setSGUID(guid);
        weatherReq.setNDayIndex(0);
        weatherReq.setNCountDay(5);
        weatherReq.setSLocalTime(localTime);
        weatherReq.setSInfoLatitude(infoLatitude);
        weatherReq.setSInfoLongitude(infoLongitude);
        weatherReq.setVQubeLocation(locations);

        UniPacket packet;

        if (lbsData != null) {
            byte[] cryptedData = QRomWupCodecUtils.codecEncode(WEATHER_LBS_KEY, lbsData);
            weatherReq.setVLBSKeyData(cryptedData);
            packet = QubeWupDataFactory.createReqUnipackage(WEATHER_REQ_SERVICENAME, "GetWeatherForQube", "stReq", weatherReq);
        } else {

            packet = QubeWupDataFactory.createReqUnipackage(WEATHER_REQ_SERVICENAME, "GetWeatherForQube", "stReq", weatherReq, "UTF-8");
        }

        return packet;
    }

    /**
     * The city string is set as given even when lbsData is present, so one request can carry both
     * the city string and the encoded location data.
     */
    public static UniPacket createWeatherReq(UserInfo useInfo, byte[] guid, byte[] lbsData, String city, String localTime) {

        if (guid == null || guid.length == 0) {//取不到GUID的时候默认值
            guid = QubeWupConstants.DEFAULT_GUID_BYTES;
        }

        QubeWeatherReq weatherReq = new QubeWeatherReq();
        if (useInfo != null) {
            weatherReq.setStUserInfo(useInfo);
        }
        weatherReq.setSGUID(guid);
        weatherReq.setNDayIndex(0);
        weatherReq.setNCountDay(5);
        weatherReq.setSLocalTime(localTime);
        weatherReq.setSCityStr(city);

        UniPacket packet;

        if (lbsData != null) {
            byte[] cryptedData = QRomWupCodecUtils.codecEncode(WEATHER_LBS_KEY, lbsData);
            weatherReq.setVLBSKeyData(cryptedData);
            packet = QubeWupDataFactory.createReqUnipackage(WEATHER_REQ_SERVICENAME, "GetWeatherForQube", "stReq", weatherReq);
        } else {

            packet = QubeWupDataFactory.createReqUnipackage(WEATHER_REQ_SERVICENAME, "GetWeatherForQube", "stReq", weatherReq, "UTF-8");
        }

        return packet;
    }

    /**
     * 封装bytes为JceStruct（UTF-8）
     *
     * @param bytes 要封装的数据
     * @return JceStruct
     */
    public static JceStruct parseBytesToJceStructInUTF_8(byte[] bytes, JceStruct jceStruct) {
        // Fixed to UTF-8; QubeRemoteWupManager.getWupProxyList uses it on a JoinIPInfo and then
        // reads that struct's fields.
        return parseBytesToJceStruct(bytes, jceStruct, "UTF-8");
    }

    /**
     * 封装bytes为JceStruct
     *
     * @param bytes  要封装的数据
     * @param encode 编码
     * @return JceStruct
     */
    public static JceStruct parseBytesToJceStruct(byte[] bytes, JceStruct jceStruct, String encode) {
        return QRomWupDataBuilder.parseBytesToJceStruct(bytes, jceStruct, encode);
    }

}
