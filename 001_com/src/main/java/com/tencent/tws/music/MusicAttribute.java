/*
 * Carries one track's playback state as a JCE struct: three strings, two ints, two flags and a raw
 * command byte array. writeTo binds each field to a numeric tag from 0 to 7, and readFrom reads
 * the same tags back, so the two must keep identical tag numbers for a round trip to restore a
 * field. The public fields and their getter/setter pairs share the same storage, so callers may
 * use either. display and displaySimple render the same eight fields, in tag order, into a
 * caller's StringBuilder.
 */
package com.tencent.tws.music;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MusicAttribute extends JceStruct implements Cloneable {

    public MusicAttribute() {
    }

    /**
     * Assigns every argument directly; the command array is kept by reference, so later changes
     * the caller makes to it show through getCommand.
     */
    public MusicAttribute(String artistName, String trackName, String albumPath, int during, int currentTime, boolean isPlaying, boolean isAlbum, byte[] command) {
        this.artistName = artistName;
        this.trackName = trackName;
        this.albumPath = albumPath;
        this.during = during;
        this.currentTime = currentTime;
        this.isPlaying = isPlaying;
        this.isAlbum = isAlbum;
        this.command = command;
    }

    /**
     * The strings start as empty strings, not null, so a default instance passes the null checks
     * in writeTo and writes tags 0 to 2.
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
    public String albumPath = "";

    public String getAlbumPath() {
        return albumPath;
    }

    public void setAlbumPath(String albumPath) {
        this.albumPath = albumPath;
    }
    public int during = 0;

    public int getDuring() {
        return during;
    }

    public void setDuring(int during) {
        this.during = during;
    }
    public int currentTime = 0;

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }
    /**
     * Both boolean fields default to true rather than false.
     */
    public boolean isPlaying = true;

    public boolean getIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }
    public boolean isAlbum = true;

    public boolean getIsAlbum() {
        return isAlbum;
    }

    public void setIsAlbum(boolean isAlbum) {
        this.isAlbum = isAlbum;
    }
    /**
     * Starts null until a constructor, setCommand or readFrom supplies an array.
     */
    public byte[] command = null;

    public byte[] getCommand() {
        return command;
    }

    public void setCommand(byte[] command) {
        this.command = command;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // The cast is unchecked, so an argument of another type throws ClassCastException instead
        // of returning false. The && chain compares the eight fields in declaration order and
        // stops at the first mismatch.
        MusicAttribute t = (MusicAttribute) o;
        return (JceUtil.equals(this.artistName, t.artistName))
                && (JceUtil.equals(this.trackName, t.trackName))
                && (JceUtil.equals(this.albumPath, t.albumPath))
                && (JceUtil.equals(this.during, t.during))
                && (JceUtil.equals(this.currentTime, t.currentTime))
                && (JceUtil.equals(this.isPlaying, t.isPlaying))
                && (JceUtil.equals(this.isAlbum, t.isAlbum))
                && (JceUtil.equals(this.command, t.command));
    }

    @Override
    public int hashCode() {
        // Every call prints the stack trace of a freshly made exception and returns 0. All
        // instances therefore share one hash code, which stays consistent with equals.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // super.clone gives a shallow copy, so the clone and the original share the same command
        // array. If CloneNotSupportedException is caught while assertions are disabled, null is
        // returned.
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
        // A null string leaves its tag (0, 1 or 2) out of the stream, while the ints, flags and
        // command are passed to write on every call.
        if (null != artistName) {
            _os.write(artistName, 0);
        }
        if (null != trackName) {
            _os.write(trackName, 1);
        }
        if (null != albumPath) {
            _os.write(albumPath, 2);
        }
        _os.write(during, 3);
        _os.write(currentTime, 4);
        _os.write(isPlaying, 5);
        _os.write(isAlbum, 6);
        _os.write(command, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 2 can be missing because writeTo skips null strings. These reads and tags 3
        // and 4 pass false as the last argument, while tags 5 to 7 pass true. For tags 3 to 6 the
        // current field value is passed in and the result assigned back.
        artistName = _is.readString(0, false);
        trackName = _is.readString(1, false);
        albumPath = _is.readString(2, false);
        during = _is.read(during, 3, false);
        currentTime = _is.read(currentTime, 4, false);
        isPlaying = _is.read(isPlaying, 5, true);
        isAlbum = _is.read(isAlbum, 6, true);
        // Built once on the first read and then reused. Passing a byte[] makes Java pick the
        // byte-array overload of read for tag 7.
        if (null == cacheCommand) {
            cacheCommand = new byte[1];
            cacheCommand[0] = 0;
        }
        command = _is.read(cacheCommand, 7, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.artistName, "artistName");
        _ds.display(this.trackName, "trackName");
        _ds.display(this.albumPath, "albumPath");
        _ds.display(this.during, "during");
        _ds.display(this.currentTime, "currentTime");
        _ds.display(this.isPlaying, "isPlaying");
        _ds.display(this.isAlbum, "isAlbum");
        _ds.display(this.command, "command");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.artistName, true);
        _ds.displaySimple(this.trackName, true);
        _ds.displaySimple(this.albumPath, true);
        _ds.displaySimple(this.during, true);
        _ds.displaySimple(this.currentTime, true);
        _ds.displaySimple(this.isPlaying, true);
        _ds.displaySimple(this.isAlbum, true);
        _ds.displaySimple(this.command, false);
    }

    /**
     * Static and package-private, so one array serves every MusicAttribute instance.
     */
    static byte[] cacheCommand;

    private static final long serialVersionUID = 4421053153278778575L;

    /**
     * className and fullClassName return fixed strings rather than values derived from getClass,
     * so renaming or moving the class means editing both by hand.
     */
    public String className() {
        return ".music.MusicAttribute";
    }

    public String fullClassName() {
        return "com.tencent.tws.music.MusicAttribute";
    }
}
