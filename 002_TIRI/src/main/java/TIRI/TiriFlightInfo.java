/*
 * Wraps one list and moves it through the JCE tagged format under tag 0. writeTo skips tag 0 when
 * the list is null, and readFrom treats the tag as optional. To decode list elements the reader
 * needs a typed sample. readFrom builds a static one-element list holding a FlightInfoNode on its
 * first call and reuses it for every later read by any instance.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TiriFlightInfo extends JceStruct implements Cloneable {
    /**
     * Shared prototype list whose single element tells the JCE reader which element type to
     * decode; it holds a sample, not data.
     */
    static ArrayList cache_vcFlightInfo;
    /**
     * Starts null, so a freshly built instance writes nothing under tag 0.
     */
    public ArrayList vcFlightInfo = null;

    public final String className() {
        return "TIRI.TiriFlightInfo";
    }

    public final String fullClassName() {
        return "TIRI.TiriFlightInfo";
    }

    public TiriFlightInfo() {
    }

    public TiriFlightInfo(ArrayList arrayList) {
        this.vcFlightInfo = arrayList;
    }

    public final ArrayList getVcFlightInfo() {
        return this.vcFlightInfo;
    }

    public final void setVcFlightInfo(ArrayList arrayList) {
        this.vcFlightInfo = arrayList;
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return JceUtil.equals(this.vcFlightInfo, ((TiriFlightInfo) obj).vcFlightInfo);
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
     * Shallow copy: the clone and the original share the same list object, so adding to or
     * removing from it through one shows up in the other.
     */
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public final void writeTo(JceOutputStream jceOutputStream) {
        if (this.vcFlightInfo != null) {
            jceOutputStream.write(this.vcFlightInfo, 0);
        }
    }

    public final void readFrom(JceInputStream jceInputStream) {
        if (cache_vcFlightInfo == null) {
            cache_vcFlightInfo = new ArrayList();
            cache_vcFlightInfo.add(new FlightInfoNode());
        }
        this.vcFlightInfo = (ArrayList) jceInputStream.read(cache_vcFlightInfo, 0, false);
    }

    public final void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vcFlightInfo, "vcFlightInfo");
    }

    public final void displaySimple(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).displaySimple(this.vcFlightInfo, false);
    }
}
