package com.tencent.wear.yiya.YiyaWearRemote;

/**
 * Commands of the packets that the phone sends to the watch assistant. They are the keys of
 * YiyaWearConstants.
 */
public final class PacketCmd {

    /** A plain text result; the text travels in bringData.sDetail. */
    public static final String YIYA_RESULT = YiyaWearConstants.SIMPLE_STRING_KEY;

    /** A server reply; the serialized YiyaRsp travels in rawData. */
    public static final String YIYA_RESPONSE = YiyaWearConstants.RESPONSE_KEY;
}
