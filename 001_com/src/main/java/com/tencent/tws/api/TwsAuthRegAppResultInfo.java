/*
 * Reports the outcome of registering a calling app with the auth API: a result code, a long
 * holding the app's API permission set, the id of the originating request and the caller's package
 * name. It is Parcelable so it can cross processes. The fields are written in the order int, long,
 * long, String, and the private Parcel constructor reads them back in that same order.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 认证API注册第三方程序结果
 * 
 *
 * <br>
 */
public class TwsAuthRegAppResultInfo implements Parcelable {
    /**
     * 成功
     */
    public static final int SUC = 0;

    /**
     * 获取认证信息网络失败
     */
    public static final int FAIL_WITH_NETWORK = 1;

    /**
     * 权限不足
     */
    public static final int FAIL_WITH_PERMISSION_DENIED = 2;

    /**
     * 未知原因
     */
    public static final int FAIL_WITH_UNKNOW_REASON = 3;

    /**
     * 任务调用是否成功，完成API返回码
     */
    private int m_nResult;

    /**
     * 注册APP对应的API集合
     */
    private long m_lApiPerms;

    /**
     * 第三方APP请求ID （注册ID）
     */
    private long m_lReqId;

    /**
     * 调用错误码对应的进程包名
     */
    private String m_strPkgName;

    /**
     * 构造注册结果对象
     * 
     * @param nResult 认证API调用结果
     * @param lApiPerms 注册APP对应的API集合
     * @param lReqId 原始API请求ID
     * @param strPkgName 与result对应的调用进程包名
     */
    public TwsAuthRegAppResultInfo(int nResult, long lApiPerms, long lReqId, String strPkgName) {
        // Assignment is by name, so the parameter order matters only to callers; only the Parcel
        // methods depend on field order.
        this.m_nResult = nResult;
        this.m_lReqId = lReqId;
        this.m_strPkgName = strPkgName;
        this.m_lApiPerms = lApiPerms;
    }

    /**
     * 调用结果（错误码）
     * 
     * @return 调用结果
     */
    public int result() {
        return this.m_nResult;
    }

    /**
     * 获取注册APP对应的API权限集合
     * 
     * @return API权限集合
     */
    public long apiPerms() {
        return this.m_lApiPerms;
    }

    /**
     * 请求ID（系统内部用）
     * 
     * @return 请求ID
     */
    public long reqId() {
        return m_lReqId;
    }

    /**
     * 进行API调用的进程包名
     * 
     * @return 进程包名
     */
    public String pkgName() {
        return m_strPkgName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.m_nResult);
        dest.writeLong(this.m_lApiPerms);
        dest.writeLong(this.m_lReqId);
        // writeString accepts null, so a null package name round-trips as null.
        dest.writeString(this.m_strPkgName);
    }

    private TwsAuthRegAppResultInfo(Parcel source) {
        // The read sequence must match writeToParcel exactly: result, permissions, request id,
        // then package name.
        this.m_nResult = source.readInt();
        this.m_lApiPerms = source.readLong();
        this.m_lReqId = source.readLong();
        this.m_strPkgName = source.readString();
    }

    public static final Creator<TwsAuthRegAppResultInfo> CREATOR = new Creator<TwsAuthRegAppResultInfo>() {
        @Override
        public TwsAuthRegAppResultInfo createFromParcel(Parcel source) {
            // CREATOR is the entry point Parcel uses to rebuild instances, through the private
            // constructor.
            return new TwsAuthRegAppResultInfo(source);
        }

        @Override
        public TwsAuthRegAppResultInfo[] newArray(int size) {
            return new TwsAuthRegAppResultInfo[size];
        }
    };
}
