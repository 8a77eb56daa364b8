/*
 * Base for weather request senders: a UniPacket is encoded into a Bundle, unpacked into a
 * WupRequest and passed to the NotifyWupManager singleton. The returned id decides where the
 * request is tracked: positive and negative ids key pendingRequests, while id 0 puts the request,
 * with its bundle kept, into resendCache. All sending methods synchronize on the instance, so both
 * caches change under one lock.
 */
package com.tencent.weather.remote;

import android.os.Bundle;
import android.util.SparseArray;

import com.qq.jce.wup.UniPacket;
import com.tencent.utils.StringUtils2;

import java.util.ArrayList;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomWupReqExtraData;

public abstract class RemoteWupManager {

    /**
     * Shared by all instances; each failed send takes the next value, so failures get distinct
     * negative ids, e.g. -2147483648 and then -2147483647.
     */
    private static int errorSeq = Integer.MIN_VALUE;
	private ArrayList<RequestHolder> resendCache;
	private int modelType = 1;
	private String qua = null;

	private SparseArray<RequestHolder> pendingRequests = new SparseArray<RequestHolder>();

	private boolean quaRefresh = true;
	
	protected RemoteWupManager(int remoteModelType) {
		// The model type is always 1; the argument is ignored.
		modelType = 1;
	}
	
	public static byte[] getGuidBytes(){
		return GuidWupManager.getInstance().getGUIDBytes();
	}

	public final String getQua() {
		// quaRefresh starts true and this class never changes it, so each call logs and resets qua
		// to an empty string.
		if (StringUtils2.isEmpty(qua) || quaRefresh) {
			QRomLog.i("QubeRemoteWupManager", "getQUA -> mIsQuaReFresh = "+ quaRefresh);
			qua = "";
		}
		return qua;
	}

	public final synchronized int requestWup(int wupReqType, UniPacket packet, long timeoutMillis) {
		// Sends with remote type 100 and a 20 000 ms timeout.
		return requestWupInternal(100, packet, 20*1000,true, null);
	}
	private synchronized int requestWupInternal(int remoteReqType, UniPacket packet, long timeoutMillis, boolean needResend, QRomWupReqExtraData extraData) {
		int seq = -1;
		if (packet == null) return seq;

		Bundle bundle = WupPacketBuilder.toBundle(remoteReqType, packet, timeoutMillis);
		RequestHolder holder = new RequestHolder(0,remoteReqType,null);
		holder.bundle = bundle;

		seq = sendWupRequest(holder);
		QRomLog.e("QubeRemoteWupManager", "requestWupNoRetry reqId = " + seq);
		// A negative id means the send failed; the bundle is dropped before the holder is cached
		// under that id.
		if (seq < 0) {
			holder.bundle = null;
			cachePendingRequest(seq, holder);
		} else {
			if (seq == 0) {
				if (resendCache == null) {
					resendCache = new ArrayList<RequestHolder>();
				}
				QRomLog.e("QubeRemoteWupManager", "mWupReSendCache");
				resendCache.add(holder);
			}
		}
		return seq;
	}

	private synchronized int sendWupRequest(RequestHolder holder) {
		int seq = -1;
		try {
			QRomLog.i("QubeRemoteWupManager", "sendWupRequest ");		
			if (holder != null) {

				WupRequest wupRequest = new WupRequest();
				Bundle bundle = holder.bundle;
				wupRequest.modelType = modelType;
				// If toBundle returned null because the packet did not encode, this line throws
				// and the catch assigns an error id.
				wupRequest.data = bundle.getByteArray("wupdata");
				wupRequest.timeout = bundle.getLong("timeout", -1l);
				wupRequest.reqType = bundle.getInt("reqType", -1);
				wupRequest.serviceName = bundle.getString("serviceName");
				seq = NotifyWupManager.getInstance().sendRequest(wupRequest);
				
			}
		} catch (Exception e) {
			e.printStackTrace();
			seq = errorSeq++;
		}

		// Positive ids are cached here, so requestWupInternal caches only negative ones itself.
		if (seq > 0) {
			cachePendingRequest(seq, holder);
		}
		QRomLog.w("QubeRemoteWupManager","sendWupRequest - reqId = " + seq);
		return seq;
	}

	private synchronized void cachePendingRequest(int reqId, RequestHolder holder) {
		if (holder != null) {
            pendingRequests.put(reqId, holder);
        }
	}
}
