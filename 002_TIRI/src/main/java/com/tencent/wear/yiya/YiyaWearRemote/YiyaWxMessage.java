/*
 * Pairs a string argument with a byte payload and encodes both with Java serialization; fromBytes
 * decodes only this class, String and byte[], and returns null on any failure.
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

/**
 * No serialVersionUID is declared, so the default one is derived from the class's members;
 * changing them makes bytes written earlier fail to decode.
 */
public class YiyaWxMessage  implements Serializable{
	public String arg;
	public byte[] data;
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
	
	public static YiyaWxMessage fromBytes(byte[] bytes) {
		ByteArrayInputStream bs = new ByteArrayInputStream(bytes);
		try {
			ObjectInputStream in = openInput(bs);
			YiyaWxMessage obj = (YiyaWxMessage)in.readObject();
			// Every decoded message is logged through toDesc.
			Log.e("YiyaWxMessage", obj.toDesc());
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
				if (!name.equals(YiyaWxMessage.class.getName())
						&& !name.equals(String.class.getName())
						&& !name.equals("[B")) {
					throw new InvalidClassException(name, "unexpected class in message");
				}
				return super.resolveClass(desc);
			}
		};
	}
	
	public String toDesc(){
		StringBuffer buf = new StringBuffer();
		buf.append("arg="+arg+"; ");
		// Null data is reported as length 0 rather than failing.
		int datalen = data == null?0:data.length;
		buf.append("data length="+datalen);
		return buf.toString();
	}

}
