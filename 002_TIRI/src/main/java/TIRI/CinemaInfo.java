/*
 * Holds one record of eight text fields, a coordinate pair, a price string, a distance and a list
 * of MovieIntro entries, and moves it through the JCE tagged binary format. writeTo emits each
 * field under a fixed numeric tag from 0 to 12, and readFrom reads the same tags back in the same
 * order, so the field list, both methods and the tag numbers must be changed together. display and
 * displaySimple render the same thirteen fields as text. Instances are plain mutable holders with
 * a getter and setter for every field.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CinemaInfo extends JceStruct implements Cloneable {

    /**
     * Each String field starts as an empty string rather than null, so a freshly built instance
     * writes every string tag; setting one to null drops its tag from the output.
     */
    public String sID = "";

    public String sName = "";

    public String sCommPrice = "";

    public String sArea = "";

    public String sLogoUrl = "";

    public String sAddr = "";

    public String sAreaName = "";

    public String sTelephone = "";

    /**
     * A double despite the prefix; written under tag 8 on every call to writeTo.
     */
    public double fLongitude = 0.0d;

    public double fLatitude = 0.0d;

    /**
     * Held as text, not a number; tag 10, skipped on write when null.
     */
    public String fLowest = "";

    /**
     * Primitive, so tag 11 is always written, even when the value is 0.
     */
    public int iDistance = 0;

    /**
     * Starts null, so tag 12 is left out of the output until a list is set; readFrom decodes its
     * items as MovieIntro.
     */
    public ArrayList vcMovieIntro = null;

    public CinemaInfo() {
    }

    public final String className() {
        return "TIRI.CinemaInfo";
    }

    public final String fullClassName() {
        return "TIRI.CinemaInfo";
    }

    /**
     * Stores every argument as given, with no null checks, and keeps the caller's list reference
     * itself.
     */
    public CinemaInfo(String sID, String sName, String sCommPrice,
                      String sArea, String sLogoUrl, String sAddr,
                      String sAreaName, String sTelephone, double fLongitude,
                      double fLatitude, String fLowest, int iDistance,
                      ArrayList vcMovieIntro) {
        this.sID = sID;
        this.sName = sName;
        this.sCommPrice = sCommPrice;
        this.sArea = sArea;
        this.sLogoUrl = sLogoUrl;
        this.sAddr = sAddr;
        this.sAreaName = sAreaName;
        this.sTelephone = sTelephone;
        this.fLongitude = fLongitude;
        this.fLatitude = fLatitude;
        this.fLowest = fLowest;
        this.iDistance = iDistance;
        this.vcMovieIntro = vcMovieIntro;
    }

    public final String getSID() {
        return this.sID;
    }

    public final void setSID(String sID) {
        this.sID = sID;
    }

    public final String getSName() {
        return this.sName;
    }

    public final void setSName(String sName) {
        this.sName = sName;
    }

    public final String getSCommPrice() {
        return this.sCommPrice;
    }

    public final void setSCommPrice(String sCommPrice) {
        this.sCommPrice = sCommPrice;
    }

    public final String getSArea() {
        return this.sArea;
    }

    public final void setSArea(String sArea) {
        this.sArea = sArea;
    }

    public final String getSLogoUrl() {
        return this.sLogoUrl;
    }

    public final void setSLogoUrl(String sLogoUrl) {
        this.sLogoUrl = sLogoUrl;
    }

    public final String getSAddr() {
        return this.sAddr;
    }

    public final void setSAddr(String sAddr) {
        this.sAddr = sAddr;
    }

    public final String getSAreaName() {
        return this.sAreaName;
    }

    public final void setSAreaName(String sAreaName) {
        this.sAreaName = sAreaName;
    }

    public final String getSTelephone() {
        return this.sTelephone;
    }

    public final void setSTelephone(String sTelephone) {
        this.sTelephone = sTelephone;
    }

    public final double getFLongitude() {
        return this.fLongitude;
    }

    public final void setFLongitude(double fLongitude) {
        this.fLongitude = fLongitude;
    }

    public final double getFLatitude() {
        return this.fLatitude;
    }

    public final void setFLatitude(double fLatitude) {
        this.fLatitude = fLatitude;
    }

    public final String getFLowest() {
        return this.fLowest;
    }

    public final void setFLowest(String fLowest) {
        this.fLowest = fLowest;
    }

    public final int getIDistance() {
        return this.iDistance;
    }

    public final void setIDistance(int iDistance) {
        this.iDistance = iDistance;
    }

    public final ArrayList getVcMovieIntro() {
        return this.vcMovieIntro;
    }

    public final void setVcMovieIntro(ArrayList vcMovieIntro) {
        this.vcMovieIntro = vcMovieIntro;
    }

    /**
     * Compares all thirteen fields through JceUtil.equals and is true only when every pair
     * matches; any non-null argument is cast to CinemaInfo before the comparison.
     */
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CinemaInfo t = (CinemaInfo) o;
        return ((JceUtil.equals(this.sID, t.sID))
                && (JceUtil.equals(this.sName, t.sName))
                && (JceUtil.equals(this.sCommPrice, t.sCommPrice))
                && (JceUtil.equals(this.sArea, t.sArea))
                && (JceUtil.equals(this.sLogoUrl, t.sLogoUrl))
                && (JceUtil.equals(this.sAddr, t.sAddr))
                && (JceUtil.equals(this.sAreaName, t.sAreaName))
                && (JceUtil.equals(this.sTelephone, t.sTelephone))
                && (JceUtil.equals(this.fLongitude, t.fLongitude))
                && (JceUtil.equals(this.fLatitude, t.fLatitude))
                && (JceUtil.equals(this.fLowest, t.fLowest))
                && (JceUtil.equals(this.iDistance, t.iDistance)) && (JceUtil
                .equals(this.vcMovieIntro, t.vcMovieIntro)));
    }

    /**
     * Returns 0 for every instance, after printing the stack trace of an exception that is thrown
     * and caught on the spot.
     */
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Delegates to super.clone; because the class implements Cloneable the catch branch is only
     * for a refused clone, and on that path null is returned.
     */
    public final Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Null references skip their tag entirely, while the two doubles and the int are always
     * written; for example with sAddr null and all else set, the stream holds tags 0 to 4 and 6 to
     * 12.
     */
    public final void writeTo(JceOutputStream _os) {
        if (null != this.sID) {
            _os.write(this.sID, 0);
        }
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }
        if (null != this.sCommPrice) {
            _os.write(this.sCommPrice, 2);
        }
        if (null != this.sArea) {
            _os.write(this.sArea, 3);
        }
        if (null != this.sLogoUrl) {
            _os.write(this.sLogoUrl, 4);
        }
        if (null != this.sAddr) {
            _os.write(this.sAddr, 5);
        }
        if (null != this.sAreaName) {
            _os.write(this.sAreaName, 6);
        }
        if (null != this.sTelephone) {
            _os.write(this.sTelephone, 7);
        }
        _os.write(this.fLongitude, 8);
        _os.write(this.fLatitude, 9);
        if (null != this.fLowest) {
            _os.write(this.fLowest, 10);
        }
        _os.write(this.iDistance, 11);
        if (null != this.vcMovieIntro) {
            _os.write(this.vcMovieIntro, 12);
        }
    }

    /**
     * Shared by all instances, created on the first readFrom and afterwards only passed to the
     * reader as a type template.
     */
    static ArrayList cache_vcMovieIntro;

    /**
     * Every tag is read as optional (false), so input that lacks some tags is still accepted.
     */
    public final void readFrom(JceInputStream _is) {
        this.sID = _is.readString(0, false);
        this.sName = _is.readString(1, false);
        this.sCommPrice = _is.readString(2, false);
        this.sArea = _is.readString(3, false);
        this.sLogoUrl = _is.readString(4, false);
        this.sAddr = _is.readString(5, false);
        this.sAreaName = _is.readString(6, false);
        this.sTelephone = _is.readString(7, false);
        // The current field value is passed to read as the default for a missing tag.
        this.fLongitude = _is.read(this.fLongitude, 8, false);
        this.fLatitude = _is.read(this.fLatitude, 9, false);
        this.fLowest = _is.readString(10, false);
        this.iDistance = _is.read(this.iDistance, 11, false);
        // The one-element list tells the reader to decode each item of tag 12 as a MovieIntro.
        if (cache_vcMovieIntro == null) {
            cache_vcMovieIntro = new ArrayList();
            MovieIntro tmp = new MovieIntro();
            cache_vcMovieIntro.add(tmp);
        }
        // The cast is needed because read returns the list as a plain Object.
        this.vcMovieIntro = (ArrayList) _is.read(cache_vcMovieIntro, 12, false);
    }

    /**
     * Writes each field with its name, in tag order, at the given indent level.
     */
    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sID, "sID");
        _ds.display(this.sName, "sName");
        _ds.display(this.sCommPrice, "sCommPrice");
        _ds.display(this.sArea, "sArea");
        _ds.display(this.sLogoUrl, "sLogoUrl");
        _ds.display(this.sAddr, "sAddr");
        _ds.display(this.sAreaName, "sAreaName");
        _ds.display(this.sTelephone, "sTelephone");
        _ds.display(this.fLongitude, "fLongitude");
        _ds.display(this.fLatitude, "fLatitude");
        _ds.display(this.fLowest, "fLowest");
        _ds.display(this.iDistance, "iDistance");
        _ds.display(this.vcMovieIntro, "vcMovieIntro");
    }

    /**
     * Writes values only, without names; the flag is true for every field except the last one.
     */
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sID, true);
        _ds.displaySimple(this.sName, true);
        _ds.displaySimple(this.sCommPrice, true);
        _ds.displaySimple(this.sArea, true);
        _ds.displaySimple(this.sLogoUrl, true);
        _ds.displaySimple(this.sAddr, true);
        _ds.displaySimple(this.sAreaName, true);
        _ds.displaySimple(this.sTelephone, true);
        _ds.displaySimple(this.fLongitude, true);
        _ds.displaySimple(this.fLatitude, true);
        _ds.displaySimple(this.fLowest, true);
        _ds.displaySimple(this.iDistance, true);
        _ds.displaySimple(this.vcMovieIntro, false);
    }
}
