/*
 * Carries a movie reply as one JCE struct under fixed tags 0 to 5: two lists whose elements
 * readFrom decodes as MovieInfo, two ints, a byte array and a string. writeTo sends the fields in
 * tag order and readFrom reads them back in the same order, so a tag changed in one must change in
 * the other. The static samples used by readFrom are built on the first call and then shared by
 * every instance. display and displaySimple print the same six fields into a StringBuilder.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaMovieRsp extends JceStruct implements Cloneable
{

    public YiyaMovieRsp()
    {
        vcNowMovieInfo = null;
        vcWillMovieInfo = null;
        iSubCmd = 0;
        iMovieIndex = 0;
        vcNerResult = null;
        // sMoreUrl starts as an empty string rather than null, so a fresh instance still writes
        // tag 5.
        sMoreUrl = "";
    }

    /**
     * Takes every field in one call and stores the lists and the array by reference. Arguments are
     * not checked, so a null list or string is stored and then skipped by writeTo.
     */
    public YiyaMovieRsp(ArrayList vcNowMovieInfo, ArrayList vcWillMovieInfo, int iSubCmd, int iMovieIndex, byte vcNerResult[], String sMoreUrl)
    {
        this.vcNowMovieInfo = null;
        this.vcWillMovieInfo = null;
        this.iSubCmd = 0;
        this.iMovieIndex = 0;
        this.vcNerResult = null;
        this.sMoreUrl = "";
        this.vcNowMovieInfo = vcNowMovieInfo;
        this.vcWillMovieInfo = vcWillMovieInfo;
        this.iSubCmd = iSubCmd;
        this.iMovieIndex = iMovieIndex;
        this.vcNerResult = vcNerResult;
        this.sMoreUrl = sMoreUrl;
    }

    public final String className()
    {
        return "TIRI.YiyaMovieRsp";
    }

    public final String fullClassName()
    {
        return "TIRI.YiyaMovieRsp";
    }

    public final ArrayList getVcNowMovieInfo()
    {
        return vcNowMovieInfo;
    }

    public final void setVcNowMovieInfo(ArrayList vcNowMovieInfo)
    {
        this.vcNowMovieInfo = vcNowMovieInfo;
    }

    public final ArrayList getVcWillMovieInfo()
    {
        return vcWillMovieInfo;
    }

    public final void setVcWillMovieInfo(ArrayList vcWillMovieInfo)
    {
        this.vcWillMovieInfo = vcWillMovieInfo;
    }

    public final int getISubCmd()
    {
        return iSubCmd;
    }

    public final void setISubCmd(int iSubCmd)
    {
        this.iSubCmd = iSubCmd;
    }

    public final int getIMovieIndex()
    {
        return iMovieIndex;
    }

    public final void setIMovieIndex(int iMovieIndex)
    {
        this.iMovieIndex = iMovieIndex;
    }

    public final byte[] getVcNerResult()
    {
        return vcNerResult;
    }

    public final void setVcNerResult(byte vcNerResult[])
    {
        this.vcNerResult = vcNerResult;
    }

    public final String getSMoreUrl()
    {
        return sMoreUrl;
    }

    public final void setSMoreUrl(String sMoreUrl)
    {
        this.sMoreUrl = sMoreUrl;
    }

    public final boolean equals(Object obj)
    {
        boolean flag = false;
        if(obj != null)
        {
            YiyaMovieRsp yiyamovierspt = (YiyaMovieRsp)obj;
            // Fields are compared in tag order through JceUtil.equals, and the && chain stops at
            // the first mismatch. Both ints must match too, so iSubCmd 1 against 2 gives false
            // even when the lists are equal.
            if(JceUtil.equals(vcNowMovieInfo, yiyamovierspt.vcNowMovieInfo) && JceUtil.equals(vcWillMovieInfo, yiyamovierspt.vcWillMovieInfo) && JceUtil.equals(iSubCmd, yiyamovierspt.iSubCmd) && JceUtil.equals(iMovieIndex, yiyamovierspt.iMovieIndex) && JceUtil.equals(vcNerResult, yiyamovierspt.vcNerResult) && JceUtil.equals(sMoreUrl, yiyamovierspt.sMoreUrl))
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
        if(vcNowMovieInfo != null)
            jceoutputstream.write(vcNowMovieInfo, 0);
        if(vcWillMovieInfo != null)
            jceoutputstream.write(vcWillMovieInfo, 1);
        // The two ints have no null case and are written on every call, even when they hold 0.
        jceoutputstream.write(iSubCmd, 2);
        jceoutputstream.write(iMovieIndex, 3);
        if(vcNerResult != null)
            jceoutputstream.write(vcNerResult, 4);
        // A null sMoreUrl leaves tag 5 out; the constructor default of an empty string does not.
        if(sMoreUrl != null)
            jceoutputstream.write(sMoreUrl, 5);
    }

    public final void readFrom(JceInputStream jceinputstream)
    {
        // the cached sample values tell the stream which types to read
        if(cache_vcNowMovieInfo == null)
        {
            // One MovieInfo is put in each sample list only so that tags 0 and 1 decode as lists
            // of that type; writeTo never writes the samples.
            cache_vcNowMovieInfo = new ArrayList();
            MovieInfo movieinfo = new MovieInfo();
            cache_vcNowMovieInfo.add(movieinfo);
        }
        vcNowMovieInfo = (ArrayList)jceinputstream.read(cache_vcNowMovieInfo, 0, false);
        if(cache_vcWillMovieInfo == null)
        {
            cache_vcWillMovieInfo = new ArrayList();
            MovieInfo willMovieInfo = new MovieInfo();
            cache_vcWillMovieInfo.add(willMovieInfo);
        }
        vcWillMovieInfo = (ArrayList)jceinputstream.read(cache_vcWillMovieInfo, 1, false);
        // Each int passes its current value as the default for tag 2 or 3, with the required flag
        // false.
        iSubCmd = jceinputstream.read(iSubCmd, 2, false);
        iMovieIndex = jceinputstream.read(iMovieIndex, 3, false);
        if(cache_vcNerResult == null)
        {
            cache_vcNerResult = (new byte[1]);
            cache_vcNerResult[0] = 0;
        }
        vcNerResult = jceinputstream.read(cache_vcNerResult, 4, false);
        // Unlike the lists and the array, the string is read with readString and needs no sample.
        sMoreUrl = jceinputstream.readString(5, false);
    }

    public final void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(vcNowMovieInfo, "vcNowMovieInfo");
        jcedisplayer.display(vcWillMovieInfo, "vcWillMovieInfo");
        jcedisplayer.display(iSubCmd, "iSubCmd");
        jcedisplayer.display(iMovieIndex, "iMovieIndex");
        jcedisplayer.display(vcNerResult, "vcNerResult");
        jcedisplayer.display(sMoreUrl, "sMoreUrl");
    }

    public final void displaySimple(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        // Every field but sMoreUrl, the last, is passed true.
        jcedisplayer.displaySimple(vcNowMovieInfo, true);
        jcedisplayer.displaySimple(vcWillMovieInfo, true);
        jcedisplayer.displaySimple(iSubCmd, true);
        jcedisplayer.displaySimple(iMovieIndex, true);
        jcedisplayer.displaySimple(vcNerResult, true);
        jcedisplayer.displaySimple(sMoreUrl, false);
    }

    static ArrayList cache_vcNowMovieInfo;
    static ArrayList cache_vcWillMovieInfo;
    static byte cache_vcNerResult[];
    public ArrayList vcNowMovieInfo;
    public ArrayList vcWillMovieInfo;
    public int iSubCmd;
    public int iMovieIndex;
    public byte vcNerResult[];
    public String sMoreUrl;
}
