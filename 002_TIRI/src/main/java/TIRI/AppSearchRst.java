/*
 * Wraps a list of AppInfo results as a single jce field at tag 0. readFrom decodes the list using
 * a shared one-element template list, and writeTo skips the field when the list is null. Equality
 * compares the lists, and hashing returns 0 for every instance.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppSearchRst extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and filled lazily on the first read. Its single AppInfo element only
     * tells the reader which element type to decode.
     */
    static ArrayList<AppInfo> cache_vcAppRst;
    public ArrayList<AppInfo> vcAppRst = null;

    public final String className() {
        return "TIRI.AppSearchRst";
    }

    public final String fullClassName() {
        return "TIRI.AppSearchRst";
    }

    public AppSearchRst() {
    }

    public AppSearchRst(ArrayList<AppInfo> vcAppRst) {
        this.vcAppRst = vcAppRst;
    }

    public final ArrayList<AppInfo> getVcAppRst() {
        return this.vcAppRst;
    }

    public final void setVcAppRst(ArrayList<AppInfo> vcAppRst) {
        this.vcAppRst = vcAppRst;
    }

    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals(this.vcAppRst, ((AppSearchRst) o).vcAppRst);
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
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    public final void writeTo(JceOutputStream jceOutputStream) {
        // A null list writes nothing, so the encoded struct is empty.
        if (this.vcAppRst != null) {
            jceOutputStream.write(this.vcAppRst, 0);
        }
    }

    public final void readFrom(JceInputStream jceInputStream) {
        if (cache_vcAppRst == null) {
            cache_vcAppRst = new ArrayList<>();
            cache_vcAppRst.add(new AppInfo());
        }
        // The template list is passed in the default argument, and the result is cast to the raw
        // ArrayList type.
        this.vcAppRst = (ArrayList) jceInputStream.read(cache_vcAppRst, 0, false);
    }

    public final void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vcAppRst, "vcAppRst");
    }

    public final void displaySimple(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).displaySimple(this.vcAppRst, false);
    }
}
