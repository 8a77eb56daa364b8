/*
 * Carries two ints as a JCE struct: writeTo puts them on the stream under tags 0 and 1, readFrom
 * takes them back under the same tags, and the display methods print them through JceDisplayer.
 * Keeping the tag numbers identical in both directions is what lets a written instance be read
 * back.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LoadConfigReq extends JceStruct implements Cloneable
{
    public LoadConfigReq()
    {
        iLoadConfigType = 0;
        iLastUpdateTime = 0;
    }

    /**
     * The zero assignments are replaced at once by the arguments, so the result holds exactly the
     * values passed.
     */
    public LoadConfigReq(int iLoadConfigType, int iLastUpdateTime)
    {
        this.iLoadConfigType = 0;
        this.iLastUpdateTime = 0;
        this.iLoadConfigType = iLoadConfigType;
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

    public final int getILastUpdateTime()
    {
        return iLastUpdateTime;
    }

    public final void setILastUpdateTime(int iLastUpdateTime)
    {
        this.iLastUpdateTime = iLastUpdateTime;
    }

    public final boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        } else
        {
            LoadConfigReq loadconfigreq = (LoadConfigReq)obj;
            // Both ints must match for equality, while hashCode gives 0 for every instance.
            return JceUtil.equals(iLoadConfigType, loadconfigreq.iLoadConfigType) && JceUtil.equals(iLastUpdateTime, loadconfigreq.iLastUpdateTime);
        }
    }

    /**
     * Prints a stack trace and returns the constant 0, so it never tells instances apart.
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

    /**
     * Returns null instead of a copy if super.clone refuses and assertions are disabled.
     */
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
     * Both ints are always written, since primitives cannot be null, so the stream always carries
     * tags 0 and 1.
     */
    public final void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iLoadConfigType, 0);
        jceoutputstream.write(iLastUpdateTime, 1);
    }

    public final void readFrom(JceInputStream jceinputstream)
    {
        // Each read is optional and is given the field's current value, so the two tags are read
        // independently of each other.
        iLoadConfigType = jceinputstream.read(iLoadConfigType, 0, false);
        iLastUpdateTime = jceinputstream.read(iLastUpdateTime, 1, false);
    }

    public final void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(iLoadConfigType, "iLoadConfigType");
        jcedisplayer.display(iLastUpdateTime, "iLastUpdateTime");
    }

    public final void displaySimple(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.displaySimple(iLoadConfigType, true);
        jcedisplayer.displaySimple(iLastUpdateTime, false);
    }

    public final String className()
    {
        return "TIRI.LoadConfigReq";
    }

    public final String fullClassName()
    {
        return "TIRI.LoadConfigReq";
    }

    public int iLoadConfigType;
    public int iLastUpdateTime;
}
