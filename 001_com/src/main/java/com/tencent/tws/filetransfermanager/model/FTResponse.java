/*
 * Reports the outcome of one file request as a JCE struct: a message id, a request id, a file
 * name, and two int codes named result and reason. writeTo writes tags 0 to 4 in field order, with
 * result at tag 3 and reason at tag 4, and readFrom reads them back with every tag required.
 * Unlike the other structs here, this class is not final, so it can be subclassed; equals compares
 * all five fields.
 */
package com.tencent.tws.filetransfermanager.model;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public class FTResponse extends JceStruct implements Cloneable {
    private static final long serialVersionUID = 8256291769370373889L;

    public String className() {
        return FTResponse.class.getSimpleName();
    }

    public String fullClassName() {
        return FTResponse.class.getName();
    }

    public String msgId = "";
    public long requestId = 0; //请求的ID号
    public String fileName = "";
    public int reason = 0;
    public int result = 0;

     public FTResponse() {
        msgId = "";
         requestId = 0;
        fileName = "";
        reason = 0;
        result = 0;
    }

    /**
     * Takes result before reason, which is also the order of their tags; both are int, so swapping
     * the two arguments still compiles but exchanges the codes on the wire.
     */
    public FTResponse(String msgId, long requestId, String fileName, int result, int reason) {
        this.msgId = msgId;
        this.requestId = requestId;
        this.fileName = fileName;
        this.result = result;
        this.reason = reason;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getRequestId(){
        return requestId;
    }

    public void setRequestId(long requestId){
        this.requestId = requestId;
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

    /**
     * Compares field by field with JceUtil.equals, including both int codes, so two responses for
     * the same request and file differ if only reason differs.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        FTResponse t = (FTResponse) o;
        return (JceUtil.equals(this.msgId, t.msgId)
                && JceUtil.equals(this.requestId,t.requestId)
                && JceUtil.equals(this.fileName, t.fileName)
                && JceUtil.equals(this.reason, t.reason)
                && JceUtil.equals(this.result, t.result));
    }

    /**
     * Prints a stack trace and returns 0 for every instance, so the hash ignores all five fields.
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
     * Field-by-field copy through Object.clone; the catch branch cannot run because the class
     * implements Cloneable.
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
     * Note that result is written before reason, as tags 3 and 4, while the fields are declared in
     * the opposite order; readFrom must keep using these tags.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.msgId, 0);
        _os.write(this.requestId, 1);
        _os.write(this.fileName, 2);
        _os.write(this.result, 3);
        _os.write(this.reason, 4);
    }
    static int cache_result;

    public void readFrom(JceInputStream _is) {

        this.msgId = _is.readString(0, true);
        this.requestId = _is.read(this.requestId, 1, true);
        this.fileName = _is.readString(2, true);
        // result and reason are both ints, so decoding them under each other's tag would raise no
        // error; these tag numbers must stay aligned with writeTo.
        this.result = _is.read(this.result, 3, true);
        this.reason = _is.read(this.reason, 4, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.msgId, "msgId");
        _ds.display(this.requestId, "requestId");
        _ds.display(this.fileName, "fileName");
        _ds.display(this.result, "result");
        _ds.display(this.reason, "reason");
    }

    /**
     * Each boolean is passed to JceDisplayer as the separator flag for the value before it.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.displaySimple(this.msgId, true);
        _ds.displaySimple(this.requestId, true);
        _ds.displaySimple(this.fileName, true);
        _ds.displaySimple(this.result, false);
        _ds.displaySimple(this.reason, true);
    }
}
