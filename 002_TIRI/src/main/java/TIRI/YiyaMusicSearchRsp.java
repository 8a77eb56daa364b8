/*
 * Carries a music search reply as one JCE struct of ten fields under tags 0 to 9: the ints
 * iSubCmd, iMusicSum and iOneNum, the boolean isAutoPlay, five strings, and a list whose elements
 * readFrom decodes as MusicInfo. writeTo sends the fields in tag order, skipping only null
 * references, and readFrom reads the same tags back in the same order, so the two methods must
 * change together. The list sample used by readFrom is static, built on the first call and shared
 * by every instance. equals, display and displaySimple walk the fields in the same tag order.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaMusicSearchRsp extends JceStruct implements Cloneable
{

    /**
     * Every string starts empty, not null, and isAutoPlay starts true. A fresh instance therefore
     * writes every tag except 2, the null list, with tag 7 set to true.
     */
    public YiyaMusicSearchRsp()
    {
        iSubCmd = 0;
        sTips = "";
        vcMusicInfo = null;
        sSingerName = "";
        sMusicName = "";
        sAlbumName = "";
        sMoreUrl = "";
        isAutoPlay = true;
        iMusicSum = 0;
        iOneNum = 0;
    }

    /**
     * The ten arguments replace the defaults in the same order as the tags. Strings and the list
     * are stored as given, so passing null for sTips drops tag 1 from writeTo.
     */
    public YiyaMusicSearchRsp(int iSubCmd, String sTips, ArrayList vcMusicInfo, String sSingerName, String sMusicName, String sAlbumName, String sMoreUrl, boolean isAutoPlay, int iMusicSum, int iOneNum)
    {
        this.iSubCmd = 0;
        this.sTips = "";
        this.vcMusicInfo = null;
        this.sSingerName = "";
        this.sMusicName = "";
        this.sAlbumName = "";
        this.sMoreUrl = "";
        this.isAutoPlay = true;
        this.iMusicSum = 0;
        this.iOneNum = 0;
        this.iSubCmd = iSubCmd;
        this.sTips = sTips;
        this.vcMusicInfo = vcMusicInfo;
        this.sSingerName = sSingerName;
        this.sMusicName = sMusicName;
        this.sAlbumName = sAlbumName;
        this.sMoreUrl = sMoreUrl;
        this.isAutoPlay = isAutoPlay;
        this.iMusicSum = iMusicSum;
        this.iOneNum = iOneNum;
    }

    public final String className()
    {
        return "TIRI.YiyaMusicSearchRsp";
    }

    public final String fullClassName()
    {
        return "TIRI.YiyaMusicSearchRsp";
    }

    public final int getISubCmd()
    {
        return iSubCmd;
    }

    public final void setISubCmd(int iSubCmd)
    {
        this.iSubCmd = iSubCmd;
    }

    public final String getSTips()
    {
        return sTips;
    }

    public final void setSTips(String sTips)
    {
        this.sTips = sTips;
    }

    public final ArrayList getVcMusicInfo()
    {
        return vcMusicInfo;
    }

    public final void setVcMusicInfo(ArrayList vcMusicInfo)
    {
        this.vcMusicInfo = vcMusicInfo;
    }

    public final String getSSingerName()
    {
        return sSingerName;
    }

    public final void setSSingerName(String sSingerName)
    {
        this.sSingerName = sSingerName;
    }

    public final String getSMusicName()
    {
        return sMusicName;
    }

    public final void setSMusicName(String sMusicName)
    {
        this.sMusicName = sMusicName;
    }

    public final String getSAlbumName()
    {
        return sAlbumName;
    }

    public final void setSAlbumName(String sAlbumName)
    {
        this.sAlbumName = sAlbumName;
    }

    public final String getSMoreUrl()
    {
        return sMoreUrl;
    }

    public final void setSMoreUrl(String sMoreUrl)
    {
        this.sMoreUrl = sMoreUrl;
    }

    public final boolean getIsAutoPlay()
    {
        return isAutoPlay;
    }

    public final void setIsAutoPlay(boolean isAutoPlay)
    {
        this.isAutoPlay = isAutoPlay;
    }

    public final int getIMusicSum()
    {
        return iMusicSum;
    }

    public final void setIMusicSum(int iMusicSum)
    {
        this.iMusicSum = iMusicSum;
    }

    public final int getIOneNum()
    {
        return iOneNum;
    }

    public final void setIOneNum(int iOneNum)
    {
        this.iOneNum = iOneNum;
    }

    public final boolean equals(Object obj)
    {
        boolean flag = false;
        if(obj != null)
        {
            YiyaMusicSearchRsp yiyamusicsearchrspt = (YiyaMusicSearchRsp)obj;
            // All ten fields take part, each through JceUtil.equals in tag order. The && chain
            // stops at the first mismatch, so differing iSubCmd values end the check before the
            // list is compared.
            if(JceUtil.equals(iSubCmd, yiyamusicsearchrspt.iSubCmd) && JceUtil.equals(sTips, yiyamusicsearchrspt.sTips) && JceUtil.equals(vcMusicInfo, yiyamusicsearchrspt.vcMusicInfo) && JceUtil.equals(sSingerName, yiyamusicsearchrspt.sSingerName) && JceUtil.equals(sMusicName, yiyamusicsearchrspt.sMusicName) && JceUtil.equals(sAlbumName, yiyamusicsearchrspt.sAlbumName) && JceUtil.equals(sMoreUrl, yiyamusicsearchrspt.sMoreUrl) && JceUtil.equals(isAutoPlay, yiyamusicsearchrspt.isAutoPlay) && JceUtil.equals(iMusicSum, yiyamusicsearchrspt.iMusicSum) && JceUtil.equals(iOneNum, yiyamusicsearchrspt.iOneNum))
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
     * Returns whatever super.clone gives, or null if CloneNotSupportedException is caught while
     * assertions are disabled.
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
        // iSubCmd, isAutoPlay, iMusicSum and iOneNum are primitives and are written on every call;
        // for example, iMusicSum 0 still produces tag 8.
        jceoutputstream.write(iSubCmd, 0);
        if(sTips != null)
            jceoutputstream.write(sTips, 1);
        // A null list is skipped; an empty list is not null and so is still written under tag 2.
        if(vcMusicInfo != null)
            jceoutputstream.write(vcMusicInfo, 2);
        if(sSingerName != null)
            jceoutputstream.write(sSingerName, 3);
        if(sMusicName != null)
            jceoutputstream.write(sMusicName, 4);
        if(sAlbumName != null)
            jceoutputstream.write(sAlbumName, 5);
        if(sMoreUrl != null)
            jceoutputstream.write(sMoreUrl, 6);
        jceoutputstream.write(isAutoPlay, 7);
        jceoutputstream.write(iMusicSum, 8);
        jceoutputstream.write(iOneNum, 9);
    }

    public final void readFrom(JceInputStream jceinputstream)
    {
        // Primitive fields pass their current value as the default for their tag, with the
        // required flag false.
        iSubCmd = jceinputstream.read(iSubCmd, 0, false);
        sTips = jceinputstream.readString(1, false);
        // the cached sample value tells the stream which element type to read
        if(cache_vcMusicInfo == null)
        {
            cache_vcMusicInfo = new ArrayList();
            // One MusicInfo in the sample list names the element type for tag 2; writeTo never
            // writes the sample.
            MusicInfo musicinfo = new MusicInfo();
            cache_vcMusicInfo.add(musicinfo);
        }
        vcMusicInfo = (ArrayList)jceinputstream.read(cache_vcMusicInfo, 2, false);
        // The four strings after the list are read from tags 3 to 6, the same tags writeTo uses
        // for them.
        sSingerName = jceinputstream.readString(3, false);
        sMusicName = jceinputstream.readString(4, false);
        sAlbumName = jceinputstream.readString(5, false);
        sMoreUrl = jceinputstream.readString(6, false);
        // isAutoPlay passes its current value, true on a fresh instance, as the default for tag 7.
        isAutoPlay = jceinputstream.read(isAutoPlay, 7, false);
        iMusicSum = jceinputstream.read(iMusicSum, 8, false);
        // The two trailing ints come from tags 8 and 9, each defaulting to its current value.
        iOneNum = jceinputstream.read(iOneNum, 9, false);
    }

    public final void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(iSubCmd, "iSubCmd");
        jcedisplayer.display(sTips, "sTips");
        jcedisplayer.display(vcMusicInfo, "vcMusicInfo");
        jcedisplayer.display(sSingerName, "sSingerName");
        jcedisplayer.display(sMusicName, "sMusicName");
        jcedisplayer.display(sAlbumName, "sAlbumName");
        jcedisplayer.display(sMoreUrl, "sMoreUrl");
        jcedisplayer.display(isAutoPlay, "isAutoPlay");
        jcedisplayer.display(iMusicSum, "iMusicSum");
        jcedisplayer.display(iOneNum, "iOneNum");
    }

    public final void displaySimple(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.displaySimple(iSubCmd, true);
        jcedisplayer.displaySimple(sTips, true);
        jcedisplayer.displaySimple(vcMusicInfo, true);
        jcedisplayer.displaySimple(sSingerName, true);
        jcedisplayer.displaySimple(sMusicName, true);
        jcedisplayer.displaySimple(sAlbumName, true);
        jcedisplayer.displaySimple(sMoreUrl, true);
        jcedisplayer.displaySimple(isAutoPlay, true);
        jcedisplayer.displaySimple(iMusicSum, true);
        // Only iOneNum, the last field, is passed false; every earlier field is passed true.
        jcedisplayer.displaySimple(iOneNum, false);
    }

    static ArrayList cache_vcMusicInfo;
    public int iSubCmd;
    public String sTips;
    public ArrayList vcMusicInfo;
    public String sSingerName;
    public String sMusicName;
    public String sAlbumName;
    public String sMoreUrl;
    /**
     * isAutoPlay defaults to true in both constructors until an argument or readFrom replaces it.
     */
    public boolean isAutoPlay;
    public int iMusicSum;
    public int iOneNum;
}
