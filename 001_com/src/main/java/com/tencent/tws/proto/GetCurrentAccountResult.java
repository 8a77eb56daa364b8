/*
 * Result message holding a response head, an integer error code and an account string, converted
 * to and from the JCE tagged binary format. writeTo emits the fields under tags 0, 1 and 2 in that
 * order, and readFrom decodes the same tags. readFrom requires the first two tags and treats the
 * account as optional. display and displaySimple render the fields into a StringBuilder for
 * logging.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetCurrentAccountResult extends JceStruct implements Cloneable {

    static int cache_enumErrCode;
    /**
     * readFrom fills this once with an empty RespondHead, and every later call on any instance
     * reuses it. It only tells the stream which struct type to decode at tag 0; the decoded value
     * is what gets assigned to the field.
     */
    static RespondHead cache_oRespondHead;

    public RespondHead oRespondHead = null;
    public int enumErrCode = 0;
    public String strCurrentAccount = "";

    public String className() {
        return "proto.GetCurrentAccountResult";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.GetCurrentAccountResult";
    }

    public GetCurrentAccountResult() {
    }

    public GetCurrentAccountResult(RespondHead oRespondHead, int enumErrCode, String strCurrentAccount) {
        this.oRespondHead = oRespondHead;
        this.enumErrCode = enumErrCode;
        this.strCurrentAccount = strCurrentAccount;
    }

    public RespondHead getORespondHead() {
        return oRespondHead;
    }

    public void setORespondHead(RespondHead oRespondHead) {
        this.oRespondHead = oRespondHead;
    }

    public int getEnumErrCode() {
        return enumErrCode;
    }

    public void setEnumErrCode(int enumErrCode) {
        this.enumErrCode = enumErrCode;
    }

    public String getStrCurrentAccount() {
        return strCurrentAccount;
    }

    public void setStrCurrentAccount(String strCurrentAccount) {
        this.strCurrentAccount = strCurrentAccount;
    }

    /**
     * Compares all three fields through JceUtil.equals. A non-null argument of another type fails
     * the cast with ClassCastException instead of returning false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetCurrentAccountResult t = (GetCurrentAccountResult) o;
        return (JceUtil.equals(this.oRespondHead, t.oRespondHead))
                && (JceUtil.equals(this.enumErrCode, t.enumErrCode))
                && (JceUtil.equals(this.strCurrentAccount, t.strCurrentAccount));
    }

    /**
     * Prints a stack trace on each call and returns 0, so every instance has the same hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the RespondHead and account string
     * with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.oRespondHead, 0);
        _os.write(this.enumErrCode, 1);
        // A null account is left out of the stream, which readFrom tolerates because tag 2 is
        // optional there.
        if (this.strCurrentAccount != null) {
            _os.write(this.strCurrentAccount, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_oRespondHead) {
            cache_oRespondHead = new RespondHead();
        }
        this.oRespondHead = (RespondHead) _is.read(cache_oRespondHead, 0, true);

        // The current field value serves as default and type hint. Tag 1 is required, so a stream
        // without it is rejected by the reader.
        this.enumErrCode = _is.read(this.enumErrCode, 1, true);

        this.strCurrentAccount = _is.readString(2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.oRespondHead, "oRespondHead");
        _ds.display(this.enumErrCode, "enumErrCode");
        _ds.display(this.strCurrentAccount, "strCurrentAccount");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.oRespondHead, true);
        _ds.displaySimple(this.enumErrCode, true);
        // Only the last value passes false, so the output does not end with a separator.
        _ds.displaySimple(this.strCurrentAccount, false);
    }

}
