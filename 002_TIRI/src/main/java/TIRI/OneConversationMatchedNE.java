/*
 * Holds two maps taken from one conversation, one for the question and one for the answer, and
 * moves them to and from the Jce tagged stream format. writeTo puts the question map at tag 0 and
 * the answer map at tag 1, and readFrom reads the same tags back, so the two methods must keep
 * matching tag numbers. Decoding depends on two static template maps, built on the first readFrom
 * call and then shared by every instance. display and displaySimple write both maps as text into a
 * caller-supplied StringBuilder.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class OneConversationMatchedNE extends JceStruct implements Cloneable {

    /**
     * 问题里识别的NE
     */
    public Map mapMatchedNEInQuestion = null;
	/**
	 * @return the mapMatchedNEInQuestion
	 */
	public final Map getMapMatchedNEInQuestion() {
		return mapMatchedNEInQuestion;
	}
	/**
	 * @param mapMatchedNEInQuestion the mapMatchedNEInQuestion to set
	 */
	public final void setMapMatchedNEInQuestion(Map mapMatchedNEInQuestion) {
		this.mapMatchedNEInQuestion = mapMatchedNEInQuestion;
	}
	/**
	 * @return the mapMatchedNEInAnswer
	 */
	public final Map getMapMatchedNEInAnswer() {
		return mapMatchedNEInAnswer;
	}
	/**
	 * @param mapMatchedNEInAnswer the mapMatchedNEInAnswer to set
	 */
	public final void setMapMatchedNEInAnswer(Map mapMatchedNEInAnswer) {
		this.mapMatchedNEInAnswer = mapMatchedNEInAnswer;
	}
	/**
     * 答案里识别的NE
     */
    public Map mapMatchedNEInAnswer = null;

    public final String className() {
        return "TIRI.OneConversationMatchedNE";
    }
    public final String fullClassName() {
        return "TIRI.OneConversationMatchedNE";
    }

    public OneConversationMatchedNE() {
    }
    /**
     * Stores the given maps by reference without copying them, so later changes the caller makes
     * to either map show through this object.
     */
    public OneConversationMatchedNE(Map mapMatchedNEInQuestion, Map mapMatchedNEInAnswer) {
        this.mapMatchedNEInQuestion = mapMatchedNEInQuestion;
        this.mapMatchedNEInAnswer = mapMatchedNEInAnswer;
    }
    public final boolean equals(Object o) {
        if (o == null) return false;
        OneConversationMatchedNE t = (OneConversationMatchedNE) o;
        return (JceUtil.equals(this.mapMatchedNEInQuestion, t.mapMatchedNEInQuestion)) 
                && (JceUtil.equals(this.mapMatchedNEInAnswer, t.mapMatchedNEInAnswer));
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
     * Object.clone makes a shallow copy, so the clone points at the same two map objects and a
     * change to a map through one is seen through the other.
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
        // The question map is written with no null check, while the answer map below is written
        // only when non-null, so a reader finds tag 1 only if it was set.
        _os.write(mapMatchedNEInQuestion, 0);
        if (null != mapMatchedNEInAnswer) {
            _os.write(mapMatchedNEInAnswer, 1);
        }
    }

    /**
     * Type sample handed to _is.read for tag 0, shared by all instances rather than rebuilt on
     * each call.
     */
    static Map cache_mapMatchedNEInQuestion;

    static Map cache_mapMatchedNEInAnswer;

    public final void readFrom(JceInputStream _is) {
        // Built lazily on the first call: one String key mapped to a list holding one String,
        // which tells _is.read which key and element types to decode the map as.
        if (cache_mapMatchedNEInQuestion == null) {
            cache_mapMatchedNEInQuestion = new HashMap();
            ArrayList tmplist0 = new ArrayList();
            tmplist0.add("");
            cache_mapMatchedNEInQuestion.put("", tmplist0); 
        }
        // Passing true makes tag 0 required, so input without it makes the read fail, whereas tag
        // 1 below is read as optional.
        this.mapMatchedNEInQuestion = (Map) _is.read(cache_mapMatchedNEInQuestion, 0, true);
        if (cache_mapMatchedNEInAnswer == null) {
            cache_mapMatchedNEInAnswer = new HashMap();
            ArrayList tmplist1 = new ArrayList();
            tmplist1.add("");
            cache_mapMatchedNEInAnswer.put("", tmplist1); 
        }
        this.mapMatchedNEInAnswer = (Map) _is.read(cache_mapMatchedNEInAnswer, 1, false);
    }
    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(mapMatchedNEInQuestion, "mapMatchedNEInQuestion");
        _ds.display(mapMatchedNEInAnswer, "mapMatchedNEInAnswer");
    } 
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The flag is true for the first map so a separator follows it, and false for the last.
        _ds.displaySimple(mapMatchedNEInQuestion, true);
        _ds.displaySimple(mapMatchedNEInAnswer, false);
    }
}
