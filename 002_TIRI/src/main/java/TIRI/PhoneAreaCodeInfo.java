/*
 * A JCE struct with an empty wire form: writeTo writes no field, readFrom reads none, and both
 * name methods return the same package-qualified name.
 */
package TIRI;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * An element of PhoneAreaCodeVec.vCode.
 * No caller sets or reads a field of it, so it carries none.
 */
public final class PhoneAreaCodeInfo extends JceStruct implements Cloneable {

	public String className() {
		return "TIRI.PhoneAreaCodeInfo";
	}

	public String fullClassName() {
		return "TIRI.PhoneAreaCodeInfo";
	}

	public void writeTo(JceOutputStream _os) {
	}

	public void readFrom(JceInputStream _is) {
	}
}
