/*
 * Returns a keyword together with a list of DynamicSearchItem suggestions, JCE-encoded with the
 * list at tag 0 and the keyword at tag 1. readFrom decodes the list using a shared static template
 * that holds one DynamicSearchItem, so each element comes back as that type.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class DynamicSearchRsp extends JceStruct implements Cloneable
{

	/**
	 * The list starts null, so a default response writes only the keyword.
	 */
	public DynamicSearchRsp()
	{
		this.vItemList = null;
		this.sKeyWord = "";
	}
	public DynamicSearchRsp(ArrayList vItemList, String sKeyWord)
	{
		this.vItemList = vItemList;
		this.sKeyWord = sKeyWord;
	}
	public final String className()
	{
		return "TIRI.DynamicSearchRsp";
	}
	public final String fullClassName()
	{
		return "TIRI.DynamicSearchRsp";
	}
	public final ArrayList getVItemList()
	{
		return this.vItemList;
	}
	public final void setVItemList(ArrayList vItemList)
	{
		this.vItemList = vItemList;
	}
	public final String getSKeyWord()
	{
		return this.sKeyWord;
	}
	public final void setSKeyWord(String sKeyWord)
	{
		this.sKeyWord = sKeyWord;
	}
	public final boolean equals(Object o)
	{
		if (o == null)	
			return false;
		DynamicSearchRsp t = (DynamicSearchRsp) o;
		return (
			JceUtil.equals(this.vItemList, t.vItemList)
			&& JceUtil.equals(this.sKeyWord, t.sKeyWord)
		);
	}
	public final int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}
	/**
	 * Shallow copy: the clone and the original share vItemList.
	 */
	public final Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert(false);
		}
		return o;
	}
	public final void writeTo(JceOutputStream _os)
	{
		if (null != this.vItemList)
		{
			_os.write(this.vItemList, 0);
		}
		if (null != this.sKeyWord)
		{
			_os.write(this.sKeyWord, 1);
		}
	}

	/**
	 * Built lazily on the first readFrom and reused by all instances afterwards. Its single
	 * element is a template, not data.
	 */
	static ArrayList cache_vItemList;
	public final void readFrom(JceInputStream _is)
	{
		if (cache_vItemList == null)
		{
			cache_vItemList = new ArrayList();
			DynamicSearchItem temp_vItemList = new DynamicSearchItem();
			cache_vItemList.add(temp_vItemList);
		}
		// Values go through the setters, which only assign the fields, so this has the same effect
		// as direct assignment in the other structs here.
		setVItemList((ArrayList) _is.read(cache_vItemList, 0, false));
		setSKeyWord(_is.readString(1, false));
	}
	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vItemList, "vItemList");
		_ds.display(this.sKeyWord, "sKeyWord");
	}

	public ArrayList vItemList;
	public String sKeyWord;
}
