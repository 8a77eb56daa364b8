/*
 * Holds one list of AstroMatchNode entries as a JCE struct under tag 0, so it can be written to
 * and read back from JCE streams. writeTo emits the list only when it is set, and readFrom decodes
 * it using a shared template list. equals compares only that list.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AstroMatch extends JceStruct implements Cloneable {

    public AstroMatch() {
    }

    public AstroMatch(ArrayList vcMatchNode) {
        this.vcMatchNode = vcMatchNode;
    }

    public final String className() {
        return "TIRI.AstroMatch";
    }

    public final String fullClassName() {
        return "TIRI.AstroMatch";
    }

    public final ArrayList getVcMatchNode() {
        return vcMatchNode;
    }

    public final void setVcMatchNode(ArrayList vcMatchNode) {
        this.vcMatchNode = vcMatchNode;
    }

    public ArrayList vcMatchNode = null;

    /**
     * Two instances are equal when their vcMatchNode lists match through JceUtil.equals, which
     * takes the null-list case into account.
     */
    public final boolean equals(Object other) {
        boolean result;
        if (other == null)
            result = false;
        else {
            AstroMatch match = (AstroMatch) other;
            result = JceUtil.equals(vcMatchNode, match.vcMatchNode);
        }
        return result;
    }

    public final int hashCode() {
        try {
            // Every call prints a stack trace and returns 0.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public final Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return copy;
    }

    public final void writeTo(JceOutputStream stream) {
        // A null list writes nothing, so the stream stays empty for this struct.
        if (vcMatchNode != null)
            stream.write(vcMatchNode, 0);
    }

    static ArrayList cacheVcMatchNode;

    public final void readFrom(JceInputStream stream) {
        // Template list whose sample element tells the reader the element type.
        if (cacheVcMatchNode == null) {
            // The template is built once, on the first read, and then shared by every instance
            // through the static field.
            cacheVcMatchNode = new ArrayList();
            AstroMatchNode node = new AstroMatchNode();
            cacheVcMatchNode.add(node);
        }
        // Tag 0 matches the one used by writeTo; passing false marks the field as optional.
        vcMatchNode = (ArrayList) stream.read(cacheVcMatchNode, 0, false);
    }

    public final void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(vcMatchNode, "vcMatchNode");
    }

    public final void displaySimple(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        // The false flag turns off the trailing separator, since this is the struct's only field.
        displayer.displaySimple(vcMatchNode, false);
    }
}
