// Stand-in for the outside JCE runtime: base class of every JCE struct (own code, written from the callers).
package com.qq.taf.jce;

import java.io.Serializable;

public abstract class JceStruct implements Serializable {

	private static final long serialVersionUID = 1L;

	public abstract void writeTo(JceOutputStream os);

	public abstract void readFrom(JceInputStream is);

	public void display(StringBuilder sb, int level) {
	}

	public void displaySimple(StringBuilder sb, int level) {
	}

	public String className() {
		return getClass().getName();
	}

	public String fullClassName() {
		return getClass().getName();
	}

	/** The fields of this struct, encoded without the struct begin/end marks. */
	public byte[] toByteArray() {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		return os.toByteArray();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		display(sb, 0);
		return sb.toString();
	}
}
