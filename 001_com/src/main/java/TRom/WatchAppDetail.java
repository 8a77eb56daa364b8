/*
 * Carries the details of one watch app (a nested base-info struct, two string lists, and several
 * text and numeric fields) and converts them to and from the JCE tagged binary format. writeTo
 * emits each field under a fixed tag from 0 to 8, and readFrom reads the same tags back, so both
 * methods must keep the same tag-to-field mapping or a peer will decode the wrong fields. Static
 * cache objects are built on the first readFrom and shared by every instance; they give the stream
 * a template for the nested struct and for the list element types. display and displaySimple print
 * the same nine fields in tag order for logging.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WatchAppDetail extends JceStruct implements Cloneable
{
	/**
	 * Templates handed to the input stream so it knows which struct and element type to decode;
	 * they are static, so all instances share them, and readFrom creates each one lazily.
	 */
	static WatchAppBaseInfo cache_stAppBase;
	static ArrayList<String> cache_vPicUrls;
	static ArrayList<String> cache_vTags;

	/**
	 * Object fields start as null and strings as empty; writeTo omits any reference field left
	 * null, so such a field is absent from the encoded bytes.
	 */
	public WatchAppBaseInfo stAppBase = null;
	public ArrayList<String> vPicUrls = null;
	public ArrayList<String> vTags = null;
	public String sDesc = "";
	public double iScore = 0.0D;
	public String sAuthor = "";
	public int iDownloadNum = 0;
	public String sVerName = "";
	public int iUpdateTime = 0;

	public String className() { return "TRom.WatchAppDetail"; } 
	public String fullClassName() { 
		return "TRom.WatchAppDetail"; } 
	public WatchAppDetail() {  } 
	/**
	 * Stores the given references directly, so later changes made through the caller's lists show
	 * up in this object.
	 */
	public WatchAppDetail(WatchAppBaseInfo stAppBase, ArrayList<String> vPicUrls, ArrayList<String> vTags, String sDesc, double iScore, String sAuthor, int iDownloadNum, String sVerName, int iUpdateTime) { this.stAppBase = stAppBase; this.vPicUrls = vPicUrls; this.vTags = vTags; this.sDesc = sDesc; this.iScore = iScore; this.sAuthor = sAuthor; this.iDownloadNum = iDownloadNum; this.sVerName = sVerName; this.iUpdateTime = iUpdateTime;
	} 
	public WatchAppBaseInfo getStAppBase() { return this.stAppBase; } 
	public void setStAppBase(WatchAppBaseInfo stAppBase) { this.stAppBase = stAppBase; } 
	public ArrayList<String> getVPicUrls() { return this.vPicUrls; } 
	public void setVPicUrls(ArrayList<String> vPicUrls) { this.vPicUrls = vPicUrls; } 
	public ArrayList<String> getVTags() { return this.vTags; } 
	public void setVTags(ArrayList<String> vTags) { this.vTags = vTags; } 
	public String getSDesc() { return this.sDesc; } 
	public void setSDesc(String sDesc) { this.sDesc = sDesc; } 
	public double getIScore() { return this.iScore; } 
	public void setIScore(double iScore) { this.iScore = iScore; } 
	public String getSAuthor() { return this.sAuthor; } 
	public void setSAuthor(String sAuthor) { this.sAuthor = sAuthor; } 
	public int getIDownloadNum() { return this.iDownloadNum; } 
	public void setIDownloadNum(int iDownloadNum) { this.iDownloadNum = iDownloadNum; } 
	public String getSVerName() { return this.sVerName; } 
	public void setSVerName(String sVerName) { this.sVerName = sVerName; } 
	public int getIUpdateTime() { return this.iUpdateTime; } 
	public void setIUpdateTime(int iUpdateTime) { this.iUpdateTime = iUpdateTime; } 
	/**
	 * Matches only when all nine fields are equal under JceUtil.equals, including the list
	 * contents and the nested base info.
	 */
	public boolean equals(Object o) {
		if (o == null) return false;
		WatchAppDetail t = (WatchAppDetail)o;
		return (
		JceUtil.equals(this.stAppBase, t.stAppBase)) && 
		(JceUtil.equals(this.vPicUrls, t.vPicUrls)) && 
		(JceUtil.equals(this.vTags, t.vTags)) && 
		(JceUtil.equals(this.sDesc, t.sDesc)) && 
		(JceUtil.equals(this.iScore, t.iScore)) && 
		(JceUtil.equals(this.sAuthor, t.sAuthor)) && 
		(JceUtil.equals(this.iDownloadNum, t.iDownloadNum)) && 
		(JceUtil.equals(this.sVerName, t.sVerName)) && 
		(JceUtil.equals(this.iUpdateTime, t.iUpdateTime)); 
	}
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");

		} catch (Exception ex) { 
		ex.printStackTrace();
		} return 0;
	}

	/**
	 * Shallow copy through Object.clone: the copy shares stAppBase, vPicUrls and vTags with the
	 * original, so mutating a list through one shows in both. The catch cannot fire because the
	 * class implements Cloneable.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone(); }
		catch (CloneNotSupportedException ex)
		{
			assert (false);
		}
		return o;
	}

	/**
	 * Writes fields in tag order. Reference fields go out only when non-null, but iScore,
	 * iDownloadNum and iUpdateTime always do; a default-constructed detail has null stAppBase,
	 * vPicUrls and vTags, so it emits only tags 3 to 8.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.stAppBase) {
			_os.write(this.stAppBase, 0);
		}
		if (null != this.vPicUrls) {
			_os.write(this.vPicUrls, 1);
		}
		if (null != this.vTags) {
			_os.write(this.vTags, 2);
		}
		if (null != this.sDesc) {
			_os.write(this.sDesc, 3);
		}

		_os.write(this.iScore, 4);
		if (null != this.sAuthor) {
			_os.write(this.sAuthor, 5);
		}

		_os.write(this.iDownloadNum, 6);
		if (null != this.sVerName) {
			_os.write(this.sVerName, 7);
		}

		_os.write(this.iUpdateTime, 8); } 
	/**
	 * Every read passes false for required, so an absent tag does not throw; each scalar read
	 * passes the field's current value as the fallback.
	 */
	public void readFrom(JceInputStream _is) {
		// The template lets the stream decode tag 0 as a WatchAppBaseInfo.
		if (cache_stAppBase == null) {
			cache_stAppBase = new WatchAppBaseInfo();
		}
		this.stAppBase = ((WatchAppBaseInfo)_is.read(cache_stAppBase, 0, false));

		// the sample element tells the reader the list's element type
		if (cache_vPicUrls == null) {
			cache_vPicUrls = new ArrayList<>();
			String samplePicUrl = "";
			cache_vPicUrls.add(samplePicUrl);
		}

		// The stream returns a raw ArrayList, which is cast unchecked to the field's element type.
		this.vPicUrls = ((ArrayList)_is.read(cache_vPicUrls, 1, false));

		if (cache_vTags == null) {
			cache_vTags = new ArrayList<>();
			String sampleTag = "";
			cache_vTags.add(sampleTag);
		}

		this.vTags = ((ArrayList)_is.read(cache_vTags, 2, false));

		this.sDesc = _is.readString(3, false);

		this.iScore = _is.read(this.iScore, 4, false);

		this.sAuthor = _is.readString(5, false);

		this.iDownloadNum = _is.read(this.iDownloadNum, 6, false);

		this.sVerName = _is.readString(7, false);

		this.iUpdateTime = _is.read(this.iUpdateTime, 8, false); } 
	/**
	 * Prints each field with its name at indentation _level, in the same order as the tags.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stAppBase, "stAppBase");
		_ds.display(this.vPicUrls, "vPicUrls");
		_ds.display(this.vTags, "vTags");
		_ds.display(this.sDesc, "sDesc");
		_ds.display(this.iScore, "iScore");
		_ds.display(this.sAuthor, "sAuthor");
		_ds.display(this.iDownloadNum, "iDownloadNum");
		_ds.display(this.sVerName, "sVerName");
		_ds.display(this.iUpdateTime, "iUpdateTime"); } 
	/**
	 * Compact form with values only; every call passes true except the last, so no separator
	 * follows iUpdateTime.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stAppBase, true);
		_ds.displaySimple(this.vPicUrls, true);
		_ds.displaySimple(this.vTags, true);
		_ds.displaySimple(this.sDesc, true);
		_ds.displaySimple(this.iScore, true);
		_ds.displaySimple(this.sAuthor, true);
		_ds.displaySimple(this.iDownloadNum, true);
		_ds.displaySimple(this.sVerName, true);
		_ds.displaySimple(this.iUpdateTime, false); 
	}
}
