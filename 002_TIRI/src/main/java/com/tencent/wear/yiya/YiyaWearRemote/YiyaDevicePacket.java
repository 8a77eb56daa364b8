/*
 * Message envelope carrying a version string, a verify string, a command, device info, raw bytes,
 * a message id, extra string data and a YiyaDeviceBringData. In a Parcel, writeToParcel and
 * fromParcel use the same field order but leave out strData and bringData. Through Java
 * serialization, toBytes writes the whole object graph and fromBytes resolves only the listed
 * classes.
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

public class YiyaDevicePacket implements Parcelable, Serializable{
	private static final long serialVersionUID = 9989L;

	/** current version num **/
	public static final String CURR_VER = "0.0.1";

	public String version = CURR_VER;
	public String verifyString = ""; // 验证校验串字符
	public YiyaDeviceInfo info = new YiyaDeviceInfo();
	public String cmd = "";
	public byte[] rawData = new byte[0];
	public String strMessageId;
	public String strData;

	// 空闲传输字段,作用不详
	public YiyaDeviceBringData bringData = new YiyaDeviceBringData();

	public YiyaDevicePacket() {

	}

	/** check version valid ? **/
	public boolean isValid() {
		// compareTo returns 0 only for an identical string, so "0.0.1" passes while "0.0.2" or
		// "0.0.10" fails.
		if (version.compareTo(CURR_VER) == 0) {
			return true;
		}
		return false;
	}
	

	/** println **/
	public String toDesc() {
		StringBuffer buff = new StringBuffer();
		buff.append("Packet:");
		buff.append("cmd=" + cmd + ";");
		// A null rawData is shown as length 0.
		int len = (rawData != null ? rawData.length : 0);
		buff.append("rawData=" + len + ";");
		buff.append("[info]=");
		buff.append(info == null ? "null" : info.toDesc());
		buff.append(";" + "bringData=" + bringData.toDesc() + "; ");
		buff.append("[message]=");
		return buff.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The order is cmd, version, verifyString, info, rawData, strMessageId; fromParcel reads
		// in the same order, so the two must change together.
		parcel.writeString(this.cmd);
		parcel.writeString(this.version);
		parcel.writeString(this.verifyString);
		// writeParcelable records the class name of info before its fields, and fromParcel
		// resolves it with the class loader of YiyaDeviceInfo.
		parcel.writeParcelable(this.info, flags);
		parcel.writeByteArray(this.rawData);
		parcel.writeString(this.strMessageId);
	}

	public static final Parcelable.Creator CREATOR = new YiyaDevicePacketCreator();

	public static Parcelable.Creator getCreator() {
		return CREATOR;
	}

	public static YiyaDevicePacket fromParcel(Parcel parcel) {
		YiyaDevicePacket pack = new YiyaDevicePacket();
		// A packet rebuilt here has strData null and a fresh bringData with a new local id,
		// because neither is parcelled.
		pack.cmd = parcel.readString();
		pack.version = parcel.readString();
		pack.verifyString = parcel.readString();
		pack.info = parcel.readParcelable(YiyaDeviceInfo.class
				.getClassLoader());
		// createByteArray gives null when null was written, so rawData can be null after this.
		pack.rawData = parcel.createByteArray();
		pack.strMessageId = parcel.readString();
		return pack;
	}
	
	public byte[] toBytes(){
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		try {
			ObjectOutputStream out = new ObjectOutputStream(bs);
			out.writeObject(this);
			return bs.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static YiyaDevicePacket fromBytes(byte[] bytes) {
		ByteArrayInputStream bs = new ByteArrayInputStream(bytes);
		try {
			ObjectInputStream in = openInput(bs);
			YiyaDevicePacket obj = (YiyaDevicePacket)in.readObject();
			Log.e("YiyaDevicePacket.fromBytes", obj.toDesc());
			return obj;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	private static ObjectInputStream openInput(ByteArrayInputStream bs) throws IOException {
		return new ObjectInputStream(bs) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				String name = desc.getName();
				// The nested info and bringData are serialized too, so their classes, String and
				// byte[] are allowed; any other class makes fromBytes return null.
				if (!name.equals(YiyaDevicePacket.class.getName())
						&& !name.equals(YiyaDeviceInfo.class.getName())
						&& !name.equals(YiyaDeviceBringData.class.getName())
						&& !name.equals(String.class.getName())
						&& !name.equals("[B")) {
					throw new InvalidClassException(name, "unexpected class in packet");
				}
				return super.resolveClass(desc);
			}
		};
	}
	
	public static YiyaDeviceInfo makeDeviceInfo(){
		YiyaDeviceInfo info = new YiyaDeviceInfo();
		info.setName("myDevice3");
		info.setGuid("GUID123456");
		info.setQUA("QUA-ADR-TEST-1");
		info.setScreenHeight(240);
		info.setScreenHeight(261);
		return info;
	}
	
	/**
	 * Round-trips a packet holding the sample device info through toBytes and fromBytes; the
	 * decode step logs the packet description.
	 */
	public static void test(){
		YiyaDevicePacket packet = new YiyaDevicePacket();
		packet.info = makeDeviceInfo();
		
		byte[] bytes = packet.toBytes();
		
		YiyaDevicePacket  packet2 = fromBytes(bytes);
		
		
	}
	

}
