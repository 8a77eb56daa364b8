/*
 * Wraps a single raw command byte array as a JCE struct that writeTo serializes and readFrom
 * restores. The array is bound to tag 1, not 0, so any peer that reads or writes this struct must
 * use tag 1.
 */
package com.tencent.tws.music;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MusicCommand extends JceStruct implements Cloneable {

    public MusicCommand() {
    }

    /**
     * Keeps the caller's array by reference rather than a copy.
     */
    public MusicCommand(byte[] command) {
        this.command = command;
    }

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
        // The unchecked cast throws ClassCastException for an argument of another type, and
        // equality rests on the command field alone.
        MusicCommand t = (MusicCommand) o;
        return (JceUtil.equals(this.command, t.command));
    }

    @Override
    public int hashCode() {
        // Prints a stack trace on every call and returns 0 for every instance.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The shallow copy shares the command array with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(command, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The static one-byte array is created on the first read and shared by all instances. It
        // selects the byte-array overload of read for tag 1.
        if (null == cacheCommand) {
            cacheCommand = new byte[1];
            cacheCommand[0] = 0;
        }
        command = _is.read(cacheCommand, 1, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.command, "command");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.command, false);
    }

    static byte[] cacheCommand;

    private static final long serialVersionUID = -7728855906995279459L;

    public String className() {
        return ".music.MusicCommand";
    }

    public String fullClassName() {
        return "com.tencent.tws.music.MusicCommand";
    }
}
