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

    public static ModuleData buildModuleData(APPInfo aPPInfo, ArrayList<StatSrcData> arrayList) {
        ModuleData moduleData = new ModuleData();
        moduleData.setStAPPInfo(aPPInfo);
        moduleData.setVcStatSrcData(arrayList);
        return moduleData;
    }

    public static APPInfo buildAppInfo(String str, String str2) {
        APPInfo aPPInfo = new APPInfo();
        aPPInfo.setSQUA(str);
        aPPInfo.setSPkgName(str2);
        return aPPInfo;
    }

    public static StatSrcData buildStatSrcData(int i, long j, byte[] bArr) {
        StatSrcData statSrcData = new StatSrcData();
        statSrcData.setEStatFunc(i);
        statSrcData.setITimeStamp(j);
        statSrcData.setVData(bArr);
        return statSrcData;
    }

    public static UniPacket buildReportPacket(int i, TRomInfo tRomInfo, ArrayList<ModuleData> arrayList, String str) {
        TRomStatReq tRomStatReq = new TRomStatReq();
        tRomStatReq.setCVersion((byte) 0);
        tRomStatReq.setESrcDataType(i);
        tRomStatReq.setStTRomInfo(tRomInfo);
        tRomStatReq.setVcModuleData(arrayList);
        tRomStatReq.setSTmsVersion(str);
        TRomStatExReq tRomStatExReq = new TRomStatExReq();
        byte[] parseJceStructToBytesInUTF_8 = QRomWupDataBuilder.parseJceStructToBytesInUTF_8(tRomStatReq);
        QRomLog.d("QStatisitcWupDataFactory", "before gzip:" + parseJceStructToBytesInUTF_8.length);
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(parseJceStructToBytesInUTF_8);
            gZIPOutputStream.finish();
            parseJceStructToBytesInUTF_8 = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            gZIPOutputStream.close();
            tRomStatExReq.setIZipFlag(1);
        } catch (Exception e) {
            tRomStatExReq.setIZipFlag(0);
            parseJceStructToBytesInUTF_8 = QRomWupDataBuilder.parseJceStructToBytesInUTF_8(tRomStatReq);
            e.printStackTrace();
        }
        QRomLog.d("QStatisitcWupDataFactory", "after gzip:" + parseJceStructToBytesInUTF_8.length);
        tRomStatExReq.setVData(QRomWupDataBuilder.encodeDesEncrypt(desKey, parseJceStructToBytesInUTF_8, 1));
        return QRomWupDataBuilder.createReqUnipackage("tromstatobj", "reportTRomStatEx", "req", tRomStatExReq);
    }
}
