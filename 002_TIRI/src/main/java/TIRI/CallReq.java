/*
 * Wraps a single integer status as a Jce struct; writeTo and readFrom carry it under tag 0, and
 * the two display methods print it.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CallReq extends JceStruct implements Cloneable {

	public final String className() {
		return "TIRI.CallReq";
	}

	public final String fullClassName() {
		return "TIRI.CallReq";
	}

	public int iStatus = 0;

	public CallReq() {
	}

	/**
	 * Sets the status directly; the no-argument form leaves it at 0.
	 */
	public CallReq(int iStatus) {
		this.iStatus = iStatus;
	}

	public final int getIStatus() {
		return this.iStatus;
	}

	public final void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}

	public final boolean equals(Object other) {
		if (other == null) {
			return false;
		}
		CallReq req = (CallReq) other;
		// Two requests are equal exactly when their statuses match.
		return JceUtil.equals(this.iStatus, req.iStatus);
	}

	// No key fields are defined, so every instance hashes to 0.
	public final int hashCode() {
		// Prints a stack trace from a locally thrown exception on each call.
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	public final Object clone() {
		Object copy = null;
		try {
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return copy;
	}

	public final void writeTo(JceOutputStream out) {
		// Always written, so even a status of 0 appears as tag 0 in the output.
		out.write(this.iStatus, 0);
	}

	public final void readFrom(JceInputStream in) {
		// Read with the required flag false, passing the current status along with the tag.
		this.iStatus = in.read(this.iStatus, 0, false);
	}

	public final void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder,
				level);
		displayer.display(this.iStatus, "iStatus");
	}

	public final void displaySimple(StringBuilder builder,
			int level) {
		JceDisplayer displayer = new JceDisplayer(builder,
				level);
		// There is only one field, so the single call passes false.
		displayer.displaySimple(this.iStatus, false);
	}
}
