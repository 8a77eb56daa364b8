/*
 * Holds one integer scene value and moves it to and from the JCE wire format under tag 0. writeTo
 * and readFrom must agree on that tag, and display renders the value as text for debugging.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class DictateReq extends JceStruct implements Cloneable
{
	public int iScene = 0;
	public final String className()
	{
		return "TIRI.DictateReq";
	}
	public final String fullClassName()
	{
		return "TIRI.DictateReq";
	}
	public DictateReq()
	{
	}
	public DictateReq(int iScene)
	{
		this.iScene = iScene;
	}
	public final int getIScene()
	{
		return this.iScene;
	}
	public final void setIScene(int iScene)
	{
		this.iScene = iScene;
	}
	public final boolean equals(Object o)
	{
		if (o == null)	
			return false;
		DictateReq t = (DictateReq) o;
		return (
			JceUtil.equals(this.iScene, t.iScene)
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
		// Always written, since an int can't be null. Tag 0 here must match the tag read back in
		// readFrom.
		_os.write(this.iScene, 0);
	}

	public final void readFrom(JceInputStream _is)
	{
		// The field is optional on read, and its current value is passed in as the fallback used
		// when tag 0 is absent.
		this.iScene = _is.read(this.iScene, 0, false);
	}
	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iScene, "iScene");
	}
	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.iScene, false);
	}

}
