/*
 * Jce request envelope for an OTA report: user base info at tag 0, report type at tag 1, an opaque
 * byte payload at tag 2 and a business label at tag 3. OTAReportManager fills it with the watch's
 * info, type 1 or 2, a serialized OtaReportInfo and the label "watch", then packs it for the WUP
 * call. Fields default to null, 0, null and "rom", and display and displaySimple render them as
 * text.
 */
package com.tencent.tws.phoneside.ota;

import TRom.RomBaseInfo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 用于客户端上报自身版本信息(升级的开始/升级的结果)
 */
public final class OtaReportReq extends JceStruct implements Cloneable{

	/**
	 * 用户基础信息,用户唯一标识，用于区分用户
	 */
	public RomBaseInfo stUserInfo = null;


    public RomBaseInfo getStUserInfo() {
		return stUserInfo;
	}
	public void setStUserInfo(RomBaseInfo stUserInfo) {
		this.stUserInfo = stUserInfo;
	}
	/**
	 * 上传类型
	 */
	public int eReportType = 0;

    public int getEReportType() {
		return eReportType;
	}
	public void setEReportType(int eReportType) {
		this.eReportType = eReportType;
	}
	/**
	 * 上报内容
	 */
	public byte[] vData = null;

    public byte[] getVData() {
		return vData;
	}
	public void setVData(byte[] vData) {
		this.vData = vData;
	}
	/**
	 * 业务标识
	 */
	public String sBuss = "rom";

    public String getSBuss() {
		return sBuss;
	}
	public void setSBuss(String sBuss) {
		this.sBuss = sBuss;
	}
	static RomBaseInfo cache_stUserInfo = null;
	static int cache_eReportType = 0;
	static byte[] cache_vData = null;

	public OtaReportReq() {
	}

    public OtaReportReq(RomBaseInfo stUserInfo, int eReportType, byte[] vData, String sBuss) {
        this.stUserInfo = stUserInfo;
        this.eReportType = eReportType;
        this.vData = vData;
        this.sBuss = sBuss;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        OtaReportReq t = (OtaReportReq) o;
        return (JceUtil.equals(this.stUserInfo, t.stUserInfo))
                && (JceUtil.equals(this.eReportType, t.eReportType))
                && (JceUtil.equals(this.vData, t.vData))
                && (JceUtil.equals(this.sBuss, t.sBuss));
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
        // Null fields are skipped, so their tags are absent from the output; eReportType is always
        // written because an int cannot be null.
        if(null != stUserInfo)
            _os.write(stUserInfo, 0);
        _os.write(eReportType, 1);
        if(null != vData)
            _os.write(vData, 2);
        if(null != sBuss)
            _os.write(sBuss, 3);
    }

    public void readFrom(JceInputStream _is) {
        // Static prototypes shared by every instance, created on the first readFrom and passed to
        // the stream as templates for the struct and byte-array fields.
        if (null == cache_stUserInfo) {
            cache_stUserInfo = new RomBaseInfo();
        }
        this.stUserInfo = (RomBaseInfo) _is.read(cache_stUserInfo, 0, false);
        // Every field is read as optional; passing the current eReportType means an absent tag 1
        // leaves it unchanged.
        this.eReportType = _is.read(eReportType, 1, false);
        if (null == cache_vData) {
            cache_vData = new byte[] {
                0
            };
        }
        this.vData = (byte[]) _is.read(cache_vData, 2, false);
        this.sBuss = _is.readString(3, false);
    }

    /**
     * Both name methods give the same Jce type name, in the TRom namespace rather than this Java
     * package.
     */
    public String className() {
        return "TRom.OtaReportReq";
    }

    public String fullClassName() {
        return "TRom.OtaReportReq";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stUserInfo, "stUserInfo");
        _ds.display(eReportType, "eReportType");
        _ds.display(vData, "vData");
        _ds.display(sBuss, "sBuss");
    }

    /**
     * The boolean is false only for the last field, so no separator follows sBuss.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(stUserInfo, true);
        _ds.displaySimple(eReportType, true);
        _ds.displaySimple(vData, true);
        _ds.displaySimple(sBuss, false);
    }

}
