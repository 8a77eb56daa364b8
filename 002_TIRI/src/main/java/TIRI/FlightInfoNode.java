/*
 * Holds nineteen plain string fields and moves them through JCE encoding. writeTo emits each
 * non-null field under a fixed tag from 0 to 18 in declaration order, and readFrom reads the same
 * tags back into the same fields. Together the two methods form one wire layout that any peer must
 * share. equals, display and displaySimple walk the fields in that same order. All fields are
 * public, so direct assignment bypasses the setters with the same effect.
 */
package TIRI;

public final class FlightInfoNode extends com.qq.taf.jce.JceStruct implements Cloneable
{
	public FlightInfoNode() {
	}

	public String className() {
		return "TIRI.FlightInfoNode";
	}

	public String fullClassName() {
		return "TIRI.FlightInfoNode";
	}

	/**
	 * Arguments are assigned in the same order as tags 0 to 18. Every parameter is a String, so
	 * swapping two arguments compiles silently and puts values under the wrong tags; keep call
	 * sites aligned with this order.
	 */
	public FlightInfoNode(String fcategory, String org_timezone, String dst_timezone, String FlightNo, String FlightCompany, String FlightDepcode, String FlightArrcode, String FlightDeptimePlanDate, String FlightArrtimePlanDate, String FlightDeptimeDate, String FlightArrtimeDate, String FlightState, String FlightHTerminal, String FlightTerminal, String FlightDep, String FlightArr, String FlightDepAirport, String FlightArrAirport, String detailUrl) {
		this.fcategory = fcategory;
		this.org_timezone = org_timezone;
		this.dst_timezone = dst_timezone;
		this.FlightNo = FlightNo;
		this.FlightCompany = FlightCompany;
		this.FlightDepcode = FlightDepcode;
		this.FlightArrcode = FlightArrcode;
		this.FlightDeptimePlanDate = FlightDeptimePlanDate;
		this.FlightArrtimePlanDate = FlightArrtimePlanDate;
		this.FlightDeptimeDate = FlightDeptimeDate;
		this.FlightArrtimeDate = FlightArrtimeDate;
		this.FlightState = FlightState;
		this.FlightHTerminal = FlightHTerminal;
		this.FlightTerminal = FlightTerminal;
		this.FlightDep = FlightDep;
		this.FlightArr = FlightArr;
		this.FlightDepAirport = FlightDepAirport;
		this.FlightArrAirport = FlightArrAirport;
		this.detailUrl = detailUrl;
	}

	/**
	 * Each setter stores its argument unchanged, with no format check. Passing null is allowed,
	 * and it makes writeTo skip that field's tag.
	 */
	public void setFcategory(String value) {
		this.fcategory = value;
	}

	public String getFcategory() {
		return this.fcategory;
	}

	public void setOrg_timezone(String value) {
		this.org_timezone = value;
	}

	public String getOrg_timezone() {
		return this.org_timezone;
	}

	public void setDst_timezone(String value) {
		this.dst_timezone = value;
	}

	public String getDst_timezone() {
		return this.dst_timezone;
	}

	public void setFlightNo(String value) {
		this.FlightNo = value;
	}

	public String getFlightNo() {
		return this.FlightNo;
	}

	public void setFlightCompany(String value) {
		this.FlightCompany = value;
	}

	public String getFlightCompany() {
		return this.FlightCompany;
	}

	/**
	 * FlightDepcode and FlightArrcode (tags 5 and 6) are stored independently of FlightDep,
	 * FlightArr and the two airport fields at tags 14 to 17.
	 */
	public void setFlightDepcode(String value) {
		this.FlightDepcode = value;
	}

	public String getFlightDepcode() {
		return this.FlightDepcode;
	}

	public void setFlightArrcode(String value) {
		this.FlightArrcode = value;
	}

	public String getFlightArrcode() {
		return this.FlightArrcode;
	}

	/**
	 * The PlanDate fields at tags 7 and 8 are separate from the Date fields at tags 9 and 10. No
	 * method here checks or converts their content.
	 */
	public void setFlightDeptimePlanDate(String value) {
		this.FlightDeptimePlanDate = value;
	}

	public String getFlightDeptimePlanDate() {
		return this.FlightDeptimePlanDate;
	}

	public void setFlightArrtimePlanDate(String value) {
		this.FlightArrtimePlanDate = value;
	}

	public String getFlightArrtimePlanDate() {
		return this.FlightArrtimePlanDate;
	}

	public void setFlightDeptimeDate(String value) {
		this.FlightDeptimeDate = value;
	}

	public String getFlightDeptimeDate() {
		return this.FlightDeptimeDate;
	}

	public void setFlightArrtimeDate(String value) {
		this.FlightArrtimeDate = value;
	}

	public String getFlightArrtimeDate() {
		return this.FlightArrtimeDate;
	}

	public void setFlightState(String value) {
		this.FlightState = value;
	}

	public String getFlightState() {
		return this.FlightState;
	}

	/**
	 * FlightHTerminal and FlightTerminal are distinct fields, written under tags 12 and 13
	 * respectively.
	 */
	public void setFlightHTerminal(String value) {
		this.FlightHTerminal = value;
	}

	public String getFlightHTerminal() {
		return this.FlightHTerminal;
	}

	public void setFlightTerminal(String value) {
		this.FlightTerminal = value;
	}

	public String getFlightTerminal() {
		return this.FlightTerminal;
	}

	public void setFlightDep(String value) {
		this.FlightDep = value;
	}

	public String getFlightDep() {
		return this.FlightDep;
	}

	public void setFlightArr(String value) {
		this.FlightArr = value;
	}

	public String getFlightArr() {
		return this.FlightArr;
	}

	public void setFlightDepAirport(String value) {
		this.FlightDepAirport = value;
	}

	public String getFlightDepAirport() {
		return this.FlightDepAirport;
	}

	public void setFlightArrAirport(String value) {
		this.FlightArrAirport = value;
	}

	public String getFlightArrAirport() {
		return this.FlightArrAirport;
	}

	/**
	 * detailUrl is the last field and uses tag 18. A field added after it would need tag 19 in
	 * both writeTo and readFrom, plus matching entries in equals, display and displaySimple.
	 */
	public void setDetailUrl(String value) {
		this.detailUrl = value;
	}

	public String getDetailUrl() {
		return this.detailUrl;
	}

	/**
	 * Compares all nineteen fields in tag order through JceUtil.equals and stops at the first
	 * mismatch. A null argument returns false.
	 */
	public boolean equals(Object o) {
	    if (o == null) {
	      return false;
	    }
	    FlightInfoNode t = (FlightInfoNode) o;
	    return (
			  com.qq.taf.jce.JceUtil.equals(this.fcategory, t.fcategory)
			&&  com.qq.taf.jce.JceUtil.equals(this.org_timezone, t.org_timezone)
			&&  com.qq.taf.jce.JceUtil.equals(this.dst_timezone, t.dst_timezone)
			&&  com.qq.taf.jce.JceUtil.equals(this.FlightNo, t.FlightNo)
			&&  com.qq.taf.jce.JceUtil.equals(this.FlightCompany, t.FlightCompany)
			&&  com.qq.taf.jce.JceUtil.equals(this.FlightDepcode, t.FlightDepcode)
			&&  com.qq.taf.jce.JceUtil.equals(this.FlightArrcode, t.FlightArrcode)
			&&  com.qq.taf.jce.JceUtil.equals(this.FlightDeptimePlanDate, t.FlightDeptimePlanDate)
			&&  com.qq.taf.jce.JceUtil.equals(this.FlightArrtimePlanDate, t.FlightArrtimePlanDate)
			&&  com.qq.taf.jce.JceUtil.equals(this.FlightDeptimeDate, t.FlightDeptimeDate)
			&&  com.qq.taf.jce.JceUtil.equals(this.FlightArrtimeDate, t.FlightArrtimeDate)
			&&  com.qq.taf.jce.JceUtil.equals(this.FlightState, t.FlightState)
			&&  com.qq.taf.jce.JceUtil.equals(this.FlightHTerminal, t.FlightHTerminal)
			&&  com.qq.taf.jce.JceUtil.equals(this.FlightTerminal, t.FlightTerminal)
			&&  com.qq.taf.jce.JceUtil.equals(this.FlightDep, t.FlightDep)
			&&  com.qq.taf.jce.JceUtil.equals(this.FlightArr, t.FlightArr)
			&&  com.qq.taf.jce.JceUtil.equals(this.FlightDepAirport, t.FlightDepAirport)
			&&  com.qq.taf.jce.JceUtil.equals(this.FlightArrAirport, t.FlightArrAirport)
			&&  com.qq.taf.jce.JceUtil.equals(this.detailUrl, t.detailUrl)
	            );
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch(Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Object.clone makes a shallow field copy. Since every field is an immutable String, the copy
	 * shares no mutable state with the original. The catch does not trigger because the class
	 * implements Cloneable.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	/**
	 * Each field is written only if it is non-null; an empty string is still written. With all
	 * defaults in place all nineteen tags are emitted, while setting FlightNo to null leaves tags
	 * 0 to 2 and 4 to 18.
	 */
	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		// These tag numbers are the wire contract with readFrom. Renumbering or reordering them
		// would make a reader place values in the wrong fields.
		if (null != this.fcategory) {
			_os.write(fcategory, 0);
		}

		if (null != this.org_timezone) {
			_os.write(org_timezone, 1);
		}

		if (null != this.dst_timezone) {
			_os.write(dst_timezone, 2);
		}

		if (null != this.FlightNo) {
			_os.write(FlightNo, 3);
		}

		if (null != this.FlightCompany) {
			_os.write(FlightCompany, 4);
		}

		if (null != this.FlightDepcode) {
			_os.write(FlightDepcode, 5);
		}

		if (null != this.FlightArrcode) {
			_os.write(FlightArrcode, 6);
		}

		if (null != this.FlightDeptimePlanDate) {
			_os.write(FlightDeptimePlanDate, 7);
		}

		if (null != this.FlightArrtimePlanDate) {
			_os.write(FlightArrtimePlanDate, 8);
		}

		if (null != this.FlightDeptimeDate) {
			_os.write(FlightDeptimeDate, 9);
		}

		if (null != this.FlightArrtimeDate) {
			_os.write(FlightArrtimeDate, 10);
		}

		if (null != this.FlightState) {
			_os.write(FlightState, 11);
		}

		if (null != this.FlightHTerminal) {
			_os.write(FlightHTerminal, 12);
		}

		if (null != this.FlightTerminal) {
			_os.write(FlightTerminal, 13);
		}

		if (null != this.FlightDep) {
			_os.write(FlightDep, 14);
		}

		if (null != this.FlightArr) {
			_os.write(FlightArr, 15);
		}

		if (null != this.FlightDepAirport) {
			_os.write(FlightDepAirport, 16);
		}

		if (null != this.FlightArrAirport) {
			_os.write(FlightArrAirport, 17);
		}

		if (null != this.detailUrl) {
			_os.write(detailUrl, 18);
		}

	}

	/**
	 * Reads tags 0 to 18 into the same fields that writeTo encodes under those numbers. The false
	 * flag marks every tag as optional, so a peer may omit any of them.
	 */
	public void readFrom(com.qq.taf.jce.JceInputStream _is) {
		// readString takes the tag number and the required flag, and its result always replaces
		// the field's current value.
		this.fcategory = _is.readString(0, false);
		this.org_timezone = _is.readString(1, false);
		this.dst_timezone = _is.readString(2, false);
		this.FlightNo = _is.readString(3, false);
		this.FlightCompany = _is.readString(4, false);
		this.FlightDepcode = _is.readString(5, false);
		this.FlightArrcode = _is.readString(6, false);
		this.FlightDeptimePlanDate = _is.readString(7, false);
		this.FlightArrtimePlanDate = _is.readString(8, false);
		this.FlightDeptimeDate = _is.readString(9, false);
		this.FlightArrtimeDate = _is.readString(10, false);
		this.FlightState = _is.readString(11, false);
		this.FlightHTerminal = _is.readString(12, false);
		this.FlightTerminal = _is.readString(13, false);
		this.FlightDep = _is.readString(14, false);
		this.FlightArr = _is.readString(15, false);
		this.FlightDepAirport = _is.readString(16, false);
		this.FlightArrAirport = _is.readString(17, false);
		this.detailUrl = _is.readString(18, false);
	}

	/**
	 * Appends each field together with its name label, one display call per field in tag order, at
	 * nesting level _level.
	 */
	public void display(StringBuilder _os, int _level) {
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(fcategory, "fcategory");
		_ds.display(org_timezone, "org_timezone");
		_ds.display(dst_timezone, "dst_timezone");
		_ds.display(FlightNo, "FlightNo");
		_ds.display(FlightCompany, "FlightCompany");
		_ds.display(FlightDepcode, "FlightDepcode");
		_ds.display(FlightArrcode, "FlightArrcode");
		_ds.display(FlightDeptimePlanDate, "FlightDeptimePlanDate");
		_ds.display(FlightArrtimePlanDate, "FlightArrtimePlanDate");
		_ds.display(FlightDeptimeDate, "FlightDeptimeDate");
		_ds.display(FlightArrtimeDate, "FlightArrtimeDate");
		_ds.display(FlightState, "FlightState");
		_ds.display(FlightHTerminal, "FlightHTerminal");
		_ds.display(FlightTerminal, "FlightTerminal");
		_ds.display(FlightDep, "FlightDep");
		_ds.display(FlightArr, "FlightArr");
		_ds.display(FlightDepAirport, "FlightDepAirport");
		_ds.display(FlightArrAirport, "FlightArrAirport");
		_ds.display(detailUrl, "detailUrl");
	}
	/**
	 * Writes values only, without labels. Every call passes true except the one for detailUrl,
	 * which as the final field passes false, matching how the single-field FaqRsp passes false.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.displaySimple(fcategory, true);
		_ds.displaySimple(org_timezone, true);
		_ds.displaySimple(dst_timezone, true);
		_ds.displaySimple(FlightNo, true);
		_ds.displaySimple(FlightCompany, true);
		_ds.displaySimple(FlightDepcode, true);
		_ds.displaySimple(FlightArrcode, true);
		_ds.displaySimple(FlightDeptimePlanDate, true);
		_ds.displaySimple(FlightArrtimePlanDate, true);
		_ds.displaySimple(FlightDeptimeDate, true);
		_ds.displaySimple(FlightArrtimeDate, true);
		_ds.displaySimple(FlightState, true);
		_ds.displaySimple(FlightHTerminal, true);
		_ds.displaySimple(FlightTerminal, true);
		_ds.displaySimple(FlightDep, true);
		_ds.displaySimple(FlightArr, true);
		_ds.displaySimple(FlightDepAirport, true);
		_ds.displaySimple(FlightArrAirport, true);
		_ds.displaySimple(detailUrl, false);
	}

	/**
	 * Fields default to empty strings rather than null, so a new instance serializes every tag
	 * unless a field is set to null.
	 */
	public String 	fcategory = "";
	public String 	org_timezone = "";
	public String 	dst_timezone = "";
	public String 	FlightNo = "";
	public String 	FlightCompany = "";
	public String 	FlightDepcode = "";
	public String 	FlightArrcode = "";
	public String 	FlightDeptimePlanDate = "";
	public String 	FlightArrtimePlanDate = "";
	public String 	FlightDeptimeDate = "";
	public String 	FlightArrtimeDate = "";
	public String 	FlightState = "";
	public String 	FlightHTerminal = "";
	public String 	FlightTerminal = "";
	public String 	FlightDep = "";
	public String 	FlightArr = "";
	public String 	FlightDepAirport = "";
	public String 	FlightArrAirport = "";
	public String 	detailUrl = "";
}
