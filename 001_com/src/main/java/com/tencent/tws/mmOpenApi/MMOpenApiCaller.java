/*
 * Calls CommonUtils for each WeChat open API query and turns its ResultHolder into the public
 * result types below. Each list call returns an MMResult that takes retCode from the holder
 * unchanged. Its data, when the holder had any, is a new LinkedList built one element at a time
 * from the holder's list. The class also checks WeChat's list of supported functions and computes
 * PCM durations. It keeps no state, so its static methods can be called in any order.
 */
package com.tencent.tws.mmOpenApi;

import android.content.Context;

import com.tencent.tws.provider.CommonUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Calls of WeChat's open API content provider. The queries themselves are CommonUtils'
 * (getAvatars, setMsgReaded, getUnreadMsgs, decodeVoice, registerMsgListener); this class hands
 * their rows back as the types its callers read. retCode: 1 success, 2 bad arguments, 3 empty
 * row, 4 failure.
 */
public class MMOpenApiCaller {

    /**
     * retCode uses the codes listed above; data is null when the holder carried none, otherwise a
     * list whose element type depends on the method that built it.
     */
    public static class MMResult {
        public int retCode;
        public Object data;
    }

    /**
     * One unread message, field for field from CommonUtils.MsgInfo.
     */
    public static class MsgItem {
        public String msgId;
        public String fromUserId;
        public String fromUserNickName;
        public int msgType;
        public int contentType;
        public String content;
        public int status;
        public long createTime;
    }

    /**
     * One decoded voice file, with the same rate, channel and format values that getPcmVoiceLen
     * takes.
     */
    public static class VoiceData {
        public String filePath;
        public int voiceType;
        public int sampleRateInHz;
        public int channelConfig;
        public int audioFormat;
    }

    /**
     * avatar takes OpenIdInfo.avatarUrl unchanged.
     */
    public static class AvatarData {
        public String openid;
        public String avatar;
    }

    public static MMResult registerMsgListener(Context context, String appid, int accountType, int source,
                                               int msgType, int msgState) {
        // Unlike the list calls, data is passed through as whatever object the holder carries,
        // with no conversion.
        CommonUtils.ResultHolder holder = CommonUtils.registerMsgListener(context, appid, accountType, source,
                msgType, msgState);
        MMResult result = new MMResult();
        result.retCode = holder.resultCode;
        result.data = holder.data;
        return result;
    }

    public static int msgSetReaded(Context context, String appid, String[] msgIds) {
        // Returns CommonUtils' code directly, without an MMResult wrapper.
        return CommonUtils.setMsgReaded(context, appid, msgIds);
    }

    /**
     * data is a LinkedList of MsgItem on success.
     */
    public static MMResult getUnReadMsg(Context context, String appid, int maxMsgs, String openId) {
        CommonUtils.ResultHolder holder = CommonUtils.getUnreadMsgs(context, appid, maxMsgs, openId);
        MMResult result = new MMResult();
        result.retCode = holder.resultCode;
        // A null holder list leaves data null, so read retCode before data; an empty list gives an
        // empty LinkedList.
        if (holder.data != null) {
            LinkedList<MsgItem> items = new LinkedList<MsgItem>();
            for (Object o : (List<?>) holder.data) {
                // Every element must be a MsgInfo; any other type throws ClassCastException at
                // this cast.
                CommonUtils.MsgInfo info = (CommonUtils.MsgInfo) o;
                MsgItem item = new MsgItem();
                item.msgId = info.msgId;
                item.fromUserId = info.fromUserId;
                item.fromUserNickName = info.fromUserNickName;
                item.msgType = info.msgType;
                item.contentType = info.contentType;
                item.content = info.content;
                item.status = info.status;
                item.createTime = info.createTime;
                items.add(item);
            }
            result.data = items;
        }
        return result;
    }

    /**
     * data is a LinkedList of VoiceData on success.
     */
    public static MMResult decodeVoice(Context context, String appid, String[] voiceIds) {
        CommonUtils.ResultHolder holder = CommonUtils.decodeVoice(context, appid, voiceIds);
        MMResult result = new MMResult();
        result.retCode = holder.resultCode;
        if (holder.data != null) {
            LinkedList<VoiceData> items = new LinkedList<VoiceData>();
            for (Object o : (List<?>) holder.data) {
                // Elements must be VoiceInfo, or this cast throws.
                CommonUtils.VoiceInfo info = (CommonUtils.VoiceInfo) o;
                VoiceData item = new VoiceData();
                item.filePath = info.filePath;
                item.voiceType = info.voiceType;
                item.sampleRateInHz = info.sampleRateInHz;
                item.channelConfig = info.channelConfig;
                item.audioFormat = info.audioFormat;
                items.add(item);
            }
            result.data = items;
        }
        return result;
    }

    /**
     * data is a LinkedList of AvatarData (open id and avatar file path) on success.
     */
    public static MMResult getAvatar(Context context, String appid, String[] openIds) {
        CommonUtils.ResultHolder holder = CommonUtils.getAvatars(context, appid, openIds);
        MMResult result = new MMResult();
        result.retCode = holder.resultCode;
        if (holder.data != null) {
            LinkedList<AvatarData> items = new LinkedList<AvatarData>();
            for (Object o : (List<?>) holder.data) {
                // Elements must be OpenIdInfo, or this cast throws.
                CommonUtils.OpenIdInfo info = (CommonUtils.OpenIdInfo) o;
                AvatarData item = new AvatarData();
                item.openid = info.openId;
                item.avatar = info.avatarUrl;
                items.add(item);
            }
            result.data = items;
        }
        return result;
    }

    public static boolean isAmr(String path) {
        return CommonUtils.isAmrFile(path);
    }

    /**
     * True when WeChat's comma-separated "wechat_fun_support" list names funcName.
     */
    public static boolean isSupportFun(Context context, String funcName) {
        String funcs = CommonUtils.getSupportFuncs(context);
        // A missing list, a null name or an empty name all answer false, so an empty name never
        // matches an empty entry.
        if (funcs == null || funcName == null || funcName.length() == 0) {
            return false;
        }
        for (String item : funcs.split(",")) {
            // Entries are trimmed, so "a, b" matches "b"; the comparison is exact and
            // case-sensitive.
            if (item.trim().equals(funcName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Seconds of PCM audio in fileSize bytes: bytes / (rate * channels * bytes per sample).
     */
    public static int getPcmVoiceLen(int fileSize, int sampleRateInHz, int channelConfig, int audioFormat) {
        // bitCount counts the channel bits set in the mask, so a mask with two bits set gives 2; a
        // zero mask still counts as one channel.
        int channels = Math.max(Integer.bitCount(channelConfig), 1);
        // Only ENCODING_PCM_8BIT counts as one byte per sample; every other format is taken as
        // two.
        int bytesPerSample = audioFormat == android.media.AudioFormat.ENCODING_PCM_8BIT ? 1 : 2;
        int bytesPerSecond = sampleRateInHz * channels * bytesPerSample;
        // A zero or negative rate gives 0 seconds instead of dividing by zero.
        if (bytesPerSecond <= 0) {
            return 0;
        }
        // Integer division truncates: 44100 Hz, two channels and 16-bit samples make 176400 bytes
        // per second, so 400000 bytes give 2.
        return fileSize / bytesPerSecond;
    }
}
