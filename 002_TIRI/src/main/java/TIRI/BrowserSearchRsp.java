/*
 * Pairs a search-option code with a content string as a Jce struct. The code travels under tag 0
 * and the content under tag 1, and readFrom, equals and both display methods follow the same two
 * fields in that order.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class BrowserSearchRsp extends JceStruct implements Cloneable {

	public final String className() {
		return "TIRI.BrowserSearchRsp";
	}

	public final String fullClassName() {
		return "TIRI.BrowserSearchRsp";
	}

	static int cache_enumSearchOption;

	public int enumSearchOption = 0;

	public String sContent = "";

	public BrowserSearchRsp() {
	}

	/**
	 * Assigns the fields directly rather than through the setters; a null sContent is accepted and
	 * later omitted by writeTo.
	 */
	public BrowserSearchRsp(int enumSearchOption, String sContent) {
		this.enumSearchOption = enumSearchOption;
		this.sContent = sContent;
	}

	public final int getEnumSearchOption() {
		return this.enumSearchOption;
	}

	public final void setEnumSearchOption(int enumSearchOption) {
		this.enumSearchOption = enumSearchOption;
	}

	public final String getSContent() {
		return this.sContent;
	}

	public final void setSContent(String sContent) {
		this.sContent = sContent;
	}

	public final boolean equals(Object other) {
		if (other == null) {
			return false;
		}
		BrowserSearchRsp rsp = (BrowserSearchRsp) other;
		// Both the option code and the content must match for two responses to be equal.
		return (JceUtil.equals(this.enumSearchOption,
				rsp.enumSearchOption))
				&& (JceUtil.equals(this.sContent, rsp.sContent));
	}

	// No key fields are defined, so every instance hashes to 0.
	public final int hashCode() {
		try {
			// Throws and catches its own exception only to print a stack trace on every call.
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
		// The option code is always written, even when 0, while the content is written only when
		// non-null.
		out.write(this.enumSearchOption, 0);
		if (this.sContent != null)
			out.write(this.sContent, 1);
	}

	public final void readFrom(JceInputStream in) {
		// Reads with the required flag false, and the int read also passes the field's current
		// value along with its tag.
		this.enumSearchOption = in.read(
				this.enumSearchOption, 0, false);
		this.sContent = in.readString(1, false);
	}

	public final void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder,
				level);
		displayer.display(this.enumSearchOption, "enumSearchOption");
		displayer.display(this.sContent, "sContent");
	}

	public final void displaySimple(StringBuilder builder,
			int level) {
		JceDisplayer displayer = new JceDisplayer(builder,
				level);
		// Content is the last field, so only its call passes false.
		displayer.displaySimple(this.enumSearchOption, true);
		displayer.displaySimple(this.sContent, false);
	}
}
