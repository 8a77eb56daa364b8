/*
 * Holds a list of option nodes plus a prefix and a suffix description, and converts them to and
 * from the tagged binary stream format that JceStruct subclasses use. writeTo emits the list under
 * tag 0 and the two strings under tags 1 and 2, skipping any field that is null. readFrom reads
 * the same three tags back as optional fields, so the tag numbers in the two methods must stay in
 * step. display and displaySimple render the same three fields as text.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaOtherOption extends JceStruct implements Cloneable
{


	/**
	 * 其他选项节点列表
	 */
	public ArrayList vecOtherOption = null;

	/**
	 * 前缀描述
	 */
	public String sDescPrefix = "";

	/**
	 * 后缀描述
	 */
	public String sDescSuffix = "";

	public YiyaOtherOption()
	{
	}

	public YiyaOtherOption(ArrayList vecOtherOption, String sDescPrefix, String sDescSuffix)
	{
		this.vecOtherOption = vecOtherOption;
		this.sDescPrefix = sDescPrefix;
		this.sDescSuffix = sDescSuffix;
	}

	@Override
	public boolean equals(Object o)
	{
		// A null argument is unequal; otherwise all three fields must match under JceUtil.equals.
		if (o == null) return false;
		YiyaOtherOption t = (YiyaOtherOption) o;
		return (JceUtil.equals(this.vecOtherOption, t.vecOtherOption) && JceUtil.equals(this.sDescPrefix, t.sDescPrefix) && JceUtil.equals(this.sDescSuffix, t.sDescSuffix));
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
		// Every instance gets 0 after the stack trace is printed, so equal objects always share a
		// hash code.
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
		if (null != vecOtherOption) 
		{
			// A null field writes nothing, so a reader sees its tag as absent.
			_os.write(vecOtherOption, 0);
		}
		if (null != sDescPrefix) 
		{
			_os.write(sDescPrefix, 1);
		}
		if (null != sDescSuffix) 
		{
			_os.write(sDescSuffix, 2);
		}
	}

	/**
	 * Static template shared by all instances, built on the first readFrom and reused; its single
	 * YiyaOtherOptionNode tells the stream what element type to decode into the raw list.
	 */
	static ArrayList cache_vecOtherOption;

	@Override

	public void readFrom(JceInputStream _is) 
	{
		if (null == cache_vecOtherOption) 
		{
			cache_vecOtherOption = new ArrayList();
			TIRI.YiyaOtherOptionNode tmp_element = new TIRI.YiyaOtherOptionNode();
			cache_vecOtherOption.add(tmp_element);
		}
		// The false flag marks each tag as optional, so an absent field does not stop decoding.
		vecOtherOption = (ArrayList)_is.read(cache_vecOtherOption, 0, false);
		sDescPrefix = _is.readString(1, false);
		sDescSuffix = _is.readString(2, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vecOtherOption, "vecOtherOption");
		_ds.display(sDescPrefix, "sDescPrefix");
		_ds.display(sDescSuffix, "sDescSuffix");
	}

	public void displaySimple(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(vecOtherOption, true);
		_ds.displaySimple(sDescPrefix, true);
		// The last field passes false so that no separator follows it.
		_ds.displaySimple(sDescSuffix, false);
	}

	public String className() 
	{
		return "TIRI.YiyaOtherOption";
	}
	public String fullClassName() {
		return "TIRI.YiyaOtherOption";
	}

	public ArrayList getVecOtherOption() 
	{
		return vecOtherOption;
	}
	public void setVecOtherOption(ArrayList _vecOtherOption) 
	{
		vecOtherOption = _vecOtherOption;
	}

	public String getSDescPrefix()
	{
		return sDescPrefix;
	}
	public void setSDescPrefix(String _sDescPrefix)
	{
		sDescPrefix = _sDescPrefix;
	}

	public String getSDescSuffix()
	{
		return sDescSuffix;
	}
	public void setSDescSuffix(String _sDescSuffix)
	{
		sDescSuffix = _sDescSuffix;
	}
}
