/*
 * Wraps a list of WatchDialBaseInfo records as a JCE struct with a single field under tag 0.
 * writeTo emits that field when it is non-null, and readFrom reads it back as optional. equals
 * compares that list alone through JceUtil.equals, and hashCode returns 0 after printing a stack
 * trace.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WatchDialListInfo extends JceStruct implements Cloneable {
    /**
     * Static template shared by all instances. It is created on the first readFrom call with one
     * empty WatchDialBaseInfo, so the stream knows the list holds that struct type.
     */
    static ArrayList<WatchDialBaseInfo> cache_vDialList;
    public ArrayList<WatchDialBaseInfo> vDialList = null;

    public final String className() {
        return "TRom.WatchDialListInfo";
    }

    public final String fullClassName() {
        return "TRom.WatchDialListInfo";
    }

    public WatchDialListInfo() {
    }

    public WatchDialListInfo(ArrayList<WatchDialBaseInfo> vDialList) {
        this.vDialList = vDialList;
    }

    public final ArrayList<WatchDialBaseInfo> getVDialList() {
        return this.vDialList;
    }

    public final void setVDialList(ArrayList<WatchDialBaseInfo> vDialList) {
        this.vDialList = vDialList;
    }

    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals(this.vDialList, ((WatchDialListInfo) o).vDialList);
    }

    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Throwable ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * The clone shares the same list object with the original, since Object.clone copies the
     * reference only.
     */
    public final Object clone() {
        try {
            return (WatchDialListInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public final void writeTo(JceOutputStream _os) {
        if (this.vDialList != null) {
            _os.write(this.vDialList, 0);
        }
    }

    public final void readFrom(JceInputStream _is) {
        if (cache_vDialList == null) {
            cache_vDialList = new ArrayList();
            WatchDialBaseInfo wDialBaseInfo = new WatchDialBaseInfo();
            cache_vDialList.add(wDialBaseInfo);
        }
        this.vDialList = (ArrayList) _is.read(cache_vDialList, 0, false);
    }

    public final void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vDialList, "vDialList");
    }

    public final void displaySimple(StringBuilder _os, int _level) {
        // Only one value is shown, so its separator flag is false.
        new JceDisplayer(_os, _level).displaySimple(this.vDialList, false);
    }
}
