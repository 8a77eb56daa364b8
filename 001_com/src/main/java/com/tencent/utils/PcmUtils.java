/*
 * Estimates whole seconds of raw PCM audio from its byte count, sample rate, channel layout and
 * encoding.
 */
package com.tencent.utils;

import android.media.AudioFormat;

public class PcmUtils {
    public static int getPcmVoiceLen(int voiceDataSize,int sampleRateInHz,int channelConfig,int audioFormat){

        // Integer division truncates each step: 352800 bytes at 44100 Hz, stereo, 16-bit gives 8,
        // then 4, then 2 seconds.
        int voiceTimeLen = voiceDataSize/sampleRateInHz;

        if(channelConfig == AudioFormat.CHANNEL_CONFIGURATION_STEREO){
            voiceTimeLen = voiceTimeLen / 2;
        }

        if(audioFormat == AudioFormat.ENCODING_PCM_16BIT){
            voiceTimeLen = voiceTimeLen / 2;
        }

        return voiceTimeLen;
    }

}
