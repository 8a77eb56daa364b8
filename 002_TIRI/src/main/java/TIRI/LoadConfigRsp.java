/*
 * Carries three ints and a byte array as a JCE struct, written and read under tags 0 to 3 in field
 * order, with the array at tag 2 between the ints. writeTo and readFrom must use matching tags,
 * since the stream pairs values with fields by tag. equals covers all four fields while hashCode
 * returns a constant, and the display methods render the fields through JceDisplayer.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LoadConfigRsp extends JceStruct implements Cloneable
{
    public LoadConfigRsp()
    {
        iLoadConfigType = 0;
        iRtn = 0;
        vcContent = null;
        iLastUpdateTime = 0;
    }

    /**
     * Defaults are assigned and then replaced by the arguments. A null vcContent stays null and is
     * left out by writeTo.
     */
    public LoadConfigRsp(int iLoadConfigType, int iRtn, byte vcContent[], int iLastUpdateTime)
    {
        this.iLoadConfigType = 0;
        this.iRtn = 0;
        this.vcContent = null;
        this.iLastUpdateTime = 0;
        this.iLoadConfigType = iLoadConfigType;
        this.iRtn = iRtn;
        this.vcContent = vcContent;
        this.iLastUpdateTime = iLastUpdateTime;
    }

    public final int getILoadConfigType()
    {
        return iLoadConfigType;
    }

    public final void setILoadConfigType(int iLoadConfigType)
    {
        this.iLoadConfigType = iLoadConfigType;
    }

    public final int getIRtn()
    {
        return iRtn;
    }

    public final void setIRtn(int iRtn)
    {
        this.iRtn = iRtn;
    }

    public final byte[] getVcContent()
    {
        return vcContent;
    }

    public final void setVcContent(byte vcContent[])
    {
        this.vcContent = vcContent;
    }

    public final int getILastUpdateTime()
    {
        return iLastUpdateTime;
    }

    public final void setILastUpdateTime(int iLastUpdateTime)
    {
        this.iLastUpdateTime = iLastUpdateTime;
    }

    /**
     * A null argument gives false. Otherwise all four fields, the byte array included through
     * JceUtil.equals, must match.
     */
    public final boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        } else
        {
            LoadConfigRsp loadconfigrsp = (LoadConfigRsp)obj;
            return JceUtil.equals(iLoadConfigType, loadconfigrsp.iLoadConfigType) && JceUtil.equals(iRtn, loadconfigrsp.iRtn) && JceUtil.equals(vcContent, loadconfigrsp.vcContent) && JceUtil.equals(iLastUpdateTime, loadconfigrsp.iLastUpdateTime);
        }
    }

    /**
     * Every call prints a stack trace and yields 0, whatever the field values.
     */
    public final int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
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

    /**
     * Only vcContent is guarded by a null check, and the three ints are written every time. A
     * default instance therefore writes tags 0, 1 and 3 but not 2.
     */
    public final void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iLoadConfigType, 0);
        jceoutputstream.write(iRtn, 1);
        if(vcContent != null)
        {
            jceoutputstream.write(vcContent, 2);
        }
        jceoutputstream.write(iLastUpdateTime, 3);
    }

    /**
     * A static one-element array shared by all instances, created on first use in readFrom and
     * passed to the read call to select its byte-array form.
     */
    static byte cache_vcContent[];

    public final void readFrom(JceInputStream jceinputstream)
    {
        iLoadConfigType = jceinputstream.read(iLoadConfigType, 0, false);
        iRtn = jceinputstream.read(iRtn, 1, false);
        // The array is created only once; later reads reuse it.
        if(cache_vcContent == null)
        {
            cache_vcContent = (new byte[1]);
            cache_vcContent[0] = 0;
        }
        // Tag 2 is read between the two int tags, in the same order writeTo uses.
        vcContent = jceinputstream.read(cache_vcContent, 2, false);
        iLastUpdateTime = jceinputstream.read(iLastUpdateTime, 3, false);
    }

    public final void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(iLoadConfigType, "iLoadConfigType");
        jcedisplayer.display(iRtn, "iRtn");
        jcedisplayer.display(vcContent, "vcContent");
        jcedisplayer.display(iLastUpdateTime, "iLastUpdateTime");
    }

    /**
     * Only the last field gets false as its flag; keep that pattern when adding a field.
     */
    public final void displaySimple(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.displaySimple(iLoadConfigType, true);
        jcedisplayer.displaySimple(iRtn, true);
        jcedisplayer.displaySimple(vcContent, true);
        jcedisplayer.displaySimple(iLastUpdateTime, false);
    }

    public final String className()
    {
        return "TIRI.LoadConfigRsp";
    }

    public final String fullClassName()
    {
        return "TIRI.LoadConfigRsp";
    }

    public int iLoadConfigType;
    public int iRtn;
    public byte vcContent[];
    public int iLastUpdateTime;
}
