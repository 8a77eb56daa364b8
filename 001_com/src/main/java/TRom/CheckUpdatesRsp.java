/*
 * Returns the result of a batch check of local data as a list of EntityItem entries under JCE tag
 * 1. A null list is left out when writing. Reading decodes the list against a shared one-element
 * prototype.
 */
package TRom;

import java.util.ArrayList;

/**
 * 批量检查本地数据输出
 */
public final class CheckUpdatesRsp extends com.qq.taf.jce.JceStruct implements Cloneable {

    public CheckUpdatesRsp() {
    }

    public CheckUpdatesRsp(ArrayList<EntityItem> vItem) {
        this.vItem = vItem;
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        CheckUpdatesRsp other = (CheckUpdatesRsp) obj;
        return (com.qq.taf.jce.JceUtil.equals(this.vItem, other.vItem));

    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The clone shares the same list object, so changes to vItem's contents through one
            // show through the other.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // 不可能走到这里
        }
        return o;
    }


    /**
     * 批量检查输出的数据
     */
    public ArrayList<EntityItem> vItem = null;

    public ArrayList<EntityItem> getVItem() {
        return vItem;
    }

    public void setVItem(ArrayList<EntityItem> vItem) {
        this.vItem = vItem;
    }

    @Override
    public void writeTo(com.qq.taf.jce.JceOutputStream os) {
        if (null != vItem) {
            // The tag here is 1, not 0. readFrom and the peer must use the same tag.
            os.write(vItem, 1);
        }
    }

    @Override
    public void readFrom(com.qq.taf.jce.JceInputStream is) {

        // Java generics are erased at run time, so the prototype list holds one EntityItem to show
        // the reader the element type. It is built once and shared by all instances through the
        // static field.
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<EntityItem>();
            cache_vItem.add(new EntityItem());
        }
        this.vItem = (ArrayList<EntityItem>) is.read(cache_vItem, 1, false);

    }

    @Override
    public String fullClassName() {
        return "TRom.CheckUpdatesRsp";
    }

    @Override
    public String className() {
        return "TRom.CheckUpdatesRsp";
    }

    @Override
    public void display(java.lang.StringBuilder sb, int level) {
        com.qq.taf.jce.JceDisplayer ds = new com.qq.taf.jce.JceDisplayer(sb, level);
        ds.display(vItem, "vItem");
    }

    @Override
    public void displaySimple(java.lang.StringBuilder sb, int level) {
        com.qq.taf.jce.JceDisplayer ds = new com.qq.taf.jce.JceDisplayer(sb, level);
        ds.displaySimple(vItem, false);
    }

    static ArrayList<EntityItem> cache_vItem;
}
