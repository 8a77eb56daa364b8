package com.tencent.tws.pipe;

/**
 * Carried by the connect-fail (what 3) and connection-lost (what 4) messages: the address of the
 * device and the status (2 active close, 3 passive loss, 8 connect failed).
 */
public class ConnectLostPack {
    private String mDeviceAddress;
    private int mStatus;

    public String getDeviceAddress() {
        return mDeviceAddress;
    }

    public void setDeviceAddress(String address) {
        mDeviceAddress = address;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }
}
