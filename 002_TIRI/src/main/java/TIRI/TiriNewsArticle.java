/*
 * Pairs an article id string with a TiriSmartPageInfo and carries both in the JCE tagged format,
 * with the id under tag 0 and the page under tag 1. Unlike the optional fields in the neighbouring
 * structs, both tags are written without a null check and read as required. A stream lacking
 * either tag is therefore treated by the reader as an error rather than left at a default. The
 * nested struct is decoded through a lazily built static TiriSmartPageInfo prototype shared by all
 * instances.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TiriNewsArticle extends JceStruct implements Cloneable {
    /**
     * Prototype handed to the reader so it knows which struct type to decode for tag 1; it is
     * created on the first readFrom and reused afterwards.
     */
    static TiriSmartPageInfo cache_stSmartPage;
    public String sArticleId;
    public TiriSmartPageInfo stSmartPage;

    public final String className() {
        return "TIRI.TiriNewsArticle";
    }

    public final String fullClassName() {
        return "TIRI.TiriNewsArticle";
    }

    public TiriNewsArticle() {
        this.sArticleId = "";
        this.stSmartPage = null;
    }

    public TiriNewsArticle(String str, TiriSmartPageInfo tiriSmartPageInfo) {
        this.sArticleId = "";
        this.stSmartPage = null;
        this.sArticleId = str;
        this.stSmartPage = tiriSmartPageInfo;
    }

    public final String getSArticleId() {
        return this.sArticleId;
    }

    public final void setSArticleId(String str) {
        this.sArticleId = str;
    }

    public final TiriSmartPageInfo getStSmartPage() {
        return this.stSmartPage;
    }

    public final void setStSmartPage(TiriSmartPageInfo tiriSmartPageInfo) {
        this.stSmartPage = tiriSmartPageInfo;
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        TiriNewsArticle tiriNewsArticle = (TiriNewsArticle) obj;
        // Both the id and the nested page must match; the page is checked only when the ids
        // already agree.
        return JceUtil.equals(this.sArticleId, tiriNewsArticle.sArticleId) && JceUtil.equals(this.stSmartPage, tiriNewsArticle.stSmartPage);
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
     * Shallow copy: the nested TiriSmartPageInfo object is shared between clone and original.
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
        jceOutputStream.write(this.sArticleId, 0);
        jceOutputStream.write(this.stSmartPage, 1);
    }

    public final void readFrom(JceInputStream jceInputStream) {
        // The true flag marks each tag as required; tags are read in the same order, 0 then 1,
        // that writeTo emits them.
        this.sArticleId = jceInputStream.readString(0, true);
        if (cache_stSmartPage == null) {
            cache_stSmartPage = new TiriSmartPageInfo();
        }
        this.stSmartPage = (TiriSmartPageInfo) jceInputStream.read(cache_stSmartPage, 1, true);
    }

    public final void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sArticleId, "sArticleId");
        jceDisplayer.display(this.stSmartPage, "stSmartPage");
    }

    public final void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // The true flag goes on every field but the last, so separators fall only between values.
        jceDisplayer.displaySimple(this.sArticleId, true);
        jceDisplayer.displaySimple(this.stSmartPage, false);
    }
}
