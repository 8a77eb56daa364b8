/*
 * Wraps one list that writeTo encodes under tag 0 and readFrom decodes as a list of strings, using
 * a static one-element template shared by all instances.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UsageTip extends JceStruct implements Cloneable {
    /**
     * Decoding template only: the single empty string in it tells the reader to build a list of
     * strings. It is filled on the first readFrom.
     */
    static ArrayList cache_vTip;
    public ArrayList vTip;

    public final String className() {
        return "TIRI.UsageTip";
    }

    public final String fullClassName() {
        return "TIRI.UsageTip";
    }

    /**
     * The list starts null, so a fresh instance writes nothing at all.
     */
    public UsageTip() {
        this.vTip = null;
    }

    public UsageTip(ArrayList vTip) {
        this.vTip = vTip;
    }

    public final ArrayList getVTip() {
        return this.vTip;
    }

    public final void setVTip(ArrayList vTip) {
        this.vTip = vTip;
    }

    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        return JceUtil.equals(this.vTip, ((UsageTip) other).vTip);
    }

    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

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
     * A null list writes no tag, so the output for a default instance is empty.
     */
    public final void writeTo(JceOutputStream os) {
        if (this.vTip != null) {
            os.write(this.vTip, 0);
        }
    }

    /**
     * The template is built once and then shared; each call replaces vTip with the newly decoded
     * list.
     */
    public final void readFrom(JceInputStream is) {
        if (cache_vTip == null) {
            cache_vTip = new ArrayList();
            cache_vTip.add("");
        }
        this.vTip = (ArrayList) is.read(cache_vTip, 0, false);
    }

    public final void display(StringBuilder sb, int iLevel) {
        new JceDisplayer(sb, iLevel).display(this.vTip, "vTip");
    }

    public final void displaySimple(StringBuilder sb, int iLevel) {
        new JceDisplayer(sb, iLevel).displaySimple(this.vTip, false);
    }
}
