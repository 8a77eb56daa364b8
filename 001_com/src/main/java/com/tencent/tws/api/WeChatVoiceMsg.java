/*
 * Describes a voice message addressed to one user by recipient id, voice file path and voice type.
 * Code in other classes can build one only through CreateVoiceMsg, which first asks
 * WeChatVoiceSupport whether the file matches the type. The object then crosses processes as a
 * Parcel of string, string, int, and objects rebuilt from a Parcel skip the file check.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

/*
    WeChat Plugin 向微信插件发送的语音消息
    目前微信插件只处理amr-nb格式
    amr-nb格式的文件必须以#!AMR\n开始
*/
public class WeChatVoiceMsg implements Parcelable
{
    private String m_strToUser = " ";
    private String m_strVoiceFile = " ";
    private int m_nVoiceType;

    /**
     * Private, so code in other classes cannot skip the check in CreateVoiceMsg by constructing
     * directly; the package-private Parcel constructor is the other way in.
     */
    private WeChatVoiceMsg(String strToUserId,String strVoiceFile,int nVoiceType)
    {
        m_strToUser = strToUserId;
        m_strVoiceFile = strVoiceFile;
        m_nVoiceType = nVoiceType;
    }

    /**
     * Returns null instead of throwing when the check fails, for example for any type other than
     * WeChatVoiceSupport.WECHATVOICE_AMR_NB or a path that cannot be opened, so callers must test
     * for null.
     */
    public static WeChatVoiceMsg CreateVoiceMsg(String strToUserId,String strVoiceFile,int nVoiceType)
    {
        if(!WeChatVoiceSupport.fileIsTheSupportType(strVoiceFile,nVoiceType))
        {
            return null;
        }
        return new WeChatVoiceMsg(strToUserId,strVoiceFile,nVoiceType);
    }

    public String toUserId()
    {
        return m_strToUser;
    }
    public String voiceFileFullPath()
    {
        return m_strVoiceFile;
    }
    public int voiceType()
    {
        return m_nVoiceType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(m_strToUser);
        dest.writeString(m_strVoiceFile);
        dest.writeInt(m_nVoiceType);
    }

    public static final Creator<WeChatVoiceMsg> CREATOR = new Creator<WeChatVoiceMsg>() {
        @Override

        public WeChatVoiceMsg createFromParcel(Parcel source) {
            return new WeChatVoiceMsg(source);
        }

        @Override
        public WeChatVoiceMsg[] newArray(int size) {
            return new WeChatVoiceMsg[size];
        }
    };

    WeChatVoiceMsg(Parcel source)
    {
        // Same order as writeToParcel.
        m_strToUser = source.readString();
        m_strVoiceFile = source.readString();
        m_nVoiceType = source.readInt();
    }
}
