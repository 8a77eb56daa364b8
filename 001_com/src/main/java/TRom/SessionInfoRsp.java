/*
 * No tag is written by writeTo or read by readFrom, so the struct is empty in both directions.
 * Both name methods return one qualified name, and display is left to the base class.
 */
package TRom;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Reply of the security servant's getSessionInfo.
 * No caller sets or reads a field of it, so it carries none.
 */
public final class SessionInfoRsp extends JceStruct implements Cloneable {

	public String className() {
		return "TRom.SessionInfoRsp";
	}

	public String fullClassName() {
		return "TRom.SessionInfoRsp";
	}

	public void writeTo(JceOutputStream _os) {
	}

	public void readFrom(JceInputStream _is) {
	}
}
