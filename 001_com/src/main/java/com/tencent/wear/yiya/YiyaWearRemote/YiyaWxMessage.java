/*
 * Serializable holder for a string argument and a byte array. toBytes writes it with Java
 * serialization, and fromBytes reads it back through a stream that allows only this class and byte
 * arrays, returning null on any failure. toDesc reports the argument and data length for logging.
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
import java.util.Arrays;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; changing fields
 * changes it and makes older bytes fail to read.
 */
public class YiyaWxMessage implements Serializable {

    public String arg = null;
    /**
     * May stay null; toDesc then reports a length of 0.
     */
    public byte[] data = null;
    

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
    
    public static YiyaWxMessage fromBytes(byte[] buffer) {
        YiyaWxMessage packet = null;
        ByteArrayInputStream bStream = new ByteArrayInputStream(buffer);
        try {
                ObjectInputStream iStream = openRestrictedStream(bStream,
                        YiyaWxMessage.class.getName(), byte[].class.getName());
                packet = (YiyaWxMessage) iStream.readObject();
                // toDesc tolerates null arg and data, so this log works for any message that
                // decodes.
                Log.e("YiyaDeviceMessage.fromBytes", packet.toDesc());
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
    
    public String toDesc(){
        StringBuffer sf = new StringBuffer();
        sf.append("arg=").append(this.arg).append("; ");
        int nDataLength = 0;
        if ( this.data != null)
            nDataLength = this.data.length;
        sf.append("data length=").append(nDataLength);
        return sf.toString();
    }
}
