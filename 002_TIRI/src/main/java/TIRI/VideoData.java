/*
 * Holds one video entry and converts it to and from a tagged Jce stream. The entry has an id, a
 * type, a title, director, actor and subtype lists, description text, image and play links, a
 * year, a completion flag, a source and the current episode. writeTo emits the fields under tags 0
 * to 15, and readFrom reads the same tags back in the same order, so the two methods must change
 * together. display and displaySimple print the same fields in that order. readFrom decodes the
 * lists through static prototype lists shared by every instance.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class VideoData extends JceStruct implements Cloneable {

	public String className() {
		return "TIRI.VideoData";
	}

	public String fullClassName() {
		return "TIRI.VideoData";
	}

	public VideoData() {
	
	}

	/**
	 * Copies each argument into its field as given; the list arguments are stored by reference, so
	 * later changes to the caller's lists show through this object.
	 */
	public VideoData(long lVideoId, int iType, String sVideoName, ArrayList vcDirector, ArrayList vcActor, String sBrief, String sDetail, String sPicUrl, int iYear, int iIsNotEnd, String sSrc, 
			String sCurSet, String sPlayUrl, ArrayList vcSubType, String sDetailUrl, String sQbPlayUrl) {

		this.lVideoId = lVideoId;
		this.iType = iType;
		this.sVideoName = sVideoName;
		this.vcDirector = vcDirector;
		this.vcActor = vcActor;
		this.sBrief = sBrief;
		this.sDetail = sDetail;
		this.sPicUrl = sPicUrl;
		this.iYear = iYear;
		this.iIsNotEnd = iIsNotEnd;
		this.sSrc = sSrc;
		this.sCurSet = sCurSet;
		this.sPlayUrl = sPlayUrl;
		this.vcSubType = vcSubType;
		this.sDetailUrl = sDetailUrl;
		this.sQbPlayUrl = sQbPlayUrl;

	}

// '节目ID
	public long lVideoId = 0L;
	public long getLVideoId() {
		return this.lVideoId;
	}
	public void setLVideoId(long lVideoId) {
		this.lVideoId = lVideoId;
	}

// '节目类型
	public int iType = 0;
	public int getIType() {
		return this.iType;
	}
	public void setIType(int iType) {
		this.iType = iType;
	}

// '影片名称		
	public String sVideoName = "";
	public String getSVideoName() {
		return this.sVideoName;
	}
	public void setSVideoName(String sVideoName) {
		this.sVideoName = sVideoName;
	}

// '导演
	public ArrayList vcDirector = null;

	public ArrayList getVcDirector() {
		return this.vcDirector;
	}
	public void setVcDirector(ArrayList vcDirector) {
		this.vcDirector = vcDirector;
	}

// '主演
	public ArrayList vcActor = null;

	public ArrayList getVcActor() {
		return this.vcActor;
	}
	public void setVcActor(ArrayList vcActor) {
		this.vcActor = vcActor;
	}

// '简介
	public String sBrief = "";
	public String getSBrief() {
		return this.sBrief;
	}
	public void setSBrief(String sBrief) {
		this.sBrief = sBrief;
	}

// '详细描述
	public String sDetail = "";
	public String getSDetail() {
		return this.sDetail;
	}
	public void setSDetail(String sDetail) {
		this.sDetail = sDetail;
	}

// '图片下载地址
	public String sPicUrl = "";
	public String getSPicUrl() {
		return this.sPicUrl;
	}
	public void setSPicUrl(String sPicUrl) {
		this.sPicUrl = sPicUrl;
	}

// '年份
	public int iYear = 0;
	public int getIYear() {
		return this.iYear;
	}
	public void setIYear(int iYear) {
		this.iYear = iYear;
	}

// '剧集是否完结
	public int iIsNotEnd = 0;

	public int getIIsNotEnd() {
		return this.iIsNotEnd;
	}
	public void setIIsNotEnd(int iIsNotEnd) {
		this.iIsNotEnd = iIsNotEnd;
	}

// '影片来源
	public String sSrc = "";
	public String getSSrc() {
		return this.sSrc;
	}
	public void setSSrc(String sSrc) {
		this.sSrc = sSrc;
	}

// '当前剧集数
	public String sCurSet = "";
	public String getSCurSet() {
		return this.sCurSet;
	}
	public void setSCurSet(String sCurSet) {
		this.sCurSet = sCurSet;
	}

// '播放地址
	public String sPlayUrl = "";
	public String getSPlayUrl() {
		return this.sPlayUrl;
	}
	public void setSPlayUrl(String sPlayUrl) {
		this.sPlayUrl = sPlayUrl;
	}

// '影片子类型
	public ArrayList vcSubType = null;

	public ArrayList getVcSubType() {
		return this.vcSubType;
	}
	public void setVcSubType(ArrayList vcSubType) {
		this.vcSubType = vcSubType;
	}

// '详细播放页地址
	public String sDetailUrl = "";
	public String getSDetailUrl() {
		return this.sDetailUrl;
	}
	public void setSDetailUrl(String sDetailUrl) {
		this.sDetailUrl = sDetailUrl;
	}

	public String sQbPlayUrl = "";
	public String getSQbPlayUrl() {
		return this.sQbPlayUrl;
	}
	public void setSQbPlayUrl(String sQbPlayUrl) {
		this.sQbPlayUrl = sQbPlayUrl;
	}

	/**
	 * Two entries are equal only when every one of the sixteen fields matches through
	 * JceUtil.equals, lists included, checked in tag order and stopping at the first mismatch.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		VideoData t = (VideoData) o;
		return (JceUtil.equals(this.lVideoId, t.lVideoId)
				&& JceUtil.equals(this.iType, t.iType)
				&& JceUtil.equals(this.sVideoName, t.sVideoName)
				&& JceUtil.equals(this.vcDirector, t.vcDirector)
				&& JceUtil.equals(this.vcActor, t.vcActor)
				&& JceUtil.equals(this.sBrief, t.sBrief)
				&& JceUtil.equals(this.sDetail, t.sDetail)
				&& JceUtil.equals(this.sPicUrl, t.sPicUrl)
				&& JceUtil.equals(this.iYear, t.iYear)
				&& JceUtil.equals(this.iIsNotEnd, t.iIsNotEnd)
				&& JceUtil.equals(this.sSrc, t.sSrc)
				&& JceUtil.equals(this.sCurSet, t.sCurSet)
				&& JceUtil.equals(this.sPlayUrl, t.sPlayUrl)
				&& JceUtil.equals(this.vcSubType, t.vcSubType)
				&& JceUtil.equals(this.sDetailUrl, t.sDetailUrl)
				&& JceUtil.equals(this.sQbPlayUrl, t.sQbPlayUrl));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			// If super.clone() throws, the assert stops the run only when assertions are enabled;
			// otherwise the method returns null.
			assert false;
		}
		return o;
	}

	/**
	 * The primitive fields at tags 0, 1, 8 and 9 are written every time; each reference field is
	 * written only when non-null, so a null leaves its tag out of the stream instead of writing a
	 * placeholder.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.lVideoId, 0);
		_os.write(this.iType, 1);
		// An empty string, the field's default, is still written; only null skips tag 2.
		if (null != this.sVideoName) {
			_os.write(this.sVideoName, 2);
		}
		if (null != this.vcDirector) {
			_os.write(this.vcDirector, 3);
		}
		if (null != this.vcActor) {
			_os.write(this.vcActor, 4);
		}
		if (null != this.sBrief) {
			_os.write(this.sBrief, 5);
		}
		if (null != this.sDetail) {
			_os.write(this.sDetail, 6);
		}
		if (null != this.sPicUrl) {
			_os.write(this.sPicUrl, 7);
		}
		_os.write(this.iYear, 8);
		_os.write(this.iIsNotEnd, 9);
		if (null != this.sSrc) {
			_os.write(this.sSrc, 10);
		}
		if (null != this.sCurSet) {
			_os.write(this.sCurSet, 11);
		}
		if (null != this.sPlayUrl) {
			_os.write(this.sPlayUrl, 12);
		}
		if (null != this.vcSubType) {
			_os.write(this.vcSubType, 13);
		}
		if (null != this.sDetailUrl) {
			_os.write(this.sDetailUrl, 14);
		}
		if (null != this.sQbPlayUrl) {
			_os.write(this.sQbPlayUrl, 15);
		}
	}

	/**
	 * Prototype lists for readFrom, created on the first readFrom that finds them null and then
	 * reused by every later call on any instance.
	 */
	static ArrayList cache_vcDirector;
	static ArrayList cache_vcActor;
	static ArrayList cache_vcSubType;

	/**
	 * Reads tags 0 to 15 in the order writeTo writes them; each primitive read gets the current
	 * field value as its first argument, and each list read gets a cached prototype whose single
	 * empty-string element gives the element type to decode.
	 */
	public void readFrom(JceInputStream _is) {
		this.lVideoId = _is.read(this.lVideoId, 0, false);
		this.iType = _is.read(this.iType, 1, false);
		this.sVideoName = _is.readString(2, false);
		// The prototype is built only while the shared cache is still null, for example on the
		// very first readFrom, and later calls reuse it as it is.
		if (null == cache_vcDirector) {
			cache_vcDirector = new ArrayList();
			cache_vcDirector.add("");
		}
		// The decoded result replaces vcDirector outright, so a list set on this object before the
		// read is not merged with the one from the stream.
		this.vcDirector = (ArrayList) _is.read(cache_vcDirector, 3, false);
		if (null == cache_vcActor) {
			cache_vcActor = new ArrayList();
			cache_vcActor.add("");
		}
		this.vcActor = (ArrayList) _is.read(cache_vcActor, 4, false);
		this.sBrief = _is.readString(5, false);
		this.sDetail = _is.readString(6, false);
		this.sPicUrl = _is.readString(7, false);
		this.iYear = _is.read(this.iYear, 8, false);
		this.iIsNotEnd = _is.read(this.iIsNotEnd, 9, false);
		this.sSrc = _is.readString(10, false);
		this.sCurSet = _is.readString(11, false);
		this.sPlayUrl = _is.readString(12, false);
		if (null == cache_vcSubType) {
			cache_vcSubType = new ArrayList();
			cache_vcSubType.add("");
		}
		this.vcSubType = (ArrayList) _is.read(cache_vcSubType, 13, false);
		this.sDetailUrl = _is.readString(14, false);
		this.sQbPlayUrl = _is.readString(15, false);
	}

	/**
	 * Prints each field with its name through one JceDisplayer built on the caller's builder and
	 * indent level, in the same tag order as writeTo.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lVideoId, "lVideoId");
		_ds.display(this.iType, "iType");
		_ds.display(this.sVideoName, "sVideoName");
		_ds.display(this.vcDirector, "vcDirector");
		_ds.display(this.vcActor, "vcActor");
		_ds.display(this.sBrief, "sBrief");
		_ds.display(this.sDetail, "sDetail");
		_ds.display(this.sPicUrl, "sPicUrl");
		_ds.display(this.iYear, "iYear");
		_ds.display(this.iIsNotEnd, "iIsNotEnd");
		_ds.display(this.sSrc, "sSrc");
		_ds.display(this.sCurSet, "sCurSet");
		_ds.display(this.sPlayUrl, "sPlayUrl");
		_ds.display(this.vcSubType, "vcSubType");
		_ds.display(this.sDetailUrl, "sDetailUrl");
		_ds.display(this.sQbPlayUrl, "sQbPlayUrl");
	}

	/**
	 * Prints the values without names; every call passes true except the last one, sQbPlayUrl,
	 * which passes false, so a field appended after it keeps this pattern only if the false moves
	 * to the new last call.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.lVideoId, true);
		_ds.displaySimple(this.iType, true);
		_ds.displaySimple(this.sVideoName, true);
		_ds.displaySimple(this.vcDirector, true);
		_ds.displaySimple(this.vcActor, true);
		_ds.displaySimple(this.sBrief, true);
		_ds.displaySimple(this.sDetail, true);
		_ds.displaySimple(this.sPicUrl, true);
		_ds.displaySimple(this.iYear, true);
		_ds.displaySimple(this.iIsNotEnd, true);
		_ds.displaySimple(this.sSrc, true);
		_ds.displaySimple(this.sCurSet, true);
		_ds.displaySimple(this.sPlayUrl, true);
		_ds.displaySimple(this.vcSubType, true);
		_ds.displaySimple(this.sDetailUrl, true);
		_ds.displaySimple(this.sQbPlayUrl, false);
	}
}
