/*
 * Holds one statistic item: a key and data string, several type codes, app package and version,
 * two timestamps and a record id. The item moves through three forms. Parcel uses writeToParcel
 * and the private constructor. ContentValues serves database rows. A tagged item stream uses
 * CommonUtils through writeToStream and readFromStream. The Parcel and stream forms share one
 * field order: record id, key, data, type, extra data, report type, update time, statis time,
 * package, version, source type, base type, report base type. Both sides of each form must change
 * together. Otherwise every later field is misread.
 */
package qrom.component.statistic.basic.b;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import com.tencent.tws.provider.CommonUtils;
import qrom.component.log.QRomLog;

public final class StatisticItemData implements Parcelable {
    /**
     * Log tag for the warnings written when stream reading or writing throws.
     */
    private static String tag = "QStatisticItemData";
    /**
     * Android looks this field up by name when unparcelling; it hands back StatisticItemData
     * through StatisticItemDataCreator.
     */
    public static final Parcelable.Creator CREATOR = new StatisticItemDataCreator();
    private long mrecordid;
    private String appPackage;
    private String key;
    private String data;
    private String extraData;
    private int type;
    private int baseType;
    private int reportBaseType;
    private int sourceType;
    /**
     * Starts at 1 for items built with the no-argument constructor; the Parcel and stream readers
     * overwrite it.
     */
    private int reportType = 1;
    private long updateTime;
    private long statisTime;
    private String appVersion;

    // Used by StatisticItemDataCreator.
    StatisticItemData(Parcel parcel, byte marker) {
        this(parcel);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a swap on one side shifts every
     * following value.
     */
    private StatisticItemData(Parcel parcel) {
        mrecordid = parcel.readLong();
        key = parcel.readString();
        data = parcel.readString();
        type = parcel.readInt();
        extraData = parcel.readString();
        reportType = parcel.readInt();
        updateTime = parcel.readLong();
        statisTime = parcel.readLong();
        appPackage = parcel.readString();
        appVersion = parcel.readString();
        sourceType = parcel.readInt();
        baseType = parcel.readInt();
        reportBaseType = parcel.readInt();
    }

    /**
     * Empty item whose fields are filled by setters, as CrashCacheProcessor does before saving a
     * new row.
     */
    public StatisticItemData() {
    }

    @Override
    public final int describeContents() {
        // No field is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Write order must mirror the Parcel constructor above.
        parcel.writeLong(mrecordid);
        parcel.writeString(key);
        parcel.writeString(data);
        parcel.writeInt(type);
        parcel.writeString(extraData);
        parcel.writeInt(reportType);
        parcel.writeLong(updateTime);
        parcel.writeLong(statisTime);
        parcel.writeString(appPackage);
        parcel.writeString(appVersion);
        parcel.writeInt(sourceType);
        parcel.writeInt(baseType);
        parcel.writeInt(reportBaseType);
    }
    
    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final String getAppPackage() {
        return appPackage;
    }

    public final void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public final String getKey() {
        return key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final String getData() {
        return data;
    }

    public final void setData(String data) {
        this.data = data;
    }

    public final void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public final int getReportType() {
        return reportType;
    }

    public final void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final long getStatisTime() {
        return statisTime;
    }

    public final void setStatisTime(long statisTime) {
        this.statisTime = statisTime;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
    
    public final long getRecordId() {
        return mrecordid;
    }

    public final void setRecordId(long recordid) {
        mrecordid = recordid;
    }

    // StatisticDataDbProcessor's names for the record id.
    public final long getId() {
        return getRecordId();
    }

    public final void setId(long id) {
        setRecordId(id);
    }

    public final int getSourceType() {
        return sourceType;
    }

    public final void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
    
    public final int getBaseType() {
        return baseType;
    }

    public final void setBaseType(int baseType) {
        this.baseType = baseType;
    }
    
    public final int getReportBaseType() {
        return reportBaseType;
    }

    public final void setReportBaseType(int reportBaseType) {
        this.reportBaseType = reportBaseType;
    }

    /**
     * Puts eleven columns; the record id and source type are not written, so a row built from
     * these values carries neither.
     */
    public final void toContentValues(ContentValues cv) {
        cv.put("type", this.type);
        cv.put("report_type", this.reportType);
        cv.put("app_package", this.appPackage);
        cv.put("app_version", this.appVersion);
        cv.put("update_time", this.updateTime);
        cv.put("statis_time", this.statisTime);
        cv.put("key", this.key);
        cv.put("data", this.data);
        cv.put("extra_data", this.extraData);
        cv.put("base_type", this.baseType);
        cv.put("report_base_type", this.reportBaseType);
    }

    /**
     * A null stream is ignored. If a write throws, the exception is only logged, so the stream may
     * end with a partial record.
     */
    public final void writeToStream(DataOutputStream dosObj) {
        if(dosObj != null) {
            try {
                CommonUtils.writeLongItem(dosObj, mrecordid);
                CommonUtils.writeStringItem(dosObj, key);
                CommonUtils.writeStringItem(dosObj, data);
                CommonUtils.writeIntItem(dosObj, type);
                CommonUtils.writeStringItem(dosObj, extraData);
                CommonUtils.writeIntItem(dosObj, reportType);
                CommonUtils.writeLongItem(dosObj, updateTime);
                CommonUtils.writeLongItem(dosObj, statisTime);
                CommonUtils.writeStringItem(dosObj, appPackage);
                CommonUtils.writeStringItem(dosObj, appVersion);
                CommonUtils.writeIntItem(dosObj, sourceType);
                CommonUtils.writeIntItem(dosObj, baseType);
                CommonUtils.writeIntItem(dosObj, reportBaseType);
            } catch (Exception e) {
                QRomLog.w(tag, e);
            }
        }
    }

    /**
     * CommonUtils.readItems decodes the stored items into a SparseArray indexed 0 to 12 in write
     * order; each index is then cast back to its field's type.
     */
    public final void readFromStream(DataInputStream disObj, int version) {
        try {
            SparseArray sas = CommonUtils.readItems(disObj, version);
            // A null or empty result leaves every field as it was.
            if(sas == null || sas.size() == 0) {
                return;
            }
            // Each cast assumes the boxed type that was written at that index. A missing index
            // yields null, and unboxing throws. The throw is caught below and logged, and fields
            // assigned before it keep their new values.
            mrecordid = ((Long)sas.get(0)).longValue();
            key = (String)sas.get(1);
            data = (String)sas.get(2);
            type = ((Integer)sas.get(3)).intValue();
            extraData = (String)sas.get(4);
            reportType = ((Integer)sas.get(5)).intValue();
            updateTime = ((Long)sas.get(6)).longValue();
            statisTime = ((Long)sas.get(7)).longValue();
            appPackage = (String)sas.get(8);
            appVersion = (String)sas.get(9);
            sourceType = ((Integer)sas.get(10)).intValue();
            baseType = ((Integer)sas.get(11)).intValue();
            // Index 12 is read only for stream versions above 12; for version 12 or lower
            // reportBaseType keeps its current value, 0 on a fresh item.
            if(version > 12)
                reportBaseType = ((Integer)sas.get(12)).intValue();
        } catch (Exception e) {
            QRomLog.w(tag, e);
        }
    }

    @Override
    public final String toString() {
        // Only package, key, data and base type are appended to the default object string.
        return super.toString() + " app name = " + appPackage + ", key = " + key + ", mvalue = " + data + ", mbasety = " + baseType;
    }

    /**
     * StatisticDataDbProcessor's name for toContentValues.
     */
    public final void fillContentValues(ContentValues cv) {
        toContentValues(cv);
    }
}
