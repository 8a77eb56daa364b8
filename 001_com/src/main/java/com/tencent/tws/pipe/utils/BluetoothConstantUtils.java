/*
 * Shared constants for the Bluetooth pipes: side names, buffer sizes, one-byte packet markers,
 * retry timing, service UUIDs with their names, and connection state codes.
 */
package com.tencent.tws.pipe.utils;

import java.util.UUID;

public class BluetoothConstantUtils {

    public static final String MASTER = "master";
    public static final String SLAVE = "slave";
    /**
     * 2*1024*1024 = 2,097,152 bytes.
     */
    public static final int MAX_BUFFER_SIZE = 2*1024*1024;
    /**
     * SlaveShortConnectPipe allocates its 1024-byte read buffer from this.
     */
    public static final int FIX_BUFFER_SIZE = 1024;

    /**
     * Each marker is a one-element byte array with a distinct value from 0 to 6.
     */
    public static final byte[] NORMALDATA_TYPE = new byte[]{(byte)0};
    public static final byte[] PRIVATECOMMAND_TYPE = new byte[]{(byte)1};
    public static final byte[] OVER_FLAG = new byte[]{(byte)2};
    public static final byte[] RECONNECT_FLAG = new byte[]{(byte)3};
    public static final byte[] ACTIVE_CLOSE_FLAG = new byte[]{(byte)4};
    public static final byte[] MASTER_SendReqTo_SLAVE = new byte[]{(byte)5};
    public static final byte[] SLAVE_SendAnsTo_MASTER = new byte[]{(byte)6};

    public static final int RECONNECT_COUNT = 5;
    /**
     * Passed to Thread.sleep by SlaveShortConnectPipe, so it is in milliseconds: 1000 ms.
     */
    public static final int RECONNECT_TIME = 1000;
    public static final int RECONNECT_TIME_LONG = 10000;


    /**
     * Each UUID identifies an RFCOMM service record and is paired with the name on the next line;
     * both ends of a link must use the same UUID to connect.
     */
    public static final UUID UUID_COMMAND_MASTER = UUID.fromString("0cc9a8e6-c728-4045-bfaf-e54957de511c");
    public static final String COMMAND_MASTER_SLAVE = "CommandPipePhoneToWear";
    public static final UUID UUID_BIGDATA_MASTER = UUID.fromString("02f408cc-54a8-4a1b-ad51-f0e7eb2bc4e6");
    public static final String BIGDATA_MASTER_SLAVE = "BIGDataPipePhoneToWear";
    public static final UUID UUID_SHORT_CONNECT_WEAR = UUID.fromString("ae78b6a6-0f6d-47ac-a421-2864dc01f68a");
    public static final String WEAR_SHORT_CONNECT_PHONE = "WEAR_short_connect_Phone";




    // Constants that indicate the current connection state
    public static final int STATE_NONE = 0;           // not state.
    /**
     * STATE_NONE through STATE_DISCONNECTING (0 to 3) are the values SlaveShortConnectPipe keeps
     * in its state field.
     */
    public static final int STATE_CONNECTING = 1;     // connecting.
    public static final int STATE_CONNECTED = 2;      // connected.
    public static final int STATE_DISCONNECTING = 3;  // disconnecting.
    public static final int STATE_NO_PAIRED_DEVICE = 4; // no paired device.
    public static final int SOCKET_CREATE_FAIL = 5;  // socket create failed.
    public static final int SOCKET_RECONNECT_OVERTIME = 6; // reconnect time-out.
    public static final int SOCKET_DISCONNECT = 7; // Socket disconnect or crashed.
    public static final int SOCKET_CONNECT_TIME_OUT = 8; // Socket connect time-out.

    // Maximum pipe number
    public static final int MAX_PIPE_AMOUNT = 2;

}
