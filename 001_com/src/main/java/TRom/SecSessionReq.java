/*
 * writeTo writes no tag and readFrom consumes none, so this struct is always encoded empty. Both
 * name methods return the same qualified name, and there is no display override.
 */
package TRom;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Request of the security servant's beginSession.
 * No caller sets or reads a field of it, so it carries none.
 */
public final class SecSessionReq extends JceStruct implements Cloneable {

	public String className() {
		return "TRom.SecSessionReq";
	}

	public String fullClassName() {
		return "TRom.SecSessionReq";
	}

	public void writeTo(JceOutputStream _os) {
	}

	public void readFrom(JceInputStream _is) {
	}
}
