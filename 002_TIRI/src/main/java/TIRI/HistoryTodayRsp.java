/*
 * Carries a response made of a sub-command code, a list title, two lists of history entries and a
 * request type, and converts it to and from the JCE tagged binary format. writeTo emits each field
 * under a fixed tag from 0 to 4, and readFrom reads the same tags back, so the two methods must
 * keep the same numbering. readFrom builds static one-element sample lists on first use so that
 * the input stream knows which element class to decode. display and displaySimple render the
 * fields as text in tag order.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class HistoryTodayRsp extends JceStruct implements Cloneable {
    public int eSubCmd = 0;
    public String sListTitle = "";
    public ArrayList vHistoryNode = null;
    public ArrayList vHistoryDetail = null;
    /**
     * Defaults to the value of EInputType.iRichFaqClickFlag. Tag 4 is always written, so this
     * default goes on the wire unless a caller sets another value.
     */
    public int eRequestType = EInputType.iRichFaqClickFlag.value();
    static int cache_eSubCmd = 0;
    /**
     * Static type samples for readFrom. Each is created lazily on the first read, then shared by
     * every instance, and holds one element of the expected class.
     */
    static ArrayList cache_vHistoryNode = null;
    static ArrayList cache_vHistoryDetail = null;
    static int cache_eRequestType = 0;

    public HistoryTodayRsp() {
    }

    public HistoryTodayRsp(int eSubCmd, String sListTitle, ArrayList vHistoryNode, ArrayList vHistoryDetail, int eRequestType) {
        this.eSubCmd = eSubCmd;
        this.sListTitle = sListTitle;
        this.vHistoryNode = vHistoryNode;
        this.vHistoryDetail = vHistoryDetail;
        this.eRequestType = eRequestType;
    }

    public final String className() {
        return "TIRI.HistoryTodayRsp";
    }

    public final String fullClassName() {
        return "TIRI.HistoryTodayRsp";
    }

    public final int getESubCmd() {
        return this.eSubCmd;
    }

    public final void setESubCmd(int ESubCmd) {
        this.eSubCmd = ESubCmd;
    }

    public final String getSListTitle() {
        return this.sListTitle;
    }

    public final void setSListTitle(String sListTitle) {
        this.sListTitle = sListTitle;
    }

    public final ArrayList getVHistoryNode() {
        return this.vHistoryNode;
    }

    public final void setVHistoryNode(ArrayList vHistoryNode) {
        this.vHistoryNode = vHistoryNode;
    }

    public final ArrayList getVHistoryDetail() {
        return this.vHistoryDetail;
    }

    public final void setVHistoryDetail(ArrayList vHistoryDetail) {
        this.vHistoryDetail = vHistoryDetail;
    }

    public final int getERequestType() {
        return this.eRequestType;
    }

    public final void setERequestType(int ERequestType) {
        this.eRequestType = ERequestType;
    }

    public final boolean equals(Object odata) {
        if (odata == null) {
            return false;
        } else {
            HistoryTodayRsp p = (HistoryTodayRsp)odata;
            return JceUtil.equals(this.eSubCmd, p.eSubCmd) && JceUtil.equals(this.sListTitle, p.sListTitle) && JceUtil.equals(this.vHistoryNode, p.vHistoryNode) && JceUtil.equals(this.vHistoryDetail, p.vHistoryDetail) && JceUtil.equals(this.eRequestType, p.eRequestType);
        }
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
     * Object.clone makes a shallow copy, so the clone shares the same list objects and title
     * string with this instance.
     */
    public final Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    /**
     * The ints at tags 0 and 4 are always written. The title and both lists are written only when
     * non-null, so a null field simply has no tag in the output.
     */
    public final void writeTo(JceOutputStream _os) {
        _os.write(this.eSubCmd, 0);
        if (this.sListTitle != null) {
            _os.write(this.sListTitle, 1);
        }

        if (this.vHistoryNode != null) {
            _os.write(this.vHistoryNode, 2);
        }

        if (this.vHistoryDetail != null) {
            _os.write(this.vHistoryDetail, 3);
        }


        _os.write(this.eRequestType, 4);
    }

    public final void readFrom(JceInputStream _is) {
        // Every field is read as optional. The int reads pass the current field value as the
        // fallback used when that tag is missing.
        this.eSubCmd = _is.read(this.eSubCmd, 0, false);
        this.sListTitle = _is.readString(1, false);
        // The single HistoryNode in the sample tells the stream to decode tag 2 as a list of
        // HistoryNode. The sample is built only on the first call.
        if (cache_vHistoryNode == null) {
            cache_vHistoryNode = new ArrayList();
            HistoryNode node = new HistoryNode();
            cache_vHistoryNode.add(node);
        }

        this.vHistoryNode = (ArrayList)_is.read(cache_vHistoryNode, 2, false);
        if (cache_vHistoryDetail == null) {
            cache_vHistoryDetail = new ArrayList();
            HistoryTodayDetail detail = new HistoryTodayDetail();
            cache_vHistoryDetail.add(detail);
        }

        this.vHistoryDetail = (ArrayList)_is.read(cache_vHistoryDetail, 3, false);

        this.eRequestType = _is.read(this.eRequestType, 4, false);
    }

    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eSubCmd, "eSubCmd");
        _ds.display(this.sListTitle, "sListTitle");
        _ds.display(this.vHistoryNode, "vHistoryNode");
        _ds.display(this.vHistoryDetail, "vHistoryDetail");

        _ds.display(this.eRequestType, "eRequestType");
    }

    /**
     * Compact form prints values without names. The true flag puts a separator after each value,
     * so only the last field, eRequestType, passes false.
     */
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.eSubCmd, true);
        _ds.displaySimple(this.sListTitle, true);
        _ds.displaySimple(this.vHistoryNode, true);
        _ds.displaySimple(this.vHistoryDetail, true);

        _ds.displaySimple(this.eRequestType, false);
    }



}
