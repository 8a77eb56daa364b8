/*
 * Pairs a hot-word string with a nested NewsContentYIYA and moves both through the JCE tagged
 * format: the string at tag 0 and the nested struct at tag 1. readFrom relies on a static
 * prototype instance, created on first use and shared by every NewsContentHW, to tell the input
 * stream which struct type tag 1 holds. NewsContentRsp carries a list of these, so this encoding
 * nests inside that response.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class NewsContentHW extends JceStruct implements Cloneable {
    public String sHotWord = "";
    /**
     * Null by default, unlike the string, so writeTo leaves tag 1 out until a nested struct is
     * set.
     */
    public NewsContentYIYA stNewsContent = null;
    /**
     * Static prototype that is handed to the stream in readFrom; one instance is shared by all
     * NewsContentHW objects.
     */
    static NewsContentYIYA cache_stNewsContent;

    public final String className() {
        return "TIRI.NewsContentHW";
    }

    public final String fullClassName() {
        return "TIRI.NewsContentHW";
    }

    public NewsContentHW() {
    }

    public NewsContentHW(String sHotWord, NewsContentYIYA stNewsContent) {
        this.sHotWord = sHotWord;
        this.stNewsContent = stNewsContent;
    }

    public final String getSHotWord() {
        return this.sHotWord;
    }

    public final void setSHotWord(String sHotWord) {
        this.sHotWord = sHotWord;
    }

    public final NewsContentYIYA getStNewsContent() {
        return this.stNewsContent;
    }

    public final void setStNewsContent(NewsContentYIYA stNewsContent) {
        this.stNewsContent = stNewsContent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            NewsContentHW newsContentHW = (NewsContentHW) obj;
            // The nested struct is compared through JceUtil.equals, which reaches
            // NewsContentYIYA.equals and its seven-field comparison.
            if (JceUtil.equals(this.sHotWord, newsContentHW.sHotWord) && JceUtil.equals(this.stNewsContent, newsContentHW.stNewsContent)) {
                return true;
            }
        }
        return false;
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
            // Shallow copy: the clone shares the same NewsContentYIYA object, so a change to the
            // nested struct shows through both.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * The stream encodes the nested struct at tag 1 by running its own writeTo for the inner
     * fields.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        String hotWord = this.sHotWord;
        if (hotWord != null) {
            jceOutputStream.write(hotWord, 0);
        }
        NewsContentYIYA newsContentYIYA = this.stNewsContent;
        if (newsContentYIYA != null) {
            jceOutputStream.write(newsContentYIYA, 1);
        }
    }

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.sHotWord = jceInputStream.readString(0, false);
        // The prototype is built once, on the first readFrom, and reused by every later decode.
        if (cache_stNewsContent == null) {
            cache_stNewsContent = new NewsContentYIYA();
        }
        // The stream uses the prototype's type to decode tag 1, and the result is cast back to
        // NewsContentYIYA.
        this.stNewsContent = (NewsContentYIYA) jceInputStream.read(cache_stNewsContent, 1, false);
    }

    public final void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.sHotWord, "sHotWord");
        jceDisplayer.display(this.stNewsContent, "stNewsContent");
    }

    public final void displaySimple(StringBuilder stringBuilder, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, indent);
        jceDisplayer.displaySimple(this.sHotWord, true);
        // The last field is passed false, so no separator trails the nested struct.
        jceDisplayer.displaySimple(this.stNewsContent, false);
    }
}
