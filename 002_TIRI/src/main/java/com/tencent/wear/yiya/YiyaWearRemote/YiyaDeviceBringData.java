/*
 * Serializable record with an id, a creation time, detail text and a typed byte payload. toBytes
 * encodes it with Java serialization, and fromBytes decodes it, accepting only the classes it
 * contains.
 */
package com.tencent.wear.yiya.YiyaWearRemote;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;

public class YiyaDeviceBringData implements Serializable {
	private static final long serialVersionUID = 123432432432L;

	/**
	 * Static, so it is never serialized: ids count from 1 in each process, and a decoded object
	 * keeps the id it was written with, because field initializers do not run during
	 * deserialization.
	 */
	static Long baseId = 0L;

	public long id = genId();
	public long createTime = System.currentTimeMillis();
	public String sDetail = "";
	public int extendType = 0;
	public byte[] extendData = new byte[0];
	
	public static long genId(){
		// The class lock makes concurrent increments yield distinct ids.
		synchronized (YiyaDeviceBringData.class){
			return ++baseId;
		}
	}

	public byte[] toBytes() {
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
	
	public String toDesc(){
		StringBuffer buf = new StringBuffer();
		buf.append("id="+id+";");
		// Age since creation in milliseconds; for a decoded object this compares the sender's
		// createTime with the local clock.
		buf.append("usedTime=" + (System.currentTimeMillis() - createTime) + ";");
		buf.append("detail=" + sDetail+";");
		buf.append("extendType="+extendType+";");
		buf.append("extendDataSize="+extendData.length+";");
		return buf.toString();
	}
	
	public static YiyaDeviceBringData fromBytes(byte[] bytes) {
		ByteArrayInputStream bs = new ByteArrayInputStream(bytes);
		try {
			ObjectInputStream in = openInput(bs);
			YiyaDeviceBringData obj = (YiyaDeviceBringData)in.readObject();
			Log.e("YiyaDeviceBringData", obj.toDesc());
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
				// Allows only this class, String and byte[] ("[B"); any other name throws
				// InvalidClassException, which fromBytes catches and turns into null.
				String name = desc.getName();
				if (!name.equals(YiyaDeviceBringData.class.getName())
						&& !name.equals(String.class.getName())
						&& !name.equals("[B")) {
					throw new InvalidClassException(name, "unexpected class in bring data");
				}
				return super.resolveClass(desc);
			}
		};
	}

}
