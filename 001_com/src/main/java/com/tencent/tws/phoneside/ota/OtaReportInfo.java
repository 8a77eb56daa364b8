/*
 * Jce structure for the payload of an OTA report: an integer result at tag 0, where 0 is success
 * and -1 failure, and a string map of extra details at tag 1. writeTo and readFrom must keep these
 * tag numbers in step with whatever decodes the bytes, and OTAReportManager serializes an instance
 * into the byte field of OtaReportReq.
 */
package com.tencent.tws.phoneside.ota;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于客户端上报自身版本信息(升级的开始/升级的结果)
 */
public final class OtaReportInfo extends JceStruct implements Cloneable{

	/**
	 * 0:成功 -1:失败
	 */
	public int iResult = 0;

    public int getIResult() {
		return iResult;
	}
	public void setIResult(int iResult) {
		this.iResult = iResult;
	}
	/**
	 * 透传信息
	 */
	public Map<String,String> mInfos = null;

    public Map<String,String> getMInfos() {
		return mInfos;
	}
	public void setMInfos(Map<String,String> mInfos) {
		this.mInfos = mInfos;
	}
	static Map<String,String> cache_mInfos = null;

	public OtaReportInfo() {
	}

    public OtaReportInfo(int iResult, Map<String,String> mInfos) {
        this.iResult = iResult;
        this.mInfos = mInfos;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        OtaReportInfo t = (OtaReportInfo) o;
        return (JceUtil.equals(this.iResult, t.iResult))
                && (JceUtil.equals(this.mInfos, t.mInfos));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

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
        _os.write(iResult, 0);
        // A null map is left out of the stream entirely rather than written as empty.
        if(null != mInfos)
            _os.write(mInfos, 1);
    }

    public void readFrom(JceInputStream _is) {
        // Both fields are read as optional, so a stream missing tag 0 leaves iResult at its
        // current value.
        this.iResult = _is.read(iResult, 0, false);
        // A one-entry prototype map is built once and shared by all instances; the stream uses it
        // as the template giving the key and value types to read at tag 1.
        if (null == cache_mInfos) {
            cache_mInfos = new HashMap<String,String>();
            String __key = "";
            String __value = "";
            cache_mInfos.put(__key, __value);
        }
        this.mInfos = (Map<String,String>) _is.read(cache_mInfos, 1, false);
    }

    public String className() {
        return "TRom.OtaReportInfo";
    }

    public String fullClassName() {
        return "TRom.OtaReportInfo";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iResult, "iResult");
        _ds.display(mInfos, "mInfos");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(iResult, true);
        _ds.displaySimple(mInfos, false);
    }

}
