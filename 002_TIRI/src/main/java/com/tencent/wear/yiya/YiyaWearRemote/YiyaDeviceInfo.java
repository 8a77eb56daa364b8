/*
 * Describes a device by name, GUID, QUA string and screen size. It moves either through a Parcel,
 * with the fields written in a fixed order, or through Java serialization with toBytes and a
 * fromBytes that accepts only this class and String.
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

public class YiyaDeviceInfo implements Parcelable,Serializable  {
	/**
	 * Bytes produced by toBytes decode only while the writing and reading sides declare this same
	 * value.
	 */
	private static final long serialVersionUID = 10002L;

	private String Guid;
	private String QUA;
	private String name;
	private int screenWidth;
	private int screenHeight;

	/** println **/
	public String toDesc() {
		StringBuffer buff = new StringBuffer();
		buff.append("name=" + name + "; ");
		buff.append("QUA=" + QUA + "; ");
		buff.append("GUID=" + Guid + "; ");
		buff.append("screenXY=" + screenWidth + "x" + screenHeight + "; ");
		return buff.toString();
	}
	
	/**
	 * Returns null if writing fails instead of throwing.
	 */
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
	
	public static YiyaDeviceInfo fromBytes(byte[] bytes) {
		ByteArrayInputStream bs = new ByteArrayInputStream(bytes);
		try {
			ObjectInputStream in = openInput(bs);
			YiyaDeviceInfo obj = (YiyaDeviceInfo)in.readObject();
			// Each decoded object is logged at error level with its description.
			Log.e("YiyaDeviceInfo.fromBytes", obj.toDesc());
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
				// The int fields are primitives, so only this class and String need to resolve. A
				// new field of another object type needs its class added here, or decoding returns
				// null.
				String name = desc.getName();
				if (!name.equals(YiyaDeviceInfo.class.getName())
						&& !name.equals(String.class.getName())) {
					throw new InvalidClassException(name, "unexpected class in device info");
				}
				return super.resolveClass(desc);
			}
		};
	}

	public YiyaDeviceInfo() {

	}
	
	/**
	 * Raw Creator used to rebuild instances from a Parcel; getCreator returns this same object.
	 */
	public static final Parcelable.Creator CREATOR = new YiyaDeviceInfoCreator();

	public static Parcelable.Creator getCreator() {
		return CREATOR;
	}

	@Override
	public int describeContents() {
		// 0 means no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Log.e("Parcelable.Write", String.valueOf(getName()));
		// Written as name, Guid, QUA, width, height; whatever reads the Parcel back must follow
		// this order.
		parcel.writeString(this.name);
		parcel.writeString(this.Guid);
		parcel.writeString(this.QUA);
		parcel.writeInt(this.screenWidth);
		parcel.writeInt(this.screenHeight);
	}

	public  String getName() {
		return name;
	}

	public  void setName(String name) {
		this.name = name;
	}
	// guid 唯一key
	public String getGuid() {
		return Guid;
	}

	public void setGuid(String guid) {
		Guid = guid;
	}

	public String getQUA() {
		return QUA;
	}

	public void setQUA(String qUA) {
		QUA = qUA;
	}

	public int getScreenWidth() {
		return screenWidth;
	}
	
	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}
	
	public int getScreenHeight() {
		return screenHeight;
	}
	
	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}

}
