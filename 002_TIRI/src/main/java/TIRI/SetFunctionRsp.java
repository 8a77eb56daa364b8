/*
 * Holds two integer codes and four text strings, and converts them to and from the JCE tagged
 * binary format. writeTo emits the fields under tags 0 to 5, and readFrom reads them back from the
 * same tags, so the two methods must change together. display and displaySimple render the same
 * fields into a StringBuilder for logging. Both integers always go on the wire, while a string
 * holding null is left out of the output.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/*
 * 功能设置显示项的显示文本 
 */
public final class SetFunctionRsp extends JceStruct implements Cloneable
{

    static int cache_eFuncType;
    static int cache_eOPCode;

    public SetFunctionRsp()
    {
        eOPCode = 0;
        eFuncType = 0;
        sOpSuccTips = "";
        sOpFailTips = "";
        sOpInProcTips = "";
        sOpNoNeedTips = "";
    }

    /**
     * Fields are first reset to the same defaults as the no-argument constructor and then
     * overwritten, so the result holds exactly the given arguments, null strings included.
     */
    public SetFunctionRsp(int eOPCode, int eFuncType, String sOpSuccTips, String sOpFailTips, String sOpInProcTips, String sOpNoNeedTips)
    {
        this.eOPCode = 0;
        this.eFuncType = 0;
        this.sOpSuccTips = "";
        this.sOpFailTips = "";
        this.sOpInProcTips = "";
        this.sOpNoNeedTips = "";
        this.eOPCode = eOPCode;
        this.eFuncType = eFuncType;
        this.sOpSuccTips = sOpSuccTips;
        this.sOpFailTips = sOpFailTips;
        this.sOpInProcTips = sOpInProcTips;
        this.sOpNoNeedTips = sOpNoNeedTips;
    }

    public final String className()
    {
        return "TIRI.SetFunctionRsp";
    }

    public final String fullClassName()
    {
        return "TIRI.SetFunctionRsp";
    }

    public final int getEOPCode()
    {
        return eOPCode;
    }

    public final void setEOPCode(int eOPCode_)
    {
        eOPCode = eOPCode_;
    }

    public final int getEFuncType()
    {
        return eFuncType;
    }

    public final void setEFuncType(int eFuncType_)
    {
        eFuncType = eFuncType_;
    }

    public final String getSOpSuccTips()
    {
        return sOpSuccTips;
    }

    public final void setSOpSuccTips(String sOpSuccTips_)
    {
        sOpSuccTips = sOpSuccTips_;
    }

    public final String getSOpFailTips()
    {
        return sOpFailTips;
    }

    public final void setSOpFailTips(String sOpFailTips_)
    {
        sOpFailTips = sOpFailTips_;
    }

    public final String getSOpInProcTips()
    {
        return sOpInProcTips;
    }

    public final void setSOpInProcTips(String sOpInProcTips_)
    {
        sOpInProcTips = sOpInProcTips_;
    }

    public final String getSOpNoNeedTips()
    {
        return sOpNoNeedTips;
    }

    public final void setSOpNoNeedTips(String sOpNoNeedTips_)
    {
        sOpNoNeedTips = sOpNoNeedTips_;
    }

    /**
     * Compares all six fields pairwise with JceUtil.equals, and null gives false. Two
     * default-constructed instances are equal, since both hold 0, 0 and four empty strings.
     */
    public final boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        } else
        {
            SetFunctionRsp o = (SetFunctionRsp)obj;
            return JceUtil.equals(eOPCode, o.eOPCode) && JceUtil.equals(eFuncType, o.eFuncType) && JceUtil.equals(sOpSuccTips, o.sOpSuccTips) && JceUtil.equals(sOpFailTips, o.sOpFailTips) && JceUtil.equals(sOpInProcTips, o.sOpInProcTips) && JceUtil.equals(sOpNoNeedTips, o.sOpNoNeedTips);
        }
    }

    public final int hashCode()
    {
        int result = 0;
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Object.clone makes a field-by-field copy, so the copy shares the same String objects as the
     * original.
     */
    public final Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException cnse)
        {
            // Reached only if the superclass refuses to clone; with assertions disabled the method
            // then returns null.
            assert false;
        }
        return o;
    }

    /**
     * Tag numbers here must match those used in readFrom. Both codes are written unconditionally,
     * even when they are 0.
     */
    public final void writeTo(JceOutputStream _os)
    {
        _os.write(eOPCode, 0);
        _os.write(eFuncType, 1);
        // A null string is skipped rather than written, so its tag is simply absent from the
        // output.
        if(sOpSuccTips != null)
        {
            _os.write(sOpSuccTips, 2);
        }
        if(sOpFailTips != null)
        {
            _os.write(sOpFailTips, 3);
        }
        if(sOpInProcTips != null)
        {
            _os.write(sOpInProcTips, 4);
        }
        if(sOpNoNeedTips != null)
        {
            _os.write(sOpNoNeedTips, 5);
        }
    }

    /**
     * Every read passes false as the required flag, so a missing tag does not stop decoding. For
     * the two ints the current field value is passed as the fallback, so an absent tag keeps it.
     */
    public final void readFrom(JceInputStream _is)
    {
        eOPCode = _is.read(eOPCode, 0, false);
        eFuncType = _is.read(eFuncType, 1, false);
        // Strings get no fallback argument, so a missing tag replaces the field with what
        // readString returns for an absent tag rather than keeping the old text.
        sOpSuccTips = _is.readString(2, false);
        sOpFailTips = _is.readString(3, false);
        sOpInProcTips = _is.readString(4, false);
        sOpNoNeedTips = _is.readString(5, false);
    }

    /**
     * Writes each field together with its name at the given indent level, in tag order.
     */
    public final void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(eOPCode, "eOPCode");
        _ds.display(eFuncType, "eFuncType");
        _ds.display(sOpSuccTips, "sOpSuccTips");
        _ds.display(sOpFailTips, "sOpFailTips");
        _ds.display(sOpInProcTips, "sOpInProcTips");
        _ds.display(sOpNoNeedTips, "sOpNoNeedTips");
    }

    /**
     * Writes only the values. The flag is true for every field but the last, so a separator
     * follows each value except the final one.
     */
    public final void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(eOPCode, true);
        _ds.displaySimple(eFuncType, true);
        _ds.displaySimple(sOpSuccTips, true);
        _ds.displaySimple(sOpFailTips, true);
        _ds.displaySimple(sOpInProcTips, true);
        _ds.displaySimple(sOpNoNeedTips, false);
    }

    /**
     * Public fields used directly by the serializer and display methods; their tags 0 to 5 follow
     * this declaration order.
     */
    public int eOPCode;
    public int eFuncType;
    public String sOpSuccTips;
    public String sOpFailTips;
    public String sOpInProcTips;
    public String sOpNoNeedTips;
}
