/*
 * Holds two integer codes and three strings and moves them through the tagged binary stream format
 * of the imported Jce library. writeTo emits each field under a fixed numeric tag from 0 to 4, and
 * readFrom reads them back by the same tags, so the tag numbers in the two methods must stay in
 * step. display and displaySimple render the same five fields as text. equals, hashCode and clone
 * give value-style comparison and copying.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WebViewSceneInfo extends JceStruct implements Cloneable {
    public int iType;
    public int iSubCmd;
    public String sUrl;
    public String vcContent;
    public String vcMultiOption;

    public String className() {
        return "TIRI.WebViewSceneInfo";
    }

    public String fullClassName() {
        return "TIRI.WebViewSceneInfo";
    }

    public WebViewSceneInfo() {
        this.iType = 0;
        this.iSubCmd = 0;
        this.sUrl = "";
        this.vcContent = "";
        this.vcMultiOption = "";
    }

    /**
     * Every field is first reset to the no-argument defaults and then overwritten, so a null
     * string argument is stored as null rather than as an empty string. The parameters follow the
     * serialization tag order 0 to 4.
     */
    public WebViewSceneInfo(int iType, int iSubCmd, String sUrl, String vcContent, String vcMultiOption) {
        this.iType = 0;
        this.iSubCmd = 0;
        this.sUrl = "";
        this.vcContent = "";
        this.vcMultiOption = "";
        this.iType = iType;
        this.iSubCmd = iSubCmd;
        this.sUrl = sUrl;
        this.vcContent = vcContent;
        this.vcMultiOption = vcMultiOption;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getISubCmd() {
        return this.iSubCmd;
    }

    public void setISubCmd(int iSubCmd) {
        this.iSubCmd = iSubCmd;
    }

    public String getSUrl() {
        return this.sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public String getVcContent() {
        return this.vcContent;
    }

    public void setVcContent(String vcContent) {
        this.vcContent = vcContent;
    }

    public String getVcMultiOption() {
        return this.vcMultiOption;
    }

    public void setVcMultiOption(String vcMultiOption) {
        this.vcMultiOption = vcMultiOption;
    }

    /**
     * Two instances are equal only when all five fields match under JceUtil.equals, the three
     * strings included.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        WebViewSceneInfo other = (WebViewSceneInfo) o;
        if (!JceUtil.equals(this.iType, other.iType) || !JceUtil.equals(this.iSubCmd, other.iSubCmd) || !JceUtil.equals(this.sUrl, other.sUrl) || !JceUtil.equals(this.vcContent, other.vcContent) || !JceUtil.equals(this.vcMultiOption, other.vcMultiOption)) {
            return false;
        }
        return true;
    }

    /**
     * Every call builds and catches an exception, prints its stack trace and returns 0, so all
     * instances share one hash value.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone makes a shallow copy, which is enough here because every field is a primitive
     * or an immutable String. Since the class implements Cloneable, the catch branch is not
     * expected to run.
     */
    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    /**
     * The two integers are always written. A null string is skipped, so its tag is simply absent
     * from the output rather than encoded as an empty string.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        _os.write(this.iSubCmd, 1);
        if (this.sUrl != null) {
            _os.write(this.sUrl, 2);
        }
        if (this.vcContent != null) {
            _os.write(this.vcContent, 3);
        }
        if (this.vcMultiOption != null) {
            _os.write(this.vcMultiOption, 4);
        }
    }

    /**
     * Each int read passes the field's current value as the default, and required is false
     * throughout, so a missing integer tag leaves that field unchanged. The string reads take no
     * default, so those fields are replaced by whatever readString yields for their tag.
     */
    public void readFrom(JceInputStream _is) {
        this.iType = _is.read(this.iType, 0, false);
        this.iSubCmd = _is.read(this.iSubCmd, 1, false);
        this.sUrl = _is.readString(2, false);
        this.vcContent = _is.readString(3, false);
        this.vcMultiOption = _is.readString(4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.iSubCmd, "iSubCmd");
        _ds.display(this.sUrl, "sUrl");
        _ds.display(this.vcContent, "vcContent");
        _ds.display(this.vcMultiOption, "vcMultiOption");
    }

    /**
     * Writes the values without field names. The flag is true for every field except the last,
     * which closes the sequence.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.iType, true);
        _ds.displaySimple(this.iSubCmd, true);
        _ds.displaySimple(this.sUrl, true);
        _ds.displaySimple(this.vcContent, true);
        _ds.displaySimple(this.vcMultiOption, false);
    }
}
