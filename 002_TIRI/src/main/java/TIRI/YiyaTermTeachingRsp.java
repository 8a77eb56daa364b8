/*
 * Carries a teaching response and encodes it as JCE tags 0 and 1: an int sub-command and a display
 * string. writeTo always writes the sub-command and skips the string when it is null. readFrom
 * reads both tags back in the same order. The default constructor starts with 0 and an empty
 * string, so a response built that way writes both tags.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaTermTeachingRsp extends JceStruct implements Cloneable {
    /**
     * 子命令.
     */
    public int iSubCmd;

    /**
     * 教学内容.
     */
    public String sDisplay;

    public final String className() {
        return "TIRI.YiyaTermTeachingRsp";
    }

    public final String fullClassName() {
        return "TIRI.YiyaTermTeachingRsp";
    }

    /**
     * Constructor.
     */
    public YiyaTermTeachingRsp() {
        this.iSubCmd = 0;
        this.sDisplay = "";
    }

    /**
     * Stores the arguments as given; passing null for p_sDisplay makes writeTo leave tag 1 out.
     */
    public YiyaTermTeachingRsp(final int p_iSubCmd, final String p_sDisplay) {
        this.iSubCmd = p_iSubCmd;
        this.sDisplay = p_sDisplay;
    }

    public final int getISubCmd() {
        return this.iSubCmd;
    }

    public final void setISubCmd(final int p_iSubCmd) {
        this.iSubCmd = p_iSubCmd;
    }

    public final String getSDisplay() {
        return this.sDisplay;
    }

    public final void setSDisplay(final String p_sDisplay) {
        this.sDisplay = p_sDisplay;
    }

    @Override
    public final boolean equals(final Object p_obj) {
        // A null argument gives false; otherwise iSubCmd is compared first, and sDisplay is
        // compared only when the sub-commands match.
        if (p_obj == null) {
            return false;
        }

        final YiyaTermTeachingRsp l_obj = (YiyaTermTeachingRsp) p_obj;
        return JceUtil.equals(this.iSubCmd, l_obj.iSubCmd)
                && JceUtil.equals(this.sDisplay, l_obj.sDisplay);
    }

    @Override
    public final int hashCode() {
        // Prints a stack trace and returns 0 for every instance.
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
            // Both fields are an int and an immutable String, so the field-by-field copy from
            // Object.clone leaves nothing mutable shared.
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
            assert false; // impossible
        }

        return o;
    }

    public final void writeTo(final JceOutputStream p_os) {
        // The int always goes out under tag 0, ahead of the optional string under tag 1.
        p_os.write(this.iSubCmd, 0);

        if (this.sDisplay != null) {
            p_os.write(this.sDisplay, 1);
        }
    }

    @Override
    public final void readFrom(final JceInputStream p_is) {
        // Reads the tags in the order they are written, passing false as the required flag for
        // both.
        this.iSubCmd = p_is.read(this.iSubCmd, 0, false);

        this.sDisplay = p_is.readString(1, false);
    }

    public final void display(final StringBuilder p_sb, final int p_iLevel) {
        final JceDisplayer l_jd = new JceDisplayer(p_sb, p_iLevel);

        l_jd.display(this.iSubCmd, "iSubCmd");
        l_jd.display(this.sDisplay, "sDisplay");
    }

    public final void displaySimple(final StringBuilder p_sb,
            final int p_iLevel) {
        final JceDisplayer l_jd = new JceDisplayer(p_sb, p_iLevel);

        // The sub-command passes true and the final field, sDisplay, passes false.
        l_jd.displaySimple(this.iSubCmd, true);
        l_jd.displaySimple(this.sDisplay, false);
    }

}
