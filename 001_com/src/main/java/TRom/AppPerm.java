/*
 * Describes one application's permissions as a JCE struct: a package name, a signature digest
 * string and a list of integer permission codes at tags 0 to 2. All three fields are optional in
 * both directions. A shared one-element list acts as the type template when decoding the codes.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppPerm extends JceStruct implements Cloneable {

	public String sPackage = "";
	public String sSigMd5 = "";
	/**
	 * Stays null until it is set or decoded, unlike the two strings, which start out empty.
	 */
	public ArrayList<Integer> vtPerms = null;


	public String className() {
		return "TRom.AppPerm";
	}

	public String fullClassName() {
		return "TRom.AppPerm";
	}

	public AppPerm() {
	}

	public AppPerm(String sPackage, String sSigMd5, ArrayList<Integer> vtPerms) {
		this.sPackage = sPackage;
		this.sSigMd5 = sSigMd5;
		this.vtPerms = vtPerms;
	}

	public String getSPackage() {
		return sPackage;
	}

	public void setSPackage(String sPackage) {
		this.sPackage = sPackage;
	}

	public String getSSigMd5() {
		return sSigMd5;
	}

	public void setSSigMd5(String sSigMd5) {
		this.sSigMd5 = sSigMd5;
	}

	public ArrayList<Integer> getVtPerms() {
		return vtPerms;
	}

	public void setVtPerms(ArrayList<Integer> vtPerms) {
		this.vtPerms = vtPerms;
	}

	public boolean equals(Object o) {
		boolean result = false;
		if (o != null) {
			AppPerm t = (AppPerm)o;
			result = (JceUtil.equals(sPackage, t.sPackage) 
					&& JceUtil.equals(sSigMd5, t.sSigMd5) 
					&& JceUtil.equals(vtPerms, t.vtPerms) 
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
			o = (AppPerm)super.clone();
		}catch(CloneNotSupportedException e)
		{
			assert(false);
		}
		return o;
	}

	/**
	 * Each field is written only when non-null, so an instance with every field null encodes to an
	 * empty struct body.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != sPackage) {
			_os.write(sPackage, 0);
		}
		if (null != sSigMd5) {
			_os.write(sSigMd5, 1);
		}
		if (null != vtPerms) {
			_os.write(vtPerms, 2);
		}
	}

	static ArrayList<Integer> cache_vtPerms;

	/**
	 * None of the reads is required, so a stream that is missing any tag still decodes without
	 * failing.
	 */
	public void readFrom(JceInputStream _is) {
		sPackage = _is.readString(0, false);
		sSigMd5 = _is.readString(1, false);
		// The sample element gives the decoder the Integer element type. The template is created
		// on the first call and shared by every instance afterwards.
		if (null == cache_vtPerms) {
			cache_vtPerms = new ArrayList<Integer>();
			int sampleItem = 0;
			cache_vtPerms.add(sampleItem);
		}
		vtPerms = (ArrayList<Integer>) _is.read(cache_vtPerms, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sPackage,"sPackage");
		_ds.display(sSigMd5,"sSigMd5");
		_ds.display(vtPerms,"vtPerms");
	}

	/**
	 * Prints only the values in tag order. The trailing false marks vtPerms as the last field.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sPackage, true);
		_ds.displaySimple(sSigMd5, true);
		_ds.displaySimple(vtPerms, false);
	}

}
