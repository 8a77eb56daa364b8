/*
 * Carries the requesting user's identity as a JCE struct: writeTo serializes the eight fields
 * under tags 0 to 7 and readFrom reads them back by the same tags, so those numbers are the wire
 * contract with the peer. The setters only assign fields; null strings and a null GUID are skipped
 * on write, and every tag is read as optional.
 */
package com.tencent.weather;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Who is asking: device ids, licence code, QUA, server version, account, access point and channel.
 */
public final class UserBase extends JceStruct {
    public String sIMEI = "";
    public byte[] sGUID = null;
    public String sLC = "";
    public String sQUA = "";
    public int iServerVer = 0;
    public String sUin = "";
    public String sAPN = "";
    public String sChannel = "";

    /**
     * Static and shared by every instance: the byte-array sample that readFrom passes when reading
     * tag 1.
     */
    static byte[] cache_sGUID = new byte[] { 0 };

    public void setSIMEI(String sIMEI) {
        this.sIMEI = sIMEI;
    }

    public void setSGUID(byte[] sGUID) {
        this.sGUID = sGUID;
    }

    public void setSLC(String sLC) {
        this.sLC = sLC;
    }

    public void setSQUA(String sQUA) {
        this.sQUA = sQUA;
    }

    public void setIServerVer(int iServerVer) {
        this.iServerVer = iServerVer;
    }

    public void setSUin(String sUin) {
        this.sUin = sUin;
    }

    public void setSAPN(String sAPN) {
        this.sAPN = sAPN;
    }

    public void setSChannel(String sChannel) {
        this.sChannel = sChannel;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Null fields are left out rather than written, so the reader sees the tag as absent;
        // iServerVer is a primitive and is always written.
        if (sIMEI != null) os.write(sIMEI, 0);
        if (sGUID != null) os.write(sGUID, 1);
        if (sLC != null) os.write(sLC, 2);
        if (sQUA != null) os.write(sQUA, 3);
        os.write(iServerVer, 4);
        if (sUin != null) os.write(sUin, 5);
        if (sAPN != null) os.write(sAPN, 6);
        if (sChannel != null) os.write(sChannel, 7);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // These tags must match writeTo, 0 for sIMEI through 7 for sChannel; the false flags mean
        // a missing tag does not make the read fail.
        sIMEI = is.readString(0, false);
        sGUID = is.read(cache_sGUID, 1, false);
        sLC = is.readString(2, false);
        sQUA = is.readString(3, false);
        iServerVer = is.read(iServerVer, 4, false);
        sUin = is.readString(5, false);
        sAPN = is.readString(6, false);
        sChannel = is.readString(7, false);
    }
}
