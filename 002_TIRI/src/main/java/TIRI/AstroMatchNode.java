/*
 * A JCE struct that serializes to nothing: writeTo writes no field, readFrom reads none, and
 * className and fullClassName give the same package-qualified name.
 */
package TIRI;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * An element of AstroMatch.vcMatchNode.
 * No caller sets or reads a field of it, so it carries none.
 */
public final class AstroMatchNode extends JceStruct implements Cloneable {

	public String className() {
		return "TIRI.AstroMatchNode";
	}

	public String fullClassName() {
		return "TIRI.AstroMatchNode";
	}

	public void writeTo(JceOutputStream _os) {
	}

	public void readFrom(JceInputStream _is) {
	}
}
