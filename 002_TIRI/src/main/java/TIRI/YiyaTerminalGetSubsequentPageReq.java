/*
 * Wraps a single string, sOStr, as a request for a following page and carries it under JCE tag 0.
 * writeTo writes the string only when it is not null, and readFrom reads tag 0 back with false as
 * the required flag. equals compares just that string, and hashCode returns 0 for every instance.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 后续信息请求.
 */
public final class YiyaTerminalGetSubsequentPageReq extends JceStruct
        implements Cloneable {
    public String sOStr;

    public final String className() {
        return "TIRI.YiyaTerminalGetSubsequentPageReq";
    }

    public final String fullClassName() {
        return "TIRI.YiyaTerminalGetSubsequentPageReq";
    }

    /**
     * Constructor.
     */
    public YiyaTerminalGetSubsequentPageReq() {
        // Starts as an empty string rather than null, so a request built with this constructor
        // writes tag 0.
        this.sOStr = "";
    }

    /**
     * Stores the argument as given; passing null makes writeTo write nothing at all.
     */
    public YiyaTerminalGetSubsequentPageReq(final String p_sOStr) {
        this.sOStr = p_sOStr;
    }

    public final String getSOStr() {
        return this.sOStr;
    }

    public final void setSOStr(final String p_sOStr) {
        this.sOStr = p_sOStr;
    }

    @Override
    public final boolean equals(final Object p_obj) {
        // A null argument gives false; otherwise the result is JceUtil.equals on the one string
        // field.
        if (p_obj == null) {
            return false;
        }

        final YiyaTerminalGetSubsequentPageReq l_obj = (YiyaTerminalGetSubsequentPageReq) p_obj;
        return JceUtil.equals(this.sOStr, l_obj.sOStr);
    }

    @Override
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (final Exception ex) {
            ex.printStackTrace();

            return 0;
        }
    }

    @Override
    public final Object clone() {
        Object o = null;

        try {
            // The copy gets the same String reference, which cannot change.
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
            assert false; // impossible
        }

        return o;
    }

    public final void writeTo(final JceOutputStream p_os) {
        // With sOStr null, the output of this method is empty.
        if (this.sOStr != null) {
            p_os.write(this.sOStr, 0);
        }
    }

    @Override
    public final void readFrom(final JceInputStream p_is) {
        // Tag 0 matches the tag used in writeTo.
        this.sOStr = p_is.readString(0, false);
    }

    public final void display(final StringBuilder p_sb, final int p_iLevel) {
        final JceDisplayer l_jd = new JceDisplayer(p_sb, p_iLevel);

        l_jd.display(this.sOStr, "sOStr");
    }

    public final void displaySimple(final StringBuilder p_sb,
            final int p_iLevel) {
        final JceDisplayer l_jd = new JceDisplayer(p_sb, p_iLevel);

        // The single field passes false because it is also the last one.
        l_jd.displaySimple(this.sOStr, false);
    }

}
