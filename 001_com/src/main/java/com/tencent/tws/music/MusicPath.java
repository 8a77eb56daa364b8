/*
 * Describes one track by title, artist and album path plus an existence flag, as a JCE struct. The
 * fields take tags 0 to 3 in declaration order, with trackName at 0 and artistName at 1, the
 * reverse of MusicAttribute and MusicSong. Code that moves data between these structs must
 * therefore map fields by name, not by tag. writeTo sends all four fields unconditionally, and
 * readFrom reads each with true as the last argument.
 */
package com.tencent.tws.music;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MusicPath extends JceStruct implements Cloneable {

    public MusicPath() {
    }

    /**
     * The parameter order matches the tag order: trackName, then artistName, then albumPath, then
     * isExist.
     */
    public MusicPath(String trackName, String artistName, String albumPath, boolean isExist) {
        this.trackName = trackName;
        this.artistName = artistName;
        this.albumPath = albumPath;
        this.isExist = isExist;
    }

    public String trackName = "";

    public String getTrackName() {
        return trackName;
    }

    public void setTrackName(String trackName) {
        this.trackName = trackName;
    }
    public String artistName = "";

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }
    public String albumPath = "";

    public String getAlbumPath() {
        return albumPath;
    }

    public void setAlbumPath(String albumPath) {
        this.albumPath = albumPath;
    }
    /**
     * Defaults to true, so a default instance has isExist set until a caller or readFrom changes
     * it.
     */
    public boolean isExist = true;

    public boolean getIsExist() {
        return isExist;
    }

    public void setIsExist(boolean isExist) {
        this.isExist = isExist;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // The unchecked cast throws ClassCastException for an argument of another type. All four
        // fields must match for the result to be true.
        MusicPath t = (MusicPath) o;
        return (JceUtil.equals(this.trackName, t.trackName))
                && (JceUtil.equals(this.artistName, t.artistName))
                && (JceUtil.equals(this.albumPath, t.albumPath))
                && (JceUtil.equals(this.isExist, t.isExist));
    }

    @Override
    public int hashCode() {
        // Returns 0 for every instance after printing a stack trace on each call.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // Every field is a String or a boolean, so the shallow copy from super.clone shares
        // nothing mutable with the original.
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
        // Unlike MusicAttribute, the strings are written with no null check.
        _os.write(trackName, 0);
        _os.write(artistName, 1);
        _os.write(albumPath, 2);
        _os.write(isExist, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads in the same tag order writeTo uses. Each result replaces the field outright, so
        // the empty-string defaults survive only if nothing is read.
        trackName = _is.readString(0, true);
        artistName = _is.readString(1, true);
        albumPath = _is.readString(2, true);
        isExist = _is.read(isExist, 3, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.trackName, "trackName");
        _ds.display(this.artistName, "artistName");
        _ds.display(this.albumPath, "albumPath");
        _ds.display(this.isExist, "isExist");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.trackName, true);
        _ds.displaySimple(this.artistName, true);
        _ds.displaySimple(this.albumPath, true);
        _ds.displaySimple(this.isExist, false);
    }

    private static final long serialVersionUID = -8907373581756966967L;

    public String className() {
        return ".music.MusicPath";
    }

    public String fullClassName() {
        return "com.tencent.tws.music.MusicPath";
    }
}
