/*
 * Carries a single string between peers in the JCE tagged format. writeTo puts it under tag 0 only
 * when it is non-null, and readFrom takes tag 0 as optional. The two display methods render it
 * into a caller's StringBuilder, with or without its label. Writer and reader agree only through
 * the tag number, so changing 0 on one side breaks decoding on the other.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TerminalDownLoadAppReq extends JceStruct implements Cloneable {
    public String sAppName;

    public final String className() {
        return "TIRI.TerminalDownLoadAppReq";
    }

    public final String fullClassName() {
        return "TIRI.TerminalDownLoadAppReq";
    }

    /**
     * Starts the name as an empty string rather than null, so a fresh instance still writes tag 0.
     */
    public TerminalDownLoadAppReq() {
        this.sAppName = "";
    }

    public TerminalDownLoadAppReq(String str) {
        this.sAppName = "";
        this.sAppName = str;
    }

    public final String getSAppName() {
        return this.sAppName;
    }

    public final void setSAppName(String str) {
        this.sAppName = str;
    }

    /**
     * Equality rests on the name alone, compared through JceUtil.equals.
     */
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return JceUtil.equals(this.sAppName, ((TerminalDownLoadAppReq) obj).sAppName);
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
     * Object.clone gives a shallow copy, so the string is shared between clone and original, which
     * is harmless because strings are immutable.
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
        if (this.sAppName != null) {
            jceOutputStream.write(this.sAppName, 0);
        }
    }

    public final void readFrom(JceInputStream jceInputStream) {
        this.sAppName = jceInputStream.readString(0, false);
    }

    public final void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sAppName, "sAppName");
    }

    public final void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.displaySimple(this.sAppName, false);
    }
}
