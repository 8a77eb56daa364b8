/*
 * Pairs a text string with a command string and serializes them as optional JCE tags 0 and 1. Each
 * tag is written only when its field is non-null, and readFrom reads the tags back in the same
 * order. display and displaySimple print both fields for logging.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class HistoryNode extends JceStruct
	implements Cloneable
{

	public HistoryNode()
	{
		sText = "";
		sCmd = "";
	}

	/**
	 * Arguments replace the empty-string defaults, so passing null leaves that field null and
	 * drops its tag from writeTo.
	 */
	public HistoryNode(String sText, String sCmd)
	{
		this.sText = "";
		this.sCmd = "";
		this.sText = sText;
		this.sCmd = sCmd;
	}

	public final String className()
	{
		return "TIRI.HistoryNode";
	}

	public final String fullClassName()
	{
		return "TIRI.HistoryNode";
	}

	public final String getSText()
	{
		return sText;
	}

	public final void setSText(String sText)
	{
		this.sText = sText;
	}

	public final String getSCmd()
	{
		return sCmd;
	}

	public final void setSCmd(String sCmd)
	{
		this.sCmd = sCmd;
	}

	/**
	 * Two instances are equal when both strings match under JceUtil.equals; a null argument gives
	 * false.
	 */
	public final boolean equals(Object obj)
	{
		if(null == obj)
		{
			return false;
		}
		else
		{
			HistoryNode other = (HistoryNode)obj;
			return JceUtil.equals(sText, other.sText) && JceUtil.equals(sCmd, other.sCmd);
		}
	}

	public final int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}

	public final Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	/**
	 * Example: with sText null and sCmd set, only tag 1 is written.
	 */
	public final void writeTo(JceOutputStream _os)
	{
		if(sText != null)
		{
			_os.write(sText, 0);
		}
		if(sCmd != null)
		{
			_os.write(sCmd, 1);
		}
	}

	/**
	 * Neither read is required, so a stream lacking either tag still decodes.
	 */
	public final void readFrom(JceInputStream _is)
	{
		sText = _is.readString(0, false);
		sCmd = _is.readString(1, false);
	}

	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sText, "sText");
		_ds.display(sCmd, "sCmd");
	}

	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sText, true);
		_ds.displaySimple(sCmd, false);
	}

	public String sText;
	public String sCmd;
}
