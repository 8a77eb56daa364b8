/*
 * Holds one WeChat message received on the peripheral side and moves it across processes as a
 * Parcelable. The thirteen-argument constructor fills the core fields. The voice type and PCM
 * voice data are set only later through their setters, and until then they stay 0 and null.
 * writeToParcel defines the wire layout and the Parcel constructor reads it back field by field;
 * the two must stay in lockstep, or every later field is read from the wrong offset.
 * msgDescription renders the fields as text for logging.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

/*
    WeChat Plugin 外设端接收到的微信消息
*/
public class WeChatMsgReceived implements Parcelable{
	private String	m_strMsgId;
	private String	m_strFromUserId;
	private String	m_strFromUserNickName;
	private int		m_nMsgType;
	private int		m_nContentType;
	private String	m_strContent;
	private int		m_nReadState;
	private long	m_lCreateTime;
	private String  m_strSelfOpenId;
	/**
	 * Not a constructor parameter; it is written to and read from the Parcel, so it survives
	 * transfer only if setVoiceType was called before sending.
	 */
	private int voiceType;
	private int m_nAlarmType;
	private int m_nMsgFromType;
	private int m_nPrivacyStatus;
	private int m_nMsgSenderType;
	/**
	 * Stays null unless setmWeChatPcmVoiceData is called; writeParcelable and readParcelable carry
	 * a null through as null.
	 */
	private WeChatPcmVoiceData mWeChatPcmVoiceData;

	
	/**
	 * Values for m_nMsgType, telling whether the message was received or sent.
	 */
	public static final int MSG_TYPE_RECEIVED = 1;
	public static final int MSG_TYPE_SEND = 2;
	
	public static final int CONTENT_TYPE_TEXT = 1;
    public static final int CONTENT_TYPE_VOICE = 2;
	
	/**
	 * Values for m_nReadState.
	 */
	public static final int READED = 1;
	public static final int UNREAD = 2;

    /**
     * Values for voiceType, describing how the audio content is encoded.
     */
    public static final int VOICE_TYPE_AMR = 1;
    public static final int VOICE_TYPE_PCM = 2;

    public static final int FROM_TYPE_SDK = 0;          //sdk通知消息转发
    public static final int FROM_TYPE_NOTIFICATION = 1; //通知栏消息转发

    public static final int PRIVACY_NORMAL = 0;             //公开消息（0，外设可以显示
    public static final int PRIVACY_PRIVATE = 1;            //隐私消息（1，外设不能显示

	public WeChatMsgReceived(String strMsgId, String strFromUserId, String strFromUserNickName, int nMsgType,
                             int nConentType, String strContent, int nReadState, long lCreateTime, String strSelfOpenId, int alarmType, int msgFromType,
	                         int privacyStatus, int msgSenderType) {
		m_strMsgId = strMsgId;
		m_strFromUserId = strFromUserId;
		m_strFromUserNickName = strFromUserNickName;
		m_nMsgType = nMsgType;
		m_nContentType = nConentType;
		m_strContent = strContent;
		m_nReadState = nReadState;
		m_lCreateTime = lCreateTime;
		m_strSelfOpenId = strSelfOpenId;
		m_nAlarmType = alarmType;
		m_nMsgFromType = msgFromType;
		m_nPrivacyStatus = privacyStatus;
		m_nMsgSenderType = msgSenderType;

	}

    /**
     * 获取音频类型
     *
     * @return
     */
    public int getVoiceType() {
        return voiceType;
    }

    /**
     * 设置音频类型
     *
     * @param voiceType
     */
    public void setVoiceType(int voiceType) {
        this.voiceType = voiceType;
    }

    public WeChatPcmVoiceData getmWeChatPcmVoiceData() {
        return mWeChatPcmVoiceData;
    }

    public void setmWeChatPcmVoiceData(WeChatPcmVoiceData mWeChatPcmVoiceData) {
        this.mWeChatPcmVoiceData = mWeChatPcmVoiceData;
    }

    /**
     * 设置消息消息
     *
     * @param strContent
     */
    public void setM_strContent(String strContent) {
        // Content is the only core field with a setter, so it can be replaced after construction
        // while the other core fields keep their constructor values.
        m_strContent = strContent;
    }


    public String msgId(){return m_strMsgId;}
    public String fromUserId(){return m_strFromUserId;}
    public String fromUserNickName() { return m_strFromUserNickName; }
    public int msgType(){return m_nMsgType;}
    public int contentType(){return m_nContentType;}
    public String content(){return m_strContent;}
    public int readState(){return m_nReadState;}
    public long createTime(){return m_lCreateTime;}
	public String selfOpenId(){return m_strSelfOpenId;}
	public int alarmType(){return m_nAlarmType;}
	public int msgFromType(){return m_nMsgFromType;}
	public int privacyStatus(){return m_nPrivacyStatus;}
	public int msgSenderType(){return m_nMsgSenderType;}
	
    /**
     * Builds one "Name: value" line per core field, each ending in CRLF; voiceType and the PCM
     * data are left out. Null strings appear as the text "null" through string concatenation.
     */
    public String msgDescription()
    {
        String strDescription = "MsgId: " + m_strMsgId + "\r\n";
        strDescription += "FromUseId: " + m_strFromUserId + "\r\n";
        strDescription += "FromUserNickName: " + m_strFromUserNickName + "\r\n";
        strDescription += "MsgType: " + String.valueOf(m_nMsgType) + "\r\n";
        strDescription += "ContentType: " + String.valueOf(m_nContentType) + "\r\n";
        strDescription += "Content: " + m_strContent + "\r\n";
        strDescription += "ReadState: " + String.valueOf(m_nReadState) + "\r\n";
        strDescription += "CreateTime: " + String.valueOf(m_lCreateTime) + "\r\n";
        strDescription += "SelfOpenId: " + m_strSelfOpenId + "\r\n";
        strDescription += "AlarmType: " + m_nAlarmType + "\r\n";
        strDescription += "MsgFromType: " + m_nMsgFromType + "\r\n";
        strDescription += "PrivacyStatus: " + m_nPrivacyStatus + "\r\n";
        strDescription += "MsgSenderType: " + m_nMsgSenderType + "\r\n";
        
        return strDescription;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(m_strMsgId);
        dest.writeString(m_strFromUserId);
        dest.writeString(m_strFromUserNickName);
        dest.writeInt(m_nMsgType);
        dest.writeInt(m_nContentType);
        dest.writeString(m_strContent);
        dest.writeInt(m_nReadState);
        dest.writeLong(m_lCreateTime);
        dest.writeString(m_strSelfOpenId);
        // voiceType and the PCM data sit between selfOpenId and the alarm type in the stream, not
        // at the end, so the reader must take them at the same point.
        dest.writeInt(voiceType);
        // flags are passed on so the nested object is written under the same write context.
        dest.writeParcelable(mWeChatPcmVoiceData,flags);
        dest.writeInt(m_nAlarmType);
        dest.writeInt(m_nMsgFromType);
        dest.writeInt(m_nPrivacyStatus);
		dest.writeInt(m_nMsgSenderType);
    }
    public static final Creator<WeChatMsgReceived> CREATOR = new Creator<WeChatMsgReceived>() {
        @Override
        public WeChatMsgReceived createFromParcel(Parcel source) {

            return new WeChatMsgReceived(source);
        }

        @Override
        public WeChatMsgReceived[] newArray(int size) {
            return new WeChatMsgReceived[size];
        }
    };
    WeChatMsgReceived(Parcel source){
        m_strMsgId = source.readString();
        m_strFromUserId = source.readString();
        m_strFromUserNickName = source.readString();
        m_nMsgType = source.readInt();
        m_nContentType = source.readInt();
        m_strContent = source.readString();
        m_nReadState = source.readInt();
        m_lCreateTime = source.readLong();
        m_strSelfOpenId = source.readString();
        // Must mirror the write order exactly; a reordered read would, for example, take
        // voiceType's int as the alarm type.
        voiceType = source.readInt();
        // Loads with the class loader of WeChatPcmVoiceData so the receiving process can resolve
        // that class.
        mWeChatPcmVoiceData = source.readParcelable(WeChatPcmVoiceData.class.getClassLoader());
		m_nAlarmType = source.readInt();
		m_nMsgFromType = source.readInt();
		m_nPrivacyStatus = source.readInt();
		m_nMsgSenderType = source.readInt();
    }
}
