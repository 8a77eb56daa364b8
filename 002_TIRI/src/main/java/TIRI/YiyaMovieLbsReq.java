/*
 * Holds two byte arrays as one JCE struct and moves them to and from a JCE stream. writeTo puts
 * each non-null array under its tag, 0 or 1, and readFrom reads the same tags back into the public
 * fields. The tag numbers in writeTo and readFrom must stay paired. The static sample arrays are
 * built by the first readFrom and then shared by every instance.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaMovieLbsReq extends JceStruct implements Cloneable
{

    public YiyaMovieLbsReq()
    {
        vcLbsData = null;
        vcNerResult = null;
    }

    /**
     * Stores both arrays by reference, with no copy and no check, so a null argument is kept as
     * given and that field is later left out of writeTo.
     */
    public YiyaMovieLbsReq(byte vcLbsData[], byte vcNerResult[])
    {
        this.vcLbsData = null;
        this.vcNerResult = null;
        this.vcLbsData = vcLbsData;
        this.vcNerResult = vcNerResult;
    }

    public final String className()
    {
        return "TIRI.YiyaMovieLbsReq";
    }

    public final String fullClassName()
    {
        return "TIRI.YiyaMovieLbsReq";
    }

    public final byte[] getVcLbsData()
    {
        return vcLbsData;
    }

    public final void setVcLbsData(byte vcLbsData[])
    {
        this.vcLbsData = vcLbsData;
    }

    public final byte[] getVcNerResult()
    {
        return vcNerResult;
    }

    public final void setVcNerResult(byte vcNerResult[])
    {
        this.vcNerResult = vcNerResult;
    }

    /**
     * Compares both arrays with JceUtil.equals, the second only when the first matches; a null
     * argument gives false.
     */
    public final boolean equals(Object obj)
    {
        boolean flag = false;
        if(obj != null)
        {
            YiyaMovieLbsReq yiyamovielbsreq = (YiyaMovieLbsReq)obj;
            if(JceUtil.equals(vcLbsData, yiyamovielbsreq.vcLbsData) && JceUtil.equals(vcNerResult, yiyamovielbsreq.vcNerResult))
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
     * Returns whatever super.clone gives; if CloneNotSupportedException is thrown and assertions
     * are disabled, the result is null.
     */
    public final Object clone()
    {
        Object obj = null;
        try{
            obj = super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    /**
     * A null array is skipped, so its tag is absent from the stream; for example, with vcNerResult
     * null only tag 0 is written.
     */
    public final void writeTo(JceOutputStream jceoutputstream)
    {
        if(vcLbsData != null)
            jceoutputstream.write(vcLbsData, 0);
        if(vcNerResult != null)
            jceoutputstream.write(vcNerResult, 1);
    }

    public final void readFrom(JceInputStream jceinputstream)
    {
        // the cached sample value tells the stream which type to read
        if(cache_vcLbsData == null)
        {
            cache_vcLbsData = (new byte[1]);
            cache_vcLbsData[0] = 0;
        }
        // Reads tag 0, the same tag writeTo uses for vcLbsData, with the required flag false.
        vcLbsData = jceinputstream.read(cache_vcLbsData, 0, false);
        if(cache_vcNerResult == null)
        {
            cache_vcNerResult = (new byte[1]);
            cache_vcNerResult[0] = 0;
        }
        vcNerResult = jceinputstream.read(cache_vcNerResult, 1, false);
    }

    public final void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(vcLbsData, "vcLbsData");
        jcedisplayer.display(vcNerResult, "vcNerResult");
    }

    public final void displaySimple(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        // Only the last field, vcNerResult, is passed false.
        jcedisplayer.displaySimple(vcLbsData, true);
        jcedisplayer.displaySimple(vcNerResult, false);
    }

    static byte cache_vcLbsData[];
    static byte cache_vcNerResult[];
    public byte vcLbsData[];
    public byte vcNerResult[];
}
