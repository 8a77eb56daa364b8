/*
 * Wraps an opaque byte payload with an integer flag for JCE encoding. writeTo puts the flag at tag
 * 0 and the bytes at tag 1, readFrom reads them back from those tags, and the display methods
 * render both. The static one-byte cache_vData is created on the first decode and serves as the
 * type template for reading the byte array.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TRomStatExReq extends JceStruct implements Cloneable {
    static byte[] cache_vData;
    public int iZipFlag;
    public byte[] vData;

    public TRomStatExReq() {
        this.iZipFlag = 0;
        this.vData = null;
    }

    /**
     * The array is stored by reference, not copied, so the caller's later writes to it change what
     * gets encoded.
     */
    public TRomStatExReq(final int iZipFlag, final byte[] vData) {
        this.iZipFlag = iZipFlag;
        this.vData = vData;
    }

    public final String className() {
        return "TRom.TRomStatExReq";
    }

    public final String fullClassName() {
        return "TRom.TRomStatExReq";
    }

    public final int getIZipFlag() {
        return this.iZipFlag;
    }

    public final void setIZipFlag(final int iZipFlag) {
        this.iZipFlag = iZipFlag;
    }

    public final byte[] getVData() {
        return this.vData;
    }

    public final void setVData(final byte[] vData) {
        this.vData = vData;
    }

    public final boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        final TRomStatExReq romStatExReq = (TRomStatExReq)o;
        return JceUtil.equals(this.iZipFlag, romStatExReq.iZipFlag) && JceUtil.equals(this.vData, romStatExReq.vData);
    }

    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * The clone shares the same vData array with the original.
     */
    public final Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    public final void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iZipFlag, 0);
        // A null payload is skipped, so tag 1 is absent and only the flag goes out.
        if (this.vData != null) {
            jceOutputStream.write(this.vData, 1);
        }
    }

    static {
        TRomStatExReq.cache_vData = null;
    }

    public final void readFrom(final JceInputStream jceInputStream) {
        this.iZipFlag = jceInputStream.read(this.iZipFlag, 0, false);
        // A one-byte array is enough to tell the reader that tag 1 holds bytes; it is created once
        // and shared across all instances.
        if (TRomStatExReq.cache_vData == null) {
            (TRomStatExReq.cache_vData = new byte[1])[0] = 0;
        }
        this.vData = jceInputStream.read(TRomStatExReq.cache_vData, 1, false);
    }

    public final void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.iZipFlag, "iZipFlag");
        jceDisplayer.display(this.vData, "vData");
    }

    public final void displaySimple(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.displaySimple(this.iZipFlag, true);
        jceDisplayer.displaySimple(this.vData, false);
    }
}
