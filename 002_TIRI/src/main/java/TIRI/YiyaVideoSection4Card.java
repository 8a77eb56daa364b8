/*
 * Groups a list of video entries with a URL for more videos, encoded as JCE tag 0 for the URL and
 * tag 1 for the list. The list is a raw ArrayList, so the compiler does not check its element
 * type. readFrom decodes the list as YiyaVideoBriefInfo4Card entries because its static template
 * list holds one such element. Both tags are skipped on write when null and are optional on read.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaVideoSection4Card extends JceStruct implements Cloneable {
    /**
     * Template list used by readFrom to tell the stream what the list holds. It is built once, on
     * the first decode.
     */
    static ArrayList cache_vecVideoInfo;
    public String sMoreVideoUrl = "";
    public ArrayList vecVideoInfo = null;

    public final String className() {
        return "TIRI.YiyaVideoSection4Card";
    }

    public final String fullClassName() {
        return "TIRI.YiyaVideoSection4Card";
    }

    public YiyaVideoSection4Card() {
    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show up
     * here and in what writeTo encodes.
     */
    public YiyaVideoSection4Card(String moreVideoUrl, ArrayList arrayList) {
        this.sMoreVideoUrl = moreVideoUrl;
        this.vecVideoInfo = arrayList;
    }

    public final String getSMoreVideoUrl() {
        return this.sMoreVideoUrl;
    }

    public final void setSMoreVideoUrl(String moreVideoUrl) {
        this.sMoreVideoUrl = moreVideoUrl;
    }

    public final ArrayList getVecVideoInfo() {
        return this.vecVideoInfo;
    }

    public final void setVecVideoInfo(ArrayList arrayList) {
        this.vecVideoInfo = arrayList;
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        YiyaVideoSection4Card yiyaVideoSection4Card = (YiyaVideoSection4Card) obj;
        return JceUtil.equals(this.sMoreVideoUrl, yiyaVideoSection4Card.sMoreVideoUrl) && JceUtil.equals(this.vecVideoInfo, yiyaVideoSection4Card.vecVideoInfo);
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
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return obj;
        }
    }

    public final void writeTo(JceOutputStream jceOutputStream) {
        if (this.sMoreVideoUrl != null) {
            jceOutputStream.write(this.sMoreVideoUrl, 0);
        }
        if (this.vecVideoInfo != null) {
            jceOutputStream.write(this.vecVideoInfo, 1);
        }
    }

    /**
     * When tag 0 is missing, sMoreVideoUrl becomes null rather than keeping its initializer.
     */
    public final void readFrom(JceInputStream jceInputStream) {
        this.sMoreVideoUrl = jceInputStream.readString(0, false);
        // The single YiyaVideoBriefInfo4Card added here sets the element type used to decode tag
        // 1. Later calls reuse the same template list.
        if (cache_vecVideoInfo == null) {
            cache_vecVideoInfo = new ArrayList();
            YiyaVideoBriefInfo4Card yiyaVideoBriefInfo4Card = new YiyaVideoBriefInfo4Card();
            cache_vecVideoInfo.add(yiyaVideoBriefInfo4Card);
        }
        // When tag 1 is missing, vecVideoInfo becomes null rather than an empty list, so callers
        // must test it before iterating.
        this.vecVideoInfo = (ArrayList) jceInputStream.read((Object) cache_vecVideoInfo, 1, false);
    }

    public final void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sMoreVideoUrl, "sMoreVideoUrl");
        jceDisplayer.display(this.vecVideoInfo, "vecVideoInfo");
    }

    public final void displaySimple(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.displaySimple(this.sMoreVideoUrl, true);
        jceDisplayer.displaySimple(this.vecVideoInfo, false);
    }
}
