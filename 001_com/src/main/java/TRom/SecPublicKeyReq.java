/*
 * writeTo adds no tag and readFrom reads none, so the encoded struct is empty either way.
 * className and fullClassName both return the same qualified name, and no display method is
 * overridden.
 */
package TRom;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Request of the security servant's getPublicKey.
 * No caller sets or reads a field of it, so it carries none.
 */
public final class SecPublicKeyReq extends JceStruct implements Cloneable {

	public String className() {
		return "TRom.SecPublicKeyReq";
	}

	public String fullClassName() {
		return "TRom.SecPublicKeyReq";
	}

	public void writeTo(JceOutputStream _os) {
	}

	public void readFrom(JceInputStream _is) {
	}
}
