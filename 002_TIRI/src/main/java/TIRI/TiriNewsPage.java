/*
 * Groups a widget id at tag 0 with a list of TiriNewsPageInfo entries at tag 1 for JCE tagged
 * encoding. The id is always written and the list only when non-null. readFrom takes both tags as
 * optional and keeps the current id as the default for a missing tag 0. A static list holding one
 * default TiriNewsPageInfo, built on the first readFrom, tells the reader each element's type.
 * Each entry then decodes through that class's four optional tags.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TiriNewsPage extends JceStruct implements Cloneable {
    /**
     * Element-type sample for the list reader, shared across instances; it holds one empty
     * TiriNewsPageInfo and no real entries.
     */
    static ArrayList cache_vcTiriNewsPageInfo;
    public int iWidgetId;
    public ArrayList vcTiriNewsPageInfo;

    public final String className() {
        return "TIRI.TiriNewsPage";
    }

    public final String fullClassName() {
        return "TIRI.TiriNewsPage";
    }

    public TiriNewsPage() {
        this.iWidgetId = 0;
        this.vcTiriNewsPageInfo = null;
    }

    /**
     * Stores the list by reference, so later changes to the caller's list show up in this page and
     * in what writeTo emits.
     */
    public TiriNewsPage(int iWidgetId, ArrayList arrayList) {
        this.iWidgetId = 0;
        this.vcTiriNewsPageInfo = null;
        this.iWidgetId = iWidgetId;
        this.vcTiriNewsPageInfo = arrayList;
    }

    public final int getIWidgetId() {
        return this.iWidgetId;
    }

    public final void setIWidgetId(int iWidgetId) {
        this.iWidgetId = iWidgetId;
    }

    public final ArrayList getVcTiriNewsPageInfo() {
        return this.vcTiriNewsPageInfo;
    }

    public final void setVcTiriNewsPageInfo(ArrayList arrayList) {
        this.vcTiriNewsPageInfo = arrayList;
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        TiriNewsPage tiriNewsPage = (TiriNewsPage) obj;
        // Widget ids are compared first, and the lists only when the ids match.
        return JceUtil.equals(this.iWidgetId, tiriNewsPage.iWidgetId) && JceUtil.equals(this.vcTiriNewsPageInfo, tiriNewsPage.vcTiriNewsPageInfo);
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
     * Shallow copy: clone and original share the same list.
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
        // Tags go out in the order 0 then 1, matching the order in which readFrom reads them.
        jceOutputStream.write(this.iWidgetId, 0);
        if (this.vcTiriNewsPageInfo != null) {
            jceOutputStream.write(this.vcTiriNewsPageInfo, 1);
        }
    }

    public final void readFrom(JceInputStream jceInputStream) {
        // The current id serves as the default, so an absent tag 0 leaves the field unchanged.
        this.iWidgetId = jceInputStream.read(this.iWidgetId, 0, false);
        if (cache_vcTiriNewsPageInfo == null) {
            cache_vcTiriNewsPageInfo = new ArrayList();
            cache_vcTiriNewsPageInfo.add(new TiriNewsPageInfo());
        }
        this.vcTiriNewsPageInfo = (ArrayList) jceInputStream.read(cache_vcTiriNewsPageInfo, 1, false);
    }

    public final void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iWidgetId, "iWidgetId");
        jceDisplayer.display(this.vcTiriNewsPageInfo, "vcTiriNewsPageInfo");
    }

    public final void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.displaySimple(this.iWidgetId, true);
        jceDisplayer.displaySimple(this.vcTiriNewsPageInfo, false);
    }
}
