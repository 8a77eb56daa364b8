/*
 * Carries an image as raw bytes together with its width and height, and converts it to and from
 * the JCE tagged format under tags 0 (width), 1 (height) and 2 (bytes). Unlike the other structs
 * here, writeTo writes every field without a null check, and readFrom reads all three as required.
 * The display methods print the same three fields as text.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ImageDataInfo extends JceStruct implements Cloneable {
    public int iPicWidth = 0;
    public int iPicHeight = 0;
    public byte[] vcImageData = null;
    static byte[] cache_vcImageData = null;

    public ImageDataInfo() {
    }

    public ImageDataInfo(int iPicWidth, int iPicHeight, byte[] vcImageData) {
        this.iPicWidth = iPicWidth;
        this.iPicHeight = iPicHeight;
        this.vcImageData = vcImageData;
    }

    public final String className() {
        return "TIRI.ImageDataInfo";
    }

    public final String fullClassName() {
        return "TIRI.ImageDataInfo";
    }

    public final int getIPicWidth() {
        return this.iPicWidth;
    }

    public final void setIPicWidth(int iPicWidth) {
        this.iPicWidth = iPicWidth;
    }

    public final int getIPicHeight() {
        return this.iPicHeight;
    }

    public final void setIPicHeight(int iPicHeight) {
        this.iPicHeight = iPicHeight;
    }

    public final byte[] getVcImageData() {
        return this.vcImageData;
    }

    public final void setVcImageData(byte[] vcImageData) {
        this.vcImageData = vcImageData;
    }

    public final boolean equals(Object odata) {
        if (odata == null) {
            return false;
        } else {
            ImageDataInfo p = (ImageDataInfo)odata;
            return JceUtil.equals(this.iPicWidth, p.iPicWidth) && JceUtil.equals(this.iPicHeight, p.iPicHeight) && JceUtil.equals(this.vcImageData, p.vcImageData);
        }
    }

    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * This is a shallow copy: the clone and the original point to the same vcImageData array, so
     * writing into the bytes of one changes the other.
     */
    public final Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    public final void writeTo(JceOutputStream _os) {
        _os.write(this.iPicWidth, 0);
        _os.write(this.iPicHeight, 1);
        _os.write(this.vcImageData, 2);
    }

    /**
     * All three tags are read with the required flag set, so a stream lacking width, height or
     * image data is rejected rather than defaulted.
     */
    public final void readFrom(JceInputStream _is) {
        this.iPicWidth = _is.read(this.iPicWidth, 0, true);
        this.iPicHeight = _is.read(this.iPicHeight, 1, true);
        // A one-byte array, built on the first read, serves as a type sample that tells the stream
        // to decode tag 2 as a byte array. It is shared by all instances.
        if (cache_vcImageData == null) {
            cache_vcImageData = new byte[1];
            cache_vcImageData[0] = 0;
        }

        this.vcImageData = _is.read(cache_vcImageData, 2, true);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iPicWidth, "iPicWidth");
        _ds.display(this.iPicHeight, "iPicHeight");
        _ds.display(this.vcImageData, "vcImageData");
    }

    /**
     * Prints values only, with separators. vCImageData comes last and therefore passes false, so
     * no separator follows it.
     */
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.iPicWidth, true);
        _ds.displaySimple(this.iPicHeight, true);
        _ds.displaySimple(this.vcImageData, false);
    }
}
