/*
 * Carries an integer return code at tag 0 and a list of TiriNewsArticle at tag 1 in the JCE tagged
 * format. writeTo always emits the code and emits the list only when non-null; readFrom reads both
 * as optional. To decode the list, readFrom lazily builds a static one-element list holding a
 * default TiriNewsArticle and reuses it as the element prototype for every read. Each element is
 * thus decoded as a TiriNewsArticle, whose readFrom requires its own tags 0 and 1.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TiriNewsArticleRsp extends JceStruct implements Cloneable {
    /**
     * Element-type prototype for the list reader, shared by every instance and created on the
     * first readFrom.
     */
    static ArrayList cache_vcNewsArticle;
    public int iRtnCode;
    public ArrayList vcNewsArticle;

    public final String className() {
        return "TIRI.TiriNewsArticleRsp";
    }

    public final String fullClassName() {
        return "TIRI.TiriNewsArticleRsp";
    }

    public TiriNewsArticleRsp() {
        this.iRtnCode = 0;
        // The list starts null, so a default instance encodes only the return code.
        this.vcNewsArticle = null;
    }

    public TiriNewsArticleRsp(int iRtnCode, ArrayList arrayList) {
        this.iRtnCode = 0;
        this.vcNewsArticle = null;
        this.iRtnCode = iRtnCode;
        this.vcNewsArticle = arrayList;
    }

    public final int getIRtnCode() {
        return this.iRtnCode;
    }

    public final void setIRtnCode(int iRtnCode) {
        this.iRtnCode = iRtnCode;
    }

    public final ArrayList getVcNewsArticle() {
        return this.vcNewsArticle;
    }

    public final void setVcNewsArticle(ArrayList arrayList) {
        this.vcNewsArticle = arrayList;
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        TiriNewsArticleRsp tiriNewsArticleRsp = (TiriNewsArticleRsp) obj;
        // The lists are compared only when the return codes already match.
        return JceUtil.equals(this.iRtnCode, tiriNewsArticleRsp.iRtnCode) && JceUtil.equals(this.vcNewsArticle, tiriNewsArticleRsp.vcNewsArticle);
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
     * Shallow copy: clone and original share the same list of articles.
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
        jceOutputStream.write(this.iRtnCode, 0);
        if (this.vcNewsArticle != null) {
            jceOutputStream.write(this.vcNewsArticle, 1);
        }
    }

    public final void readFrom(JceInputStream jceInputStream) {
        // The current code doubles as the default, so a missing tag 0 leaves a fresh instance
        // reading 0.
        this.iRtnCode = jceInputStream.read(this.iRtnCode, 0, false);
        if (cache_vcNewsArticle == null) {
            cache_vcNewsArticle = new ArrayList();
            cache_vcNewsArticle.add(new TiriNewsArticle());
        }
        // Decodes tag 1 as a list of TiriNewsArticle, following the prototype's single element.
        this.vcNewsArticle = (ArrayList) jceInputStream.read(cache_vcNewsArticle, 1, false);
    }

    public final void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRtnCode, "iRtnCode");
        jceDisplayer.display(this.vcNewsArticle, "vcNewsArticle");
    }

    public final void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.displaySimple(this.iRtnCode, true);
        jceDisplayer.displaySimple(this.vcNewsArticle, false);
    }
}
