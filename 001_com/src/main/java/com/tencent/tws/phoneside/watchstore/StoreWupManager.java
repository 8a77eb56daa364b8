/*
 * Sends asynchronous watch-store requests through a WUP stub and turns the replies into store
 * model objects handed to one shared listener. The requests are list pages, item details by id,
 * and details by package name. Each public request method fills a request struct with a request
 * type and device info, then attaches a fresh callback carrying an operType, so every reply or
 * failure is reported under the operType of the call that caused it. Each callback first checks
 * the transport result (errorCode and ret), then the server's iRet and payload via
 * checkReceiveData, and then decodes the bytes by rspType. setListener must be called before
 * replies arrive, because the callbacks call the listener without a null check.
 */
package com.tencent.tws.phoneside.watchstore;

import TRom.GetWatchDetailByPkgNameReq;
import TRom.GetWatchDetailByPkgNameRsp;
import TRom.GetWatchDetailReq;
import TRom.GetWatchDetailRsp;
import TRom.GetWatchListReq;
import TRom.GetWatchListRsp;
import TRom.WatchAppDetail;
import TRom.WatchAppListInfo;
import TRom.WatchBannerInfo;
import TRom.WatchBannerListInfo;
import TRom.WatchDialDetail;
import TRom.WatchDialListInfo;
import TRom.WatchMarketLogicStubAndroid;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.provider.CommonUtils;

import java.util.List;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomWupDataBuilder;
import qrom.component.wup.apiv2.AsyncWupOption;
import qrom.component.wup.apiv2.WupException;
import qrom.component.wup.apiv2.WupOption;
import qrom.component.wup.base.RunEnvType;

public final class StoreWupManager {

	private static final String TAG = "StoreWupManager";

	/**
	 * Despite the name, this is compared against the response type (rspType), not sent as a
	 * request type; rspType 5 marks a banner payload.
	 */
	private static final int REQ_TYPE_DIAL_BANNER = 5;

	/**
	 * operType values are never sent to the server; they only travel inside the callbacks and come
	 * back as the first argument of onRequestFailed and similar calls. Values 6, 7 and 8 are
	 * passed as literals further down.
	 */
	private static final int OPER_TYPE_NEW = 1;
	private static final int OPER_TYPE_HOT = 2;
	private static final int OPER_TYPE_DIAL_BANNER = 3;
	private static final int OPER_TYPE_TOP = 4;
	private static final int OPER_TYPE_DETAIL = 5;

	/**
	 * Read once when the class loads; the constructor uses it to pick the Gamma environment for
	 * dev builds and IDC otherwise.
	 */
	private static final boolean runTestEnv = CommonUtils.isDevBuild();

	static {
		QRomLog.v(TAG, "RUN_TEST_ENV = " + runTestEnv);
	}

	/**
	 * Holder idiom: the singleton is created when getInstance first touches InstanceHolder, and
	 * JVM class initialisation makes that creation happen once.
	 */
	static final class InstanceHolder {

		private static StoreWupManager instance = new StoreWupManager();
	}

	public static StoreWupManager getInstance() {
		return InstanceHolder.instance;
	}

	/**
	 * Shared by every in-flight callback, so replacing it redirects replies to requests already
	 * sent.
	 */
	private StoreDataListener listener;

	/**
	 * One option object, reused for every request this manager sends.
	 */
	private AsyncWupOption wupOption;

	private WatchMarketLogicStubAndroid marketLogic;

	private StoreWupManager() {
		marketLogic = new WatchMarketLogicStubAndroid("watchMarketLogic");
		wupOption = new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST, null);
		wupOption.setRequestEnvType(runTestEnv ? RunEnvType.Gamma : RunEnvType.IDC);
	}

	public final void setListener(StoreDataListener listener) {
		this.listener = listener;
	}

	/**
	 * Asks for 10 items from startPos with request type 2; results come back under OPER_TYPE_HOT
	 * (2).
	 */
	public final void requestHotList(int startPos, int pageIdx) {
		sendWatchListRequest(2, startPos, 10, OPER_TYPE_HOT);
	}

	/**
	 * Asks for 12 items from startPos with request type 4, reported under OPER_TYPE_NEW (1).
	 */
	public final void requestNewList(int startPos, int pageIdx) {
		sendWatchListRequest(4, startPos, 12, OPER_TYPE_NEW);
	}

	/**
	 * Always starts at position 0 and asks for 12 items with request type 7. The operType is
	 * OPER_TYPE_DIAL_BANNER, so a banner reply (rspType 5) to this call is reported as storeType
	 * 2.
	 */
	public final void requestCategoryList(int startPos, int pageIdx) {
		sendWatchListRequest(7, 0, 12, OPER_TYPE_DIAL_BANNER);
	}

	/**
	 * Always starts at position 0 and asks for 10 items with request type 8, reported under
	 * OPER_TYPE_TOP.
	 */
	public final void requestTopList(int startPos, int pageIdx) {
		sendWatchListRequest(8, 0, 10, OPER_TYPE_TOP);
	}

	/**
	 * Category id is fixed at 1 for every list request. A WupException at send time is only
	 * printed, so the listener never hears about that request.
	 */
	private void sendWatchListRequest(int reqType, int startPos, int pageSize,
			int operType) {
		GetWatchListReq req = new GetWatchListReq();
		req.setStBaseInfo(CommonUtils.getDeviceBaseInfo());
		req.setStAuthInfo(CommonUtils.getUserAuthInfo());
		req.setEReqType(reqType);
		req.setICategoryId(1);
		req.setIStartPos(startPos);
		req.setIPageSize(pageSize);

		// A new callback for each request keeps its operType tied to that reply even when several
		// requests overlap.
		ListCallback lisener = new ListCallback(operType);
		try {
			QRomLog.v(TAG, "getWatchList requestId = "
					+ marketLogic.asyncGetWatchList(req, lisener, wupOption)
							.getRequestId() + ", operType = " + operType);
		} catch (WupException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Acts only when rspType is 5; other types fall through silently. operType 3 maps to storeType
	 * 2 and any other operType to 1. For example, a banner reply to requestHotList (operType 2) is
	 * reported as storeType 1.
	 */
	private void handleBannerData(int operType, int rspType, int total,
			byte[] data) {
		if (rspType == REQ_TYPE_DIAL_BANNER) {
			int storeType = -1;
			if (operType == OPER_TYPE_DIAL_BANNER) {
				storeType = 2;
			} else {
				storeType = 1;
			}
			// Banner bytes are decoded directly with a Jce stream set to UTF-8 strings, rather
			// than through QRomWupDataBuilder as the list types are.
			JceInputStream inputStream = new JceInputStream(data);
			inputStream.setServerEncoding("utf8");
			WatchBannerListInfo info = new WatchBannerListInfo();
			info.readFrom(inputStream);

			QRomLog.i(TAG, "storeType = " + storeType + ", data.length = "
					+ data.length);
			// This branch only logs; the conversion below runs whether the banner list is empty or
			// not.
			if (info.getVBannerList() != null && info.getVBannerList().size() > 0) {
				for (WatchBannerInfo bannerInfo : info.getVBannerList()) {
					QRomLog.w(TAG, "storeType = " + storeType
							+ ", info bannerType = " + bannerInfo.getEBannerType()
							+ ", id " + bannerInfo.getId() + ", picUrl = "
							+ bannerInfo.getSPicUrl());
				}
			} else {
				QRomLog.w(TAG, "storeType = " + storeType
						+ ", bannerInfos = " + info.getITotal()
						+ ", bannerInfos.getVBannerList() is NULL or EMPTY");
			}
			BannerInfoList bannerList = CommonUtils.convertBannerList(info);
			if (bannerList == null) {
				QRomLog.w(TAG, "watchfaceBannerList is NULL");
				// A null conversion is reported with failure code 3, the general failure used
				// throughout.
				listener.onRequestFailed(operType, 3);
			} else {
				QRomLog.i(TAG, "storeType = " + storeType + ", total = " + total
						+ ", watchfaceBannerList ---- " + bannerList.toString());
				// total comes from the outer list response, not from the banner struct's own
				// total.
				listener.onBannerListLoaded(storeType, total, bannerList);
			}
		}
	}

	/**
	 * Request type 6, reported under OPER_TYPE_DETAIL (5).
	 */
	public final void requestWatchDetail(int id) {
		sendWatchDetailRequest(6, id, OPER_TYPE_DETAIL);
	}

	/**
	 * Request type 5, reported under operType 6.
	 */
	public final void requestWatchDetailByType(int id) {
		sendWatchDetailRequest(5, id, 6);
	}

	/**
	 * Same pattern as the list request: device and auth info, type and id, then an async call
	 * whose send-time WupException is only printed.
	 */
	private void sendWatchDetailRequest(int reqType, int id, int operType) {
		GetWatchDetailReq req = new GetWatchDetailReq();
		req.setStBaseInfo(CommonUtils.getDeviceBaseInfo());
		req.setStAuthInfo(CommonUtils.getUserAuthInfo());
		req.setEReqType(reqType);
		req.setId(id);
		DetailCallback lisener = new DetailCallback(operType);
		try {
			QRomLog.v(TAG, "getWatchDetail requestId = "
					+ marketLogic.asyncGetWatchDetail(req, lisener,
							this.wupOption).getRequestId() + ", operType = "
					+ operType);
		} catch (WupException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Request type 13, reported under operType 7.
	 */
	public final void requestDetailByPkgName(String pkgName, int verCode) {
		sendDetailByPkgNameRequest(13, 7, pkgName, verCode);
	}

	/**
	 * Request type 14, reported under operType 8.
	 */
	public final void requestDetailByPkgNameAlt(String pkgName, int verCode) {
		sendDetailByPkgNameRequest(14, 8, pkgName, verCode);
	}

	private void sendDetailByPkgNameRequest(int reqType, int operType, String pkgName,
			int verCode) {
		GetWatchDetailByPkgNameReq req = new GetWatchDetailByPkgNameReq();
		// Only device base info is set here; unlike the list and detail requests, no auth info is
		// attached.
		req.setStBaseInfo(CommonUtils.getDeviceBaseInfo());
		req.setEReqType(reqType);
		req.setSPackageName(pkgName);
		req.setIVerCode(verCode);

		PkgNameDetailCallback callback = new PkgNameDetailCallback(operType);
		try {
			QRomLog.v(TAG, "getWatchDetailByPkgName requestId = "
					+ marketLogic.asyncGetWatchDetailByPkgName(req,
							callback, this.wupOption).getRequestId()
					+ ", operType = " + operType);
		} catch (WupException e) {
			e.printStackTrace();
		}
	}

	// Returns true when the response is unusable; the listener has then been told about the failure.
	private boolean checkReceiveData(int iRet, byte[] data, int rspType,
			int operType) {
		boolean checkFail = true;
		// Success needs iRet 0 and a non-empty payload. iRet 0 with empty data goes to the default
		// branch, which reports failure 3.
		if (iRet == 0 && data != null && data.length > 0) {
			checkFail = false;
		} else {
			QRomLog.w(TAG, "handleReceiveAllDataError iRet = " + iRet
					+ ", rspType = " + rspType + ", operType = " + operType);
			// Maps server codes to listener failure codes: -5 gives 2, -6 gives 1, and -1 to -4
			// and -7 give 3. For example, iRet -5 reports onRequestFailed(operType, 2) and returns
			// true.
			switch (iRet) {
			case -1:
				QRomLog.e(TAG, "handleReceiveAllDataError iRet = " + iRet
						+ " SYS ERROR");
				listener.onRequestFailed(operType, 3);
				break;
			case -2:
				QRomLog.e(TAG, "handleReceiveAllDataError iRet = " + iRet
						+ " AUTH ILLEGAL");
				listener.onRequestFailed(operType, 3);
				break;
			case -3:
				QRomLog.e(TAG, "handleReceiveAllDataError iRet = " + iRet
						+ " AUTH INVALID");
				listener.onRequestFailed(operType, 3);
				break;
			case -4:
				QRomLog.e(TAG, "handleReceiveAllDataError iRet = " + iRet
						+ " error PARAM");
				listener.onRequestFailed(operType, 3);
				break;
			case -5:
				QRomLog.w(TAG, "handleReceiveAllDataError iRet = " + iRet
						+ " NO MORE LIST");
				listener.onRequestFailed(operType, 2);
				break;
			case -6:
				QRomLog.e(TAG, "handleReceiveAllDataError iRet = " + iRet
						+ " this ID is NOT EXIST");
				listener.onRequestFailed(operType, 1);
				break;
			case -7:
				QRomLog.e(TAG, "handleReceiveAllDataError iRet = " + iRet
						+ " not find DEVICE INFO");
				listener.onRequestFailed(operType, 3);
				break;
			// An unlisted non-zero iRet with non-empty data returns true without calling the
			// listener. For example, iRet -9 with 20 bytes only produces the warning logged above.
			default:
				if (data == null || data.length == 0) {
					QRomLog.e(TAG, "handleReceiveAllDataError iRet = " + iRet
							+ ", rspType = " + rspType + ", operType = "
							+ operType + ", data is EMPTY!");
					listener.onRequestFailed(operType, 3);
				}
				break;
			}
		}
		return checkFail;
	}

	/**
	 * Receives list replies and routes them to the listener according to rspType, under the
	 * operType fixed at construction.
	 */
	final class ListCallback implements WatchMarketLogicStubAndroid.IGetWatchListCallback {

		private int operType;

		private ListCallback(int operType) {
			this.operType = operType;
		}

		@Override
		public void onGetWatchListCallback(WatchMarketLogicStubAndroid.GetWatchListResult result) {
			int ret = result.getRet();
			long requestId = result.getRequestId();
			int errorCode = result.getErrorCode();
			String errorMsg = result.getErrorMsg();
			// Both the transport errorCode and the stub's ret must be 0; anything else is reported
			// as failure 4.
			if (errorCode == 0 && ret == 0) {
				GetWatchListRsp rsp = result.getStRsp();
				// A null response struct is only logged, so the listener gets no call for this
				// request.
				if (rsp == null) {
					QRomLog.w(TAG, "handleSucceedData struct is NULL");
				} else {
					int iRet = rsp.getIRet();
					int total = rsp.getITotal();
					int rspType = rsp.getERspType();
					byte[] data = rsp.getVData();
					if (checkReceiveData(iRet, data, rspType, operType)) {
						return;
					}
					QRomLog.v(TAG, "handleGetListData iRet = " + iRet
							+ ", total = " + total + ", rspType = " + rspType
							+ ", data.length = " + data.length
							+ ", operType = " + operType);
					// rspType picks the decoder. Type 2 is an app list sent to
					// onAppDetailListLoaded, type 1 is a dial list sent to onAppListLoaded, and
					// type 5 is banners. Other types are only logged.
					switch (rspType) {
					case 2:
						// Decodes the payload with UTF-8 strings into a fresh struct, which the
						// converter turns into model objects; a null result from the converter is
						// reported as failure 3.
						WatchAppListInfo appInfos = (WatchAppListInfo) QRomWupDataBuilder
								.parseBytesToJceStruct(data,
										new WatchAppListInfo(), "utf8");
						List<StoreAppDetailInfo> appBaseInfos = CommonUtils
								.convertAppList(appInfos);
						if (appBaseInfos == null) {
							QRomLog.w(TAG, "appBaseInfos is NULL");
							listener.onRequestFailed(operType, 3);
						} else {
							listener.onAppDetailListLoaded(total,
									appBaseInfos);
						}
						break;
					case 1:
						WatchDialListInfo dialInfos = (WatchDialListInfo) QRomWupDataBuilder
								.parseBytesToJceStruct(data,
										new WatchDialListInfo(), "utf8");
						List<StoreAppInfo> watchfaceBaseInfos = CommonUtils
								.convertDialList(dialInfos);
						if (watchfaceBaseInfos == null) {
							QRomLog.w(TAG, "watchfaceBaseInfos is NULL");
							listener.onRequestFailed(operType, 3);
						} else {
							listener.onAppListLoaded(total,
									watchfaceBaseInfos);
						}
						break;
					case REQ_TYPE_DIAL_BANNER:
						handleBannerData(operType, rspType, total, data);
						break;
					default:
						QRomLog.w(TAG, "handleGetListData rspType " + rspType
								+ " is NOT define.");
						break;
					}
				}
			} else {
				QRomLog.e(TAG, "handleError operType = " + operType
						+ ", requestId = " + requestId + ", ret = " + ret
						+ ", errorCode = " + errorCode + ", errorMsg = "
						+ errorMsg);
				listener.onRequestFailed(operType, 4);
			}
		}
	}

	/**
	 * Receives detail-by-id replies and builds an app or watchface detail holder according to
	 * rspType.
	 */
	final class DetailCallback implements WatchMarketLogicStubAndroid.IGetWatchDetailCallback {

		private int operType;

		private DetailCallback(int operType) {
			this.operType = operType;
		}

		@Override
		public void onGetWatchDetailCallback(WatchMarketLogicStubAndroid.GetWatchDetailResult result) {
			int ret = result.getRet();
			long requestId = result.getRequestId();
			int errorCode = result.getErrorCode();
			String errorMsg = result.getErrorMsg();
			if (errorCode == 0 && ret == 0) {
				// The response struct is used without a null check here, unlike in ListCallback.
				GetWatchDetailRsp rsp = result.getStRsp();

				int iRet = rsp.getIRet();
				int rspType = rsp.getERspType();
				byte[] data = rsp.getVData();
				if (checkReceiveData(iRet, data, rspType, operType)) {
					return;
				}
				QRomLog.v(TAG, "handleGetDetailData iRet = " + iRet
						+ ", rspType = " + rspType + ", data.length = "
						+ data.length);
				// The stream is created before the type is known. rspType 4 decodes an app detail
				// with storeType 2, rspType 3 decodes a dial detail with storeType 1, and any
				// other type leaves info null, which is reported as failure 3.
				JceInputStream inputStream = new JceInputStream(data);
				inputStream.setServerEncoding("utf8");

				int storeType = -1;

				StoreDetailInfo info = null;

				if (rspType == 4) {
					WatchAppDetail appDetail = new WatchAppDetail();
					appDetail.readFrom(inputStream);
					StoreAppDetailHolder detail = new StoreAppDetailHolder();
					detail
							.setBaseInfo(CommonUtils.convertAppInfo(appDetail
									.getStAppBase()));
					detail.setPicUrls(appDetail.getVPicUrls());
					detail.setVerName(appDetail.getSVerName());
					detail.setTags(appDetail.getVTags());
					detail.setDesc(appDetail.getSDesc());
					detail.setDevAuthor(appDetail.getSAuthor());
					detail.setDownloadNum(appDetail.getIDownloadNum());
					detail.setUpdateTime(appDetail.getIUpdateTime());
					info = detail;
					storeType = 2;
				}
				if (rspType == 3) {
					WatchDialDetail dialDetail = new WatchDialDetail();
					dialDetail.readFrom(inputStream);
					StoreWatchfaceDetailHolder detail = new StoreWatchfaceDetailHolder();
					detail.setBaseInfo(CommonUtils.convertDialInfo(dialDetail
							.getStDialBase()));
					detail.setPicUrls(dialDetail.getVPicUrls());
					detail.setVerName(dialDetail.getSVerName());
					detail.setTags(dialDetail.getVTags());
					detail.setDesc(dialDetail.getSDesc());
					// Only the dial detail carries a score; the app branch sets no score.
					detail.setScore(dialDetail.getIScore());
					detail.setDevAuthor(dialDetail.getSDevAuthor());
					detail.setDownloadNum(dialDetail.getIDownloadNum());
					detail.setUpdateTime(dialDetail.getIUpdateTime());
					info = detail;
					storeType = 1;
				}
				// storeType is still -1 here only when neither branch matched, and that value is
				// only logged.
				if (info == null) {
					QRomLog.w(TAG, "info is NULL, storeType = " + storeType);
					listener.onRequestFailed(operType, 3);
				} else {
					listener.onDetailLoaded(storeType, info);
				}
			} else {
				QRomLog.e(TAG, "handleError operType = " + operType
						+ ", requestId = " + requestId + ", ret = " + ret
						+ ", errorCode = " + errorCode + ", errorMsg = "
						+ errorMsg);
				listener.onRequestFailed(operType, 4);
			}
		}
	}

	/**
	 * Receives package-name detail replies. Its decoding repeats DetailCallback step for step, so
	 * any change to how details are built must be made in both.
	 */
	final class PkgNameDetailCallback implements WatchMarketLogicStubAndroid.IGetWatchDetailByPkgNameCallback {

		private int operType;

		private PkgNameDetailCallback(int operType) {
			this.operType = operType;
		}

		@Override
		public void onGetWatchDetailByPkgNameCallback(
				WatchMarketLogicStubAndroid.GetWatchDetailByPkgNameResult result) {
			int ret = result.getRet();
			long requestId = result.getRequestId();
			int errorCode = result.getErrorCode();
			String errorMsg = result.getErrorMsg();
			if (errorCode == 0 && ret == 0) {
				// As in DetailCallback, the response struct is used without a null check.
				GetWatchDetailByPkgNameRsp rsp = result.getStRsp();

				int iRet = rsp.getIRet();
				int rspType = rsp.getERspType();
				byte[] data = rsp.getVData();
				if (checkReceiveData(iRet, data, rspType, operType)) {
					return;
				}
				QRomLog.v(TAG, "handleGetDetailData iRet = " + iRet
						+ ", rspType = " + rspType + ", data.length = "
						+ data.length);
				JceInputStream inputStream = new JceInputStream(data);
				inputStream.setServerEncoding("utf8");

				int storeType = -1;

				StoreDetailInfo info = null;

				// rspType 4 gives an app detail with storeType 2, and rspType 3 gives a watchface
				// detail with storeType 1. Any other value falls through to failure 3 below.
				if (rspType == 4) {
					WatchAppDetail appDetail = new WatchAppDetail();
					appDetail.readFrom(inputStream);
					StoreAppDetailHolder detail = new StoreAppDetailHolder();
					detail
							.setBaseInfo(CommonUtils.convertAppInfo(appDetail
									.getStAppBase()));
					detail.setPicUrls(appDetail.getVPicUrls());
					detail.setVerName(appDetail.getSVerName());
					detail.setTags(appDetail.getVTags());
					detail.setDesc(appDetail.getSDesc());
					detail.setDevAuthor(appDetail.getSAuthor());
					detail.setDownloadNum(appDetail.getIDownloadNum());
					detail.setUpdateTime(appDetail.getIUpdateTime());
					info = detail;
					storeType = 2;
				}
				if (rspType == 3) {
					WatchDialDetail dialDetail = new WatchDialDetail();
					dialDetail.readFrom(inputStream);
					StoreWatchfaceDetailHolder detail = new StoreWatchfaceDetailHolder();
					detail.setBaseInfo(CommonUtils.convertDialInfo(dialDetail
							.getStDialBase()));
					detail.setPicUrls(dialDetail.getVPicUrls());
					detail.setVerName(dialDetail.getSVerName());
					detail.setTags(dialDetail.getVTags());
					detail.setDesc(dialDetail.getSDesc());
					detail.setScore(dialDetail.getIScore());
					detail.setDevAuthor(dialDetail.getSDevAuthor());
					detail.setDownloadNum(dialDetail.getIDownloadNum());
					detail.setUpdateTime(dialDetail.getIUpdateTime());
					info = detail;
					storeType = 1;
				}
				if (info == null) {
					QRomLog.w(TAG, "info is NULL, storeType = " + storeType);
					listener.onRequestFailed(operType, 3);
				} else {
					listener.onDetailLoaded(storeType, info);
				}
			} else {
				QRomLog.e(TAG, "handleError operType = " + operType
						+ ", requestId = " + requestId + ", ret = " + ret
						+ ", errorCode = " + errorCode + ", errorMsg = "
						+ errorMsg);
				// Transport-level failures use code 4, the same as in the other two callbacks.
				listener.onRequestFailed(operType, 4);
			}
		}
	}

}
