/*
 * Identifies a song by artist name and track name as a two-field JCE struct. writeTo puts
 * artistName at tag 0 and trackName at tag 1, and readFrom reads both with true as the last
 * argument. This tag order matches MusicAttribute and MusicTrackInfo but not MusicPath, which puts
 * trackName first.
 */
package com.tencent.tws.music;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MusicSong extends JceStruct implements Cloneable {

    public MusicSong() {
    }

    /**
     * The argument order, artist then track, matches the tag order.
     */
    public MusicSong(String artistName, String trackName) {
        this.artistName = artistName;
        this.trackName = trackName;
    }

    /**
     * Both strings start empty rather than null.
     */
    public String artistName = "";

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }
    public String trackName = "";

    public String getTrackName() {
        return trackName;
    }

    public void setTrackName(String trackName) {
        this.trackName = trackName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // The unchecked cast throws ClassCastException for an argument of another type. Both names
        // must match for the result to be true.
        MusicSong t = (MusicSong) o;
        return (JceUtil.equals(this.artistName, t.artistName))
                && (JceUtil.equals(this.trackName, t.trackName));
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
        // Both fields are immutable Strings, so the shallow clone shares no mutable state.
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
        // The strings are written without null checks, in the tag order that readFrom expects.
        _os.write(artistName, 0);
        _os.write(trackName, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read replaces the field, so the empty defaults are overwritten.
        artistName = _is.readString(0, true);
        trackName = _is.readString(1, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.artistName, "artistName");
        _ds.display(this.trackName, "trackName");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.artistName, true);
        _ds.displaySimple(this.trackName, false);
    }

    private static final long serialVersionUID = 3475811871262037807L;

    public String className() {
        return ".music.MusicSong";
    }

    public String fullClassName() {
        return "com.tencent.tws.music.MusicSong";
    }
}
