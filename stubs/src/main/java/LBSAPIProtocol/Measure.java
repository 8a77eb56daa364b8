// Stand-in for the positioning protocol's JCE struct of one measurement: cells, GPS fix and Wi-Fi MACs.
package LBSAPIProtocol;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class Measure extends JceStruct {
	public ArrayList<Cell> vCells = new ArrayList<Cell>();
	public GPS stGps = new GPS();
	public ArrayList<Long> vMacs = new ArrayList<Long>();
	public String strExtraInfo = "";

	private static ArrayList<Cell> cache_vCells;
	private static GPS cache_stGps = new GPS();
	private static ArrayList<Long> cache_vMacs;

	public ArrayList<Cell> getVCells() {
		return vCells;
	}

	public void setVCells(ArrayList<Cell> vCells) {
		this.vCells = vCells;
	}

	public void setStGps(GPS stGps) {
		this.stGps = stGps;
	}

	public void setVMacs(ArrayList<Long> vMacs) {
		this.vMacs = vMacs;
	}

	public void setStrExtraInfo(String strExtraInfo) {
		this.strExtraInfo = strExtraInfo;
	}

	public void writeTo(JceOutputStream os) {
		os.write(vCells, 0);
		os.write(stGps, 1);
		if (vMacs != null) {
			os.write(vMacs, 2);
		}
		if (strExtraInfo != null) {
			os.write(strExtraInfo, 3);
		}
	}

	@SuppressWarnings("unchecked")
	public void readFrom(JceInputStream is) {
		if (cache_vCells == null) {
			cache_vCells = new ArrayList<Cell>();
			cache_vCells.add(new Cell());
			cache_vMacs = new ArrayList<Long>();
			cache_vMacs.add(0L);
		}
		vCells = (ArrayList<Cell>) is.read(cache_vCells, 0, true);
		stGps = (GPS) is.read(cache_stGps, 1, true);
		vMacs = (ArrayList<Long>) is.read(cache_vMacs, 2, false);
		strExtraInfo = is.readString(3, false);
	}
}
