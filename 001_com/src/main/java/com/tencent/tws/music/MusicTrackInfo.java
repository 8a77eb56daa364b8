/*
 * Describes the current track as a JCE struct: artist and track names, a raw command byte array, a
 * duration and a current position. writeTo assigns tags 0 to 4 in declaration order, and readFrom
 * reads the same tags in the same order with true as the last argument. The first two tags match
 * MusicSong, so artistName sits at 0 and trackName at 1. The command array sits at tag 2, unlike
 * its tag in MusicPhoneCmd or MusicAttribute.
 */
package com.tencent.tws.music;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MusicTrackInfo extends JceStruct implements Cloneable {

    public MusicTrackInfo() {
    }

    /**
     * Parameters arrive in tag order, with command between the names and the ints. The array is
     * stored by reference.
     */
    public MusicTrackInfo(String artistName, String trackName, byte[] command, int duration, int currentTime) {
        this.artistName = artistName;
        this.trackName = trackName;
        this.command = command;
        this.duration = duration;
        this.currentTime = currentTime;
    }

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
    /**
     * Null until it is supplied by a constructor, setCommand or readFrom.
     */
    public byte[] command = null;

    public byte[] getCommand() {
        return command;
    }

    public void setCommand(byte[] command) {
        this.command = command;
    }
    public int duration = 0;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
    public int currentTime = 0;

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // The unchecked cast throws ClassCastException for an argument of another type. The five
        // fields are compared in declaration order, and the check stops at the first mismatch.
        MusicTrackInfo t = (MusicTrackInfo) o;
        return (JceUtil.equals(this.artistName, t.artistName))
                && (JceUtil.equals(this.trackName, t.trackName))
                && (JceUtil.equals(this.command, t.command))
                && (JceUtil.equals(this.duration, t.duration))
                && (JceUtil.equals(this.currentTime, t.currentTime));
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share one hash code.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // The shallow copy shares the command array with the original, while the Strings are
        // immutable and the ints are copied.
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
        // Tag numbers follow declaration order and must stay in step with readFrom.
        _os.write(artistName, 0);
        _os.write(trackName, 1);
        _os.write(command, 2);
        _os.write(duration, 3);
        _os.write(currentTime, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        artistName = _is.readString(0, true);
        trackName = _is.readString(1, true);
        // The static one-byte array is created on the first read and reused afterwards. It selects
        // the byte-array overload of read for tag 2.
        if (null == cacheCommand) {
            cacheCommand = new byte[1];
            cacheCommand[0] = 0;
        }
        command = _is.read(cacheCommand, 2, true);
        // The current duration and currentTime are passed in and the results assigned back.
        duration = _is.read(duration, 3, true);
        currentTime = _is.read(currentTime, 4, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.artistName, "artistName");
        _ds.display(this.trackName, "trackName");
        _ds.display(this.command, "command");
        _ds.display(this.duration, "duration");
        _ds.display(this.currentTime, "currentTime");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.artistName, true);
        _ds.displaySimple(this.trackName, true);
        _ds.displaySimple(this.command, true);
        _ds.displaySimple(this.duration, true);
        _ds.displaySimple(this.currentTime, false);
    }

    /**
     * Static, so one array is shared by every MusicTrackInfo instance.
     */
    static byte[] cacheCommand;

    private static final long serialVersionUID = 1505406115710497197L;

    /**
     * className returns a fixed string without the package segment that the other structs include,
     * while fullClassName gives the qualified name.
     */
    public String className() {
        return ".MusicTrackInfo";
    }

    public String fullClassName() {
        return "com.tencent.tws.music.MusicTrackInfo";
    }
}
