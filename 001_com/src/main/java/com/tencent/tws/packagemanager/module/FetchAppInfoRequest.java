/*
 * Carries a request for app information as a JCE struct. A caller fills the fields, writeTo
 * encodes them under numeric tags 0 to 4, and the receiving side rebuilds them with readFrom,
 * which reads the same tags. flag chooses between all registered apps and only the apps named in
 * pkgName. iconFlag says whether icons are wanted. The static prototype list gives readFrom the
 * element type for pkgName.
 */
package com.tencent.tws.packagemanager.module;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class FetchAppInfoRequest extends JceStruct implements Cloneable {



	private static final long serialVersionUID = -3912732615908242907L;
	
	/**
	 * Values for iconFlag below, which starts at FLAG_WITHOUT_ICON; the response class declares
	 * the same pair.
	 */
	public static final int FLAG_WITHOUT_ICON = 0;
	public static final int FLAG_WITH_ICON =1;
	/*请求所有注册应用*/
	public static final int TYPE_ALL_APPS = 0;
	/*请求部分注册应用*/
	public static final int TYPE_PARTICAL_APPS = 1;
	
	/*请求端标示*/
	public String msdId= "fetch-appinfo-req";
	/*请求ID*/
	public long reqId = -1;
	/*请求标示,0为启动时请求所有应用,1为请求部分应用*/
	public int   flag = TYPE_ALL_APPS;
	/*请求标示,是否需要图标,0不需要,1需要要*/
	public int   iconFlag = FLAG_WITHOUT_ICON;
	/*当flag==1时,指定拉取的app包名*/
	public java.util.List<String> pkgName = null;

    public FetchAppInfoRequest() {
    }
    public String className() {
        return "FetchAppInfoRequest";
    }

    public String fullClassName() {
        return "com.tencent.tws.packagemanager.module.FetchAppInfoRequest";
    }

        
    /**
     * Leaves iconFlag at FLAG_WITHOUT_ICON; the five-argument constructor is the one that can ask
     * for icons.
     */
    public FetchAppInfoRequest(String msdId,long reqId,int flag,java.util.List<String> pkgName) {
        this.msdId = msdId;
        this.reqId = reqId;
        this.flag = flag;
        this.pkgName = pkgName;
    }
    public FetchAppInfoRequest(String msdId,long reqId,int flag,java.util.List<String> pkgName,int iconFlag) {
        this.msdId = msdId;
        this.reqId = reqId;
        this.flag = flag;
        this.pkgName = pkgName;
        this.iconFlag = iconFlag;
    }    
    public String getMsdId() {
        return msdId;
    }
    
    public void setMsdId(String msdId) {
        this.msdId = msdId;
    }

    public long getReqId() {
        return reqId;
    }
    
    public void setReqId(long reqId) {
        this.reqId = reqId;
    }

    public int getFlag() {
        return flag;
    }
    
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public java.util.List<String> getPkgName() {
        return pkgName;
    }
    
    public void setPkgName(java.util.ArrayList<String> pkgName) {
        this.pkgName = pkgName;
    }

	public int getIconFlag() {
		return iconFlag;
	}
	
	public void setIconFlag(int iconFlag) {
		this.iconFlag = iconFlag;
	}
    
    @Override
    public boolean equals(Object o) {
        // Compares all five fields, pkgName included, through JceUtil.equals; a null argument
        // gives false.
        boolean ret = false;
        if(o != null) {
            FetchAppInfoRequest t = (FetchAppInfoRequest) o;
            ret = (
                   JceUtil.equals(this.msdId, t.msdId)
              && JceUtil.equals(this.reqId, t.reqId)
              && JceUtil.equals(this.flag, t.flag)
              && JceUtil.equals(this.pkgName, t.pkgName)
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
        // If super.clone throws, the assert fires only when assertions are enabled, and o is
        // returned as null.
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
        // Each value is matched to its field by tag, not by write order, so these tags must agree
        // with readFrom and with the peer's decoder. Here flag goes out as tag 1 and reqId as tag
        // 2.
        _os.write(msdId, 0);
        _os.write(flag, 1);
        _os.write(reqId, 2);
        // pkgName is left out of the stream when null, which is its default; readFrom accepts this
        // because it reads tag 3 as optional.
        if (this.pkgName != null) {
            _os.write(pkgName, 3);
        }
        _os.write(iconFlag, 4);
    }

    // prototype list telling the reader the element type of pkgName
    static ArrayList<String> cache_pkgName;
    static {
        // The list needs one element so the reader can tell that it holds strings; only the
        // element's type matters, not its content.
        cache_pkgName = new ArrayList<String>();
        String prototypeName = "";
        cache_pkgName.add(prototypeName);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0, 1, 2 and 4 are read as required, so the stream must carry them. The current
        // field values passed to read give the expected type.
        msdId = _is.readString(0,true);
        flag = _is.read(flag, 1, true);
        reqId = _is.read(reqId, 2, true);
        pkgName = (ArrayList<String>) _is.read(cache_pkgName, 3, false);
        iconFlag = _is.read(iconFlag, 4, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes each field with its name at the given indent level, whereas displaySimple below
        // writes the values only.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(msdId, "msdId");
        _ds.display(reqId, "reqId");
        _ds.display(flag, "flag");
        _ds.display(pkgName, "pkgName");
        _ds.display(iconFlag, "iconFlag");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(msdId, true);

        _ds.displaySimple(reqId, true);

        _ds.displaySimple(flag, true);

        _ds.displaySimple(pkgName, false);
        _ds.displaySimple(iconFlag, true);
    }
}
