/*
 * Device description (name, Guid, QUA string, screen size) that travels either as a Parcel or as
 * Java-serialized bytes. writeToParcel emits the five fields in a fixed order, which
 * YiyaDeviceInfoCreator has to read back in the same order. fromBytes accepts a stream holding
 * only this class and returns null when decoding fails; toDesc gives a one-line summary for logs.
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

public class YiyaDeviceInfo implements Parcelable, Serializable {
    private static final long serialVersionUID =10002;

    private String name;
    private String Guid;
    private String QUA;
    private int screenWidth;
    private int screenHeight;

    /**
     * Returns the same object as CREATOR through a typed accessor.
     */
    public static Creator<YiyaDeviceInfo> getCreator(){
        return CREATOR;
    }
    
    /**
     * Android looks up a static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<YiyaDeviceInfo> CREATOR = new YiyaDeviceInfoCreator();
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // String.valueOf makes a null name log as "null" instead of throwing.
        Log.e("Parcelable.Write", String.valueOf(getName()));
        // Order is fixed as three strings, then width, then height; the reading side must match it
        // exactly.
        out.writeString(name);
        out.writeString(Guid);
        out.writeString(QUA);
        out.writeInt(screenWidth);
        out.writeInt(screenHeight);
    }
    
    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }
    
    public String getQUA() {
        return QUA;
    }

    public void setQUA(String mQUA) {
        this.QUA = mQUA;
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
    
    public String toDesc(){
        StringBuffer sf = new StringBuffer();
        sf.append("name=").append(this.name).append("; ");
        sf.append("QUA=").append(this.QUA).append("; ");
        sf.append("GUID=").append(this.Guid).append("; ");
        // Printed as width x height, e.g. 240x320.
        sf.append("screenXY=").append(this.screenWidth).append("x").append(this.screenHeight).append("; ");
        return sf.toString();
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
    
    public static YiyaDeviceInfo fromBytes(byte[] buffer) {
        YiyaDeviceInfo packet = null;
        ByteArrayInputStream bStream = new ByteArrayInputStream(buffer);
        try {
                ObjectInputStream iStream = openRestrictedStream(bStream,
                        YiyaDeviceInfo.class.getName());
                packet = (YiyaDeviceInfo) iStream.readObject();
                // Logged at error level even on success; if readObject fails this line is skipped
                // and null is returned.
                Log.e("YiyaDeviceInfo.fromBytes", packet.toDesc());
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
                // Matches exact class names, so a subclass or any other type is refused.
                if (!Arrays.asList(allowed).contains(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "Unexpected class in stream");
                }
                return super.resolveClass(desc);
            }
        };
    }
    

}
