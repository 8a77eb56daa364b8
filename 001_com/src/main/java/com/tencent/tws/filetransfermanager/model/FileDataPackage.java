/*
 * Carries one chunk of a file transfer as a JCE struct made of a message id string, the request id
 * of the whole transfer, a transfer status and the chunk bytes. writeTo and readFrom encode and
 * decode these four fields under tags 0 to 3 in the same order, so the two methods and the peer
 * must change together. readFrom decodes the nested status and the byte array through shared
 * static templates. display and displaySimple print the same fields for logging.
 */
package com.tencent.tws.filetransfermanager.model;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * ft传输的文件
 */
public final class FileDataPackage extends JceStruct implements Cloneable {

	/**
	 * Templates handed to JceInputStream.read so it knows which type to decode for tags 2 and 3.
	 * readFrom creates them on its first call, and all instances share them.
	 */
	static FTStatus cache_ftStatus;
	static byte[]   cache_fileData;

	private static final long serialVersionUID = -4859917151910791329L;
	/**
	 * Defaults to the chunk message identifier. readFrom replaces it with the value from tag 0.
	 */
	public String msgId = "file-chunk-data";
    /**
     * 整个传输的请求ID
     */
	public long  requestId = 0;
    /**
     * 传输状态
     */
	public FTStatus ftStatus = null;
    /**
     * 文件数据
     */
    public byte[]   fileData = null;

    public String className() {
        return "model.FileDataPackage";
    }

    public String fullClassName() {
        return "FileDataPackage";
    }

    public FileDataPackage() {

    }

    public FileDataPackage(String msgId, long requestId, FTStatus ftStatus, byte[] fileData) {
        this.msgId = msgId;
        this.requestId = requestId;
        this.ftStatus = ftStatus;
        this.fileData = fileData;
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

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public FTStatus getFtStatus() {
        return ftStatus;
    }

    public void setFtStatus(FTStatus ftStatus) {
        this.ftStatus = ftStatus;
    }

    public byte[] getFileData() {
        return fileData;
    }

    public void setFileData(byte[] fileData) {
        this.fileData = fileData;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        FileDataPackage t = (FileDataPackage) o;
        return (JceUtil.equals(this.msgId, t.msgId)
                && JceUtil.equals(this.requestId, t.requestId)
                && JceUtil.equals(this.ftStatus, t.ftStatus)
                && JceUtil.equals(this.fileData, t.fileData));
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
            // Object.clone makes a shallow copy, so the clone shares the same ftStatus object and
            // fileData array. The class implements Cloneable, so the catch is not expected to run.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The tag numbers are the wire contract. readFrom must read each field under the same tag
        // and in the same type.
        _os.write(msgId, 0);
        _os.write(requestId, 1);
        _os.write(ftStatus, 2);
        _os.write(fileData, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes true for the required flag, so tags 0 to 3 must all be present in the
        // incoming stream.
        this.msgId = _is.readString(0, true);
        // The current requestId is passed only to select the long overload and serve as its
        // default.
        this.requestId = _is.read(this.requestId, 1, true);
        if (null == cache_ftStatus) {
            cache_ftStatus = new FTStatus();
        }
        this.ftStatus = (FTStatus) _is.read(cache_ftStatus, 2, true);
        // A one-element array is enough as a template, because only its type guides the reader.
        // The decoded array takes its length from the stream.
        if (null == cache_fileData) {
            cache_fileData = new byte[1];
            byte defaultByte = 0;
            cache_fileData[0] = defaultByte;
        }
        this.fileData = _is.read(cache_fileData, 3, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints each field with a label at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(msgId, "msgId");
        _ds.display(this.requestId, "seqId");
        _ds.display(this.ftStatus, "ftStatus");
        _ds.display(this.fileData, "fileData");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        // Prints the values without labels. The boolean asks for a separator after each value,
        // which is why it is false only for the last field.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.msgId, true);
        _ds.displaySimple(this.requestId, true);
        _ds.displaySimple(this.ftStatus, true);
        _ds.displaySimple(this.fileData, false);
    }

}
