/*
 * Carries a sub-command number at tag 0 and a list of NewsContentHW entries at tag 1 in the JCE
 * tagged format. readFrom fills the list by handing the stream a shared static one-element list,
 * whose NewsContentHW entry tells the decoder what each element is. Each decoded element then
 * reads its own nested NewsContentYIYA. Writing goes the other way, through the list and each
 * element's own encoding.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class NewsContentRsp extends JceStruct implements Cloneable {
    public int iSubCmd = 0;
    /**
     * Raw list with no element type. readFrom produces NewsContentHW elements, and writeTo hands
     * whatever the list holds to the stream.
     */
    public ArrayList vNewsContentHW = null;
    /**
     * Prototype list holding one NewsContentHW; the decoder uses only its element type.
     */
    static ArrayList cache_vNewsContentHW;

    public final String className() {
        return "TIRI.NewsContentRsp";
    }

    public final String fullClassName() {
        return "TIRI.NewsContentRsp";
    }

    public NewsContentRsp() {
    }

    public NewsContentRsp(int iSubCmd, ArrayList vNewsContentHW) {
        this.iSubCmd = iSubCmd;
        this.vNewsContentHW = vNewsContentHW;
    }

    public final int getISubCmd() {
        return this.iSubCmd;
    }

    public final void setISubCmd(int iSubCmd) {
        this.iSubCmd = iSubCmd;
    }

    public final ArrayList getVNewsContentHW() {
        return this.vNewsContentHW;
    }

    public final void setVNewsContentHW(ArrayList vNewsContentHW) {
        this.vNewsContentHW = vNewsContentHW;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            NewsContentRsp newsContentRsp = (NewsContentRsp) obj;
            // The list is compared through JceUtil.equals, so element order and each
            // NewsContentHW.equals decide the result.
            if (JceUtil.equals(this.iSubCmd, newsContentRsp.iSubCmd) && JceUtil.equals(this.vNewsContentHW, newsContentRsp.vNewsContentHW)) {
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
            // Shallow copy: the clone refers to the same ArrayList, so adding to one list changes
            // the other.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public final void writeTo(JceOutputStream jceOutputStream) {
        // The int is always written at tag 0. The list at tag 1 is written only when non-null, and
        // an empty list is still written.
        jceOutputStream.write(this.iSubCmd, 0);
        ArrayList arrayList = this.vNewsContentHW;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 1);
        }
    }

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        // Passing the current iSubCmd as the default keeps it when tag 0 is missing.
        this.iSubCmd = jceInputStream.read(this.iSubCmd, 0, false);
        // Built once, on the first decode, with a single placeholder element, then shared by every
        // later readFrom.
        if (cache_vNewsContentHW == null) {
            ArrayList arrayList = new ArrayList();
            cache_vNewsContentHW = arrayList;
            arrayList.add(new NewsContentHW());
        }
        this.vNewsContentHW = (ArrayList) jceInputStream.read(cache_vNewsContentHW, 1, false);
    }

    public final void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.iSubCmd, "iSubCmd");
        jceDisplayer.display(this.vNewsContentHW, "vNewsContentHW");
    }

    public final void displaySimple(StringBuilder stringBuilder, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, indent);
        jceDisplayer.displaySimple(this.iSubCmd, true);
        jceDisplayer.displaySimple(this.vNewsContentHW, false);
    }
}
