/*
 * Defines a Jce request struct with no fields: writeTo writes nothing and readFrom reads nothing,
 * so the encoded request body is empty.
 */
package TRom;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Request of the security servant's getUserEncryptKey.
 * No caller sets or reads a field of it, so it carries none.
 */
public final class UserEncryptKeyReq extends JceStruct implements Cloneable {

	/**
	 * Both name methods return the same package-qualified string.
	 */
	public String className() {
		return "TRom.UserEncryptKeyReq";
	}

	public String fullClassName() {
		return "TRom.UserEncryptKeyReq";
	}

	public void writeTo(JceOutputStream _os) {
	}

	public void readFrom(JceInputStream _is) {
	}
}
