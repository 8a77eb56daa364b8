/*
 * Serializable payload carried with a device packet: an increasing id, creation time, a detail
 * string and a typed extension byte array. toBytes writes it with Java serialization, and
 * fromBytes reads it back through a stream that accepts only this class and byte arrays, returning
 * null on any failure. toDesc summarises it for logs, including time elapsed since creation.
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

public class YiyaDeviceBringData implements Serializable {
    
    private static final long serialVersionUID = 123432432432l;

    /**
     * Shared counter behind genId; it starts at 0, so the first id handed out is 1.
     */
    static Long baseId = 0l;
    public long id;
    
    public long createTime = System.currentTimeMillis();
    
    public String sDetail;
    
    public int extendType = 0; // 扩展类型，表明扩展数据类型 
    public byte[] extendData;
    
    {
        // Runs on construction but not on Java deserialization, so a decoded object keeps its
        // stored id instead of drawing a new one.
        id = genId();
        
        sDetail = "";
        
        extendType = 0;
        extendData = new byte[] {};
        
    }
    
    public static long genId()
    {
        long tmpId = 0l;
        // baseId is reassigned on every call, so lock on the class instead
        synchronized ( YiyaDeviceBringData.class ){
            // Pre-increment inside the lock, so concurrent callers get distinct values, e.g. with
            // baseId at 5 two calls return 6 and 7.
            tmpId = ++ baseId;
        }
        return tmpId;
    }
    
    public byte[] toBytes() {
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();

        byte[] ret = null;
        try {
            ObjectOutputStream writer = new ObjectOutputStream(bStream);
            writer.writeObject(this);
            // On IOException ret stays null, so callers must handle a null result.
            ret = bStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }
    
    public String toDesc(){
        String res = ""
                + "id=" + id + ";"
                + "usedTime=" + ( System.currentTimeMillis() - createTime ) + ";"
                + "detail=" + sDetail + ";"
                + "extendType=" + extendType + ";"
                + "extendDataSize=" + extendData.length + ";";
               return res;
    }

    public static YiyaDeviceBringData fromBytes(byte[] buffer) {
        YiyaDeviceBringData packet = null;
        ByteArrayInputStream bStream = new ByteArrayInputStream(buffer);
        try {
                ObjectInputStream iStream = openRestrictedStream(bStream,
                        YiyaDeviceBringData.class.getName(), byte[].class.getName());
                packet = (YiyaDeviceBringData) iStream.readObject();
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
                // A class name outside the allow-list stops reading with InvalidClassException,
                // which fromBytes catches and turns into null.
                if (!Arrays.asList(allowed).contains(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "Unexpected class in stream");
                }
                return super.resolveClass(desc);
            }
        };
    }
}
