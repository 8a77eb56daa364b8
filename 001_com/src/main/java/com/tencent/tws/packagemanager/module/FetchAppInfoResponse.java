/*
 * Carries the reply to an app-information request as a JCE struct. It holds a list of AppItemInfo
 * entries and an MD5 string for that list, plus a reqId, flag and iconFlag. writeTo encodes the
 * fields under tags 0 to 5, and readFrom decodes the same tags, using a static one-item prototype
 * list to learn the element type of deviceAppInfoList. Unlike pkgName in the request, the list
 * here is always written and read as required, and md5 is the optional field instead.
 */
package com.tencent.tws.packagemanager.module;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.List;

public final class FetchAppInfoResponse extends JceStruct implements Cloneable {



	private static final long serialVersionUID = 5222529354035004803L;
	
	/**
	 * Default values for flag and iconFlag below, with the same numbers and meanings as the
	 * request's constants.
	 */
	public static final int FLAG_WITHOUT_ICON = 0;
	public static final int FLAG_WITH_ICON =1;
	/*请求所有注册应用*/
	public static final int TYPE_ALL_APPS = 0;
	/*请求部分注册应用*/
	public static final int TYPE_PARTICAL_APPS = 1;
	
	/*请求端标示*/
    public String msgId = "fetch-appinfo-rsp";
	/*请求ID*/
    public long reqId = 0;
	/*包信息*/
    public java.util.List<AppItemInfo> deviceAppInfoList = null;
	/*包队列的MD5值*/
    public String md5 = "";
    public int flag=TYPE_ALL_APPS;
    public int iconFlag = FLAG_WITHOUT_ICON;

    public FetchAppInfoResponse() {
    }
    public String className() {
        return "FetchAppInfoResponse";
    }

    public String fullClassName() {
        return "FetchAppInfoResponse";
    }

        
    /**
     * Leaves md5 at its field default; the six-argument constructor sets it.
     */
    public FetchAppInfoResponse(String msgId,long reqId,java.util.List<AppItemInfo> deviceAppInfoList,int flag,int iconFlag) {
        this.msgId = msgId;
        this.reqId = reqId;
        this.deviceAppInfoList = deviceAppInfoList;
        this.flag = flag;
        this.iconFlag = iconFlag;
    }
    
    public FetchAppInfoResponse(String msgId,long reqId,java.util.List<AppItemInfo> deviceAppInfoList,String md5,int flag,int iconFlag) {
        this.msgId = msgId;
        this.reqId = reqId;
        this.deviceAppInfoList = deviceAppInfoList;
        this.md5 = md5;
        this.flag = flag;
        this.iconFlag = iconFlag;
    }    
    public String getMsgId() {
        return msgId;
    }
    
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getReqId() {
        return reqId;
    }
    
    public void setReqId(long reqId) {
        this.reqId = reqId;
    }

    public java.util.List<AppItemInfo> getDeviceAppInfoList() {
        return deviceAppInfoList;
    }
    
    public void setDeviceAppInfoList(java.util.List<AppItemInfo> deviceAppInfoList) {
        this.deviceAppInfoList = deviceAppInfoList;
    }

    public String getMd5() {
        return md5;
    }
    
    public void setMd5(String md5) {
        this.md5 = md5;
    }
    
    public int getFlag() {
		return flag;
	}
    
    public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getIconFlag() {
		return iconFlag;
	}
    
    public void setIconFlag(int iconFlag) {
		this.iconFlag = iconFlag;
	}
    
    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        // Compares all six fields through JceUtil.equals, so two replies with equal lists but
        // different md5 values are unequal; a null argument gives false.
        if(o != null) {
            FetchAppInfoResponse t = (FetchAppInfoResponse) o;
            ret = (
                   JceUtil.equals(this.msgId, t.msgId)
              && JceUtil.equals(this.reqId, t.reqId)
              && JceUtil.equals(this.deviceAppInfoList, t.deviceAppInfoList)
              && JceUtil.equals(this.md5, t.md5)
              && JceUtil.equals(this.flag, t.flag)
              && JceUtil.equals(this.iconFlag, t.iconFlag)
            );
        }
        return ret;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // o stays null and is returned as null if cloning is refused.
        Object o = null;
        try {
            o = super.clone();
        } catch( CloneNotSupportedException ex ) {
            assert false;
        }
        return o;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // The tag layout differs from the request: here reqId is tag 1 and flag is tag 4, so each
        // class must be decoded with its own readFrom.
        _os.write(msgId, 0);
        _os.write(reqId, 1);
        // Written unconditionally, unlike md5 just below.
        _os.write(deviceAppInfoList, 2);
        // md5 is optional on the wire: a null value is left out, and readFrom reads tag 3 as not
        // required.
        if (this.md5 != null) {
            _os.write(md5, 3);
        }
        _os.write(flag, 4);
        _os.write(iconFlag, 5);
    }

    // prototype list telling the reader the element type of deviceAppInfoList
    static ArrayList<AppItemInfo> cache_deviceAppInfoList;
    static {
        // The single AppItemInfo gives the reader the struct type to build for each list element;
        // it serves only as a template.
        cache_deviceAppInfoList = new ArrayList<AppItemInfo>();
        AppItemInfo prototypeItem = new AppItemInfo();
        cache_deviceAppInfoList.add(prototypeItem);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        msgId = _is.readString(0,true);
        reqId = _is.read(reqId, 1, true);
        // Tag 2 is read as required here, while tag 3 on the next line is optional.
        deviceAppInfoList = (List<AppItemInfo>) _is.read(cache_deviceAppInfoList, 2, true);
        md5 = _is.readString(3,false);
        flag = _is.read(flag, 4, true);
        iconFlag = _is.read(iconFlag, 5, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Labels each field with its name; displaySimple below writes the same values without
        // names.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(msgId, "msgId");
        _ds.display(reqId, "reqId");
        _ds.display(deviceAppInfoList, "deviceAppInfoList");
        _ds.display(md5, "md5");
        _ds.display(flag, "flag");
        _ds.display(iconFlag, "iconFlag");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(msgId, true);

        _ds.displaySimple(reqId, true);

        _ds.displaySimple(deviceAppInfoList, true);

        _ds.displaySimple(md5, false);
        _ds.displaySimple(flag, true);
        _ds.displaySimple(iconFlag, true);
    }
}
