/*
 * Carries a text message addressed to one user as a Parcelable: the recipient id and the text,
 * written and read back in that order. Both fields are fixed at construction and only exposed
 * through getters.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

public class WeChatTextMsg implements Parcelable
{
    /**
     * The single-space defaults never survive, since every constructor assigns both fields; null
     * inputs stay null.
     */
    private String m_strToUser = " ";
    private String m_strText = " ";

    public WeChatTextMsg(String strToUser,String strText)
    {
        m_strToUser = strToUser;
        m_strText = strText;
    }

    public String toUser(){return m_strToUser;}
    public String text(){return m_strText;}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(m_strToUser);
        dest.writeString(m_strText);
    }

    public static final Creator<WeChatTextMsg> CREATOR = new Creator<WeChatTextMsg>() {
        @Override
        public WeChatTextMsg createFromParcel(Parcel source) {
            return new WeChatTextMsg(source);
        }

        @Override
        public WeChatTextMsg[] newArray(int size) {
            return new WeChatTextMsg[size];
        }
    };

    WeChatTextMsg(Parcel source)
    {
        // Recipient first, then text, mirroring writeToParcel.
        m_strToUser = source.readString();
        m_strText = source.readString();
    }
}
