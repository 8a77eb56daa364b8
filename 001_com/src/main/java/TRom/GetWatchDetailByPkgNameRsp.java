/*
 * Holds a response with an int result code, an int response type and a byte array payload, and
 * converts it to and from the JCE tagged binary format under tags 0 to 2. Unlike the other fields,
 * tag 0 is required when decoding. The static one-byte array only marks the payload as a byte
 * array for the decoder. equals, clone and display cover the same three fields.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetWatchDetailByPkgNameRsp extends JceStruct implements Cloneable {

    public int iRet = 0;
    public int eRspType = 0;
    public byte[] vData = null;

    public String className() {
        return "TRom.GetWatchDetailByPkgNameRsp";
    }

    public String fullClassName() {
        return "TRom.GetWatchDetailByPkgNameRsp";
    }

    public GetWatchDetailByPkgNameRsp() {
    }

    public GetWatchDetailByPkgNameRsp(int iRet, int eRspType, byte[] vData) {
        this.iRet = iRet;
        this.eRspType = eRspType;
        this.vData = vData;
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public int getERspType() {
        return this.eRspType;
    }

    public void setERspType(int eRspType) {
        this.eRspType = eRspType;
    }

    public byte[] getVData() {
        return this.vData;
    }

    public void setVData(byte[] vData) {
        this.vData = vData;
    }

    /**
     * Compares the fields with JceUtil.equals, which for vData is given the two byte arrays. The
     * cast is unchecked, so a non-null object of another class throws ClassCastException.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetWatchDetailByPkgNameRsp t = (GetWatchDetailByPkgNameRsp) o;
        return JceUtil.equals(this.iRet, t.iRet) && JceUtil.equals(this.eRspType, t.eRspType) && JceUtil.equals(this.vData, t.vData);
    }

    /**
     * Each call prints a stack trace and returns 0.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns what super.clone() yields. When cloning throws, the assert fires only with
     * assertions enabled; otherwise null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Both ints are always written, even when 0, while a null vData is left out. For example, iRet
     * 0, eRspType 0 and no data writes tags 0 and 1 only.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
        _os.write(this.eRspType, 1);
        if (this.vData != null) {
            _os.write(this.vData, 2);
        }
    }

    static int cache_eRspType;
    static byte[] cache_vData;
    static {
        cache_vData = new byte[1];
        cache_vData[0] = 0;
    }

    /**
     * iRet is read with required true, so input lacking tag 0 makes decoding fail. Tags 1 and 2
     * are optional, and eRspType keeps its current value when tag 1 is missing.
     */
    public void readFrom(JceInputStream _is) {
        this.iRet = _is.read(this.iRet, 0, true);
        this.eRspType = _is.read(this.eRspType, 1, false);
        this.vData = (byte[]) _is.read(cache_vData, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.eRspType, "eRspType");
        _ds.display(this.vData, "vData");
    }

    /**
     * Writes values without names; the flag is false only for vData, the final field.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.iRet, true);
        _ds.displaySimple(this.eRspType, true);
        _ds.displaySimple(this.vData, false);
    }
}
