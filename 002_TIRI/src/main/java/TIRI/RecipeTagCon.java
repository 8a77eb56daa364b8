/*
 * Pairs a tag string with a content string as a JCE struct, written under tags 0 and 1 and read
 * back in the same order. RecipeRsp uses an instance of it as the element template for its list,
 * so each list item decodes through readFrom here. Both strings start empty rather than null, and
 * equality compares both. hashCode returns 0 for every instance after printing a stack trace.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RecipeTagCon extends JceStruct implements Cloneable {
    public String sCon = "";
    public String sTag = "";

    public final String className() {
        return "TIRI.RecipeTagCon";
    }

    public final String fullClassName() {
        return "TIRI.RecipeTagCon";
    }

    public RecipeTagCon() {
    }

    public RecipeTagCon(String sTag, String sCon) {
        this.sTag = sTag;
        this.sCon = sCon;
    }

    public final String getSTag() {
        return this.sTag;
    }

    public final void setSTag(String sTag) {
        this.sTag = sTag;
    }

    public final String getSCon() {
        return this.sCon;
    }

    public final void setSCon(String sCon) {
        this.sCon = sCon;
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // A non-null argument of another type throws ClassCastException at this cast.
        RecipeTagCon recipeTagCon = (RecipeTagCon) obj;
        if (!JceUtil.equals(this.sTag, recipeTagCon.sTag) || !JceUtil.equals(this.sCon, recipeTagCon.sCon)) {
            return false;
        }
        return true;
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
            // The copy is shallow, but both fields are immutable strings, so each copy can be
            // changed independently.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public final void writeTo(JceOutputStream jceOutputStream) {
        // Null strings set through the constructor or setters are skipped, so their tag is absent
        // from the output.
        if (this.sTag != null) {
            jceOutputStream.write(this.sTag, 0);
        }
        if (this.sCon != null) {
            jceOutputStream.write(this.sCon, 1);
        }
    }

    public final void readFrom(JceInputStream jceInputStream) {
        // Both reads are not required, so input missing tag 0 or 1 does not fail here.
        this.sTag = jceInputStream.readString(0, false);
        this.sCon = jceInputStream.readString(1, false);
    }

    public final void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sTag, "sTag");
        jceDisplayer.display(this.sCon, "sCon");
    }

    public final void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.displaySimple(this.sTag, true);
        // false on the last field leaves no separator after the content string.
        jceDisplayer.displaySimple(this.sCon, false);
    }
}
