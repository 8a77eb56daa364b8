/*
 * Carries the outcome of an async update as a Jce struct: a status code, a cost time, the update
 * type, two counts, a data type, a name and an error description. Serialization writes the six
 * ints under tags 0 to 5 and the two strings under tags 6 and 7, and readFrom expects those same
 * tags. That numbering is therefore the contract with whatever reads or writes this struct
 * elsewhere. equals, display and the full constructor all follow the same tag order.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AsyncUpdateResult extends JceStruct implements Cloneable {

	public final String className() {
		return "TIRI.AsyncUpdateResult";
	}

	public final String fullClassName() {
		return "TIRI.AsyncUpdateResult";
	}

	public int status = 0;
	public int costtime = 0;
	public int updateType = 0;

	public int updateNum = 0;
	public int updateFinalNum = 0;
	public int dataType = 0;

	public String name = "";
	public String errorDesc = "";

	/**
	 * Passes the declared defaults through the setters, so the object starts with every int at 0
	 * and both strings empty.
	 */
	public AsyncUpdateResult() {
		setStatus(this.status);
		setCosttime(this.costtime);
		setUpdateType(this.updateType);
		setUpdateNum(this.updateNum);
		setUpdateFinalNum(this.updateFinalNum);
		setDataType(this.dataType);
		setName(this.name);
		setErrorDesc(this.errorDesc);
	}

	/**
	 * Parameters are in tag order; for example new AsyncUpdateResult(0, 12, 1, 5, 4, 2, "n", null)
	 * serializes tags 0 to 6 and leaves tag 7 out because errorDesc is null.
	 */
	public AsyncUpdateResult(int status, int costtime, int updateType,
			int updateNum, int updateFinalNum, int dataType, String name,
			String errorDesc) {
		setStatus(status);
		setCosttime(costtime);
		setUpdateType(updateType);
		setUpdateNum(updateNum);
		setUpdateFinalNum(updateFinalNum);
		setDataType(dataType);
		setName(name);
		setErrorDesc(errorDesc);
	}

	public final int getStatus() {
		return this.status;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	public final int getCosttime() {
		return this.costtime;
	}

	public final void setCosttime(int costtime) {
		this.costtime = costtime;
	}

	public final int getUpdateType() {
		return this.updateType;
	}

	public final void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public final int getUpdateNum() {
		return this.updateNum;
	}

	public final void setUpdateNum(int updateNum) {
		this.updateNum = updateNum;
	}

	public final int getUpdateFinalNum() {
		return this.updateFinalNum;
	}

	public final void setUpdateFinalNum(int updateFinalNum) {
		this.updateFinalNum = updateFinalNum;
	}

	public final int getDataType() {
		return this.dataType;
	}

	public final void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public final String getName() {
		return this.name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getErrorDesc() {
		return this.errorDesc;
	}

	public final void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}

	public final boolean equals(Object other) {
		if (other == null) {
			return false;
		}
		AsyncUpdateResult result = (AsyncUpdateResult) other;
		// All eight fields take part, so two results that differ only in errorDesc are not equal.
		return (JceUtil.equals(this.status, result.status))
				&& (JceUtil.equals(this.costtime, result.costtime))
				&& (JceUtil.equals(this.updateType,
						result.updateType))
				&& (JceUtil.equals(this.updateNum,
						result.updateNum))
				&& (JceUtil.equals(this.updateFinalNum,
						result.updateFinalNum))
				&& (JceUtil.equals(this.dataType, result.dataType))
				&& (JceUtil.equals(this.name, result.name))
				&& (JceUtil.equals(this.errorDesc,
						result.errorDesc));
	}

	// No key fields are defined, so every instance hashes to 0.
	public final int hashCode() {
		// The exception exists only to print a stack trace on every call; nothing is thrown out of
		// the method.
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
			// The copy is shallow, and since every field is an int or an immutable String, the
			// copy can be changed without touching the original.
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return copy;
	}

	public final void writeTo(JceOutputStream out) {
		// The ints are always written, even when 0, so a reader sees tags 0 to 5 on every message.
		out.write(this.status, 0);
		out.write(this.costtime, 1);
		out.write(this.updateType, 2);
		out.write(this.updateNum, 3);
		out.write(this.updateFinalNum, 4);
		out.write(this.dataType, 5);
		// Only the two strings can be null, and a null one is omitted rather than written.
		if (this.name != null) {
			out.write(this.name, 6);
		}
		if (this.errorDesc != null)
			out.write(this.errorDesc, 7);
	}

	public final void readFrom(JceInputStream in) {
		// Every tag is read with the required flag false, and each int read hands over the field's
		// current value along with its tag.
		this.status = in.read(this.status, 0, false);
		this.costtime = in.read(this.costtime, 1, false);
		this.updateType = in.read(this.updateType, 2, false);
		this.updateNum = in.read(this.updateNum, 3, false);
		this.updateFinalNum = in.read(this.updateFinalNum, 4,
				false);
		this.dataType = in.read(this.dataType, 5, false);
		this.name = in.readString(6, false);
		this.errorDesc = in.readString(7, false);
	}

	public final void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder,
				level);
		displayer.display(this.status, "status");
		displayer.display(this.costtime, "costtime");
		displayer.display(this.updateType, "updateType");
		displayer.display(this.updateNum, "updateNum");
		displayer.display(this.updateFinalNum, "updateFinalNum");
		displayer.display(this.dataType, "dataType");
		displayer.display(this.name, "name");
		displayer.display(this.errorDesc, "errorDesc");
	}
}
