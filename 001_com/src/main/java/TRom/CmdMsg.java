/*
 * Holds one string under tag 0: readFrom fills sCmd from it, getSCmd returns it, and writeTo sends
 * it only when non-null.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * A pushed command. sCmd stays null when the message does not parse.
 */
public final class CmdMsg extends JceStruct implements Cloneable {

	public String sCmd = null;

	public String className() {
		return "TRom.CmdMsg";
	}

	public String fullClassName() {
		return "TRom.CmdMsg";
	}

	public String getSCmd() {
		return sCmd;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != sCmd) {
			_os.write(sCmd, 0);
		}
	}

	/**
	 * Tag 0 is optional, so a message without it raises no error here.
	 */
	public void readFrom(JceInputStream _is) {
		sCmd = _is.readString(0, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sCmd, "sCmd");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// sCmd is the only field, so it passes false and no separator is added.
		_ds.displaySimple(sCmd, false);
	}
}
