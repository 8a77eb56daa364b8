/*
 * Holds seven string fields and carries them through the JCE tagged format, each at a fixed tag
 * from 0 (etime) to 6 (to). The fields appear in the same order in the constructor, writeTo,
 * readFrom, display and displaySimple, and the tags follow that order. Changing a tag number in
 * one method but not in the others would make written and read data disagree. NaviLineRsp uses
 * instances of this class as list elements; its prototype list holds one empty NaviLineList.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class NaviLineList extends JceStruct implements Cloneable {
    /**
     * All fields default to empty strings, so a new instance writes all seven tags; only a field
     * set to null is skipped.
     */
    public String etime = "";
    public String from = "";
    public String name = "";
    public String price = "";
    public String stime = "";
    public String uid = "";
    public String to = "";

    public final String className() {
        return "TIRI.NaviLineList";
    }

    public final String fullClassName() {
        return "TIRI.NaviLineList";
    }

    public NaviLineList() {
    }

    /**
     * Arguments follow the tag order, etime first and to last, and are stored as given, null
     * included.
     */
    public NaviLineList(String etime, String from, String name, String price, String stime, String uid, String to) {
        this.etime = etime;
        this.from = from;
        this.name = name;
        this.price = price;
        this.stime = stime;
        this.uid = uid;
        this.to = to;
    }

    public final String getEtime() {
        return this.etime;
    }

    public final void setEtime(String etime) {
        this.etime = etime;
    }

    public final String getFrom() {
        return this.from;
    }

    public final void setFrom(String from) {
        this.from = from;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getPrice() {
        return this.price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final String getStime() {
        return this.stime;
    }

    public final void setStime(String stime) {
        this.stime = stime;
    }

    public final String getUid() {
        return this.uid;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    public final String getTo() {
        return this.to;
    }

    public final void setTo(String to) {
        this.to = to;
    }

    /**
     * Two entries are equal only when all seven strings match through JceUtil.
     */
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        NaviLineList t = (NaviLineList) o;
        return JceUtil.equals(this.etime, t.etime) && JceUtil.equals(this.from, t.from) && JceUtil.equals(this.name, t.name) && JceUtil.equals(this.price, t.price) && JceUtil.equals(this.stime, t.stime) && JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.to, t.to);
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
     * Tags run from 0 to 6 in declaration order; a null field is left out of the stream rather
     * than written as an empty string.
     */
    public final void writeTo(JceOutputStream _os) {
        if (this.etime != null) {
            _os.write(this.etime, 0);
        }
        if (this.from != null) {
            _os.write(this.from, 1);
        }
        if (this.name != null) {
            _os.write(this.name, 2);
        }
        if (this.price != null) {
            _os.write(this.price, 3);
        }
        if (this.stime != null) {
            _os.write(this.stime, 4);
        }
        if (this.uid != null) {
            _os.write(this.uid, 5);
        }
        if (this.to != null) {
            _os.write(this.to, 6);
        }
    }

    /**
     * Every field is read with the required flag set to false, so an entry that lacks some tags
     * still decodes without error.
     */
    public final void readFrom(JceInputStream _is) {
        this.etime = _is.readString(0, false);
        this.from = _is.readString(1, false);
        this.name = _is.readString(2, false);
        this.price = _is.readString(3, false);
        this.stime = _is.readString(4, false);
        this.uid = _is.readString(5, false);
        this.to = _is.readString(6, false);
    }

    /**
     * Each value is labelled with its field name, one call per field, in tag order.
     */
    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.etime, "etime");
        _ds.display(this.from, "from");
        _ds.display(this.name, "name");
        _ds.display(this.price, "price");
        _ds.display(this.stime, "stime");
        _ds.display(this.uid, "uid");
        _ds.display(this.to, "to");
    }

    /**
     * All fields but the last pass true, which gives six separators between the seven values.
     */
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.etime, true);
        _ds.displaySimple(this.from, true);
        _ds.displaySimple(this.name, true);
        _ds.displaySimple(this.price, true);
        _ds.displaySimple(this.stime, true);
        _ds.displaySimple(this.uid, true);
        _ds.displaySimple(this.to, false);
    }
}
