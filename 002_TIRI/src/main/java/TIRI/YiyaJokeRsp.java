/*
 * Carries a sub-command code plus an optional AudioJoke and an optional TxtJoke, converting all
 * three to and from the JCE tagged binary form on tags 0, 1 and 2. writeTo skips either nested
 * struct when it is null. readFrom reads each tag back using a static template instance of the
 * matching type, created on first use and shared by all instances. The tag numbers in writeTo and
 * readFrom must stay in step, since the tag alone links a stream value to a field.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaJokeRsp extends JceStruct implements Cloneable
{
    public int iSubCmd = 0;
    /**
     * May be null; any combination of the two nested structs can be set, as writeTo and readFrom
     * handle each one separately.
     */
    public AudioJoke stAudioJoke = null;
    public TxtJoke stTxtJoke = null;
    public final String className()
    {
        return "TIRI.YiyaJokeRsp";
    }

    public final String fullClassName()
    {
        return "TIRI.YiyaJokeRsp";
    }

    public YiyaJokeRsp()
    {
    }

    public YiyaJokeRsp(int p_iSubCmd, AudioJoke p_stAudioJoke, TxtJoke p_stTxtJoke)
    {
        setISubCmd(p_iSubCmd);
        setStAudioJoke(p_stAudioJoke);
        setStTxtJoke(p_stTxtJoke);
    }

    public final int getISubCmd()
    {
        return iSubCmd;
    }

    public final void setISubCmd(int __iSubCmd)
    {
        iSubCmd = __iSubCmd;
    }

    public final AudioJoke getStAudioJoke()
    {
        return stAudioJoke;
    }

    public final void setStAudioJoke(AudioJoke __stAudioJoke)
    {
        stAudioJoke = __stAudioJoke;
    }

    public final TxtJoke getStTxtJoke()
    {
        return stTxtJoke;
    }

    public final void setStTxtJoke(TxtJoke __stTxtJoke)
    {
        stTxtJoke = __stTxtJoke;
    }

    public final boolean equals(Object obj)
    {
        if(null == obj)
        {
            return false;
        }
        YiyaJokeRsp p = (YiyaJokeRsp) obj;
        return (JceUtil.equals(iSubCmd, p.iSubCmd)) && (JceUtil.equals(stAudioJoke, p.stAudioJoke)) && (JceUtil.equals(stTxtJoke, p.stTxtJoke));
    }

    public final int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public final Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the clone refers to the same AudioJoke and TxtJoke objects, so
            // changing a nested struct through either side affects both.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    public final void writeTo(JceOutputStream _os)
    {
        _os.write(iSubCmd, 0);
        // Each nested struct is written only if present; for example, with only stTxtJoke set, the
        // stream holds tags 0 and 2.
        if (null != stAudioJoke)
        {
            _os.write(stAudioJoke, 1);
        }
        if (null != stTxtJoke)
        {
            _os.write(stTxtJoke, 2);
        }
    }

    /**
     * Templates passed to the stream for tags 1 and 2; because they are static, they are built
     * once for the class and shared by every readFrom call.
     */
    static AudioJoke cache_stAudioJoke;
    static TxtJoke cache_stTxtJoke;

    public final void readFrom(JceInputStream _is)
    {
        iSubCmd = _is.read(iSubCmd, 0, false);
        if (null == cache_stAudioJoke)
        {
            cache_stAudioJoke = new AudioJoke();
        }
        // Casts back from the Object that the stream's generic read returns.
        stAudioJoke = (AudioJoke) _is.read(cache_stAudioJoke, 1, false);
        if (null == cache_stTxtJoke)
        {
            cache_stTxtJoke = new TxtJoke();
        }
        stTxtJoke = (TxtJoke) _is.read(cache_stTxtJoke, 2, false);
    }

    public final void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iSubCmd, "iSubCmd");
        _ds.display(stAudioJoke, "stAudioJoke");
        _ds.display(stTxtJoke, "stTxtJoke");
    }

    public final void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(iSubCmd, true);
        _ds.displaySimple(stAudioJoke, true);
        // Passes true for the first two fields and false for stTxtJoke, the last.
        _ds.displaySimple(stTxtJoke, false);
    }

}
