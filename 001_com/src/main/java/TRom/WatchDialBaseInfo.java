/*
 * Holds the descriptive record for one watch dial as a JCE struct and converts it to and from the
 * tagged JCE binary format. writeTo emits each field under a fixed numeric tag from 0 to 13, and
 * readFrom reads the same tags back in the same order, so the two methods must keep matching tag
 * numbers. display and displaySimple render the same fields, in the same order, into a
 * StringBuilder as readable text. WatchDialDetail and WatchDialListInfo both embed this type, so
 * its tag layout also shapes their encoded form.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WatchDialBaseInfo extends JceStruct implements Cloneable {
    /**
     * Serialized under tag 0, and the only field that readFrom marks as required; every other tag
     * is read as optional.
     */
    public int id = 0;
    /**
     * String fields start as "" rather than null, so a default-constructed instance writes every
     * string tag. Assigning null instead drops that tag from the output of writeTo.
     */
    public String sName = "";
    public String sIconUrl = "";
    public String sPicUrl = "";
    public int iVerCode = 0;
    public int iFlag = 0;
    public String sPkgName = "";
    /**
     * Held as a long and written under tag 7 through the long overload of the stream, unlike the
     * int fields.
     */
    public long iSize = 0;
    public String sFileMD5 = "";
    public String sDownloadUrl = "";
    public String sUpdateDesc = "";
    public String sDetailUrl = "";
    public String sDmMinVer = "";
    public String sRomMinVer = "";

    public final String className() {
        return "TRom.WatchDialBaseInfo";
    }

    public final String fullClassName() {
        return "TRom.WatchDialBaseInfo";
    }

    public WatchDialBaseInfo() {
    }

    /**
     * Stores each argument as given, with no null check or copy. A null string passed here is
     * later skipped by writeTo rather than written.
     */
    public WatchDialBaseInfo(int id, String sName, String sIconUrl, String sPicUrl, int iVerCode, int iFlag, String sPkgName, long iSize, String sFileMD5, String sDownloadUrl, String sUpdateDesc, String sDetailUrl, String sDmMinVer, String sRomMinVer) {
        this.id = id;
        this.sName = sName;
        this.sIconUrl = sIconUrl;
        this.sPicUrl = sPicUrl;
        this.iVerCode = iVerCode;
        this.iFlag = iFlag;
        this.sPkgName = sPkgName;
        this.iSize = iSize;
        this.sFileMD5 = sFileMD5;
        this.sDownloadUrl = sDownloadUrl;
        this.sUpdateDesc = sUpdateDesc;
        this.sDetailUrl = sDetailUrl;
        this.sDmMinVer = sDmMinVer;
        this.sRomMinVer = sRomMinVer;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getSName() {
        return this.sName;
    }

    public final void setSName(String sName) {
        this.sName = sName;
    }

    public final String getSIconUrl() {
        return this.sIconUrl;
    }

    public final void setSIconUrl(String sIconUrl) {
        this.sIconUrl = sIconUrl;
    }

    public final String getSPicUrl() {
        return this.sPicUrl;
    }

    public final void setSPicUrl(String sPicUrl) {
        this.sPicUrl = sPicUrl;
    }

    public final int getIVerCode() {
        return this.iVerCode;
    }

    public final void setIVerCode(int iVerCode) {
        this.iVerCode = iVerCode;
    }

    public final int getIFlag() {
        return this.iFlag;
    }

    public final void setIFlag(int iFlag) {
        this.iFlag = iFlag;
    }

    public final String getSPkgName() {
        return this.sPkgName;
    }

    public final void setSPkgName(String sPkgName) {
        this.sPkgName = sPkgName;
    }

    public final long getISize() {
        return this.iSize;
    }

    public final void setISize(long iSize) {
        this.iSize = iSize;
    }

    public final String getSFileMD5() {
        return this.sFileMD5;
    }

    public final void setSFileMD5(String sFileMD5) {
        this.sFileMD5 = sFileMD5;
    }

    public final String getSDownloadUrl() {
        return this.sDownloadUrl;
    }

    public final void setSDownloadUrl(String sDownloadUrl) {
        this.sDownloadUrl = sDownloadUrl;
    }

    public final String getSUpdateDesc() {
        return this.sUpdateDesc;
    }

    public final void setSUpdateDesc(String sUpdateDesc) {
        this.sUpdateDesc = sUpdateDesc;
    }

    public final String getSDetailUrl() {
        return this.sDetailUrl;
    }

    public final void setSDetailUrl(String sDetailUrl) {
        this.sDetailUrl = sDetailUrl;
    }

    public final String getSDmMinVer() {
        return this.sDmMinVer;
    }

    public final void setSDmMinVer(String sDmMinVer) {
        this.sDmMinVer = sDmMinVer;
    }

    public final String getSRomMinVer() {
        return this.sRomMinVer;
    }

    public final void setSRomMinVer(String sRomMinVer) {
        this.sRomMinVer = sRomMinVer;
    }

    /**
     * Compares all fourteen fields with JceUtil.equals: the first thirteen in one chained test and
     * sRomMinVer in a second test. Both must hold, so the result matches a single combined test. A
     * null argument yields false before any field is read.
     */
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        WatchDialBaseInfo wDialBaseInfo = (WatchDialBaseInfo) o;
        if (!(JceUtil.equals(this.id, wDialBaseInfo.id) && JceUtil.equals(this.sName, wDialBaseInfo.sName) && JceUtil.equals(this.sIconUrl, wDialBaseInfo.sIconUrl) && JceUtil.equals(this.sPicUrl, wDialBaseInfo.sPicUrl) && JceUtil.equals(this.iVerCode, wDialBaseInfo.iVerCode) && JceUtil.equals(this.iFlag, wDialBaseInfo.iFlag) && JceUtil.equals(this.sPkgName, wDialBaseInfo.sPkgName) && JceUtil.equals(this.iSize, wDialBaseInfo.iSize) && JceUtil.equals(this.sFileMD5, wDialBaseInfo.sFileMD5) && JceUtil.equals(this.sDownloadUrl, wDialBaseInfo.sDownloadUrl) && JceUtil.equals(this.sUpdateDesc, wDialBaseInfo.sUpdateDesc) && JceUtil.equals(this.sDetailUrl, wDialBaseInfo.sDetailUrl) && JceUtil.equals(this.sDmMinVer, wDialBaseInfo.sDmMinVer))) {
            return false;
        }
        if (!JceUtil.equals(this.sRomMinVer, wDialBaseInfo.sRomMinVer)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception it throws and
     * catches itself, so each call writes a trace to standard error. The constant value still
     * agrees with equals.
     */
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Throwable ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone copies field values only, so the clone shares the same String references. The
     * class implements Cloneable, so the catch branch is not expected to run.
     */
    public final Object clone() {
        try {
            return (WatchDialBaseInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Writes primitives unconditionally and strings only when non-null, each under a fixed tag.
     * For example, an instance whose sName is null emits tags 0 and 2 to 13 but not tag 1.
     * Changing a tag number here without the matching change in readFrom, and in whatever decodes
     * the stream, breaks decoding.
     */
    public final void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        if (this.sName != null) {
            _os.write(this.sName, 1);
        }
        if (this.sIconUrl != null) {
            _os.write(this.sIconUrl, 2);
        }
        if (this.sPicUrl != null) {
            _os.write(this.sPicUrl, 3);
        }
        _os.write(this.iVerCode, 4);
        _os.write(this.iFlag, 5);
        if (this.sPkgName != null) {
            _os.write(this.sPkgName, 6);
        }
        _os.write(this.iSize, 7);
        if (this.sFileMD5 != null) {
            _os.write(this.sFileMD5, 8);
        }
        if (this.sDownloadUrl != null) {
            _os.write(this.sDownloadUrl, 9);
        }
        if (this.sUpdateDesc != null) {
            _os.write(this.sUpdateDesc, 10);
        }
        if (this.sDetailUrl != null) {
            _os.write(this.sDetailUrl, 11);
        }
        if (this.sDmMinVer != null) {
            _os.write(this.sDmMinVer, 12);
        }
        if (this.sRomMinVer != null) {
            _os.write(this.sRomMinVer, 13);
        }
    }

    /**
     * Reads tags 0 to 13 in ascending order; tag 0 is read as required and the rest as optional.
     * For the int and long fields the current value is passed as the fallback, so a missing tag
     * leaves that field as it was. The string reads pass no fallback.
     */
    public final void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, true);
        this.sName = _is.readString(1, false);
        this.sIconUrl = _is.readString(2, false);
        this.sPicUrl = _is.readString(3, false);
        this.iVerCode = _is.read(this.iVerCode, 4, false);
        this.iFlag = _is.read(this.iFlag, 5, false);
        this.sPkgName = _is.readString(6, false);
        this.iSize = _is.read(this.iSize, 7, false);
        this.sFileMD5 = _is.readString(8, false);
        this.sDownloadUrl = _is.readString(9, false);
        this.sUpdateDesc = _is.readString(10, false);
        this.sDetailUrl = _is.readString(11, false);
        this.sDmMinVer = _is.readString(12, false);
        this.sRomMinVer = _is.readString(13, false);
    }

    /**
     * Appends every field with its name through JceDisplayer at the given indentation level, in
     * the same order as the tag numbers.
     */
    public final void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sIconUrl, "sIconUrl");
        jceDisplayer.display(this.sPicUrl, "sPicUrl");
        jceDisplayer.display(this.iVerCode, "iVerCode");
        jceDisplayer.display(this.iFlag, "iFlag");
        jceDisplayer.display(this.sPkgName, "sPkgName");
        jceDisplayer.display(this.iSize, "iSize");
        jceDisplayer.display(this.sFileMD5, "sFileMD5");
        jceDisplayer.display(this.sDownloadUrl, "sDownloadUrl");
        jceDisplayer.display(this.sUpdateDesc, "sUpdateDesc");
        jceDisplayer.display(this.sDetailUrl, "sDetailUrl");
        jceDisplayer.display(this.sDmMinVer, "sDmMinVer");
        jceDisplayer.display(this.sRomMinVer, "sRomMinVer");
    }

    /**
     * Appends the bare values in tag order. The separator flag is true for all but the last field,
     * so fourteen values are joined by thirteen separators with none trailing.
     */
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.displaySimple(this.id, true);
        jceDisplayer.displaySimple(this.sName, true);
        jceDisplayer.displaySimple(this.sIconUrl, true);
        jceDisplayer.displaySimple(this.sPicUrl, true);
        jceDisplayer.displaySimple(this.iVerCode, true);
        jceDisplayer.displaySimple(this.iFlag, true);
        jceDisplayer.displaySimple(this.sPkgName, true);
        jceDisplayer.displaySimple(this.iSize, true);
        jceDisplayer.displaySimple(this.sFileMD5, true);
        jceDisplayer.displaySimple(this.sDownloadUrl, true);
        jceDisplayer.displaySimple(this.sUpdateDesc, true);
        jceDisplayer.displaySimple(this.sDetailUrl, true);
        jceDisplayer.displaySimple(this.sDmMinVer, true);
        jceDisplayer.displaySimple(this.sRomMinVer, false);
    }
}
