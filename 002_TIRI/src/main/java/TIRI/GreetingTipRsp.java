/*
 * Carries a title, a list of GreetingTipNode entries and an integer content type as a JCE struct
 * under tags 0, 1 and 2. writeTo omits a null title or list and always writes the content type.
 * readFrom reads the same tags in the same order, all as optional. The list is decoded against a
 * static one-element prototype list shared by all instances, which makes each decoded element a
 * GreetingTipNode.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GreetingTipRsp extends JceStruct
        implements Cloneable
{

    public GreetingTipRsp()
    {
        sTitle = "";
        vGTNode = null;
        iContentType = 0;
    }

    /**
     * Arguments map to title, node list and content type in that order; the list reference is
     * stored as given.
     */
    public GreetingTipRsp(String s, ArrayList arraylist, int i)
    {
        sTitle = "";
        vGTNode = null;
        iContentType = 0;
        sTitle = s;
        vGTNode = arraylist;
        iContentType = i;
    }

    public final String className()
    {
        return "TIRI.GreetingTipRsp";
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
        jcedisplayer.display(sTitle, "sTitle");
        jcedisplayer.display(vGTNode, "vGTNode");
        jcedisplayer.display(iContentType, "iContentType");
    }

    public final void displaySimple(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.displaySimple(sTitle, true);
        jcedisplayer.displaySimple(vGTNode, true);
        // Only the last field passes false, marking the content type as the final entry printed.
        jcedisplayer.displaySimple(iContentType, false);
    }

    public final boolean equals(Object obj)
    {
        boolean flag = false;
        if(obj != null)
        {
            GreetingTipRsp greetingtriprsp = (GreetingTipRsp)obj;
            // All three fields must match; the list comparison is handed to JceUtil.equals and is
            // skipped once the title differs.
            if(JceUtil.equals(sTitle, ((GreetingTipRsp) (greetingtriprsp)).sTitle) && JceUtil.equals(vGTNode, ((GreetingTipRsp) (greetingtriprsp)).vGTNode) && JceUtil.equals(iContentType, ((GreetingTipRsp) (greetingtriprsp)).iContentType))
                flag = true;
        }
        return flag;
    }

    public final String fullClassName()
    {
        return "TIRI.GreetingTipRsp";
    }

    public final int getIContentType()
    {
        return iContentType;
    }

    public final String getSTitle()
    {
        return sTitle;
    }

    public final ArrayList getVGTNode()
    {
        return vGTNode;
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
        sTitle = jceinputstream.readString(0, false);
        // Built on the first read only; the single empty GreetingTipNode serves as a type sample
        // for the list elements.
        if(cache_vGTNode == null)
        {
            cache_vGTNode = new ArrayList();
            cache_vGTNode.add(new GreetingTipNode());
        }
        // The double cast narrows the Object returned by the stream to the raw ArrayList type held
        // by vGTNode.
        vGTNode = (ArrayList)(ArrayList)jceinputstream.read(cache_vGTNode, 1, false);
        iContentType = jceinputstream.read(iContentType, 2, false);
    }

    public final void setIContentType(int iContentType)
    {
        this.iContentType = iContentType;
    }

    public final void setSTitle(String sTitle)
    {
        this.sTitle = sTitle;
    }

    public final void setVGTNode(ArrayList arraylist)
    {
        vGTNode = arraylist;
    }

    public final void writeTo(JceOutputStream jceoutputstream)
    {
        if(sTitle != null)
            jceoutputstream.write(sTitle, 0);
        if(vGTNode != null)
            jceoutputstream.write(vGTNode, 1);
        // The content type is written even when it is 0, unlike the nullable title and list, which
        // may be absent.
        jceoutputstream.write(iContentType, 2);
    }

    /**
     * Prototype list for decoding tag 1; it stays null until some instance first runs readFrom.
     */
    static ArrayList cache_vGTNode;
    public int iContentType;
    public String sTitle;
    public ArrayList vGTNode;
}
