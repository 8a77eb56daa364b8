/*
 * Packs a source parameter string, a list of reply strings and two integer command codes into a
 * JCE struct, using tags 0 through 3 in that order. writeTo and readFrom visit the tags in the
 * same sequence. Every tag is read as optional, so a reader tolerates a stream that lacks any of
 * them. A static prototype list, filled lazily on the first read, tells the stream to decode tag 1
 * as a list of strings.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GuideSessionNode extends JceStruct
        implements Cloneable
{

    public GuideSessionNode()
    {
        sSrcParam = "";
        vecReply = null;
        iCmd = 0;
        iSubCmd = 0;
    }

    /**
     * Arguments go to sSrcParam, vecReply, iCmd and iSubCmd in that order; the list reference is
     * kept as passed.
     */
    public GuideSessionNode(String s, ArrayList arraylist, int i, int j)
    {
        sSrcParam = "";
        vecReply = null;
        iCmd = 0;
        iSubCmd = 0;
        sSrcParam = s;
        vecReply = arraylist;
        iCmd = i;
        iSubCmd = j;
    }

    public final String className()
    {
        return "TIRI.GuideSessionNode";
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
        jcedisplayer.display(sSrcParam, "sSrcParam");
        jcedisplayer.display(vecReply, "vecReply");
        jcedisplayer.display(iCmd, "iCmd");
        jcedisplayer.display(iSubCmd, "iSubCmd");
    }

    public final void displaySimple(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.displaySimple(sSrcParam, true);
        jcedisplayer.displaySimple(vecReply, true);
        jcedisplayer.displaySimple(iCmd, true);
        // Only the final field passes false, marking iSubCmd as the last one printed in the simple
        // form.
        jcedisplayer.displaySimple(iSubCmd, false);
    }

    public final boolean equals(Object obj)
    {
        boolean flag = false;
        if(obj != null)
        {
            GuideSessionNode guidesessionnode = (GuideSessionNode)obj;
            // Equality needs all four fields to match, and the short-circuit && stops at the first
            // field that differs.
            if(JceUtil.equals(sSrcParam, ((GuideSessionNode) (guidesessionnode)).sSrcParam) && JceUtil.equals(vecReply, ((GuideSessionNode) (guidesessionnode)).vecReply) && JceUtil.equals(iCmd, ((GuideSessionNode) (guidesessionnode)).iCmd) && JceUtil.equals(iSubCmd, ((GuideSessionNode) (guidesessionnode)).iSubCmd))
                flag = true;
        }
        return flag;
    }

    public final String fullClassName()
    {
        return "TIRI.GuideSessionNode";
    }

    public final int getICmd()
    {
        return iCmd;
    }

    public final int getISubCmd()
    {
        return iSubCmd;
    }

    public final String getSSrcParam()
    {
        return sSrcParam;
    }

    public final ArrayList getVecReply()
    {
        return vecReply;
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
        sSrcParam = jceinputstream.readString(0, false);
        // The prototype is built once; its empty string only marks the element type as String for
        // the stream.
        if(cache_vecReply == null)
        {
            cache_vecReply = new ArrayList();
            cache_vecReply.add("");
        }
        vecReply = (ArrayList)(ArrayList)jceinputstream.read(cache_vecReply, 1, false);
        // Each command code is passed as its own fallback, so an absent tag 2 or 3 leaves the
        // current value in place.
        iCmd = jceinputstream.read(iCmd, 2, false);
        iSubCmd = jceinputstream.read(iSubCmd, 3, false);
    }

    public final void setICmd(int iCmd)
    {
        this.iCmd = iCmd;
    }

    public final void setISubCmd(int iSubCmd)
    {
        this.iSubCmd = iSubCmd;
    }

    public final void setSSrcParam(String sSrcParam)
    {
        this.sSrcParam = sSrcParam;
    }

    public final void setVecReply(ArrayList arraylist)
    {
        vecReply = arraylist;
    }

    public final void writeTo(JceOutputStream jceoutputstream)
    {
        if(sSrcParam != null)
            jceoutputstream.write(sSrcParam, 0);
        // A null list writes nothing under tag 1, whereas iCmd and iSubCmd are always written,
        // even when 0.
        if(vecReply != null)
            jceoutputstream.write(vecReply, 1);
        jceoutputstream.write(iCmd, 2);
        jceoutputstream.write(iSubCmd, 3);
    }

    /**
     * Shared across all instances and null until the first readFrom call fills it with the string
     * sample.
     */
    static ArrayList cache_vecReply;
    public int iCmd;
    public int iSubCmd;
    public String sSrcParam;
    public ArrayList vecReply;
}
