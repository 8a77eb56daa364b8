/*
 * Encodes a weather request as JCE tags: an int iReq under tag 0, a byte array vLBSKeyData under
 * tag 1 and a nested CityInfo under tag 2. writeTo skips null fields, and readFrom treats all
 * three tags as optional. Static caches created on the first decode act as type templates, and
 * their declared types select the byte-array and struct overloads of JceInputStream.read.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaWeatherReq extends JceStruct implements Cloneable {
    static CityInfo cache_stCityInfo;
    /**
     * Its array type is what selects the byte-array overload of read in readFrom.
     */
    static byte[] cache_vLBSKeyData;
    public int iReq = 0;
    public byte[] vLBSKeyData = null;
    public CityInfo stCityInfo = null;

    public final String className() {
        return "TIRI.YiyaWeatherReq";
    }

    public final String fullClassName() {
        return "TIRI.YiyaWeatherReq";
    }

    public YiyaWeatherReq() {
    }

    /**
     * The array and the struct are stored by reference, so a change to the caller's array
     * afterwards changes what writeTo encodes.
     */
    public YiyaWeatherReq(int req, byte[] lbsKeyData, CityInfo cityInfo) {
        this.iReq = req;
        this.vLBSKeyData = lbsKeyData;
        this.stCityInfo = cityInfo;
    }

    public final int getIReq() {
        return this.iReq;
    }

    public final void setIReq(int req) {
        this.iReq = req;
    }

    public final byte[] getVLBSKeyData() {
        return this.vLBSKeyData;
    }

    public final void setVLBSKeyData(byte[] lbsKeyData) {
        this.vLBSKeyData = lbsKeyData;
    }

    public final CityInfo getStCityInfo() {
        return this.stCityInfo;
    }

    public final void setStCityInfo(CityInfo cityInfo) {
        this.stCityInfo = cityInfo;
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        YiyaWeatherReq yiyaWeatherReq = (YiyaWeatherReq) obj;
        return JceUtil.equals(this.iReq, yiyaWeatherReq.iReq) && JceUtil.equals(this.vLBSKeyData, yiyaWeatherReq.vLBSKeyData) && JceUtil.equals(this.stCityInfo, yiyaWeatherReq.stCityInfo);
    }

    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return obj;
        }
    }

    /**
     * iReq is always written; the key data and the city are written only when they are non-null.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iReq, 0);
        if (this.vLBSKeyData != null) {
            jceOutputStream.write(this.vLBSKeyData, 1);
        }
        if (this.stCityInfo != null) {
            jceOutputStream.write((JceStruct) this.stCityInfo, 2);
        }
    }

    public final void readFrom(JceInputStream jceInputStream) {
        // Keeps the current iReq when tag 0 is absent.
        this.iReq = jceInputStream.read(this.iReq, 0, false);
        // Built once, on the first decode, and shared by later calls. A missing tag 1 leaves
        // vLBSKeyData null.
        if (cache_vLBSKeyData == null) {
            cache_vLBSKeyData = new byte[1];
            cache_vLBSKeyData[0] = (byte) 0;
        }
        this.vLBSKeyData = jceInputStream.read(cache_vLBSKeyData, 1, false);
        if (cache_stCityInfo == null) {
            cache_stCityInfo = new CityInfo();
        }
        // A missing tag 2 sets stCityInfo to null and discards any value set before decoding.
        this.stCityInfo = (CityInfo) jceInputStream.read((JceStruct) cache_stCityInfo, 2, false);
    }

    public final void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iReq, "iReq");
        jceDisplayer.display(this.vLBSKeyData, "vLBSKeyData");
        jceDisplayer.display((JceStruct) this.stCityInfo, "stCityInfo");
    }

    /**
     * The boolean is false only on the last field, so no separator trails the output.
     */
    public final void displaySimple(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.displaySimple(this.iReq, true);
        jceDisplayer.displaySimple(this.vLBSKeyData, true);
        jceDisplayer.displaySimple((JceStruct) this.stCityInfo, false);
    }
}
