/*
 * Pairs an APPInfo under tag 0 with a list of StatSrcData under tag 1. The setters fill it for
 * writeTo, which skips either field when null, and readFrom restores both from the same tags.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * One app's statistic records in a report.
 */
public final class ModuleData extends JceStruct implements Cloneable {

	public APPInfo stAPPInfo = null;
	public ArrayList<StatSrcData> vcStatSrcData = null;

	static APPInfo cache_stAPPInfo;
	static ArrayList<StatSrcData> cache_vcStatSrcData;

	public String className() {
		return "TRom.ModuleData";
	}

	public String fullClassName() {
		return "TRom.ModuleData";
	}

	public void setStAPPInfo(APPInfo stAPPInfo) {
		this.stAPPInfo = stAPPInfo;
	}

	public void setVcStatSrcData(ArrayList<StatSrcData> vcStatSrcData) {
		this.vcStatSrcData = vcStatSrcData;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != stAPPInfo) {
			_os.write(stAPPInfo, 0);
		}
		if (null != vcStatSrcData) {
			_os.write(vcStatSrcData, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (null == cache_stAPPInfo) {
			// This blank APPInfo is built once and shared by all instances; it only gives the
			// struct type to read.
			cache_stAPPInfo = new APPInfo();
		}
		stAPPInfo = (APPInfo) _is.read(cache_stAPPInfo, 0, false);
		if (null == cache_vcStatSrcData) {
			// A list holds no element type at run time, so one blank StatSrcData stands as the
			// template for every element.
			cache_vcStatSrcData = new ArrayList<StatSrcData>();
			cache_vcStatSrcData.add(new StatSrcData());
		}
		vcStatSrcData = (ArrayList<StatSrcData>) _is.read(cache_vcStatSrcData, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stAPPInfo, "stAPPInfo");
		_ds.display(vcStatSrcData, "vcStatSrcData");
	}

	/**
	 * vcStatSrcData passes false to end without a separator.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stAPPInfo, true);
		_ds.displaySimple(vcStatSrcData, false);
	}
}
