/*
 * Describes one app as a JCE struct: display name, package name, version name, version code, a
 * flag and icon bytes. Unlike the install structs, the version name and icon are optional on the
 * wire: writeTo skips them when null and readFrom reads their tags as not required, while the
 * other four tags must be present. A static one-byte array serves as the type template for reading
 * the icon.
 */
package com.tencent.tws.packagemanager.module;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppItemInfo extends JceStruct implements Cloneable{

    private static final long serialVersionUID = -2007724736755851441L;

    public String appName = "";

    public String appPackageName = "";

    public String appVersionName = "";

    public int appVersionCode = 0;

    /**
     * Defaults to 0, which equals APP_TYPE_INSTALL.
     */
    public int flag = 0;

    /**
     * Null until set; a null icon is left out of the serialized form rather than written.
     */
    public byte[] appIcon = null;

    public static final int APP_TYPE_INSTALL = 0;
    public static final int APP_TYPE_SYSTEM = 1;

    public String className()
    {
        return "AppItemInfo";
    }

    /**
     * Fixed name strings, not derived from the Java class, so moving or renaming the class does
     * not change them.
     */
    public String fullClassName()
    {
        return "com.tencent.tws.filetransfermanager.module.AppItemInfo";
    }

    public AppItemInfo ()
    {
    }

    public AppItemInfo (String appName, String appPackageName, String appVersionName, int appVersionCode, int flag, byte[] appIcon)
    {
        this.appName = appName;
        this.appPackageName = appPackageName;
        this.appVersionName = appVersionName;
        this.appVersionCode = appVersionCode;
        this.flag = flag;
        this.appIcon = appIcon;
    }

    public String getAppName()
    {
        return this.appName;
    }

    public void  setAppName(String appName)
    {
        this.appName = appName;
    }

    public String getAppPackageName()
    {
        return this.appPackageName;
    }

    public void  setAppPackageName(String appPackageName)
    {
        this.appPackageName = appPackageName;
    }

    public String getAppVersionName()
    {
        return this.appVersionName;
    }

    public void  setAppVersionName(String appVersionName)
    {
        this.appVersionName = appVersionName;
    }

    public int getAppVersionCode()
    {
        return this.appVersionCode;
    }

    public void  setAppVersionCode(int appVersionCode)
    {
        this.appVersionCode = appVersionCode;
    }

    public int getFlag()
    {
        return this.flag;
    }

    public void  setFlag(int flag)
    {
        this.flag = flag;
    }

    public byte[] getAppIcon()
    {
        return this.appIcon;
    }

    public void  setAppIcon(byte[] appIcon)
    {
        this.appIcon = appIcon;
    }

    /**
     * Compares all six fields, including the icon array; the argument must be an AppItemInfo or
     * the cast throws ClassCastException.
     */
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        AppItemInfo t = (AppItemInfo) o;
        return (JceUtil.equals(this.appName, t.appName))
                && (JceUtil.equals(this.appPackageName, t.appPackageName))
                && (JceUtil.equals(this.appVersionName, t.appVersionName))
                && (JceUtil.equals(this.appVersionCode, t.appVersionCode))
                && (JceUtil.equals(this.flag, t.flag))
                && (JceUtil.equals(this.appIcon, t.appIcon))
                ;
    }

    /**
     * Prints a stack trace and returns 0 on each call, so all instances hash alike.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    /**
     * Tags 0, 1, 3 and 4 are written on every call, tags 2 and 5 only when their fields are
     * non-null, which matches the optional reads in readFrom.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.appName, 0);
        _os.write(this.appPackageName, 1);
        if (this.appVersionName != null)
        {
            _os.write(this.appVersionName, 2);
        }
        _os.write(this.appVersionCode, 3);
        _os.write(this.flag, 4);
        if (this.appIcon != null)
        {
            _os.write(this.appIcon, 5);
        }
    }

    /**
     * Shared by all instances and created on the first readFrom; it is passed to read to select
     * the byte-array overload.
     */
    static byte[] cache_appIcon;

    public void readFrom(JceInputStream _is)
    {
        this.appName = _is.readString(0, true);
        this.appPackageName = _is.readString(1, true);
        // Not required, so a stream written with a null version name, which omits tag 2, still
        // decodes.
        this.appVersionName = _is.readString(2, false);
        this.appVersionCode = _is.read(this.appVersionCode, 3, true);
        this.flag = _is.read(this.flag, 4, true);
        // Built lazily on the first read as a single zero byte.
        if (cache_appIcon == null) {
            cache_appIcon = new byte [1];
            cache_appIcon[0]  = 0;
        }
        // Tag 5 is optional too, matching writeTo, which omits it when appIcon is null.
        this.appIcon = _is.read(cache_appIcon, 5, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.appName, "appName");
        _ds.display(this.appPackageName, "appPackageName");
        _ds.display(this.appVersionName, "appVersionName");
        _ds.display(this.appVersionCode, "appVersionCode");
        _ds.display(this.flag, "flag");
        _ds.display(this.appIcon, "appIcon");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.appName, true);
        _ds.displaySimple(this.appPackageName, true);
        _ds.displaySimple(this.appVersionName, true);
        _ds.displaySimple(this.appVersionCode, true);
        _ds.displaySimple(this.flag, true);
        _ds.displaySimple(this.appIcon, false);
    }

}
