/*
 * Holds one location record, made of an integer type code and two strings, and converts it to and
 * from the tagged JCE binary format through writeTo and readFrom. Both methods must use the same
 * tags: 0 for the type code, and 1 and 2 for the names. display and displaySimple print the same
 * three fields as text, and equals compares all three.
 */
package OPT;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 存储地址信息
 */
public final class QubeLocation extends JceStruct implements Cloneable {

	/**
	 * These defaults let a fresh instance be written at once: the int is always written, and the
	 * empty strings pass the null checks in writeTo.
	 */
	public int eQubeLocationType = 0;
	public String sShortName = "";
	public String sLongName = "";

	public String className() {
		return "OPT.QubeLocation";
	}

	public String fullClassName() {
		return "OPT.QubeLocation";
	}

	public QubeLocation() {
	}

	public QubeLocation(int eQubeLocationType, String sShortName, String sLongName) {
		this.eQubeLocationType = eQubeLocationType;
		this.sShortName = sShortName;
		this.sLongName = sLongName;
	}

	
	public int getEQubeLocationType() {
		return this.eQubeLocationType;
	}

	public void setEQubeLocationType(int eQubeLocationType) {
		this.eQubeLocationType = eQubeLocationType;
	}
	
	public String getSShortName() {
		return this.sShortName;
	}

	public void setSShortName(String sShortName) {
		this.sShortName = sShortName;
	}
	
	public String getSLongName() {
		return this.sLongName;
	}

	public void setSLongName(String sLongName) {
		this.sLongName = sLongName;
	}
	
	/**
	 * Any non-null argument is cast without a type check, so an object of another class throws
	 * ClassCastException.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		QubeLocation t = (QubeLocation) o;
		return (JceUtil.equals(this.eQubeLocationType, t.eQubeLocationType) 
				&& JceUtil.equals(this.sShortName, t.sShortName) 
				&& JceUtil.equals(this.sLongName, t.sLongName) );
	}

	/**
	 * Every call prints the stack trace of an exception it throws and catches itself, then returns
	 * 0, so all instances share one hash value.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * A null name is left out of the stream, so a reader finds that tag absent.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.eQubeLocationType, 0);
	
		if (this.sShortName != null) {
			_os.write(this.sShortName, 1);
		}
		
		if (this.sLongName != null) {
			_os.write(this.sLongName, 2);
		}
	}

	static int cache_eQubeLocationType;
	static {
		cache_eQubeLocationType = 0;
	}

	public void readFrom(JceInputStream _is) {
		this.eQubeLocationType = _is.read(this.eQubeLocationType, 0, false);
	    this.sShortName = _is.readString(1, false);
	    this.sLongName = _is.readString(2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.eQubeLocationType, "eQubeLocationType");
		_ds.display(this.sShortName, "sShortName");
		_ds.display(this.sLongName, "sLongName");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.eQubeLocationType, true);
		_ds.displaySimple(this.sShortName, true);
		_ds.displaySimple(this.sLongName, false);
	}
}
