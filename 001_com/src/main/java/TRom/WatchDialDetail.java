/*
 * Bundles a dial's WatchDialBaseInfo with its picture URLs, tags, text fields and counters as a
 * JCE struct for the tagged binary format. writeTo emits nine fields under tags 0 to 8, and
 * readFrom reads the same tags back. readFrom uses static template objects to tell the stream what
 * type a nested struct or list holds. The display methods render the fields as text in the same
 * tag order.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WatchDialDetail extends JceStruct implements Cloneable {
    /**
     * Static templates shared by every instance. readFrom creates each one on first use and hands
     * it to the stream so it knows the struct or element type to decode.
     */
    static WatchDialBaseInfo cache_stDialBase;
    static ArrayList<String> cache_vPicUrls;
    static ArrayList<String> cache_vTags;
    /**
     * The nested struct and both lists default to null, so a default-constructed instance omits
     * tags 0, 1 and 3 from the output of writeTo.
     */
    public WatchDialBaseInfo stDialBase = null;
    public ArrayList<String> vPicUrls = null;
    public String sVerName = "";
    public ArrayList<String> vTags = null;
    public String sDesc = "";
    public int iScore = 0;
    public String sDevAuthor = "";
    public int iDownloadNum = 0;
    public int iUpdateTime = 0;

    public final String className() {
        return "TRom.WatchDialDetail";
    }

    public final String fullClassName() {
        return "TRom.WatchDialDetail";
    }

    public WatchDialDetail() {
    }

    /**
     * Keeps the given references, so the caller's lists and base-info object stay shared with this
     * instance. Later changes to them show in what writeTo emits.
     */
    public WatchDialDetail(WatchDialBaseInfo stDialBase, ArrayList<String> vPicUrls, String sVerName, ArrayList<String> vTags, String sDesc, int iScore, String sDevAuthor, int iDownloadNum, int iUpdateTime) {
        this.stDialBase = stDialBase;
        this.vPicUrls = vPicUrls;
        this.sVerName = sVerName;
        this.vTags = vTags;
        this.sDesc = sDesc;
        this.iScore = iScore;
        this.sDevAuthor = sDevAuthor;
        this.iDownloadNum = iDownloadNum;
        this.iUpdateTime = iUpdateTime;
    }

    public final WatchDialBaseInfo getStDialBase() {
        return this.stDialBase;
    }

    public final void setStDialBase(WatchDialBaseInfo stDialBase) {
        this.stDialBase = stDialBase;
    }

    public final ArrayList<String> getVPicUrls() {
        return this.vPicUrls;
    }

    public final void setVPicUrls(ArrayList<String> vPicUrls) {
        this.vPicUrls = vPicUrls;
    }

    public final String getSVerName() {
        return this.sVerName;
    }

    public final void setSVerName(String sVerName) {
        this.sVerName = sVerName;
    }

    public final ArrayList<String> getVTags() {
        return this.vTags;
    }

    public final void setVTags(ArrayList<String> vTags) {
        this.vTags = vTags;
    }

    public final String getSDesc() {
        return this.sDesc;
    }

    public final void setSDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public final int getIScore() {
        return this.iScore;
    }

    public final void setIScore(int iScore) {
        this.iScore = iScore;
    }

    public final String getSDevAuthor() {
        return this.sDevAuthor;
    }

    public final void setSDevAuthor(String sDevAuthor) {
        this.sDevAuthor = sDevAuthor;
    }

    public final int getIDownloadNum() {
        return this.iDownloadNum;
    }

    public final void setIDownloadNum(int iDownloadNum) {
        this.iDownloadNum = iDownloadNum;
    }

    public final int getIUpdateTime() {
        return this.iUpdateTime;
    }

    public final void setIUpdateTime(int iUpdateTime) {
        this.iUpdateTime = iUpdateTime;
    }

    /**
     * Compares the nine fields with JceUtil.equals: eight in one chained test and iUpdateTime in a
     * second. stDialBase and the two lists are compared through their own equals. A null argument
     * yields false.
     */
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        WatchDialDetail wDialDetail = (WatchDialDetail) o;
        if (!(JceUtil.equals(this.stDialBase, wDialDetail.stDialBase) && JceUtil.equals(this.vPicUrls, wDialDetail.vPicUrls) && JceUtil.equals(this.sVerName, wDialDetail.sVerName) && JceUtil.equals(this.vTags, wDialDetail.vTags) && JceUtil.equals(this.sDesc, wDialDetail.sDesc) && JceUtil.equals(this.iScore, wDialDetail.iScore) && JceUtil.equals(this.sDevAuthor, wDialDetail.sDevAuthor) && JceUtil.equals(this.iDownloadNum, wDialDetail.iDownloadNum))) {
            return false;
        }
        if (!JceUtil.equals(this.iUpdateTime, wDialDetail.iUpdateTime)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for every instance after printing a stack trace from an exception it throws and
     * catches itself.
     */
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Throwable ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone copies references only, so the clone shares stDialBase and both lists with the
     * original. Changing a list through one object shows in the other.
     */
    public final Object clone() {
        try {
            return (WatchDialDetail) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Skips each null reference field and always writes the three int fields. For example, an
     * instance with vTags null and everything else set emits tags 0 to 2 and 4 to 8. stDialBase is
     * written as a nested struct, so its own writeTo runs inside tag 0.
     */
    public final void writeTo(JceOutputStream _os) {
        if (this.stDialBase != null) {
            _os.write(this.stDialBase, 0);
        }
        if (this.vPicUrls != null) {
            _os.write(this.vPicUrls, 1);
        }
        if (this.sVerName != null) {
            _os.write(this.sVerName, 2);
        }
        if (this.vTags != null) {
            _os.write(this.vTags, 3);
        }
        if (this.sDesc != null) {
            _os.write(this.sDesc, 4);
        }
        _os.write(this.iScore, 5);
        if (this.sDevAuthor != null) {
            _os.write(this.sDevAuthor, 6);
        }
        _os.write(this.iDownloadNum, 7);
        _os.write(this.iUpdateTime, 8);
    }

    /**
     * Reads all nine tags as optional, in ascending order. The int fields keep their current value
     * when their tag is absent.
     */
    public final void readFrom(JceInputStream _is) {
        if (cache_stDialBase == null) {
            cache_stDialBase = new WatchDialBaseInfo();
        }
        this.stDialBase = (WatchDialBaseInfo) _is.read(cache_stDialBase, 0, false);
        if (cache_vPicUrls == null) {
            // Holding one "" gives the list a String element, which serves as the type template
            // for the list read at tag 1. vTags below uses the same pattern for tag 3.
            cache_vPicUrls = new ArrayList();
            cache_vPicUrls.add("");
        }
        this.vPicUrls = (ArrayList) _is.read(cache_vPicUrls, 1, false);
        this.sVerName = _is.readString(2, false);
        if (cache_vTags == null) {
            cache_vTags = new ArrayList();
            cache_vTags.add("");
        }
        this.vTags = (ArrayList) _is.read(cache_vTags, 3, false);
        this.sDesc = _is.readString(4, false);
        this.iScore = _is.read(this.iScore, 5, false);
        this.sDevAuthor = _is.readString(6, false);
        this.iDownloadNum = _is.read(this.iDownloadNum, 7, false);
        this.iUpdateTime = _is.read(this.iUpdateTime, 8, false);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.stDialBase, "stDialBase");
        jceDisplayer.display(this.vPicUrls, "vPicUrls");
        jceDisplayer.display(this.sVerName, "sVerName");
        jceDisplayer.display(this.vTags, "vTags");
        jceDisplayer.display(this.sDesc, "sDesc");
        jceDisplayer.display(this.iScore, "iScore");
        jceDisplayer.display(this.sDevAuthor, "sDevAuthor");
        jceDisplayer.display(this.iDownloadNum, "iDownloadNum");
        jceDisplayer.display(this.iUpdateTime, "iUpdateTime");
    }

    /**
     * Values are appended in tag order. The separator flag is false only on iUpdateTime, so no
     * separator trails the last value.
     */
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.displaySimple(this.stDialBase, true);
        jceDisplayer.displaySimple(this.vPicUrls, true);
        jceDisplayer.displaySimple(this.sVerName, true);
        jceDisplayer.displaySimple(this.vTags, true);
        jceDisplayer.displaySimple(this.sDesc, true);
        jceDisplayer.displaySimple(this.iScore, true);
        jceDisplayer.displaySimple(this.sDevAuthor, true);
        jceDisplayer.displaySimple(this.iDownloadNum, true);
        jceDisplayer.displaySimple(this.iUpdateTime, false);
    }
}
