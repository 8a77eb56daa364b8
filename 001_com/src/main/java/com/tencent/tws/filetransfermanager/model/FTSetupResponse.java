/*
 * Answers a setup request as a JCE struct with five fields: a message id, a file name, an int
 * offset, and two int codes named result and reason. writeTo writes tags 0 to 4 in field order,
 * and readFrom reads all five tags as required. No request id is carried, so of these fields only
 * the file name ties the response to a file. equals compares msgId, fileName, reason and result.
 */
package com.tencent.tws.filetransfermanager.model;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class FTSetupResponse extends JceStruct implements Cloneable {
    private static final long serialVersionUID = -6091826995559016220L;

    public String className() {
        return FTSetupResponse.class.getSimpleName();
    }

    public String fullClassName() {
        return FTSetupResponse.class.getName();
    }

    public String msgId = "";
    public String fileName = "";
    public int offset = 0;
    public int result = 0;
    public int reason = 0;

    public FTSetupResponse() {
        msgId = "";
        fileName = "";
        offset = 0;
        result = 0;
        reason = 0;
    }

    /**
     * The parameters follow the tag order (offset, then result, then reason); all three are ints,
     * so swapping any two still compiles but moves values between tags.
     */
    public FTSetupResponse(String msgId, String fileName, int offset, int result, int reason) {
        this.msgId = msgId;
        this.fileName = fileName;
        this.offset = offset;
        this.result = result;
        this.reason = reason;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    /**
     * The accessors are spelled OffSet while the field is offset; code that reads the field must
     * use these method names.
     */
    public int getOffSet() {
        return offset;
    }

    public void setOffSet(int offset) {
        this.offset = offset;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        FTSetupResponse t = (FTSetupResponse) o;
        return (JceUtil.equals(this.msgId, t.msgId)
                && JceUtil.equals(this.fileName, t.fileName)
                && JceUtil.equals(this.reason, t.reason)
                && JceUtil.equals(this.result, t.result));
    }

    /**
     * Prints a stack trace on each call and returns 0 for every instance.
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
     * Object.clone copies the five fields and shares the String references; the catch branch
     * cannot run because the class implements Cloneable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * The tag numbers here must match readFrom, with offset at tag 2, result at 3 and reason at 4.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.msgId, 0);
        _os.write(this.fileName, 1);
        _os.write(this.offset, 2);
        _os.write(this.result, 3);
        _os.write(this.reason, 4);
    }
    static int cache_result;

    /**
     * offset is decoded as an int here, whereas FTStatus keeps its offset as a long.
     */
    public void readFrom(JceInputStream _is) {

        this.msgId = _is.readString(0, true);
        this.fileName = _is.readString(1, true);
        this.offset = _is.read(this.offset, 2, true);
        this.result = _is.read(this.result, 3, true);
        this.reason = _is.read(this.reason, 4, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.msgId, "msgId");
        _ds.display(this.fileName, "fileName");
        _ds.display(this.offset, "offset");
        _ds.display(this.result, "result");
        _ds.display(this.reason, "reason");
    }

    /**
     * Each boolean is handed to JceDisplayer as the separator flag for that value.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.displaySimple(this.msgId, true);
        _ds.displaySimple(this.fileName, true);
        _ds.displaySimple(this.offset, true);
        _ds.displaySimple(this.result,true);
        _ds.displaySimple(this.reason, true);

    }
}
