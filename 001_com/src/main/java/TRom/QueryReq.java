/*
 * Holds a query request of a type code, a RomBaseInfo struct and a list of item key strings, and
 * converts it to and from the Jce tagged binary format. writeTo puts the fields under tags 1, 2
 * and 3, and skips any object field that is null. readFrom reads the same tags back, all as
 * optional, so both methods and any peer must keep the same tag numbers. Static template objects
 * are built on the first read and shared by every instance, and they tell the reader which types
 * to build.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QueryReq extends JceStruct implements Cloneable
{
    public int eType = 0;
    public RomBaseInfo stRomBaseInfo = null;
    public ArrayList<String> vItemKey = null;

    public QueryReq() {
    }

    public QueryReq(int eType, RomBaseInfo stRomBaseInfo, ArrayList<String> vItemKey) {
        this.eType = eType;
        this.stRomBaseInfo = stRomBaseInfo;
        this.vItemKey = vItemKey;
    }

    public String className()
    {
        return "TRom.QueryReq";
    }
    public String fullClassName()
    {
        return "TRom.QueryReq";
    }
    public int getEType() {
        return this.eType;
    }

    public void setEType(int eType) {
        this.eType = eType;
    }

    public RomBaseInfo getStRomBaseInfo() {
        return this.stRomBaseInfo;
    }

    public void setStRomBaseInfo(RomBaseInfo stRomBaseInfo) {
        this.stRomBaseInfo = stRomBaseInfo;
    }

    public ArrayList<String> getVItemKey() {
        return this.vItemKey;
    }

    public void setVItemKey(ArrayList<String> vItemKey) {
        this.vItemKey = vItemKey;
    }

    public boolean equals(Object o)
    {
        if (null == o) {
            return false;
        }
        QueryReq other = (QueryReq)o;

        return (JceUtil.equals(this.eType, other.eType)) && (JceUtil.equals(this.stRomBaseInfo, other.stRomBaseInfo)) && (JceUtil.equals(this.vItemKey, other.vItemKey));
    }

    /**
     * Every instance hashes to 0. The method throws and catches its own exception, prints its
     * stack trace and then returns 0, so each call also writes a trace.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }return 0;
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
        // The int is written even when it is 0, unlike the object fields below, which leave their
        // tag out entirely when null.
        _os.write(this.eType, 1);
        if (null != this.stRomBaseInfo) {
            _os.write(this.stRomBaseInfo, 2);
        }
        if (null != this.vItemKey) {
            _os.write(this.vItemKey, 3);
        }
    }

    static int cache_eType;
    static RomBaseInfo cache_stRomBaseInfo;
    static ArrayList<String> cache_vItemKey;

    /**
     * Because the read is optional, an absent tag 1 returns the passed current value, so eType
     * keeps whatever it held before.
     */
    public void readFrom(JceInputStream _is) { this.eType = _is.read(this.eType, 1, false);

        if (cache_stRomBaseInfo == null) {
            cache_stRomBaseInfo = new RomBaseInfo();
        }
        this.stRomBaseInfo = ((RomBaseInfo)_is.read(cache_stRomBaseInfo, 2, false));

        // The single empty-string element is a sample that tells the reader the list holds
        // strings.
        if (cache_vItemKey == null) {
            cache_vItemKey = new ArrayList();
            String sampleKey = "";
            cache_vItemKey.add(sampleKey);
        }
        this.vItemKey = ((ArrayList)_is.read(cache_vItemKey, 3, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eType, "eType");
        _ds.display(this.stRomBaseInfo, "stRomBaseInfo");
        _ds.display(this.vItemKey, "vItemKey");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.eType, true);
        _ds.displaySimple(this.stRomBaseInfo, true);
        _ds.displaySimple(this.vItemKey, false);
    }
}
