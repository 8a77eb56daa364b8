/*
 * Wraps a list of OneConversationMatchedNE entries under JCE tag 0. Unlike the optional reads in
 * the other files, readFrom marks this tag as required, and writeTo writes the list with no null
 * check, so the field is expected to hold a list before writing. Equality and display rest on that
 * one list.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ContextReuseInfo extends JceStruct implements Cloneable {

    /**
     * Starts null; it should be set before writeTo is called.
     */
    public ArrayList vcMatchedNE = null;

    public ContextReuseInfo() {
    }

    public final String className() {
        return "TIRI.ContextReuseInfo";
    }

    public final String fullClassName() {
        return "TIRI.ContextReuseInfo";
    }

    public ContextReuseInfo(ArrayList vcMatchedNE) {
        this.vcMatchedNE = vcMatchedNE;
    }

    public final ArrayList getVcMatchedNE() {
        return this.vcMatchedNE;
    }

    public final void setVcMatchedNE(ArrayList vcMatchedNE) {
        this.vcMatchedNE = vcMatchedNE;
    }

    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ContextReuseInfo t = (ContextReuseInfo) o;
        // Equality depends only on the list, through JceUtil.equals.
        return (JceUtil.equals(this.vcMatchedNE, t.vcMatchedNE));
    }

    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public final Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public final void writeTo(JceOutputStream _os) {
        // The list is written unconditionally, matching the required read of tag 0.
        _os.write(this.vcMatchedNE, 0);
    }

    /**
     * Static template shared by all instances and built on the first readFrom.
     */
    static ArrayList cache_vcMatchedNE;

    public final void readFrom(JceInputStream _is) {
        if (cache_vcMatchedNE == null) {
            cache_vcMatchedNE = new ArrayList();
            OneConversationMatchedNE tmp = new OneConversationMatchedNE();
            cache_vcMatchedNE.add(tmp);
        }
        // The true flag makes tag 0 mandatory in the input.
        this.vcMatchedNE = (ArrayList) _is.read(cache_vcMatchedNE, 0, true);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vcMatchedNE, "vcMatchedNE");
    }

    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.vcMatchedNE, false);
    }
}
