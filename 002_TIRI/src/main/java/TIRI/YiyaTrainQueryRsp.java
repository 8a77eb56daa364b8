/*
 * Holds a train-query response as a JCE struct made of a brief-info struct, a list of node
 * structs, two URL strings and an int op type. readFrom decodes the fields by tag number from a
 * JceInputStream, and writeTo encodes them under the same tags, so the two methods must stay in
 * step. display and displaySimple render the same fields as text. readFrom depends on two static
 * prototype objects, shared by all instances, that tell the stream which types to decode.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaTrainQueryRsp extends JceStruct implements Cloneable
{

	public YiyaTrainQueryRsp()
	{
		stBriefInfo = null;
		vecCheciNode = null;
		sBuyTicketUrl = "";
		iOpType = 0;
		sQiangPiaoUrl = "";
	}

	/**
	 * Every field is first reset to the no-arg defaults and then overwritten with its argument as
	 * given, so a null argument stays null and writeTo will leave that field out.
	 */
	public YiyaTrainQueryRsp(CheciBriefInfo stBriefInfo, ArrayList vecCheciNode, String sBuyTicketUrl, int iOpType, String sQiangPiaoUrl)
	{
		this.stBriefInfo = null;
		this.vecCheciNode = null;
		this.sBuyTicketUrl = "";
		this.iOpType = 0;
		this.sQiangPiaoUrl = "";
		this.stBriefInfo = stBriefInfo;
		this.vecCheciNode = vecCheciNode;
		this.sBuyTicketUrl = sBuyTicketUrl;
		this.iOpType = iOpType;
		this.sQiangPiaoUrl = sQiangPiaoUrl;
	}

	public final String className()
	{
		return "TIRI.YiyaTrainQueryRsp";
	}

	@Override
	public final Object clone()
	{
		Object obj;
		try
		{
			// Object.clone makes a shallow copy, so the clone shares the same CheciBriefInfo and
			// list objects with the original.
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
		if(obj == null)
			return false;
		YiyaTrainQueryRsp rsp = (YiyaTrainQueryRsp)obj;
		return JceUtil.equals(stBriefInfo, rsp.stBriefInfo) && JceUtil.equals(vecCheciNode, rsp.vecCheciNode) && JceUtil.equals(sBuyTicketUrl, rsp.sBuyTicketUrl) && JceUtil.equals(iOpType, rsp.iOpType) && JceUtil.equals(sQiangPiaoUrl, rsp.sQiangPiaoUrl);
	}

	public final String fullClassName()
	{
		return "TIRI.YiyaTrainQueryRsp";
	}

	public final CheciBriefInfo getStBriefInfo()
	{
		return stBriefInfo;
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

	public final int getIOpType()
	{
		return iOpType;
	}

	public final String getSBuyTicketUrl()
	{
		return sBuyTicketUrl;
	}

	public final String getSQiangPiaoUrl()
	{
		return sQiangPiaoUrl;
	}

	public final ArrayList getVecCheciNode()
	{
		return vecCheciNode;
	}

	@Override
	public final void readFrom(JceInputStream jceinputstream)
	{
		// The static prototype is built on the first readFrom and reused by every later call; the
		// stream uses it to learn which struct type to decode at tag 0.
		if(cache_stBriefInfo == null)
			cache_stBriefInfo = new CheciBriefInfo();
		stBriefInfo = (CheciBriefInfo)jceinputstream.read(cache_stBriefInfo, 0, false);
		// The one-element list tells the stream that tag 1 holds a list of CheciNodeInfo; an empty
		// list would carry no element type.
		if(cache_vecCheciNode == null)
		{
			cache_vecCheciNode = new ArrayList();
			CheciNodeInfo checinodeinfo = new CheciNodeInfo();
			cache_vecCheciNode.add(checinodeinfo);
		}
		vecCheciNode = (ArrayList)jceinputstream.read(cache_vecCheciNode, 1, false);
		sBuyTicketUrl = jceinputstream.readString(2, false);
		// Because the read is not required and the current iOpType is passed as the default, a
		// missing tag 3 leaves the old value in place.
		iOpType = jceinputstream.read(iOpType, 3, false);
		// Tag 5 must match writeTo; this struct uses no tag 4.
		sQiangPiaoUrl = jceinputstream.readString(5, false);
	}

	public final void setIOpType(int iOpType)
	{
		this.iOpType = iOpType;
	}

	public final void setSBuyTicketUrl(String sBuyTicketUrl)
	{
		this.sBuyTicketUrl = sBuyTicketUrl;
	}

	public final void setSQiangPiaoUrl(String sQiangPiaoUrl)
	{
		this.sQiangPiaoUrl = sQiangPiaoUrl;
	}

	public final void setStBriefInfo(CheciBriefInfo checibriefinfo)
	{
		stBriefInfo = checibriefinfo;
	}

	public final void setVecCheciNode(ArrayList arraylist)
	{
		vecCheciNode = arraylist;
	}

	public final void writeTo(JceOutputStream jceoutputstream)
	{
		// Null references are skipped, so their tags are simply absent, while the primitive
		// iOpType is always written. For example, a freshly built instance writes tags 2, 3 and 5,
		// but not 0 or 1.
		if(stBriefInfo != null)
			jceoutputstream.write(stBriefInfo, 0);
		if(vecCheciNode != null)
			jceoutputstream.write(vecCheciNode, 1);
		if(sBuyTicketUrl != null)
			jceoutputstream.write(sBuyTicketUrl, 2);
		jceoutputstream.write(iOpType, 3);
		if(sQiangPiaoUrl != null)
			jceoutputstream.write(sQiangPiaoUrl, 5);
	}

	public final void display(StringBuilder stringbuilder, int level)
	{
		JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
		jcedisplayer.display(stBriefInfo, "stBriefInfo");
		jcedisplayer.display(vecCheciNode, "vecCheciNode");
		jcedisplayer.display(sBuyTicketUrl, "sBuyTicketUrl");
		jcedisplayer.display(iOpType, "iOpType");
		jcedisplayer.display(sQiangPiaoUrl, "sQiangPiaoUrl");
	}

	public final void displaySimple(StringBuilder stringbuilder, int level)
	{
		JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
		// A true flag asks for a separator after the field, and only the last field passes false,
		// so the line ends without a separator.
		jcedisplayer.displaySimple(stBriefInfo, true);
		jcedisplayer.displaySimple(vecCheciNode, true);
		jcedisplayer.displaySimple(sBuyTicketUrl, true);
		jcedisplayer.displaySimple(iOpType, true);
		jcedisplayer.displaySimple(sQiangPiaoUrl, false);
	}

	public CheciBriefInfo stBriefInfo;
	public ArrayList vecCheciNode;
	public String sBuyTicketUrl;
	public int iOpType;
	public String sQiangPiaoUrl;
	/**
	 * These are decode prototypes shared by every instance and set only inside readFrom.
	 */
	static CheciBriefInfo cache_stBriefInfo;
	static ArrayList cache_vecCheciNode;
}
