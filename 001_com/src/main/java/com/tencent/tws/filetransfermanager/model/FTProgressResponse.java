/*
 * Carries a progress report for one file as a JCE struct with four fields: a message id, a request
 * id, the file name and a progress count. writeTo encodes the fields under fixed tags 0 to 3, and
 * readFrom decodes them under the same tags, so a peer decoding this struct must use the same tag
 * numbers and types. display and displaySimple render the same four fields as text, and equals
 * compares all four.
 */
package com.tencent.tws.filetransfermanager.model;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class FTProgressResponse extends JceStruct implements Cloneable {
    private static final long serialVersionUID = 1686490174983797256L;

    public String className() {
        return FTProgressResponse.class.getSimpleName();
    }

    public String fullClassName() {
        return FTProgressResponse.class.getName();
    }

    /**
     * This default is set by both the field initializer and the no-argument constructor, and the
     * three-argument constructor keeps it, so only the four-argument constructor, setMsgId or a
     * direct field write changes it.
     */
    public String msgId = "filetransfer-receive-progress";
    public long requestId = 0;
    public String fileName = "";
    public long progress = 0;
    public FTProgressResponse() {
        msgId = "filetransfer-receive-progress";
        requestId = 0;
        fileName = "";
        progress = 0;
    }

    /**
     * The arguments come as file name, request id, progress, which is not the field order, and
     * msgId stays at its default value.
     */
    public FTProgressResponse(String fileName, long requestId,  long progress) {
        this.requestId = requestId;
        this.fileName = fileName;
        this.progress = progress;
    }

    public FTProgressResponse(String msgId, long requestId, String fileName, long progress){
        this.msgId = msgId;
        this.requestId = requestId;
        this.fileName = fileName;
        this.progress = progress;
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

    /**
     * Takes an int and widens it into the long field, so a request id outside the int range can
     * only be set through a constructor or the public field.
     */
    public void settRequestId(int requestId) {
        this.requestId = requestId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        FTProgressResponse t = (FTProgressResponse) o;
        return (JceUtil.equals(this.msgId, t.msgId)
                && JceUtil.equals(this.requestId, t.requestId)
                && JceUtil.equals(this.fileName, t.fileName)
                && JceUtil.equals(this.progress, t.progress));
    }

    /**
     * Prints a stack trace on every call and returns 0 for every instance, whatever its field
     * values.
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
     * Object.clone makes a field-by-field copy that shares the String references; the catch branch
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
     * Each tag here must match its tag in readFrom; for example, progress is written as tag 3, and
     * readFrom reads tag 3 back into progress.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.msgId, 0);
        _os.write(this.requestId, 1);
        _os.write(this.fileName, 2);
        _os.write(this.progress, 3);
    }

    public void readFrom(JceInputStream _is) {

        this.msgId = _is.readString(0, true);
        // The current field value is passed only to select the long read, and the true flag marks
        // tag 1 as required.
        this.requestId = _is.read(this.requestId, 1, true);
        this.fileName = _is.readString(2, true);
        this.progress = _is.read(this.progress, 3, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.msgId, "msgId");
        _ds.display(this.requestId, "requestId");
        _ds.display(this.fileName, "fileName");
        _ds.display(this.progress, "progress");
    }

    /**
     * Each boolean is handed to JceDisplayer as the separator flag for that value; the last field,
     * progress, passes false.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.displaySimple(this.msgId, true);
        _ds.displaySimple(this.requestId, true);
        _ds.displaySimple(this.fileName, true);
        _ds.displaySimple(this.progress, false);
    }
}
