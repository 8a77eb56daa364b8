/*
 * Carries the result of one location lookup between processes as a Parcelable: coordinates,
 * address parts from nation down to street number, a result code and the request id. A static
 * factory builds instances locally. CREATOR rebuilds them from a Parcel through a private
 * constructor, which must read the fields in exactly the order writeToParcel writes them.
 * LbsManager's receiver uses m_lRequestId to find the waiting listener and passes m_iResultCode to
 * it.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

public class LBSLocationResult implements Parcelable {
    
    /**
     * This factory is the only public way to build an instance, since both constructors are
     * private. iErrorCode is stored as m_iResultCode, which is the value listeners later receive
     * as resultCode.
     */
    public static LBSLocationResult createLBSLocationResult(double dLatitude, double dLongitude, String strNation, String strProvince, String strCity,
            String strDistrict, String strTown, String strVillage, String strStreet, String strStreetNo, int iErrorCode, long lRequestId) {
        LBSLocationResult oMsg = new LBSLocationResult(dLatitude, dLongitude, strNation, strProvince, strCity, strDistrict, strTown, strVillage, strStreet, strStreetNo,
                iErrorCode, lRequestId);
        return oMsg;
    }
    
    private LBSLocationResult(double dLatitude, double dLongitude, String strNation, String strProvince, String strCity, String strDistrict, String strTown,
            String strVillage, String strStreet, String strStreetNo, int iErrorCode, long lRequestId) {
        m_dLatitude = dLatitude;
        m_dLongitude = dLongitude;
        m_strNation = strNation;
        m_strProvince = strProvince;
        m_strCity = strCity;
        m_strDistrict = strDistrict;
        m_strTown = strTown;
        m_strVillage = strVillage;
        m_strStreet = strStreet;
        m_strStreetNo = strStreetNo;
        m_iResultCode = iErrorCode;
        m_lRequestId = lRequestId;
    }
    
    /**
     * The fields are public and mutable. Both constructors overwrite the empty-string defaults, so
     * a string field holds null whenever null was passed in or written to the Parcel.
     */
    public double m_dLatitude = 0;
    
    public double m_dLongitude = 0;
    
    public String m_strNation = "";
    
    public String m_strProvince = "";
    
    public String m_strCity = "";
    
    public String m_strDistrict = "";
    
    public String m_strTown = "";
    
    public String m_strVillage = "";
    
    public String m_strStreet = "";
    
    public String m_strStreetNo = "";
    
    public int m_iResultCode = 0;
    
    public long m_lRequestId = 0;
    
    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: two doubles, eight strings from nation to street
        // number, an int, then a long. The Parcel constructor reads the same sequence, so adding,
        // removing or reordering a field on one side only shifts every later value.
        dest.writeDouble(m_dLatitude);
        dest.writeDouble(m_dLongitude);
        dest.writeString(m_strNation);
        dest.writeString(m_strProvince);
        dest.writeString(m_strCity);
        dest.writeString(m_strDistrict);
        dest.writeString(m_strTown);
        dest.writeString(m_strVillage);
        dest.writeString(m_strStreet);
        dest.writeString(m_strStreetNo);
        dest.writeInt(m_iResultCode);
        dest.writeLong(m_lRequestId);
    }
    
    public static final Parcelable.Creator<LBSLocationResult> CREATOR = new Parcelable.Creator<LBSLocationResult>() {
        
        @Override
        public LBSLocationResult createFromParcel(Parcel source) {
            return new LBSLocationResult(source);
        }
        
        @Override
        public LBSLocationResult[] newArray(int size) {
            return new LBSLocationResult[size];
        }
    };
    
    /**
     * Reads back the exact sequence produced by writeToParcel. readString gives null for a string
     * that was written as null, so the empty defaults do not survive a null round trip.
     */
    private LBSLocationResult(Parcel param) {
        
        m_dLatitude = param.readDouble();
        m_dLongitude = param.readDouble();
        m_strNation = param.readString();
        m_strProvince = param.readString();
        m_strCity = param.readString();
        m_strDistrict = param.readString();
        m_strTown = param.readString();
        m_strVillage = param.readString();
        m_strStreet = param.readString();
        m_strStreetNo = param.readString();
        m_iResultCode = param.readInt();
        m_lRequestId = param.readLong();
        
    }
    
    @Override
    public String toString() {
        
        // Prints every field under its own field name, in declaration order, for log output such
        // as LbsManager's verbose traces.
        final StringBuilder sb = new StringBuilder("LBSLocationResult[");
        sb.append("m_dLatitude:").append(m_dLatitude);
        sb.append(", m_dLongitude:").append(m_dLongitude);
        sb.append(", m_strNation:").append(m_strNation);
        sb.append(", m_strProvince:").append(m_strProvince);
        sb.append(", m_strCity:").append(m_strCity);
        sb.append(", m_strDistrict:").append(m_strDistrict);
        sb.append(", m_strTown:").append(m_strTown);
        sb.append(", m_strVillage:").append(m_strVillage);
        sb.append(", m_strStreet:").append(m_strStreet);
        sb.append(", m_strStreetNo:").append(m_strStreetNo);
        sb.append(", m_iResultCode:").append(m_iResultCode);
        sb.append(", m_lRequestId:").append(m_lRequestId);
        sb.append("]");
        return sb.toString();
        
    }
    
}
