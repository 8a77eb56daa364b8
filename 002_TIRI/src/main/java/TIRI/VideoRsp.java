/*
 * Carries one video result and converts it to and from a Jce stream under tags 0 to 5. The result
 * has an optional group header, a list of VideoData entries, a total count, a link for more
 * results, a sub-command and a display mode. The group and each list entry are nested
 * VideoGroupData and VideoData structs, so their tag layouts are part of this message's layout
 * too. readFrom decodes the nested values using static prototypes shared by every instance, and
 * display and displaySimple print the six fields in tag order.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class VideoRsp extends JceStruct implements Cloneable {

	public String className() {
		return "TIRI.VideoRsp";
	}

	public String fullClassName() {
		return "TIRI.VideoRsp";
	}

	public VideoRsp() {
	
	}

	/**
	 * Stores every argument as given; eDisplayMode is a plain int, so any value is accepted, not
	 * only a known display mode.
	 */
	public VideoRsp(VideoGroupData stVideoGroup, ArrayList vcVideoData, int iTotal, String sMoreUrl, int iSubCmd, int eDisplayMode) {

		this.stVideoGroup = stVideoGroup;
		this.vcVideoData = vcVideoData;
		this.iTotal = iTotal;
		this.sMoreUrl = sMoreUrl;
		this.iSubCmd = iSubCmd;
		this.eDisplayMode = eDisplayMode;

	}

	public VideoGroupData stVideoGroup = null;

	public VideoGroupData getStVideoGroup() {
		return this.stVideoGroup;
	}
	public void setStVideoGroup(VideoGroupData stVideoGroup) {
		this.stVideoGroup = stVideoGroup;
	}

	public ArrayList vcVideoData = null;

	public ArrayList getVcVideoData() {
		return this.vcVideoData;
	}
	public void setVcVideoData(ArrayList vcVideoData) {
		this.vcVideoData = vcVideoData;
	}

// 			视频记录数
	public int iTotal = 0;
	public int getITotal() {
		return this.iTotal;
	}
	public void setITotal(int iTotal) {
		this.iTotal = iTotal;
	}

//更多URL
	public String sMoreUrl = "";
	public String getSMoreUrl() {
		return this.sMoreUrl;
	}
	public void setSMoreUrl(String sMoreUrl) {
		this.sMoreUrl = sMoreUrl;
	}

// 			子命令
	public int iSubCmd = 0;
	public int getISubCmd() {
		return this.iSubCmd;
	}
	public void setISubCmd(int iSubCmd) {
		this.iSubCmd = iSubCmd;
	}

// 			影视内容展示方式
	public int eDisplayMode = EVIDEO_DISPLAY_MODE.EVIDEO_DISPLAY_LIST.value();
	public int getEDisplayMode() {
		return this.eDisplayMode;
	}
	public void setEDisplayMode(int eDisplayMode) {
		this.eDisplayMode = eDisplayMode;
	}

	/**
	 * Equality checks the nested group and the whole video list as well as the other four fields,
	 * each through JceUtil.equals.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		VideoRsp t = (VideoRsp) o;
		return (JceUtil.equals(this.stVideoGroup, t.stVideoGroup)
				&& JceUtil.equals(this.vcVideoData, t.vcVideoData)
				&& JceUtil.equals(this.iTotal, t.iTotal)
				&& JceUtil.equals(this.sMoreUrl, t.sMoreUrl)
				&& JceUtil.equals(this.iSubCmd, t.iSubCmd)
				&& JceUtil.equals(this.eDisplayMode, t.eDisplayMode));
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
			assert false;
		}
		return o;
	}

	/**
	 * iTotal, iSubCmd and eDisplayMode are always written; the group, the list and the link are
	 * skipped when null, which leaves tags 0, 1 and 3 out of the stream.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.stVideoGroup) {
			_os.write(this.stVideoGroup, 0);
		}
		if (null != this.vcVideoData) {
			_os.write(this.vcVideoData, 1);
		}
		_os.write(this.iTotal, 2);
		if (null != this.sMoreUrl) {
			_os.write(this.sMoreUrl, 3);
		}
		_os.write(this.iSubCmd, 4);
		_os.write(this.eDisplayMode, 5);
	}

	static int cache_eDisplayMode;
	static VideoGroupData cache_stVideoGroup;
	static ArrayList cache_vcVideoData;

	/**
	 * The group prototype is an empty VideoGroupData and the list prototype holds one empty
	 * VideoData, which gives the reader the element type to decode into; both are built on the
	 * first call and reused after that.
	 */
	public void readFrom(JceInputStream _is) {
		if (null == cache_stVideoGroup) {
			cache_stVideoGroup = new VideoGroupData();
		}
		this.stVideoGroup = (VideoGroupData) _is.read(cache_stVideoGroup, 0, false);
		if (null == cache_vcVideoData) {
			cache_vcVideoData = new ArrayList();
			VideoData data = new VideoData();
			cache_vcVideoData.add(data);
		}
		// iTotal is read on its own and is not derived from the decoded list's size, so the two
		// can differ.
		this.vcVideoData = (ArrayList) _is.read(cache_vcVideoData, 1, false);
		this.iTotal = _is.read(this.iTotal, 2, false);
		this.sMoreUrl = _is.readString(3, false);
		this.iSubCmd = _is.read(this.iSubCmd, 4, false);
		// The current eDisplayMode, the list mode by default, is passed as the first argument of
		// the read.
		this.eDisplayMode = _is.read(this.eDisplayMode, 5, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stVideoGroup, "stVideoGroup");
		_ds.display(this.vcVideoData, "vcVideoData");
		_ds.display(this.iTotal, "iTotal");
		_ds.display(this.sMoreUrl, "sMoreUrl");
		_ds.display(this.iSubCmd, "iSubCmd");
		_ds.display(this.eDisplayMode, "eDisplayMode");
	}

	/**
	 * Only eDisplayMode, the last field, passes false.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stVideoGroup, true);
		_ds.displaySimple(this.vcVideoData, true);
		_ds.displaySimple(this.iTotal, true);
		_ds.displaySimple(this.sMoreUrl, true);
		_ds.displaySimple(this.iSubCmd, true);
		_ds.displaySimple(this.eDisplayMode, false);
	}
}
