/*
 * Holds an integer widget id and a list of article id strings for the JCE tagged format, with the
 * id at tag 0 and the list at tag 1. The id is always written, the list only when non-null, and
 * readFrom reads both tags as optional. When decoding the list, readFrom uses a static one-element
 * list containing an empty string as the element-type prototype. That list is built on the first
 * readFrom and shared by every instance afterwards.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TiriNewsArticleReq extends JceStruct implements Cloneable {
    /**
     * Prototype list whose single empty string tells the reader to decode string elements; it is a
     * type sample, not data.
     */
    static ArrayList cache_vcArticleId;
    public int iWidgetId;
    public ArrayList vcArticleId;

    public final String className() {
        return "TIRI.TiriNewsArticleReq";
    }

    public final String fullClassName() {
        return "TIRI.TiriNewsArticleReq";
    }

    public TiriNewsArticleReq() {
        // The list defaults to null, so an instance built this way carries only tag 0 until a list
        // is set.
        this.iWidgetId = 0;
        this.vcArticleId = null;
    }

    public TiriNewsArticleReq(int iWidgetId, ArrayList arrayList) {
        this.iWidgetId = 0;
        this.vcArticleId = null;
        this.iWidgetId = iWidgetId;
        this.vcArticleId = arrayList;
    }

    public final int getIWidgetId() {
        return this.iWidgetId;
    }

    public final void setIWidgetId(int iWidgetId) {
        this.iWidgetId = iWidgetId;
    }

    public final ArrayList getVcArticleId() {
        return this.vcArticleId;
    }

    public final void setVcArticleId(ArrayList arrayList) {
        this.vcArticleId = arrayList;
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        TiriNewsArticleReq tiriNewsArticleReq = (TiriNewsArticleReq) obj;
        // Compares the widget id first and checks the lists only when the ids match.
        return JceUtil.equals(this.iWidgetId, tiriNewsArticleReq.iWidgetId) && JceUtil.equals(this.vcArticleId, tiriNewsArticleReq.vcArticleId);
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
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iWidgetId, 0);
        if (this.vcArticleId != null) {
            jceOutputStream.write(this.vcArticleId, 1);
        }
    }

    public final void readFrom(JceInputStream jceInputStream) {
        // The current value is passed as the default, so when tag 0 is absent the field keeps what
        // it held, which is 0 on a fresh instance.
        this.iWidgetId = jceInputStream.read(this.iWidgetId, 0, false);
        if (cache_vcArticleId == null) {
            cache_vcArticleId = new ArrayList();
            cache_vcArticleId.add("");
        }
        // Reads tag 1 as optional, decoding each element as a string by following the prototype
        // list.
        this.vcArticleId = (ArrayList) jceInputStream.read(cache_vcArticleId, 1, false);
    }

    public final void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iWidgetId, "iWidgetId");
        jceDisplayer.display(this.vcArticleId, "vcArticleId");
    }

    public final void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Only the last field passes false, so no separator trails the list.
        jceDisplayer.displaySimple(this.iWidgetId, true);
        jceDisplayer.displaySimple(this.vcArticleId, false);
    }
}
