/*
 * Carries two ints and five strings as a JCE struct, serialising them under tags 0 to 6 in field
 * order, with the ints at tags 0 and 2. writeTo and readFrom use the same tag for each field, so a
 * change to one must be mirrored in the other for written data to read back. The string fields
 * start as empty strings rather than null, so a default instance writes all seven tags. display
 * labels each field by name, while displaySimple prints the values alone.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LotteryRsp extends JceStruct implements Cloneable
{
    public LotteryRsp()
    {
        iSubCmd = 0;
        sLotteryName = "";
        iLotteryType = 0;
        sQihao = "";
        sKJTime = "";
        sBallInfo = "";
        sMoreUrl = "";
    }

    /**
     * Fields are set to defaults and then to the arguments, so only the arguments remain. Any null
     * string passed in is kept, and writeTo later skips it.
     */
    public LotteryRsp(int iSubCmd, String sLotteryName, int iLotteryType, String sQihao, String sKJTime, String sBallInfo, String sMoreUrl)
    {
        this.iSubCmd = 0;
        this.sLotteryName = "";
        this.iLotteryType = 0;
        this.sQihao = "";
        this.sKJTime = "";
        this.sBallInfo = "";
        this.sMoreUrl = "";
        this.iSubCmd = iSubCmd;
        this.sLotteryName = sLotteryName;
        this.iLotteryType = iLotteryType;
        this.sQihao = sQihao;
        this.sKJTime = sKJTime;
        this.sBallInfo = sBallInfo;
        this.sMoreUrl = sMoreUrl;
    }

    public final int getISubCmd()
    {
        return iSubCmd;
    }

    public final void setISubCmd(int iSubCmd)
    {
        this.iSubCmd = iSubCmd;
    }

    public final String getSLotteryName()
    {
        return sLotteryName;
    }

    public final void setSLotteryName(String sLotteryName)
    {
        this.sLotteryName = sLotteryName;
    }

    public final int getILotteryType()
    {
        return iLotteryType;
    }

    public final void setILotteryType(int iLotteryType)
    {
        this.iLotteryType = iLotteryType;
    }

    public final String getSQihao()
    {
        return sQihao;
    }

    public final void setSQihao(String sQihao)
    {
        this.sQihao = sQihao;
    }

    public final String getSKJTime()
    {
        return sKJTime;
    }

    public final void setSKJTime(String sKJTime)
    {
        this.sKJTime = sKJTime;
    }

    public final String getSBallInfo()
    {
        return sBallInfo;
    }

    public final void setSBallInfo(String sBallInfo)
    {
        this.sBallInfo = sBallInfo;
    }

    public final String getSMoreUrl()
    {
        return sMoreUrl;
    }

    public final void setSMoreUrl(String sMoreUrl)
    {
        this.sMoreUrl = sMoreUrl;
    }

    /**
     * A null argument returns false before the cast; otherwise all seven fields must match under
     * JceUtil.equals.
     */
    public final boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        } else
        {
            LotteryRsp lotteryrsp = (LotteryRsp)obj;
            return JceUtil.equals(iSubCmd, lotteryrsp.iSubCmd) && JceUtil.equals(sLotteryName, lotteryrsp.sLotteryName) && JceUtil.equals(iLotteryType, lotteryrsp.iLotteryType) && JceUtil.equals(sQihao, lotteryrsp.sQihao) && JceUtil.equals(sKJTime, lotteryrsp.sKJTime) && JceUtil.equals(sBallInfo, lotteryrsp.sBallInfo) && JceUtil.equals(sMoreUrl, lotteryrsp.sMoreUrl);
        }
    }

    /**
     * Returns 0 for every instance after printing a stack trace, so equal objects always share a
     * hash.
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
     * With assertions off, a refused super.clone leaves obj null, and null is returned.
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
     * Each string is written only when non-null, while the ints at tags 0 and 2 are always
     * present. For example, setting sQihao to null drops tag 3 from the output.
     */
    public final void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iSubCmd, 0);
        if(sLotteryName != null)
        {
            jceoutputstream.write(sLotteryName, 1);
        }
        jceoutputstream.write(iLotteryType, 2);
        if(sQihao != null)
        {
            jceoutputstream.write(sQihao, 3);
        }
        if(sKJTime != null)
        {
            jceoutputstream.write(sKJTime, 4);
        }
        if(sBallInfo != null)
        {
            jceoutputstream.write(sBallInfo, 5);
        }
        if(sMoreUrl != null)
        {
            jceoutputstream.write(sMoreUrl, 6);
        }
    }

    /**
     * Reads follow tags 0 to 6, with every tag optional. The int reads are given each field's
     * current value, and the strings come from readString for their tags.
     */
    public final void readFrom(JceInputStream jceinputstream)
    {
        iSubCmd = jceinputstream.read(iSubCmd, 0, false);
        sLotteryName = jceinputstream.readString(1, false);
        iLotteryType = jceinputstream.read(iLotteryType, 2, false);
        sQihao = jceinputstream.readString(3, false);
        sKJTime = jceinputstream.readString(4, false);
        sBallInfo = jceinputstream.readString(5, false);
        sMoreUrl = jceinputstream.readString(6, false);
    }

    public final void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(iSubCmd, "iSubCmd");
        jcedisplayer.display(sLotteryName, "sLotteryName");
        jcedisplayer.display(iLotteryType, "iLotteryType");
        jcedisplayer.display(sQihao, "sQihao");
        jcedisplayer.display(sKJTime, "sKJTime");
        jcedisplayer.display(sBallInfo, "sBallInfo");
        jcedisplayer.display(sMoreUrl, "sMoreUrl");
    }

    /**
     * The flag is true for every field except sMoreUrl, the last one printed.
     */
    public final void displaySimple(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.displaySimple(iSubCmd, true);
        jcedisplayer.displaySimple(sLotteryName, true);
        jcedisplayer.displaySimple(iLotteryType, true);
        jcedisplayer.displaySimple(sQihao, true);
        jcedisplayer.displaySimple(sKJTime, true);
        jcedisplayer.displaySimple(sBallInfo, true);
        jcedisplayer.displaySimple(sMoreUrl, false);
    }

    /**
     * className and fullClassName both return the same package-qualified name.
     */
    public final String className()
    {
        return "TIRI.LotteryRsp";
    }

    public final String fullClassName()
    {
        return "TIRI.LotteryRsp";
    }

    public int iSubCmd;
    public String sLotteryName;
    public int iLotteryType;
    public String sQihao;
    public String sKJTime;
    public String sBallInfo;
    public String sMoreUrl;
}
