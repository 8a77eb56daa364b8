/*
 * Carries the reply to a request to open an app: its name, a subcommand, an app-name match type
 * and a nested DownLoadAppRsp. writeTo writes these at tags 0 to 3 and readFrom reads the same
 * tags, each as optional, so the two methods must keep the same numbers. Decoding the nested
 * struct needs a template instance, which readFrom creates once and keeps in a static field shared
 * by every instance. The getters and setters only read and assign the public fields.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class OpenAppRsp extends JceStruct implements Cloneable {

    /**
     * APP名称
     */
    public String sAppName = "";

    /**
     * subcommand_type
     */
    public int iSubCmd = 0;

    /**
     * app_name_match_type
     */
    public int iAppNameMatchType = 0;

    public DownLoadAppRsp stDownLoadAppRsp = null;

    public final String className() {
        return "TIRI.OpenAppRsp";
    }
    public final String fullClassName() {
        return "TIRI.OpenAppRsp";
    }

    public OpenAppRsp() {
    }
    /**
     * Keeps the nested reply by reference, so the caller and this object share the same
     * DownLoadAppRsp.
     */
    public OpenAppRsp(String sAppName, int iSubCmd, int iAppNameMatchType, DownLoadAppRsp stDownLoadAppRsp) {
        this.sAppName = sAppName;
        this.iSubCmd = iSubCmd;
        this.iAppNameMatchType = iAppNameMatchType;
        this.stDownLoadAppRsp = stDownLoadAppRsp;
    }
    public final String getSAppName() {
		return sAppName;
	}
	public final void setSAppName(String appName) {
		sAppName = appName;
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
	public final DownLoadAppRsp getStDownLoadAppRsp() {
		return stDownLoadAppRsp;
	}
	public final void setStDownLoadAppRsp(DownLoadAppRsp stDownLoadAppRsp) {
		this.stDownLoadAppRsp = stDownLoadAppRsp;
	}
	public final boolean equals(Object o) {
        if (o == null) return false;
        OpenAppRsp t = (OpenAppRsp) o;
        return (JceUtil.equals(this.sAppName, t.sAppName)) 
                && (JceUtil.equals(this.iSubCmd, t.iSubCmd)) 
                && (JceUtil.equals(this.iAppNameMatchType, t.iAppNameMatchType)) 
                && (JceUtil.equals(this.stDownLoadAppRsp, t.stDownLoadAppRsp));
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
     * Object.clone copies fields shallowly, so the clone refers to the same DownLoadAppRsp object
     * as the original and changes to it show through both.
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
        // A null name is omitted, while the two ints are always written, zeros included.
        if (null != sAppName) {
            _os.write(sAppName, 0);
        }
        _os.write(iSubCmd, 1);
        _os.write(iAppNameMatchType, 2);
        // The nested reply is written only when present, so a receiver sees tag 3 only when it was
        // set.
        if (null != stDownLoadAppRsp) {
            _os.write(stDownLoadAppRsp, 3);
        }
    }

    /**
     * Shared template for decoding tag 3, created once and reused across all instances.
     */
    static DownLoadAppRsp cache_stDownLoadAppRsp;

    public final void readFrom(JceInputStream _is) {
        this.sAppName = _is.readString(0, false);
        // The current value is passed as the fallback, so an absent tag 1 or 2 leaves the field
        // unchanged, for example 0 on a new instance.
        this.iSubCmd = _is.read(this.iSubCmd, 1, false);
        this.iAppNameMatchType = _is.read(this.iAppNameMatchType, 2, false);
        // Created on the first readFrom call; _is.read uses it to learn which struct type to
        // decode at tag 3.
        if (cache_stDownLoadAppRsp == null) {
            cache_stDownLoadAppRsp = new DownLoadAppRsp();
        }
        this.stDownLoadAppRsp = (DownLoadAppRsp) _is.read(cache_stDownLoadAppRsp, 3, false);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sAppName, "sAppName");
        _ds.display(iSubCmd, "iSubCmd");
        _ds.display(iAppNameMatchType, "iAppNameMatchType");
        _ds.display(stDownLoadAppRsp, "stDownLoadAppRsp");
    } 
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sAppName, true);
        _ds.displaySimple(iSubCmd, true);
        _ds.displaySimple(iAppNameMatchType, true);
        // Only the last field passes false, so no separator follows it.
        _ds.displaySimple(stDownLoadAppRsp, false);
    }
}
