/*
 * Uploads media files to the WeChat media-upload endpoint on one background thread and reports
 * each result through the caller's callback. asyncUploadVoiceFile wraps a file path in a request,
 * queues it and posts a message, and the worker thread's handleMessage polls one request and runs
 * it. A request fetches an access token when none is cached, streams the file as a multipart POST,
 * and maps the JSON reply to a media id or an error code. The cached token in
 * m_oMediaUploadTokenInfo is shared by every request and is refreshed once per request when the
 * server rejects it.
 */
package com.tencent.tws.phoneside.business;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.tencent.tws.phoneside.business.WeChatMediaUploadMgr.UploadCallBack.UPLOAD_ERR_CODE;
import com.tencent.tws.util.FileUtils;
import com.tencent.tws.util.HttpUtil;
import com.tencent.tws.util.SeqGenerator;
import com.tencent.tws.util.StreamUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import qrom.component.log.QRomLog;

/**
 * Serves as the Handler.Callback for its own worker looper, so handleMessage, each token fetch,
 * each upload and each callback run on that single thread, and the cached token is only read and
 * written there.
 */
public class WeChatMediaUploadMgr implements Handler.Callback{
	
	private static final String TAG = "WECHAT.PHONE_DM.WeChatMediaUploadMgr";
	private static final String WORKER_THREAD = "WeChatMediaUploadMgr_WorkerThread";
	
	/**
	 * Results of updateAccessToken, switched on in uploadImpl; GET_ATOKEN_SUC is also the starting
	 * value there when no refresh is requested.
	 */
	private final int GET_ATOKEN_SUC = 0;
	private final int GET_ATOKEN_FAIL_WITH_NETWORK = 1;
	private final int GET_ATOKEN_FAIL_WITH_SECURITYREASON = 2;
	private final String ATOKEN_URL="https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&appid=YOUR_APP_ID&secret=YOUR_APP_SECRET";
	/**
	 * Milliseconds: 10 s to connect and 20 s to read, used for both the token request and the
	 * upload.
	 */
	private final int CONNECT_TIMEOUT=10*1000;
	private final int READ_TIMEOUT=20*1000;
	
	private final int EVENT_ADD_UPLOADREQ = 1;
	
	/**
	 * volatile so the double-checked locking in getInstance cannot hand out a partly built
	 * instance.
	 */
	private static volatile WeChatMediaUploadMgr g_instance = null;
	private static Object g_oLockOfInstance = new Object();
	

	private Handler m_oHandler;
	private HandlerThread m_oWorkerThread;
	private BlockingQueue<UploadReq> m_oReqQue;
	/**
	 * Stays null until the first successful token fetch and is replaced only on success, so a
	 * failed refresh keeps the previous token.
	 */
	private ATokenInfo m_oMediaUploadTokenInfo = null;

	/**
	 * Both methods are called on the worker thread; strFileUploadKey receives the media file path
	 * the request was created with.
	 */
	public interface UploadCallBack{
		
		public static enum UPLOAD_ERR_CODE{
			SUC,
			FAIL_WITH_GET_UPLOAD_ATOKEN_NETWORK,
			FAIL_WITH_GET_UPLOAD_ATOKEN_SECURITYREASON,
			FAIL_WITH_UPLOAD_FILE_ERROR,
			FAIL_WITH_UPLOAD_URL_ERROR,
			FAIL_WITH_UPLOAD_NETWORK_ERROR,
			FAIL_WITH_UPLOAD_NOTJSONRESP_ERROR,
			FAIL_WITH_UPLOAD_ATOKEN_EXPIRE,
			FAIL_WITH_UPLOAD_ATOKEN_INVALID,
			FAIL_WITH_UPLOAD_ATOKEN_UNKNOW,
			FAIL_WITH_UPLOAD_OTHER_ERROR
		}
		
		public void onUploadSuc(long lUploadReqId, String strFileUploadKey, String strMediaId);
		public void onUploadFail(long lUploadReqId, String strFileUploadKey, UPLOAD_ERR_CODE oErrCode);
	}
	
	
	/**
	 * The thread is started before getLooper is called, because a HandlerThread has no looper
	 * until it runs; the handler then delivers messages to this object on that thread.
	 */
	private WeChatMediaUploadMgr()
	{
		m_oWorkerThread = new HandlerThread(WORKER_THREAD);
		m_oWorkerThread.start();
		m_oHandler = new Handler(m_oWorkerThread.getLooper(), this);
		m_oReqQue = new LinkedBlockingQueue<UploadReq>();
	}
	
	/**
	 * The unsynchronized null check skips the lock after the first call; the second check inside
	 * the lock stops two racing callers from both constructing.
	 */
	public static WeChatMediaUploadMgr getInstance()
	{
		if(g_instance == null)
		{
			synchronized (g_oLockOfInstance) {
				if(g_instance == null)
				{
					g_instance = new WeChatMediaUploadMgr();
				}
			}
		}
			
		return g_instance;
	}
	
	/**
	 * Returns the generated sequence id, which is also passed to the callbacks, or -1 when the
	 * request could not be queued.
	 */
	public long asyncUploadVoiceFile(String strVoiceFile, UploadCallBack oUploadCallBack) {
		
		long lReqId = SeqGenerator.getInstance().genSeq();
		
		VoiceUploadReq oReq = new VoiceUploadReq(lReqId, strVoiceFile, oUploadCallBack);		
		if(!postReq(oReq))
		{
			lReqId = -1;
		}
		
		return lReqId;
	}
	
	
	/**
	 * Returning false lets the Handler's own handleMessage run as well after this one.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case EVENT_ADD_UPLOADREQ:
			handleUploadReqAdd();
			break;
		default:
			break;
		}
		
		return false;
	}
	
	
	/**
	 * Each postReq sends one message and each message polls one request, so requests run one at a
	 * time in the order they were queued.
	 */
	private void handleUploadReqAdd()
	{
		UploadReq oReq = m_oReqQue.poll();
		if(oReq == null)
		{
			QRomLog.i(TAG, "cant get UploadReq, some thing may be wrong");
		}
		else
		{
			oReq.doWork();
		}
	}
	

	/**
	 * Returns one of the GET_ATOKEN_* codes and, only on success, replaces the cached token with
	 * the newly parsed one.
	 */
	private int updateAccessToken()
	{
		int nResult = GET_ATOKEN_FAIL_WITH_NETWORK;
		HttpURLConnection oCon = HttpUtil.createUrlCon(ATOKEN_URL, "GET", CONNECT_TIMEOUT, READ_TIMEOUT, 3);
		if(oCon == null)
		{
			QRomLog.e(TAG, "UpdateAccessToken fail, because cant create connection");
		}
		else
		{
			try {
				oCon.connect();
			} catch (IOException e) {
				QRomLog.e(TAG, "UpdateAccessToken fail, con connect exception", e);
				// A connect failure returns at once as a network failure.
				return GET_ATOKEN_FAIL_WITH_NETWORK;
			}
			
			ByteArrayBuffer oRespBuf = new ByteArrayBuffer(1024);
			// A failed read leaves nResult at its network-failure default.
			if(!HttpUtil.readFromCon(oCon, oRespBuf))
			{
				QRomLog.e(TAG, "UpdateAccessToken fail, read from con fail");
			}
			else
			{
				String strJson = new String(oRespBuf.buffer());
				ATokenInfo oTokenInfo = new ATokenInfo();
				if(oTokenInfo.parseFromJson(strJson))
				{
					m_oMediaUploadTokenInfo = oTokenInfo;
					nResult = GET_ATOKEN_SUC;
				}
				else
				{
					// Any reply that is not a token object counts as a security failure; parsing
					// it as a platform error only chooses which message is logged.
					nResult = GET_ATOKEN_FAIL_WITH_SECURITYREASON;
					WeChatOpenPlatformErrRsp oErrRsp  = WeChatOpenPlatformErrRsp.parseFrom(strJson);
					if(oErrRsp != null)
					{
						QRomLog.e(TAG, "UpdateAccessToken fail, err msg is "+oErrRsp.errMsg());
					}
					else
					{
						QRomLog.e(TAG, "UpdateAccessToken fail, rsp not compatible with AToken info or ErrRsp");
					}
				}
			}	
		}
		
		return nResult;
	}
	
	/**
	 * put on this unbounded LinkedBlockingQueue does not wait for space; the catch maps an
	 * interrupt or other exception to a false return.
	 */
	private boolean postReq(UploadReq oReq)
	{
		boolean bRet = true;
		try {
			m_oReqQue.put(oReq);
		} catch (Exception ex) {
			QRomLog.e(TAG, "PostReq fail with exception "+ex.toString());
			bRet = false;
		}
		m_oHandler.sendEmptyMessage(EVENT_ADD_UPLOADREQ);
		
		return bRet;
	}
		
	
	private class ATokenInfo {
		
		
		private String m_strToken;
		
		
		/**
		 * Succeeds only when the reply's top-level value is a JSON object holding "access_token";
		 * on any failure it returns false and callers keep their previous token object.
		 */
		public boolean parseFromJson(String strJson){
			if(strJson == null)
			{
				QRomLog.e(TAG, "GetATokenFromJsonRsp fail with strJson is null");
				return false;
			}
			
			JSONTokener oJsonParser = new JSONTokener(strJson);
			JSONObject oJsonObject = null; 
			try {
				// A ClassCastException is thrown when the top-level value is an array, string or
				// number rather than an object.
				oJsonObject = (JSONObject)oJsonParser.nextValue();
			} catch (JSONException e) {
				QRomLog.e(TAG, "parse resp to json fail");
				return false;
			} catch (ClassCastException e) {
				QRomLog.e(TAG, "parse resp to json fail");
				return false;
			}
			
			try{
				m_strToken = oJsonObject.getString("access_token");
			} catch (JSONException e) {
				QRomLog.e(TAG, "The json not compatible with the media upload token struct");
				return false;
			}
			
			return true;
		}
		
		public String Token(){
			return m_strToken;
		}
	}
	
	/**
	 * Voice request: posts to the voice upload URL and names the multipart form field "voice".
	 */
	private class VoiceUploadReq extends UploadReq{
		
		public VoiceUploadReq(long lReqId, String strMediaFilePath, UploadCallBack oCallBack){
        	super(lReqId, strMediaFilePath, oCallBack);
        }
        
		@Override
		protected String getUploadServerUrl(String strAccessToken){
			if(strAccessToken != null)
			{
				QRomLog.d(TAG+".getUploadServerUrl()","strAccessToken:***");
			}
			// String.format writes a null token as the text "null" into the query.
			String strUrl = String.format("https://file.api.weixin.qq.com/cgi-bin/media/upload?access_token=%s&type=voice", strAccessToken);
			
			return strUrl;
		}
		
		@Override
		protected String reqType()
		{
			return "voice";
		}
	}
	
		
	/**
	 * Inner class, so requests read and replace the manager's cached token and call
	 * updateAccessToken directly.
	 */
	private abstract class UploadReq {
		private static final String BOUNDARYSTR = "-----------------------TWS-c2f9499c-9aba-4893-a162-0fcb5bbf6882";
		
		/**
		 * Results of uploadMediaFileToServer, translated to UPLOAD_ERR_CODE values in uploadImpl.
		 */
		private final int UPLOAD_FILE_SUC = 0;
		private final int UPLOAD_FILE_FAIL_WITH_ERR_URL = 10;
		private final int UPLOAD_FILE_FAIL_WITH_NETWORK = 11;
		private final int UPLOAD_FILE_FAIL_WITH_FILE_ERR = 13;
		private final int UPLOAD_FILE_FAIL_WITH_NOTJSONRESP =  14;
		private final int UPLOAD_FILE_FAIL_WITH_OTHER =  15;
		private final int UPLOAD_FILE_FAIL_WITH_ATOKEN_INVALID =  16;
		private final int UPLOAD_FILE_FAIL_WITH_ATOKEN_EXPIRE =  17;
		private final int UPLOAD_FILE_FAIL_WITH_ATOKEN_UNKNOW =  18;
		
		private long m_lReqId;
		private String m_strMediaFilePath;
		private UploadCallBack m_oCallBack;
		
		public UploadReq(long lReqId, String strMediaFilePath, UploadCallBack oCallBack){
			m_lReqId = lReqId;
			m_strMediaFilePath = strMediaFilePath;
			m_oCallBack = oCallBack;
		}
		
		/**
		 * A token is fetched up front only when none is cached; otherwise the cached one is tried
		 * first.
		 */
		public void doWork(){
			
			boolean bNeedUpdateAToken = false;
			if(m_oMediaUploadTokenInfo == null)
			{
				bNeedUpdateAToken = true;
			}
			
			uploadImpl(bNeedUpdateAToken, true);
		}
		
		/**
		 * Example: with no cached token, doWork calls uploadImpl(true, true), which fetches a
		 * token and uploads; if the server answers 42001, handleUploadWhenATokenInvalid calls
		 * uploadImpl(true, false), which fetches again and uploads again, and a second token error
		 * is reported as FAIL_WITH_UPLOAD_ATOKEN_EXPIRE.
		 */
		private void uploadImpl(boolean bNeedUpdatAToken, boolean bCanRetryWhenATokenInvalid){
			
			QRomLog.d(TAG+".uploadImpl()","bNeedUpdatAToken:"+bNeedUpdatAToken + 
                    "|bCanRetryWhenATokenInvalid:"+bCanRetryWhenATokenInvalid);
			int nRet = GET_ATOKEN_SUC;
			
			if(bNeedUpdatAToken){
				nRet = updateAccessToken();
			}
			
			switch (nRet){
			case GET_ATOKEN_SUC:
				StringBuffer oMediaIdBuf = new StringBuffer();
				// The cached token is non-null here: either it was already set, or
				// updateAccessToken has just set it on success.
				int nResult = uploadMediaFileToServer(m_oMediaUploadTokenInfo, m_strMediaFilePath, oMediaIdBuf);
				switch (nResult) {
				case UPLOAD_FILE_SUC:
					notifySucToCallBack(oMediaIdBuf.toString());
					break;
				case UPLOAD_FILE_FAIL_WITH_NETWORK:
					notifyFailToCallBack(UPLOAD_ERR_CODE.FAIL_WITH_UPLOAD_NETWORK_ERROR);
					break;
				case UPLOAD_FILE_FAIL_WITH_ERR_URL:
					notifyFailToCallBack(UPLOAD_ERR_CODE.FAIL_WITH_UPLOAD_URL_ERROR);
					break;
				case UPLOAD_FILE_FAIL_WITH_FILE_ERR:
					notifyFailToCallBack(UPLOAD_ERR_CODE.FAIL_WITH_UPLOAD_FILE_ERROR);
					break;
				case UPLOAD_FILE_FAIL_WITH_NOTJSONRESP:
					notifyFailToCallBack(UPLOAD_ERR_CODE.FAIL_WITH_UPLOAD_NOTJSONRESP_ERROR);
					break;
				case UPLOAD_FILE_FAIL_WITH_ATOKEN_INVALID:
					// All three token-rejection codes share one path: one retry with a fresh token
					// when still allowed, else this code is reported.
					handleUploadWhenATokenInvalid(bCanRetryWhenATokenInvalid, UPLOAD_ERR_CODE.FAIL_WITH_UPLOAD_ATOKEN_INVALID);
					break;
				case UPLOAD_FILE_FAIL_WITH_ATOKEN_EXPIRE:
					handleUploadWhenATokenInvalid(bCanRetryWhenATokenInvalid, UPLOAD_ERR_CODE.FAIL_WITH_UPLOAD_ATOKEN_EXPIRE);
					break;	
				case UPLOAD_FILE_FAIL_WITH_ATOKEN_UNKNOW:
					handleUploadWhenATokenInvalid(bCanRetryWhenATokenInvalid, UPLOAD_ERR_CODE.FAIL_WITH_UPLOAD_ATOKEN_UNKNOW);
					break;	
				case UPLOAD_FILE_FAIL_WITH_OTHER:
				default:
					notifyFailToCallBack(UPLOAD_ERR_CODE.FAIL_WITH_UPLOAD_OTHER_ERROR);
					break;
				}
				break;
			case GET_ATOKEN_FAIL_WITH_SECURITYREASON:
				notifyFailToCallBack(UPLOAD_ERR_CODE.FAIL_WITH_GET_UPLOAD_ATOKEN_SECURITYREASON);
				break;
			// Falls through into default, which only breaks.
			case GET_ATOKEN_FAIL_WITH_NETWORK:
				notifyFailToCallBack(UPLOAD_ERR_CODE.FAIL_WITH_GET_UPLOAD_ATOKEN_NETWORK);
			default:
				break;
			}
		}
		
		private void handleUploadWhenATokenInvalid(boolean bCanRetryWhenATokenInvalid, UPLOAD_ERR_CODE errorCode){
            
            QRomLog.d(TAG+".handleUploadWhenATokenInvalid()","bCanRetryWhenATokenInvalid:"+bCanRetryWhenATokenInvalid);
			if(bCanRetryWhenATokenInvalid){
				// The retry forces a token refresh and passes false, so a request makes at most
				// two upload attempts.
				uploadImpl(true, false);
			}else{
			    // A null code is reported as FAIL_WITH_UPLOAD_OTHER_ERROR.
			    if(errorCode == null){
			        errorCode = UPLOAD_ERR_CODE.FAIL_WITH_UPLOAD_OTHER_ERROR;
			    }
			    
				notifyFailToCallBack(errorCode);	
			}
		}
		
		
		/**
		 * The callback given to asyncUploadVoiceFile is invoked directly here, so it must not be
		 * null.
		 */
		private void notifyFailToCallBack(UPLOAD_ERR_CODE oErrCode){
			m_oCallBack.onUploadFail(m_lReqId, m_strMediaFilePath, oErrCode);
		}
		
		private void notifySucToCallBack(String strMediaId){
			m_oCallBack.onUploadSuc(m_lReqId, m_strMediaFilePath, strMediaId);
		}
		


		private InputStream getInputStreamFromMediaFile(File oFile)
		{
			InputStream oFileIn = null;
			
			// A null, missing or non-regular file yields null, which the caller reports as a file
			// error.
			if(oFile == null || !oFile.exists() || !oFile.isFile())
			{
				QRomLog.e(TAG, "getInputStreamFromMediaFile, fail because file err with path "+ (oFile == null ? "oFile is null" : oFile.getAbsolutePath()));
				return null;
			}
			
			oFileIn = FileUtils.getInputStream(oFile);
			if(oFileIn == null)
			{
				QRomLog.e(TAG, "getInputStreamFromMediaFile, fail with cant get inputstream of file");
				return null;
			}
			
			return oFileIn;
		}
		
		/**
		 * Builds a multipart body of a part header, the raw file bytes and a closing line, then
		 * reads the reply and appends the media id to oMediaIdBuf only on success.
		 */
		private int uploadMediaFileToServer(ATokenInfo oTokenInfo, String strFilePath, StringBuffer oMediaIdBuf)
		{		
			File oFile = new File(strFilePath);
			InputStream oFileIn = null;
			oFileIn = getInputStreamFromMediaFile(oFile);
			if(oFileIn == null)
			{
				QRomLog.e(TAG, "uploadMediaFileToServer, fail with cant get inputstream of file");
				return UPLOAD_FILE_FAIL_WITH_FILE_ERR;
			}
			
			String strUrl = getUploadServerUrl(oTokenInfo.Token());
			HttpURLConnection oCon = HttpUtil.createUrlCon(strUrl, "POST", CONNECT_TIMEOUT, READ_TIMEOUT, 3);
			if(oCon == null)
			{
				QRomLog.e(TAG, "uploadMediaFileToServer, fail because can create con with url");
				StreamUtil.closeInputStream(oFileIn);
				return UPLOAD_FILE_FAIL_WITH_ERR_URL;
			}

			oCon.setRequestProperty("Connection", "keep-alive");
			oCon.setRequestProperty("Charsert", "UTF-8");
			// The boundary declared in Content-type must match the delimiter lines written around
			// the file part below.
			oCon.setRequestProperty("Content-type", "multipart/form-data;boundary="+BOUNDARYSTR);
			StringBuffer oSBuffer = new StringBuffer();
			oSBuffer.append("-------------------------TWS-c2f9499c-9aba-4893-a162-0fcb5bbf6882\r\n");
			// The form field name comes from reqType(), and the part header also carries the
			// file's name and its length in bytes.
			oSBuffer.append("Content-Disposition:form-data;name=\""+reqType()+"\";filename=\""+oFile.getName()+"\";filelength=\""+oFile.length()+"\"\r\n");
			oSBuffer.append("Content-type:application/octet-stream; \r\n\r\n");
			
			OutputStream outStream = HttpUtil.getOutStream(oCon);
			if(outStream == null)
			{
				QRomLog.e(TAG, "uploadMediaFileToServer, fail with cant get outputstream");
				StreamUtil.closeInputStream(oFileIn);
				return UPLOAD_FILE_FAIL_WITH_NETWORK;
			}
			
			if(!HttpUtil.writeOnOutStream(outStream, oSBuffer.toString().getBytes()))
			{
				QRomLog.e(TAG, "uploadMediaFileToServer, fail with cant write");
				StreamUtil.closeInputStream(oFileIn);
				StreamUtil.closeOutputStream(outStream);
				return UPLOAD_FILE_FAIL_WITH_NETWORK;
			}
			
			// Copies the file in 1024-byte chunks, writing only the nLen bytes each read returns.
			byte[] buffer = new byte[1024];
			int nLen = 0;
			try {
				while((nLen = oFileIn.read(buffer))!= -1){
					if(!HttpUtil.writeOnOutStream(outStream, buffer, 0, nLen))
					{
						QRomLog.e(TAG, "uploadMediaFileToServer, fail with write on con");
						StreamUtil.closeInputStream(oFileIn);
						StreamUtil.closeOutputStream(outStream);
						return UPLOAD_FILE_FAIL_WITH_NETWORK;
					}
				}
			} catch (IOException e) {
				QRomLog.e(TAG, "uploadMediaFileToServer, fail with read file");
				StreamUtil.closeInputStream(oFileIn);
				StreamUtil.closeOutputStream(outStream);
				return UPLOAD_FILE_FAIL_WITH_FILE_ERR;
			}
			
			// The file is fully sent at this point, so its stream is closed before the closing
			// delimiter is written.
			StreamUtil.closeInputStream(oFileIn);
			
			// The header buffer is emptied and reused for the closing delimiter.
			oSBuffer.setLength(0);
			oSBuffer.append("\r\n");
			oSBuffer.append("-------------------------TWS-c2f9499c-9aba-4893-a162-0fcb5bbf6882--\r\n");
			if(!HttpUtil.writeOnOutStream(outStream, oSBuffer.toString().getBytes()))
			{
				QRomLog.e(TAG, "uploadMediaFileToServer, fail with write on con");
				StreamUtil.closeOutputStream(outStream);
				return UPLOAD_FILE_FAIL_WITH_NETWORK;
			}
			
			try {
				// The request body is flushed and closed before the reply is read.
				outStream.flush();			
				outStream.close();
			}catch (IOException e) {
				QRomLog.e(TAG, "uploadMediaFileToServer, fail with output stream flush");
				return UPLOAD_FILE_FAIL_WITH_NETWORK;
			}
			
			ByteArrayBuffer oRespBuf = new ByteArrayBuffer(1024);
			if(!HttpUtil.readFromCon(oCon, oRespBuf))
			{
				QRomLog.e(TAG, "uploadMediaFileToServer, fail with read resp from con");
				StreamUtil.closeOutputStream(outStream);
				return UPLOAD_FILE_FAIL_WITH_NETWORK;
			}

			String strResp = new String(oRespBuf.buffer());
			
			// A reply whose top-level value is not a JSON object is reported as NOTJSONRESP.
			JSONObject oJsonObject = getJsonObjectFromResp(strResp);
			if(oJsonObject == null)
			{
				QRomLog.e(TAG, "uploadMediaFileToServer, fail with no json rsp");
				StreamUtil.closeOutputStream(outStream);
				return UPLOAD_FILE_FAIL_WITH_NOTJSONRESP;
			}
			
			// A "media_id" field means success; without it the reply is read as a platform error
			// below.
			String strMediaId = getMediaIdFromJson(oJsonObject);
			if(strMediaId != null)
			{
				oMediaIdBuf.append(strMediaId);
				StreamUtil.closeOutputStream(outStream);
				return UPLOAD_FILE_SUC;
			}
			
			// A JSON reply that holds neither a media id nor the platform error form is reported
			// as OTHER.
			WeChatOpenPlatformErrRsp oErr  = WeChatOpenPlatformErrRsp.parseFrom(strResp); 
			if(oErr == null)
			{
				QRomLog.e(TAG, "uploadMediaFileToServer, fail with other reason");
				StreamUtil.closeOutputStream(outStream);
				return UPLOAD_FILE_FAIL_WITH_OTHER;
			}
			
			// the url's query carries the access token, so only the part before it is logged
			if(oErr.errCode() == 42001)
			{
				// Error 42001 is mapped to an expired token, which uploadImpl may retry with a new
				// token.
				QRomLog.e(TAG+"uploadMediaFileToServer", "-fail with atoken expire");
				QRomLog.e(TAG+".uploadMediaFileToServer()","strUrl:"+strUrl.split("\\?")[0]);
				StreamUtil.closeOutputStream(outStream);
				return UPLOAD_FILE_FAIL_WITH_ATOKEN_EXPIRE;
			}
			else if(oErr.errCode() == 40014)
			{
				// Error 40014 is mapped to an invalid token, also retried once.
				QRomLog.e(TAG+"uploadMediaFileToServer", "-fail with atoken invalid");
				QRomLog.e(TAG+".uploadMediaFileToServer()","strUrl:"+strUrl.split("\\?")[0]);
				StreamUtil.closeOutputStream(outStream);
				return UPLOAD_FILE_FAIL_WITH_ATOKEN_INVALID;
			}
			else if(oErr.errCode() == 40001)
			{
				// Error 40001 is mapped to the unknown-token case, also retried once.
				QRomLog.e(TAG+"uploadMediaFileToServer", "-fail with atoken unknow");
				QRomLog.e(TAG+".uploadMediaFileToServer()","strUrl:"+strUrl.split("\\?")[0]);
				StreamUtil.closeOutputStream(outStream);
				return UPLOAD_FILE_FAIL_WITH_ATOKEN_UNKNOW;
			}
			else
			{
				// Any other platform error code is reported as OTHER and is not retried.
				StreamUtil.closeOutputStream(outStream);
				QRomLog.e(TAG, "uploadMediaFileToServer, fail with platform err, err code is "+oErr.errCode());
				return UPLOAD_FILE_FAIL_WITH_OTHER;
			}
		}
		
		/**
		 * Returns null, after logging, when the text does not parse or its top-level value is not
		 * an object.
		 */
		private JSONObject getJsonObjectFromResp(String strResp)
		{
			JSONTokener oJsonParser = new JSONTokener(strResp);
			JSONObject oJsonObject = null; 
			try {
				oJsonObject = (JSONObject)oJsonParser.nextValue();
			} catch (JSONException e) {
				QRomLog.e(TAG, "GetMediaIdFromResp, fail with rsp is not json");
			} catch (ClassCastException e) {
				QRomLog.e(TAG, "GetMediaIdFromResp, fail with rsp is not json");
			}
			
			return oJsonObject;
		}
		
		/**
		 * Returns null when the object has no "media_id", which the caller treats as an error
		 * reply.
		 */
		private String getMediaIdFromJson(JSONObject oJson)
		{

			String strMediaId = null;
			try{
				strMediaId = oJson.getString("media_id");
			} catch (JSONException e) {
				QRomLog.i(TAG, "GetMediaIdFromJson, resp contains err, no media_id");
			}
			
			return strMediaId;

		}
		
		/**
		 * Each subclass supplies the upload URL built from the access token and the form field
		 * name used in the part header.
		 */
		protected abstract String getUploadServerUrl(String strAccessToken);
		protected abstract String reqType();
	}

}
