/*
 * Carries one server request made of three int codes, a source string, an argument string, and
 * four nested structs for user session, result, request and silent request. writeTo emits the nine
 * fields under tags 0 to 8 in declaration order; it always writes the three ints, and writes the
 * strings and structs only when they are non-null. readFrom reads every tag as optional and
 * decodes each nested struct against a static template instance that the first read creates and
 * later reads reuse. Both constructors assign through the setters, and display prints all nine
 * fields by name.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaServerReq extends JceStruct implements Cloneable
{


	/**
	 * 操作命令字
	 */
	public int iOpCMD = 0;

	/**
	 * 请求的场景
	 */
	public int iScene = 0;

	/**
	 * 原始字符串
	 */
	public String sSrcString = "";

	/**
	 * 携带的参数
	 */
	public String sArgument = "";

	/**
	 * 请求类型
	 */
	public int iReqType = 0;

	/**
	 * 用户会话
	 */
	public UserSession stUserSession = null;

	/**
	 * 结果
	 */
	public Result stResult = null;

	/**
	 * 请求
	 */
	public YiyaReq stReq = null;

	/**
	 * 静默请求
	 */
	public YiyaSilentReq stSilentReq = null;

	public YiyaServerReq()
	{
		// Each initial value is passed back to its own setter, so the ints stay 0, the strings
		// stay empty and the four structs stay null.
		setIOpCMD(iOpCMD);
		setIScene(iScene);
		setSSrcString(sSrcString);
		setSArgument(sArgument);
		setIReqType(iReqType);
		setStUserSession(stUserSession);
		setStResult(stResult);
		setStReq(stReq);
		setStSilentReq(stSilentReq);
	}

	/**
	 * Every argument is stored as given; a null string or struct is later left out of writeTo's
	 * output.
	 */
	public YiyaServerReq(int iOpCMD, int iScene, String sSrcString, String sArgument, int iReqType, UserSession stUserSession, Result stResult, YiyaReq stReq, YiyaSilentReq stSilentReq)
	{
		setIOpCMD(iOpCMD);
		setIScene(iScene);
		setSSrcString(sSrcString);
		setSArgument(sArgument);
		setIReqType(iReqType);
		setStUserSession(stUserSession);
		setStResult(stResult);
		setStReq(stReq);
		setStSilentReq(stSilentReq);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null) return false;
		YiyaServerReq t = (YiyaServerReq) o;
		// All nine fields, from the ints to the nested structs, must match for two requests to be
		// equal.
		return (JceUtil.equals(this.iOpCMD, t.iOpCMD) && JceUtil.equals(this.iScene, t.iScene) && JceUtil.equals(this.sSrcString, t.sSrcString) && JceUtil.equals(this.sArgument, t.sArgument) && JceUtil.equals(this.iReqType, t.iReqType) && JceUtil.equals(this.stUserSession, t.stUserSession) && JceUtil.equals(this.stResult, t.stResult) && JceUtil.equals(this.stReq, t.stReq) && JceUtil.equals(this.stSilentReq, t.stSilentReq));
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
		// The ints have no null state, so tags 0, 1 and 4 are present in every encoded request.
		_os.write(iOpCMD, 0);
		_os.write(iScene, 1);
		if (null != sSrcString) 
		{
			_os.write(sSrcString, 2);
		}
		if (null != sArgument) 
		{
			_os.write(sArgument, 3);
		}
		_os.write(iReqType, 4);
		// A null nested struct is omitted, and readFrom accepts its tag as absent.
		if (null != stUserSession) 
		{
			_os.write(stUserSession, 5);
		}
		if (null != stResult) 
		{
			_os.write(stResult, 6);
		}
		if (null != stReq) 
		{
			_os.write(stReq, 7);
		}
		if (null != stSilentReq) 
		{
			_os.write(stSilentReq, 8);
		}
	}

	/**
	 * Templates shared across all instances; each one only tells the stream which struct type to
	 * build for its tag.
	 */
	static UserSession cache_stUserSession;
	static Result cache_stResult;
	static YiyaReq cache_stReq;
	static YiyaSilentReq cache_stSilentReq;

	@Override

	public void readFrom(JceInputStream _is) 
	{
		// The current value serves as the default: if tag 1 is missing, iScene keeps what it held
		// before the call (0 for a new instance).
		iOpCMD = _is.read(iOpCMD, 0, false);
		iScene = _is.read(iScene, 1, false);
		sSrcString = _is.readString(2, false);
		sArgument = _is.readString(3, false);
		iReqType = _is.read(iReqType, 4, false);
		// Each template is created just before its tag is first read; reads follow ascending tag
		// order, matching the order writeTo uses.
		if (null == cache_stUserSession) 
		{
			cache_stUserSession = new UserSession();
		}
		stUserSession = (UserSession)_is.read(cache_stUserSession, 5, false);
		if (null == cache_stResult) 
		{
			cache_stResult = new Result();
		}
		stResult = (Result)_is.read(cache_stResult, 6, false);
		if (null == cache_stReq) 
		{
			cache_stReq = new YiyaReq();
		}
		// The setter only stores its argument, so this has the same effect as the direct
		// assignments used for tags 5 and 6.
		setStReq((YiyaReq)_is.read(cache_stReq, 7, false));
		if (null == cache_stSilentReq) 
		{
			cache_stSilentReq = new YiyaSilentReq();
		}
		setStSilentReq((YiyaSilentReq)_is.read(cache_stSilentReq, 8, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iOpCMD, "iOpCMD");
		_ds.display(iScene, "iScene");
		_ds.display(sSrcString, "sSrcString");
		_ds.display(sArgument, "sArgument");
		_ds.display(iReqType, "iReqType");
		_ds.display(stUserSession, "stUserSession");
		_ds.display(stResult, "stResult");
		_ds.display(stReq, "stReq");
		// There is no displaySimple for this class; display covers all nine fields with labels.
		_ds.display(stSilentReq, "stSilentReq");
	}

	public String className() 
	{
		return "TIRI.YiyaServerReq";
	}
	public String fullClassName() {
		return "TIRI.YiyaServerReq";
	}

	public int getIOpCMD()
	{
		return iOpCMD;
	}
	public void setIOpCMD(int _iOpCMD)
	{
		iOpCMD = _iOpCMD;
	}

	public int getIScene()
	{
		return iScene;
	}
	public void setIScene(int _iScene)
	{
		iScene = _iScene;
	}

	public String getSSrcString()
	{
		return sSrcString;
	}
	public void setSSrcString(String _sSrcString)
	{
		sSrcString = _sSrcString;
	}

	public String getSArgument()
	{
		return sArgument;
	}
	public void setSArgument(String _sArgument)
	{
		sArgument = _sArgument;
	}

	public int getIReqType()
	{
		return iReqType;
	}
	public void setIReqType(int _iReqType)
	{
		iReqType = _iReqType;
	}

	public UserSession getStUserSession() 
	{
		return stUserSession;
	}
	public void setStUserSession(UserSession _stUserSession) 
	{
		stUserSession = _stUserSession;
	}

	public Result getStResult() 
	{
		return stResult;
	}
	public void setStResult(Result _stResult) 
	{
		stResult = _stResult;
	}

	public YiyaReq getStReq() 
	{
		return stReq;
	}
	public void setStReq(YiyaReq _stReq) 
	{
		stReq = _stReq;
	}

	public YiyaSilentReq getStSilentReq() 
	{
		return stSilentReq;
	}
	public void setStSilentReq(YiyaSilentReq _stSilentReq) 
	{
		stSilentReq = _stSilentReq;
	}
}
