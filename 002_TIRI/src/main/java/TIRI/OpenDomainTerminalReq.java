/*
 * Wraps one question string for an open-domain terminal request and encodes it as tag 0 of the Jce
 * stream. writeTo omits the tag when the string is null, and readFrom reads tag 0 back as
 * optional.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class OpenDomainTerminalReq extends JceStruct implements Cloneable {

    /**
     * 问题
     */
    public String sQuestion = "";
    public final String getSQuestion() {
		return sQuestion;
	}
	public final void setSQuestion(String question) {
		sQuestion = question;
	}

    public final String className() {
        return "TIRI.OpenDomainTerminalReq";
    }
    public final String fullClassName() {
        return "TIRI.OpenDomainTerminalReq";
    }

    public OpenDomainTerminalReq() {
    }
    /**
     * Stores the question as given, null included; writeTo then writes nothing.
     */
    public OpenDomainTerminalReq(String sQuestion) {
        this.sQuestion = sQuestion;
    }
    public final boolean equals(Object o) {
        if (o == null) return false;
        OpenDomainTerminalReq t = (OpenDomainTerminalReq) o;
        return (JceUtil.equals(this.sQuestion, t.sQuestion));
    }
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
    /**
     * The only field is a String, so the shallow copy from Object.clone is independent of the
     * original.
     */
    public final Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // will never happen
        }
        return o;
    }

    
    public final void writeTo(JceOutputStream _os) {
        if (null != sQuestion) {
            _os.write(sQuestion, 0);
        }
    }

    public final void readFrom(JceInputStream _is) {
        // Tag 0 here must stay in step with the tag used in writeTo.
        this.sQuestion = _is.readString(0, false);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sQuestion, "sQuestion");
    } 
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // False because the question is the only field, so no separator follows it.
        _ds.displaySimple(sQuestion, false);
    }
}
