/*
 * Carries an integer node type and a raw byte payload as a JCE struct, serialised as tag 0 for the
 * type and tag 1 for the bytes. readFrom needs a typed sample array to decode tag 1, and keeps it
 * in a static field shared by every instance. GreetingTipRsp decodes its list elements as nodes of
 * this type.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GreetingTipNode extends JceStruct
        implements Cloneable
{

    public GreetingTipNode()
    {
        iNodeType = 0;
        vNode = null;
    }

    /**
     * Stores the given array reference itself as vNode, so later changes to that array are seen
     * through this node.
     */
    public GreetingTipNode(int i, byte bytes[])
    {
        iNodeType = 0;
        vNode = null;
        iNodeType = i;
        vNode = bytes;
    }

    public final String className()
    {
        return "TIRI.GreetingTipNode";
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
        jcedisplayer.display(iNodeType, "iNodeType");
        jcedisplayer.display(vNode, "vNode");
    }

    public final void displaySimple(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.displaySimple(iNodeType, true);
        jcedisplayer.displaySimple(vNode, false);
    }

    public final boolean equals(Object obj)
    {
        boolean flag = false;
        if(obj != null)
        {
            GreetingTipNode greetingtipnode = (GreetingTipNode)obj;
            if(JceUtil.equals(iNodeType, ((GreetingTipNode) (greetingtipnode)).iNodeType) && JceUtil.equals(vNode, ((GreetingTipNode) (greetingtipnode)).vNode))
                flag = true;
        }
        return flag;
    }

    public final String fullClassName()
    {
        return "TIRI.GreetingTipNode";
    }

    public final int getINodeType()
    {
        return iNodeType;
    }

    public final byte[] getVNode()
    {
        return vNode;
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
        // Passing the current type as the fallback keeps it unchanged when the optional tag 0 is
        // missing from the stream.
        iNodeType = jceinputstream.read(iNodeType, 0, false);
        // The sample is created only on the first read; its single zero byte just tells the stream
        // that tag 1 holds a byte array.
        if(cache_vNode == null)
        {
            cache_vNode = new byte[1];
            cache_vNode[0] = 0;
        }
        vNode = jceinputstream.read(cache_vNode, 1, false);
    }

    public final void setINodeType(int iNodeType)
    {
        this.iNodeType = iNodeType;
    }

    public final void setVNode(byte bytes[])
    {
        vNode = bytes;
    }

    public final void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iNodeType, 0);
        // With vNode null nothing is written under tag 1, while the node type at tag 0 is always
        // written, even when 0.
        if(vNode != null)
            jceoutputstream.write(vNode, 1);
    }

    /**
     * Shared decoding prototype for tag 1; it stays null until the first readFrom call on any
     * instance.
     */
    static byte cache_vNode[];
    public int iNodeType;
    public byte vNode[];
}
