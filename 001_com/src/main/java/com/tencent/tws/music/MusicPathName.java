/*
 * Holds a single path string as a JCE struct, written and read under tag 0. pathName starts as an
 * empty string rather than null, and readFrom passes true as the last argument for its only tag.
 */
package com.tencent.tws.music;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MusicPathName extends JceStruct implements Cloneable {

    public MusicPathName() {
    }

    /**
     * Stores the given string as is, including null.
     */
    public MusicPathName(String pathName) {
        this.pathName = pathName;
    }

    public String pathName = "";

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // The unchecked cast throws ClassCastException for an argument of another type. Equality
        // depends only on pathName.
        MusicPathName t = (MusicPathName) o;
        return (JceUtil.equals(this.pathName, t.pathName));
    }

    @Override
    public int hashCode() {
        // Returns 0 for every instance and prints a stack trace on each call.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // The only field is an immutable String, so the shallow clone is independent of the
        // original.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 here must match the tag that readFrom reads.
        _os.write(pathName, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        pathName = _is.readString(0, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.pathName, "pathName");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.pathName, false);
    }

    private static final long serialVersionUID = -7892247044609391507L;

    public String className() {
        return ".music.MusicPathName";
    }

    public String fullClassName() {
        return "com.tencent.tws.music.MusicPathName";
    }
}
