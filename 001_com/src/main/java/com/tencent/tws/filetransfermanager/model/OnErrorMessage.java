/*
 * Describes a file-transfer error as a JCE struct with an int transaction id, an int error code
 * and a message string. writeTo and readFrom use tags 0, 1 and 2 in matching order, and both ends
 * of the link must agree on them. Without arguments an instance holds 0, 0 and an empty string
 * until readFrom or the setters fill it. The display methods print the same three fields.
 */
package com.tencent.tws.filetransfermanager.model;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * ft传输错误信息
 */
public final class OnErrorMessage extends JceStruct implements Cloneable {

	private static final long serialVersionUID = 5895562589541946351L;

    /**
     * Repeats the field initializers' defaults, so a fresh instance is ready for readFrom.
     */
    public OnErrorMessage() {
        this.transactionId = 0;
        this.errCode = 0;
        this.errMsg = "";
    }


	public int transactionId = 0;
    public int errCode = 0;
    public String errMsg = "";


    /**
     * Both names are taken from the Class object, which gives "OnErrorMessage" here and
     * "com.tencent.tws.filetransfermanager.model.OnErrorMessage" below.
     */
    public String className() {
        return OnErrorMessage.class.getSimpleName();
    }

    public String fullClassName() {
        return OnErrorMessage.class.getName();
    }

    public OnErrorMessage(int transactionId, int errCode, String errMsg) {
        this.transactionId = transactionId;
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        OnErrorMessage t = (OnErrorMessage) o;
        return (JceUtil.equals(this.transactionId, t.transactionId)
                && JceUtil.equals(this.errCode, t.errCode)
                && JceUtil.equals(this.errMsg, t.errMsg));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow, but errMsg is an immutable String and the other fields are
            // primitives, so clone and original do not affect each other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The tag order 0, 1, 2 must stay identical to the one in readFrom.
        _os.write(transactionId, 0);
        _os.write(errCode, 1);
        _os.write(errMsg, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current field values only select the int overload of read. All three tags are read
        // as required.
        this.transactionId = _is.read(this.transactionId, 0, true);
        this.errCode = _is.read(this.errCode, 1, true);
        this.errMsg = _is.readString(2, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.transactionId, "transactionId");
        _ds.display(this.errCode, "errCode");
        _ds.display(this.errMsg, "errMsg");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        // Only the last value passes false, so no separator follows errMsg.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.transactionId, true);
        _ds.displaySimple(this.errCode, true);
        _ds.displaySimple(this.errMsg, false);
    }
}
