/*
 * Carries one stock quote record as fifteen String fields and moves it through a tag-based binary
 * stream. writeTo emits each non-null field under a fixed tag from 0 to 14, and readFrom reads
 * those tags back into the matching fields. Prices, times and counts are kept as text and never
 * parsed here. display and displaySimple print the fields in the same tag order through
 * JceDisplayer, and equals compares them one by one. Any change to a field's tag has to be made in
 * both writeTo and readFrom, or records written before and after the change will no longer line
 * up.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RtStockInfo extends JceStruct implements Cloneable {

    /**
     * Keeps every field at its "" initialiser, so a record made this way writes all fifteen tags.
     */
    public RtStockInfo(){
    }

    /**
     * Copies each argument into the field of the same name, in tag order 0 to 14; a null argument
     * stays null, and writeTo then omits that tag.
     */
    public RtStockInfo(String sName, String sCode, String sUpdateTime, String sMarketStat, String sNewestPrice, String sPriceChange, String sChangeLevel, String sYesterdayClose, String sTodayOpen, String sAmp, String sDealNum, String sHPrice, String sLPrice, String sMarketValue, String sDealPrice){
        this.sName = sName;
        this.sCode = sCode;
        this.sUpdateTime = sUpdateTime;
        this.sMarketStat = sMarketStat;
        this.sNewestPrice = sNewestPrice;
        this.sPriceChange = sPriceChange;
        this.sChangeLevel = sChangeLevel;
        this.sYesterdayClose = sYesterdayClose;
        this.sTodayOpen = sTodayOpen;
        this.sAmp = sAmp;
        this.sDealNum = sDealNum;
        this.sHPrice = sHPrice;
        this.sLPrice = sLPrice;
        this.sMarketValue = sMarketValue;
        this.sDealPrice = sDealPrice;
    }

    /**
     * Both name methods return the same package-qualified literal, which has to be updated by hand
     * if the class or package is renamed.
     */
    public final String className() {
        return "TIRI.RtStockInfo";
    }

    public final String fullClassName() {
        return "TIRI.RtStockInfo";
    }

    /**
     * The accessors expose the public fields with no validation; storing null through a setter
     * drops that field from writeTo's output and makes it count as null in equals.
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

    public final String getSUpdateTime() {
        return sUpdateTime;
    }

    public final void setSUpdateTime(String sUpdateTime) {
        this.sUpdateTime = sUpdateTime;
    }

    public final String getSMarketStat() {
        return sMarketStat;
    }

    public final void setSMarketStat(String sMarketStat) {
        this.sMarketStat = sMarketStat;
    }

    public final String getSNewestPrice() {
        return sNewestPrice;
    }

    public final void setSNewestPrice(String sNewestPrice) {
        this.sNewestPrice = sNewestPrice;
    }

    public final String getSPriceChange() {
        return sPriceChange;
    }

    public final void setSPriceChange(String sPriceChange) {
        this.sPriceChange = sPriceChange;
    }

    public final String getSChangeLevel() {
        return sChangeLevel;
    }

    public final void setSChangeLevel(String sChangeLevel) {
        this.sChangeLevel = sChangeLevel;
    }

    public final String getSYesterdayClose() {
        return sYesterdayClose;
    }

    public final void setSYesterdayClose(String sYesterdayClose) {
        this.sYesterdayClose = sYesterdayClose;
    }

    public final String getSTodayOpen() {
        return sTodayOpen;
    }

    public final void setSTodayOpen(String sTodayOpen) {
        this.sTodayOpen = sTodayOpen;
    }

    public final String getSAmp() {
        return sAmp;
    }

    public final void setSAmp(String sAmp) {
        this.sAmp = sAmp;
    }

    public final String getSDealNum() {
        return sDealNum;
    }

    public final void setSDealNum(String sDealNum) {
        this.sDealNum = sDealNum;
    }

    public final String getSHPrice() {
        return sHPrice;
    }

    public final void setSHPrice(String sHPrice) {
        this.sHPrice = sHPrice;
    }

    public final String getSLPrice() {
        return sLPrice;
    }

    public final void setSLPrice(String sLPrice) {
        this.sLPrice = sLPrice;
    }

    public final String getSMarketValue() {
        return sMarketValue;
    }

    public final void setSMarketValue(String sMarketValue) {
        this.sMarketValue = sMarketValue;
    }

    public final String getSDealPrice() {
        return sDealPrice;
    }

    public final void setSDealPrice(String sDealPrice) {
        this.sDealPrice = sDealPrice;
    }

    /**
     * Returns false for null; otherwise every one of the fifteen fields must match under
     * JceUtil.equals, checked in tag order and stopping at the first difference.
     */
    @Override
    public final boolean equals(Object o) {
        if(o == null) {
            return false;
        }
        RtStockInfo t = (RtStockInfo) o;
        return (JceUtil.equals(sName, t.sName)) && (JceUtil.equals(sCode, t.sCode)) && (JceUtil.equals(sUpdateTime, t.sUpdateTime)) && (JceUtil.equals(sMarketStat, t.sMarketStat)) && (JceUtil.equals(sNewestPrice, t.sNewestPrice)) && (JceUtil.equals(sPriceChange, t.sPriceChange)) && (JceUtil.equals(sChangeLevel, t.sChangeLevel)) && (JceUtil.equals(sYesterdayClose, t.sYesterdayClose)) && (JceUtil.equals(sTodayOpen, t.sTodayOpen)) && (JceUtil.equals(sAmp, t.sAmp)) && (JceUtil.equals(sDealNum, t.sDealNum)) && (JceUtil.equals(sHPrice, t.sHPrice)) && (JceUtil.equals(sLPrice, t.sLPrice)) && (JceUtil.equals(sMarketValue, t.sMarketValue)) && (JceUtil.equals(sDealPrice, t.sDealPrice));
    }

    /**
     * Always returns 0 after throwing, catching and printing an Exception, so all instances share
     * one hash value and every call prints a stack trace to standard error.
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
     * Object.clone copies the fields one to one; because they are all Strings, the clone shares
     * the same immutable String objects as the original.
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
     * Writes fields in tag order 0 to 14 and leaves out any null field; for example, a default
     * record with sAmp set to null writes fourteen tags and skips tag 9.
     */
    public final void writeTo(JceOutputStream _os) {
        if (null != this.sName) {
            _os.write(this.sName, 0);
        }
        if (null != this.sCode) {
            _os.write(this.sCode, 1);
        }
        if (null != this.sUpdateTime) {
            _os.write(this.sUpdateTime, 2);
        }
        if (null != this.sMarketStat) {
            _os.write(this.sMarketStat, 3);
        }
        if (null != this.sNewestPrice) {
            _os.write(this.sNewestPrice, 4);
        }
        if (null != this.sPriceChange) {
            _os.write(this.sPriceChange, 5);
        }
        if (null != this.sChangeLevel) {
            _os.write(this.sChangeLevel, 6);
        }
        if (null != this.sYesterdayClose) {
            _os.write(this.sYesterdayClose, 7);
        }
        if (null != this.sTodayOpen) {
            _os.write(this.sTodayOpen, 8);
        }
        if (null != this.sAmp) {
            _os.write(this.sAmp, 9);
        }
        if (null != this.sDealNum) {
            _os.write(this.sDealNum, 10);
        }
        if (null != this.sHPrice) {
            _os.write(this.sHPrice, 11);
        }
        if (null != this.sLPrice) {
            _os.write(this.sLPrice, 12);
        }
        if (null != this.sMarketValue) {
            _os.write(this.sMarketValue, 13);
        }
        if (null != this.sDealPrice) {
            _os.write(this.sDealPrice, 14);
        }
    }

    /**
     * Reads tags 0 to 14 into the fields writeTo wrote them from; each readString tag must equal
     * the tag writeTo uses for the same field, or a round trip puts values into the wrong fields.
     */
    @Override
    public final void readFrom(JceInputStream _is) {
        this.sName = _is.readString(0, false);
        this.sCode = _is.readString(1, false);
        this.sUpdateTime = _is.readString(2, false);
        this.sMarketStat = _is.readString(3, false);
        this.sNewestPrice = _is.readString(4, false);
        this.sPriceChange = _is.readString(5, false);
        this.sChangeLevel = _is.readString(6, false);
        this.sYesterdayClose = _is.readString(7, false);
        this.sTodayOpen = _is.readString(8, false);
        this.sAmp = _is.readString(9, false);
        this.sDealNum = _is.readString(10, false);
        this.sHPrice = _is.readString(11, false);
        this.sLPrice = _is.readString(12, false);
        this.sMarketValue = _is.readString(13, false);
        this.sDealPrice = _is.readString(14, false);
    }

    /**
     * Prints each field with its own field name as the label, in tag order, through a single
     * JceDisplayer at the given indent level.
     */
    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sName, "sName");
        _ds.display(this.sCode, "sCode");
        _ds.display(this.sUpdateTime, "sUpdateTime");
        _ds.display(this.sMarketStat, "sMarketStat");
        _ds.display(this.sNewestPrice, "sNewestPrice");
        _ds.display(this.sPriceChange, "sPriceChange");
        _ds.display(this.sChangeLevel, "sChangeLevel");
        _ds.display(this.sYesterdayClose, "sYesterdayClose");
        _ds.display(this.sTodayOpen, "sTodayOpen");
        _ds.display(this.sAmp, "sAmp");
        _ds.display(this.sDealNum, "sDealNum");
        _ds.display(this.sHPrice, "sHPrice");
        _ds.display(this.sLPrice, "sLPrice");
        _ds.display(this.sMarketValue, "sMarketValue");
        _ds.display(this.sDealPrice, "sDealPrice");
    }

    /**
     * Prints the values alone, in tag order; the boolean is true for the first fourteen calls and
     * false only for sDealPrice, the last field, so a field added after it takes over the false.
     */
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sName, true);
        _ds.displaySimple(this.sCode, true);
        _ds.displaySimple(this.sUpdateTime, true);
        _ds.displaySimple(this.sMarketStat, true);
        _ds.displaySimple(this.sNewestPrice, true);
        _ds.displaySimple(this.sPriceChange, true);
        _ds.displaySimple(this.sChangeLevel, true);
        _ds.displaySimple(this.sYesterdayClose, true);
        _ds.displaySimple(this.sTodayOpen, true);
        _ds.displaySimple(this.sAmp, true);
        _ds.displaySimple(this.sDealNum, true);
        _ds.displaySimple(this.sHPrice, true);
        _ds.displaySimple(this.sLPrice, true);
        _ds.displaySimple(this.sMarketValue, true);
        _ds.displaySimple(this.sDealPrice, false);
    }


    /**
     * Each field defaults to "" and not null, so a default instance writes all fifteen tags and
     * equals treats two default instances as equal.
     */
    public String sName = "";
    public String sCode = "";
    public String sUpdateTime = "";
    public String sMarketStat = "";
    public String sNewestPrice = "";
    public String sPriceChange = "";
    public String sChangeLevel = "";
    public String sYesterdayClose = "";
    public String sTodayOpen = "";
    public String sAmp = "";
    public String sDealNum = "";
    public String sHPrice = "";
    public String sLPrice = "";
    public String sMarketValue = "";
    public String sDealPrice = "";
}
