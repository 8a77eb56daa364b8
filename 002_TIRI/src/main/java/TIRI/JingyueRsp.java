/*
 * Carries a list of JingyueSummary entries, a URL string and a site type code, and serialises them
 * to and from the JCE tagged format under tags 0 to 2. writeTo skips the list and the URL when
 * they are null but always writes the int, and readFrom treats every tag as optional. The element
 * type of the list comes from a static one-element sample that readFrom creates on first use.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class JingyueRsp extends JceStruct implements Cloneable {
    public ArrayList vSummary = null;
    public String sMoreUrl = "";
    public int eSiteType = 0;
    static ArrayList cache_vSummary = null;
    static int cache_eSiteType = 0;

    public JingyueRsp() {
    }

    public JingyueRsp(ArrayList vSummary, String sMoreUrl, int eSiteType) {
        this.vSummary = vSummary;
        this.sMoreUrl = sMoreUrl;
        this.eSiteType = eSiteType;
    }

    public final String className() {
        return "TIRI.JingyueRsp";
    }

    public final String fullClassName() {
        return "TIRI.JingyueRsp";
    }

    public final ArrayList getVSummary() {
        return this.vSummary;
    }

    public final void setVSummary(ArrayList vSummary) {
        this.vSummary = vSummary;
    }

    public final String getSMoreUrl() {
        return this.sMoreUrl;
    }

    public final void setSMoreUrl(String sMoreUrl) {
        this.sMoreUrl = sMoreUrl;
    }

    public final int getESiteType() {
        return this.eSiteType;
    }

    public final void setESiteType(int eSiteType) {
        this.eSiteType = eSiteType;
    }

    public final boolean equals(Object odata) {
        if (odata == null) {
            return false;
        } else {
            JingyueRsp p = (JingyueRsp)odata;
            return JceUtil.equals(this.vSummary, p.vSummary) && JceUtil.equals(this.sMoreUrl, p.sMoreUrl) && JceUtil.equals(this.eSiteType, p.eSiteType);
        }
    }

    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone gives a shallow copy, so the clone and the original share one vSummary list.
     */
    public final Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    /**
     * Tags here must stay aligned with readFrom: 0 is the list, 1 the URL and 2 the site type.
     * Null list or URL fields are left out, while eSiteType is always emitted.
     */
    public final void writeTo(JceOutputStream _os) {
        if (this.vSummary != null) {
            _os.write(this.vSummary, 0);
        }

        if (this.sMoreUrl != null) {
            _os.write(this.sMoreUrl, 1);
        }

        _os.write(this.eSiteType, 2);
    }

    public final void readFrom(JceInputStream _is) {
        // A single JingyueSummary in a static list tells the stream that tag 0 holds
        // JingyueSummary elements. The list is built once and reused by every later read.
        if (cache_vSummary == null) {
            cache_vSummary = new ArrayList();
            JingyueSummary summary = new JingyueSummary();
            cache_vSummary.add(summary);
        }

        this.vSummary = (ArrayList)_is.read(cache_vSummary, 0, false);
        this.sMoreUrl = _is.readString(1, false);
        // If tag 2 is absent, eSiteType keeps its current value, which is 0 for a freshly
        // constructed object.
        this.eSiteType = _is.read(this.eSiteType, 2, false);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vSummary, "vSummary");
        _ds.display(this.sMoreUrl, "sMoreUrl");
        _ds.display(this.eSiteType, "eSiteType");
    }

    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.vSummary, true);
        _ds.displaySimple(this.sMoreUrl, true);
        _ds.displaySimple(this.eSiteType, false);
    }
}
