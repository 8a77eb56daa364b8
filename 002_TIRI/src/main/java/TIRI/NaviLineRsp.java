/*
 * Pairs a string with a list of NaviLineList entries and moves both through the JCE tagged format,
 * the string at tag 0 and the list at tag 1. The first time any instance reads, readFrom builds a
 * static prototype list holding one empty NaviLineList and reuses it afterwards, so the decoder
 * knows the element type of tag 1.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class NaviLineRsp extends JceStruct implements Cloneable {
    static ArrayList cache_vstLine;
    public String sLine = "";
    /**
     * Defaults to null, so a new instance writes only sLine until a list is set.
     */
    public ArrayList vstLine = null;

    public final String className() {
        return "TIRI.NaviLineRsp";
    }

    public final String fullClassName() {
        return "TIRI.NaviLineRsp";
    }

    public NaviLineRsp() {
    }

    public NaviLineRsp(String sLine, ArrayList vstLine) {
        this.sLine = sLine;
        this.vstLine = vstLine;
    }

    public final String getSLine() {
        return this.sLine;
    }

    public final void setSLine(String sLine) {
        this.sLine = sLine;
    }

    public final ArrayList getVstLine() {
        return this.vstLine;
    }

    public final void setVstLine(ArrayList vstLine) {
        this.vstLine = vstLine;
    }

    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        NaviLineRsp t = (NaviLineRsp) o;
        return JceUtil.equals(this.sLine, t.sLine) && JceUtil.equals(this.vstLine, t.vstLine);
    }

    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Both fields are reference types, so each is written only when non-null.
     */
    public final void writeTo(JceOutputStream _os) {
        if (this.sLine != null) {
            _os.write(this.sLine, 0);
        }
        if (this.vstLine != null) {
            _os.write(this.vstLine, 1);
        }
    }

    public final void readFrom(JceInputStream _is) {
        this.sLine = _is.readString(0, false);
        // The JCE reader takes the element type from the prototype's first element, so the empty
        // NaviLineList must be added before the read below.
        if (cache_vstLine == null) {
            cache_vstLine = new ArrayList();
            NaviLineList _tmp_cache_NaviLineList = new NaviLineList();
            cache_vstLine.add(_tmp_cache_NaviLineList);
        }
        this.vstLine = (ArrayList) _is.read(cache_vstLine, 1, false);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sLine, "sLine");
        _ds.display(this.vstLine, "vstLine");
    }

    /**
     * sLine passes true, so a separator comes before the list; vstLine passes false and ends the
     * line.
     */
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sLine, true);
        _ds.displaySimple(this.vstLine, false);
    }
}
