/*
 * Carries a query reply, a list of EntityItem structs, written to and read from the Jce tagged
 * format under tag 1. A null list is left out on write. On read, a static sample list holding one
 * EntityItem tells the reader the element type; it is built once and shared by every instance.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QueryRsp extends JceStruct implements Cloneable
{
    public ArrayList<EntityItem> vItem = null;

    public QueryRsp() {
    }

    public QueryRsp(ArrayList<EntityItem> vItem) {
        this.vItem = vItem;
    }

    public String className()
    {
        return "TRom.QueryRsp";
    }
    public String fullClassName() {
        return "TRom.QueryRsp";
    }

    public ArrayList<EntityItem> getVItem() {
        return this.vItem;
    }

    public void setVItem(ArrayList<EntityItem> vItem) {
        this.vItem = vItem;
    }

    public boolean equals(Object o)
    {
        if (null == o) {
            return false;
        }
        QueryRsp other = (QueryRsp)o;

        return JceUtil.equals(this.vItem, other.vItem);
    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception it throws and
     * catches itself.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.vItem)
            _os.write(this.vItem, 1);
    }

    static ArrayList<EntityItem> cache_vItem;

    /**
     * Tag 1 is read as optional, matching writeTo, which omits the tag when vItem is null.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_vItem == null) {
            cache_vItem = new ArrayList();
            EntityItem sampleItem = new EntityItem();
            cache_vItem.add(sampleItem);
        }
        this.vItem = ((ArrayList)_is.read(cache_vItem, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vItem, "vItem");
    }

    /**
     * The false flag adds no separator after the only field.
     */
    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.vItem, false);
    }
}
