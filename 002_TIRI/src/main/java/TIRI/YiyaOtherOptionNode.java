/*
 * Holds one option as a description and a command string, serialised as two optional string fields
 * under tags 0 and 1. It is the element type that YiyaOtherOption's readFrom decodes its option
 * list into. writeTo skips a null string, and readFrom reads both tags as optional.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 其他选项节点
 */
public final class YiyaOtherOptionNode extends JceStruct implements Cloneable
{


	/**
	 * 描述
	 */
	public String sDesc = "";

	/**
	 * 执行命令
	 */
	public String sCmdString = "";

	public YiyaOtherOptionNode()
	{
	}

	public YiyaOtherOptionNode(String sDesc, String sCmdString)
	{
		this.sDesc = sDesc;
		// Arguments are stored as given, null included; writeTo then leaves out any null one.
		this.sCmdString = sCmdString;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null) return false;
		YiyaOtherOptionNode t = (YiyaOtherOptionNode) o;
		// Both the description and the command must match for two nodes to be equal.
		return (JceUtil.equals(this.sDesc, t.sDesc) && JceUtil.equals(this.sCmdString, t.sCmdString));
	}

	@Override
	public int hashCode()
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
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false; // should not happen
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) 
	{
		if (null != sDesc) 
		{
			// Tag 0 carries the description and tag 1 the command, matching the tags readFrom asks
			// for.
			_os.write(sDesc, 0);
		}
		if (null != sCmdString) 
		{
			_os.write(sCmdString, 1);
		}
	}

	@Override

	public void readFrom(JceInputStream _is) 
	{
		// No static template is needed here because both fields are strings, which the stream
		// reads by tag alone.
		sDesc = _is.readString(0, false);
		sCmdString = _is.readString(1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sDesc, "sDesc");
		_ds.display(sCmdString, "sCmdString");
	}

	public void displaySimple(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sDesc, true);
		// The final field passes false so that no trailing separator is written.
		_ds.displaySimple(sCmdString, false);
	}

	public String className() 
	{
		return "TIRI.YiyaOtherOptionNode";
	}
	public String fullClassName() {
		return "TIRI.YiyaOtherOptionNode";
	}

	public String getSDesc()
	{
		return sDesc;
	}
	public void setSDesc(String _sDesc)
	{
		sDesc = _sDesc;
	}

	public String getSCmdString()
	{
		return sCmdString;
	}
	public void setSCmdString(String _sCmdString)
	{
		sCmdString = _sCmdString;
	}
}
