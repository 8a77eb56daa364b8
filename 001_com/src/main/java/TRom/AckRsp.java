/*
 * Response struct holding a single optional list of strings at JCE tag 1. The list is written only
 * when non-null, and it is decoded using a shared one-element prototype that fixes the element
 * type as String.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AckRsp extends JceStruct implements Cloneable {

	public ArrayList<String> vInvalidList = null;


	public String className() {
		return "TRom.AckRsp";
	}

	public String fullClassName() {
		return "TRom.AckRsp";
	}

	public AckRsp() {
	}

	public AckRsp(ArrayList<String> vInvalidList) {
		this.vInvalidList = vInvalidList;
	}

	public ArrayList<String> getVInvalidList() {
		return vInvalidList;
	}

	public void setVInvalidList(ArrayList<String> vInvalidList) {
		this.vInvalidList = vInvalidList;
	}

	public boolean equals(Object o) {
		boolean result = false;
		if (o != null) {
			AckRsp t = (AckRsp)o;
			result = (JceUtil.equals(vInvalidList, t.vInvalidList) 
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
			o = (AckRsp)super.clone();
		}catch(CloneNotSupportedException e)
		{
			assert(false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != vInvalidList) {
			_os.write(vInvalidList, 1);
		}
	}

	/**
	 * Built once on the first readFrom and then reused by every instance. The prototype list is
	 * only a type template and is never assigned to vInvalidList.
	 */
	static ArrayList<String> cache_vInvalidList;

	public void readFrom(JceInputStream _is) {
		if (null == cache_vInvalidList) {
			cache_vInvalidList = new ArrayList<String>();
			String sampleItem = "";
			cache_vInvalidList.add(sampleItem);
		}
		// When tag 1 is missing the optional read yields no list, so callers must handle
		// vInvalidList being unset.
		vInvalidList = (ArrayList<String>) _is.read(cache_vInvalidList, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vInvalidList,"vInvalidList");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(vInvalidList, false);
	}

}
