/*
 * Records the position of one file's transfer as a JCE struct with five fields: a transaction id,
 * the file name, its total size, an offset and the size of the current chunk. It has no message
 * id, so tags start with transactionId at 0 and run to curChunkSize at 4. writeTo and readFrom use
 * that same tag order, with every tag required on read, and equals compares all five fields.
 * display and displaySimple render the fields in the same order.
 */
package com.tencent.tws.filetransfermanager.model;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class FTStatus extends JceStruct  implements Cloneable {
    static final long serialVersionUID = -5914090365234255657L;

    public String className() {
        return FTStatus.class.getSimpleName();
    }

    public String fullClassName() {
        return FTStatus.class.getName();
    }

    public int transactionId = 0;
    public String fileName = "";
    /**
     * fileSize and offset are longs, so positions past the int range are representable, while
     * curChunkSize is an int.
     */
    public long fileSize = 0;
    public long offset = 0;
    public int curChunkSize = 0;//当前分包的大小

    public FTStatus() {
        transactionId = 0;
        fileName = "";
        fileSize = 0;
        offset = 0;
        curChunkSize = 0;
    }

    /**
     * The parameters follow the tag order 0 to 4, so a call lists the values in the order they are
     * written.
     */
    public FTStatus(int transactionId, String fileName, long fileSize, long offset, int curChunkSize) {
        this.transactionId = transactionId;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.offset = offset;
        this.curChunkSize = curChunkSize;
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

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public int getCurChunkSize() {
        return curChunkSize;
    }

    public void setCurChunkSize(int curChunkSize) {
        this.curChunkSize = curChunkSize;
    }


    /**
     * Every field takes part in the comparison, so two statuses for the same file at different
     * offsets are not equal.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        FTStatus t = (FTStatus) o;
        return (
                JceUtil.equals(this.transactionId, t.transactionId)
                        && JceUtil.equals(this.fileName, t.fileName)
                        && JceUtil.equals(this.fileSize, t.fileSize)
                        && JceUtil.equals(this.offset, t.offset)
                        && JceUtil.equals(this.curChunkSize, t.curChunkSize)
        );
    }

    /**
     * Prints a stack trace and returns 0 for every instance, whatever its offset or size.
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
     * Object.clone copies all five fields, and fileName is shared as a String reference; the catch
     * branch cannot run because the class implements Cloneable.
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
     * The tags here must match readFrom: tag 0 is an int, 1 a string, 2 and 3 longs, and 4 an int.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.transactionId, 0);
        _os.write(this.fileName, 1);
        _os.write(this.fileSize, 2);
        _os.write(this.offset, 3);
        _os.write(this.curChunkSize, 4);
    }

    public void readFrom(JceInputStream _is) {
        // Each read's first argument only selects the decoded type (int, long or String), and the
        // true flag marks every tag as required.
        this.transactionId = _is.read(this.transactionId, 0, true);
        this.fileName = _is.readString(1, true);
        this.fileSize = _is.read(this.fileSize, 2, true);
        this.offset = _is.read(this.offset, 3, true);
        this.curChunkSize = _is.read(this.curChunkSize, 4, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.transactionId, "transactionId");
        _ds.display(this.fileName, "fileName");
        _ds.display(this.fileSize, "fileSize");
        _ds.display(this.offset, "offset");
        _ds.display(this.curChunkSize, "curChunkSize");
    }

    /**
     * Each boolean is passed to JceDisplayer as the separator flag for that value; curChunkSize,
     * the last field, passes false.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.displaySimple(this.transactionId, true);
        _ds.displaySimple(this.fileName, true);
        _ds.displaySimple(this.fileSize, true);
        _ds.displaySimple(this.offset, true);
        _ds.displaySimple(this.curChunkSize, false);

    }


}
