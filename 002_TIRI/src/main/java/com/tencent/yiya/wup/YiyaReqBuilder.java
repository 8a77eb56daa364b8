/*
 * Assembles the request objects that YiyaWupRequestManager sends over WUP. Voice and text queries
 * become a YiyaReq through buildYiyaReqWithPrecision. The lookup requests serialize a JCE struct
 * to bytes and hand it, or a YiyaTerminalReq holding those bytes, to buildSilentReq.
 * buildSilentReq fills the shared header: GUID, version 66, bid 3002, QUA, device id and package
 * name taken from the application instance. Location key bytes are first run through
 * Codec.encodeTAF with the static codecKey, and parseFrom goes the other way, reading a response
 * buffer into a JceStruct.
 */
package com.tencent.yiya.wup;

import TIRI.CityInfo;
import TIRI.NavigationLbsReq;
import TIRI.SESSION_STATUS;
import TIRI.Voice2TxtReq;
import TIRI.VoiceEngine;
import TIRI.WXAudioParm;
import TIRI.YiyaMeishiReq;
import TIRI.YiyaMovieLbsReq;
import TIRI.YiyaMsgReq;
import TIRI.YiyaReq;
import TIRI.YiyaSilentReq;
import TIRI.YiyaTermGetTrainDetailReq;
import TIRI.YiyaTerminalReq;
import TIRI.YiyaWeatherReq;
import TIRI.TiriClient;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.codec.Codec;
import com.tencent.tws.yiya.phone.YiyaPhoneApplication;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import qrom.component.log.QRomLog;
import qrom.component.wup.apiv2.WupInterface;

/**
 * 发wup请求
 */
public class YiyaReqBuilder {
    /**
     * Key shared by every encodeLbsKey call; it is converted once at class load using the platform
     * default charset.
     */
    private static final byte codecKey[] = "REPLACE_WITH_KEY".getBytes();
    private static YiyaReqBuilder instance = null;

    private YiyaReqBuilder() {
    }

    /**
     * Creates the single instance lazily under the class lock; later calls return it without
     * locking. The class has no instance fields, so the instance is only an access point to the
     * builders.
     */
    public static YiyaReqBuilder getInstance() {
        if (instance == null) {
            synchronized (YiyaReqBuilder.class) {
                if (instance == null) {
                    instance = new YiyaReqBuilder();
                }
            }
        }
        return instance;
    }

    /**
     * Static, unlike the other voice builders. The url arguments are packed into a WXAudioParm,
     * serialized, and placed with the raw PCM bytes in a VoiceEngine of type 2. The request gets a
     * fixed QUA string instead of WupInterface.getQua().
     */
    public static Voice2TxtReq buildVoice2TxtReq(byte[] pcmBuffer, String urlArgs) {
        WXAudioParm mWXAudioParm = new WXAudioParm();
        mWXAudioParm.urlArgs = urlArgs;
        VoiceEngine mVoiceEngine = new VoiceEngine(2,mWXAudioParm.toByteArray(), pcmBuffer);

        Voice2TxtReq vReq = new Voice2TxtReq();
        vReq.iBid = 3002;
        vReq.sQUA = "ADRQBX58_B1/581430&X5MTT_3/025801&ADR&6812014&"
                + " GT-I9500 &0&9503&Android4.4.2 &V3";
        vReq.stVoiceEngine = mVoiceEngine;
        vReq.vcGUID = WupInterface.getGuidStr().getBytes();
        return vReq;
    }

    /**
     * If GBK is unsupported, the stack trace is printed and ziji stays null, so the request goes
     * out with null vcData.
     */
    public final YiyaReq buildGbkYiyaReq(String text) {
        byte[] ziji = null;
        try {
            ziji = text.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return buildYiyaReqWithPrecision(ziji, 12000);
    }

    /**
     * Bytes that are already encoded go as the text request above does, with precision 12000.
     */
    public final YiyaReq buildGbkYiyaReq(byte[] data) {
        return buildYiyaReqWithPrecision(data, 12000);
    }

    /**
     * Audio goes with precision 0 and text with 12000; otherwise the two requests are built the
     * same way.
     */
    public final YiyaReq buildYiyaReq(byte[] opusData) {
        return buildYiyaReqWithPrecision(opusData, 0);
    }

    /**
     * create Request object
     *
     * @param opusData OPUS data
     * @param precision precision value, negative values fall back to 0
     * @return a new YiyaReq carrying the given data
     */
    private static YiyaReq buildYiyaReqWithPrecision(byte[] opusData, int precision) {
        // Both structs are left at their defaults, so vcParam carries a serialized empty
        // YiyaMsgReq and stTermReq an empty terminal request.
        YiyaMsgReq rawPara = new YiyaMsgReq();
        YiyaTerminalReq terminalReq = new YiyaTerminalReq();

        YiyaReq yiyaReq = new YiyaReq();
        yiyaReq.vcGUID = WupInterface.getGuidStr().getBytes();
        yiyaReq.iVersion = 66;
        yiyaReq.sQUA = WupInterface.getQua();
        yiyaReq.iBid = 3002;
        yiyaReq.sIMEI = TiriClient.getDeviceId(YiyaPhoneApplication.getInstance());
        yiyaReq.sPkgName = YiyaPhoneApplication.getInstance().getPackageName();
        yiyaReq.ePrecision = (precision < 0) ? 0 : precision;
        // Rate and compression code are fixed for every YiyaReq, whether vcData holds text or
        // audio.
        yiyaReq.eRate = 1;
        yiyaReq.eCompressCode = 2;
        yiyaReq.vcData = opusData;
        yiyaReq.vcParam = rawPara.toByteArray();
        yiyaReq.stTermReq = terminalReq;
        return yiyaReq;
    }

    /**
     * Common header for the silent requests. paramData and terminalReq may each be null, and the
     * builders here set one or the other: struct-based lookups pass paramData, while the movie and
     * train requests pass a terminalReq. Every caller in this class passes session status 0.
     */
    public static YiyaSilentReq buildSilentReq(byte[] paramData, YiyaTerminalReq terminalReq,int sessionStatus) {
        YiyaSilentReq yiyaReq = new YiyaSilentReq();
        yiyaReq.vcGUID = WupInterface.getGuidStr().getBytes();
        yiyaReq.iVersion = 66;
        yiyaReq.iSessionStatus = sessionStatus;
        yiyaReq.iBid = 3002;
        yiyaReq.sQUA = WupInterface.getQua();
        yiyaReq.sIMEI = TiriClient.getDeviceId(YiyaPhoneApplication.getInstance());
        yiyaReq.sPkgName = YiyaPhoneApplication.getInstance().getPackageName();
        yiyaReq.vcParam = paramData;
        yiyaReq.stTermReq = terminalReq;

        return yiyaReq;
    }

    /**
     * Only the location key goes through encodeLbsKey; the serialized YiyaMeishiReq becomes the
     * silent request's vcParam.
     */
    public final YiyaSilentReq buildMeishiReq(final String originInfo, final byte[] lbsKeyData, final byte[] lbsKeydataPoi) {
        byte[] crypt_key = codecKey;
        byte[] key = encodeLbsKey(lbsKeyData);

        YiyaMeishiReq yiyaMeishiReq = new YiyaMeishiReq();
        yiyaMeishiReq.sOriginStr = originInfo;
        yiyaMeishiReq.vLBSKeyData = key;
        yiyaMeishiReq.vLBSKeyDataPoi = null;
        return buildSilentReq(yiyaMeishiReq.toByteArray(),null,0);
    }

    /**
     * Returns null for null input without calling the codec, so a missing key yields a request
     * with no key data rather than an exception here.
     */
    private static byte[] encodeLbsKey(final byte[] lbsKeyData) {
        byte[] key = null;
        if(lbsKeyData != null) {
            Codec codec = new Codec();
            key = codec.encodeTAF(lbsKeyData, codecKey);
        }
        return key;
    }

    /**
     * vsparam is a raw ArrayList and is assigned as given, next to the encoded key.
     */
    public final YiyaSilentReq buildNavigationReq(final byte[] lbsKeyData, final ArrayList vsparam) {
        byte[] crypt_key = codecKey;
        byte[] key = encodeLbsKey(lbsKeyData);
        NavigationLbsReq mNavigationLbsReq = new NavigationLbsReq();;
        mNavigationLbsReq.vLBSKeyData = key;
        mNavigationLbsReq.vsParam = vsparam;
        return buildSilentReq(mNavigationLbsReq.toByteArray(),null,0);
    }

    /**
     * Here the struct travels inside the terminal request rather than in vcParam: scene 17 with
     * the caller's cmd, and the serialized YiyaMovieLbsReq as the terminal request's vcParam.
     */
    public final YiyaSilentReq buildMovieReq(final byte[] lbsKeyData, final byte[] authData, final int cmd) {

        byte[] crypt_key = codecKey;
        byte[] key = encodeLbsKey(lbsKeyData);

        YiyaMovieLbsReq movieLbsReq = new YiyaMovieLbsReq(key,authData);

        YiyaTerminalReq termReq = new YiyaTerminalReq();
        termReq.iScene = 17;

        termReq.iCmd = cmd;
        termReq.setVcParam(movieLbsReq.toByteArray());
        return buildSilentReq(null,termReq,0);
    }

    /**
     * This variant sets iReq 0 with the encoded key; buildWeatherReqByCity below sets iReq 1 with
     * a CityInfo and no key.
     */
    public final YiyaSilentReq buildWeatherReq(byte[] key) {
        byte[] crypt_key = codecKey;
        byte[] keyData = encodeLbsKey(key);
        YiyaWeatherReq mYiyaWeatherReq = new YiyaWeatherReq();
        mYiyaWeatherReq.setVLBSKeyData(keyData);
        mYiyaWeatherReq.setIReq(0);
        return buildSilentReq(mYiyaWeatherReq.toByteArray(),null,0);
    }

    public final YiyaSilentReq buildWeatherReqByCity(CityInfo info) {
        YiyaWeatherReq mYiyaWeatherReq = new YiyaWeatherReq();
        mYiyaWeatherReq.setStCityInfo(info);
        mYiyaWeatherReq.setIReq(1);
        return buildSilentReq(mYiyaWeatherReq.toByteArray(),null,0);
    }

    public final YiyaSilentReq buildTrainDetailReq(final String trainNum,
                                                         final String fromCity,
                                                         final String toCity,
                                                         final String timeStr,final int offset) {
        // The train query is serialized into a YiyaTerminalReq built from scene 17, command 47 and
        // those bytes.
        YiyaTermGetTrainDetailReq termGetTrainDetailReq = new YiyaTermGetTrainDetailReq(trainNum,fromCity,toCity,timeStr,1);
        YiyaTerminalReq termReq = new YiyaTerminalReq(17,47,termGetTrainDetailReq.toByteArray());
        return buildSilentReq(null,termReq,0);
    }

    /**
     * Builds its header directly rather than through buildSilentReq. It sets no iBid, uses command
     * 103 in scene 17, and sets the session status to SESSION_STATUS._SESSION_STATUS_TERMINAL
     * instead of 0.
     */
    public static YiyaSilentReq buildTerminalSilentReq(final byte[] paramData) {
        YiyaSilentReq yiyaReq = new YiyaSilentReq();
        yiyaReq.iVersion = 66;
        yiyaReq.vcGUID = WupInterface.getGuidStr().getBytes();
        yiyaReq.sIMEI = TiriClient.getDeviceId(YiyaPhoneApplication.getInstance());
        yiyaReq.sQUA = WupInterface.getQua();
        yiyaReq.sPkgName = YiyaPhoneApplication.getInstance().getPackageName();
        yiyaReq.stTermReq = new YiyaTerminalReq();
        yiyaReq.stTermReq.iScene = 17;
        yiyaReq.stTermReq.iCmd = 103;
        yiyaReq.stTermReq.vcParam = paramData;
        yiyaReq.iSessionStatus = SESSION_STATUS._SESSION_STATUS_TERMINAL;
        return yiyaReq;
    }

    /**
     * Parse byte buffer to JceStruct
     *
     * @param jceStruct JceStruct object to contain parse result
     * @param buffer    buffer to parse
     * @return boolean - parse success or not
     */
    public static boolean parseFrom(JceStruct jceStruct, byte[] buffer) {
        // Returns false without throwing for a null struct or a null or empty buffer. It also
        // returns false, after logging, when decoding throws; it returns true only when readFrom
        // completes.
        boolean res = false;
        if (jceStruct != null && buffer != null && buffer.length != 0) {
            try {
                jceStruct.readFrom(new JceInputStream(buffer));
                res = true;
            } catch (Exception e) {
                QRomLog.e("decode", e);
            }
        }
        return res;
    }
}
