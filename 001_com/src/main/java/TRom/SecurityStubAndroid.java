/*
 * Client stub that issues four remote operations (beginSession, getPublicKey, getSessionInfo,
 * getUserEncryptKey) against one servant name through the qrom WUP framework. Each operation
 * follows the same pattern: an abstract base method class encodes the request under "req" and
 * decodes the integer return code and the "rsp" object from the reply UniPacket. An async subclass
 * turns completion or error into a result object passed to a caller-supplied callback. A sync
 * subclass blocks the caller on a zero-permit semaphore until the framework reports finish or
 * error, then rethrows the error or fills an OutWrapper.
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
 * <pre>Wup Stub File</pre>
 *
 */
public class SecurityStubAndroid
{
    /**
     * Servant name shared by every method object this stub creates; only the constructor writes
     * it, so all calls from one stub go to the same servant.
     */
    private String mServantName;

    public SecurityStubAndroid(String servantName)
    {
        this.mServantName = servantName;
    }

    /**
     * Read by all eight request entry points when they build a method object, so each request is
     * addressed to the servant given at construction.
     */
    public String getServantName()
    {
        return mServantName;
    }

   /** 
    * IBeginSessionCallback 异步开始会话的接口回调
    */
    public interface IBeginSessionCallback {
        /**
         * Receives one result per request, built either from an error code and description or from
         * the decoded request, response and return code.
         */
        public void onBeginSessionCallback(BeginSessionResult result);
    }

   /** 
    * BeginSessionResult异步开始会话的请求结果类
    */
    public static class BeginSessionResult extends WupBaseResult {
        /**
         * Package-private fields filled through the chaining setters; on the error path only the
         * base result's code and description are set, so ret stays 0 and inReq and outRsp stay
         * null.
         */
        int ret;
        SecSessionReq inReq;
        SecSessionRsp outRsp;
        
        /**
         * Success constructor; onFinished fills the fields afterwards through the setters.
         */
        public BeginSessionResult(){
            
        }

        /**
         * Failure constructor; the code and description go to WupBaseResult, and none of the
         * setters below are called on this path.
         */
        public BeginSessionResult(int resultCode, String resultDesc) {
        super(resultCode, resultDesc);
        }

        public SecSessionReq getReq() {
            return inReq;
        }

        /**
         * Returns this so several setters can be chained on one result.
         */
        public BeginSessionResult setReq(SecSessionReq req) {
            this.inReq = req;
            return this;
        }

        public SecSessionRsp getRsp() {
            return outRsp;
        }

        public BeginSessionResult setRsp(SecSessionRsp rsp) {
            this.outRsp = rsp;
            return this;
        }

        public int getRet() {
            return ret;
        }

        public BeginSessionResult setRet(int ret) {
            this.ret = ret;
            return this;
        }
    }

   /** 
    * beginSession 异步开始会话的请求
    * @param req SecSessionReq 
    * @param callback 请求结果回调接口
    * @return WupHandle 请求句柄
    * @throws WupException
    */
    public WupHandle asyncBeginSession(SecSessionReq req, IBeginSessionCallback callback) throws WupException {
        // Uses a normal-request AsyncWupOption by default, then runs the same checks and dispatch
        // as the three-argument overload.
        return asyncBeginSession(req, callback, new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
    }

   /** 
    * beginSession 异步开始会话的请求
    * @param req SecSessionReq 
    * @param callback 请求结果回调接口
    * @param option 本次请求的参数配置
    * @return WupHandle 请求句柄
    * @throws WupException
    */
    public WupHandle asyncBeginSession(SecSessionReq req, IBeginSessionCallback callback, AsyncWupOption option) throws WupException {
        // Checks run callback, then option, then request, so with several nulls the message names
        // the first one checked; nothing is sent if any check fails.
        if (callback == null) {
			throw new IllegalArgumentException("beginSessionCallback should not be null");
		}
        if (option == null) {
			throw new IllegalArgumentException("option should not be null");
		}
        if (req == null) {
			throw new IllegalArgumentException("inReq should not be null");
		}

        // The method object holds the servant name, the fixed operation name "beginSession", the
        // option and the callback; the request must be set before start so fillReqUniPacket has it
        // to encode.
        AsyncBeginSessionMethod method = new AsyncBeginSessionMethod(getServantName(), option, callback);
        method.setReq(req);

        // After start the caller's callback is reached only through the onError or onFinished
        // overrides of AsyncBeginSessionMethod.
        method.start();
        // The returned handle wraps the same method object that was started.
        return new WupHandle(method);
    }

   /** 
    * BeginSessionBaseMethod请求结果基类
    */
     abstract static class BeginSessionBaseMethod extends AsyncWupMethod {
        /**
         * ret, inReq and outRsp are the state shared between request encoding, reply decoding and
         * the sync or async subclass that reports the outcome.
         */
        int ret;
        SecSessionReq inReq;
        SecSessionRsp outRsp;

        public BeginSessionBaseMethod(String servantName, AsyncWupOption option) {
        // Passes "beginSession" as the remote operation name, so both the async and sync
        // subclasses call the same function.
        super(servantName, "beginSession", option);
        }

        public SecSessionReq getReq() {
            return inReq;
        }

        public void setReq(SecSessionReq req) {
            this.inReq = req;
        }

        public SecSessionRsp getRsp() {
            return outRsp;
        }

        public int getRet() {
            return ret;
        }

        @Override
        protected void fillReqUniPacket(UniPacket packet) {
            // The request is written under the key "req"; all four base method classes in this
            // stub use this key.
            packet.put("req", inReq);
        }

        @Override
        protected void fillFieldsByUniPacket(UniPacket packet) {
            // Decoding depends on the option: with UniPacket V3 each value is read by class using
            // a prototype instance; otherwise the raw object is fetched and cast to the expected
            // type.
            if (mWupOption.isUseUniPacketV3()) {
                // The return code sits under the empty-named entry, and Integer.valueOf(0) serves
                // as the type prototype for getByClass.
                ret = packet.getByClass("", Integer.valueOf(0));
                outRsp = packet.getByClass("rsp", new SecSessionRsp());
            }
            else {
                // Non-V3 path: values come back as Object and are cast; the Integer is unboxed
                // into the int field.
                ret = (Integer) packet.get("");
                outRsp = (SecSessionRsp) packet.get("rsp");
            }
        }

    }
   /** 
    * AsyncBeginSessionMethod请求结果类
    */
     static class AsyncBeginSessionMethod extends BeginSessionBaseMethod {
        /**
         * Never null here, because asyncBeginSession rejects a null callback before creating this
         * object.
         */
        private IBeginSessionCallback mBeginSessionCallback;

        public AsyncBeginSessionMethod(String servantName, AsyncWupOption option, IBeginSessionCallback callback) {
        super(servantName, option);
        mBeginSessionCallback = callback;
        }

        @Override
        protected void onError(int errCode, String errDesc) {
            // Error result: only code and description are set, plus the request id on the next
            // line, so getReq, getRsp and getRet return null, null and 0.
            BeginSessionResult result = new BeginSessionResult(errCode, errDesc);
            // Copies this method's request id into the result so a callback can tell which request
            // it belongs to.
            result.setRequestId(this.getRequestId());
            mBeginSessionCallback.onBeginSessionCallback(result);
        }

        @Override
        protected void onFinished() {
            // Success result: request, decoded response and return code are copied from the base
            // method fields into the result before the callback runs.
            BeginSessionResult result = new BeginSessionResult();
            result.setRequestId(this.getRequestId());
            result.setReq(getReq());
            result.setRsp(getRsp());
            result.setRet(getRet());
            mBeginSessionCallback.onBeginSessionCallback(result);
        }

    }

   /** 
    * SyncBeginSessionMethod请求结果类
    */
    static class SyncBeginSessionMethod extends BeginSessionBaseMethod {
        /**
         * Starts with zero permits, so waitResponse blocks until handleFinished or handleError
         * releases exactly one.
         */
        private Semaphore mSemaphore;
        /**
         * Stays null on success; set only by handleError, and beginSession checks it after waking.
         */
        private WupException mWupException;

        public SyncBeginSessionMethod(String servantName, AsyncWupOption option) {
        super(servantName, option);
        mSemaphore = new Semaphore(0);
        }

        public void waitResponse() throws InterruptedException {
            // Blocks the calling thread with no timeout; it returns only after a release or throws
            // InterruptedException if the thread is interrupted.
            mSemaphore.acquire();
        }

        @Override
        protected void handleFinished() {
            // Success path releases the waiter without storing an exception, so beginSession reads
            // ret and outRsp as decoded.
            mSemaphore.release();
        }

        @Override
        protected void handleError(int errCode, String errDesc) {
            // The exception is stored before release; the semaphore's release-before-acquire
            // ordering lets the waiting thread see it after acquire returns.
            mWupException = new WupException(errCode, errDesc);
            mSemaphore.release();
        }

        public WupException getWupException() {
            return mWupException;
        }

    }

   /** 
    * beginSession 同步开始会话的请求（谨慎使用，会阻塞）
    * @param req SecSessionReq 
    * @param rsp 请求结果
    * @return int 处理结果
    * @throws WupException
    */
    public int beginSession(SecSessionReq req, OutWrapper<SecSessionRsp> rsp) throws WupException {
        // Blocking call with a normal-request WupOption by default; it must not be called on a
        // thread that the completion depends on.
        return beginSession(req, rsp, new WupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
    }

   /** 
    * beginSession 同步开始会话的请求（谨慎使用，会阻塞）
    * @param req SecSessionReq 
    * @param rsp 请求结果
    * @param option 本次请求的参数配置
    * @return int 处理结果
    * @throws WupException
    */
    public int beginSession(SecSessionReq req, OutWrapper<SecSessionRsp> rsp, WupOption option) throws WupException {
        // Checks run option, then request, then output wrapper; nothing is sent if one fails.
        if (option == null) {
			throw new IllegalArgumentException("option should not be null");
		}
        if (req == null) {
			throw new IllegalArgumentException("inReq should not be null");
		}
        if (rsp == null) {
			throw new IllegalArgumentException("outRsp should not be null");
		}
        // The caller's WupOption is wrapped in an AsyncWupOption with a null second argument,
        // since the method classes take AsyncWupOption.
        SyncBeginSessionMethod method = new SyncBeginSessionMethod(getServantName(), new AsyncWupOption(option, null));
        method.setReq(req);
        

        // start is called before waitResponse; waiting first would block with nothing sent.
        method.start();
        try {
            method.waitResponse();
        }
        catch (InterruptedException e) {
            // An interrupt while waiting is converted into a WupException with code -17 and the
            // interrupt's message, so callers only need to handle WupException.
            throw new WupException(-17, e.getMessage());
        }
        // A framework error recorded by handleError is rethrown to the caller, and the output
        // wrapper is left untouched.
        if (method.getWupException() != null) {
           throw method.getWupException();
        }
        // On success the decoded response goes into the wrapper and the int return code is
        // returned; for example, a reply with ret 0 and an rsp object yields 0 and the wrapper
        // holds that rsp.
        rsp.setOut(method.getRsp());
        return method.getRet();
    }

   /** 
    * IGetPublicKeyCallback 异步获取公钥的接口回调
    */
    public interface IGetPublicKeyCallback {
        /**
         * Receives one GetPublicKeyResult per async getPublicKey request, either a failure or a
         * decoded success.
         */
        public void onGetPublicKeyCallback(GetPublicKeyResult result);
    }

   /** 
    * GetPublicKeyResult异步获取公钥的请求结果类
    */
    public static class GetPublicKeyResult extends WupBaseResult {
        /**
         * On the error path only the base code and description are set, so ret stays 0 and inReq
         * and outRsp stay null.
         */
        int ret;
        SecPublicKeyReq inReq;
        SecPublicKeyRsp outRsp;
        
        public GetPublicKeyResult(){
            
        }

        /**
         * Failure constructor; onError uses it and does not call the setters below.
         */
        public GetPublicKeyResult(int resultCode, String resultDesc) {
        super(resultCode, resultDesc);
        }

        public SecPublicKeyReq getReq() {
            return inReq;
        }

        /**
         * Setters return this so onFinished can fill the result in one chain if wanted.
         */
        public GetPublicKeyResult setReq(SecPublicKeyReq req) {
            this.inReq = req;
            return this;
        }

        public SecPublicKeyRsp getRsp() {
            return outRsp;
        }

        public GetPublicKeyResult setRsp(SecPublicKeyRsp rsp) {
            this.outRsp = rsp;
            return this;
        }

        public int getRet() {
            return ret;
        }

        public GetPublicKeyResult setRet(int ret) {
            this.ret = ret;
            return this;
        }
    }

   /** 
    * getPublicKey 异步获取公钥的请求
    * @param req SecPublicKeyReq 
    * @param callback 请求结果回调接口
    * @return WupHandle 请求句柄
    * @throws WupException
    */
    public WupHandle asyncGetPublicKey(SecPublicKeyReq req, IGetPublicKeyCallback callback) throws WupException {
        // Default overload with a normal-request AsyncWupOption; it adds no behavior beyond
        // choosing the option.
        return asyncGetPublicKey(req, callback, new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
    }

   /** 
    * getPublicKey 异步获取公钥的请求
    * @param req SecPublicKeyReq 
    * @param callback 请求结果回调接口
    * @param option 本次请求的参数配置
    * @return WupHandle 请求句柄
    * @throws WupException
    */
    public WupHandle asyncGetPublicKey(SecPublicKeyReq req, IGetPublicKeyCallback callback, AsyncWupOption option) throws WupException {
        // Rejects null callback, option and request in that order before any method object is
        // created.
        if (callback == null) {
			throw new IllegalArgumentException("getPublicKeyCallback should not be null");
		}
        if (option == null) {
			throw new IllegalArgumentException("option should not be null");
		}
        if (req == null) {
			throw new IllegalArgumentException("inReq should not be null");
		}

        // Builds the method with the "getPublicKey" operation name from the base class; the
        // request is attached before start so encoding can read it.
        AsyncGetPublicKeyMethod method = new AsyncGetPublicKeyMethod(getServantName(), option, callback);
        method.setReq(req);

        method.start();
        // The handle wraps the started method object.
        return new WupHandle(method);
    }

   /** 
    * GetPublicKeyBaseMethod请求结果基类
    */
     abstract static class GetPublicKeyBaseMethod extends AsyncWupMethod {
        /**
         * State shared between encoding, decoding and the async or sync subclass for getPublicKey.
         */
        int ret;
        SecPublicKeyReq inReq;
        SecPublicKeyRsp outRsp;

        public GetPublicKeyBaseMethod(String servantName, AsyncWupOption option) {
        // Fixed operation name "getPublicKey" for both subclasses.
        super(servantName, "getPublicKey", option);
        }

        public SecPublicKeyReq getReq() {
            return inReq;
        }

        public void setReq(SecPublicKeyReq req) {
            this.inReq = req;
        }

        public SecPublicKeyRsp getRsp() {
            return outRsp;
        }

        public int getRet() {
            return ret;
        }

        @Override
        protected void fillReqUniPacket(UniPacket packet) {
            // Request written under "req", as in the other operations.
            packet.put("req", inReq);
        }

        @Override
        protected void fillFieldsByUniPacket(UniPacket packet) {
            // V3 reads by class with prototype instances; otherwise fetches raw objects and casts
            // them.
            if (mWupOption.isUseUniPacketV3()) {
                // Return code from the empty-named entry with an Integer prototype; response from
                // "rsp" with a fresh SecPublicKeyRsp prototype.
                ret = packet.getByClass("", Integer.valueOf(0));
                outRsp = packet.getByClass("rsp", new SecPublicKeyRsp());
            }
            else {
                ret = (Integer) packet.get("");
                outRsp = (SecPublicKeyRsp) packet.get("rsp");
            }
        }

    }
   /** 
    * AsyncGetPublicKeyMethod请求结果类
    */
     static class AsyncGetPublicKeyMethod extends GetPublicKeyBaseMethod {
        /**
         * Non-null by the check in asyncGetPublicKey.
         */
        private IGetPublicKeyCallback mGetPublicKeyCallback;

        public AsyncGetPublicKeyMethod(String servantName, AsyncWupOption option, IGetPublicKeyCallback callback) {
        super(servantName, option);
        mGetPublicKeyCallback = callback;
        }

        @Override
        protected void onError(int errCode, String errDesc) {
            // Error result carries only code, description and request id.
            GetPublicKeyResult result = new GetPublicKeyResult(errCode, errDesc);
            result.setRequestId(this.getRequestId());
            mGetPublicKeyCallback.onGetPublicKeyCallback(result);
        }

        @Override
        protected void onFinished() {
            // Success result copies request, response and return code from the base method fields.
            GetPublicKeyResult result = new GetPublicKeyResult();
            result.setRequestId(this.getRequestId());
            result.setReq(getReq());
            result.setRsp(getRsp());
            result.setRet(getRet());
            mGetPublicKeyCallback.onGetPublicKeyCallback(result);
        }

    }

   /** 
    * SyncGetPublicKeyMethod请求结果类
    */
    static class SyncGetPublicKeyMethod extends GetPublicKeyBaseMethod {
        /**
         * Zero initial permits: the caller of waitResponse waits until exactly one completion hook
         * releases.
         */
        private Semaphore mSemaphore;
        /**
         * Null unless handleError ran.
         */
        private WupException mWupException;

        public SyncGetPublicKeyMethod(String servantName, AsyncWupOption option) {
        super(servantName, option);
        mSemaphore = new Semaphore(0);
        }

        public void waitResponse() throws InterruptedException {
            // Blocks without timeout until a release or an interrupt.
            mSemaphore.acquire();
        }

        @Override
        protected void handleFinished() {
            // Success releases the waiter; decoded fields are read by getPublicKey afterwards.
            mSemaphore.release();
        }

        @Override
        protected void handleError(int errCode, String errDesc) {
            // Stores the error before releasing so getPublicKey sees it after waking.
            mWupException = new WupException(errCode, errDesc);
            mSemaphore.release();
        }

        public WupException getWupException() {
            return mWupException;
        }

    }

   /** 
    * getPublicKey 同步获取公钥的请求（谨慎使用，会阻塞）
    * @param req SecPublicKeyReq 
    * @param rsp 请求结果
    * @return int 处理结果
    * @throws WupException
    */
    public int getPublicKey(SecPublicKeyReq req, OutWrapper<SecPublicKeyRsp> rsp) throws WupException {
        // Blocking default overload using a normal-request WupOption.
        return getPublicKey(req, rsp, new WupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
    }

   /** 
    * getPublicKey 同步获取公钥的请求（谨慎使用，会阻塞）
    * @param req SecPublicKeyReq 
    * @param rsp 请求结果
    * @param option 本次请求的参数配置
    * @return int 处理结果
    * @throws WupException
    */
    public int getPublicKey(SecPublicKeyReq req, OutWrapper<SecPublicKeyRsp> rsp, WupOption option) throws WupException {
        // Checks option, request and output wrapper in that order.
        if (option == null) {
			throw new IllegalArgumentException("option should not be null");
		}
        if (req == null) {
			throw new IllegalArgumentException("inReq should not be null");
		}
        if (rsp == null) {
			throw new IllegalArgumentException("outRsp should not be null");
		}
        // Wraps the WupOption into the AsyncWupOption the method class expects.
        SyncGetPublicKeyMethod method = new SyncGetPublicKeyMethod(getServantName(), new AsyncWupOption(option, null));
        method.setReq(req);
        

        // Sends first, then blocks on the semaphore until one of the two hooks releases it.
        method.start();
        try {
            method.waitResponse();
        }
        catch (InterruptedException e) {
            // Interrupt becomes WupException code -17 carrying the interrupt message.
            throw new WupException(-17, e.getMessage());
        }
        // A stored framework error is rethrown and the wrapper is not set.
        if (method.getWupException() != null) {
           throw method.getWupException();
        }
        // Success: wrapper gets the decoded response, and the int return code is returned.
        rsp.setOut(method.getRsp());
        return method.getRet();
    }

   /** 
    * IGetSessionInfoCallback 异步查询会话信息的接口回调
    */
    public interface IGetSessionInfoCallback {
        /**
         * Receives one GetSessionInfoResult per async getSessionInfo request.
         */
        public void onGetSessionInfoCallback(GetSessionInfoResult result);
    }

   /** 
    * GetSessionInfoResult异步查询会话信息的请求结果类
    */
    public static class GetSessionInfoResult extends WupBaseResult {
        /**
         * Error results leave ret at 0 and inReq and outRsp null, since only the base fields are
         * set.
         */
        int ret;
        SessionInfoReq inReq;
        SessionInfoRsp outRsp;
        
        public GetSessionInfoResult(){
            
        }

        /**
         * Failure constructor used by onError.
         */
        public GetSessionInfoResult(int resultCode, String resultDesc) {
        super(resultCode, resultDesc);
        }

        public SessionInfoReq getReq() {
            return inReq;
        }

        /**
         * Chaining setter; returns this.
         */
        public GetSessionInfoResult setReq(SessionInfoReq req) {
            this.inReq = req;
            return this;
        }

        public SessionInfoRsp getRsp() {
            return outRsp;
        }

        public GetSessionInfoResult setRsp(SessionInfoRsp rsp) {
            this.outRsp = rsp;
            return this;
        }

        public int getRet() {
            return ret;
        }

        public GetSessionInfoResult setRet(int ret) {
            this.ret = ret;
            return this;
        }
    }

   /** 
    * getSessionInfo 异步查询会话信息的请求
    * @param req SessionInfoReq 
    * @param callback 请求结果回调接口
    * @return WupHandle 请求句柄
    * @throws WupException
    */
    public WupHandle asyncGetSessionInfo(SessionInfoReq req, IGetSessionInfoCallback callback) throws WupException {
        // Normal-request AsyncWupOption default for the async call.
        return asyncGetSessionInfo(req, callback, new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
    }

   /** 
    * getSessionInfo 异步查询会话信息的请求
    * @param req SessionInfoReq 
    * @param callback 请求结果回调接口
    * @param option 本次请求的参数配置
    * @return WupHandle 请求句柄
    * @throws WupException
    */
    public WupHandle asyncGetSessionInfo(SessionInfoReq req, IGetSessionInfoCallback callback, AsyncWupOption option) throws WupException {
        // Callback, option and request are checked in that order; the first null aborts before
        // anything is sent.
        if (callback == null) {
			throw new IllegalArgumentException("getSessionInfoCallback should not be null");
		}
        if (option == null) {
			throw new IllegalArgumentException("option should not be null");
		}
        if (req == null) {
			throw new IllegalArgumentException("inReq should not be null");
		}

        // Method object for "getSessionInfo"; the request must be attached before start.
        AsyncGetSessionInfoMethod method = new AsyncGetSessionInfoMethod(getServantName(), option, callback);
        method.setReq(req);

        method.start();
        // Handle over the started method object.
        return new WupHandle(method);
    }

   /** 
    * GetSessionInfoBaseMethod请求结果基类
    */
     abstract static class GetSessionInfoBaseMethod extends AsyncWupMethod {
        /**
         * Shared fields for getSessionInfo encoding, decoding and reporting.
         */
        int ret;
        SessionInfoReq inReq;
        SessionInfoRsp outRsp;

        public GetSessionInfoBaseMethod(String servantName, AsyncWupOption option) {
        // Passes the fixed operation name "getSessionInfo".
        super(servantName, "getSessionInfo", option);
        }

        public SessionInfoReq getReq() {
            return inReq;
        }

        public void setReq(SessionInfoReq req) {
            this.inReq = req;
        }

        public SessionInfoRsp getRsp() {
            return outRsp;
        }

        public int getRet() {
            return ret;
        }

        @Override
        protected void fillReqUniPacket(UniPacket packet) {
            // Request stored under "req".
            packet.put("req", inReq);
        }

        @Override
        protected void fillFieldsByUniPacket(UniPacket packet) {
            // Chooses class-based V3 decoding or raw get-and-cast from the option's UniPacket
            // setting.
            if (mWupOption.isUseUniPacketV3()) {
                // The empty-named entry holds the return code; Integer.valueOf(0) gives the
                // expected type.
                ret = packet.getByClass("", Integer.valueOf(0));
                outRsp = packet.getByClass("rsp", new SessionInfoRsp());
            }
            else {
                ret = (Integer) packet.get("");
                outRsp = (SessionInfoRsp) packet.get("rsp");
            }
        }

    }
   /** 
    * AsyncGetSessionInfoMethod请求结果类
    */
     static class AsyncGetSessionInfoMethod extends GetSessionInfoBaseMethod {
        /**
         * Non-null because asyncGetSessionInfo checks it.
         */
        private IGetSessionInfoCallback mGetSessionInfoCallback;

        public AsyncGetSessionInfoMethod(String servantName, AsyncWupOption option, IGetSessionInfoCallback callback) {
        super(servantName, option);
        mGetSessionInfoCallback = callback;
        }

        @Override
        protected void onError(int errCode, String errDesc) {
            // Error result with code, description and request id only.
            GetSessionInfoResult result = new GetSessionInfoResult(errCode, errDesc);
            result.setRequestId(this.getRequestId());
            mGetSessionInfoCallback.onGetSessionInfoCallback(result);
        }

        @Override
        protected void onFinished() {
            // Success result filled from the decoded base fields before the callback.
            GetSessionInfoResult result = new GetSessionInfoResult();
            result.setRequestId(this.getRequestId());
            result.setReq(getReq());
            result.setRsp(getRsp());
            result.setRet(getRet());
            mGetSessionInfoCallback.onGetSessionInfoCallback(result);
        }

    }

   /** 
    * SyncGetSessionInfoMethod请求结果类
    */
    static class SyncGetSessionInfoMethod extends GetSessionInfoBaseMethod {
        /**
         * Zero permits until handleFinished or handleError releases one.
         */
        private Semaphore mSemaphore;
        /**
         * Set only on the error path.
         */
        private WupException mWupException;

        public SyncGetSessionInfoMethod(String servantName, AsyncWupOption option) {
        super(servantName, option);
        mSemaphore = new Semaphore(0);
        }

        public void waitResponse() throws InterruptedException {
            // Waits with no timeout.
            mSemaphore.acquire();
        }

        @Override
        protected void handleFinished() {
            // Releases on success with no exception stored.
            mSemaphore.release();
        }

        @Override
        protected void handleError(int errCode, String errDesc) {
            // Error stored before release so the woken caller can rethrow it.
            mWupException = new WupException(errCode, errDesc);
            mSemaphore.release();
        }

        public WupException getWupException() {
            return mWupException;
        }

    }

   /** 
    * getSessionInfo 同步查询会话信息的请求（谨慎使用，会阻塞）
    * @param req SessionInfoReq 
    * @param rsp 请求结果
    * @return int 处理结果
    * @throws WupException
    */
    public int getSessionInfo(SessionInfoReq req, OutWrapper<SessionInfoRsp> rsp) throws WupException {
        // Blocking default overload with a normal-request WupOption.
        return getSessionInfo(req, rsp, new WupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
    }

   /** 
    * getSessionInfo 同步查询会话信息的请求（谨慎使用，会阻塞）
    * @param req SessionInfoReq 
    * @param rsp 请求结果
    * @param option 本次请求的参数配置
    * @return int 处理结果
    * @throws WupException
    */
    public int getSessionInfo(SessionInfoReq req, OutWrapper<SessionInfoRsp> rsp, WupOption option) throws WupException {
        // Option, request and output wrapper are checked in that order.
        if (option == null) {
			throw new IllegalArgumentException("option should not be null");
		}
        if (req == null) {
			throw new IllegalArgumentException("inReq should not be null");
		}
        if (rsp == null) {
			throw new IllegalArgumentException("outRsp should not be null");
		}
        // The sync path reuses the async method machinery by wrapping the WupOption.
        SyncGetSessionInfoMethod method = new SyncGetSessionInfoMethod(getServantName(), new AsyncWupOption(option, null));
        method.setReq(req);
        

        // Sends, then blocks until the framework reports completion or error.
        method.start();
        try {
            method.waitResponse();
        }
        catch (InterruptedException e) {
            // Interrupt is mapped to WupException code -17.
            throw new WupException(-17, e.getMessage());
        }
        // A stored framework error is rethrown.
        if (method.getWupException() != null) {
           throw method.getWupException();
        }
        // Decoded response goes into the wrapper; the return code is returned.
        rsp.setOut(method.getRsp());
        return method.getRet();
    }

   /** 
    * IGetUserEncryptKeyCallback 异步获取用户加密密钥的接口回调
    */
    public interface IGetUserEncryptKeyCallback {
        /**
         * Receives one GetUserEncryptKeyResult per async getUserEncryptKey request.
         */
        public void onGetUserEncryptKeyCallback(GetUserEncryptKeyResult result);
    }

   /** 
    * GetUserEncryptKeyResult异步获取用户加密密钥的请求结果类
    */
    public static class GetUserEncryptKeyResult extends WupBaseResult {
        /**
         * On error, ret stays 0 and inReq and outRsp stay null.
         */
        int ret;
        UserEncryptKeyReq inReq;
        UserEncryptKeyRsp outRsp;
        
        public GetUserEncryptKeyResult(){
            
        }

        /**
         * Failure constructor; sets only the base result's code and description.
         */
        public GetUserEncryptKeyResult(int resultCode, String resultDesc) {
        super(resultCode, resultDesc);
        }

        public UserEncryptKeyReq getReq() {
            return inReq;
        }

        /**
         * Chaining setter used when building a success result.
         */
        public GetUserEncryptKeyResult setReq(UserEncryptKeyReq req) {
            this.inReq = req;
            return this;
        }

        public UserEncryptKeyRsp getRsp() {
            return outRsp;
        }

        public GetUserEncryptKeyResult setRsp(UserEncryptKeyRsp rsp) {
            this.outRsp = rsp;
            return this;
        }

        public int getRet() {
            return ret;
        }

        public GetUserEncryptKeyResult setRet(int ret) {
            this.ret = ret;
            return this;
        }
    }

   /** 
    * getUserEncryptKey 异步获取用户加密密钥的请求
    * @param req UserEncryptKeyReq 
    * @param callback 请求结果回调接口
    * @return WupHandle 请求句柄
    * @throws WupException
    */
    public WupHandle asyncGetUserEncryptKey(UserEncryptKeyReq req, IGetUserEncryptKeyCallback callback) throws WupException {
        // Async default overload with a normal-request option.
        return asyncGetUserEncryptKey(req, callback, new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
    }

   /** 
    * getUserEncryptKey 异步获取用户加密密钥的请求
    * @param req UserEncryptKeyReq 
    * @param callback 请求结果回调接口
    * @param option 本次请求的参数配置
    * @return WupHandle 请求句柄
    * @throws WupException
    */
    public WupHandle asyncGetUserEncryptKey(UserEncryptKeyReq req, IGetUserEncryptKeyCallback callback, AsyncWupOption option) throws WupException {
        // Null callback, option or request is rejected in that order before any network work.
        if (callback == null) {
			throw new IllegalArgumentException("getUserEncryptKeyCallback should not be null");
		}
        if (option == null) {
			throw new IllegalArgumentException("option should not be null");
		}
        if (req == null) {
			throw new IllegalArgumentException("inReq should not be null");
		}

        // Method object for "getUserEncryptKey", carrying the callback that will receive the
        // result.
        AsyncGetUserEncryptKeyMethod method = new AsyncGetUserEncryptKeyMethod(getServantName(), option, callback);
        method.setReq(req);

        method.start();
        // Handle over the started method object.
        return new WupHandle(method);
    }

   /** 
    * GetUserEncryptKeyBaseMethod请求结果基类
    */
     abstract static class GetUserEncryptKeyBaseMethod extends AsyncWupMethod {
        /**
         * Shared state for getUserEncryptKey encoding, decoding and result reporting.
         */
        int ret;
        UserEncryptKeyReq inReq;
        UserEncryptKeyRsp outRsp;

        public GetUserEncryptKeyBaseMethod(String servantName, AsyncWupOption option) {
        // Fixed operation name "getUserEncryptKey".
        super(servantName, "getUserEncryptKey", option);
        }

        public UserEncryptKeyReq getReq() {
            return inReq;
        }

        public void setReq(UserEncryptKeyReq req) {
            this.inReq = req;
        }

        public UserEncryptKeyRsp getRsp() {
            return outRsp;
        }

        public int getRet() {
            return ret;
        }

        @Override
        protected void fillReqUniPacket(UniPacket packet) {
            // Request stored under "req".
            packet.put("req", inReq);
        }

        @Override
        protected void fillFieldsByUniPacket(UniPacket packet) {
            // V3 decoding reads by class with prototypes; otherwise raw get with casts.
            if (mWupOption.isUseUniPacketV3()) {
                // Return code from the empty-named entry with an Integer prototype; response from
                // "rsp" with a new UserEncryptKeyRsp prototype.
                ret = packet.getByClass("", Integer.valueOf(0));
                outRsp = packet.getByClass("rsp", new UserEncryptKeyRsp());
            }
            else {
                ret = (Integer) packet.get("");
                outRsp = (UserEncryptKeyRsp) packet.get("rsp");
            }
        }

    }
   /** 
    * AsyncGetUserEncryptKeyMethod请求结果类
    */
     static class AsyncGetUserEncryptKeyMethod extends GetUserEncryptKeyBaseMethod {
        /**
         * Guaranteed non-null by asyncGetUserEncryptKey.
         */
        private IGetUserEncryptKeyCallback mGetUserEncryptKeyCallback;

        public AsyncGetUserEncryptKeyMethod(String servantName, AsyncWupOption option, IGetUserEncryptKeyCallback callback) {
        super(servantName, option);
        mGetUserEncryptKeyCallback = callback;
        }

        @Override
        protected void onError(int errCode, String errDesc) {
            // Error result holds code, description and request id.
            GetUserEncryptKeyResult result = new GetUserEncryptKeyResult(errCode, errDesc);
            result.setRequestId(this.getRequestId());
            mGetUserEncryptKeyCallback.onGetUserEncryptKeyCallback(result);
        }

        @Override
        protected void onFinished() {
            // Success result copies request, response and return code.
            GetUserEncryptKeyResult result = new GetUserEncryptKeyResult();
            result.setRequestId(this.getRequestId());
            result.setReq(getReq());
            result.setRsp(getRsp());
            result.setRet(getRet());
            mGetUserEncryptKeyCallback.onGetUserEncryptKeyCallback(result);
        }

    }

   /** 
    * SyncGetUserEncryptKeyMethod请求结果类
    */
    static class SyncGetUserEncryptKeyMethod extends GetUserEncryptKeyBaseMethod {
        /**
         * Zero initial permits block waitResponse until a single completion hook releases.
         */
        private Semaphore mSemaphore;
        /**
         * Null on success; set by handleError.
         */
        private WupException mWupException;

        public SyncGetUserEncryptKeyMethod(String servantName, AsyncWupOption option) {
        super(servantName, option);
        mSemaphore = new Semaphore(0);
        }

        public void waitResponse() throws InterruptedException {
            // No timeout; returns after one release or throws on interrupt.
            mSemaphore.acquire();
        }

        @Override
        protected void handleFinished() {
            // Success release; the decoded fields are then read by getUserEncryptKey.
            mSemaphore.release();
        }

        @Override
        protected void handleError(int errCode, String errDesc) {
            // The exception is recorded before the release that wakes the caller.
            mWupException = new WupException(errCode, errDesc);
            mSemaphore.release();
        }

        public WupException getWupException() {
            return mWupException;
        }

    }

   /** 
    * getUserEncryptKey 同步获取用户加密密钥的请求（谨慎使用，会阻塞）
    * @param req UserEncryptKeyReq 
    * @param rsp 请求结果
    * @return int 处理结果
    * @throws WupException
    */
    public int getUserEncryptKey(UserEncryptKeyReq req, OutWrapper<UserEncryptKeyRsp> rsp) throws WupException {
        // Blocking default overload with a normal-request WupOption.
        return getUserEncryptKey(req, rsp, new WupOption(WupOption.WupType.WUP_NORMAL_REQUEST));
    }

   /** 
    * getUserEncryptKey 同步获取用户加密密钥的请求（谨慎使用，会阻塞）
    * @param req UserEncryptKeyReq 
    * @param rsp 请求结果
    * @param option 本次请求的参数配置
    * @return int 处理结果
    * @throws WupException
    */
    public int getUserEncryptKey(UserEncryptKeyReq req, OutWrapper<UserEncryptKeyRsp> rsp, WupOption option) throws WupException {
        // Option, request and output wrapper are checked in that order.
        if (option == null) {
			throw new IllegalArgumentException("option should not be null");
		}
        if (req == null) {
			throw new IllegalArgumentException("inReq should not be null");
		}
        if (rsp == null) {
			throw new IllegalArgumentException("outRsp should not be null");
		}
        // The WupOption is wrapped into an AsyncWupOption with a null second argument for the
        // method class.
        SyncGetUserEncryptKeyMethod method = new SyncGetUserEncryptKeyMethod(getServantName(), new AsyncWupOption(option, null));
        method.setReq(req);
        

        // start runs before waitResponse so there is a pending request to wait for.
        method.start();
        try {
            method.waitResponse();
        }
        catch (InterruptedException e) {
            // Interrupt is reported as WupException code -17 with the interrupt message.
            throw new WupException(-17, e.getMessage());
        }
        // A framework error is rethrown and the wrapper is left unset.
        if (method.getWupException() != null) {
           throw method.getWupException();
        }
        // On success the wrapper receives the decoded response and the return code is returned.
        rsp.setOut(method.getRsp());
        return method.getRet();
    }

}
