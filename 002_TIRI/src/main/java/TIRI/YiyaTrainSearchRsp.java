/*
 * Holds a train-search response as a JCE struct with three ints, a list of train-info nodes and
 * five strings. readFrom reads tags 0 through 8 in field order, and writeTo writes them with the
 * same numbering, so any new field needs a fresh tag in both methods. The element type of the list
 * comes from a static prototype list that is built on first use and shared by all instances.
 * display and displaySimple print the fields in the same order for debugging.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaTrainSearchRsp extends JceStruct implements Cloneable
{

	public YiyaTrainSearchRsp()
	{
		iDefaultType = 0;
		vecTrainInfo = null;
		iSpecifiedTimePeroid = 0;
		iResult = 0;
		sFromCity = "";
		sToCity = "";
		sTimeStr = "";
		sBuyTicketUrl = "";
		sQiangPiaoUrl = "";
	}

	/**
	 * Fields are set to the defaults and then replaced by the arguments unchanged, so a null
	 * string or list passed here is kept and later skipped by writeTo.
	 */
	public YiyaTrainSearchRsp(int iDefaultType, ArrayList vecTrainInfo, int iSpecifiedTimePeroid, int iResult, String sFromCity, String sToCity, String sTimeStr, 
			String sBuyTicketUrl, String sQiangPiaoUrl)
	{
		this.iDefaultType = 0;
		this.vecTrainInfo = null;
		this.iSpecifiedTimePeroid = 0;
		this.iResult = 0;
		this.sFromCity = "";
		this.sToCity = "";
		this.sTimeStr = "";
		this.sBuyTicketUrl = "";
		this.sQiangPiaoUrl = "";
		this.iDefaultType = iDefaultType;
		this.vecTrainInfo = vecTrainInfo;
		this.iSpecifiedTimePeroid = iSpecifiedTimePeroid;
		this.iResult = iResult;
		this.sFromCity = sFromCity;
		this.sToCity = sToCity;
		this.sTimeStr = sTimeStr;
		this.sBuyTicketUrl = sBuyTicketUrl;
		this.sQiangPiaoUrl = sQiangPiaoUrl;
	}

	public final String className()
	{
		return "TIRI.YiyaTrainSearchRsp";
	}

	@Override
	public final Object clone()
	{
		Object obj;
		try
		{
			// Object.clone gives a shallow copy, so the clone and the original share one
			// vecTrainInfo list.
			obj = super.clone();
		}
		catch(CloneNotSupportedException clonenotsupportedexception)
		{
			assert false;
			return null;
		}
		return obj;
	}

	@Override
	public final boolean equals(Object obj)
	{
		// The fields are compared in declaration order with JceUtil.equals, and the && chain stops
		// at the first pair that differs.
		if(obj == null)
			return false;
		YiyaTrainSearchRsp rsp = (YiyaTrainSearchRsp)obj;
		return JceUtil.equals(iDefaultType, rsp.iDefaultType) && JceUtil.equals(vecTrainInfo, rsp.vecTrainInfo) && JceUtil.equals(iSpecifiedTimePeroid, rsp.iSpecifiedTimePeroid) && JceUtil.equals(iResult, rsp.iResult) && JceUtil.equals(sFromCity, rsp.sFromCity) && JceUtil.equals(sToCity, rsp.sToCity) && JceUtil.equals(sTimeStr, rsp.sTimeStr) && JceUtil.equals(sBuyTicketUrl, rsp.sBuyTicketUrl) && JceUtil.equals(sQiangPiaoUrl, rsp.sQiangPiaoUrl);
	}

	public final String fullClassName()
	{
		return "TIRI.YiyaTrainSearchRsp";
	}

	public final int getIDefaultType()
	{
		return iDefaultType;
	}

	public final int getIResult()
	{
		return iResult;
	}

	public final int getISpecifiedTimePeroid()
	{
		return iSpecifiedTimePeroid;
	}

	@Override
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

	public final String getSBuyTicketUrl()
	{
		return sBuyTicketUrl;
	}

	public final String getSFromCity()
	{
		return sFromCity;
	}

	public final String getSQiangPiaoUrl()
	{
		return sQiangPiaoUrl;
	}

	public final String getSTimeStr()
	{
		return sTimeStr;
	}

	public final String getSToCity()
	{
		return sToCity;
	}

	public final ArrayList getVecTrainInfo()
	{
		return vecTrainInfo;
	}

	@Override
	public final void readFrom(JceInputStream jceinputstream)
	{
		// Passing the current iDefaultType as the default means an absent tag 0 keeps the existing
		// value rather than resetting it to 0; iSpecifiedTimePeroid and iResult work the same way.
		iDefaultType = jceinputstream.read(iDefaultType, 0, false);
		// The prototype list holds one TrainBetweenTwoStationInfoNode so the stream knows the
		// element type for tag 1. It is created once and then shared across all instances.
		if(cache_vecTrainInfo == null)
		{
			cache_vecTrainInfo = new ArrayList();
			TrainBetweenTwoStationInfoNode trainbetweentwostationinfonode = new TrainBetweenTwoStationInfoNode();
			cache_vecTrainInfo.add(trainbetweentwostationinfonode);
		}
		vecTrainInfo = (ArrayList)jceinputstream.read(cache_vecTrainInfo, 1, false);
		iSpecifiedTimePeroid = jceinputstream.read(iSpecifiedTimePeroid, 2, false);
		iResult = jceinputstream.read(iResult, 3, false);
		// The five strings take tags 4 through 8 in field order, matching writeTo exactly.
		sFromCity = jceinputstream.readString(4, false);
		sToCity = jceinputstream.readString(5, false);
		sTimeStr = jceinputstream.readString(6, false);
		sBuyTicketUrl = jceinputstream.readString(7, false);
		sQiangPiaoUrl = jceinputstream.readString(8, false);
	}

	public final void setIDefaultType(int iDefaultType)
	{
		this.iDefaultType = iDefaultType;
	}

	public final void setIResult(int iResult)
	{
		this.iResult = iResult;
	}

	public final void setISpecifiedTimePeroid(int iSpecifiedTimePeroid)
	{
		this.iSpecifiedTimePeroid = iSpecifiedTimePeroid;
	}

	public final void setSBuyTicketUrl(String sBuyTicketUrl)
	{
		this.sBuyTicketUrl = sBuyTicketUrl;
	}

	public final void setSFromCity(String sFromCity)
	{
		this.sFromCity = sFromCity;
	}

	public final void setSQiangPiaoUrl(String sQiangPiaoUrl)
	{
		this.sQiangPiaoUrl = sQiangPiaoUrl;
	}

	public final void setSTimeStr(String sTimeStr)
	{
		this.sTimeStr = sTimeStr;
	}

	public final void setSToCity(String sToCity)
	{
		this.sToCity = sToCity;
	}

	public final void setVecTrainInfo(ArrayList arraylist)
	{
		vecTrainInfo = arraylist;
	}

	public final void writeTo(JceOutputStream jceoutputstream)
	{
		// All three ints are written unconditionally, while the list and the strings are written
		// only when they are non-null. For example, a fresh instance writes tags 0, 2, 3 and 4 to
		// 8, with no tag 1 because vecTrainInfo starts as null.
		jceoutputstream.write(iDefaultType, 0);
		if(vecTrainInfo != null)
			jceoutputstream.write(vecTrainInfo, 1);
		jceoutputstream.write(iSpecifiedTimePeroid, 2);
		jceoutputstream.write(iResult, 3);
		if(sFromCity != null)
			jceoutputstream.write(sFromCity, 4);
		if(sToCity != null)
			jceoutputstream.write(sToCity, 5);
		if(sTimeStr != null)
			jceoutputstream.write(sTimeStr, 6);
		if(sBuyTicketUrl != null)
			jceoutputstream.write(sBuyTicketUrl, 7);
		if(sQiangPiaoUrl != null)
			jceoutputstream.write(sQiangPiaoUrl, 8);
	}

	public final void display(StringBuilder stringbuilder, int level)
	{
		JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
		jcedisplayer.display(iDefaultType, "iDefaultType");
		jcedisplayer.display(vecTrainInfo, "vecTrainInfo");
		jcedisplayer.display(iSpecifiedTimePeroid, "iSpecifiedTimePeroid");
		jcedisplayer.display(iResult, "iResult");
		jcedisplayer.display(sFromCity, "sFromCity");
		jcedisplayer.display(sToCity, "sToCity");
		jcedisplayer.display(sTimeStr, "sTimeStr");
		jcedisplayer.display(sBuyTicketUrl, "sBuyTicketUrl");
		jcedisplayer.display(sQiangPiaoUrl, "sQiangPiaoUrl");
	}

	public final void displaySimple(StringBuilder stringbuilder, int level)
	{
		JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
		// Every field except sQiangPiaoUrl passes true so that a separator follows it; the last
		// one passes false so that no trailing separator is left.
		jcedisplayer.displaySimple(iDefaultType, true);
		jcedisplayer.displaySimple(vecTrainInfo, true);
		jcedisplayer.displaySimple(iSpecifiedTimePeroid, true);
		jcedisplayer.displaySimple(iResult, true);
		jcedisplayer.displaySimple(sFromCity, true);
		jcedisplayer.displaySimple(sToCity, true);
		jcedisplayer.displaySimple(sTimeStr, true);
		jcedisplayer.displaySimple(sBuyTicketUrl, true);
		jcedisplayer.displaySimple(sQiangPiaoUrl, false);
	}

	public int iDefaultType;
	public ArrayList vecTrainInfo;
	public int iSpecifiedTimePeroid;
	public int iResult;
	public String sFromCity;
	public String sToCity;
	public String sTimeStr;
	public String sBuyTicketUrl;
	public String sQiangPiaoUrl;
	/**
	 * This prototype is used only to tell readFrom the list's element type, and it is shared by
	 * every instance.
	 */
	static ArrayList cache_vecTrainInfo;
}
