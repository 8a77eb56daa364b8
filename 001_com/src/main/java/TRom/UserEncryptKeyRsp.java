/*
 * Defines a Jce reply struct with no fields: writeTo writes nothing and readFrom reads nothing, so
 * the encoded reply body is empty.
 */
package TRom;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Reply of the security servant's getUserEncryptKey.
 * No caller sets or reads a field of it, so it carries none.
 */
public final class UserEncryptKeyRsp extends JceStruct implements Cloneable {

	/**
	 * Both name methods return the same package-qualified string.
	 */
	public String className() {
		return "TRom.UserEncryptKeyRsp";
	}

	public String fullClassName() {
		return "TRom.UserEncryptKeyRsp";
	}

	public void writeTo(JceOutputStream _os) {
	}

	public void readFrom(JceInputStream _is) {
	}
}
