package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceUtil;

/**
 * Holds the base info of the phone and of the watch. Each is carried under its own tag, and either
 * may be null.
 */
public final class DeviceBaseInfo extends com.qq.taf.jce.JceStruct implements Cloneable
{
    public RomBaseInfo stPhoneBaseInfo = null;
    public RomBaseInfo stWatchBaseInfo = null;

    public String className() {
        return "TRom.DeviceBaseInfo";
    }

    public String fullClassName() {
        return "TRom.DeviceBaseInfo";
    }

    public DeviceBaseInfo() {
    }

    /**
     * Constructor
     * 
     * @param stPhoneBaseInfo
     * @param stWatchBaseInfo
     */
    public DeviceBaseInfo(RomBaseInfo stPhoneBaseInfo, RomBaseInfo stWatchBaseInfo) {
        // Both references are stored as given, so later changes to those objects show up here too.
        this.stPhoneBaseInfo = stPhoneBaseInfo;
        this.stWatchBaseInfo = stWatchBaseInfo;
    }

    /**
     * This method returns the value of the 'stPhoneBaseInfo' field.
     * 
     * @return The value of the 'stPhoneBaseInfo' field.
     */
    public RomBaseInfo getStPhoneBaseInfo() {
        return stPhoneBaseInfo;
    }

    /**
     * This method sets the value of the 'stPhoneBaseInfo' field.
     * 
     * @param stPhoneBaseInfo The value for the 'stPhoneBaseInfo' field.
     */
    public void setStPhoneBaseInfo(RomBaseInfo stPhoneBaseInfo) {
        this.stPhoneBaseInfo = stPhoneBaseInfo;
    }

    /**
     * This method returns the value of the 'stWatchBaseInfo' field.
     * 
     * @return The value of the 'stWatchBaseInfo' field.
     */
    public RomBaseInfo getStWatchBaseInfo() {
        return stWatchBaseInfo;
    }

    /**
     * This method sets the value of the 'stWatchBaseInfo' field.
     * 
     * @param stWatchBaseInfo The value for the 'stWatchBaseInfo' field.
     */
    public void setStWatchBaseInfo(RomBaseInfo stWatchBaseInfo) {
        this.stWatchBaseInfo = stWatchBaseInfo;
    }

    /**
     * This method is nonbusiness.
     * 
     * @param o
     * @return boolean
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DeviceBaseInfo t = (DeviceBaseInfo) o;
        return (JceUtil.equals(this.stPhoneBaseInfo, t.stPhoneBaseInfo) && JceUtil.equals(this.stWatchBaseInfo, t.stWatchBaseInfo));
    }

    /**
     * This method is nonbusiness.
     * 
     * @return int
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * This method is nonbusiness.
     * 
     * @return Object
     */
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            // Shallow copy: the clone refers to the same two RomBaseInfo objects as the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    /**
     * writeTo
     * 
     * @param _os
     */
    public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
        // Fields are written in tag order, 0 then 1. A null field is skipped, so the receiver sees
        // it as absent.
        if (null != this.stPhoneBaseInfo) {
            _os.write(this.stPhoneBaseInfo, 0);
        }
        if (null != this.stWatchBaseInfo) {
            _os.write(this.stWatchBaseInfo, 1);
        }
    }

    /**
     * Decoding templates for the two nested structs. They are built on the first readFrom and
     * shared by all instances.
     */
    static RomBaseInfo cache_stPhoneBaseInfo;
    static RomBaseInfo cache_stWatchBaseInfo;

    /**
     * readFrom
     * 
     * @param _is
     */
    public void readFrom(com.qq.taf.jce.JceInputStream _is) {
        if (null == cache_stPhoneBaseInfo) {
            cache_stPhoneBaseInfo = new RomBaseInfo();
        }
        // Tag 0 must match writeTo. The false flag means the field is optional in the stream.
        this.stPhoneBaseInfo = (RomBaseInfo) _is.read(cache_stPhoneBaseInfo, 0, false);
        if (null == cache_stWatchBaseInfo) {
            cache_stWatchBaseInfo = new RomBaseInfo();
        }
        // Tag 1 is likewise optional and must stay equal to the tag used for stWatchBaseInfo in
        // writeTo.
        this.stWatchBaseInfo = (RomBaseInfo) _is.read(cache_stWatchBaseInfo, 1, false);
    }

    /**
     * display
     * 
     * @param _os
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stPhoneBaseInfo, "stPhoneBaseInfo");
        _ds.display(this.stWatchBaseInfo, "stWatchBaseInfo");
    }
    
    /**
     * displaySimple
     * 
     * @param _os StringBuilder
     * @param _level int
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Every field but the last passes true, and the last passes false. Keep that pattern when
        // adding a field.
        _ds.displaySimple(this.stPhoneBaseInfo, true);
        _ds.displaySimple(this.stWatchBaseInfo, false);
    }
    
}
