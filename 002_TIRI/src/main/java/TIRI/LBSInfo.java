/*
 * Holds two ints, four strings and one byte array as a JCE struct that writes itself to a
 * JceOutputStream and reads itself back from a JceInputStream, using tags 0 to 6 in field order.
 * writeTo and readFrom must use the same tag number for each field, because the stream pairs
 * values with fields by tag rather than by position. equals compares all seven fields through
 * JceUtil, and the two display methods render the same fields into a StringBuilder through
 * JceDisplayer.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LBSInfo extends JceStruct implements Cloneable
{
    public LBSInfo()
    {
        iScene = 0;
        sGUID = "";
        sSessionID = "";
        iOpCmd = 0;
        sOStr = "";
        vLBSKeyData = null;
        sParam = "";
    }

    /**
     * Each field is first reset to the no-argument defaults and then overwritten by its argument,
     * so the defaults never last. A null string or array passed in stays null, and writeTo then
     * leaves it out.
     */
    public LBSInfo(int iScene, String sGUID, String sSessionID, int iOpCmd, String sOStr, byte vLBSKeyData[], String sParam)
    {
        this.iScene = 0;
        this.sGUID = "";
        this.sSessionID = "";
        this.iOpCmd = 0;
        this.sOStr = "";
        this.vLBSKeyData = null;
        this.sParam = "";
        this.iScene = iScene;
        this.sGUID = sGUID;
        this.sSessionID = sSessionID;
        this.iOpCmd = iOpCmd;
        this.sOStr = sOStr;
        this.vLBSKeyData = vLBSKeyData;
        this.sParam = sParam;
    }

    public final int getIScene()
    {
        return iScene;
    }

    public final void setIScene(int iScene)
    {
        this.iScene = iScene;
    }

    public final String getSGUID()
    {
        return sGUID;
    }

    public final void setSGUID(String sGUID)
    {
        this.sGUID = sGUID;
    }

    public final String getSSessionID()
    {
        return sSessionID;
    }

    public final void setSSessionID(String sSessionID)
    {
        this.sSessionID = sSessionID;
    }

    public final int getIOpCmd()
    {
        return iOpCmd;
    }

    public final void setIOpCmd(int iOpCmd)
    {
        this.iOpCmd = iOpCmd;
    }

    public final String getSOStr()
    {
        return sOStr;
    }

    public final void setSOStr(String sOStr)
    {
        this.sOStr = sOStr;
    }

    public final byte[] getVLBSKeyData()
    {
        return vLBSKeyData;
    }

    public final void setVLBSKeyData(byte vLBSKeyData[])
    {
        this.vLBSKeyData = vLBSKeyData;
    }

    public final String getSParam()
    {
        return sParam;
    }

    public final void setSParam(String sParam)
    {
        this.sParam = sParam;
    }

    /**
     * A null argument returns false before the cast; otherwise all seven fields, the byte array
     * included, must match under JceUtil.equals.
     */
    public final boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        } else
        {
            LBSInfo lbsinfo = (LBSInfo)obj;
            return JceUtil.equals(iScene, lbsinfo.iScene) && JceUtil.equals(sGUID, lbsinfo.sGUID) && JceUtil.equals(sSessionID, lbsinfo.sSessionID) && JceUtil.equals(iOpCmd, lbsinfo.iOpCmd) && JceUtil.equals(sOStr, lbsinfo.sOStr) && JceUtil.equals(vLBSKeyData, lbsinfo.vLBSKeyData) && JceUtil.equals(sParam, lbsinfo.sParam);
        }
    }

    /**
     * Every call prints the stack trace of a freshly thrown exception and returns 0. Equal objects
     * therefore share a hash, and all instances fall into one hash bucket.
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
     * If super.clone refuses, the assert fires only when assertions are enabled; otherwise null is
     * returned.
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
     * The ints are always written. Each string and the byte array is written only when non-null,
     * so a null field is simply absent under its tag.
     */
    public final void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iScene, 0);
        if(sGUID != null)
        {
            jceoutputstream.write(sGUID, 1);
        }
        if(sSessionID != null)
        {
            jceoutputstream.write(sSessionID, 2);
        }
        jceoutputstream.write(iOpCmd, 3);
        if(sOStr != null)
        {
            jceoutputstream.write(sOStr, 4);
        }
        if(vLBSKeyData != null)
        {
            jceoutputstream.write(vLBSKeyData, 5);
        }
        if(sParam != null)
        {
            jceoutputstream.write(sParam, 6);
        }
    }

    /**
     * Shared by all instances and created lazily on the first readFrom; it is passed only to
     * select the byte-array read for tag 5.
     */
    static byte cache_vLBSKeyData[];

    public final void readFrom(JceInputStream jceinputstream)
    {
        // The false flag makes every tag optional, and each int read is given the field's current
        // value.
        iScene = jceinputstream.read(iScene, 0, false);
        sGUID = jceinputstream.readString(1, false);
        sSessionID = jceinputstream.readString(2, false);
        iOpCmd = jceinputstream.read(iOpCmd, 3, false);
        sOStr = jceinputstream.readString(4, false);
        // The one-element array is built once, and later reads reuse it.
        if(cache_vLBSKeyData == null)
        {
            cache_vLBSKeyData = (new byte[1]);
            cache_vLBSKeyData[0] = 0;
        }
        vLBSKeyData = jceinputstream.read(cache_vLBSKeyData, 5, false);
        sParam = jceinputstream.readString(6, false);
    }

    public final void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(iScene, "iScene");
        jcedisplayer.display(sGUID, "sGUID");
        jcedisplayer.display(sSessionID, "sSessionID");
        jcedisplayer.display(iOpCmd, "iOpCmd");
        jcedisplayer.display(sOStr, "sOStr");
        jcedisplayer.display(vLBSKeyData, "vLBSKeyData");
        jcedisplayer.display(sParam, "sParam");
    }

    /**
     * The flag is true for every field except the last; when adding a field, keep false on
     * whichever one ends the list.
     */
    public final void displaySimple(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.displaySimple(iScene, true);
        jcedisplayer.displaySimple(sGUID, true);
        jcedisplayer.displaySimple(sSessionID, true);
        jcedisplayer.displaySimple(iOpCmd, true);
        jcedisplayer.displaySimple(sOStr, true);
        jcedisplayer.displaySimple(vLBSKeyData, true);
        jcedisplayer.displaySimple(sParam, false);
    }

    /**
     * Both name methods return the same package-qualified name.
     */
    public final String className()
    {
        return "TIRI.LBSInfo";
    }

    public final String fullClassName()
    {
        return "TIRI.LBSInfo";
    }

    public int iScene;
    public String sGUID;
    public String sSessionID;
    public int iOpCmd;
    public String sOStr;
    public byte vLBSKeyData[];
    public String sParam;
}
