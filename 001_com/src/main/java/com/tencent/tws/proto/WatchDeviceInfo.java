/*
 * Describes a device as fourteen values, thirteen strings plus one nested AccountInfoProto, and
 * moves them through the JCE codec with tags 0 to 13 in declaration order. Tags 0 to 11 are always
 * written and read back as required. Tags 12 and 13 are written only when non-null and read as
 * optional, so data lacking them still decodes. Constructors, getters and setters fill or expose
 * the public fields, which are the only state. equals compares all fourteen, and the two display
 * methods render them in tag order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WatchDeviceInfo extends JceStruct
        implements Cloneable
{

    public WatchDeviceInfo()
    {
        // Every string starts empty, not null, so the null checks in writeTo pass and a default
        // instance still emits tags 12 and 13.
        strQua = "";
        strAndroidOsVer = "";
        strWatchDeviceId = "";
        strTosVer = "";
        strVendorName = "";
        strProductName = "";
        strBuildNo = "";
        strSn = "";
        strCHID = "";
        strLC = "";
        strLCID = "";
        // oAccountInfo is the only field a default instance leaves null.
        oAccountInfo = null;
        strTosBuildType = "";
        strWatchModel = "";
    }


    public String className()
    {
        return "proto.WatchDeviceInfo";
    }


    public String fullClassName()
    {
        return "com.tencent.tws.proto.WatchDeviceInfo";
    }
    /**
     * 构造函数
     *
     * @param strQua
     * @param strAndroidOsVer
     * @param strWatchDeviceId
     * @param strTosVer
     * @param strVendorName
     * @param strProductName
     * @param strBuildNo
     * @param strSn
     * @param strCHID
     * @param strLC
     * @param strLCID
     * @param oAccountInfo
     * @param strTosBuildType
     * @param strWatchModel
     */
    public WatchDeviceInfo(String strQua, String strAndroidOsVer, String strWatchDeviceId, String strTosVer, String strVendorName, String strProductName, String strBuildNo, String strSn, String strCHID, String strLC, 
            String strLCID, AccountInfoProto oAccountInfo, String strTosBuildType, String strWatchModel)
    {
        // Arguments are stored as given, with no null or format checks. Passing null for
        // strTosBuildType or strWatchModel makes writeTo skip that tag.
        this.strQua = strQua;
        this.strAndroidOsVer = strAndroidOsVer;
        this.strWatchDeviceId = strWatchDeviceId;
        this.strTosVer = strTosVer;
        this.strVendorName = strVendorName;
        this.strProductName = strProductName;
        this.strBuildNo = strBuildNo;
        this.strSn = strSn;
        this.strCHID = strCHID;
        this.strLC = strLC;
        this.strLCID = strLCID;
        this.oAccountInfo = oAccountInfo;
        this.strTosBuildType = strTosBuildType;
        this.strWatchModel = strWatchModel;
    }

    /**
     * 获取腕表平台QUA
     *
     * @return String
     */
    public String getStrQua()
    {
        return strQua;
    }

    /**
     * 设置 腕表平台QUA
     *
     * @param strQua
     */
    public void setStrQua(String strQua)
    {
        this.strQua = strQua;
    }

    /**
     * 获取腕表Android OS版本
     *
     * @return String
     */
    public String getStrAndroidOsVer()
    {
        return strAndroidOsVer;
    }

    /**
     * 设置腕表Android OS版本
     *
     * @param strAndroidOsVer
     */
    public void setStrAndroidOsVer(String strAndroidOsVer)
    {
        this.strAndroidOsVer = strAndroidOsVer;
    }

    /**
     * 获取腕表的唯一标识 
     *
     * @return String
     */
    public String getStrWatchDeviceId()
    {
        return strWatchDeviceId;
    }

    /**
     * 设置腕表的唯一标识 
     *
     * @param strWatchDeviceId
     */
    public void setStrWatchDeviceId(String strWatchDeviceId)
    {
        this.strWatchDeviceId = strWatchDeviceId;
    }

    /**
     * 获取腕表Tos系统版本
     *
     * @return String
     */
    public String getStrTosVer()
    {
        return strTosVer;
    }

    /**
     * 设置腕表Tos系统版本
     *
     * @param strTosVer
     */
    public void setStrTosVer(String strTosVer)
    {
        this.strTosVer = strTosVer;
    }

    /**
     * 获取腕表制造商
     *
     * @return String
     */
    public String getStrVendorName()
    {
        return strVendorName;
    }

    /**
     * 设置 腕表制造商
     *
     * @param strVendorName
     */
    public void setStrVendorName(String strVendorName)
    {
        this.strVendorName = strVendorName;
    } 

    /**
     * 获取腕表的产品名称
     *
     * @return String
     */
    public String getStrProductName()
    {
        return strProductName;
    }

    /**
     * 设置腕表的产品名称
     *
     * @param strProductName
     */
    public void setStrProductName(String strProductName)
    {
        this.strProductName = strProductName;
    } 

    /**
     * 获取腕表的buid号
     *
     * @return String
     */
    public String getStrBuildNo()
    {
        return strBuildNo;
    }

    /**
     * 设置 腕表的buid号
     *
     * @param strBuildNo
     */
    public void setStrBuildNo(String strBuildNo)
    {
        this.strBuildNo = strBuildNo;
    } 

    /**
     * 获取腕表的sn
     *
     * @return String
     */
    public String getStrSn()
    {
        return strSn;
    }

    /**
     * 设置 腕表的sn
     *
     * @param strSn
     */
    public void setStrSn(String strSn)
    {
        this.strSn = strSn;
    } 

    /**
     * 获取腕表的渠道id
     *
     * @return String
     */
    public String getStrCHID()
    {
        return strCHID;
    }

    /**
     * 设置 腕表的渠道id
     *
     * @param strCHID
     */
    public void setStrCHID(String strCHID)
    {
        this.strCHID = strCHID;
    } 

    /**
     * 获取手表的lc码
     *
     * @return String
     */
    public String getStrLC()
    {
        return strLC;
    }

    /**
     * 设置手表的lc码
     *
     * @param strLC
     */
    public void setStrLC(String strLC)
    {
        this.strLC = strLC;
    } 

    /**
     *  获取腕表的lcd
     *
     * @return String
     */
    public String getStrLCID()
    {
        return strLCID;
    }

    /**
     * 设置 腕表的lcd
     *
     * @param strLCID
     */
    public void setStrLCID(String strLCID)
    {
        this.strLCID = strLCID;
    } 

    /**
     *  获取用户账号信息
     *
     * @return AccountInfoProto
     */
    public AccountInfoProto getOAccountInfo()
    {
        return oAccountInfo;
    }

    /**
     * 设置用户账号信息
     *
     * @param oAccountInfo
     */
    public void setOAccountInfo(AccountInfoProto oAccountInfo)
    {
        // Stored by reference, so changes to the passed object show up in this instance and in
        // what writeTo encodes.
        this.oAccountInfo = oAccountInfo;
    } 

    /**
     *  获取tos build类型
     *
     * @return String
     */
    public String getStrTosBuildType()
    {
        return strTosBuildType;
    }

    /**
     * 设置tos build类型
     *
     * @param strTosBuildType
     */
    public void setStrTosBuildType(String strTosBuildType)
    {
        // Setting null here drops tag 12 from the next writeTo.
        this.strTosBuildType = strTosBuildType;
    } 

    /**
     *  获取watch机型
     *
     * @return String
     */
    public String getStrWatchModel()
    {
        return strWatchModel;
    }

    /**
     * 设置watch机型
     *
     * @param strWatchModel
     */
    public void setStrWatchModel(String strWatchModel)
    {
        // Setting null here drops tag 13 from the next writeTo.
        this.strWatchModel = strWatchModel;
    } 
    
    @Override
    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        WatchDeviceInfo t = (WatchDeviceInfo) o;
        // Equal only when all fourteen fields match pairwise through JceUtil.equals. Two records
        // with the same strWatchDeviceId but a different strBuildNo therefore compare unequal.
        return (JceUtil.equals(strQua, t.strQua)) && (JceUtil.equals(strAndroidOsVer, t.strAndroidOsVer)) && (JceUtil.equals(strWatchDeviceId, t.strWatchDeviceId)) && (JceUtil.equals(strTosVer, t.strTosVer)) && (JceUtil.equals(strVendorName, t.strVendorName)) 
            && (JceUtil.equals(strProductName, t.strProductName)) && (JceUtil.equals(strBuildNo, t.strBuildNo)) && (JceUtil.equals(strSn, t.strSn)) && (JceUtil.equals(strCHID, t.strCHID)) && (JceUtil.equals(strLC, t.strLC)) 
            && (JceUtil.equals(strLCID, t.strLCID)) && (JceUtil.equals(oAccountInfo, t.oAccountInfo)) && (JceUtil.equals(strTosBuildType, t.strTosBuildType)) && (JceUtil.equals(strWatchModel, t.strWatchModel));
    }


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


    public void writeTo(JceOutputStream _os)
    {
        // Tag numbers follow field declaration order. Inserting a field in the middle would shift
        // later tags and break decoding of existing data, so new fields would take tags after 13.
        _os.write(strQua, 0);
        _os.write(strAndroidOsVer, 1);
        _os.write(strWatchDeviceId, 2);
        _os.write(strTosVer, 3);
        _os.write(strVendorName, 4);
        _os.write(strProductName, 5);
        _os.write(strBuildNo, 6);
        _os.write(strSn, 7);
        _os.write(strCHID, 8);
        _os.write(strLC, 9);
        _os.write(strLCID, 10);
        // The nested account struct is written as one field under tag 11.
        _os.write(oAccountInfo, 11);
        // Only the last two tags are guarded. A null value is left out of the stream, which
        // readFrom accepts because it reads these tags as optional.
        if (strTosBuildType != null) {
            _os.write(strTosBuildType, 12);
        }
        if (strWatchModel != null) {
            _os.write(strWatchModel, 13);
        }
    }
    /**
     * Unlike the lazily built prototypes elsewhere in the package, this one is created when the
     * class loads. It tells read which struct type to decode for tag 11 and is shared by all
     * instances.
     */
    static AccountInfoProto cache_oAccountInfo = new AccountInfoProto();

    public void readFrom(JceInputStream _is)
    {

        // readString takes no default. Tags 0 to 10 are required, so a stream missing any of them
        // fails to decode.
        strQua = _is.readString(0, true);

        strAndroidOsVer = _is.readString(1, true);

        strWatchDeviceId = _is.readString(2, true);

        strTosVer = _is.readString(3, true);

        strVendorName = _is.readString(4, true);

        strProductName = _is.readString(5, true);

        strBuildNo = _is.readString(6, true);

        strSn = _is.readString(7, true);

        strCHID = _is.readString(8, true);

        strLC = _is.readString(9, true);

        strLCID = _is.readString(10, true);

        // The cast is needed because read returns the general struct type. Tag 11 is required like
        // the strings before it.
        oAccountInfo = (AccountInfoProto)_is.read(cache_oAccountInfo, 11, true);

        // Optional read. The field is assigned readString's result even when the tag is absent, so
        // a value set before readFrom does not survive a stream that lacks tag 12.
        strTosBuildType = _is.readString(12, false);

        // Same as tag 12. Both optional tags come last, so the required tags 0 to 11 are read
        // before them.
        strWatchModel = _is.readString(13, false);
        
    }


    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Labels are string literals that repeat the field names, so they do not follow a renamed
        // field automatically.
        _ds.display(strQua, "strQua");
        _ds.display(strAndroidOsVer, "strAndroidOsVer");
        _ds.display(strWatchDeviceId, "strWatchDeviceId");
        _ds.display(strTosVer, "strTosVer");
        _ds.display(strVendorName, "strVendorName");
        _ds.display(strProductName, "strProductName");
        _ds.display(strBuildNo, "strBuildNo");
        _ds.display(strSn, "strSn");
        _ds.display(strCHID, "strCHID");
        _ds.display(strLC, "strLC");
        _ds.display(strLCID, "strLCID");
        _ds.display(oAccountInfo, "oAccountInfo");
        _ds.display(strTosBuildType, "strTosBuildType");
        _ds.display(strWatchModel, "strWatchModel");
    }


    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Every value but the last passes true, so separators fall only between fields.
        _ds.displaySimple(strQua, true);
        _ds.displaySimple(strAndroidOsVer, true);
        _ds.displaySimple(strWatchDeviceId, true);
        _ds.displaySimple(strTosVer, true);
        _ds.displaySimple(strVendorName, true);
        _ds.displaySimple(strProductName, true);
        _ds.displaySimple(strBuildNo, true);
        _ds.displaySimple(strSn, true);
        _ds.displaySimple(strCHID, true);
        _ds.displaySimple(strLC, true);
        _ds.displaySimple(strLCID, true);
        _ds.displaySimple(oAccountInfo, true);
        _ds.displaySimple(strTosBuildType, true);
        // Only the final field passes false, so no separator trails the output. A field added
        // after it would need this flag switched to true.
        _ds.displaySimple(strWatchModel, false);
    }

    /**
     * Public and mutable. readFrom assigns every one of the fourteen fields on each call, so one
     * instance can be reused for successive decodes without stale values.
     */
    public String strQua;
    public String strAndroidOsVer;
    public String strWatchDeviceId;
    public String strTosVer;
    public String strVendorName;
    public String strProductName;
    public String strBuildNo;
    public String strSn;
    public String strCHID;
    public String strLC;
    public String strLCID;
    public AccountInfoProto oAccountInfo;
    public String strTosBuildType;
    public String strWatchModel;

}
