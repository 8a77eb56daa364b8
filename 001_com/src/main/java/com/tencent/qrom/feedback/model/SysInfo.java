/*
 * Carries device and user identity values gathered for feedback and turns them into a JSON string.
 * The fields are filled through setters in any order, and toJson reads whatever they hold at the
 * moment it is called. The output always contains the same nine keys. A string field left unset
 * becomes an empty string instead of being dropped, and the numeric id defaults to 0.
 */
package com.tencent.qrom.feedback.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统信息bean类
 * 
 */
public class SysInfo {

    //guid
    private String mGuid;
    //手机号码
    private String mPhoneNum;
    //qromId
    private long mQRomId;
    //IMSI号
    private String mImsi;
    //IMEI号
    private String mImei;
    //操作系统版本号
    private String mBuildVersion;
    //手机型号
    private String mBuildModel;
    //手机品牌
    private String mBuildBrand;
    //qua
    private String mQua;

    public String getGuid() {
        return mGuid;
    }

    public void setGuid(String guid) {
        this.mGuid = guid;
    }

    public String getPhoneNum() {
        return mPhoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.mPhoneNum = phoneNum;
    }

    public long getmQRomId() {
        return mQRomId;
    }

    public void setmQRomId(long qromId) {
        this.mQRomId = qromId;
    }

    public String getImsi() {
        return mImsi;
    }

    public void setImsi(String imsi) {
        this.mImsi = imsi;
    }

    public String getImei() {
        return mImei;
    }

    public void setImei(String imei) {
        this.mImei = imei;
    }

    public String getBuildVersion() {
        return mBuildVersion;
    }

    public void setBuildVersion(String buildVersion) {
        this.mBuildVersion = buildVersion;
    }

    public String getBuildModel() {
        return mBuildModel;
    }

    public void setBuildModel(String buildModel) {
        this.mBuildModel = buildModel;
    }

    public String getBuildBrand() {
        return mBuildBrand;
    }

    public void setBuildBrand(String buildBrand) {
        this.mBuildBrand = buildBrand;
    }
    
    public String getQua() {
        return mQua;
    }

    public void setQua(String qua) {
        this.mQua = qua;
    }

    /**
     * 转为json格式
     * @return
     * @throws JSONException
     */
    public String toJson() throws JSONException {
        // Each string field is checked for null and written as "" in that case, so the receiver
        // never misses a key. For example, an unset guid yields "guid":"" rather than no guid key
        // at all.
        JSONObject obj = new JSONObject();
        if (mGuid != null) {
            obj.put("guid", mGuid);
        } else {
            obj.put("guid", "");
        }

        // mQRomId is a primitive long, so it needs no null check and is written as 0 if its setter
        // was never called.
        obj.put("qRomId", mQRomId);

        if (mImei != null) {
            obj.put("imei", mImei);
        } else {
            obj.put("imei", "");
        }

        if (mImsi != null) {
            obj.put("imsi", mImsi);
        } else {
            obj.put("imsi", "");
        }

        if (mPhoneNum != null) {
            obj.put("phoneNum", mPhoneNum);
        } else {
            obj.put("phoneNum", "");
        }

        if (mBuildVersion != null) {
            obj.put("buildVersion", mBuildVersion);
        } else {
            obj.put("buildVersion", "");
        }

        if (mBuildModel != null) {
            obj.put("buildModel", mBuildModel);
        } else {
            obj.put("buildModel", "");
        }

        if (mBuildBrand != null) {
            obj.put("buildBrand", mBuildBrand);
        } else {
            obj.put("buildBrand", "");
        }
        
        if (mQua != null) {
            obj.put("qua", mQua);
        } else {
            obj.put("qua", "");
        }

        // The result is a single compact JSON object text built from the nine keys put above.
        return obj.toString();
    }

}
