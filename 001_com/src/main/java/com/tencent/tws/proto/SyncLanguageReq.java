/*
 * Carries a language and a country string for a language sync request as a JCE struct. writeTo
 * encodes them under tags 0 and 1, and readFrom reads them back with both tags required. display
 * and displaySimple render the two fields in the same order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SyncLanguageReq extends JceStruct implements Cloneable {

	/**
	 * Both fields default to empty strings until the two-argument constructor or the setters
	 * change them.
	 */
	public String language = "";
	public String country = "";

	public SyncLanguageReq() {
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String className() {
		return "proto.SyncLanguageReq";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.SyncLanguageReq";
	}

	public SyncLanguageReq(String language, String country) {
		this.language = language;
		this.country = country;
	}

	/**
	 * Two requests are equal only when both the language and the country strings match.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		SyncLanguageReq t = (SyncLanguageReq) o;
		return (JceUtil.equals(language, t.language) && JceUtil.equals(country,
				t.country));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	/**
	 * Tag 0 is the language and tag 1 the country. readFrom depends on this same pairing.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(language, 0);
		_os.write(country, 1);
	}

	/**
	 * Either tag missing from the input makes the read fail, because both are read as required.
	 */
	public void readFrom(JceInputStream _is) {
		this.language = _is.readString(0, true);
		this.country = _is.readString(1, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.language, "language");
		_ds.display(this.country, "country");
	}

	/**
	 * The separator flag is true only after the language, so the two values come out as language,
	 * separator, country.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.language, true);
		_ds.displaySimple(this.country, false);
	}
}
