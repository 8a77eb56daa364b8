/*
 * Static helpers that build and parse JCE UniPacket and JceStruct data. Requests get an encoding
 * (UTF-8 when none is given), a servant, a function and one value stored under a key ("req" when
 * none is given); the login and IP-list builders use servant "ql". Responses are decoded into a
 * UniPacket with the chosen encoding. Some readers also require the Integer stored under the ""
 * key to be zero or more. Decode and encode failures are logged and come back as null, or as -1
 * for the int result reader. Further helpers map APN array indexes to APN types and back, and pick
 * a display name for an APN.
 */
package com.tencent.remote.wup;

import OPT.IPListReq;
import OPT.LoginReq;
import OPT.UserInfo;

import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.remote.wup.utils.ApnStatInfo;
import com.tencent.remote.wup.utils.QubeWupLog;
import com.tencent.remote.wup.utils.QubeWupStringUtil;

import java.util.ArrayList;

/**
 * WUP 数据构造工厂类，根据需求封装 WUP 所需的 UniPacket
 *
 */
public final class QubeWupDataBuidler {

	public static final String TAG = "WupDataFactory";

	/**
	 * Both constants are UTF-8. The default is used when a caller passes a null or empty encoding.
	 */
	public static final String ENCODE_DEFAULT       = "UTF-8";
	public static final String ENCODE_UTF8          = "UTF-8";
	
	/**
	 * The constructor is private, so the class is used only through its static methods.
	 */
	private QubeWupDataBuidler() {
	}

	/**
	 * 构造 WUP 请求数据对象
	 * 
	 * @param servantName
	 *            servant名字
	 * @param funname
	 *            servant函数
	 * @param valueKey
	 *            键值
	 * @param request
	 *            请求的JceStruct对象
	 * @return WUP 请求数据对象
	 */
	public static UniPacket createReqUnipackage(String servantName, String funname, String valueKey, Object request) {
		return createReqUnipackage(servantName, funname, valueKey, request, null);
	}


	/**
	 * A null request yields null and no packet is built. For example, passing enc null and
	 * valueKey "" gives a UTF-8 packet with the request under "req".
	 */
	public static UniPacket createReqUnipackage(String servantName, String funname, String valueKey, Object request, String enc) {
		UniPacket uniPacket = null;
		
		if(null == request) {
			return uniPacket;
		}
	
		uniPacket = new UniPacket();
		uniPacket.setEncodeName(QubeWupStringUtil.isEmpty(enc) ? ENCODE_DEFAULT : enc);
		uniPacket.setServantName(servantName);
		uniPacket.setFuncName(funname);
		uniPacket.put(QubeWupStringUtil.isEmpty(valueKey) ? "req" : valueKey , request);
		
		return uniPacket;
	}
	
	/**
	 * 将 UniPacket 编码为字节数组
	 */
	public static byte[] parseWupUnipackage2Bytes(UniPacket uniData) {
		// A null packet or an encode exception gives null; the exception is logged as a warning.
		byte[] byteResponse = null;
		if (uniData == null) {
			return byteResponse;
		}
		
		try {
		    byteResponse = uniData.encode();
		} catch (Exception e) {
			QubeWupLog.w(TAG, e);
		}
		
		return byteResponse;
	}
	
	/**
	 * 解析 WUP 返回的数据，输出 JceStruct 格式数据对象<br/>
	 * 根据 key 获得数据对象，不判断返回码<br/><br/>
	 * 
	 * @param rspData
	 *            WUP 返回的数据
	 * @param valueKey
	 *            返回结果的 key 值
	 * @return JceStruct 对象
	 */
	public static JceStruct parseWupResponseByFlg(byte[] rspData, String valueKey) {
		return parseWupResponseByFlg(rspData, valueKey, null);
	}

	/**
	 * This does not check the result code. A decode failure or a missing key gives null, and the
	 * stored value is cast to JceStruct.
	 */
	public static JceStruct parseWupResponseByFlg(byte[] rspData, String valueKey, String encodeing) {
		JceStruct js = null;
		
		UniPacket uniData = getuniPacket(rspData, encodeing);		
		if (uniData != null) {
			js = (JceStruct)uniData.get(valueKey);
		}
		
		return js;
	}

	/**
	 * 解析 WUP 返回的数据，输出 JceStruct 格式数据对象<br/>
	 * 根据 uniPackeage 的返回码是否大于等于零判断是否成功<br/><br/>
	 * 
	 * @param rspData
	 *            WUP 返回的数据
	 * @param valueKey
	 *            返回结果的 key 值
	 * @return JceStruct 对象
	 */
	public static JceStruct parseWupResponseWithResultMore0(byte[] rspData, String valueKey) {
		return parseWupResponseWithResultMore0(rspData,valueKey,null);
	}

	/**
	 * 根据 uniPackeage 的返回码是否大于等于零判断是否成功<br/>
	 * 服务端传回的字符串统一用UTF-8编码<br/>
	 *
	 * @param rspData WUP返回的数据
	 * @param valueKey 返回结果的key值
	 * @return JceStruct对象
	 */
	public static JceStruct parseWupResponseWithResultMore0_UTF8(byte[] rspData, String valueKey) {
		return parseWupResponseWithResultMore0(rspData,valueKey,ENCODE_UTF8);
	}

	/**
	 * 根据 uniPackeage 的返回码是否大于等于零判断是否成功<br/><br/>
	 * 
	 * @param rspData
	 *            WUP 返回的数据
	 * @param valueKey
	 *            返回结果的 key 值
	 * @return JceStruct 对象
	 */
	public static JceStruct parseWupResponseWithResultMore0(byte[] rspData, String valueKey, String encode) {
		JceStruct js = null;
		
		UniPacket uniData = getuniPacketWithResCodeMore0(rspData,encode);		
		if (uniData != null) {
			js = (JceStruct)uniData.get(valueKey);
		}
		
		return js;
	}


	/**
	 * The packet is accepted only when it decodes and carries a non-negative result code. For
	 * example, result 0 returns the packet, while -1 or a missing code returns null.
	 */
	private static UniPacket getuniPacketWithResCodeMore0(byte[] rspData, String enc) {
		UniPacket uniData = null;
		if (rspData == null) {
			return uniData;
		} 

		uniData = new UniPacket();
		try {
			uniData.setEncodeName(QubeWupStringUtil.isEmpty(enc) ? ENCODE_DEFAULT : enc);
			uniData.decode(rspData);
		} catch (Exception e) {
			QubeWupLog.e(TAG, e);
			return null;
		}		
		
		Integer iResult = (Integer) uniData.get("");
		if (iResult != null && iResult.intValue() >= 0) {
			return uniData;
		}
		
		return null;
	}
	
	/**
	 * 获取 UniPacket
	 */
	public static UniPacket getuniPacket(byte[] rspData, String enc) {
		UniPacket uniData = null;
		if (rspData == null) {
			return uniData;
		} 

		uniData = new UniPacket();
		String encoding = QubeWupStringUtil.isEmpty(enc) ? ENCODE_DEFAULT : enc;
		try {
			uniData.setEncodeName(encoding);
			uniData.decode(rspData);
		} catch (Exception e) {
			QubeWupLog.e(TAG, e.getMessage());
			return null;
		}
		
		return uniData;
	}
	
	public static UniPacket getuniPacketWithouCheckResult(byte[] rspData) {
		return getuniPacketWithouCheckResult(rspData,null);
	}

	public static UniPacket getuniPacketWithouCheckResultUTF8(byte[] rspData){
		return getuniPacketWithouCheckResult(rspData,ENCODE_UTF8);
	}

	/**
	 * 获取 UniPacket
	 */
	public static UniPacket getuniPacketWithouCheckResult(byte[] rspData, String enc) {
		UniPacket uniData = null;
		if (rspData == null) {
			return uniData;
		} 

		uniData = new UniPacket();
		String encoding = QubeWupStringUtil.isEmpty(enc) ? ENCODE_DEFAULT : enc;
		try {
			uniData.setEncodeName(encoding);
			uniData.decode(rspData);
		} catch (Exception e) {
			QubeWupLog.e(TAG, e.getMessage());
			return null;
		}
		
		return uniData;
	}

	/* 返回 UniPacket 的返回码，解析失败或无返回码时为 -1 */
	public static int getuniPacketResult(byte[] rspData) {
		return getuniPacketResult(rspData,null);
	}


	public static int getuniPacketResultUTF8(byte[] rspData){
		return getuniPacketResult(rspData,ENCODE_UTF8);
	}
	
	/**
	 * The result is -1 for null bytes, a decode failure or a missing code. A server code of -1
	 * therefore reads the same as a failure.
	 */
	public static int getuniPacketResult(byte[] rspData, String enc) {
		UniPacket uniData = getuniPacketWithouCheckResult(rspData,enc);	
		if (uniData == null) {
			return -1;
		} else {
			Integer iResult = (Integer) uniData.get("");
			if (iResult != null) {
				return iResult;
			}
			return -1;
		}
	}
	
	/**
	 * Unlike getuniPacketResult, this returns null rather than -1 when the bytes are null, fail to
	 * decode or carry no code. That lets a caller tell those cases apart from a real code.
	 */
	public static Integer getuniPacketResultCode(byte[] rspData, String enc) {
		UniPacket uniData = null;
		if (rspData == null) {
			return null;
		} 

		uniData = new UniPacket();
		String encoding = QubeWupStringUtil.isEmpty(enc) ? ENCODE_DEFAULT : enc;
		try {
			uniData.setEncodeName(encoding);
			uniData.decode(rspData);
		} catch (Exception e) {
			QubeWupLog.e(TAG, e);
			return null;
		}
		
		return (Integer)uniData.get("");
	}
	
	
	/**
	 * 构造登录请求包
	 * 
	 * @param userInfo
	 *            系统登录用户信息
	 * @return 登录请求对象
	 */
	public static UniPacket createLoginReqData(UserInfo userInfo) {
		// The UserInfo is wrapped in a LoginReq under key "stLoginReq" and sent to servant "ql",
		// function "login", with the default encoding.
		LoginReq loginPack = new LoginReq();
		loginPack.stUserInfo = userInfo;

		return createReqUnipackage("ql","login",
				"stLoginReq", loginPack);
	}

	/**
	 * 构建 IpList 请求包
	 */
	public static UniPacket createIpListReqData(byte[] userGuid, ArrayList<Integer> vIptype, int eAptype, String sApn, boolean bAll) {
		// The arguments fill an IPListReq, which is stored under key "stIPListReq" for servant
		// "ql", function "getIpList".
		IPListReq req = new IPListReq();
		req.vGUID = userGuid;
		req.vIPType = vIptype;
		req.eApnType = eAptype;
		req.sApn = sApn;
		req.bAll = bAll;

		return createReqUnipackage("ql","getIpList",
				"stIPListReq", req);
	}

	/**
	 * This maps an APN array index from 0 to 8 to an APN type; any other index gives 0. For
	 * example, index 0 gives 4 and index 6 gives 1.
	 */
	public static int getApnType(int apnArrayIndex) {
		int apnType = 0;
		switch (apnArrayIndex) {
		case 0:
			apnType = 4;
			break;
		case 1:
			apnType = 5;
			break;
		case 2:
			apnType = 6;
			break;
		case 3:
			apnType = 7;
			break;
		case 4:
			apnType = 8;
			break;
		case 5:
			apnType = 9;
			break;
		case 6:
			apnType = 1;
			break;
		case 7:
			apnType = 10;
			break;
		case 8:
			apnType = 11;
			break;
		default:
			apnType = 0;
			break;

		}
		return apnType;
	}
	

	/**
	 * This is the inverse of getApnType: type 4 gives 0, type 1 gives 6, and an unknown type gives
	 * 99. getUserApnProxyIndex(getApnType(i)) returns i for each i from 0 to 8, while an
	 * out-of-range index goes to type 0 and then to 99.
	 */
	public static int getUserApnProxyIndex(int apnType) {
		int index = 99;
		switch (apnType) {
		case 4:
			index = 0;
			break;
		case 5:
			index = 1;
			break;
		case 6:
			index = 2;
			break;
		case 7:
			index = 3;
			break;
		case 8:
			index = 4;
			break;
		case 9:
			index = 5;
			break;
		case 1:
			index = 6;
			break;
		case 10:
			index = 7;
			break;
		case 11:
			index = 8;
			break;
		default:
			index = 99;
			break;
		}
		return index;
	}
	
	/**
	 * Type 6 reports "Wlan" when the current APN name is empty or "N/A". Every other type reports
	 * the current APN name, or "N/A" when it is empty.
	 */
	public static String getApnName(int eApnTye) {
		String msg;
		switch(eApnTye){

			case 6:
				if(QubeWupStringUtil.isEmpty(ApnStatInfo.getApnName()) || "N/A".equals(ApnStatInfo.getApnName()))
				msg = "Wlan";
				else
				msg = QubeWupStringUtil.isEmpty(ApnStatInfo.getApnName())? "N/A":ApnStatInfo.getApnName();
				break;			
			case 1: case 2:case 3:case 4:case 5:case 7:case 8:case 9:case 10:case 11:					
			case 99: case 100: default :
				msg = QubeWupStringUtil.isEmpty(ApnStatInfo.getApnName())? "N/A":ApnStatInfo.getApnName();
				break;							
		}
	    return msg;
	}
	
	
	public static byte[] parseJceStructToBytes(JceStruct jceSt) {
		return parseJceStructToBytes(jceSt,null);
	}
	
	public static byte[] parseJceStructToBytesInUTF_8(JceStruct jceSt) {
		return parseJceStructToBytes(jceSt,ENCODE_UTF8);
	}
	
	/**
	 * A null struct or a write exception gives null. The stream's server encoding is set only when
	 * enc is non-empty; otherwise JceOutputStream's own default applies.
	 */
	public static byte[] parseJceStructToBytes(JceStruct jceSt, String enc) {
		if (jceSt != null) {
	        try {
				JceOutputStream jos = new JceOutputStream();
				
				if (!QubeWupStringUtil.isEmpty(enc)) {
					jos.setServerEncoding(enc);
				}
				
				jceSt.writeTo(jos);
				
				return jos.toByteArray();
			} catch (Exception e) {
				e.printStackTrace();
	        }
	    }
	    return null;        
	}
	
	public static JceStruct parseBytesToJceStruct(final byte[] bytes, JceStruct structObj) {
		return parseBytesToJceStruct(bytes,structObj,null);
	}

	public static JceStruct parseBytesToJceStructInUTF_8(final byte[] bytes, JceStruct structObj) {
		return parseBytesToJceStruct(bytes,structObj,ENCODE_UTF8);
	}
	
	public static JceStruct parseBytesToJceStruct(final byte[] bytes, JceStruct structObj, String enc) {
		
		// Null or empty bytes, or a null target, give null. On success the passed structObj is
		// filled in place and that same instance is returned, so a caller must not share it
		// between parses.
		if((bytes == null) || (bytes.length == 0) || (structObj == null)) {
			return null;
		}

		try {
			JceInputStream jisd = new JceInputStream(bytes);
			
			if (!QubeWupStringUtil.isEmpty(enc)) {
				jisd.setServerEncoding(enc);
			}
			
			structObj.readFrom(jisd);
			return structObj;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
