/*
 * Builds the encrypted request for a statistics report. The small builders nest: StatSrcData and
 * APPInfo go into a ModuleData, and a list of those goes into buildReportPacket. buildReportPacket
 * serializes a TRomStatReq, gzips it and DES-encrypts the result into a TRomStatExReq. It then
 * wraps that in a UniPacket for "tromstatobj"/"reportTRomStatEx" under the parameter name "req".
 */
package qrom.component.statistic.basic.report;

import TRom.APPInfo;
import TRom.ModuleData;
import TRom.StatSrcData;
import TRom.TRomInfo;
import TRom.TRomStatExReq;
import TRom.TRomStatReq;

import com.qq.jce.wup.UniPacket;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.zip.GZIPOutputStream;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomWupDataBuilder;

public final class StatWupDataFactory {
    // DES key for the report payload; placeholder, the real key has to be filled in
    private static byte[] desKey = new byte[16];

    public static ModuleData buildModuleData(APPInfo appInfo, ArrayList<StatSrcData> srcDatas) {
        ModuleData moduleData = new ModuleData();
        moduleData.setStAPPInfo(appInfo);
        moduleData.setVcStatSrcData(srcDatas);
        return moduleData;
    }

    public static APPInfo buildAppInfo(String qua, String pkgName) {
        APPInfo appInfo = new APPInfo();
        appInfo.setSQUA(qua);
        appInfo.setSPkgName(pkgName);
        return appInfo;
    }

    public static StatSrcData buildStatSrcData(int statFunc, long timeStamp, byte[] data) {
        StatSrcData statSrcData = new StatSrcData();
        statSrcData.setEStatFunc(statFunc);
        statSrcData.setITimeStamp(timeStamp);
        statSrcData.setVData(data);
        return statSrcData;
    }

    /**
     * The inner request's version byte is always 0. The outer request carries only the zip flag
     * and the encrypted bytes, so a receiver must decrypt first and then gunzip when iZipFlag is
     * 1.
     */
    public static UniPacket buildReportPacket(int srcDataType, TRomInfo tRomInfo, ArrayList<ModuleData> moduleDatas, String tmsVersion) {
        TRomStatReq tRomStatReq = new TRomStatReq();
        tRomStatReq.setCVersion((byte) 0);
        tRomStatReq.setESrcDataType(srcDataType);
        tRomStatReq.setStTRomInfo(tRomInfo);
        tRomStatReq.setVcModuleData(moduleDatas);
        tRomStatReq.setSTmsVersion(tmsVersion);
        TRomStatExReq tRomStatExReq = new TRomStatExReq();
        byte[] reqData = QRomWupDataBuilder.parseJceStructToBytesInUTF_8(tRomStatReq);
        QRomLog.d("QStatisitcWupDataFactory", "before gzip:" + reqData.length);
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(reqData);
            // finish() flushes the remaining deflated data and the gzip trailer into the byte
            // stream; reading toByteArray before it would give a truncated archive.
            gZIPOutputStream.finish();
            reqData = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            gZIPOutputStream.close();
            tRomStatExReq.setIZipFlag(1);
        } catch (Exception e) {
            // Any failure while compressing falls back to the plain serialized bytes, with the
            // flag set to 0. The request is serialized again because reqData may already hold
            // compressed bytes by the time the exception is thrown.
            tRomStatExReq.setIZipFlag(0);
            reqData = QRomWupDataBuilder.parseJceStructToBytesInUTF_8(tRomStatReq);
            e.printStackTrace();
        }
        QRomLog.d("QStatisitcWupDataFactory", "after gzip:" + reqData.length);
        // Encryption runs after either branch, so the zip flag describes the data beneath the DES
        // layer.
        tRomStatExReq.setVData(QRomWupDataBuilder.encodeDesEncrypt(desKey, reqData, 1));
        return QRomWupDataBuilder.createReqUnipackage("tromstatobj", "reportTRomStatEx", "req", tRomStatExReq);
    }
}
