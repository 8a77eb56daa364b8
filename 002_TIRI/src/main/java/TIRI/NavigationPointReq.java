/*
 * Wraps a single GUID string for a JCE-encoded request, written and read at tag 0. equals compares
 * only that string, and display and displaySimple print it, with or without its name.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class NavigationPointReq extends JceStruct implements Cloneable {
    public String sGuid = "";

    public final String className() {
        return "TIRI.NavigationPointReq";
    }

    public final String fullClassName() {
        return "TIRI.NavigationPointReq";
    }

    public NavigationPointReq() {
    }

    public NavigationPointReq(String sGuid) {
        this.sGuid = sGuid;
    }

    public final String getSGuid() {
        return this.sGuid;
    }

    public final void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj != null && JceUtil.equals(this.sGuid, ((NavigationPointReq) obj).sGuid);
    }

    @Override
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Leaves tag 0 out entirely when sGuid is null; the empty-string default is still written.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        String guid = this.sGuid;
        if (guid != null) {
            jceOutputStream.write(guid, 0);
        }
    }

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        // Reads tag 0 as optional, so an empty stream does not make the read fail.
        this.sGuid = jceInputStream.readString(0, false);
    }

    public final void display(StringBuilder sb, int indent) {
        new JceDisplayer(sb, indent).display(this.sGuid, "sGuid");
    }

    public final void displaySimple(StringBuilder stringBuilder, int indent) {
        // As the only field, the GUID is passed false, so no separator follows it.
        new JceDisplayer(stringBuilder, indent).displaySimple(this.sGuid, false);
    }
}
