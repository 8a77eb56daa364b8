/*
 * Carries one fund quote record as fourteen String fields and moves it through a tag-based binary
 * stream. writeTo emits each non-null field under a fixed tag from 0 to 13, and readFrom reads
 * those same tags back into the same fields. No value is parsed or checked here; every field
 * travels as text. display and displaySimple render the fields in the same tag order into a
 * StringBuilder through JceDisplayer, and equals compares them pairwise. The tag numbers are
 * shared by writeTo and readFrom and must stay in step for a written record to read back
 * correctly.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RtFundInfo extends JceStruct implements Cloneable {

    /**
     * Leaves every field at its "" initialiser, so a record built this way writes all fourteen
     * tags.
     */
    public RtFundInfo(){
    }

    /**
     * Assigns each argument to the field of the same name, in tag order 0 to 13; a null argument
     * leaves that field null, and writeTo then leaves its tag out of the stream.
     */
    public RtFundInfo(String sName, String sCode, String sNetValueDate, String sUnitNetPrice, String sNetPriceChange, String sNetChangeLevel, String sValPrice, String sValPriceChange, String sValChangeLevel, String sValTime, String sYesterdayNetValue, String sFundShare, String sPerRed, String sCumuNet){
        this.sName = sName;
        this.sCode = sCode;
        this.sNetValueDate = sNetValueDate;
        this.sUnitNetPrice = sUnitNetPrice;
        this.sNetPriceChange = sNetPriceChange;
        this.sNetChangeLevel = sNetChangeLevel;
        this.sValPrice = sValPrice;
        this.sValPriceChange = sValPriceChange;
        this.sValChangeLevel = sValChangeLevel;
        this.sValTime = sValTime;
        this.sYesterdayNetValue = sYesterdayNetValue;
        this.sFundShare = sFundShare;
        this.sPerRed = sPerRed;
        this.sCumuNet = sCumuNet;
    }

    /**
     * Both name methods return the package-qualified name as a literal, so the string must be
     * edited by hand if the class or package is renamed.
     */
    public final String className() {
        return "TIRI.RtFundInfo";
    }

    public final String fullClassName() {
        return "TIRI.RtFundInfo";
    }

    /**
     * The accessors read and write the public fields with no checks; a setter given null stores
     * null, which changes both what writeTo emits and what equals compares.
     */
    public final String getSName() {
        return sName;
    }

    public final void setSName(String sName) {
        this.sName = sName;
    }

    public final String getSCode() {
        return sCode;
    }

    public final void setSCode(String sCode) {
        this.sCode = sCode;
    }

    public final String getSNetValueDate() {
        return sNetValueDate;
    }

    public final void setSNetValueDate(String sNetValueDate) {
        this.sNetValueDate = sNetValueDate;
    }

    public final String getSUnitNetPrice() {
        return sUnitNetPrice;
    }

    public final void setSUnitNetPrice(String sUnitNetPrice) {
        this.sUnitNetPrice = sUnitNetPrice;
    }

    public final String getSNetPriceChange() {
        return sNetPriceChange;
    }

    public final void setSNetPriceChange(String sNetPriceChange) {
        this.sNetPriceChange = sNetPriceChange;
    }

    public final String getSNetChangeLevel() {
        return sNetChangeLevel;
    }

    public final void setSNetChangeLevel(String sNetChangeLevel) {
        this.sNetChangeLevel = sNetChangeLevel;
    }

    public final String getSValPrice() {
        return sValPrice;
    }

    public final void setSValPrice(String sValPrice) {
        this.sValPrice = sValPrice;
    }

    public final String getSValPriceChange() {
        return sValPriceChange;
    }

    public final void setSValPriceChange(String sValPriceChange) {
        this.sValPriceChange = sValPriceChange;
    }

    public final String getSValChangeLevel() {
        return sValChangeLevel;
    }

    public final void setSValChangeLevel(String sValChangeLevel) {
        this.sValChangeLevel = sValChangeLevel;
    }

    public final String getSValTime() {
        return sValTime;
    }

    public final void setSValTime(String sValTime) {
        this.sValTime = sValTime;
    }

    public final String getSYesterdayNetValue() {
        return sYesterdayNetValue;
    }

    public final void setSYesterdayNetValue(String sYesterdayNetValue) {
        this.sYesterdayNetValue = sYesterdayNetValue;
    }

    public final String getSFundShare() {
        return sFundShare;
    }

    public final void setSFundShare(String sFundShare) {
        this.sFundShare = sFundShare;
    }

    public final String getSPerRed() {
        return sPerRed;
    }

    public final void setSPerRed(String sPerRed) {
        this.sPerRed = sPerRed;
    }

    public final String getSCumuNet() {
        return sCumuNet;
    }

    public final void setSCumuNet(String sCumuNet) {
        this.sCumuNet = sCumuNet;
    }

    /**
     * Returns false for null; otherwise compares all fourteen fields through JceUtil.equals, and
     * the && chain stops at the first field that differs.
     */
    @Override
    public final boolean equals(Object o) {
        if(o == null) {
            return false;
        }
        RtFundInfo t = (RtFundInfo) o;
        return (JceUtil.equals(sName, t.sName)) && (JceUtil.equals(sCode, t.sCode)) && (JceUtil.equals(sNetValueDate, t.sNetValueDate)) && (JceUtil.equals(sUnitNetPrice, t.sUnitNetPrice)) && (JceUtil.equals(sNetPriceChange, t.sNetPriceChange)) && (JceUtil.equals(sNetChangeLevel, t.sNetChangeLevel)) && (JceUtil.equals(sValPrice, t.sValPrice)) && (JceUtil.equals(sValPriceChange, t.sValPriceChange)) && (JceUtil.equals(sValChangeLevel, t.sValChangeLevel)) && (JceUtil.equals(sValTime, t.sValTime)) && (JceUtil.equals(sYesterdayNetValue, t.sYesterdayNetValue)) && (JceUtil.equals(sFundShare, t.sFundShare)) && (JceUtil.equals(sPerRed, t.sPerRed)) && (JceUtil.equals(sCumuNet, t.sCumuNet));
    }

    /**
     * Always returns 0 after printing the stack trace of an Exception it throws and catches
     * itself, so every instance hashes alike and each call writes a trace to standard error.
     */
    @Override
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a field-by-field copy; since every field is a String, the copy and the
     * original share the same immutable String objects.
     */
    @Override
    public final Object clone()  {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Emits fields in tag order 0 to 13 and skips a null field entirely instead of writing an
     * empty value; for example, a default record with sCode set to null writes thirteen tags and
     * omits tag 1.
     */
    public final void writeTo(JceOutputStream _os) {
        if (null != this.sName) {
            _os.write(this.sName, 0);
        }
        if (null != this.sCode) {
            _os.write(this.sCode, 1);
        }
        if (null != this.sNetValueDate) {
            _os.write(this.sNetValueDate, 2);
        }
        if (null != this.sUnitNetPrice) {
            _os.write(this.sUnitNetPrice, 3);
        }
        if (null != this.sNetPriceChange) {
            _os.write(this.sNetPriceChange, 4);
        }
        if (null != this.sNetChangeLevel) {
            _os.write(this.sNetChangeLevel, 5);
        }
        if (null != this.sValPrice) {
            _os.write(this.sValPrice, 6);
        }
        if (null != this.sValPriceChange) {
            _os.write(this.sValPriceChange, 7);
        }
        if (null != this.sValChangeLevel) {
            _os.write(this.sValChangeLevel, 8);
        }
        if (null != this.sValTime) {
            _os.write(this.sValTime, 9);
        }
        if (null != this.sYesterdayNetValue) {
            _os.write(this.sYesterdayNetValue, 10);
        }
        if (null != this.sFundShare) {
            _os.write(this.sFundShare, 11);
        }
        if (null != this.sPerRed) {
            _os.write(this.sPerRed, 12);
        }
        if (null != this.sCumuNet) {
            _os.write(this.sCumuNet, 13);
        }
    }

    /**
     * Reads tags 0 to 13 into the same fields writeTo wrote from; the tag in each readString call
     * must equal the tag writeTo used for that field, or values land in the wrong fields after a
     * round trip.
     */
    @Override
    public final void readFrom(JceInputStream _is) {
        this.sName = _is.readString(0, false);
        this.sCode = _is.readString(1, false);
        this.sNetValueDate = _is.readString(2, false);
        this.sUnitNetPrice = _is.readString(3, false);
        this.sNetPriceChange = _is.readString(4, false);
        this.sNetChangeLevel = _is.readString(5, false);
        this.sValPrice = _is.readString(6, false);
        this.sValPriceChange = _is.readString(7, false);
        this.sValChangeLevel = _is.readString(8, false);
        this.sValTime = _is.readString(9, false);
        this.sYesterdayNetValue = _is.readString(10, false);
        this.sFundShare = _is.readString(11, false);
        this.sPerRed = _is.readString(12, false);
        this.sCumuNet = _is.readString(13, false);
    }

    /**
     * Writes each field labelled with its own field name, in tag order, through one JceDisplayer
     * set to the given indent level.
     */
    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sName, "sName");
        _ds.display(this.sCode, "sCode");
        _ds.display(this.sNetValueDate, "sNetValueDate");
        _ds.display(this.sUnitNetPrice, "sUnitNetPrice");
        _ds.display(this.sNetPriceChange, "sNetPriceChange");
        _ds.display(this.sNetChangeLevel, "sNetChangeLevel");
        _ds.display(this.sValPrice, "sValPrice");
        _ds.display(this.sValPriceChange, "sValPriceChange");
        _ds.display(this.sValChangeLevel, "sValChangeLevel");
        _ds.display(this.sValTime, "sValTime");
        _ds.display(this.sYesterdayNetValue, "sYesterdayNetValue");
        _ds.display(this.sFundShare, "sFundShare");
        _ds.display(this.sPerRed, "sPerRed");
        _ds.display(this.sCumuNet, "sCumuNet");
    }

    /**
     * Writes the values alone, in tag order; the boolean is true for the first thirteen calls and
     * false only for sCumuNet, the last one, so keeping this pattern when a field is added means
     * the false moves to the new last call.
     */
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sName, true);
        _ds.displaySimple(this.sCode, true);
        _ds.displaySimple(this.sNetValueDate, true);
        _ds.displaySimple(this.sUnitNetPrice, true);
        _ds.displaySimple(this.sNetPriceChange, true);
        _ds.displaySimple(this.sNetChangeLevel, true);
        _ds.displaySimple(this.sValPrice, true);
        _ds.displaySimple(this.sValPriceChange, true);
        _ds.displaySimple(this.sValChangeLevel, true);
        _ds.displaySimple(this.sValTime, true);
        _ds.displaySimple(this.sYesterdayNetValue, true);
        _ds.displaySimple(this.sFundShare, true);
        _ds.displaySimple(this.sPerRed, true);
        _ds.displaySimple(this.sCumuNet, false);
    }


    /**
     * Every field starts as "" rather than null, so a default instance writes all fourteen tags
     * and two default instances compare equal.
     */
    public String sName = "";
    public String sCode = "";
    public String sNetValueDate = "";
    public String sUnitNetPrice = "";
    public String sNetPriceChange = "";
    public String sNetChangeLevel = "";
    public String sValPrice = "";
    public String sValPriceChange = "";
    public String sValChangeLevel = "";
    public String sValTime = "";
    public String sYesterdayNetValue = "";
    public String sFundShare = "";
    public String sPerRed = "";
    public String sCumuNet = "";
}
