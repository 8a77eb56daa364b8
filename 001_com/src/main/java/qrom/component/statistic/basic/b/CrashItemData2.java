/*
 * Holds one crash row and moves it two ways. fillContentValues gives the columns for a database
 * insert, and write with read carry the row over a data stream as five numbered items. Item 3, the
 * crash bytes, is written by hand; the others go through CommonUtils' typed item writers.
 */
package qrom.component.statistic.basic.b;

import android.content.ContentValues;
import android.util.SparseArray;

import com.tencent.tws.provider.CommonUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One stored crash (table statis_crash_rqd): package, version, crash bytes, time of saving.
 */
public final class CrashItemData2 {
    /**
     * Stays -1 until setId or read gives it a value; fillContentValues leaves it out of the
     * columns.
     */
    private long id = -1;
    private String appPackage;
    private String appVersion;
    private byte[] crashData;
    private long updateTime;

    public CrashItemData2() {
    }

    public CrashItemData2(byte[] crashData) {
        this.crashData = crashData;
    }

    /** The row's _id, under the name that App2RomCrashProcesser reads it by. */
    public long getCrashTime() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public byte[] getData() {
        return crashData;
    }

    public void setData(byte[] crashData) {
        this.crashData = crashData;
    }

    /**
     * Sets the same field as setData; both names store the crash bytes.
     */
    public void setCrashData(byte[] crashData) {
        this.crashData = crashData;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void fillContentValues(ContentValues cv) {
        cv.put("app_package", appPackage);
        cv.put("app_version", appVersion);
        cv.put("crash_data", crashData);
        cv.put("update_time", updateTime);
    }

    /** Items in order: id, package, version, crash bytes, time (see CommonUtils.readItems). */
    public void write(DataOutputStream out) throws IOException {
        CommonUtils.writeLongItem(out, id);
        CommonUtils.writeStringItem(out, appPackage);
        CommonUtils.writeStringItem(out, appVersion);
        // The crash bytes go out as a tag byte, then their length, then the bytes themselves. A
        // null array is written with length 0, the same as an empty one.
        out.writeByte(6);
        out.writeInt(crashData == null ? 0 : crashData.length);
        if (crashData != null) {
            out.write(crashData);
        }
        CommonUtils.writeLongItem(out, updateTime);
    }

    /** Reads the 5 items write wrote; version is the stream header's item version (15). */
    public void read(DataInputStream in, int version) throws IOException {
        // An item that is missing or of another type leaves its field as it was, so id stays -1
        // and the strings stay null.
        SparseArray<Object> items = CommonUtils.readItems(in, 5);
        if (items.get(0) instanceof Long) id = (Long) items.get(0);
        if (items.get(1) instanceof String) appPackage = (String) items.get(1);
        if (items.get(2) instanceof String) appVersion = (String) items.get(2);
        if (items.get(3) instanceof byte[]) crashData = (byte[]) items.get(3);
        if (items.get(4) instanceof Long) updateTime = (Long) items.get(4);
    }
}
