/*
 * Envelope exchanged with the watch, holding a command, version, verify string, device info, raw
 * bytes, a string payload, a message id and a bring-data block. As a Parcel, writeToParcel and
 * fromParcel must keep matching order and carry only cmd, version, verifyString, info, rawData and
 * strMessageId. As Java-serialized bytes every field is included. isValid accepts only packets
 * stamped with CURR_VER, and test round-trips a sample packet.
 */
package com.tencent.wear.yiya.YiyaWearRemote;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.Arrays;

public class YiyaDevicePacket implements Parcelable, Serializable {
    private static final long serialVersionUID = 9989;

    public static Creator<YiyaDevicePacket> getCreator() {
        return CREATOR;
    }

    /**
     * Version each new packet receives from the initializer; isValid compares against it.
     */
    public static final String CURR_VER = "0.0.1";
    public static final Creator<YiyaDevicePacket> CREATOR = new YiyaDevicePacketCreator();

    public String cmd; // 命令
    public String version; // 版本号
    public String verifyString; // 验证串
    public YiyaDeviceInfo info; // 封装的设备信息
    public byte[] rawData; // 封装的原始数据
    public String  strData;
    public String strMessageId;
    public YiyaDeviceBringData bringData;

    {
        // Defaults keep toDesc from meeting null info or rawData; creating bringData also draws
        // one id from YiyaDeviceBringData.genId per packet.
        version = CURR_VER;
        verifyString = "";
        info = new YiyaDeviceInfo();
        cmd = "";
        rawData = new byte[] {};
        bringData = new YiyaDeviceBringData();
    }

    public boolean isValid() {
        // Exact string match: "0.0.1" passes while "0.0.2" or "0.1" fails, and a null version
        // throws NullPointerException.
        return version.compareTo(CURR_VER) == 0;
    }

    public String toDesc() {
        StringBuffer sf = new StringBuffer();
        sf.append("Packet:");

        sf.append("cmd=").append(this.cmd).append(";");
        int dataLen = 0;
        // rawData can be null after fromParcel when a null array was written, so the length then
        // stays 0.
        if (this.rawData != null) {
            dataLen = this.rawData.length;
        }

        sf.append("rawData=").append(dataLen).append(";");

        sf.append("[info]=");
        if (this.info == null)
            sf.append("null");
        else
            sf.append(this.info.toDesc());

        // Relies on bringData being non-null; fromParcel keeps the one set by the initializer
        // because the parcel never carries it.
        sf.append(";bringData=" + bringData.toDesc() + "; [message]=");
        return sf.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(cmd);
        out.writeString(version);
        out.writeString(verifyString);
        // Written as a nested Parcelable with its class name, read back in fromParcel with
        // YiyaDeviceInfo's class loader.
        out.writeParcelable(info, flags);
        out.writeByteArray(rawData);
        out.writeString(strMessageId);
    }

    public static YiyaDevicePacket fromParcel(Parcel in) {
        // The initializer runs first, so bringData keeps its new default and strData stays null,
        // since the parcel carries neither.
        YiyaDevicePacket pack = new YiyaDevicePacket();
        pack.cmd = in.readString();
        pack.version = in.readString();
        pack.verifyString = in.readString();
        pack.info = in.readParcelable(YiyaDeviceInfo.class.getClassLoader());
        pack.rawData = in.createByteArray();
        pack.strMessageId =  in.readString();
        return pack;
    }

    public static YiyaDeviceInfo makeDeviceInfo() {
        YiyaDeviceInfo devInfo = new YiyaDeviceInfo();
        devInfo.setName("myDevice3");
        devInfo.setGuid("GUID123456");
        devInfo.setQUA("QUA-ADR-TEST-1");
        devInfo.setScreenHeight(240);
        devInfo.setScreenHeight(261);

        return devInfo;
    }

    public byte[] toBytes() {
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();

        byte[] ret = null;
        try {
            ObjectOutputStream writer = new ObjectOutputStream(bStream);
            writer.writeObject(this);
            ret = bStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }
    
    public static YiyaDevicePacket fromBytes(byte[] buffer) {
        YiyaDevicePacket packet = null;
        ByteArrayInputStream bStream = new ByteArrayInputStream(buffer);
        try {
                // The allow-list names every class in the object graph: the packet, its info and
                // bring data, and byte arrays; Strings need no entry.
                ObjectInputStream iStream = openRestrictedStream(bStream,
                        YiyaDevicePacket.class.getName(),
                        YiyaDeviceInfo.class.getName(),
                        YiyaDeviceBringData.class.getName(),
                        byte[].class.getName());
                packet = (YiyaDevicePacket) iStream.readObject();
                Log.e("YiyaDevicePacket.fromBytes", packet.toDesc());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;
    }

    private static ObjectInputStream openRestrictedStream(ByteArrayInputStream in, final String... allowed)
            throws IOException {
        return new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                if (!Arrays.asList(allowed).contains(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "Unexpected class in stream");
                }
                return super.resolveClass(desc);
            }
        };
    }

    public static void test() {
        YiyaDevicePacket p2 = new YiyaDevicePacket();
        // Replaces the default info with sample values before the round trip.
        p2.info = makeDeviceInfo();
        
        byte[] bs = p2.toBytes();
        // Result is discarded; fromBytes itself logs the decoded packet's description.
        YiyaDevicePacket.fromBytes(bs);
    }

}
