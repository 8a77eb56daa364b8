/*
 * Carries three AudioTrack settings for a PCM voice message across Binder as three ints, unchecked
 * and unchanged.
 */
package com.tencent.tws.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a received PCM voice message is to be played: the AudioTrack sample rate, channel config
 * and audio format.
 */
public class WeChatPcmVoiceData implements Parcelable
{
    private int m_nSampleRateInHz;
    private int m_nChannelConfig;
    private int m_nAudioFormat;

    /**
     * Values are kept as given; nothing checks that they are valid AudioTrack settings.
     */
    public WeChatPcmVoiceData(int nSampleRateInHz, int nChannelConfig, int nAudioFormat)
    {
        m_nSampleRateInHz = nSampleRateInHz;
        m_nChannelConfig = nChannelConfig;
        m_nAudioFormat = nAudioFormat;
    }

    public int getSampleRateInHz() {
        return m_nSampleRateInHz;
    }

    public int getChannelConfig() {
        return m_nChannelConfig;
    }

    public int getAudioFormat() {
        return m_nAudioFormat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Written as sample rate, channel config, then audio format; createFromParcel depends on
        // this order.
        dest.writeInt(m_nSampleRateInHz);
        dest.writeInt(m_nChannelConfig);
        dest.writeInt(m_nAudioFormat);
    }

    public static final Creator<WeChatPcmVoiceData> CREATOR = new Creator<WeChatPcmVoiceData>() {
        @Override
        public WeChatPcmVoiceData createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the three readInt calls fill the
            // constructor's parameters in written order; reordering those parameters would
            // silently swap the values.
            return new WeChatPcmVoiceData(source.readInt(), source.readInt(), source.readInt());
        }

        @Override
        public WeChatPcmVoiceData[] newArray(int size) {
            return new WeChatPcmVoiceData[size];
        }
    };
}
