/*
 * Holds package-private header fields for an outgoing packet, with no accessors.
 */
package com.tencent.tws.pipe;

public final class SendPacket{
    byte[] type;
    byte[] subType;
    long packetId;
    int payloadLength;

}
