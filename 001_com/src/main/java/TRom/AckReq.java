/*
 * Acknowledgement request struct carrying a type code, a RomBaseInfo block and a map from item
 * names to integer results, encoded under JCE tags 1 to 3. writeTo and readFrom must agree on
 * those tag numbers. Every field is optional on read, and the two reference fields are omitted on
 * write when null.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class AckReq extends JceStruct implements Cloneable {

	public int eType = 0;
	public RomBaseInfo stRomBaseInfo = null;
	public Map<String, Integer> mItemRes = null;


	public String className() {
		return "TRom.AckReq";
	}

	public String fullClassName() {
		return "TRom.AckReq";
	}

	public AckReq() {
	}

	public AckReq(int eType, RomBaseInfo stRomBaseInfo, Map<String, Integer> mItemRes) {
		this.eType = eType;
		this.stRomBaseInfo = stRomBaseInfo;
		this.mItemRes = mItemRes;
	}

	public int getEType() {
		return eType;
	}

	public void setEType(int eType) {
		this.eType = eType;
	}

	public RomBaseInfo getStRomBaseInfo() {
		return stRomBaseInfo;
	}

	public void setStRomBaseInfo(RomBaseInfo stRomBaseInfo) {
		this.stRomBaseInfo = stRomBaseInfo;
	}

	public Map<String, Integer> getMItemRes() {
		return mItemRes;
	}

	public void setMItemRes(Map<String, Integer> mItemRes) {
		this.mItemRes = mItemRes;
	}

	public boolean equals(Object o) {
		boolean result = false;
		if (o != null) {
			AckReq t = (AckReq)o;
			result = (JceUtil.equals(eType, t.eType) 
					&& JceUtil.equals(stRomBaseInfo, t.stRomBaseInfo) 
					&& JceUtil.equals(mItemRes, t.mItemRes) 
					);
		}

		return result;
	}

	public int hashCode() {
		try{
			throw new Exception("Need define key first!");
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try{
			o = (AckReq)super.clone();
		}catch(CloneNotSupportedException e)
		{
			assert(false);
		}
		return o;
	}

	/**
	 * Tags start at 1 here, not 0. eType is always written, while a null stRomBaseInfo or mItemRes
	 * is simply left out of the stream.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(eType, 1);
		if (null != stRomBaseInfo) {
			_os.write(stRomBaseInfo, 2);
		}
		if (null != mItemRes) {
			_os.write(mItemRes, 3);
		}
	}

	/**
	 * Lazily built, class-wide templates that tell the decoder which struct and map types to
	 * produce for tags 2 and 3.
	 */
	static RomBaseInfo cache_stRomBaseInfo;
	static Map<String, Integer> cache_mItemRes;

	public void readFrom(JceInputStream _is) {
		eType = _is.read(eType, 1, false);
		if (null == cache_stRomBaseInfo) {
			cache_stRomBaseInfo = new RomBaseInfo();
		}
		stRomBaseInfo = (RomBaseInfo) _is.read(cache_stRomBaseInfo, 2, false);
		// The single sample entry fixes the key type as String and the value type as Integer for
		// decoding. The decoded map is returned in its place, so the sample never reaches
		// mItemRes.
		if (null == cache_mItemRes) {
			cache_mItemRes = new HashMap<String, Integer>();
			String sampleKey = "";
			int sampleValue = 0;
			cache_mItemRes.put(sampleKey, sampleValue);
		}
		mItemRes = (Map<String, Integer>) _is.read(cache_mItemRes, 3, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(eType,"eType");
		_ds.display(stRomBaseInfo,"stRomBaseInfo");
		_ds.display(mItemRes,"mItemRes");
	}

	/**
	 * Compact rendering without field names. The boolean is true for every field except the last
	 * one.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(eType, true);
		_ds.displaySimple(stRomBaseInfo, true);
		_ds.displaySimple(mItemRes, false);
	}

}
