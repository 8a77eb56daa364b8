/*
 * Holds a sub-command number, a nested RtStockInfo, a nested RtFundInfo and a string, and
 * serializes them with JCE tags 0 to 3. writeTo skips any null member. readFrom decodes the nested
 * structs by handing the stream a lazily built static template of each type. display and
 * displaySimple print the four members in tag order.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/*
 * 股票的响应消息
 */
public final class StockRsp extends JceStruct implements Cloneable
{

	public StockRsp()
	{
		iSubCmd = 0;
		stStockInfo = null;
		stFundInfo = null;
		sMoreUrl = "";
	}

	/**
	 * Defaults are set first and then replaced, so the instance holds the given references,
	 * including null for either nested struct.
	 */
	public StockRsp(int iSubCmd, RtStockInfo stStockInfo, RtFundInfo stFundInfo, String sMoreUrl)
	{
		this.iSubCmd = 0;
		this.stStockInfo = null;
		this.stFundInfo = null;
		this.sMoreUrl = "";
		this.iSubCmd = iSubCmd;
		this.stStockInfo = stStockInfo;
		this.stFundInfo = stFundInfo;
		this.sMoreUrl = sMoreUrl;
	}

	public final String className()
	{
		return "TIRI.StockRsp";
	}

	public final String fullClassName()
	{
		return "TIRI.StockRsp";
	}

	public final int getISubCmd()
	{
		return iSubCmd;
	}

	public final void setISubCmd(int iSubCmd_)
	{
		iSubCmd = iSubCmd_;
	}

	public final RtStockInfo getStStockInfo()
	{
		return stStockInfo;
	}

	public final void setStStockInfo(RtStockInfo stStockInfo_)
	{
		stStockInfo = stStockInfo_;
	}

	public final RtFundInfo getStFundInfo()
	{
		return stFundInfo;
	}

	public final void setStFundInfo(RtFundInfo stFundInfo_)
	{
		stFundInfo = stFundInfo_;
	}

	public final String getSMoreUrl()
	{
		return sMoreUrl;
	}

	public final void setSMoreUrl(String sMoreUrl_)
	{
		sMoreUrl = sMoreUrl_;
	}

	/**
	 * Compares all four members, the nested structs included, and null gives false.
	 */
	public final boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		} else
		{
			StockRsp o = (StockRsp) obj;
			return JceUtil.equals(iSubCmd, o.iSubCmd) && JceUtil.equals(stStockInfo, o.stStockInfo) && JceUtil.equals(stFundInfo, o.stFundInfo)
					&& JceUtil.equals(sMoreUrl, o.sMoreUrl);
		}
	}

	public final int hashCode()
	{
		int result = 0;
		try
		{
			throw new Exception("Need define key first!");
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * Object.clone is shallow, so the copy shares the same RtStockInfo and RtFundInfo objects, and
	 * a change made to a nested struct through either copy is seen by both.
	 */
	public final Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		} catch (CloneNotSupportedException cnse)
		{
			assert false;
		}
		return o;
	}

	/**
	 * Only iSubCmd is always written. A null nested struct or null string leaves its tag out of
	 * the output.
	 */
	public final void writeTo(JceOutputStream _os)
	{
		_os.write(iSubCmd, 0);
		if (stStockInfo != null)
		{
			_os.write(stStockInfo, 1);
		}
		if (stFundInfo != null)
		{
			_os.write(stFundInfo, 2);
		}
		if (sMoreUrl != null)
		{
			_os.write(sMoreUrl, 3);
		}
	}

	/**
	 * Static templates shared by all instances, created on the first readFrom call and passed as
	 * the template argument for the struct reads at tags 1 and 2.
	 */
	static RtStockInfo cache_stStockInfo;
	static RtFundInfo cache_stFundInfo;

	public final void readFrom(JceInputStream _is)
	{
		iSubCmd = _is.read(iSubCmd, 0, false);
		if (cache_stStockInfo == null)
		{
			cache_stStockInfo = new RtStockInfo();
		}
		// The returned object is cast to the expected type and stored in the field, while the
		// template itself stays in the static field.
		stStockInfo = (RtStockInfo) _is.read(cache_stStockInfo, 1, false);
		if (cache_stFundInfo == null)
		{
			cache_stFundInfo = new RtFundInfo();
		}
		stFundInfo = (RtFundInfo) _is.read(cache_stFundInfo, 2, false);
		// With no fallback argument, a missing tag 3 replaces sMoreUrl with readString's result
		// for an absent tag.
		sMoreUrl = _is.readString(3, false);
	}

	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iSubCmd, "iSubCmd");
		_ds.display(stStockInfo, "stStockInfo");
		_ds.display(stFundInfo, "stFundInfo");
		_ds.display(sMoreUrl, "sMoreUrl");
	}

	/**
	 * The flag is true for all but sMoreUrl, so a separator follows each value except the last.
	 */
	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(iSubCmd, true);
		_ds.displaySimple(stStockInfo, true);
		_ds.displaySimple(stFundInfo, true);
		_ds.displaySimple(sMoreUrl, false);
	}

	public int iSubCmd;
	public RtStockInfo stStockInfo;
	public RtFundInfo stFundInfo;
	public String sMoreUrl;
}
