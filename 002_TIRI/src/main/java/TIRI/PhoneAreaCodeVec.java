/*
 * Wraps a single list of PhoneAreaCodeInfo entries as a JCE struct that is written to and read
 * from the tagged binary stream under tag 0. writeTo and readFrom must agree on that tag. display
 * and displaySimple render the same list as text. Instances compare by list contents, while
 * hashCode gives the same value for all of them.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PhoneAreaCodeVec extends JceStruct implements Cloneable {
    /**
     * Template list built on the first readFrom and shared by every instance. Its single
     * PhoneAreaCodeInfo element tells the stream what type each decoded item is.
     */
    static ArrayList cache_vCode;
    public ArrayList vCode = null;

    public final String className() {
        return "TIRI.PhoneAreaCodeVec";
    }

    public final String fullClassName() {
        return "TIRI.PhoneAreaCodeVec";
    }

    public PhoneAreaCodeVec() {
    }

    public PhoneAreaCodeVec(ArrayList vCode) {
        this.vCode = vCode;
    }

    public final ArrayList getVCode() {
        return this.vCode;
    }

    public final void setVCode(ArrayList vCode) {
        this.vCode = vCode;
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Callers must pass a PhoneAreaCodeVec or null; any other type throws ClassCastException
        // at this cast.
        return JceUtil.equals(this.vCode, ((PhoneAreaCodeVec) obj).vCode);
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public final void writeTo(JceOutputStream jceOutputStream) {
        // A null list is skipped, so tag 0 is absent from the output.
        if (this.vCode != null) {
            jceOutputStream.write(this.vCode, 0);
        }
    }

    public final void readFrom(JceInputStream jceInputStream) {
        if (cache_vCode == null) {
            cache_vCode = new ArrayList();
            cache_vCode.add(new PhoneAreaCodeInfo());
        }
        this.vCode = (ArrayList) jceInputStream.read(cache_vCode, 0, false);
    }

    public final void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vCode, "vCode");
    }

    public final void displaySimple(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).displaySimple(this.vCode, false);
    }
}
