/*
 * Carries the white-list reply: a result code and a list of PkgInfo entries, on Jce tags 0 and 1.
 * writeTo and readFrom use matching tags, and a shared static list with one element acts as the
 * template from which the stream learns the element type.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetWhiteListRsp extends JceStruct implements Cloneable
{

	public GetWhiteListRsp()
	{
	}

	public GetWhiteListRsp(int ret, ArrayList<PkgInfo> list)
	{
		iRet = ret;
		vList = list;
	}

	public String className()
	{
		return "TRom.GetWhiteListRsp";
	}

	/**
	 * Shallow copy: the clone holds the same ArrayList, so adding to one list changes both.
	 */
	public Object clone()
	{
		Object obj = null;
		try
		{
			obj = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert false;
		}
		return obj;
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(iRet, "iRet");
		displayer.display(vList, "vList");
	}

	public void displaySimple(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.displaySimple(iRet, true);
		displayer.displaySimple(vList, false);
	}

	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		} else
		{
			GetWhiteListRsp getwhitelistrsp = (GetWhiteListRsp) obj;
			return JceUtil.equals(iRet, getwhitelistrsp.iRet) && JceUtil.equals(vList, getwhitelistrsp.vList);
		}
	}

	public String fullClassName()
	{
		return "TRom.GetWhiteListRsp";
	}

	public int getIRet()
	{
		return iRet;
	}

	public ArrayList<PkgInfo> getVList()
	{
		return vList;
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
		return 0;
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		// Unlike the other responses here, iRet is read as optional; a missing tag 0 leaves its
		// current value.
		iRet = jceinputstream.read(iRet, 0, false);
		if (cache_vList == null)
		{
			cache_vList = new ArrayList<PkgInfo>();
			cache_vList.add(new PkgInfo());
		}
		// The result is cast back to ArrayList<PkgInfo>, the type of the template passed in.
		vList = (ArrayList<PkgInfo>) jceinputstream.read(cache_vList, 1, false);
	}

	public void setIRet(int ret)
	{
		iRet = ret;
	}

	public void setVList(ArrayList<PkgInfo> list)
	{
		vList = list;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(iRet, 0);
		// A null list is skipped, so tag 1 is absent; an empty list is still written.
		if (vList != null)
		{
			jceoutputstream.write(vList, 1);
		}
	}

	static ArrayList<PkgInfo> cache_vList;
	public int iRet;
	public ArrayList<PkgInfo> vList;
}
