/*
 * Carries a message reply as one JCE struct of two strings, an int and a list of strings under
 * tags 0 to 3. writeTo sends each non-null field in tag order, and readFrom reads them back from
 * the same tags. The list is decoded through a static one-element sample that is built on the
 * first readFrom and shared by all instances. display and displaySimple print the four fields in
 * that order.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaMsgRsp extends JceStruct implements Cloneable
{

    public YiyaMsgRsp()
    {
        sName = "";
        sContent = "";
        iSubCmd = 0;
        vcNameList = null;
    }

    /**
     * Stores each argument as given, the list by reference. A null string or list is kept and
     * later left out by writeTo.
     */
    public YiyaMsgRsp(String sName, String sContent, int iSubCmd, ArrayList vcNameList)
    {
        this.sName = "";
        this.sContent = "";
        this.iSubCmd = 0;
        this.vcNameList = null;
        this.sName = sName;
        this.sContent = sContent;
        this.iSubCmd = iSubCmd;
        this.vcNameList = vcNameList;
    }

    public final String className()
    {
        return "TIRI.YiyaMsgRsp";
    }

    public final String fullClassName()
    {
        return "TIRI.YiyaMsgRsp";
    }

    public final String getSName()
    {
        return sName;
    }

    public final void setSName(String sName)
    {
        this.sName = sName;
    }

    public final String getSContent()
    {
        return sContent;
    }

    public final void setSContent(String sContent)
    {
        this.sContent = sContent;
    }

    public final int getISubCmd()
    {
        return iSubCmd;
    }

    public final void setISubCmd(int iSubCmd)
    {
        this.iSubCmd = iSubCmd;
    }

    public final ArrayList getVcNameList()
    {
        return vcNameList;
    }

    public final void setVcNameList(ArrayList vcNameList)
    {
        this.vcNameList = vcNameList;
    }

    public final boolean equals(Object obj)
    {
        boolean flag = false;
        if(obj != null)
        {
            YiyaMsgRsp yiyamsgrsp = (YiyaMsgRsp)obj;
            // All four fields must match through JceUtil.equals. They are checked in tag order,
            // and the && chain stops at the first difference.
            if(JceUtil.equals(sName, yiyamsgrsp.sName) && JceUtil.equals(sContent, yiyamsgrsp.sContent) && JceUtil.equals(iSubCmd, yiyamsgrsp.iSubCmd) && JceUtil.equals(vcNameList, yiyamsgrsp.vcNameList))
                flag = true;
        }
        return flag;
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
     * Returns what super.clone gives; if CloneNotSupportedException is thrown and assertions are
     * off, null comes back.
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
        if(sName != null)
            jceoutputstream.write(sName, 0);
        if(sContent != null)
            jceoutputstream.write(sContent, 1);
        // iSubCmd is an int with no null case, so tag 2 is written on every call.
        jceoutputstream.write(iSubCmd, 2);
        if(vcNameList != null)
            jceoutputstream.write(vcNameList, 3);
    }

    public final void readFrom(JceInputStream jceinputstream)
    {
        // The two strings use readString with the required flag false, matching tags 0 and 1 in
        // writeTo.
        sName = jceinputstream.readString(0, false);
        sContent = jceinputstream.readString(1, false);
        // iSubCmd is passed as its own default for tag 2.
        iSubCmd = jceinputstream.read(iSubCmd, 2, false);
        // the cached sample value tells the stream which element type to read
        if(cache_vcNameList == null)
        {
            cache_vcNameList = new ArrayList();
            // An empty string serves as the element sample, so tag 3 decodes as a list of strings.
            cache_vcNameList.add("");
        }
        vcNameList = (ArrayList)jceinputstream.read(cache_vcNameList, 3, false);
    }

    public final void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(sName, "sName");
        jcedisplayer.display(sContent, "sContent");
        jcedisplayer.display(iSubCmd, "iSubCmd");
        jcedisplayer.display(vcNameList, "vcNameList");
    }

    public final void displaySimple(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        // Only the last field, vcNameList, is passed false.
        jcedisplayer.displaySimple(sName, true);
        jcedisplayer.displaySimple(sContent, true);
        jcedisplayer.displaySimple(iSubCmd, true);
        jcedisplayer.displaySimple(vcNameList, false);
    }

    static ArrayList cache_vcNameList;
    public String sName;
    public String sContent;
    public int iSubCmd;
    public ArrayList vcNameList;
}
