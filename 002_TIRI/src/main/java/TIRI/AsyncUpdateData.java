/*
 * Holds one async update record as a Jce struct that can be serialized with numbered tags, read
 * back, compared, copied and printed; the record has a name, two integer codes, content text and
 * extra info. writeTo and readFrom must use the same tag for each field (name 0, dataType 1,
 * updateType 2, sContent 3, extraInfo 4), so renumbering one side breaks exchange with any peer
 * using the other. display walks the fields in that same order.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AsyncUpdateData extends JceStruct implements Cloneable {

	public final String className() {
		return "TIRI.AsyncUpdateData";
	}

	public final String fullClassName() {
		return "TIRI.AsyncUpdateData";
	}

	public String name = "";
	public int dataType = 0;
	public int updateType = 0;
	public String sContent = "";
	public String extraInfo = "";

	/**
	 * Routes each declared default back through its setter, so a new instance keeps its empty
	 * strings and zeros, and any check later added to a setter also runs here.
	 */
	public AsyncUpdateData() {
		setName(this.name);
		setDataType(this.dataType);
		setUpdateType(this.updateType);
		setSContent(this.sContent);
		setExtraInfo(this.extraInfo);
	}

	/**
	 * Any argument may be null, and a null string field is then left out when serialized.
	 */
	public AsyncUpdateData(String name, int dataType, int updateType,
			String sContent, String extraInfo) {
		setName(name);
		setDataType(dataType);
		setUpdateType(updateType);
		setSContent(sContent);
		setExtraInfo(extraInfo);
	}

	public final String getName() {
		return this.name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final int getDataType() {
		return this.dataType;
	}

	public final void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public final int getUpdateType() {
		return this.updateType;
	}

	public final void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public final String getSContent() {
		return this.sContent;
	}

	public final void setSContent(String sContent) {
		this.sContent = sContent;
	}

	public final String getExtraInfo() {
		return this.extraInfo;
	}

	public final void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public final boolean equals(Object other) {
		if (other == null) {
			return false;
		}
		// Equality is checked field by field across all five fields, so two records match only
		// when name, both codes, content and extra info all agree.
		AsyncUpdateData data = (AsyncUpdateData) other;
		return (JceUtil.equals(this.name, data.name))
				&& (JceUtil.equals(this.dataType, data.dataType))
				&& (JceUtil.equals(this.updateType,
						data.updateType))
				&& (JceUtil.equals(this.sContent, data.sContent))
				&& (JceUtil.equals(this.extraInfo,
						data.extraInfo));
	}

	// No key fields are defined, so every instance hashes to 0.
	public final int hashCode() {
		// Each call creates, throws and catches an exception just to print its stack trace.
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
			// Object.clone makes a shallow copy; the String references are shared, but Strings are
			// immutable, so setting a field on the copy leaves the original unchanged.
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return copy;
	}

	public final void writeTo(JceOutputStream out) {
		// Null strings are skipped so their tag is absent from the output, while the two ints are
		// always written, even when 0.
		if (this.name != null) {
			out.write(this.name, 0);
		}
		out.write(this.dataType, 1);
		out.write(this.updateType, 2);
		if (this.sContent != null) {
			out.write(this.sContent, 3);
		}
		if (this.extraInfo != null)
			out.write(this.extraInfo, 4);
	}

	public final void readFrom(JceInputStream in) {
		this.name = in.readString(0, false);
		// Every tag is read with the required flag false, so none has to be present; each int read
		// also passes in the field's current value along with its tag.
		this.dataType = in.read(this.dataType, 1, false);
		this.updateType = in.read(this.updateType, 2, false);
		this.sContent = in.readString(3, false);
		this.extraInfo = in.readString(4, false);
	}

	public final void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder,
				level);
		displayer.display(this.name, "name");
		displayer.display(this.dataType, "dataType");
		displayer.display(this.updateType, "updateType");
		displayer.display(this.sContent, "sContent");
		displayer.display(this.extraInfo, "extraInfo");
	}
}
