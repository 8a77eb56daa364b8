/*
 * Pairs a raw command byte array with a duration and a current position as a JCE struct. writeTo
 * puts them at tags 0, 1 and 2, and readFrom reads them back in the same order, each with true as
 * the last argument. The fields are named duration and currentTime, and the array sits at tag 0,
 * whereas MusicAttribute uses during and puts its array at tag 7, so the two layouts are not
 * interchangeable.
 */
package com.tencent.tws.music;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MusicPhoneCmd extends JceStruct implements Cloneable {

    public MusicPhoneCmd() {
    }

    /**
     * Keeps the command array by reference and stores the two ints unchanged.
     */
    public MusicPhoneCmd(byte[] command, int duration, int currentTime) {
        this.command = command;
        this.duration = duration;
        this.currentTime = currentTime;
    }

    /**
     * Null until it is set by a constructor, setCommand or readFrom.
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
        // The unchecked cast throws ClassCastException for an argument of another type. All three
        // fields must match, and the check stops at the first difference.
        MusicPhoneCmd t = (MusicPhoneCmd) o;
        return (JceUtil.equals(this.command, t.command))
                && (JceUtil.equals(this.duration, t.duration))
                && (JceUtil.equals(this.currentTime, t.currentTime));
    }

    @Override
    public int hashCode() {
        // Returns 0 for every instance after printing a stack trace each time.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // The shallow copy shares the command array with the original, so changing its bytes
        // through one object shows in the other.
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
        // The array goes first at tag 0, and readFrom reads the tags in the same order.
        _os.write(command, 0);
        _os.write(duration, 1);
        _os.write(currentTime, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The static one-byte array is built on the first read and reused afterwards. It selects
        // the byte-array overload of read for tag 0.
        if (null == cacheCommand) {
            cacheCommand = new byte[1];
            cacheCommand[0] = 0;
        }
        command = _is.read(cacheCommand, 0, true);
        // For tags 1 and 2 the current field value is passed in and the result assigned back.
        duration = _is.read(duration, 1, true);
        currentTime = _is.read(currentTime, 2, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.command, "command");
        _ds.display(this.duration, "duration");
        _ds.display(this.currentTime, "currentTime");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.command, true);
        _ds.displaySimple(this.duration, true);
        _ds.displaySimple(this.currentTime, false);
    }

    /**
     * One array is shared by all instances because the field is static.
     */
    static byte[] cacheCommand;

    private static final long serialVersionUID = 7460916573602555501L;

    public String className() {
        return ".music.MusicPhoneCmd";
    }

    public String fullClassName() {
        return "com.tencent.tws.music.MusicPhoneCmd";
    }
}
