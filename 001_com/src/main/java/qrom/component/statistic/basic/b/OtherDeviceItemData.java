/*
 * Holds one statistic row of another device and moves it two ways. fillContentValues gives the
 * thirteen columns for a database insert, and write with read carry all fifteen fields over a data
 * stream as items 0 to 14. The stream order and the read indices must change together, since read
 * finds each field only by its position.
 */
package qrom.component.statistic.basic.b;

import android.content.ContentValues;
import android.util.SparseArray;

import com.tencent.tws.provider.CommonUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One statistic of another device (the watch), stored in table other_device_statis_common: the
 * fields of a StatisticItemData plus the device's id and type.
 */
public final class OtherDeviceItemData {
    /**
     * Stays -1 until setId or read gives it a value; the row columns leave it out.
     */
    private long id = -1;
    private String key;
    private String data;
    private int type;
    private String extraData;
    /**
     * Defaults to 1, and read keeps that value when item 5 is missing or not an Integer.
     */
    private int reportType = 1;
    private long updateTime;
    private long statisTime;
    private String appPackage;
    private String appVersion;
    private int sourceType;
    private int baseType;
    private int reportBaseType;
    private String deviceId;
    private int deviceType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** App2RomDataProcesser's name for getId. */
    public long getRecordTime() {
        return getId();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** Kind of value: 0 counted, 1 user data, 2 replaced (the type). */
    public int getDataType() {
        // Returns the same field as getType; there is no separate data type field.
        return type;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getStatisTime() {
        return statisTime;
    }

    public void setStatisTime(long statisTime) {
        this.statisTime = statisTime;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getBaseType() {
        return baseType;
    }

    public void setBaseType(int baseType) {
        this.baseType = baseType;
    }

    public void setReportBaseType(int reportBaseType) {
        this.reportBaseType = reportBaseType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * id and sourceType are not columns, so sourceType travels only in the stream.
     */
    public void fillContentValues(ContentValues cv) {
        cv.put("type", type);
        cv.put("report_type", reportType);
        cv.put("app_package", appPackage);
        cv.put("app_version", appVersion);
        cv.put("update_time", updateTime);
        cv.put("statis_time", statisTime);
        cv.put("key", key);
        cv.put("data", data);
        cv.put("extra_data", extraData);
        cv.put("base_type", baseType);
        cv.put("report_base_type", reportBaseType);
        cv.put("device_id", deviceId);
        cv.put("device_type", deviceType);
    }

    /** Items in the order of StatisticItemData.writeToStream, then device id and device type. */
    public void write(DataOutputStream out) throws IOException {
        // Positions are fixed: id 0, key 1, data 2, type 3, extraData 4, reportType 5, updateTime
        // 6, statisTime 7, package 8, version 9, sourceType 10, baseType 11, reportBaseType 12,
        // deviceId 13, deviceType 14.
        CommonUtils.writeLongItem(out, id);
        CommonUtils.writeStringItem(out, key);
        CommonUtils.writeStringItem(out, data);
        CommonUtils.writeIntItem(out, type);
        CommonUtils.writeStringItem(out, extraData);
        CommonUtils.writeIntItem(out, reportType);
        CommonUtils.writeLongItem(out, updateTime);
        CommonUtils.writeLongItem(out, statisTime);
        CommonUtils.writeStringItem(out, appPackage);
        CommonUtils.writeStringItem(out, appVersion);
        CommonUtils.writeIntItem(out, sourceType);
        CommonUtils.writeIntItem(out, baseType);
        CommonUtils.writeIntItem(out, reportBaseType);
        CommonUtils.writeStringItem(out, deviceId);
        CommonUtils.writeIntItem(out, deviceType);
    }

    /** Reads the 15 items write wrote; version is the stream header's item version (5). */
    public void read(DataInputStream in, int version) throws IOException {
        // Each item is taken only if its type matches the field; otherwise the field keeps its
        // value. A fresh object therefore keeps id -1, reportType 1, and zeros or nulls elsewhere.
        SparseArray<Object> s = CommonUtils.readItems(in, 15);
        if (s.get(0) instanceof Long) id = (Long) s.get(0);
        if (s.get(1) instanceof String) key = (String) s.get(1);
        if (s.get(2) instanceof String) data = (String) s.get(2);
        if (s.get(3) instanceof Integer) type = (Integer) s.get(3);
        if (s.get(4) instanceof String) extraData = (String) s.get(4);
        if (s.get(5) instanceof Integer) reportType = (Integer) s.get(5);
        if (s.get(6) instanceof Long) updateTime = (Long) s.get(6);
        if (s.get(7) instanceof Long) statisTime = (Long) s.get(7);
        if (s.get(8) instanceof String) appPackage = (String) s.get(8);
        if (s.get(9) instanceof String) appVersion = (String) s.get(9);
        if (s.get(10) instanceof Integer) sourceType = (Integer) s.get(10);
        if (s.get(11) instanceof Integer) baseType = (Integer) s.get(11);
        if (s.get(12) instanceof Integer) reportBaseType = (Integer) s.get(12);
        if (s.get(13) instanceof String) deviceId = (String) s.get(13);
        if (s.get(14) instanceof Integer) deviceType = (Integer) s.get(14);
    }
}
