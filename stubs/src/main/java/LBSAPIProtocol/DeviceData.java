// Stand-in for the positioning protocol's JCE struct of a device's position request.
package LBSAPIProtocol;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class DeviceData extends JceStruct {
	public int eDeviceType;
	public String strImei = "";
	public String strAppUA = "";
	public Measure stCurMeasure = new Measure();
	public ArrayList<Measure> vMeasures = new ArrayList<Measure>();

	private static Measure cache_stCurMeasure = new Measure();
	private static ArrayList<Measure> cache_vMeasures;

	public void setEDeviceType(int eDeviceType) {
		this.eDeviceType = eDeviceType;
	}

	public void setStrImei(String strImei) {
		this.strImei = strImei;
	}

	public void setStrAppUA(String strAppUA) {
		this.strAppUA = strAppUA;
	}

	public Measure getStCurMeasure() {
		return stCurMeasure;
	}

	public void setStCurMeasure(Measure stCurMeasure) {
		this.stCurMeasure = stCurMeasure;
	}

	public void setVMeasures(ArrayList<Measure> vMeasures) {
		this.vMeasures = vMeasures;
	}

	public void writeTo(JceOutputStream os) {
		os.write(eDeviceType, 0);
		os.write(strImei, 1);
		os.write(strAppUA, 2);
		os.write(stCurMeasure, 3);
		os.write(vMeasures, 4);
	}

	@SuppressWarnings("unchecked")
	public void readFrom(JceInputStream is) {
		if (cache_vMeasures == null) {
			cache_vMeasures = new ArrayList<Measure>();
			cache_vMeasures.add(new Measure());
		}
		eDeviceType = is.read(eDeviceType, 0, true);
		strImei = is.readString(1, true);
		strAppUA = is.readString(2, true);
		stCurMeasure = (Measure) is.read(cache_stCurMeasure, 3, true);
		vMeasures = (ArrayList<Measure>) is.read(cache_vMeasures, 4, true);
	}
}
