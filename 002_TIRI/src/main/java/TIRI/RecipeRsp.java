/*
 * Holds a recipe reply as a JCE struct: a name, a list of RecipeTagCon pairs, a picture URL and
 * raw picture bytes, under tags 0 to 3 in that order. readFrom decodes the tags in the same order
 * writeTo emits them. It uses two static templates, built on first use, so the stream knows the
 * list element type and the byte-array type. display prints each field with its name, and
 * displaySimple prints the values alone. Equality compares all four fields, byte arrays included,
 * through JceUtil.equals, and hashCode returns 0 for every instance.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RecipeRsp extends JceStruct implements Cloneable {
    /**
     * One-byte array created on the first readFrom and shared by all instances. It serves only as
     * the byte-array template passed to the read of tag 3.
     */
    static byte[] cache_vcPic;
    /**
     * One-element list whose RecipeTagCon entry tells the stream how to decode each item of tag 1.
     * It is built on the first readFrom and shared by all instances.
     */
    static ArrayList cache_vcTagCon;
    public String sPicUrl = "";
    public String sRecipeName = "";
    public ArrayList vcTagCon = null;
    public byte[] vcPic = null;

    public final String className() {
        return "TIRI.RecipeRsp";
    }

    public final String fullClassName() {
        return "TIRI.RecipeRsp";
    }

    public RecipeRsp() {
    }

    public RecipeRsp(String sRecipeName, ArrayList vcTagCon, String sPicUrl, byte[] vcPic) {
        this.sRecipeName = sRecipeName;
        this.vcTagCon = vcTagCon;
        this.sPicUrl = sPicUrl;
        this.vcPic = vcPic;
    }

    public final String getSRecipeName() {
        return this.sRecipeName;
    }

    public final void setSRecipeName(String sRecipeName) {
        this.sRecipeName = sRecipeName;
    }

    public final ArrayList getVcTagCon() {
        return this.vcTagCon;
    }

    public final void setVcTagCon(ArrayList vcTagCon) {
        this.vcTagCon = vcTagCon;
    }

    public final String getSPicUrl() {
        return this.sPicUrl;
    }

    public final void setSPicUrl(String sPicUrl) {
        this.sPicUrl = sPicUrl;
    }

    public final byte[] getVcPic() {
        return this.vcPic;
    }

    public final void setVcPic(byte[] vcPic) {
        this.vcPic = vcPic;
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Any non-null argument that is not a RecipeRsp throws ClassCastException at this cast.
        RecipeRsp recipeRsp = (RecipeRsp) obj;
        if (!JceUtil.equals(this.sRecipeName, recipeRsp.sRecipeName) || !JceUtil.equals(this.vcTagCon, recipeRsp.vcTagCon) || !JceUtil.equals(this.sPicUrl, recipeRsp.sPicUrl) || !JceUtil.equals(this.vcPic, recipeRsp.vcPic)) {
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
            // Object.clone copies references, so the clone shares the same tag list and picture
            // array with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public final void writeTo(JceOutputStream jceOutputStream) {
        // Each null field is skipped, leaving its tag out of the output; the empty-string defaults
        // are still written.
        if (this.sRecipeName != null) {
            jceOutputStream.write(this.sRecipeName, 0);
        }
        if (this.vcTagCon != null) {
            jceOutputStream.write(this.vcTagCon, 1);
        }
        if (this.sPicUrl != null) {
            jceOutputStream.write(this.sPicUrl, 2);
        }
        if (this.vcPic != null) {
            jceOutputStream.write(this.vcPic, 3);
        }
    }

    public final void readFrom(JceInputStream jceInputStream) {
        // Every field is read as not required, so a message lacking one of the tags does not fail
        // here.
        this.sRecipeName = jceInputStream.readString(0, false);
        if (cache_vcTagCon == null) {
            cache_vcTagCon = new ArrayList();
            cache_vcTagCon.add(new RecipeTagCon());
        }
        this.vcTagCon = (ArrayList) jceInputStream.read(cache_vcTagCon, 1, false);
        this.sPicUrl = jceInputStream.readString(2, false);
        if (cache_vcPic == null) {
            byte[] picCache = new byte[1];
            cache_vcPic = picCache;
            picCache[0] = 0;
        }
        this.vcPic = jceInputStream.read(cache_vcPic, 3, false);
    }

    public final void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sRecipeName, "sRecipeName");
        jceDisplayer.display(this.vcTagCon, "vcTagCon");
        jceDisplayer.display(this.sPicUrl, "sPicUrl");
        jceDisplayer.display(this.vcPic, "vcPic");
    }

    public final void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.displaySimple(this.sRecipeName, true);
        jceDisplayer.displaySimple(this.vcTagCon, true);
        jceDisplayer.displaySimple(this.sPicUrl, true);
        jceDisplayer.displaySimple(this.vcPic, false);
    }
}
