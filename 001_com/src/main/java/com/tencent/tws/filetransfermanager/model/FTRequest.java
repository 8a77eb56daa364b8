/*
 * Holds a file-transfer request as a JCE struct with three fields: a message id, a numeric request
 * id and a file name. writeTo maps them to tags 0, 1 and 2 in that order, readFrom reads all three
 * tags as required, and equals compares the same three fields. msgId defaults to an empty string,
 * so callers set it through the three-argument constructor or setMsgId.
 */
package com.tencent.tws.filetransfermanager.model;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class FTRequest extends JceStruct implements Cloneable {
    private static final long serialVersionUID = 6357699784363873640L;

    public String className() {
        return FTRequest.class.getSimpleName();
    }

    public String fullClassName() {
        return FTRequest.class.getName();
    }

    public String msgId = "";
    public long requestId = 0; //请求的ID号
    public String fileName = "";

    public FTRequest() {
        msgId = "";
        requestId = 0;
        fileName = "";
    }

    /**
     * The parameters follow tag order: msgId for tag 0, requestId for tag 1, fileName for tag 2.
     */
    public FTRequest(String msgId, long requestId,  String fileName) {
        this.msgId = msgId;
        this.requestId = requestId;
        this.fileName = fileName;
    }


    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }


    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        FTRequest t = (FTRequest) o;
        return (JceUtil.equals(this.msgId, t.msgId)
                && JceUtil.equals(this.requestId, t.requestId)
                && JceUtil.equals(this.fileName, t.fileName));
    }

    /**
     * Logs a stack trace and returns 0 for every instance, so the field values never affect the
     * hash.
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
     * The copy shares the String references with the original, and Strings cannot change; the
     * catch branch cannot run because the class implements Cloneable.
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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.msgId, 0);
        _os.write(this.requestId, 1);
        _os.write(this.fileName, 2);
    }

    public void readFrom(JceInputStream _is) {

        this.msgId = _is.readString(0, true);
        // Passing requestId only selects the long read for tag 1, and the true flag marks the tag
        // as required.
        this.requestId = _is.read(this.requestId, 1, true);
        this.fileName = _is.readString(2, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.msgId, "msgId");
        _ds.display(this.requestId, "requestId");
        _ds.display(this.fileName, "fileName");
    }

    /**
     * Each boolean tells JceDisplayer whether to follow that value with a separator, so fileName,
     * the last field, passes false.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.displaySimple(this.msgId, true);
        _ds.displaySimple(this.requestId, true);
        _ds.displaySimple(this.fileName, false);
    }
}
