package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One chat message. Only uin and uinType (tags 0 and 1) are required on read, and tags 2 to 16 are
 * optional.
 */
public class QQMessageItem extends JceStruct {
    private static final long serialVersionUID = 4706006909235690142L;
    public final static int PRIVACY_NORMAL = 0;//是否加密，0表示不加密，1表示加密
    public final static int PRIVACY_PRIVATE = 1;
    public final static int VOICE_TYPE_AMR = 1; //语音格式是amr格式
    public final static int VOICE_TYPE_PCM = 2; //语音格式是pcm格式

    public QQMessageItem() {
    }

    // consumer's uin
    public String uin = "";
    // for recv message uintype = friend or group;
    // for recv message but showql not online, uintype=offline;
    // for send message, uintype = null
    public int    uinType;
    //messag type:1: text, 2: face, 3:voice,4:image,5:video,6:file
    public int    msgType;
    //receive or send message id, sequecial number
    public String msgId = "";
    //local message id for datebase
    public long id;
    //if true is send from local device, otherwise is receive from others
    public int isSendFromLocal;
    public String msgContent = "";
    //if image or video or voice or file, the local download path
    public String mediaPath = "";
    //sender nickname
    public String nickname = "";
    public String facePath = "";
    //语音采样率
    public int sampleRate = 0;
    //care about status for send or recviering
    public int mediaStatus;
    public int voiceType; //语音格式
    public int notificationId; //语音播放，是放在通知栏中，需要通知ID
    public String ownerUin = "";//该消息属于哪个主账号
    public long time; //接收或者发送消息的时间
    public int privacyStatus = PRIVACY_NORMAL; //是否加密，0表示不加密，1表示加密
    
    @Override
    public void readFrom(JceInputStream is) {
        uin = is.read(uin, 0, true);
        uinType = is.read(uinType, 1, true);
        msgType = is.read(msgType, 2, false);
        msgId = is.read(msgId, 3, false);
        isSendFromLocal = is.read(isSendFromLocal, 4, false);
        msgContent = is.read(msgContent, 5, false);
        mediaPath = is.read(mediaPath, 6, false);
        nickname = is.read(nickname, 7, false);
        facePath = is.read(facePath, 8, false);
        mediaStatus = is.read(mediaStatus, 9, false);
        voiceType  = is.read(voiceType, 10, false);
        notificationId = is.read(notificationId, 11, false);
        // Read as a long at tag 12, so writeTo must keep writing a long here.
        id = is.read(id, 12, false);
        ownerUin = is.read(ownerUin, 13, false);
        sampleRate = is.read(sampleRate, 14, false);
        time = is.read(time, 15, false);
        privacyStatus = is.read(privacyStatus, 16, false);
        
    }

    /**
     * Tags, not declaration order, set the wire layout: id is declared early but sits at tag 12.
     * Reads and writes both go in ascending tag order. Keep them matched and give a new field tag
     * 17.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(uin, 0);
        os.write(uinType, 1);
        os.write(msgType, 2);
        os.write(msgId, 3);
        os.write(isSendFromLocal, 4);
        os.write(msgContent, 5);
        os.write(mediaPath, 6);
        os.write(nickname, 7);
        os.write(facePath, 8);
        os.write(mediaStatus, 9);
        os.write(voiceType, 10);
        os.write(notificationId, 11);
        os.write(id, 12);
        os.write(ownerUin, 13);
        os.write(sampleRate, 14);
        os.write(time, 15);
        os.write(privacyStatus, 16);
    }

    /**
     * Returns null when cloning fails and assertions are off.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }
    
    /**
     * Fields print in tag order, so id appears between notificationId and ownerUin.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uin, "uin");
        _ds.display(uinType, "uinType");
        _ds.display(msgType, "msgType");
        _ds.display(msgId, "msgId");
        _ds.display(isSendFromLocal, "isSendFromLocal");
        _ds.display(msgContent, "msgContent");
        _ds.display(mediaPath, "mediaPath");
        _ds.display(nickname, "nickname");
        _ds.display(facePath, "facePath");
        _ds.display(mediaStatus, "mediaStatus");
        _ds.display(voiceType, "voiceType");
        _ds.display(notificationId, "notificationId");
        _ds.display(id, "id");
        _ds.display(ownerUin, "ownerUin");
        _ds.display(sampleRate, "sampleRate");
        _ds.display(time, "time");
        _ds.display(privacyStatus, "privacyStatus");
    }



}
