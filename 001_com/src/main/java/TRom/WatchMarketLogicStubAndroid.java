/*
 * Client stub that sends twelve remote operations to one named servant through the WUP library,
 * each offered as a blocking call and as a callback call. For every operation an abstract base
 * method object puts the request into a UniPacket under "stReq" and reads back an int return code
 * and a response under "stRsp". A blocking subclass parks the caller on a zero-permit Semaphore
 * until its finish or error hook releases it. A callback subclass packages the outcome into a
 * per-operation Result object and hands it to the caller's interface. Public entry points validate
 * arguments, attach the request, call start(), then either wait or return a WupHandle.
 */
package TRom;

import com.qq.jce.wup.UniPacket;

import java.util.concurrent.Semaphore;

import qrom.component.wup.apiv2.AsyncWupMethod;
import qrom.component.wup.apiv2.AsyncWupOption;
import qrom.component.wup.apiv2.OutWrapper;
import qrom.component.wup.apiv2.WupBaseResult;
import qrom.component.wup.apiv2.WupException;
import qrom.component.wup.apiv2.WupHandle;
import qrom.component.wup.apiv2.WupOption;

/**
 * Each public call creates its own method object, and the only field is written once in the
 * constructor, so requests issued through one stub share nothing but the servant name.
 */
public class WatchMarketLogicStubAndroid
{
	/**
	 * Servant name passed as servantName to every method object built by the public calls;
	 * assigned only by the constructor.
	 */
	private String mServantName;

	/**
	 * No null or empty check here; the string is forwarded unchanged to every AsyncWupMethod
	 * constructed later.
	 */
	public WatchMarketLogicStubAndroid(String servantName) {
		this.mServantName = servantName;
	}

	/**
	 * Every public call reads the name through this getter rather than the field, so a subclass
	 * overriding it would change the target for all twelve operations.
	 */
	public String getServantName() {
		return this.mServantName;
	}

	/**
	 * Convenience overload that supplies a new AsyncWupOption of type WUP_NORMAL_REQUEST and then
	 * runs the same checks as the three-argument form.
	 */
	public WupHandle asyncCheckSDKSwitch(CheckSdkSwitchReq inStReq, ICheckSDKSwitchCallback checkSDKSwitchCallback)
	  throws WupException
	{
		return asyncCheckSDKSwitch(inStReq, checkSDKSwitchCallback, new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Checks callback, option and request in that order, so with all three null the callback
	 * message is the one thrown. Builds an AsyncCheckSDKSwitchMethod that reports through the
	 * callback, attaches the request, starts it and returns without waiting.
	 */
	public WupHandle asyncCheckSDKSwitch(CheckSdkSwitchReq inStReq, ICheckSDKSwitchCallback checkSDKSwitchCallback, AsyncWupOption option) throws WupException {
	    // These checks run before any object is created, so an IllegalArgumentException means
	    // nothing was started and the callback will not be invoked.
	    if (checkSDKSwitchCallback == null) {
	      throw new IllegalArgumentException("checkSDKSwitchCallback should not be null");
	    }

	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    // The callback is captured by the method object; it receives either a result built from
	    // the decoded response or one built from an error code and message.
	    AsyncCheckSDKSwitchMethod checkSDKSwitchMethod = new AsyncCheckSDKSwitchMethod(getServantName(), option, checkSDKSwitchCallback);
	    // The request is attached before start() so that inStReq, which fillReqUniPacket copies
	    // into the outgoing packet, is already set when the method runs.
	    checkSDKSwitchMethod.setStReq(inStReq);
	    checkSDKSwitchMethod.start();
	    // The handle wraps the same object that was started, giving the caller a reference to this
	    // in-flight request after the call returns.
	    return new WupHandle(checkSDKSwitchMethod);
	}

	/**
	 * Blocking overload with a default WUP_NORMAL_REQUEST option; the return code comes back as
	 * the int result and the response arrives through outStRsp.
	 */
	public int checkSDKSwitch(CheckSdkSwitchReq inStReq, OutWrapper<CheckSdkSwitchRsp> outStRsp) throws WupException {
	    return checkSDKSwitch(inStReq, outStRsp, new WupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Checks option, request and out-wrapper in that order, runs the request on a
	 * SyncCheckSDKSwitchMethod and blocks the calling thread until one of its hooks releases the
	 * semaphore. On a reported error it throws and outStRsp is left untouched; otherwise it fills
	 * outStRsp and returns ret.
	 */
	public int checkSDKSwitch(CheckSdkSwitchReq inStReq, OutWrapper<CheckSdkSwitchRsp> outStRsp, WupOption option) throws WupException
	{
	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    if (outStRsp == null) {
	      throw new IllegalArgumentException("outStRsp should not be null");
	    }

	    // The method classes only accept an AsyncWupOption, so the caller's WupOption is wrapped
	    // with null as the second argument; no callback object exists on this path.
	    SyncCheckSDKSwitchMethod syncCheckSDKSwitchMethod = new SyncCheckSDKSwitchMethod(getServantName(), new AsyncWupOption(option, null));
	    syncCheckSDKSwitchMethod.setStReq(inStReq);
	    // start() must come before waitResponse(): the semaphore begins with zero permits and
	    // nothing else releases it, so waiting first on this thread would never return.
	    syncCheckSDKSwitchMethod.start();
	    try
	    {
	      // Returns once handleFinished or handleError has released the single permit.
	      syncCheckSDKSwitchMethod.waitResponse();
	    }
	    catch (InterruptedException e) {
	      // An interrupt while waiting becomes a WupException with code -17 and the interrupt's
	      // message, so callers only handle WupException.
	      throw new WupException(-17, e.getMessage());
	    }

	    // handleError stores the exception before releasing the permit, and the Semaphore
	    // release/acquire pair makes that write visible here; a non-null value means no response
	    // fields are copied out.
	    if (syncCheckSDKSwitchMethod.getWupException() != null) {
	      throw syncCheckSDKSwitchMethod.getWupException();
	    }

	    // Reached only when no error was recorded; the response decoded by fillFieldsByUniPacket
	    // is handed to the caller through the wrapper.
	    outStRsp.setOut(syncCheckSDKSwitchMethod.getStRsp());
	    // Errors reported through handleError were already thrown above, so this value comes only
	    // from the decoded response packet.
	    return syncCheckSDKSwitchMethod.getRet();
	}

	/**
	 * Same shape as asyncCheckSDKSwitch, for getDetailURL: builds the default option and delegates
	 * to the checking overload.
	 */
	public WupHandle asyncGetDetailURL(GetDetailURLReq inStReq, IGetDetailURLCallback getDetailURLCallback) throws WupException
	{
		return asyncGetDetailURL(inStReq, getDetailURLCallback, new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Validation order is callback, option, request; a failure here throws before any
	 * AsyncGetDetailURLMethod exists.
	 */
	public WupHandle asyncGetDetailURL(GetDetailURLReq inStReq, IGetDetailURLCallback getDetailURLCallback, AsyncWupOption option) throws WupException {
	    if (getDetailURLCallback == null) {
	      throw new IllegalArgumentException("getDetailURLCallback should not be null");
	    }

	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    AsyncGetDetailURLMethod getDetailURLMethod = new AsyncGetDetailURLMethod(getServantName(), option, getDetailURLCallback);
	    // Must precede start() so the request is present when fillReqUniPacket encodes it.
	    getDetailURLMethod.setStReq(inStReq);
	    getDetailURLMethod.start();
	    // Returned immediately; the outcome reaches the caller only through getDetailURLCallback.
	    return new WupHandle(getDetailURLMethod);
	}

	/**
	 * Blocking getDetailURL with a fresh WUP_NORMAL_REQUEST option.
	 */
	public int getDetailURL(GetDetailURLReq inStReq, OutWrapper<GetDetailURLRsp> outStRsp) throws WupException {
	    return getDetailURL(inStReq, outStRsp, new WupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Blocks until the request ends. Example: if the error hook receives code 5 with message "x",
	 * the call throws WupException(5, "x") and outStRsp keeps its previous content.
	 */
	public int getDetailURL(GetDetailURLReq inStReq, OutWrapper<GetDetailURLRsp> outStRsp, WupOption option) throws WupException
	{
	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    if (outStRsp == null) {
	      throw new IllegalArgumentException("outStRsp should not be null");
	    }

	    // Fresh blocking helper per call, so its semaphore and error slot belong to this request
	    // alone.
	    SyncGetDetailURLMethod syncGetDetailURLMethod = new SyncGetDetailURLMethod(getServantName(), new AsyncWupOption(option, null));
	    syncGetDetailURLMethod.setStReq(inStReq);
	    syncGetDetailURLMethod.start();
	    try
	    {
	      syncGetDetailURLMethod.waitResponse();
	    }
	    catch (InterruptedException e) {
	      // Interruption is reported with the same -17 code used by every blocking call in this
	      // stub.
	      throw new WupException(-17, e.getMessage());
	    }

	    // Checked before reading response fields, which are left unset on the error path.
	    if (syncGetDetailURLMethod.getWupException() != null) {
	      throw syncGetDetailURLMethod.getWupException();
	    }

	    // The wrapper receives the response object itself, not a copy made here.
	    outStRsp.setOut(syncGetDetailURLMethod.getStRsp());
	    return syncGetDetailURLMethod.getRet();
	}

	/**
	 * Default-option entry point for the callback form of getDeviceInfo.
	 */
	public WupHandle asyncGetDeviceInfo(GetDeviceInfoReq inStReq, IGetDeviceInfoCallback getDeviceInfoCallback) throws WupException
	{
		return asyncGetDeviceInfo(inStReq, getDeviceInfoCallback, new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Rejects a null callback first, then a null option, then a null request; with valid arguments
	 * it starts the request and returns its handle at once.
	 */
	public WupHandle asyncGetDeviceInfo(GetDeviceInfoReq inStReq, IGetDeviceInfoCallback getDeviceInfoCallback, AsyncWupOption option) throws WupException {
	    if (getDeviceInfoCallback == null) {
	      throw new IllegalArgumentException("getDeviceInfoCallback should not be null");
	    }

	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    AsyncGetDeviceInfoMethod getDeviceInfoMethod = new AsyncGetDeviceInfoMethod(getServantName(), option, getDeviceInfoCallback);
	    // The request object is stored by reference; later changes to it by the caller are visible
	    // to the method object.
	    getDeviceInfoMethod.setStReq(inStReq);
	    getDeviceInfoMethod.start();
	    return new WupHandle(getDeviceInfoMethod);
	}

	/**
	 * Blocking getDeviceInfo using WUP_NORMAL_REQUEST.
	 */
	public int getDeviceInfo(GetDeviceInfoReq inStReq, OutWrapper<GetDeviceInfoRsp> outStRsp) throws WupException {
	    return getDeviceInfo(inStReq, outStRsp, new WupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Runs getDeviceInfo on a SyncGetDeviceInfoMethod and waits; returns ret on success, throws
	 * the recorded WupException on failure.
	 */
	public int getDeviceInfo(GetDeviceInfoReq inStReq, OutWrapper<GetDeviceInfoRsp> outStRsp, WupOption option) throws WupException
	{
	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    if (outStRsp == null) {
	      throw new IllegalArgumentException("outStRsp should not be null");
	    }

	    // Wraps the blocking WupOption because SyncGetDeviceInfoMethod's constructor takes only
	    // AsyncWupOption.
	    SyncGetDeviceInfoMethod syncGetDeviceInfoMethod = new SyncGetDeviceInfoMethod(getServantName(), new AsyncWupOption(option, null));
	    syncGetDeviceInfoMethod.setStReq(inStReq);
	    syncGetDeviceInfoMethod.start();
	    try
	    {
	      // The calling thread sleeps here until the request's finish or error hook runs.
	      syncGetDeviceInfoMethod.waitResponse();
	    }
	    catch (InterruptedException e) {
	      throw new WupException(-17, e.getMessage());
	    }

	    // A stored exception takes priority over any response data; nothing is written to outStRsp
	    // in that case.
	    if (syncGetDeviceInfoMethod.getWupException() != null) {
	      throw syncGetDeviceInfoMethod.getWupException();
	    }

	    // Success path: response to the wrapper, return code to the caller.
	    outStRsp.setOut(syncGetDeviceInfoMethod.getStRsp());
	    return syncGetDeviceInfoMethod.getRet();
	}

	/**
	 * Callback form of getMoreInfo with the default request type.
	 */
	public WupHandle asyncGetMoreInfo(GetMoreInfoReq inStReq, IGetMoreInfoCallback getMoreInfoCallback) throws WupException
	{
		return asyncGetMoreInfo(inStReq, getMoreInfoCallback, new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * After the three null checks it starts an AsyncGetMoreInfoMethod; results come back through
	 * IGetMoreInfoCallback only.
	 */
	public WupHandle asyncGetMoreInfo(GetMoreInfoReq inStReq, IGetMoreInfoCallback getMoreInfoCallback, AsyncWupOption option) throws WupException {
	    if (getMoreInfoCallback == null) {
	      throw new IllegalArgumentException("getMoreInfoCallback should not be null");
	    }

	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    AsyncGetMoreInfoMethod getMoreInfoMethod = new AsyncGetMoreInfoMethod(getServantName(), option, getMoreInfoCallback);
	    // Request attached before starting so the encoder sees it.
	    getMoreInfoMethod.setStReq(inStReq);
	    getMoreInfoMethod.start();
	    return new WupHandle(getMoreInfoMethod);
	}

	/**
	 * Blocking form of getMoreInfo with a default option.
	 */
	public int getMoreInfo(GetMoreInfoReq inStReq, OutWrapper<GetMoreInfoRsp> outStRsp) throws WupException {
	    return getMoreInfo(inStReq, outStRsp, new WupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Validate, start, wait, then either rethrow the stored error or publish the response and
	 * return ret.
	 */
	public int getMoreInfo(GetMoreInfoReq inStReq, OutWrapper<GetMoreInfoRsp> outStRsp, WupOption option) throws WupException
	{
	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    if (outStRsp == null) {
	      throw new IllegalArgumentException("outStRsp should not be null");
	    }

	    SyncGetMoreInfoMethod syncGetMoreInfoMethod = new SyncGetMoreInfoMethod(getServantName(), new AsyncWupOption(option, null));
	    syncGetMoreInfoMethod.setStReq(inStReq);
	    // Starting before waiting is required because only the hooks release the permit.
	    syncGetMoreInfoMethod.start();
	    try
	    {
	      syncGetMoreInfoMethod.waitResponse();
	    }
	    catch (InterruptedException e) {
	      // Interrupt mapped to WupException code -17 with the original message.
	      throw new WupException(-17, e.getMessage());
	    }

	    // Non-null only when handleError ran for this request.
	    if (syncGetMoreInfoMethod.getWupException() != null) {
	      throw syncGetMoreInfoMethod.getWupException();
	    }

	    // outStRsp is filled only here, after a clean finish.
	    outStRsp.setOut(syncGetMoreInfoMethod.getStRsp());
	    return syncGetMoreInfoMethod.getRet();
	}

	/**
	 * Callback form of getPkgInfoBatch, defaulting to WUP_NORMAL_REQUEST.
	 */
	public WupHandle asyncGetPkgInfoBatch(GetPkgInfoBatchReq inStReq, IGetPkgInfoBatchCallback getPkgInfoBatchCallback) throws WupException
	{
		return asyncGetPkgInfoBatch(inStReq, getPkgInfoBatchCallback, new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Same checks and start sequence as the other callback entry points, typed for
	 * GetPkgInfoBatchReq.
	 */
	public WupHandle asyncGetPkgInfoBatch(GetPkgInfoBatchReq inStReq, IGetPkgInfoBatchCallback getPkgInfoBatchCallback, AsyncWupOption option) throws WupException {
	    if (getPkgInfoBatchCallback == null) {
	      throw new IllegalArgumentException("getPkgInfoBatchCallback should not be null");
	    }

	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    // The callback is stored inside the method object and called from its onFinished or
	    // onError.
	    AsyncGetPkgInfoBatchMethod getPkgInfoBatchMethod = new AsyncGetPkgInfoBatchMethod(getServantName(), option, getPkgInfoBatchCallback);
	    getPkgInfoBatchMethod.setStReq(inStReq);
	    getPkgInfoBatchMethod.start();
	    return new WupHandle(getPkgInfoBatchMethod);
	}

	/**
	 * Blocking getPkgInfoBatch with the default option.
	 */
	public int getPkgInfoBatch(GetPkgInfoBatchReq inStReq, OutWrapper<GetPkgInfoBatchRsp> outStRsp) throws WupException {
	    return getPkgInfoBatch(inStReq, outStRsp, new WupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Waits for the outcome of getPkgInfoBatch and converts an error into a thrown WupException.
	 */
	public int getPkgInfoBatch(GetPkgInfoBatchReq inStReq, OutWrapper<GetPkgInfoBatchRsp> outStRsp, WupOption option) throws WupException
	{
	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    if (outStRsp == null) {
	      throw new IllegalArgumentException("outStRsp should not be null");
	    }

	    // One helper per call; reusing a helper across calls would find its permit already
	    // consumed.
	    SyncGetPkgInfoBatchMethod syncGetPkgInfoBatchMethod = new SyncGetPkgInfoBatchMethod(getServantName(), new AsyncWupOption(option, null));
	    syncGetPkgInfoBatchMethod.setStReq(inStReq);
	    syncGetPkgInfoBatchMethod.start();
	    try
	    {
	      // Wakes on either outcome; which one is decided by the check below.
	      syncGetPkgInfoBatchMethod.waitResponse();
	    }
	    catch (InterruptedException e) {
	      throw new WupException(-17, e.getMessage());
	    }

	    // Error outcome: rethrow the exception built in handleError.
	    if (syncGetPkgInfoBatchMethod.getWupException() != null) {
	      throw syncGetPkgInfoBatchMethod.getWupException();
	    }

	    // Publishes GetPkgInfoBatchRsp and returns its code.
	    outStRsp.setOut(syncGetPkgInfoBatchMethod.getStRsp());
	    return syncGetPkgInfoBatchMethod.getRet();
	}

	/**
	 * Callback form of getPkgRelate; note the request and response types are named
	 * GetPkgRelateInfoReq and GetPkgRelateInfoRsp.
	 */
	public WupHandle asyncGetPkgRelate(GetPkgRelateInfoReq inStReq, IGetPkgRelateCallback getPkgRelateCallback) throws WupException
	{
		return asyncGetPkgRelate(inStReq, getPkgRelateCallback, new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Null checks in the order callback, option, request, then start and return a handle.
	 */
	public WupHandle asyncGetPkgRelate(GetPkgRelateInfoReq inStReq, IGetPkgRelateCallback getPkgRelateCallback, AsyncWupOption option) throws WupException {
	    if (getPkgRelateCallback == null) {
	      throw new IllegalArgumentException("getPkgRelateCallback should not be null");
	    }

	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    AsyncGetPkgRelateMethod getPkgRelateMethod = new AsyncGetPkgRelateMethod(getServantName(), option, getPkgRelateCallback);
	    // Sets inStReq on the base class before start().
	    getPkgRelateMethod.setStReq(inStReq);
	    getPkgRelateMethod.start();
	    return new WupHandle(getPkgRelateMethod);
	}

	/**
	 * Blocking getPkgRelate with WUP_NORMAL_REQUEST.
	 */
	public int getPkgRelate(GetPkgRelateInfoReq inStReq, OutWrapper<GetPkgRelateInfoRsp> outStRsp) throws WupException {
	    return getPkgRelate(inStReq, outStRsp, new WupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Blocks until getPkgRelate ends; success returns ret and fills outStRsp, failure throws.
	 */
	public int getPkgRelate(GetPkgRelateInfoReq inStReq, OutWrapper<GetPkgRelateInfoRsp> outStRsp, WupOption option) throws WupException
	{
	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    if (outStRsp == null) {
	      throw new IllegalArgumentException("outStRsp should not be null");
	    }

	    // The null second argument to AsyncWupOption is passed unchanged from every blocking call
	    // in this stub.
	    SyncGetPkgRelateMethod syncGetPkgRelateMethod = new SyncGetPkgRelateMethod(getServantName(), new AsyncWupOption(option, null));
	    syncGetPkgRelateMethod.setStReq(inStReq);
	    syncGetPkgRelateMethod.start();
	    try
	    {
	      // Blocks on the helper's semaphore.
	      syncGetPkgRelateMethod.waitResponse();
	    }
	    catch (InterruptedException e) {
	      // Converts interruption into the stub's -17 WupException.
	      throw new WupException(-17, e.getMessage());
	    }

	    if (syncGetPkgRelateMethod.getWupException() != null) {
	      // Rethrows the failure recorded by the error hook on this thread.
	      throw syncGetPkgRelateMethod.getWupException();
	    }

	    // Hands the decoded GetPkgRelateInfoRsp to the caller.
	    outStRsp.setOut(syncGetPkgRelateMethod.getStRsp());
	    return syncGetPkgRelateMethod.getRet();
	}

	/**
	 * Callback form of getWatchDetail with the default option.
	 */
	public WupHandle asyncGetWatchDetail(GetWatchDetailReq inStReq, IGetWatchDetailCallback getWatchDetailCallback) throws WupException
	{
		return asyncGetWatchDetail(inStReq, getWatchDetailCallback, new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Validates the three arguments, creates an AsyncGetWatchDetailMethod and starts it without
	 * blocking.
	 */
	public WupHandle asyncGetWatchDetail(GetWatchDetailReq inStReq, IGetWatchDetailCallback getWatchDetailCallback, AsyncWupOption option) throws WupException {
	    if (getWatchDetailCallback == null) {
	      throw new IllegalArgumentException("getWatchDetailCallback should not be null");
	    }

	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    AsyncGetWatchDetailMethod getWatchDetailMethod = new AsyncGetWatchDetailMethod(getServantName(), option, getWatchDetailCallback);
	    // Request stored before the method starts so encoding includes it.
	    getWatchDetailMethod.setStReq(inStReq);
	    getWatchDetailMethod.start();
	    return new WupHandle(getWatchDetailMethod);
	}

	/**
	 * Blocking getWatchDetail, default option.
	 */
	public int getWatchDetail(GetWatchDetailReq inStReq, OutWrapper<GetWatchDetailRsp> outStRsp) throws WupException {
	    return getWatchDetail(inStReq, outStRsp, new WupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Same validate-start-wait-check sequence as the other blocking calls, typed for
	 * GetWatchDetailReq and GetWatchDetailRsp.
	 */
	public int getWatchDetail(GetWatchDetailReq inStReq, OutWrapper<GetWatchDetailRsp> outStRsp, WupOption option) throws WupException
	{
	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    if (outStRsp == null) {
	      throw new IllegalArgumentException("outStRsp should not be null");
	    }

	    // Creates the blocking helper with a wrapped option and no callback.
	    SyncGetWatchDetailMethod syncGetWatchDetailMethod = new SyncGetWatchDetailMethod(getServantName(), new AsyncWupOption(option, null));
	    syncGetWatchDetailMethod.setStReq(inStReq);
	    syncGetWatchDetailMethod.start();
	    try
	    {
	      // The thread waits here for the single permit.
	      syncGetWatchDetailMethod.waitResponse();
	    }
	    catch (InterruptedException e) {
	      throw new WupException(-17, e.getMessage());
	    }

	    if (syncGetWatchDetailMethod.getWupException() != null) {
	      // The stored exception is thrown as is, keeping the code and message from the error
	      // hook.
	      throw syncGetWatchDetailMethod.getWupException();
	    }

	    // Only a finished request reaches this copy into the wrapper.
	    outStRsp.setOut(syncGetWatchDetailMethod.getStRsp());
	    return syncGetWatchDetailMethod.getRet();
	}

	/**
	 * Callback form of getWatchDetailByPkgName, filling in a WUP_NORMAL_REQUEST option.
	 */
	public WupHandle asyncGetWatchDetailByPkgName(GetWatchDetailByPkgNameReq inStReq, IGetWatchDetailByPkgNameCallback getWatchDetailByPkgNameCallback)
	  throws WupException
	{
		return asyncGetWatchDetailByPkgName(inStReq, getWatchDetailByPkgNameCallback, new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Throws IllegalArgumentException for a null callback, option or request, checked in that
	 * order; otherwise starts the request and returns immediately.
	 */
	public WupHandle asyncGetWatchDetailByPkgName(GetWatchDetailByPkgNameReq inStReq, IGetWatchDetailByPkgNameCallback getWatchDetailByPkgNameCallback, AsyncWupOption option) throws WupException {
	    if (getWatchDetailByPkgNameCallback == null) {
	      throw new IllegalArgumentException("getWatchDetailByPkgNameCallback should not be null");
	    }

	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    AsyncGetWatchDetailByPkgNameMethod getWatchDetailByPkgNameMethod = new AsyncGetWatchDetailByPkgNameMethod(getServantName(), option, getWatchDetailByPkgNameCallback);
	    // Attach the request first; start() is what sends it.
	    getWatchDetailByPkgNameMethod.setStReq(inStReq);
	    getWatchDetailByPkgNameMethod.start();
	    return new WupHandle(getWatchDetailByPkgNameMethod);
	}

	/**
	 * Blocking getWatchDetailByPkgName with the default option.
	 */
	public int getWatchDetailByPkgName(GetWatchDetailByPkgNameReq inStReq, OutWrapper<GetWatchDetailByPkgNameRsp> outStRsp) throws WupException
	{
	    return getWatchDetailByPkgName(inStReq, outStRsp, new WupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Validates option, request and wrapper, then blocks until the request ends.
	 */
	public int getWatchDetailByPkgName(GetWatchDetailByPkgNameReq inStReq, OutWrapper<GetWatchDetailByPkgNameRsp> outStRsp, WupOption option) throws WupException
	{
	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    if (outStRsp == null) {
	      throw new IllegalArgumentException("outStRsp should not be null");
	    }

	    // Per-call helper carrying its own semaphore and exception slot.
	    SyncGetWatchDetailByPkgNameMethod syncGetWatchDetailByPkgNameMethod = new SyncGetWatchDetailByPkgNameMethod(getServantName(), new AsyncWupOption(option, null));
	    syncGetWatchDetailByPkgNameMethod.setStReq(inStReq);
	    syncGetWatchDetailByPkgNameMethod.start();
	    try
	    {
	      // Returns after handleFinished or handleError.
	      syncGetWatchDetailByPkgNameMethod.waitResponse();
	    }
	    catch (InterruptedException e) {
	      // Interrupt surfaced as WupException code -17.
	      throw new WupException(-17, e.getMessage());
	    }

	    if (syncGetWatchDetailByPkgNameMethod.getWupException() != null) {
	      // Error outcome takes this exit; outStRsp is not modified.
	      throw syncGetWatchDetailByPkgNameMethod.getWupException();
	    }

	    // Success outcome: response out, return code back.
	    outStRsp.setOut(syncGetWatchDetailByPkgNameMethod.getStRsp());
	    return syncGetWatchDetailByPkgNameMethod.getRet();
	}

	/**
	 * Callback form of getWatchList with the default option.
	 */
	public WupHandle asyncGetWatchList(GetWatchListReq inStReq, IGetWatchListCallback getWatchListCallback) throws WupException
	{
		return asyncGetWatchList(inStReq, getWatchListCallback, new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Starts an AsyncGetWatchListMethod after the null checks; the caller learns the outcome only
	 * through getWatchListCallback.
	 */
	public WupHandle asyncGetWatchList(GetWatchListReq inStReq, IGetWatchListCallback getWatchListCallback, AsyncWupOption option) throws WupException {
	    if (getWatchListCallback == null) {
	      throw new IllegalArgumentException("getWatchListCallback should not be null");
	    }

	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    AsyncGetWatchListMethod getWatchListMethod = new AsyncGetWatchListMethod(getServantName(), option, getWatchListCallback);
	    // Request set before start so the packet carries it under "stReq".
	    getWatchListMethod.setStReq(inStReq);
	    getWatchListMethod.start();
	    return new WupHandle(getWatchListMethod);
	}

	/**
	 * Blocking getWatchList with WUP_NORMAL_REQUEST.
	 */
	public int getWatchList(GetWatchListReq inStReq, OutWrapper<GetWatchListRsp> outStRsp) throws WupException {
	    return getWatchList(inStReq, outStRsp, new WupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Blocking call: validate, run on SyncGetWatchListMethod, wait, then rethrow or publish.
	 */
	public int getWatchList(GetWatchListReq inStReq, OutWrapper<GetWatchListRsp> outStRsp, WupOption option) throws WupException
	{
	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    if (outStRsp == null) {
	      throw new IllegalArgumentException("outStRsp should not be null");
	    }

	    SyncGetWatchListMethod syncGetWatchListMethod = new SyncGetWatchListMethod(getServantName(), new AsyncWupOption(option, null));
	    syncGetWatchListMethod.setStReq(inStReq);
	    // Start first, then wait; reversed, the calling thread would block with no request
	    // running.
	    syncGetWatchListMethod.start();
	    try
	    {
	      syncGetWatchListMethod.waitResponse();
	    }
	    catch (InterruptedException e) {
	      // Interrupt becomes WupException -17.
	      throw new WupException(-17, e.getMessage());
	    }

	    if (syncGetWatchListMethod.getWupException() != null) {
	      // Non-null exception means the error hook ran.
	      throw syncGetWatchListMethod.getWupException();
	    }

	    // Response and code come from fillFieldsByUniPacket's decoding.
	    outStRsp.setOut(syncGetWatchListMethod.getStRsp());
	    return syncGetWatchListMethod.getRet();
	}

	/**
	 * Callback form of getWhiteList with the default option.
	 */
	public WupHandle asyncGetWhiteList(GetWhiteListReq inStReq, IGetWhiteListCallback getWhiteListCallback) throws WupException
	{
		return asyncGetWhiteList(inStReq, getWhiteListCallback, new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Null checks, then build, fill, start and wrap an AsyncGetWhiteListMethod in a handle.
	 */
	public WupHandle asyncGetWhiteList(GetWhiteListReq inStReq, IGetWhiteListCallback getWhiteListCallback, AsyncWupOption option) throws WupException {
	    if (getWhiteListCallback == null) {
	      throw new IllegalArgumentException("getWhiteListCallback should not be null");
	    }

	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    AsyncGetWhiteListMethod getWhiteListMethod = new AsyncGetWhiteListMethod(getServantName(), option, getWhiteListCallback);
	    // Request stored before start().
	    getWhiteListMethod.setStReq(inStReq);
	    getWhiteListMethod.start();
	    return new WupHandle(getWhiteListMethod);
	}

	/**
	 * Blocking getWhiteList, default option.
	 */
	public int getWhiteList(GetWhiteListReq inStReq, OutWrapper<GetWhiteListRsp> outStRsp) throws WupException {
	    return getWhiteList(inStReq, outStRsp, new WupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Waits for getWhiteList to end and returns its code or throws its error.
	 */
	public int getWhiteList(GetWhiteListReq inStReq, OutWrapper<GetWhiteListRsp> outStRsp, WupOption option) throws WupException
	{
	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    if (outStRsp == null) {
	      throw new IllegalArgumentException("outStRsp should not be null");
	    }

	    // Wrapped option, no callback: the blocking helper reports through its semaphore instead.
	    SyncGetWhiteListMethod syncGetWhiteListMethod = new SyncGetWhiteListMethod(getServantName(), new AsyncWupOption(option, null));
	    syncGetWhiteListMethod.setStReq(inStReq);
	    syncGetWhiteListMethod.start();
	    try
	    {
	      // Parks until a hook releases the permit.
	      syncGetWhiteListMethod.waitResponse();
	    }
	    catch (InterruptedException e) {
	      // Same -17 mapping for interrupts.
	      throw new WupException(-17, e.getMessage());
	    }

	    if (syncGetWhiteListMethod.getWupException() != null) {
	      // Rethrow on error, before any response is read.
	      throw syncGetWhiteListMethod.getWupException();
	    }

	    // Publishes GetWhiteListRsp to the caller.
	    outStRsp.setOut(syncGetWhiteListMethod.getStRsp());
	    return syncGetWhiteListMethod.getRet();
	}

	/**
	 * Callback form of reportUserAction, defaulting to WUP_NORMAL_REQUEST.
	 */
	public WupHandle asyncReportUserAction(ReportUserActionReq inStReq, IReportUserActionCallback reportUserActionCallback) throws WupException
	{
		return asyncReportUserAction(inStReq, reportUserActionCallback, new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Checks callback, option, request; then starts an AsyncReportUserActionMethod and returns its
	 * handle.
	 */
	public WupHandle asyncReportUserAction(ReportUserActionReq inStReq, IReportUserActionCallback reportUserActionCallback, AsyncWupOption option) throws WupException {
	    if (reportUserActionCallback == null) {
	      throw new IllegalArgumentException("reportUserActionCallback should not be null");
	    }

	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    AsyncReportUserActionMethod reportUserActionMethod = new AsyncReportUserActionMethod(getServantName(), option, reportUserActionCallback);
	    // The request is attached before start so encoding includes it.
	    reportUserActionMethod.setStReq(inStReq);
	    reportUserActionMethod.start();
	    return new WupHandle(reportUserActionMethod);
	}

	/**
	 * Blocking reportUserAction with the default option.
	 */
	public int reportUserAction(ReportUserActionReq inStReq, OutWrapper<ReportUserActionRsp> outStRsp) throws WupException {
	    return reportUserAction(inStReq, outStRsp, new WupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Blocks until reportUserAction ends; throws the recorded error or returns ret with outStRsp
	 * filled.
	 */
	public int reportUserAction(ReportUserActionReq inStReq, OutWrapper<ReportUserActionRsp> outStRsp, WupOption option) throws WupException
	{
	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    if (outStRsp == null) {
	      throw new IllegalArgumentException("outStRsp should not be null");
	    }

	    // Helper created with the caller's option wrapped into an AsyncWupOption.
	    SyncReportUserActionMethod syncReportUserActionMethod = new SyncReportUserActionMethod(getServantName(), new AsyncWupOption(option, null));
	    syncReportUserActionMethod.setStReq(inStReq);
	    syncReportUserActionMethod.start();
	    try
	    {
	      // Waits on the helper's zero-permit semaphore.
	      syncReportUserActionMethod.waitResponse();
	    }
	    catch (InterruptedException e) {
	      // Interrupt mapped to WupException -17.
	      throw new WupException(-17, e.getMessage());
	    }

	    if (syncReportUserActionMethod.getWupException() != null) {
	      // Error path exits here.
	      throw syncReportUserActionMethod.getWupException();
	    }

	    // Success path publishes ReportUserActionRsp.
	    outStRsp.setOut(syncReportUserActionMethod.getStRsp());
	    return syncReportUserActionMethod.getRet();
	}

	/**
	 * Callback form of the syncPushWhiteList operation; the "async" prefix marks the callback
	 * style and "Sync" belongs to the operation name.
	 */
	public WupHandle asyncSyncPushWhiteList(PushWhiteLisReq inStReq, ISyncPushWhiteListCallback syncPushWhiteListCallback) throws WupException
	{
		return asyncSyncPushWhiteList(inStReq, syncPushWhiteListCallback, new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Validates callback, option and request, then starts an AsyncSyncPushWhiteListMethod and
	 * returns its handle.
	 */
	public WupHandle asyncSyncPushWhiteList(PushWhiteLisReq inStReq, ISyncPushWhiteListCallback syncPushWhiteListCallback, AsyncWupOption option) throws WupException {
	    if (syncPushWhiteListCallback == null) {
	      throw new IllegalArgumentException("syncPushWhiteListCallback should not be null");
	    }

	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    // The local variable is named syncPushWhiteListMethod although it holds the callback
	    // variant, not the blocking one.
	    AsyncSyncPushWhiteListMethod syncPushWhiteListMethod = new AsyncSyncPushWhiteListMethod(getServantName(), option, syncPushWhiteListCallback);
	    // Request attached before starting.
	    syncPushWhiteListMethod.setStReq(inStReq);
	    syncPushWhiteListMethod.start();
	    return new WupHandle(syncPushWhiteListMethod);
	}

	/**
	 * Blocking form of syncPushWhiteList using the default option.
	 */
	public int syncPushWhiteList(PushWhiteLisReq inStReq, OutWrapper<PushWhiteLisRsp> outStRsp) throws WupException {
	    return syncPushWhiteList(inStReq, outStRsp, new WupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
	}

	/**
	 * Validates, starts a SyncSyncPushWhiteListMethod, waits for its permit and then rethrows or
	 * returns ret with PushWhiteLisRsp in the wrapper.
	 */
	public int syncPushWhiteList(PushWhiteLisReq inStReq, OutWrapper<PushWhiteLisRsp> outStRsp, WupOption option) throws WupException
	{
	    if (option == null) {
	      throw new IllegalArgumentException("option should not be null");
	    }

	    if (inStReq == null) {
	      throw new IllegalArgumentException("inStReq should not be null");
	    }

	    if (outStRsp == null) {
	      throw new IllegalArgumentException("outStRsp should not be null");
	    }

	    // SyncSyncPushWhiteListMethod is the blocking helper; its doubled prefix is the
	    // blocking-class prefix followed by the operation name.
	    SyncSyncPushWhiteListMethod syncSyncPushWhiteListMethod = new SyncSyncPushWhiteListMethod(getServantName(), new AsyncWupOption(option, null));
	    syncSyncPushWhiteListMethod.setStReq(inStReq);
	    syncSyncPushWhiteListMethod.start();
	    try
	    {
	      // Blocks until a hook releases the permit.
	      syncSyncPushWhiteListMethod.waitResponse();
	    }
	    catch (InterruptedException e) {
	      // Interrupt mapped to WupException -17.
	      throw new WupException(-17, e.getMessage());
	    }

	    if (syncSyncPushWhiteListMethod.getWupException() != null) {
	      // Throws the error recorded by handleError.
	      throw syncSyncPushWhiteListMethod.getWupException();
	    }

	    // Publishes the response only after a clean finish.
	    outStRsp.setOut(syncSyncPushWhiteListMethod.getStRsp());
	    return syncSyncPushWhiteListMethod.getRet();
	}

	/**
	 * Blocking helper for syncPushWhiteList. Pairs a zero-permit Semaphore with a stored
	 * WupException so the thread in the public method can wait and then learn how the request
	 * ended.
	 */
	private static class SyncSyncPushWhiteListMethod extends WatchMarketLogicStubAndroid.SyncPushWhiteListBaseMethod {
	    /**
	     * Stays null on success; set only by handleError, before the permit is released.
	     */
	    private WupException mWupException;
	    /**
	     * Created with zero permits, so the first acquire blocks until one of the two hooks
	     * releases.
	     */
	    private Semaphore mSemaphore;

	    public SyncSyncPushWhiteListMethod(String servantName, AsyncWupOption wupOption) {
	      super(servantName, wupOption);
	      this.mSemaphore = new Semaphore(0);
	    }

	    /**
	     * Takes exactly one permit; each hook releases one, so either outcome wakes the waiting
	     * caller.
	     */
	    public void waitResponse() throws InterruptedException {
	      this.mSemaphore.acquire();
	    }

	    /**
	     * Success hook: nothing is copied here because ret and outStRsp already live in the base
	     * class; releasing lets the caller read them.
	     */
	    protected void handleFinished() {
	      this.mSemaphore.release();
	    }

	    /**
	     * Error hook: the exception is built first and the permit released second, so the woken
	     * thread never finds a released semaphore without the exception.
	     */
	    protected void handleError(int errorCode, String errorMsg) {
	      this.mWupException = new WupException(errorCode, errorMsg);
	      this.mSemaphore.release();
	    }

	    /**
	     * Read by syncPushWhiteList after waitResponse; null means the request finished without an
	     * error.
	     */
	    public WupException getWupException() {
	      return this.mWupException;
	    }
	  }

	/**
	 * Callback variant: turns the outcome into a SyncPushWhiteListResult and passes it to the
	 * caller's ISyncPushWhiteListCallback on the thread that runs these hooks, since nothing here
	 * switches threads.
	 */
	private static class AsyncSyncPushWhiteListMethod extends WatchMarketLogicStubAndroid.SyncPushWhiteListBaseMethod {
	    /**
	     * Not null in practice: asyncSyncPushWhiteList rejects a null callback before constructing
	     * this object.
	     */
	    private WatchMarketLogicStubAndroid.ISyncPushWhiteListCallback mSyncPushWhiteListCallback;

	    public AsyncSyncPushWhiteListMethod(String servantName, AsyncWupOption wupOption, WatchMarketLogicStubAndroid.ISyncPushWhiteListCallback syncPushWhiteListCallback) {
	      super(servantName, wupOption);
	      this.mSyncPushWhiteListCallback = syncPushWhiteListCallback;
	    }

	    /**
	     * Error result carries the code, message and request id; request, response and ret keep
	     * their defaults of null, null and 0.
	     */
	    protected void onError(int errorCode, String errorMsg)
	    {
	      WatchMarketLogicStubAndroid.SyncPushWhiteListResult result = new WatchMarketLogicStubAndroid.SyncPushWhiteListResult(errorCode, errorMsg);
	      result.setRequestId(this.getRequestId());
	      this.mSyncPushWhiteListCallback.onSyncPushWhiteListCallback(result);
	    }

	    /**
	     * Success result copies request id, the request sent, the decoded response and ret,
	     * matching what the blocking path returns.
	     */
	    protected void onFinished() {
	      WatchMarketLogicStubAndroid.SyncPushWhiteListResult result = new WatchMarketLogicStubAndroid.SyncPushWhiteListResult();
	      result.setRequestId(this.getRequestId());
	      result.setStReq(this.getStReq());
	      result.setStRsp(this.getStRsp());
	      result.setRet(this.getRet());
	      this.mSyncPushWhiteListCallback.onSyncPushWhiteListCallback(result);
	    }
	  }

	/**
	 * Base shared by the blocking and callback variants: fixes the remote function name to
	 * "syncPushWhiteList" and does the packet encoding and decoding both rely on.
	 */
	private static abstract class SyncPushWhiteListBaseMethod extends AsyncWupMethod {
		/**
		 * Package-private so nested subclasses reach them; ret stays 0 and outStRsp null until
		 * fillFieldsByUniPacket runs.
		 */
		PushWhiteLisReq inStReq;
		PushWhiteLisRsp outStRsp;
		int ret;

		/**
		 * The function name is fixed per class, so only the servant name and options vary between
		 * calls.
		 */
		public SyncPushWhiteListBaseMethod(String servantName, AsyncWupOption wupOption) {
			super(servantName, "syncPushWhiteList", wupOption);
		}

		public PushWhiteLisReq getStReq() {
			return this.inStReq;
		}

		/**
		 * Stores the reference as given; the callback result later returns this same object
		 * through getStReq.
		 */
		public void setStReq(PushWhiteLisReq stReq) {
			this.inStReq = stReq;
		}

		public PushWhiteLisRsp getStRsp() {
			return this.outStRsp;
		}

		public int getRet() {
			return this.ret;
		}

		/**
		 * Encodes the request under "stReq"; the public methods reject a null request before this
		 * can run.
		 */
		protected void fillReqUniPacket(UniPacket reqPacket)
		{
			reqPacket.put("stReq", this.inStReq);
		}

		/**
		 * Decodes ret and outStRsp. The UniPacket V3 flag on the inherited option picks the
		 * branch: V3 calls getByClass with the name and a fresh instance of the expected type, the
		 * other branch calls get and casts.
		 */
		protected void fillFieldsByUniPacket(UniPacket respPacket) {
			if (this.mWupOption.isUseUniPacketV3()) {
				// The return code is read under the empty-string name with Integer.valueOf(0) as
				// the type sample, then unboxed.
				this.ret = ((Integer)respPacket.getByClass("", Integer.valueOf(0))).intValue();
				// A new PushWhiteLisRsp instance serves as the type sample for the "stRsp" entry.
				this.outStRsp = ((PushWhiteLisRsp)respPacket.getByClass("stRsp", new PushWhiteLisRsp()));
			}
			else {
				// Auto-unboxing of the Integer returned by get fills ret.
				this.ret = ((Integer)respPacket.get(""));
				this.outStRsp = ((PushWhiteLisRsp)respPacket.get("stRsp"));
			}
		}
	}

	/**
	 * Implemented by callers of asyncSyncPushWhiteList; a single method receives both outcomes, so
	 * implementations must check the error data inherited from WupBaseResult to tell them apart.
	 */
	public static abstract interface ISyncPushWhiteListCallback
	{
	  public abstract void onSyncPushWhiteListCallback(WatchMarketLogicStubAndroid.SyncPushWhiteListResult result);
	}

	/**
	 * Value object handed to the callback. The two-argument constructor records an error in
	 * WupBaseResult; the no-argument one is used on success and filled through the chained
	 * setters.
	 */
	public static class SyncPushWhiteListResult extends WupBaseResult
	{
	  PushWhiteLisReq inStReq;
	  PushWhiteLisRsp outStRsp;
	  int ret;

	  /**
	   * Leaves every field at its default; AsyncSyncPushWhiteListMethod.onFinished sets them right
	   * after.
	   */
	  public SyncPushWhiteListResult()
	  {
	  }

	  /**
	   * Only WupBaseResult receives the code and message; this class's own fields stay null, null
	   * and 0.
	   */
	  public SyncPushWhiteListResult(int errorCode, String errorMsg)
	  {
	    super(errorCode, errorMsg);
	  }

	  public PushWhiteLisReq getStReq() {
	    return this.inStReq;
	  }

	  /**
	   * Returns this so calls can be chained, although onFinished calls each setter as a separate
	   * statement.
	   */
	  public WatchMarketLogicStubAndroid.SyncPushWhiteListResult setStReq(PushWhiteLisReq stReq) {
	    this.inStReq = stReq;
	    return this;
	  }

	  public PushWhiteLisRsp getStRsp() {
	    return this.outStRsp;
	  }

	  public WatchMarketLogicStubAndroid.SyncPushWhiteListResult setStRsp(PushWhiteLisRsp stRsp) {
	    this.outStRsp = stRsp;
	    return this;
	  }

	  public int getRet() {
	    return this.ret;
	  }

	  /**
	   * ret is the value decoded from the response packet, kept apart from the error code held by
	   * WupBaseResult.
	   */
	  public WatchMarketLogicStubAndroid.SyncPushWhiteListResult setRet(int ret) {
	    this.ret = ret;
	    return this;
	  }
	}

	/**
	 * Blocking helper for reportUserAction with the same semaphore handshake; one object per call
	 * means permits never carry over between requests.
	 */
	private static class SyncReportUserActionMethod extends WatchMarketLogicStubAndroid.ReportUserActionBaseMethod {
	    private WupException mWupException;
	    private Semaphore mSemaphore;

	    public SyncReportUserActionMethod(String servantName, AsyncWupOption wupOption) {
	      super(servantName, wupOption);
	      // Zero initial permits ensure waitResponse cannot return before a hook has run.
	      this.mSemaphore = new Semaphore(0);
	    }

	    /**
	     * acquire can throw InterruptedException; reportUserAction converts it into a WupException
	     * rather than letting it escape.
	     */
	    public void waitResponse() throws InterruptedException {
	      this.mSemaphore.acquire();
	    }

	    /**
	     * Wakes the caller with mWupException still null, which reportUserAction reads as success.
	     */
	    protected void handleFinished() {
	      this.mSemaphore.release();
	    }

	    /**
	     * Keeps the failure so the waiting thread can rethrow it after waking.
	     */
	    protected void handleError(int errorCode, String errorMsg) {
	      this.mWupException = new WupException(errorCode, errorMsg);
	      this.mSemaphore.release();
	    }

	    public WupException getWupException() {
	      return this.mWupException;
	    }
	  }

	/**
	 * Forwards the outcome of reportUserAction to IReportUserActionCallback instead of blocking a
	 * thread.
	 */
	private static class AsyncReportUserActionMethod extends WatchMarketLogicStubAndroid.ReportUserActionBaseMethod {
	    private WatchMarketLogicStubAndroid.IReportUserActionCallback mReportUserActionCallback;

	    public AsyncReportUserActionMethod(String servantName, AsyncWupOption wupOption, WatchMarketLogicStubAndroid.IReportUserActionCallback reportUserActionCallback) {
	      super(servantName, wupOption);
	      this.mReportUserActionCallback = reportUserActionCallback;
	    }

	    /**
	     * Error result: everything beyond code, message and request id stays unset, so getStRsp on
	     * it returns null.
	     */
	    protected void onError(int errorCode, String errorMsg)
	    {
	      WatchMarketLogicStubAndroid.ReportUserActionResult result = new WatchMarketLogicStubAndroid.ReportUserActionResult(errorCode, errorMsg);
	      result.setRequestId(this.getRequestId());
	      this.mReportUserActionCallback.onReportUserActionCallback(result);
	    }

	    /**
	     * Success result: each setter touches a separate field, so their order has no effect.
	     */
	    protected void onFinished() {
	      WatchMarketLogicStubAndroid.ReportUserActionResult result = new WatchMarketLogicStubAndroid.ReportUserActionResult();
	      result.setRequestId(this.getRequestId());
	      result.setStReq(this.getStReq());
	      result.setStRsp(this.getStRsp());
	      result.setRet(this.getRet());
	      this.mReportUserActionCallback.onReportUserActionCallback(result);
	    }
	  }

	/**
	 * Fixes the function name "reportUserAction" and maps request and response to the "stReq" and
	 * "stRsp" packet entries.
	 */
	private static abstract class ReportUserActionBaseMethod extends AsyncWupMethod {
		ReportUserActionReq inStReq;
		ReportUserActionRsp outStRsp;
		/**
		 * Zero until a response is decoded; error results never receive it.
		 */
		int ret;

		public ReportUserActionBaseMethod(String servantName, AsyncWupOption wupOption) {
			super(servantName, "reportUserAction", wupOption);
		}

		public ReportUserActionReq getStReq() {
			return this.inStReq;
		}

		public void setStReq(ReportUserActionReq stReq) {
			this.inStReq = stReq;
		}

		public ReportUserActionRsp getStRsp() {
			return this.outStRsp;
		}

		public int getRet() {
			return this.ret;
		}

		/**
		 * Adds the single "stReq" entry to the outgoing packet.
		 */
		protected void fillReqUniPacket(UniPacket reqPacket)
		{
			reqPacket.put("stReq", this.inStReq);
		}

		/**
		 * Two decoding paths chosen by isUseUniPacketV3 on the inherited mWupOption; both set ret
		 * and outStRsp from the same two names.
		 */
		protected void fillFieldsByUniPacket(UniPacket respPacket) {
			if (this.mWupOption.isUseUniPacketV3()) {
				this.ret = ((Integer)respPacket.getByClass("", Integer.valueOf(0))).intValue();
				this.outStRsp = ((ReportUserActionRsp)respPacket.getByClass("stRsp", new ReportUserActionRsp()));
			}
			else {
				this.ret = ((Integer)respPacket.get(""));
				this.outStRsp = ((ReportUserActionRsp)respPacket.get("stRsp"));
			}
		}
	}

	/**
	 * Single-method callback; implementations receive a ReportUserActionResult in either its error
	 * or its success form.
	 */
	public static abstract interface IReportUserActionCallback
	{
	  public abstract void onReportUserActionCallback(WatchMarketLogicStubAndroid.ReportUserActionResult result);
	}

	/**
	 * Carries request, response and ret for reportUserAction; error details live in WupBaseResult.
	 */
	public static class ReportUserActionResult extends WupBaseResult
	{
	  ReportUserActionReq inStReq;
	  ReportUserActionRsp outStRsp;
	  int ret;

	  public ReportUserActionResult()
	  {
	  }

	  /**
	   * Used by onError; code and message go straight to WupBaseResult.
	   */
	  public ReportUserActionResult(int errorCode, String errorMsg)
	  {
	    super(errorCode, errorMsg);
	  }

	  public ReportUserActionReq getStReq() {
	    return this.inStReq;
	  }

	  public WatchMarketLogicStubAndroid.ReportUserActionResult setStReq(ReportUserActionReq stReq) {
	    this.inStReq = stReq;
	    return this;
	  }

	  public ReportUserActionRsp getStRsp() {
	    return this.outStRsp;
	  }

	  public WatchMarketLogicStubAndroid.ReportUserActionResult setStRsp(ReportUserActionRsp stRsp) {
	    this.outStRsp = stRsp;
	    return this;
	  }

	  public int getRet() {
	    return this.ret;
	  }

	  /**
	   * Fluent setter returning the same result object.
	   */
	  public WatchMarketLogicStubAndroid.ReportUserActionResult setRet(int ret) {
	    this.ret = ret;
	    return this;
	  }
	}

	/**
	 * Blocking variant for getWhiteList: the public getWhiteList starts it, parks on waitResponse
	 * and then checks getWupException.
	 */
	private static class SyncGetWhiteListMethod extends WatchMarketLogicStubAndroid.GetWhiteListBaseMethod {
	    private WupException mWupException;
	    private Semaphore mSemaphore;

	    public SyncGetWhiteListMethod(String servantName, AsyncWupOption wupOption) {
	      super(servantName, wupOption);
	      this.mSemaphore = new Semaphore(0);
	    }

	    /**
	     * Blocks the calling thread; without start() having been called it would wait forever,
	     * since only the hooks release the semaphore.
	     */
	    public void waitResponse() throws InterruptedException {
	      this.mSemaphore.acquire();
	    }

	    protected void handleFinished() {
	      this.mSemaphore.release();
	    }

	    /**
	     * Exception recorded first, permit released second, so the woken thread sees it.
	     */
	    protected void handleError(int errorCode, String errorMsg) {
	      this.mWupException = new WupException(errorCode, errorMsg);
	      this.mSemaphore.release();
	    }

	    public WupException getWupException() {
	      return this.mWupException;
	    }
	  }

	/**
	 * Callback variant for getWhiteList; keeps the caller's IGetWhiteListCallback and calls it
	 * from whichever hook runs.
	 */
	private static class AsyncGetWhiteListMethod extends WatchMarketLogicStubAndroid.GetWhiteListBaseMethod {
	    private WatchMarketLogicStubAndroid.IGetWhiteListCallback mGetWhiteListCallback;

	    public AsyncGetWhiteListMethod(String servantName, AsyncWupOption wupOption, WatchMarketLogicStubAndroid.IGetWhiteListCallback getWhiteListCallback) {
	      super(servantName, wupOption);
	      this.mGetWhiteListCallback = getWhiteListCallback;
	    }

	    /**
	     * Failure result holds the code, message and request id so the callback can tell which
	     * request failed.
	     */
	    protected void onError(int errorCode, String errorMsg)
	    {
	      WatchMarketLogicStubAndroid.GetWhiteListResult result = new WatchMarketLogicStubAndroid.GetWhiteListResult(errorCode, errorMsg);
	      result.setRequestId(this.getRequestId());
	      this.mGetWhiteListCallback.onGetWhiteListCallback(result);
	    }

	    /**
	     * Completion result packages the response and return code decoded by
	     * fillFieldsByUniPacket.
	     */
	    protected void onFinished() {
	      WatchMarketLogicStubAndroid.GetWhiteListResult result = new WatchMarketLogicStubAndroid.GetWhiteListResult();
	      result.setRequestId(this.getRequestId());
	      result.setStReq(this.getStReq());
	      result.setStRsp(this.getStRsp());
	      result.setRet(this.getRet());
	      this.mGetWhiteListCallback.onGetWhiteListCallback(result);
	    }
	  }

	  /**
	   * Base for getWhiteList; differs from the other base classes only in its request and
	   * response types and the function name.
	   */
	  private static abstract class GetWhiteListBaseMethod extends AsyncWupMethod {
	    GetWhiteListReq inStReq;
	    GetWhiteListRsp outStRsp;
	    int ret;

	    public GetWhiteListBaseMethod(String servantName, AsyncWupOption wupOption) {
	      super(servantName, "getWhiteList", wupOption);
	    }

	    public GetWhiteListReq getStReq() {
	      return this.inStReq;
	    }

	    /**
	     * Called by both public getWhiteList entry points before start().
	     */
	    public void setStReq(GetWhiteListReq stReq) {
	      this.inStReq = stReq;
	    }

	    public GetWhiteListRsp getStRsp() {
	      return this.outStRsp;
	    }

	    public int getRet() {
	      return this.ret;
	    }

	    /**
	     * Request encoding: one entry named "stReq".
	     */
	    protected void fillReqUniPacket(UniPacket reqPacket)
	    {
	      reqPacket.put("stReq", this.inStReq);
	    }

	    /**
	     * Response decoding into ret and outStRsp, branch chosen by the UniPacket V3 flag.
	     */
	    protected void fillFieldsByUniPacket(UniPacket respPacket) {
	      if (this.mWupOption.isUseUniPacketV3()) {
	        // With V3 on, the empty-string entry is decoded using Integer 0 as the type sample,
	        // and that int becomes ret.
	        this.ret = ((Integer)respPacket.getByClass("", Integer.valueOf(0))).intValue();
	        this.outStRsp = ((GetWhiteListRsp)respPacket.getByClass("stRsp", new GetWhiteListRsp()));
	      }
	      else {
	        this.ret = ((Integer)respPacket.get(""));
	        this.outStRsp = ((GetWhiteListRsp)respPacket.get("stRsp"));
	      }
	    }
	  }

	/**
	 * Receives a GetWhiteListResult for both success and failure.
	 */
	public static abstract interface IGetWhiteListCallback
	{
	  public abstract void onGetWhiteListCallback(WatchMarketLogicStubAndroid.GetWhiteListResult result);
	}

	/**
	 * Result type passed to IGetWhiteListCallback.
	 */
	public static class GetWhiteListResult extends WupBaseResult
	{
	  GetWhiteListReq inStReq;
	  GetWhiteListRsp outStRsp;
	  int ret;

	  /**
	   * Success-path constructor; fields start as null, null and 0.
	   */
	  public GetWhiteListResult()
	  {
	  }

	  public GetWhiteListResult(int errorCode, String errorMsg)
	  {
	    super(errorCode, errorMsg);
	  }

	  public GetWhiteListReq getStReq() {
	    return this.inStReq;
	  }

	  public WatchMarketLogicStubAndroid.GetWhiteListResult setStReq(GetWhiteListReq stReq) {
	    this.inStReq = stReq;
	    return this;
	  }

	  public GetWhiteListRsp getStRsp() {
	    return this.outStRsp;
	  }

	  public WatchMarketLogicStubAndroid.GetWhiteListResult setStRsp(GetWhiteListRsp stRsp) {
	    this.outStRsp = stRsp;
	    return this;
	  }

	  public int getRet() {
	    return this.ret;
	  }

	  /**
	   * Returns this for chaining.
	   */
	  public WatchMarketLogicStubAndroid.GetWhiteListResult setRet(int ret) {
	    this.ret = ret;
	    return this;
	  }
	}

	/**
	 * Blocking getWatchList helper; its semaphore is private to this object, so two overlapping
	 * getWatchList calls each wait on their own permit.
	 */
	private static class SyncGetWatchListMethod extends WatchMarketLogicStubAndroid.GetWatchListBaseMethod {
	    private WupException mWupException;
	    private Semaphore mSemaphore;

	    public SyncGetWatchListMethod(String servantName, AsyncWupOption wupOption) {
	      super(servantName, wupOption);
	      this.mSemaphore = new Semaphore(0);
	    }

	    /**
	     * Returns after one release from either hook.
	     */
	    public void waitResponse() throws InterruptedException {
	      this.mSemaphore.acquire();
	    }

	    /**
	     * Finish hook: wakes the waiting caller and leaves mWupException null.
	     */
	    protected void handleFinished() {
	      this.mSemaphore.release();
	    }

	    /**
	     * Error hook: records code and message as a WupException, then wakes the caller.
	     */
	    protected void handleError(int errorCode, String errorMsg) {
	      this.mWupException = new WupException(errorCode, errorMsg);
	      this.mSemaphore.release();
	    }

	    public WupException getWupException() {
	      return this.mWupException;
	    }
	  }

	/**
	 * Callback helper for getWatchList.
	 */
	private static class AsyncGetWatchListMethod extends WatchMarketLogicStubAndroid.GetWatchListBaseMethod {
	    private WatchMarketLogicStubAndroid.IGetWatchListCallback mGetWatchListCallback;

	    public AsyncGetWatchListMethod(String servantName, AsyncWupOption wupOption, WatchMarketLogicStubAndroid.IGetWatchListCallback getWatchListCallback) {
	      super(servantName, wupOption);
	      this.mGetWatchListCallback = getWatchListCallback;
	    }

	    /**
	     * Error outcome to the callback, with no response data attached.
	     */
	    protected void onError(int errorCode, String errorMsg)
	    {
	      WatchMarketLogicStubAndroid.GetWatchListResult result = new WatchMarketLogicStubAndroid.GetWatchListResult(errorCode, errorMsg);
	      result.setRequestId(this.getRequestId());
	      this.mGetWatchListCallback.onGetWatchListCallback(result);
	    }

	    /**
	     * Success outcome to the callback with request, response and ret.
	     */
	    protected void onFinished() {
	      WatchMarketLogicStubAndroid.GetWatchListResult result = new WatchMarketLogicStubAndroid.GetWatchListResult();
	      result.setRequestId(this.getRequestId());
	      result.setStReq(this.getStReq());
	      result.setStRsp(this.getStRsp());
	      result.setRet(this.getRet());
	      this.mGetWatchListCallback.onGetWatchListCallback(result);
	    }
	  }

	/**
	 * Base for getWatchList, bound to the function name "getWatchList".
	 */
	private static abstract class GetWatchListBaseMethod extends AsyncWupMethod {
		GetWatchListReq inStReq;
		GetWatchListRsp outStRsp;
		int ret;

		public GetWatchListBaseMethod(String servantName, AsyncWupOption wupOption) {
			super(servantName, "getWatchList", wupOption);
		}

		public GetWatchListReq getStReq() {
			return this.inStReq;
		}

		public void setStReq(GetWatchListReq stReq) {
			this.inStReq = stReq;
		}

		public GetWatchListRsp getStRsp() {
			return this.outStRsp;
		}

		public int getRet() {
			return this.ret;
		}

		/**
		 * Writes inStReq as "stReq".
		 */
		protected void fillReqUniPacket(UniPacket reqPacket)
		{
			reqPacket.put("stReq", this.inStReq);
		}

		/**
		 * Reads ret and outStRsp; the V3 branch supplies type samples, the other branch casts what
		 * get returns.
		 */
		protected void fillFieldsByUniPacket(UniPacket respPacket) {
			if (this.mWupOption.isUseUniPacketV3()) {
				this.ret = ((Integer)respPacket.getByClass("", Integer.valueOf(0))).intValue();
				this.outStRsp = ((GetWatchListRsp)respPacket.getByClass("stRsp", new GetWatchListRsp()));
			}
			else {
				this.ret = ((Integer)respPacket.get(""));
				this.outStRsp = ((GetWatchListRsp)respPacket.get("stRsp"));
			}
		}
	}

	/**
	 * Callback interface for getWatchList outcomes.
	 */
	public static abstract interface IGetWatchListCallback
	{
	  public abstract void onGetWatchListCallback(WatchMarketLogicStubAndroid.GetWatchListResult result);
	}

	/**
	 * Holds request, response and ret for a getWatchList callback.
	 */
	public static class GetWatchListResult extends WupBaseResult
	{
	  GetWatchListReq inStReq;
	  GetWatchListRsp outStRsp;
	  int ret;

	  public GetWatchListResult()
	  {
	  }

	  /**
	   * Error form; this class's three fields remain at defaults.
	   */
	  public GetWatchListResult(int errorCode, String errorMsg)
	  {
	    super(errorCode, errorMsg);
	  }

	  public GetWatchListReq getStReq() {
	    return this.inStReq;
	  }

	  public WatchMarketLogicStubAndroid.GetWatchListResult setStReq(GetWatchListReq stReq) {
	    this.inStReq = stReq;
	    return this;
	  }

	  public GetWatchListRsp getStRsp() {
	    return this.outStRsp;
	  }

	  public WatchMarketLogicStubAndroid.GetWatchListResult setStRsp(GetWatchListRsp stRsp) {
	    this.outStRsp = stRsp;
	    return this;
	  }

	  public int getRet() {
	    return this.ret;
	  }

	  public WatchMarketLogicStubAndroid.GetWatchListResult setRet(int ret) {
	    this.ret = ret;
	    return this;
	  }
	}

	/**
	 * Blocking helper for getWatchDetailByPkgName; follows the same wait-then-check protocol as
	 * the other blocking helpers.
	 */
	private static class SyncGetWatchDetailByPkgNameMethod extends WatchMarketLogicStubAndroid.GetWatchDetailByPkgNameBaseMethod {
	    private WupException mWupException;
	    private Semaphore mSemaphore;

	    public SyncGetWatchDetailByPkgNameMethod(String servantName, AsyncWupOption wupOption) {
	      super(servantName, wupOption);
	      this.mSemaphore = new Semaphore(0);
	    }

	    /**
	     * Blocks until handleFinished or handleError releases.
	     */
	    public void waitResponse() throws InterruptedException {
	      this.mSemaphore.acquire();
	    }

	    protected void handleFinished() {
	      this.mSemaphore.release();
	    }

	    /**
	     * Stores the failure before waking the caller.
	     */
	    protected void handleError(int errorCode, String errorMsg) {
	      this.mWupException = new WupException(errorCode, errorMsg);
	      this.mSemaphore.release();
	    }

	    public WupException getWupException() {
	      return this.mWupException;
	    }
	  }

	/**
	 * Callback helper for getWatchDetailByPkgName.
	 */
	private static class AsyncGetWatchDetailByPkgNameMethod extends WatchMarketLogicStubAndroid.GetWatchDetailByPkgNameBaseMethod {
	    private WatchMarketLogicStubAndroid.IGetWatchDetailByPkgNameCallback mGetWatchDetailByPkgNameCallback;

	    public AsyncGetWatchDetailByPkgNameMethod(String servantName, AsyncWupOption wupOption, WatchMarketLogicStubAndroid.IGetWatchDetailByPkgNameCallback getWatchDetailByPkgNameCallback) {
	      super(servantName, wupOption);
	      this.mGetWatchDetailByPkgNameCallback = getWatchDetailByPkgNameCallback;
	    }

	    /**
	     * Error outcome: code, message and request id only.
	     */
	    protected void onError(int errorCode, String errorMsg)
	    {
	      WatchMarketLogicStubAndroid.GetWatchDetailByPkgNameResult result = new WatchMarketLogicStubAndroid.GetWatchDetailByPkgNameResult(errorCode, errorMsg);
	      result.setRequestId(this.getRequestId());
	      this.mGetWatchDetailByPkgNameCallback.onGetWatchDetailByPkgNameCallback(result);
	    }

	    /**
	     * Success outcome: request id, request, response and ret copied from the base class.
	     */
	    protected void onFinished() {
	      WatchMarketLogicStubAndroid.GetWatchDetailByPkgNameResult result = new WatchMarketLogicStubAndroid.GetWatchDetailByPkgNameResult();
	      result.setRequestId(this.getRequestId());
	      result.setStReq(this.getStReq());
	      result.setStRsp(this.getStRsp());
	      result.setRet(this.getRet());
	      this.mGetWatchDetailByPkgNameCallback.onGetWatchDetailByPkgNameCallback(result);
	    }
	  }

	/**
	 * Base for getWatchDetailByPkgName with matching request and response types.
	 */
	private static abstract class GetWatchDetailByPkgNameBaseMethod extends AsyncWupMethod {
		GetWatchDetailByPkgNameReq inStReq;
		GetWatchDetailByPkgNameRsp outStRsp;
		int ret;

		public GetWatchDetailByPkgNameBaseMethod(String servantName, AsyncWupOption wupOption) {
			super(servantName, "getWatchDetailByPkgName", wupOption);
		}

		public GetWatchDetailByPkgNameReq getStReq() {
			return this.inStReq;
		}

		public void setStReq(GetWatchDetailByPkgNameReq stReq) {
			this.inStReq = stReq;
		}

		public GetWatchDetailByPkgNameRsp getStRsp() {
			return this.outStRsp;
		}

		public int getRet() {
			return this.ret;
		}

		/**
		 * Encodes the request under "stReq".
		 */
		protected void fillReqUniPacket(UniPacket reqPacket)
		{
			reqPacket.put("stReq", this.inStReq);
		}

		/**
		 * Decodes "stRsp" and the empty-name return code, by getByClass under V3 or by get and
		 * cast otherwise.
		 */
		protected void fillFieldsByUniPacket(UniPacket respPacket) {
			if (this.mWupOption.isUseUniPacketV3()) {
				this.ret = ((Integer)respPacket.getByClass("", Integer.valueOf(0))).intValue();
				this.outStRsp = ((GetWatchDetailByPkgNameRsp)respPacket.getByClass("stRsp", new GetWatchDetailByPkgNameRsp()));
			}
			else {
				this.ret = ((Integer)respPacket.get(""));
				this.outStRsp = ((GetWatchDetailByPkgNameRsp)respPacket.get("stRsp"));
			}
		}
	}

	/**
	 * Callback interface for getWatchDetailByPkgName.
	 */
	public static abstract interface IGetWatchDetailByPkgNameCallback
	{
	  public abstract void onGetWatchDetailByPkgNameCallback(WatchMarketLogicStubAndroid.GetWatchDetailByPkgNameResult result);
	}

	/**
	 * Result delivered to IGetWatchDetailByPkgNameCallback.
	 */
	public static class GetWatchDetailByPkgNameResult extends WupBaseResult
	{
	  GetWatchDetailByPkgNameReq inStReq;
	  GetWatchDetailByPkgNameRsp outStRsp;
	  int ret;

	  public GetWatchDetailByPkgNameResult()
	  {
	  }

	  /**
	   * Error constructor; code and message held by WupBaseResult.
	   */
	  public GetWatchDetailByPkgNameResult(int errorCode, String errorMsg)
	  {
	    super(errorCode, errorMsg);
	  }

	  public GetWatchDetailByPkgNameReq getStReq() {
	    return this.inStReq;
	  }

	  public WatchMarketLogicStubAndroid.GetWatchDetailByPkgNameResult setStReq(GetWatchDetailByPkgNameReq stReq) {
	    this.inStReq = stReq;
	    return this;
	  }

	  public GetWatchDetailByPkgNameRsp getStRsp() {
	    return this.outStRsp;
	  }

	  public WatchMarketLogicStubAndroid.GetWatchDetailByPkgNameResult setStRsp(GetWatchDetailByPkgNameRsp stRsp) {
	    this.outStRsp = stRsp;
	    return this;
	  }

	  public int getRet() {
	    return this.ret;
	  }

	  public WatchMarketLogicStubAndroid.GetWatchDetailByPkgNameResult setRet(int ret) {
	    this.ret = ret;
	    return this;
	  }
	}

	/**
	 * Blocking helper for getWatchDetail.
	 */
	private static class SyncGetWatchDetailMethod extends WatchMarketLogicStubAndroid.GetWatchDetailBaseMethod {
	    private WupException mWupException;
	    private Semaphore mSemaphore;

	    public SyncGetWatchDetailMethod(String servantName, AsyncWupOption wupOption) {
	      super(servantName, wupOption);
	      this.mSemaphore = new Semaphore(0);
	    }

	    /**
	     * Single-permit wait shared by both outcomes.
	     */
	    public void waitResponse() throws InterruptedException {
	      this.mSemaphore.acquire();
	    }

	    /**
	     * Success: release without touching mWupException.
	     */
	    protected void handleFinished() {
	      this.mSemaphore.release();
	    }

	    /**
	     * Failure: record, then release.
	     */
	    protected void handleError(int errorCode, String errorMsg) {
	      this.mWupException = new WupException(errorCode, errorMsg);
	      this.mSemaphore.release();
	    }

	    public WupException getWupException() {
	      return this.mWupException;
	    }
	  }

	/**
	 * Callback helper for getWatchDetail.
	 */
	private static class AsyncGetWatchDetailMethod extends WatchMarketLogicStubAndroid.GetWatchDetailBaseMethod {
	    private WatchMarketLogicStubAndroid.IGetWatchDetailCallback mGetWatchDetailCallback;

	    public AsyncGetWatchDetailMethod(String servantName, AsyncWupOption wupOption, WatchMarketLogicStubAndroid.IGetWatchDetailCallback getWatchDetailCallback) {
	      super(servantName, wupOption);
	      this.mGetWatchDetailCallback = getWatchDetailCallback;
	    }

	    /**
	     * Builds the error form of GetWatchDetailResult and delivers it.
	     */
	    protected void onError(int errorCode, String errorMsg)
	    {
	      WatchMarketLogicStubAndroid.GetWatchDetailResult result = new WatchMarketLogicStubAndroid.GetWatchDetailResult(errorCode, errorMsg);
	      result.setRequestId(this.getRequestId());
	      this.mGetWatchDetailCallback.onGetWatchDetailCallback(result);
	    }

	    /**
	     * Builds the success form from the decoded fields and delivers it.
	     */
	    protected void onFinished() {
	      WatchMarketLogicStubAndroid.GetWatchDetailResult result = new WatchMarketLogicStubAndroid.GetWatchDetailResult();
	      result.setRequestId(this.getRequestId());
	      result.setStReq(this.getStReq());
	      result.setStRsp(this.getStRsp());
	      result.setRet(this.getRet());
	      this.mGetWatchDetailCallback.onGetWatchDetailCallback(result);
	    }
	  }

	/**
	 * Base for getWatchDetail holding GetWatchDetailReq, GetWatchDetailRsp and ret.
	 */
	private static abstract class GetWatchDetailBaseMethod extends AsyncWupMethod {
		GetWatchDetailReq inStReq;
		GetWatchDetailRsp outStRsp;
		int ret;

		public GetWatchDetailBaseMethod(String servantName, AsyncWupOption wupOption) {
			super(servantName, "getWatchDetail", wupOption);
		}

		public GetWatchDetailReq getStReq() {
			return this.inStReq;
		}

		public void setStReq(GetWatchDetailReq stReq) {
			this.inStReq = stReq;
		}

		public GetWatchDetailRsp getStRsp() {
			return this.outStRsp;
		}

		public int getRet() {
			return this.ret;
		}

		/**
		 * Puts inStReq into the packet as "stReq".
		 */
		protected void fillReqUniPacket(UniPacket reqPacket)
		{
			reqPacket.put("stReq", this.inStReq);
		}

		/**
		 * Fills ret and outStRsp from the response packet, branch chosen by the V3 flag.
		 */
		protected void fillFieldsByUniPacket(UniPacket respPacket) {
			if (this.mWupOption.isUseUniPacketV3()) {
				this.ret = ((Integer)respPacket.getByClass("", Integer.valueOf(0))).intValue();
				this.outStRsp = ((GetWatchDetailRsp)respPacket.getByClass("stRsp", new GetWatchDetailRsp()));
			}
			else {
				this.ret = ((Integer)respPacket.get(""));
				this.outStRsp = ((GetWatchDetailRsp)respPacket.get("stRsp"));
			}
		}
	}

	/**
	 * Callback interface for getWatchDetail.
	 */
	public static abstract interface IGetWatchDetailCallback
	{
	  public abstract void onGetWatchDetailCallback(WatchMarketLogicStubAndroid.GetWatchDetailResult result);
	}

	/**
	 * Result object for getWatchDetail callbacks.
	 */
	public static class GetWatchDetailResult extends WupBaseResult
	{
	  GetWatchDetailReq inStReq;
	  GetWatchDetailRsp outStRsp;
	  int ret;

	  public GetWatchDetailResult()
	  {
	  }

	  /**
	   * Error form; own fields left null, null and 0.
	   */
	  public GetWatchDetailResult(int errorCode, String errorMsg)
	  {
	    super(errorCode, errorMsg);
	  }

	  public GetWatchDetailReq getStReq() {
	    return this.inStReq;
	  }

	  public WatchMarketLogicStubAndroid.GetWatchDetailResult setStReq(GetWatchDetailReq stReq) {
	    this.inStReq = stReq;
	    return this;
	  }

	  public GetWatchDetailRsp getStRsp() {
	    return this.outStRsp;
	  }

	  public WatchMarketLogicStubAndroid.GetWatchDetailResult setStRsp(GetWatchDetailRsp stRsp) {
	    this.outStRsp = stRsp;
	    return this;
	  }

	  public int getRet() {
	    return this.ret;
	  }

	  public WatchMarketLogicStubAndroid.GetWatchDetailResult setRet(int ret) {
	    this.ret = ret;
	    return this;
	  }
	}

	/**
	 * Blocking helper for getPkgRelate.
	 */
	private static class SyncGetPkgRelateMethod extends WatchMarketLogicStubAndroid.GetPkgRelateBaseMethod {
	    private WupException mWupException;
	    private Semaphore mSemaphore;

	    public SyncGetPkgRelateMethod(String servantName, AsyncWupOption wupOption) {
	      super(servantName, wupOption);
	      this.mSemaphore = new Semaphore(0);
	    }

	    /**
	     * Waits for the single release from a hook.
	     */
	    public void waitResponse() throws InterruptedException {
	      this.mSemaphore.acquire();
	    }

	    protected void handleFinished() {
	      this.mSemaphore.release();
	    }

	    /**
	     * Error stored ahead of the release so the waiting thread can read it.
	     */
	    protected void handleError(int errorCode, String errorMsg) {
	      this.mWupException = new WupException(errorCode, errorMsg);
	      this.mSemaphore.release();
	    }

	    public WupException getWupException() {
	      return this.mWupException;
	    }
	  }

	/**
	 * Callback helper for getPkgRelate.
	 */
	private static class AsyncGetPkgRelateMethod extends WatchMarketLogicStubAndroid.GetPkgRelateBaseMethod {
	    private WatchMarketLogicStubAndroid.IGetPkgRelateCallback mGetPkgRelateCallback;

	    public AsyncGetPkgRelateMethod(String servantName, AsyncWupOption wupOption, WatchMarketLogicStubAndroid.IGetPkgRelateCallback getPkgRelateCallback) {
	      super(servantName, wupOption);
	      this.mGetPkgRelateCallback = getPkgRelateCallback;
	    }

	    /**
	     * Error result with request id, delivered to IGetPkgRelateCallback.
	     */
	    protected void onError(int errorCode, String errorMsg)
	    {
	      WatchMarketLogicStubAndroid.GetPkgRelateResult result = new WatchMarketLogicStubAndroid.GetPkgRelateResult(errorCode, errorMsg);
	      result.setRequestId(this.getRequestId());
	      this.mGetPkgRelateCallback.onGetPkgRelateCallback(result);
	    }

	    /**
	     * Success result with request, response and ret.
	     */
	    protected void onFinished() {
	      WatchMarketLogicStubAndroid.GetPkgRelateResult result = new WatchMarketLogicStubAndroid.GetPkgRelateResult();
	      result.setRequestId(this.getRequestId());
	      result.setStReq(this.getStReq());
	      result.setStRsp(this.getStRsp());
	      result.setRet(this.getRet());
	      this.mGetPkgRelateCallback.onGetPkgRelateCallback(result);
	    }
	  }

	/**
	 * Base for getPkgRelate; its request and response types carry an Info suffix that the
	 * operation name lacks.
	 */
	private static abstract class GetPkgRelateBaseMethod extends AsyncWupMethod {
		GetPkgRelateInfoReq inStReq;
		GetPkgRelateInfoRsp outStRsp;
		int ret;

		public GetPkgRelateBaseMethod(String servantName, AsyncWupOption wupOption) {
			super(servantName, "getPkgRelate", wupOption);
		}

		public GetPkgRelateInfoReq getStReq() {
			return this.inStReq;
		}

		public void setStReq(GetPkgRelateInfoReq stReq) {
			this.inStReq = stReq;
		}

		public GetPkgRelateInfoRsp getStRsp() {
			return this.outStRsp;
		}

		public int getRet() {
			return this.ret;
		}

		/**
		 * One "stReq" entry in the outgoing packet.
		 */
		protected void fillReqUniPacket(UniPacket reqPacket)
		{
			reqPacket.put("stReq", this.inStReq);
		}

		/**
		 * Decodes GetPkgRelateInfoRsp and the return code by one of two branches chosen by the V3
		 * flag.
		 */
		protected void fillFieldsByUniPacket(UniPacket respPacket) {
			if (this.mWupOption.isUseUniPacketV3()) {
				this.ret = ((Integer)respPacket.getByClass("", Integer.valueOf(0))).intValue();
				this.outStRsp = ((GetPkgRelateInfoRsp)respPacket.getByClass("stRsp", new GetPkgRelateInfoRsp()));
			}
			else {
				this.ret = ((Integer)respPacket.get(""));
				this.outStRsp = ((GetPkgRelateInfoRsp)respPacket.get("stRsp"));
			}
		}
	}

	/**
	 * Callback interface for getPkgRelate.
	 */
	public static abstract interface IGetPkgRelateCallback
	{
	  public abstract void onGetPkgRelateCallback(WatchMarketLogicStubAndroid.GetPkgRelateResult result);
	}

	/**
	 * Result for getPkgRelate callbacks.
	 */
	public static class GetPkgRelateResult extends WupBaseResult
	{
	  GetPkgRelateInfoReq inStReq;
	  GetPkgRelateInfoRsp outStRsp;
	  int ret;

	  public GetPkgRelateResult()
	  {
	  }

	  /**
	   * Error constructor forwarding code and message to WupBaseResult.
	   */
	  public GetPkgRelateResult(int errorCode, String errorMsg)
	  {
	    super(errorCode, errorMsg);
	  }

	  public GetPkgRelateInfoReq getStReq() {
	    return this.inStReq;
	  }

	  public WatchMarketLogicStubAndroid.GetPkgRelateResult setStReq(GetPkgRelateInfoReq stReq) {
	    this.inStReq = stReq;
	    return this;
	  }

	  public GetPkgRelateInfoRsp getStRsp() {
	    return this.outStRsp;
	  }

	  public WatchMarketLogicStubAndroid.GetPkgRelateResult setStRsp(GetPkgRelateInfoRsp stRsp) {
	    this.outStRsp = stRsp;
	    return this;
	  }

	  public int getRet() {
	    return this.ret;
	  }

	  public WatchMarketLogicStubAndroid.GetPkgRelateResult setRet(int ret) {
	    this.ret = ret;
	    return this;
	  }
	}

	/**
	 * Blocking helper for getPkgInfoBatch.
	 */
	private static class SyncGetPkgInfoBatchMethod extends WatchMarketLogicStubAndroid.GetPkgInfoBatchBaseMethod {
	    private WupException mWupException;
	    private Semaphore mSemaphore;

	    public SyncGetPkgInfoBatchMethod(String servantName, AsyncWupOption wupOption) {
	      super(servantName, wupOption);
	      this.mSemaphore = new Semaphore(0);
	    }

	    /**
	     * Returns once either hook has run.
	     */
	    public void waitResponse() throws InterruptedException {
	      this.mSemaphore.acquire();
	    }

	    protected void handleFinished() {
	      this.mSemaphore.release();
	    }

	    /**
	     * Failure recorded, then the caller woken.
	     */
	    protected void handleError(int errorCode, String errorMsg) {
	      this.mWupException = new WupException(errorCode, errorMsg);
	      this.mSemaphore.release();
	    }

	    public WupException getWupException() {
	      return this.mWupException;
	    }
	  }

	/**
	 * Callback helper for getPkgInfoBatch.
	 */
	private static class AsyncGetPkgInfoBatchMethod extends WatchMarketLogicStubAndroid.GetPkgInfoBatchBaseMethod {
	    private WatchMarketLogicStubAndroid.IGetPkgInfoBatchCallback mGetPkgInfoBatchCallback;

	    public AsyncGetPkgInfoBatchMethod(String servantName, AsyncWupOption wupOption, WatchMarketLogicStubAndroid.IGetPkgInfoBatchCallback getPkgInfoBatchCallback) {
	      super(servantName, wupOption);
	      this.mGetPkgInfoBatchCallback = getPkgInfoBatchCallback;
	    }

	    /**
	     * Error outcome: no request or response in the result.
	     */
	    protected void onError(int errorCode, String errorMsg)
	    {
	      WatchMarketLogicStubAndroid.GetPkgInfoBatchResult result = new WatchMarketLogicStubAndroid.GetPkgInfoBatchResult(errorCode, errorMsg);
	      result.setRequestId(this.getRequestId());
	      this.mGetPkgInfoBatchCallback.onGetPkgInfoBatchCallback(result);
	    }

	    /**
	     * Success outcome with all decoded data.
	     */
	    protected void onFinished() {
	      WatchMarketLogicStubAndroid.GetPkgInfoBatchResult result = new WatchMarketLogicStubAndroid.GetPkgInfoBatchResult();
	      result.setRequestId(this.getRequestId());
	      result.setStReq(this.getStReq());
	      result.setStRsp(this.getStRsp());
	      result.setRet(this.getRet());
	      this.mGetPkgInfoBatchCallback.onGetPkgInfoBatchCallback(result);
	    }
	  }

	/**
	 * Base for getPkgInfoBatch bound to "getPkgInfoBatch".
	 */
	private static abstract class GetPkgInfoBatchBaseMethod extends AsyncWupMethod {
		GetPkgInfoBatchReq inStReq;
		GetPkgInfoBatchRsp outStRsp;
		int ret;

		public GetPkgInfoBatchBaseMethod(String servantName, AsyncWupOption wupOption) {
			super(servantName, "getPkgInfoBatch", wupOption);
		}

		public GetPkgInfoBatchReq getStReq() {
			return this.inStReq;
		}

		public void setStReq(GetPkgInfoBatchReq stReq) {
			this.inStReq = stReq;
		}

		public GetPkgInfoBatchRsp getStRsp() {
			return this.outStRsp;
		}

		public int getRet() {
			return this.ret;
		}

		/**
		 * Request written under "stReq".
		 */
		protected void fillReqUniPacket(UniPacket reqPacket)
		{
			reqPacket.put("stReq", this.inStReq);
		}

		/**
		 * ret and outStRsp filled from the response, V3 or plain decoding.
		 */
		protected void fillFieldsByUniPacket(UniPacket respPacket) {
			if (this.mWupOption.isUseUniPacketV3()) {
				this.ret = ((Integer)respPacket.getByClass("", Integer.valueOf(0))).intValue();
				this.outStRsp = ((GetPkgInfoBatchRsp)respPacket.getByClass("stRsp", new GetPkgInfoBatchRsp()));
			}
			else {
				this.ret = ((Integer)respPacket.get(""));
				this.outStRsp = ((GetPkgInfoBatchRsp)respPacket.get("stRsp"));
			}
		}
	}

	/**
	 * Callback interface for getPkgInfoBatch.
	 */
	public static abstract interface IGetPkgInfoBatchCallback
	{
	  public abstract void onGetPkgInfoBatchCallback(WatchMarketLogicStubAndroid.GetPkgInfoBatchResult result);
	}

	/**
	 * Result for getPkgInfoBatch callbacks.
	 */
	public static class GetPkgInfoBatchResult extends WupBaseResult
	{
	  GetPkgInfoBatchReq inStReq;
	  GetPkgInfoBatchRsp outStRsp;
	  int ret;

	  public GetPkgInfoBatchResult()
	  {
	  }

	  /**
	   * Error form of the result.
	   */
	  public GetPkgInfoBatchResult(int errorCode, String errorMsg)
	  {
	    super(errorCode, errorMsg);
	  }

	  public GetPkgInfoBatchReq getStReq() {
	    return this.inStReq;
	  }

	  public WatchMarketLogicStubAndroid.GetPkgInfoBatchResult setStReq(GetPkgInfoBatchReq stReq) {
	    this.inStReq = stReq;
	    return this;
	  }

	  public GetPkgInfoBatchRsp getStRsp() {
	    return this.outStRsp;
	  }

	  public WatchMarketLogicStubAndroid.GetPkgInfoBatchResult setStRsp(GetPkgInfoBatchRsp stRsp) {
	    this.outStRsp = stRsp;
	    return this;
	  }

	  public int getRet() {
	    return this.ret;
	  }

	  public WatchMarketLogicStubAndroid.GetPkgInfoBatchResult setRet(int ret) {
	    this.ret = ret;
	    return this;
	  }
	}

	/**
	 * Blocking helper for getMoreInfo.
	 */
	private static class SyncGetMoreInfoMethod extends WatchMarketLogicStubAndroid.GetMoreInfoBaseMethod {
	    private WupException mWupException;
	    private Semaphore mSemaphore;

	    public SyncGetMoreInfoMethod(String servantName, AsyncWupOption wupOption) {
	      super(servantName, wupOption);
	      this.mSemaphore = new Semaphore(0);
	    }

	    /**
	     * Single acquire paired with the single release in either hook.
	     */
	    public void waitResponse() throws InterruptedException {
	      this.mSemaphore.acquire();
	    }

	    protected void handleFinished() {
	      this.mSemaphore.release();
	    }

	    /**
	     * Records the error for getMoreInfo to rethrow, then releases.
	     */
	    protected void handleError(int errorCode, String errorMsg) {
	      this.mWupException = new WupException(errorCode, errorMsg);
	      this.mSemaphore.release();
	    }

	    public WupException getWupException() {
	      return this.mWupException;
	    }
	  }

	/**
	 * Callback helper for getMoreInfo.
	 */
	private static class AsyncGetMoreInfoMethod extends WatchMarketLogicStubAndroid.GetMoreInfoBaseMethod {
	    private WatchMarketLogicStubAndroid.IGetMoreInfoCallback mGetMoreInfoCallback;

	    public AsyncGetMoreInfoMethod(String servantName, AsyncWupOption wupOption, WatchMarketLogicStubAndroid.IGetMoreInfoCallback getMoreInfoCallback) {
	      super(servantName, wupOption);
	      this.mGetMoreInfoCallback = getMoreInfoCallback;
	    }

	    /**
	     * Delivers the error form of GetMoreInfoResult.
	     */
	    protected void onError(int errorCode, String errorMsg)
	    {
	      WatchMarketLogicStubAndroid.GetMoreInfoResult result = new WatchMarketLogicStubAndroid.GetMoreInfoResult(errorCode, errorMsg);
	      result.setRequestId(this.getRequestId());
	      this.mGetMoreInfoCallback.onGetMoreInfoCallback(result);
	    }

	    /**
	     * Delivers the success form with request, response and ret.
	     */
	    protected void onFinished() {
	      WatchMarketLogicStubAndroid.GetMoreInfoResult result = new WatchMarketLogicStubAndroid.GetMoreInfoResult();
	      result.setRequestId(this.getRequestId());
	      result.setStReq(this.getStReq());
	      result.setStRsp(this.getStRsp());
	      result.setRet(this.getRet());
	      this.mGetMoreInfoCallback.onGetMoreInfoCallback(result);
	    }
	  }

	/**
	 * Base for getMoreInfo holding its request, response and return code.
	 */
	private static abstract class GetMoreInfoBaseMethod extends AsyncWupMethod {
		GetMoreInfoReq inStReq;
		GetMoreInfoRsp outStRsp;
		int ret;

		public GetMoreInfoBaseMethod(String servantName, AsyncWupOption wupOption) {
			super(servantName, "getMoreInfo", wupOption);
		}

		public GetMoreInfoReq getStReq() {
			return this.inStReq;
		}

		public void setStReq(GetMoreInfoReq stReq) {
			this.inStReq = stReq;
		}

		public GetMoreInfoRsp getStRsp() {
			return this.outStRsp;
		}

		public int getRet() {
			return this.ret;
		}

		/**
		 * Writes the request as "stReq".
		 */
		protected void fillReqUniPacket(UniPacket reqPacket)
		{
			reqPacket.put("stReq", this.inStReq);
		}

		/**
		 * Reads "stRsp" and the empty-name return code back, by getByClass under V3 or by get and
		 * cast otherwise.
		 */
		protected void fillFieldsByUniPacket(UniPacket respPacket) {
			if (this.mWupOption.isUseUniPacketV3()) {
				this.ret = ((Integer)respPacket.getByClass("", Integer.valueOf(0))).intValue();
				this.outStRsp = ((GetMoreInfoRsp)respPacket.getByClass("stRsp", new GetMoreInfoRsp()));
			}
			else {
				this.ret = ((Integer)respPacket.get(""));
				this.outStRsp = ((GetMoreInfoRsp)respPacket.get("stRsp"));
			}
		}
	}

	/**
	 * Callback interface for getMoreInfo.
	 */
	public static abstract interface IGetMoreInfoCallback
	{
	  public abstract void onGetMoreInfoCallback(WatchMarketLogicStubAndroid.GetMoreInfoResult result);
	}

	/**
	 * Result for getMoreInfo callbacks.
	 */
	public static class GetMoreInfoResult extends WupBaseResult
	{
	  GetMoreInfoReq inStReq;
	  GetMoreInfoRsp outStRsp;
	  int ret;

	  public GetMoreInfoResult()
	  {
	  }

	  /**
	   * Error constructor; request and response stay null.
	   */
	  public GetMoreInfoResult(int errorCode, String errorMsg)
	  {
	    super(errorCode, errorMsg);
	  }

	  public GetMoreInfoReq getStReq() {
	    return this.inStReq;
	  }

	  public WatchMarketLogicStubAndroid.GetMoreInfoResult setStReq(GetMoreInfoReq stReq) {
	    this.inStReq = stReq;
	    return this;
	  }

	  public GetMoreInfoRsp getStRsp() {
	    return this.outStRsp;
	  }

	  public WatchMarketLogicStubAndroid.GetMoreInfoResult setStRsp(GetMoreInfoRsp stRsp) {
	    this.outStRsp = stRsp;
	    return this;
	  }

	  public int getRet() {
	    return this.ret;
	  }

	  public WatchMarketLogicStubAndroid.GetMoreInfoResult setRet(int ret) {
	    this.ret = ret;
	    return this;
	  }
	}

	/**
	 * Blocking helper for getDeviceInfo.
	 */
	private static class SyncGetDeviceInfoMethod extends WatchMarketLogicStubAndroid.GetDeviceInfoBaseMethod {
	    private WupException mWupException;
	    private Semaphore mSemaphore;

	    public SyncGetDeviceInfoMethod(String servantName, AsyncWupOption wupOption) {
	      super(servantName, wupOption);
	      this.mSemaphore = new Semaphore(0);
	    }

	    /**
	     * Waits for the release from either hook.
	     */
	    public void waitResponse() throws InterruptedException {
	      this.mSemaphore.acquire();
	    }

	    protected void handleFinished() {
	      this.mSemaphore.release();
	    }

	    /**
	     * Failure stored before waking the caller.
	     */
	    protected void handleError(int errorCode, String errorMsg) {
	      this.mWupException = new WupException(errorCode, errorMsg);
	      this.mSemaphore.release();
	    }

	    public WupException getWupException() {
	      return this.mWupException;
	    }
	  }

	/**
	 * Callback helper for getDeviceInfo.
	 */
	private static class AsyncGetDeviceInfoMethod extends WatchMarketLogicStubAndroid.GetDeviceInfoBaseMethod {
	    private WatchMarketLogicStubAndroid.IGetDeviceInfoCallback mGetDeviceInfoCallback;

	    public AsyncGetDeviceInfoMethod(String servantName, AsyncWupOption wupOption, WatchMarketLogicStubAndroid.IGetDeviceInfoCallback getDeviceInfoCallback) {
	      super(servantName, wupOption);
	      this.mGetDeviceInfoCallback = getDeviceInfoCallback;
	    }

	    /**
	     * Error result carrying only the code, message and request id.
	     */
	    protected void onError(int errorCode, String errorMsg)
	    {
	      WatchMarketLogicStubAndroid.GetDeviceInfoResult result = new WatchMarketLogicStubAndroid.GetDeviceInfoResult(errorCode, errorMsg);
	      result.setRequestId(this.getRequestId());
	      this.mGetDeviceInfoCallback.onGetDeviceInfoCallback(result);
	    }

	    /**
	     * Success result filled from the base-class fields.
	     */
	    protected void onFinished() {
	      WatchMarketLogicStubAndroid.GetDeviceInfoResult result = new WatchMarketLogicStubAndroid.GetDeviceInfoResult();
	      result.setRequestId(this.getRequestId());
	      result.setStReq(this.getStReq());
	      result.setStRsp(this.getStRsp());
	      result.setRet(this.getRet());
	      this.mGetDeviceInfoCallback.onGetDeviceInfoCallback(result);
	    }
	  }

	/**
	 * Base for getDeviceInfo bound to the function name "getDeviceInfo".
	 */
	private static abstract class GetDeviceInfoBaseMethod extends AsyncWupMethod {
		GetDeviceInfoReq inStReq;
		GetDeviceInfoRsp outStRsp;
		int ret;

		public GetDeviceInfoBaseMethod(String servantName, AsyncWupOption wupOption) {
			super(servantName, "getDeviceInfo", wupOption);
		}

		public GetDeviceInfoReq getStReq() {
			return this.inStReq;
		}

		public void setStReq(GetDeviceInfoReq stReq) {
			this.inStReq = stReq;
		}

		public GetDeviceInfoRsp getStRsp() {
			return this.outStRsp;
		}

		public int getRet() {
			return this.ret;
		}

		/**
		 * Encodes the request as "stReq".
		 */
		protected void fillReqUniPacket(UniPacket reqPacket)
		{
			reqPacket.put("stReq", this.inStReq);
		}

		/**
		 * Decodes ret and GetDeviceInfoRsp by the branch the V3 flag selects.
		 */
		protected void fillFieldsByUniPacket(UniPacket respPacket) {
			if (this.mWupOption.isUseUniPacketV3()) {
				this.ret = ((Integer)respPacket.getByClass("", Integer.valueOf(0))).intValue();
				this.outStRsp = ((GetDeviceInfoRsp)respPacket.getByClass("stRsp", new GetDeviceInfoRsp()));
			}
			else {
				this.ret = ((Integer)respPacket.get(""));
				this.outStRsp = ((GetDeviceInfoRsp)respPacket.get("stRsp"));
			}
		}
	}

	/**
	 * Callback interface for getDeviceInfo.
	 */
	public static abstract interface IGetDeviceInfoCallback
	{
	  public abstract void onGetDeviceInfoCallback(WatchMarketLogicStubAndroid.GetDeviceInfoResult result);
	}

	/**
	 * Result for getDeviceInfo callbacks.
	 */
	public static class GetDeviceInfoResult extends WupBaseResult
	{
	  GetDeviceInfoReq inStReq;
	  GetDeviceInfoRsp outStRsp;
	  int ret;

	  public GetDeviceInfoResult()
	  {
	  }

	  /**
	   * Error form; own fields stay at defaults.
	   */
	  public GetDeviceInfoResult(int errorCode, String errorMsg)
	  {
	    super(errorCode, errorMsg);
	  }

	  public GetDeviceInfoReq getStReq() {
	    return this.inStReq;
	  }

	  public WatchMarketLogicStubAndroid.GetDeviceInfoResult setStReq(GetDeviceInfoReq stReq) {
	    this.inStReq = stReq;
	    return this;
	  }

	  public GetDeviceInfoRsp getStRsp() {
	    return this.outStRsp;
	  }

	  public WatchMarketLogicStubAndroid.GetDeviceInfoResult setStRsp(GetDeviceInfoRsp stRsp) {
	    this.outStRsp = stRsp;
	    return this;
	  }

	  public int getRet() {
	    return this.ret;
	  }

	  public WatchMarketLogicStubAndroid.GetDeviceInfoResult setRet(int ret) {
	    this.ret = ret;
	    return this;
	  }
	}

	/**
	 * Blocking helper for getDetailURL.
	 */
	private static class SyncGetDetailURLMethod extends WatchMarketLogicStubAndroid.GetDetailURLBaseMethod {
	    private WupException mWupException;
	    private Semaphore mSemaphore;

	    public SyncGetDetailURLMethod(String servantName, AsyncWupOption wupOption) {
	      super(servantName, wupOption);
	      this.mSemaphore = new Semaphore(0);
	    }

	    /**
	     * Blocks until one permit is released.
	     */
	    public void waitResponse() throws InterruptedException {
	      this.mSemaphore.acquire();
	    }

	    protected void handleFinished() {
	      this.mSemaphore.release();
	    }

	    /**
	     * Builds the WupException the caller will rethrow, then releases.
	     */
	    protected void handleError(int errorCode, String errorMsg) {
	      this.mWupException = new WupException(errorCode, errorMsg);
	      this.mSemaphore.release();
	    }

	    public WupException getWupException() {
	      return this.mWupException;
	    }
	  }

	/**
	 * Callback helper for getDetailURL.
	 */
	private static class AsyncGetDetailURLMethod extends WatchMarketLogicStubAndroid.GetDetailURLBaseMethod {
	    private WatchMarketLogicStubAndroid.IGetDetailURLCallback mGetDetailURLCallback;

	    public AsyncGetDetailURLMethod(String servantName, AsyncWupOption wupOption, WatchMarketLogicStubAndroid.IGetDetailURLCallback getDetailURLCallback) {
	      super(servantName, wupOption);
	      this.mGetDetailURLCallback = getDetailURLCallback;
	    }

	    /**
	     * Error result for IGetDetailURLCallback.
	     */
	    protected void onError(int errorCode, String errorMsg)
	    {
	      WatchMarketLogicStubAndroid.GetDetailURLResult result = new WatchMarketLogicStubAndroid.GetDetailURLResult(errorCode, errorMsg);
	      result.setRequestId(this.getRequestId());
	      this.mGetDetailURLCallback.onGetDetailURLCallback(result);
	    }

	    /**
	     * Success result with request, response and ret.
	     */
	    protected void onFinished() {
	      WatchMarketLogicStubAndroid.GetDetailURLResult result = new WatchMarketLogicStubAndroid.GetDetailURLResult();
	      result.setRequestId(this.getRequestId());
	      result.setStReq(this.getStReq());
	      result.setStRsp(this.getStRsp());
	      result.setRet(this.getRet());
	      this.mGetDetailURLCallback.onGetDetailURLCallback(result);
	    }
	  }

	/**
	 * Base for getDetailURL bound to "getDetailURL".
	 */
	private static abstract class GetDetailURLBaseMethod extends AsyncWupMethod {
		GetDetailURLReq inStReq;
		GetDetailURLRsp outStRsp;
		int ret;

		public GetDetailURLBaseMethod(String servantName, AsyncWupOption wupOption) {
			super(servantName, "getDetailURL", wupOption);
		}

		public GetDetailURLReq getStReq() {
			return this.inStReq;
		}

		public void setStReq(GetDetailURLReq stReq) {
			this.inStReq = stReq;
		}

		public GetDetailURLRsp getStRsp() {
			return this.outStRsp;
		}

		public int getRet() {
			return this.ret;
		}

		/**
		 * Single "stReq" entry written.
		 */
		protected void fillReqUniPacket(UniPacket reqPacket)
		{
			reqPacket.put("stReq", this.inStReq);
		}

		/**
		 * ret and outStRsp decoded by the V3 or plain branch.
		 */
		protected void fillFieldsByUniPacket(UniPacket respPacket) {
			if (this.mWupOption.isUseUniPacketV3()) {
				this.ret = ((Integer)respPacket.getByClass("", Integer.valueOf(0))).intValue();
				this.outStRsp = ((GetDetailURLRsp)respPacket.getByClass("stRsp", new GetDetailURLRsp()));
			}
			else {
				this.ret = ((Integer)respPacket.get(""));
				this.outStRsp = ((GetDetailURLRsp)respPacket.get("stRsp"));
			}
		}
	}

	/**
	 * Callback interface for getDetailURL.
	 */
	public static abstract interface IGetDetailURLCallback
	{
	  public abstract void onGetDetailURLCallback(WatchMarketLogicStubAndroid.GetDetailURLResult result);
	}

	/**
	 * Result for getDetailURL callbacks.
	 */
	public static class GetDetailURLResult extends WupBaseResult
	{
	  GetDetailURLReq inStReq;
	  GetDetailURLRsp outStRsp;
	  int ret;

	  public GetDetailURLResult()
	  {
	  }

	  /**
	   * Error constructor forwarding to WupBaseResult.
	   */
	  public GetDetailURLResult(int errorCode, String errorMsg)
	  {
	    super(errorCode, errorMsg);
	  }

	  public GetDetailURLReq getStReq() {
	    return this.inStReq;
	  }

	  public WatchMarketLogicStubAndroid.GetDetailURLResult setStReq(GetDetailURLReq stReq) {
	    this.inStReq = stReq;
	    return this;
	  }

	  public GetDetailURLRsp getStRsp() {
	    return this.outStRsp;
	  }

	  public WatchMarketLogicStubAndroid.GetDetailURLResult setStRsp(GetDetailURLRsp stRsp) {
	    this.outStRsp = stRsp;
	    return this;
	  }

	  public int getRet() {
	    return this.ret;
	  }

	  public WatchMarketLogicStubAndroid.GetDetailURLResult setRet(int ret) {
	    this.ret = ret;
	    return this;
	  }
	}

	/**
	 * Blocking helper for checkSDKSwitch, used by the public checkSDKSwitch.
	 */
	private static class SyncCheckSDKSwitchMethod extends WatchMarketLogicStubAndroid.CheckSDKSwitchBaseMethod {
	    private WupException mWupException;
	    private Semaphore mSemaphore;

	    public SyncCheckSDKSwitchMethod(String servantName, AsyncWupOption wupOption) {
	      super(servantName, wupOption);
	      this.mSemaphore = new Semaphore(0);
	    }

	    /**
	     * Acquire matched by the release in either hook.
	     */
	    public void waitResponse() throws InterruptedException {
	      this.mSemaphore.acquire();
	    }

	    protected void handleFinished() {
	      this.mSemaphore.release();
	    }

	    /**
	     * Error recorded, then the caller woken to rethrow it.
	     */
	    protected void handleError(int errorCode, String errorMsg) {
	      this.mWupException = new WupException(errorCode, errorMsg);
	      this.mSemaphore.release();
	    }

	    public WupException getWupException() {
	      return this.mWupException;
	    }
	  }

	/**
	 * Callback helper for checkSDKSwitch.
	 */
	private static class AsyncCheckSDKSwitchMethod extends WatchMarketLogicStubAndroid.CheckSDKSwitchBaseMethod {
	    private WatchMarketLogicStubAndroid.ICheckSDKSwitchCallback mCheckSDKSwitchCallback;

	    public AsyncCheckSDKSwitchMethod(String servantName, AsyncWupOption wupOption, WatchMarketLogicStubAndroid.ICheckSDKSwitchCallback checkSDKSwitchCallback) {
	      super(servantName, wupOption);
	      this.mCheckSDKSwitchCallback = checkSDKSwitchCallback;
	    }

	    /**
	     * Error result for ICheckSDKSwitchCallback with request id only.
	     */
	    protected void onError(int errorCode, String errorMsg)
	    {
	      WatchMarketLogicStubAndroid.CheckSDKSwitchResult result = new WatchMarketLogicStubAndroid.CheckSDKSwitchResult(errorCode, errorMsg);
	      result.setRequestId(this.getRequestId());
	      this.mCheckSDKSwitchCallback.onCheckSDKSwitchCallback(result);
	    }

	    /**
	     * Success result with the decoded CheckSdkSwitchRsp and ret.
	     */
	    protected void onFinished() {
	      WatchMarketLogicStubAndroid.CheckSDKSwitchResult result = new WatchMarketLogicStubAndroid.CheckSDKSwitchResult();
	      result.setRequestId(this.getRequestId());
	      result.setStReq(this.getStReq());
	      result.setStRsp(this.getStRsp());
	      result.setRet(this.getRet());
	      this.mCheckSDKSwitchCallback.onCheckSDKSwitchCallback(result);
	    }
	  }

	/**
	 * Base for checkSDKSwitch; the operation is spelled "checkSDKSwitch" while its data types use
	 * CheckSdkSwitchReq and CheckSdkSwitchRsp.
	 */
	private static abstract class CheckSDKSwitchBaseMethod extends AsyncWupMethod {
		CheckSdkSwitchReq inStReq;
		CheckSdkSwitchRsp outStRsp;
		int ret;

		public CheckSDKSwitchBaseMethod(String servantName, AsyncWupOption wupOption) {
			super(servantName, "checkSDKSwitch", wupOption);
		}

		public CheckSdkSwitchReq getStReq() {
			return this.inStReq;
		}

		public void setStReq(CheckSdkSwitchReq stReq) {
			this.inStReq = stReq;
		}

		public CheckSdkSwitchRsp getStRsp() {
			return this.outStRsp;
		}

		public int getRet() {
			return this.ret;
		}

		/**
		 * Writes the request under "stReq".
		 */
		protected void fillReqUniPacket(UniPacket reqPacket)
		{
			reqPacket.put("stReq", this.inStReq);
		}

		/**
		 * Decodes the empty-name return code and "stRsp" by the branch chosen by the V3 flag.
		 */
		protected void fillFieldsByUniPacket(UniPacket respPacket) {
			if (this.mWupOption.isUseUniPacketV3()) {
				this.ret = ((Integer)respPacket.getByClass("", Integer.valueOf(0))).intValue();
				this.outStRsp = ((CheckSdkSwitchRsp)respPacket.getByClass("stRsp", new CheckSdkSwitchRsp()));
			}
			else {
				this.ret = ((Integer)respPacket.get(""));
				this.outStRsp = ((CheckSdkSwitchRsp)respPacket.get("stRsp"));
			}
		}
	}

	/**
	 * Callback interface for checkSDKSwitch.
	 */
	public static abstract interface ICheckSDKSwitchCallback
	{
	  public abstract void onCheckSDKSwitchCallback(WatchMarketLogicStubAndroid.CheckSDKSwitchResult result);
	}

	/**
	 * Result for checkSDKSwitch callbacks.
	 */
	public static class CheckSDKSwitchResult extends WupBaseResult
	{
	  CheckSdkSwitchReq inStReq;
	  CheckSdkSwitchRsp outStRsp;
	  int ret;

	  public CheckSDKSwitchResult()
	  {
	  }

	  /**
	   * Error form; the result's own fields remain null, null and 0.
	   */
	  public CheckSDKSwitchResult(int errorCode, String errorMsg)
	  {
	    super(errorCode, errorMsg);
	  }

	  public CheckSdkSwitchReq getStReq() {
	    return this.inStReq;
	  }

	  public WatchMarketLogicStubAndroid.CheckSDKSwitchResult setStReq(CheckSdkSwitchReq stReq) {
	    this.inStReq = stReq;
	    return this;
	  }

	  public CheckSdkSwitchRsp getStRsp() {
	    return this.outStRsp;
	  }

	  public WatchMarketLogicStubAndroid.CheckSDKSwitchResult setStRsp(CheckSdkSwitchRsp stRsp) {
	    this.outStRsp = stRsp;
	    return this;
	  }

	  public int getRet() {
	    return this.ret;
	  }

	  public WatchMarketLogicStubAndroid.CheckSDKSwitchResult setRet(int ret) {
	    this.ret = ret;
	    return this;
	  }
	}
}
