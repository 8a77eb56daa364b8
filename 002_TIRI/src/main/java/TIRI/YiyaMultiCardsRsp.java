/*
 * Wraps a single list of card entries as one JCE struct under tag 0. writeTo sends the list when
 * it is not null. readFrom decodes it as a list of YiyaCardInfo through a static sample that is
 * built on the first call and shared by every instance.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaMultiCardsRsp extends JceStruct implements Cloneable
{

    public YiyaMultiCardsRsp()
    {
        vecMultiCardsInfo = null;
    }

   /**
    * Stores the list by reference without copying it; a null list is kept and then not written.
    */
   public YiyaMultiCardsRsp(ArrayList vecMultiCardsInfo)
    {
        this.vecMultiCardsInfo = null;
        this.vecMultiCardsInfo = vecMultiCardsInfo;
    }

    public final String className()
    {
        return "TIRI.YiyaMultiCardsRsp";
    }

    public final String fullClassName()
    {
        return "TIRI.YiyaMultiCardsRsp";
    }

    public final ArrayList getVecMultiCardsInfo()
    {
        return vecMultiCardsInfo;
    }

    public final void setVecMultiCardsInfo(ArrayList vecMultiCardsInfo)
    {
        this.vecMultiCardsInfo = vecMultiCardsInfo;
    }

    public final boolean equals(Object obj)
    {
        // Equality rests on the one list, compared through JceUtil.equals; a null argument returns
        // false before any cast.
        if(obj == null)
            return false;
        else
            return JceUtil.equals(vecMultiCardsInfo, ((YiyaMultiCardsRsp)obj).vecMultiCardsInfo);
    }

    public final int hashCode()
    {
        // no key fields are defined, so only the stack trace is reported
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
     * Returns super.clone's result, or null if CloneNotSupportedException is caught with
     * assertions off.
     */
    public final Object clone()
    {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public final void writeTo(JceOutputStream jceoutputstream)
    {
        // With a null list nothing is written, so the struct's encoded body is empty.
        if(vecMultiCardsInfo != null)
            jceoutputstream.write(vecMultiCardsInfo, 0);
    }

    public final void readFrom(JceInputStream jceinputstream)
    {
        // the cached sample value tells the stream which element type to read
        if(cache_vecMultiCardsInfo == null)
        {
            cache_vecMultiCardsInfo = new ArrayList();
            // A single YiyaCardInfo in the sample is enough to name the element type of tag 0.
            YiyaCardInfo yiyacardinfo = new YiyaCardInfo();
            cache_vecMultiCardsInfo.add(yiyacardinfo);
        }
        vecMultiCardsInfo = (ArrayList)jceinputstream.read(cache_vecMultiCardsInfo, 0, false);
    }

    public final void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(vecMultiCardsInfo, "vecMultiCardsInfo");
    }

    public final void displaySimple(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        // Passed false, as the only field printed.
        jcedisplayer.displaySimple(vecMultiCardsInfo, false);
    }

    static ArrayList cache_vecMultiCardsInfo;
    public ArrayList vecMultiCardsInfo;
}
