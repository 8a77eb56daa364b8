/*
 * Describes a file about to be sent, as a JCE struct with eight fields: a message id, a request
 * id, a transaction id, the file name, its size and source path, plus two optional strings for a
 * destination directory and a checksum. writeTo always writes tags 0 to 5 and writes tags 6 and 7
 * only when those strings are non-null. readFrom reads tags 0 to 5 as required and tags 6 and 7 as
 * optional, so both ends agree on which tags may be absent. equals compares all eight fields, and
 * the constructors that take no msgId keep its default value.
 */
package com.tencent.tws.filetransfermanager.model;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class FTSetupRequest extends JceStruct implements Cloneable {
    private static final long serialVersionUID = 6621484867135999236L;

    public String className() {
        return FTSetupRequest.class.getSimpleName();
    }

    public String fullClassName() {
        return FTSetupRequest.class.getName();
    }

    /**
     * This default is set by the initializer and the no-argument constructor; of the constructors,
     * only the eight-argument one replaces it.
     */
    public String msgId = "filetransfer-setup-req";
    public long requestId = 0; //请求的ID号
    public int transactionId = 0;
    public String fileName = "";
    /**
     * The size is a long, so files larger than the int range fit here, unlike transactionId, which
     * is an int.
     */
    public long fileSize = 0;
    public String srcFilePath = "";
    public String dstDirName = ""; //optional
    public String checksum = ""; // optional

    public FTSetupRequest() {
        msgId = "filetransfer-setup-req";
        requestId = 0;
        transactionId = 0;
        fileName = "";
        fileSize = 0;
        srcFilePath = "";
        dstDirName = "";
        checksum = "";
    }

    /**
     * checksum keeps its initializer value, an empty string rather than null, so writeTo still
     * writes tag 7 for a request built this way.
     */
    public FTSetupRequest(long requestId, int transactionId, String fileName, long fileSize,
                          String srcFilePath, String dstDirName) {
        this.requestId = requestId;
        this.transactionId = transactionId;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.srcFilePath = srcFilePath;
        this.dstDirName = dstDirName;
    }


    /**
     * Same as the six-argument constructor, but it also sets checksum; a null checksum passed here
     * makes writeTo skip tag 7.
     */
    public FTSetupRequest(long requestId, int transactionId, String fileName, long fileSize,
                          String srcFilePath, String dstDirName, String checksum) {
        this.requestId = requestId;
        this.transactionId = transactionId;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.srcFilePath = srcFilePath;
        this.dstDirName = dstDirName;
        this.checksum = checksum;
    }

    /**
     * This is the only constructor that sets msgId; its parameters follow the tag order 0 to 7.
     */
    public FTSetupRequest(String msgId, long requestId, int transactionId, String fileName, long fileSize, String srcFilePath, String dstDirName, String checksum) {
        this.msgId = msgId;
        this.requestId = requestId;
        this.transactionId = transactionId;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.srcFilePath = srcFilePath;
        this.dstDirName = dstDirName;
        this.checksum = checksum;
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

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }


    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getSrcFilePath() {
        return srcFilePath;
    }

    public void setSrcFilePath(String srcFilePath) {
        this.srcFilePath = srcFilePath;
    }

    public String getDstDirName() {
        return dstDirName;
    }

    public void setDstDirName(String dstDirName) {
        this.dstDirName = dstDirName;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    /**
     * Called when the transfer ends. The request holds only values and no open resource; it stays
     * intact because the core and the sender share it and still read its id and name.
     */
    public void recyle() {
    }

    /**
     * Compares every field with JceUtil.equals, including the two optional strings, so an empty
     * dstDirName and a null one are compared as they stand.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        FTSetupRequest t = (FTSetupRequest) o;
        return (JceUtil.equals(this.msgId, t.msgId)
                && JceUtil.equals(this.requestId, t.requestId)
                && JceUtil.equals(this.transactionId, t.transactionId)
                && JceUtil.equals(this.fileName, t.fileName)
                && JceUtil.equals(this.fileSize, t.fileSize)
                && JceUtil.equals(this.srcFilePath, t.srcFilePath)
                && JceUtil.equals(this.dstDirName, t.dstDirName)
                && JceUtil.equals(this.checksum, t.checksum));
    }

    /**
     * Prints a stack trace and returns 0 for every instance, regardless of the eight fields.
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
     * Object.clone copies each field, and the copy shares its String references; the catch branch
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
     * Tags 0 to 5 are written unconditionally; the order and numbers must match readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.msgId, 0);
        _os.write(this.requestId, 1);
        _os.write(this.transactionId, 2);
        _os.write(this.fileName, 3);
        _os.write(this.fileSize, 4);
        _os.write(this.srcFilePath, 5);
        // Only null skips a tag. For example, dstDirName = "" is still written as tag 6, while
        // dstDirName = null leaves tag 6 out of the stream.
        if (this.dstDirName != null) {
            _os.write(this.dstDirName, 6);
        }
        if (this.checksum != null) {
            _os.write(this.checksum, 7);
        }
    }

    /**
     * The reads follow the tag order 0 to 7, and each read's first argument selects the type
     * decoded for that tag.
     */
    public void readFrom(JceInputStream _is) {

        this.msgId = _is.readString(0, true);
        // The template argument only picks the long read for tag 1; fileSize is also a long, so
        // tag 1 is decoded as a long.
        this.requestId = _is.read(this.fileSize, 1, true);
        this.transactionId = _is.read(this.transactionId, 2, true);
        this.fileName = _is.readString(3, true);
        this.fileSize = _is.read(this.fileSize, 4, true);
        this.srcFilePath = _is.readString(5, true);
        // The false flag marks tags 6 and 7 as optional, which matches writeTo leaving them out
        // when the strings are null.
        this.dstDirName = _is.readString(6, false);
        this.checksum = _is.readString(7, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.msgId, "msgId");
        _ds.display(this.requestId, "requestId");
        _ds.display(this.transactionId, "transactionId");
        _ds.display(this.fileName, "fileName");
        _ds.display(this.fileSize, "fileSize");
        _ds.display(this.srcFilePath, "srcFilePath");
        _ds.display(this.dstDirName, "dstDirName");
        _ds.display(this.checksum, "checksum");
    }

    /**
     * Each boolean is passed to JceDisplayer as the separator flag for that value; checksum, the
     * last field, passes false.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.displaySimple(this.msgId, true);
        _ds.displaySimple(this.requestId, true);
        _ds.displaySimple(this.transactionId, true);
        _ds.displaySimple(this.fileName, true);
        _ds.displaySimple(this.fileSize, true);
        _ds.displaySimple(this.srcFilePath, true);
        _ds.displaySimple(this.dstDirName, true);
        _ds.displaySimple(this.checksum, false);
    }
}
