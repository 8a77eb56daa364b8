/*
 * Carries the reply to a request to open an app or a URL: an app name, a URL, a subcommand, an
 * app-name match type, an open method and a delay before the URL is opened. writeTo writes the six
 * fields at tags 0 to 5 in declaration order and readFrom reads the same tags, all optional, so
 * both must keep the same numbering. Field initializers also act as the values kept when an int
 * tag is missing, because readFrom passes each int field's current value as its fallback. The
 * getters and setters only read and assign the public fields.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class OpenAppOrUrlRsp extends JceStruct implements Cloneable {

    /**
     * APP名称
     */
    public String sAppName = "";

    public final String getSAppName() {
		return sAppName;
	}
	public final void setSAppName(String appName) {
		sAppName = appName;
	}
	public final String getSURL() {
		return sURL;
	}
	public final void setSURL(String url) {
		sURL = url;
	}
	public final int getISubCmd() {
		return iSubCmd;
	}
	public final void setISubCmd(int subCmd) {
		iSubCmd = subCmd;
	}
	public final int getIAppNameMatchType() {
		return iAppNameMatchType;
	}
	public final void setIAppNameMatchType(int appNameMatchType) {
		iAppNameMatchType = appNameMatchType;
	}
	public final int getEnmOpenUrlMethod() {
		return enmOpenUrlMethod;
	}
	public final void setEnmOpenUrlMethod(int enmOpenUrlMethod) {
		this.enmOpenUrlMethod = enmOpenUrlMethod;
	}
	public final int getIOpenUrlDelaySeconds() {
		return iOpenUrlDelaySeconds;
	}
	public final void setIOpenUrlDelaySeconds(int iOpenUrlDelaySeconds) {
		this.iOpenUrlDelaySeconds = iOpenUrlDelaySeconds;
	}
	/**
     * URL_of_APP
     */
    public String sURL = "";

    /**
     * subcommand_type
     */
    public int iSubCmd = 0;

    /**
     * app_name_match_type
     */
    public int iAppNameMatchType = 0;

    /**
     * open method
     */
    public int enmOpenUrlMethod = ENUM_OPEN_URL_METHOD.E_OPEN_URL_METHOD_BROWSER.value();

    /**
     * 打开URL的延时时间
     */
    public int iOpenUrlDelaySeconds = 3;

    public final String className() {
        return "TIRI.OpenAppOrUrlRsp";
    }
    public final String fullClassName() {
        return "TIRI.OpenAppOrUrlRsp";
    }

    /**
     * Leaves the initializers in place: empty strings, zero for the subcommand and match type, the
     * browser constant from ENUM_OPEN_URL_METHOD, and a delay of 3.
     */
    public OpenAppOrUrlRsp() {
    }
    /**
     * Assigns all six values as given with no null or range check, so the browser method and the
     * delay of 3 apply only through the no-argument constructor.
     */
    public OpenAppOrUrlRsp(String sAppName, String sURL, int iSubCmd, int iAppNameMatchType, int enmOpenUrlMethod, int iOpenUrlDelaySeconds) {
        this.sAppName = sAppName;
        this.sURL = sURL;
        this.iSubCmd = iSubCmd;
        this.iAppNameMatchType = iAppNameMatchType;
        this.enmOpenUrlMethod = enmOpenUrlMethod;
        this.iOpenUrlDelaySeconds = iOpenUrlDelaySeconds;
    }
    public final boolean equals(Object o) {
        if (o == null) return false;
        OpenAppOrUrlRsp t = (OpenAppOrUrlRsp) o;
        return (JceUtil.equals(this.sAppName, t.sAppName)) 
                && (JceUtil.equals(this.sURL, t.sURL)) 
                && (JceUtil.equals(this.iSubCmd, t.iSubCmd)) 
                && (JceUtil.equals(this.iAppNameMatchType, t.iAppNameMatchType)) 
                && (JceUtil.equals(this.enmOpenUrlMethod, t.enmOpenUrlMethod)) 
                && (JceUtil.equals(this.iOpenUrlDelaySeconds, t.iOpenUrlDelaySeconds));
    }
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
    /**
     * Every field is a String or an int, so the shallow copy from Object.clone shares nothing that
     * can be changed through the other object.
     */
    public final Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // will never happen
        }
        return o;
    }

    
    public final void writeTo(JceOutputStream _os) {
        // Null strings are left out of the stream, while the four ints below are always written,
        // zeros included.
        if (null != sAppName) {
            _os.write(sAppName, 0);
        }
        if (null != sURL) {
            _os.write(sURL, 1);
        }
        _os.write(iSubCmd, 2);
        _os.write(iAppNameMatchType, 3);
        _os.write(enmOpenUrlMethod, 4);
        _os.write(iOpenUrlDelaySeconds, 5);
    }

    public final void readFrom(JceInputStream _is) {
        this.sAppName = _is.readString(0, false);
        this.sURL = _is.readString(1, false);
        // The current value goes in as the fallback, so an absent tag 2 leaves iSubCmd as it was.
        this.iSubCmd = _is.read(this.iSubCmd, 2, false);
        this.iAppNameMatchType = _is.read(this.iAppNameMatchType, 3, false);
        this.enmOpenUrlMethod = _is.read(this.enmOpenUrlMethod, 4, false);
        // Example: on a new instance, input without tag 5 leaves iOpenUrlDelaySeconds at 3, while
        // input carrying 0 at tag 5 sets it to 0.
        this.iOpenUrlDelaySeconds = _is.read(this.iOpenUrlDelaySeconds, 5, false);
    }

    /**
     * Each value is labelled with its field name and indented by the given level.
     */
    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sAppName, "sAppName");
        _ds.display(sURL, "sURL");
        _ds.display(iSubCmd, "iSubCmd");
        _ds.display(iAppNameMatchType, "iAppNameMatchType");
        _ds.display(enmOpenUrlMethod, "enmOpenUrlMethod");
        _ds.display(iOpenUrlDelaySeconds, "iOpenUrlDelaySeconds");
    } 
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // True asks for a separator after each value; only the last field passes false.
        _ds.displaySimple(sAppName, true);
        _ds.displaySimple(sURL, true);
        _ds.displaySimple(iSubCmd, true);
        _ds.displaySimple(iAppNameMatchType, true);
        _ds.displaySimple(enmOpenUrlMethod, true);
        _ds.displaySimple(iOpenUrlDelaySeconds, false);
    }
}
