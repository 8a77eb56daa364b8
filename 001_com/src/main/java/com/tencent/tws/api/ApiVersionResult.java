/*
 * Parcelable value that carries an API name, whether that API exists and its version.
 * writeToParcel writes the existence flag as an int, then the name, then the version. The private
 * Parcel constructor reads them back in that same order, and CREATOR is how Android rebuilds the
 * object from a Parcel.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

public class ApiVersionResult implements Parcelable {
    private boolean m_bApiExist = false;
    private String m_strApiName = null;
    private long m_lApiVersion = TwsApiVersion.INVALID_API_VERSION;
    
    private final static int API_EXIST_INT = 1;
    private final static int API_NOT_EXIST_INT = 0;
    
    public static final Parcelable.Creator<ApiVersionResult> CREATOR = new Creator<ApiVersionResult>() {
        
        @Override
        public ApiVersionResult[] newArray(int size) {
            return new ApiVersionResult[size];
        }
        
        @Override
        public ApiVersionResult createFromParcel(Parcel source) {
            return new ApiVersionResult(source);
        }
    };
    
    private ApiVersionResult(Parcel source) {
        // Any int other than 1 reads back as not existing.
        m_bApiExist = (source.readInt() == API_EXIST_INT) ? true : false;
        m_strApiName = source.readString();
        m_lApiVersion = source.readLong();
    }
    
    public ApiVersionResult(String strApiName, boolean bApiExist,
            long lApiVersion) {
        m_strApiName = strApiName;
        m_bApiExist = bApiExist;
        m_lApiVersion = lApiVersion;
    }
    
    public String apiName() {
        return m_strApiName;
    }
    
    public boolean apiExist() {
        return m_bApiExist;
    }
    
    public long apiVersion() {
        return m_lApiVersion;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor, because a Parcel
        // holds no field names and reordering either side shifts every later value.
        dest.writeInt(m_bApiExist ? API_EXIST_INT : API_NOT_EXIST_INT);
        dest.writeString(m_strApiName);
        dest.writeLong(m_lApiVersion);
    }

}
