/*
 * Holds a float price and a type string as a JCE struct, and moves them to and from a tagged
 * stream with the price under tag 0 and the type under tag 1. writeTo and readFrom must use the
 * same tag numbers. Changing one side alone would break decoding of data written by the other.
 * display and displaySimple print the same two fields in tag order for debugging output.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GasPriceDesc extends JceStruct
        implements Cloneable
{

    public GasPriceDesc()
    {
        gasprice = 0.0F;
        gastype = "";
    }

    /**
     * Takes the price first and the type second; the defaults assigned just before are overwritten
     * at once by the arguments.
     */
    public GasPriceDesc(float f, String s)
    {
        gasprice = 0.0F;
        gastype = "";
        gasprice = f;
        gastype = s;
    }

    public final String className()
    {
        return "TIRI.GasPriceDesc";
    }

    public final Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
        }
        return obj;
    }

    public final void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(gasprice, "gasprice");
        jcedisplayer.display(gastype, "gastype");
    }

    public final void displaySimple(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        // The boolean is true for every field except the last, marking that another field follows
        // in the simple output.
        jcedisplayer.displaySimple(gasprice, true);
        jcedisplayer.displaySimple(gastype, false);
    }

    public final boolean equals(Object obj)
    {
        boolean flag = false;
        // A null argument yields false; otherwise both the price and the type must match through
        // JceUtil.equals.
        if(obj != null)
        {
            GasPriceDesc gaspricedesc = (GasPriceDesc)obj;
            if(JceUtil.equals(gasprice, ((GasPriceDesc) (gaspricedesc)).gasprice) && JceUtil.equals(gastype, ((GasPriceDesc) (gaspricedesc)).gastype))
                flag = true;
        }
        return flag;
    }

    public final String fullClassName()
    {
        return "TIRI.GasPriceDesc";
    }

    public final float getGasprice()
    {
        return gasprice;
    }

    public final String getGastype()
    {
        return gastype;
    }

    public final int hashCode()
    {
        int i = 0;
        try
        {
            try
            {
                throw new Exception("Need define key first!");
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        }
        finally { }
        return i;
    }

    public final void readFrom(JceInputStream jceinputstream)
    {
        // The current price is passed in as the fallback, so when the optional tag 0 is absent the
        // field keeps its value.
        gasprice = jceinputstream.read(gasprice, 0, false);
        gastype = jceinputstream.readString(1, false);
    }

    public final void setGasprice(float gasprice)
    {
        this.gasprice = gasprice;
    }

    public final void setGastype(String gastype)
    {
        this.gastype = gastype;
    }

    public final void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(gasprice, 0);
        // A null type is left out of the stream entirely, so a reader finds tag 1 absent, while
        // the price is always written.
        if(gastype != null)
            jceoutputstream.write(gastype, 1);
    }

    public float gasprice;
    public String gastype;
}
