/*
 * Pairs an int status with a list of GuideSessionNode entries and moves both through the JCE
 * tagged format: the status goes under tag 0 on every write, and the list goes under tag 1 only
 * when it is non-null. readFrom reads both tags as optional and decodes list items through a
 * static one-element GuideSessionNode template built on first use. display and displaySimple print
 * both fields.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class DialogGuideSessionContext extends JceStruct implements Cloneable {

    /**
     * Primitive, so tag 0 is emitted on every write, even when the value is 0.
     */
    public int iStatus = 0;

    /**
     * Starts null, which leaves tag 1 out of the output.
     */
    public ArrayList vecNode = null;

    public DialogGuideSessionContext() {
    }

    public final String className() {
        return "TIRI.DialogGuideSessionContext";
    }

    public final String fullClassName() {
        return "TIRI.DialogGuideSessionContext";
    }

    public DialogGuideSessionContext(int iStatus, ArrayList vecNode) {
        this.iStatus = iStatus;
        this.vecNode = vecNode;
    }

    public final int getIStatus() {
        return this.iStatus;
    }

    public final void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public final ArrayList getVecNode() {
        return this.vecNode;
    }

    public final void setVecNode(ArrayList vecNode) {
        this.vecNode = vecNode;
    }

    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DialogGuideSessionContext t = (DialogGuideSessionContext) o;
        // True only when the status and the list both match through JceUtil.equals.
        return ((JceUtil.equals(this.iStatus, t.iStatus)) && (JceUtil.equals(
                this.vecNode, t.vecNode)));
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

    /**
     * Tags ascend from 0 to 1, in the same order that readFrom reads them.
     */
    public final void writeTo(JceOutputStream _os) {
        _os.write(this.iStatus, 0);
        if (null != this.vecNode) {
            _os.write(this.vecNode, 1);
        }
    }

    static ArrayList cache_vecNode;

    public final void readFrom(JceInputStream _is) {
        // The current status is passed in as the default when tag 0 is missing.
        this.iStatus = _is.read(this.iStatus, 0, false);
        // The single GuideSessionNode tells the reader which type to decode for each item of tag
        // 1.
        if (cache_vecNode == null) {
            cache_vecNode = new ArrayList();
            GuideSessionNode tmp = new GuideSessionNode();
            cache_vecNode.add(tmp);
        }
        this.vecNode = (ArrayList) _is.read(cache_vecNode, 1, false);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.vecNode, "vecNode");
    }

    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.iStatus, true);
        // The flag is true on the status and false on the list, the last field.
        _ds.displaySimple(this.vecNode, false);
    }
}
