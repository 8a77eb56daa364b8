package com.tencent.tws.pipe.utils;

/**
 * the message for the handle.
 */
public class MessageConstant {

    // For the received data.
    public  static final int MESSAGE_RECEIVER = 1;

    // For the connected.
    public  static final int MESSAGE_DEVICE_CONNECTED = 2;

    // For the fail for connect.
    public  static final int MESSAGE_CONNECT_FAILURE = 3;

    // For the connect lost
    public static final int MESSAGE_CONNECT_LOST = 4;

    // For the send result status of data transfer
    public static final int MESSAGE_SEND = 5;

}
