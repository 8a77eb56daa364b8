/*
 * Describes one watch face in JCE form: its package name, version code, display name, two flags, a
 * signature string and optional preview bytes. writeTo emits tags 0 to 6 in field order, and
 * readFrom reads them back in the same order. Tags 0 to 5 are required, while tag 6 is written
 * only when a preview exists and is read as optional. WatchfaceInstallRsp nests this struct under
 * its own tag 2, so this tag layout is part of that encoding as well.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WatchfaceItem extends JceStruct implements Cloneable {
    public String watchfacePkgName = "";
    public int watchfaceVersionCode = 0;
    public String watchfaceName = "";
    /**
     * Both flags start true, so a default-constructed item reports itself as in use and as an
     * asset default until a setter or the constructor says otherwise.
     */
    public boolean isInUse = true;
    public boolean isAssetDefault = true;
    public String md5signature = "";
    /**
     * Null means no preview, and writeTo then leaves tag 6 out of the stream entirely.
     */
    public byte[] watchfacePreviewByte = null;

    public WatchfaceItem() {
    }

    public WatchfaceItem(String watchfacePkgName, int watchfaceVersionCode, String watchfaceName, boolean isInUse, boolean isAssetDefault, String md5signature, byte[] watchfacePreviewByte) {
        this.watchfacePkgName = watchfacePkgName;
        this.watchfaceVersionCode = watchfaceVersionCode;
        this.watchfaceName = watchfaceName;
        this.isInUse = isInUse;
        this.isAssetDefault = isAssetDefault;
        this.md5signature = md5signature;
        this.watchfacePreviewByte = watchfacePreviewByte;
    }

    public String className() {
        return "proto.WatchfaceItem";
    }

    public String fullClassName() {
        return "com.tencent.tws.proto.WatchfaceItem";
    }

    public String getWatchfacePkgName() {
        return watchfacePkgName;
    }

    public void setWatchfacePkgName(String watchfacePkgName) {
        this.watchfacePkgName = watchfacePkgName;
    }

    public int getWatchfaceVersionCode() {
        return watchfaceVersionCode;
    }

    public void setWatchfaceVersionCode(int watchfaceVersionCode) {
        this.watchfaceVersionCode = watchfaceVersionCode;
    }

    public String getWatchfaceName() {
        return watchfaceName;
    }

    public void setWatchfaceName(String watchfaceName) {
        this.watchfaceName = watchfaceName;
    }

    public boolean getIsInUse() {
        return isInUse;
    }

    public void setIsInUse(boolean isInUse) {
        this.isInUse = isInUse;
    }

    public boolean getIsAssetDefault() {
        return isAssetDefault;
    }

    public void setIsAssetDefault(boolean isAssetDefault) {
        this.isAssetDefault = isAssetDefault;
    }

    public String getMd5signature() {
        return md5signature;
    }

    public void setMd5signature(String md5signature) {
        this.md5signature = md5signature;
    }

    public byte[] getWatchfacePreviewByte() {
        return watchfacePreviewByte;
    }

    public void setWatchfacePreviewByte(byte[] watchfacePreviewByte) {
        this.watchfacePreviewByte = watchfacePreviewByte;
    }

    /**
     * All seven fields must match, including the preview bytes. Callers must pass null or a
     * WatchfaceItem, since any other type makes the cast throw ClassCastException.
     */
    public boolean equals(Object o) {
        boolean z = false;
        if (o != null) {
            WatchfaceItem t = (WatchfaceItem) o;
            if (JceUtil.equals(this.watchfacePkgName, t.watchfacePkgName) && JceUtil.equals(this.watchfaceVersionCode, t.watchfaceVersionCode) && JceUtil.equals(this.watchfaceName, t.watchfaceName) && JceUtil.equals(this.isInUse, t.isInUse) && JceUtil.equals(this.isAssetDefault, t.isAssetDefault) && JceUtil.equals(this.md5signature, t.md5signature) && JceUtil.equals(this.watchfacePreviewByte, t.watchfacePreviewByte)) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Always returns 0 after printing a stack trace, so every instance shares one hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy shares the watchfacePreviewByte array with the original, so writing into the
     * clone's array changes the original's preview bytes.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.watchfacePkgName, 0);
        _os.write(this.watchfaceVersionCode, 1);
        _os.write(this.watchfaceName, 2);
        _os.write(this.isInUse, 3);
        _os.write(this.isAssetDefault, 4);
        _os.write(this.md5signature, 5);
        // A null preview is skipped rather than written, so the encoded item simply has no tag 6.
        if (this.watchfacePreviewByte != null) {
            _os.write(this.watchfacePreviewByte, 6);
        }
    }

    /**
     * Static one-byte template shared by all instances and built on the first readFrom call. It
     * tells the stream that tag 6 holds a byte array.
     */
    static byte[] cache_watchfacePreviewByte;

    /**
     * Tags 0 to 5 are read as required, in the same order writeTo emits them. Passing the current
     * int and boolean values tells the stream which type to decode for tags 1, 3 and 4.
     */
    public void readFrom(JceInputStream _is) {
        this.watchfacePkgName = _is.readString(0, true);
        this.watchfaceVersionCode = _is.read(this.watchfaceVersionCode, 1, true);
        this.watchfaceName = _is.readString(2, true);
        this.isInUse = _is.read(this.isInUse, 3, true);
        this.isAssetDefault = _is.read(this.isAssetDefault, 4, true);
        this.md5signature = _is.readString(5, true);
        if (cache_watchfacePreviewByte == null) {
            cache_watchfacePreviewByte = new byte[1];
            byte defaultByte = (byte) 0;
            cache_watchfacePreviewByte[0] = defaultByte;
        }
        // The false argument makes tag 6 optional, which matches writeTo omitting the tag when the
        // preview is null.
        this.watchfacePreviewByte = _is.read(cache_watchfacePreviewByte, 6, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.watchfacePkgName, "watchfacePkgName");
        _ds.display(this.watchfaceVersionCode, "watchfaceVersionCode");
        _ds.display(this.watchfaceName, "watchfaceName");
        _ds.display(this.isInUse, "isInUse");
        _ds.display(this.isAssetDefault, "isAssetDefault");
        _ds.display(this.md5signature, "md5signature");
        _ds.display(this.watchfacePreviewByte, "watchfacePreviewByte");
    }

    /**
     * Every field except the last passes true, so separators go between fields and none follows
     * the preview bytes.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.watchfacePkgName, true);
        _ds.displaySimple(this.watchfaceVersionCode, true);
        _ds.displaySimple(this.watchfaceName, true);
        _ds.displaySimple(this.isInUse, true);
        _ds.displaySimple(this.isAssetDefault, true);
        _ds.displaySimple(this.md5signature, true);
        _ds.displaySimple(this.watchfacePreviewByte, false);
    }
}
