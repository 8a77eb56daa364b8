package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Manager current WeChat user account information<br/>
 * Include result code and current account's openid<br/>
 * 
 *
 * <br/>
 */
public class WeChatCurrentAccount implements Parcelable {

    /**
     * Request id that user do which make this message generate
     */
    private long m_lReqIdRespondsTo = 0;

    /**
     * Get the user account information result code
     */
    private int errCode = 0;

    /**
     * The result that user get
     */
    private String strCurrentAccount = null;

    /**
     * Get current account information success
     */
    public static final int GET_CURRENT_ACCOUNT_SUC = 0;

    /**
     * Fail with no current account (user may not log in)
     */
    public static final int FAIL_WITH_NO_CURRENT_ACCOUNT = 1;

    /**
     * Fail with unknown reason
     */
    public static final int FAIL_WITH_UNKONW_REASON = 2;

    public long getM_lReqIdRespondsTo() {
        return m_lReqIdRespondsTo;
    }

    /**
     * The setters make the object mutable after construction. Changes made after it is written to
     * a Parcel do not reach the receiver.
     */
    public void setM_lReqIdRespondsTo(long m_lReqIdRespondsTo) {
        this.m_lReqIdRespondsTo = m_lReqIdRespondsTo;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getStrCurrentAccount() {
        return strCurrentAccount;
    }

    public void setStrCurrentAccount(String strCurrentAccount) {
        this.strCurrentAccount = strCurrentAccount;
    }

    /**
     * Constructor method of WeChatCurrentAccount
     * 
     * @param reqIdRespond
     *            Request id that called this AIDL method
     * @param nErrCode
     *            Result code of API
     * @param currentAccount
     *            The strOpenId of current account
     */
    public WeChatCurrentAccount(long reqIdRespond, int nErrCode, String currentAccount) {
        this.m_lReqIdRespondsTo = reqIdRespond;
        this.errCode = nErrCode;
        // The account may be null, for example together with FAIL_WITH_NO_CURRENT_ACCOUNT.
        this.strCurrentAccount = currentAccount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a long, an int and a String. The Parcel constructor reads them in the same
        // order, and a null account survives as null.
        dest.writeLong(this.m_lReqIdRespondsTo);
        dest.writeInt(this.errCode);
        dest.writeString(this.strCurrentAccount);
    }

    private WeChatCurrentAccount(Parcel source) {
        this.m_lReqIdRespondsTo = source.readLong();
        this.errCode = source.readInt();
        this.strCurrentAccount = source.readString();
    }

    public static final Creator<WeChatCurrentAccount> CREATOR = new Creator<WeChatCurrentAccount>() {
        @Override
        public WeChatCurrentAccount[] newArray(int size) {
            return new WeChatCurrentAccount[size];
        }

        @Override
        public WeChatCurrentAccount createFromParcel(Parcel source) {
            return new WeChatCurrentAccount(source);
        }
    };

}
