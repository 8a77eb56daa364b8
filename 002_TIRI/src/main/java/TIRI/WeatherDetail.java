/*
 * A JCE struct that writes and reads no field at all; className and fullClassName both return the
 * same package-qualified name.
 */
package TIRI;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The detail part of a WeatherSimple (tag 17).
 * No caller sets or reads a field of it, so it carries none.
 */
public final class WeatherDetail extends JceStruct implements Cloneable {

	public String className() {
		return "TIRI.WeatherDetail";
	}

	public String fullClassName() {
		return "TIRI.WeatherDetail";
	}

	public void writeTo(JceOutputStream _os) {
	}

	public void readFrom(JceInputStream _is) {
	}
}
