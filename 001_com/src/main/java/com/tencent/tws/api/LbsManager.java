/*
 * Gives apps asynchronous location and weather lookups by talking to a bound remote
 * ILbsApiService. Each public request is checked for API compatibility, wrapped as a Task and
 * posted to one shared TaskChannelManager. That manager's background thread discovers matching
 * services in a fixed package whitelist, binds them, sends the queued tasks and retries with
 * exponential backoff. A successful send stores the listener in a static map under the request id
 * the service returns. The result then arrives later as a broadcast, and the receiver looks up
 * that id, calls the listener once and removes it.
 */
package com.tencent.tws.api;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LbsManager {

    private static final String TAG = "LbsManager";

    /**
     * This action is used both to discover candidate services through the package manager and in
     * the intent that binds them.
     */
    public static final String LBS_SERVICE_ACTION = "com.tencent.tws.commnbusiness.LBSService";

    /**
     * A process-wide singleton that keeps only the application context, so holding it does not pin
     * an Activity.
     */
    private static LbsManager mInstance;
    private final Context mContext;

    // 任务队列首次执行失败时初始重试时间间隔
    private static final int TASK_CHANNEL_RETRY_BASE_INTERVAL_MS = 1000;

    // 任务队列最大重试次数
    private static final int TASK_CHANNEL_RETRY_MAX_COUNT = 6;

    /**
     * These maps are static, so every request in the process shares them. They are keyed by the id
     * the service returns. Tasks add to them on the handler thread and the broadcast receiver
     * removes from them on the main thread, which is why each access synchronizes on the map
     * itself. An entry stays until a matching broadcast arrives.
     */
    private static Map<Long, LbsLocationListener> mLocationListenerMaps = new HashMap<Long, LbsLocationListener>();
    private static Map<Long, LbsWeatherListener> mWeatherListenerMaps = new HashMap<Long, LbsWeatherListener>();

    /**
     * Created lazily under sLock on the first request and never replaced, so one background thread
     * serves every request for the life of the process.
     */
    private static LbsManager.TaskChannelManager sTaskChannelManager;
    private static final Object sLock = new Object();

    /**
     * BIND_AUTO_CREATE makes the system start the remote service if it is not already running.
     */
    private static final int LBS_SERVICE_BIND_FLAGS = Context.BIND_AUTO_CREATE;

    private LbsManager(Context context) {
        this.mContext = context;
    }

    /**
     * The first caller's application context is kept; contexts passed on later calls are only
     * null-checked.
     */
    public synchronized static LbsManager getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context is null");
        }

        if (context.getApplicationContext() == null) {
            throw new NullPointerException("application context is null");
        }
        if (mInstance == null) {
            mInstance = new LbsManager(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * A Task performs one remote call. If send throws a RemoteException, the task stays at the
     * head of its queue and is sent again on retry, so send must tolerate being repeated.
     */
    private static interface Task {
        void send(ILbsApiService service) throws RemoteException;
    }

    /**
     * <p>功 能： 获取位置信息</p>
     * <p>摘 要： 异步请求，设置回调监听器</p>
     * <p>参 数： [in LbsLocationListener 监听器]</p>
     */
    public void getLoactionInfo(LbsLocationListener oListener) {
        // When the API is not compatible, the listener is called right away on the caller's thread
        // with code 4 and no result, and nothing is queued.
        if (!isApiCompatible()) {
            oListener.onReceiveLbsLocation(4, null);
        } else {
            pushTaskChannelQueue(new LocationTask(mContext.getPackageName(), oListener));
        }
    }

    /**
     * <p>功 能： 获取附近天气</p>
     * <p>摘 要： 异步请求，设置回调监听器</p>
     * <p>参 数： [in LbsWeatherListener 监听器]</p>
     */
    public void getWeatherInfo(LbsWeatherListener oListener) {

        // Unlike the location path, a null listener is allowed here, and incompatibility is
        // reported with code 1.
        if (!isApiCompatible()) {
            if (oListener != null) {
                oListener.onReceiveLbsWeather(1, null);
            }
        } else {
            pushTaskChannelQueue(new WeatherTask(mContext.getPackageName(), oListener));
        }
    }

    /**
     * <p>功 能： 获取指定城市天气</p>
     * <p>摘 要： 异步请求，设置回调监听器</p>
     * <p>参 数： [in String 城市名称; in LbsWeatherListener 监听器]</p>
     */
    public void getWeatherInfoWithCity(String city, LbsWeatherListener oListener) {

        if (!isApiCompatible()) {
            if (oListener != null) {
                oListener.onReceiveLbsWeather(1, null);
            }
        } else {
            // A null or empty city is treated by WeatherTask.send as a request for nearby weather.
            pushTaskChannelQueue(new WeatherTask(mContext.getPackageName(), city, oListener));
        }
    }

    private void pushTaskChannelQueue(Task task) {
        // The lock only guards creating the manager. queueTask just posts a message to the
        // handler, so it can be called from any thread.
        synchronized (sLock) {
            if (sTaskChannelManager == null) {
                sTaskChannelManager = new LbsManager.TaskChannelManager(mContext.getApplicationContext());
            }
        }
        sTaskChannelManager.queueTask(task);
    }

    /**
     * Api兼容处理
     *
     * @return 兼容性(true-兼容，false-不兼容)
     */
    private boolean isApiCompatible() {
        // Requests go through only when the version reported for "tws_lbs_api" is at least 1.
        return (ApiVersionManager.getApiVersion("tws_lbs_api", mContext) >= 1);
    }

    /**
     * Every entry point, including the ServiceConnection callbacks, only posts a message. That
     * means records, queues and the receiver flag are read and changed only on the handler thread,
     * and none of them needs locking.
     */
    private static class TaskChannelManager implements Handler.Callback, ServiceConnection {

        private static final int MSG_QUEUE_TASK = 0;
        private static final int MSG_SERVICE_CONNECTED = 1;
        private static final int MSG_SERVICE_DISCONNECTED = 2;
        private static final int MSG_RETRY_LISTENER_QUEUE = 3;
        private static final String KEY_BINDER = "binder";

        private final Context mContext;
        private final HandlerThread mHandlerThread;
        private final Handler mHandler;
        /**
         * Holds one record per enabled service component, rebuilt by updateListenerMap before each
         * new task.
         */
        private final Map<ComponentName, LbsServieRecord> mRecordMap = new HashMap<ComponentName, LbsServieRecord>();
        private Set<String> mCachedEnabledPackages = new HashSet<String>();

        private LbsBroadcastReceive mLbsBroadcastReceive;
        /**
         * Guards against registering the receiver twice, and against unregistering one that was
         * never registered, which throws IllegalArgumentException.
         */
        private boolean mReceiverRegistered = false;

        /**
         * bound means bindService was accepted, while service becomes non-null only once the
         * connection callback has delivered the binder. taskQueue is FIFO and its head is removed
         * only after a successful send. retryCount drives the backoff delay.
         */
        private static class LbsServieRecord {

            public final ComponentName componentName;

            public boolean bound = false;

            public ILbsApiService service;

            public LinkedList<Task> taskQueue = new LinkedList<Task>();
            public int retryCount = 0;

            public LbsServieRecord(ComponentName componentName) {
                this.componentName = componentName;
            }
        }

        public TaskChannelManager(Context context) {
            mContext = context;
            mHandlerThread = new HandlerThread("LbsManager");
            mHandlerThread.start();
            // Attaching the handler to this thread's looper is what makes handleMessage, and so
            // all record state, single-threaded.
            mHandler = new Handler(mHandlerThread.getLooper(), this);
            mLbsBroadcastReceive = new LbsBroadcastReceive();
        }

        public void queueTask(Task task) {
            mHandler.obtainMessage(MSG_QUEUE_TASK, task).sendToTarget();
        }

        @Override
        public boolean handleMessage(Message msg) {

            // Unknown message codes return false, so the handler leaves them unhandled.
            switch (msg.what) {
                case MSG_QUEUE_TASK:
                    handleQueueTask((Task) msg.obj);
                    return true;
                case MSG_SERVICE_CONNECTED:
                    ServiceConnectedEvent event = (ServiceConnectedEvent) msg.obj;
                    handleServiceConnected(event.componentName, event.iBinder);
                    return true;
                case MSG_SERVICE_DISCONNECTED:
                    handleServiceDisconnected((ComponentName) msg.obj);
                    return true;
                case MSG_RETRY_LISTENER_QUEUE:
                    handleRetryListenerQueue((ComponentName) msg.obj);
                    return true;
            }
            return false;
        }

        private void handleQueueTask(Task task) {
            // The service list is refreshed on every request, so services that were installed or
            // removed are picked up. The same task goes to each enabled component, so one request
            // is sent once per matching service. If no service matches, the task is dropped and
            // its listener is never called.
            updateListenerMap();
            for (LbsServieRecord record : mRecordMap.values()) {
                record.taskQueue.add(task);
                processListenerQueue(record);
            }
        }

        private void handleServiceConnected(ComponentName componentName, IBinder iBinder) {
            LbsServieRecord record = mRecordMap.get(componentName);
            // The record can be null if its component was removed after binding started. A live
            // connection resets the backoff, flushes the waiting queue and registers the result
            // receiver.
            if (record != null) {
                record.service = ILbsApiService.Stub.asInterface(iBinder);
                record.retryCount = 0;
                processListenerQueue(record);

                registerLbsBroadcast();
            }
        }

        private void handleServiceDisconnected(ComponentName componentName) {
            LbsServieRecord record = mRecordMap.get(componentName);
            if (record != null) {
                // Marks the record unbound and clears its service, so the next task binds it
                // again. The receiver stays registered while any other record still has a live
                // service.
                ensureServiceUnbound(record);

                unRegisterLbsBroadcast();
            }
        }

        private void handleRetryListenerQueue(ComponentName componentName) {
            LbsServieRecord record = mRecordMap.get(componentName);
            // The retry message carries only the component name, and the record may already have
            // been removed.
            if (record != null) {
                processListenerQueue(record);
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Connected to service " + name);
            }

            // The framework calls this on the main thread, so the work is handed to the handler
            // thread instead of touching records here.
            mHandler.obtainMessage(MSG_SERVICE_CONNECTED, new ServiceConnectedEvent(name, service)).sendToTarget();
        }

        private static class ServiceConnectedEvent {
            final ComponentName componentName;
            final IBinder iBinder;

            public ServiceConnectedEvent(ComponentName componentName, IBinder iBinder) {
                this.componentName = componentName;
                this.iBinder = iBinder;
            }
        }

        private void updateListenerMap() {

            // Only services in these two packages are eligible. The set is rebuilt on every call.
            Set<String> enabledPackages = new HashSet<String>();
            enabledPackages.add("com.tencent.tws.devicemanager");
            enabledPackages.add("com.tencent.tws.watchside");
            mCachedEnabledPackages = enabledPackages;

            List<ResolveInfo> resolveInfos = mContext.getPackageManager().queryIntentServices(new Intent().setAction(LBS_SERVICE_ACTION),
                    PackageManager.GET_SERVICES);

            Set<ComponentName> enabledComponents = new HashSet<ComponentName>();
            for (ResolveInfo resolveInfo : resolveInfos) {

                Log.v(TAG, "updateListenerMap : " + resolveInfo.serviceInfo.packageName);

                if (enabledPackages.contains(resolveInfo.serviceInfo.packageName)) {
                    ComponentName componentName = new ComponentName(resolveInfo.serviceInfo.packageName, resolveInfo.serviceInfo.name);

                    // Services that declare a permission are skipped, so they never get a record
                    // and never receive tasks.
                    if (resolveInfo.serviceInfo.permission != null) {
                        Log.w(TAG, "Permission present on component " + componentName + ", not adding listener record.");
                        continue;
                    }
                    enabledComponents.add(componentName);
                }
            }

            for (ComponentName componentName : enabledComponents) {
                if (!mRecordMap.containsKey(componentName)) {
                    if (Log.isLoggable(TAG, Log.DEBUG)) {
                        Log.d(TAG, "Adding listener record for " + componentName);
                    }
                    mRecordMap.put(componentName, new LbsServieRecord(componentName));
                }
            }

            // Iterator.remove allows deleting while walking the map. A removed record is unbound
            // first, and its queued tasks are discarded.
            Iterator<Map.Entry<ComponentName, LbsServieRecord>> iterator = mRecordMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<ComponentName, LbsServieRecord> entry = iterator.next();
                if (!enabledComponents.contains(entry.getKey())) {
                    if (Log.isLoggable(TAG, Log.DEBUG)) {
                        Log.d(TAG, "Removing listener record for " + entry.getKey());
                    }
                    ensureServiceUnbound(entry.getValue());
                    iterator.remove();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Disconnected from service " + name);
            }
            mHandler.obtainMessage(MSG_SERVICE_DISCONNECTED, name).sendToTarget();
        }

        private boolean ensureServiceBound(LbsServieRecord record) {
            // Returns early when already bound. A true result only means the bind was accepted:
            // service stays null until onServiceConnected runs.
            if (record.bound)
                return true;

            Intent intent = new Intent(LBS_SERVICE_ACTION).setComponent(record.componentName);

            record.bound = mContext.bindService(intent, this, LBS_SERVICE_BIND_FLAGS);
            if (record.bound) {
                record.retryCount = 0;
            } else {
                Log.w(TAG, "Unable to bind to listener " + record.componentName);
                // On a failed bind the connection is released, and false makes the caller schedule
                // a retry.
                mContext.unbindService(this);
            }
            return record.bound;
        }

        private void ensureServiceUnbound(LbsServieRecord record) {
            if (record.bound) {
                mContext.unbindService(this);
                record.bound = false;
            }
            // Clearing service even when the record was not bound stops processListenerQueue from
            // sending until a new connection arrives.
            record.service = null;
        }

        // 任务队列重试，按指数时间间隔重试，重试最大次数达到上限后停止
        private void scheduleListenerRetry(LbsServieRecord record) {
            // Only one retry per component is pending at a time, so repeated failures do not stack
            // up timers.
            if (mHandler.hasMessages(MSG_RETRY_LISTENER_QUEUE, record.componentName))
                return;

            record.retryCount++;
            // After the sixth retry, the next failure clears the queue, and those tasks' listeners
            // are never called.
            if (record.retryCount > TASK_CHANNEL_RETRY_MAX_COUNT) {
                Log.w(TAG, "Giving up on delivering " + record.taskQueue.size() + " tasks to " + record.componentName + " after " + record.retryCount + " retries");
                record.taskQueue.clear();
                return;
            }

            // The delay doubles on each retry: retryCount 1 gives 1000 ms, 2 gives 2000 ms, and 6
            // gives 32000 ms, so about 63 seconds in all before giving up.
            int delayMs = TASK_CHANNEL_RETRY_BASE_INTERVAL_MS * (1 << (record.retryCount - 1));
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Scheduling retry for " + delayMs + " ms");
            }

            Message msg = mHandler.obtainMessage(MSG_RETRY_LISTENER_QUEUE, record.componentName);
            mHandler.sendMessageDelayed(msg, delayMs);
        }

        private void processListenerQueue(LbsServieRecord record) {

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Processing component " + record.componentName + ", " + record.taskQueue.size() + " queued tasks");
            }

            // An empty queue needs no binding, which is also why a leftover retry after a flush
            // does nothing.
            if (record.taskQueue.isEmpty()) {
                return;
            }

            // Right after a successful bind, service is still null, so a retry is scheduled
            // anyway. The connection message usually drains the queue first, and the later retry
            // then finds it empty.
            if (!ensureServiceBound(record) || record.service == null) {
                scheduleListenerRetry(record);
                return;
            }

            while (true) {
                // Peek-then-remove keeps a task that failed at the head, so delivery order is kept
                // across retries.
                Task task = record.taskQueue.peek();
                if (task == null)
                    break;

                try {
                    if (Log.isLoggable(TAG, Log.DEBUG)) {
                        Log.d(TAG, "Sending task " + task);
                    }

                    task.send(record.service);
                    record.taskQueue.remove();
                } catch (DeadObjectException e) {
                    if (Log.isLoggable(TAG, Log.DEBUG)) {
                        Log.d(TAG, "Remote service has died: " + record.componentName);
                    }
                    // After a DeadObjectException the loop stops, and the disconnect callback is
                    // expected to unbind the record. The retry below then rebinds it.
                    break;
                } catch (RemoteException e) {
                    Log.w(TAG, "RemoteException communicating with " + record.componentName, e);
                    break;
                }
            }
            // Any tasks still queued after a failure get another attempt after the backoff delay.
            if (!record.taskQueue.isEmpty()) {
                scheduleListenerRetry(record);
            }
        }

        private void registerLbsBroadcast() {
            if (mReceiverRegistered) {
                return;
            }

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("Action.Tws.LbsGetWeatherResult");
            intentFilter.addAction("Action.Tws.LbsGetLocationResult");
            // Registered without a handler, so onReceive runs on the main thread. Results are only
            // heard after the first successful connection.
            mContext.registerReceiver(mLbsBroadcastReceive, intentFilter);
            mReceiverRegistered = true;
        }

        private void unRegisterLbsBroadcast() {
            if (!mReceiverRegistered) {
                return;
            }
            // Keeps the receiver while any record still holds a connected service, since
            // broadcasts for its requests can still arrive.
            for (LbsServieRecord record : mRecordMap.values()) {
                if (record.service != null) {
                    return;
                }
            }
            mContext.unregisterReceiver(mLbsBroadcastReceive);
            mReceiverRegistered = false;
        }

        private class LbsBroadcastReceive extends BroadcastReceiver {

            @Override
            public void onReceive(Context context, Intent intent) {

                String actionString = intent.getAction();
                Log.v(TAG, "onReceive  ++++++++++++++++++++++++ " + actionString);

                if (actionString.equals("Action.Tws.LbsGetLocationResult")) {

                    // A missing or wrongly typed extra is ignored, and the listener stays in the
                    // map.
                    Parcelable extra = intent.getParcelableExtra("Result");
                    if (!(extra instanceof LBSLocationResult)) {
                        Log.w(TAG, "onReceive : missing location result");
                        return;
                    }
                    LBSLocationResult oResult = (LBSLocationResult) extra;

                    long requestId = oResult.m_lRequestId;

                    Log.v(TAG, "oResult :::::::: " + oResult.m_strCity + " , requestId = " + requestId);

                    // The listener is called while the map lock is held and then removed, so each
                    // request id is answered at most once. Ids that are not in the map are
                    // ignored.
                    synchronized (mLocationListenerMaps) {
                        LbsLocationListener lbsLocationListener = mLocationListenerMaps.get(requestId);
                        if (lbsLocationListener != null) {
                            lbsLocationListener.onReceiveLbsLocation(oResult.m_iResultCode, oResult);
                            mLocationListenerMaps.remove(requestId);

                            Log.v(TAG, "remove LbsLocationListener from mListenerMaps id : " + requestId);
                        }
                    }
                } else if (actionString.equals("Action.Tws.LbsGetWeatherResult")) {
                    Parcelable extra = intent.getParcelableExtra("Result");
                    if (!(extra instanceof LBSWeatherResult)) {
                        Log.w(TAG, "onReceive : missing weather result");
                        return;
                    }
                    LBSWeatherResult oResult = (LBSWeatherResult) extra;

                    long requestId = oResult.mRequestId;

                    Log.v(TAG, "requestId = " + requestId);

                    synchronized (mWeatherListenerMaps) {
                        LbsWeatherListener lbsWeatherListener = mWeatherListenerMaps.get(requestId);
                        if (lbsWeatherListener != null) {
                            lbsWeatherListener.onReceiveLbsWeather(oResult.mResultCode, oResult);
                            mWeatherListenerMaps.remove(requestId);
                            Log.v(TAG, "remove LbsWeatherListener from mListenerMaps id : " + requestId);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a location request for the calling package. The listener is stored only after the
     * service accepts the request and returns an id.
     */
    private static class LocationTask implements Task {

        final String packageName;
        final LbsLocationListener listener;

        public LocationTask(String packageName, LbsLocationListener listener) {
            this.packageName = packageName;
            this.listener = listener;
        }

        @Override
        public void send(ILbsApiService service) throws RemoteException {

            LBSApiResult oResult = service.asyncGetLocationInfo(packageName);
            if (oResult != null) {

                // Error code 0 means the request was accepted and a broadcast will follow. Any
                // other code is reported to the listener immediately, on the handler thread and
                // with no result. A null oResult ends the task without any callback.
                if (oResult.errCode() == 0) {
                    synchronized (mLocationListenerMaps) {
                        mLocationListenerMaps.put(oResult.apiReqId(), listener);
                    }
                    Log.v(TAG, "add LocationListener  into mListenerMaps id : " + oResult.apiReqId());
                } else {
                    listener.onReceiveLbsLocation(oResult.errCode(), null);
                }
            }
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("LocationTask[");
            sb.append("packageName:").append(packageName);
            sb.append("]");
            return sb.toString();
        }
    }

    /**
     * cityName is null for nearby weather and set when a specific city was requested. The listener
     * may be null.
     */
    private static class WeatherTask implements Task {

        final String packageName;
        final String cityName;
        final LbsWeatherListener listener;

        public WeatherTask(String packageName, LbsWeatherListener listener) {
            this.packageName = packageName;
            this.cityName = null;
            this.listener = listener;
        }

        public WeatherTask(String packageName, String cityName, LbsWeatherListener listener) {
            this.packageName = packageName;
            this.cityName = cityName;
            this.listener = listener;
        }

        @Override
        public void send(ILbsApiService service) throws RemoteException {

            LBSApiResult oResult = null;
            if (TextUtils.isEmpty(cityName)) {
                oResult = service.asyncGetWeatherInfo(packageName);
            } else {
                oResult = service.asyncGetWeatherInfoWithCity(packageName, cityName);
            }

            if (oResult != null) {
                // On success a null listener is stored as-is, and the receiver's null check then
                // skips the callback.
                if (oResult.errCode() == 0) {
                    synchronized (mWeatherListenerMaps) {
                        mWeatherListenerMaps.put(oResult.apiReqId(), listener);
                    }

                    Log.v(TAG, "add WeatherListener  into mListenerMaps id : " + oResult.apiReqId());
                } else if (listener != null) {
                    listener.onReceiveLbsWeather(oResult.errCode(), null);
                }
            }
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("WeatherTask[");
            sb.append("packageName:").append(packageName);
            sb.append(", cityName:").append(cityName);
            sb.append("]");
            return sb.toString();
        }
    }

    /**
     * The callback runs on the caller's thread when the API is incompatible, on the handler thread
     * when the service rejects the request, and on the main thread when a broadcast result
     * arrives. The result object is null on the first two paths.
     */
    public interface LbsLocationListener {
        void onReceiveLbsLocation(int resultCode, LBSLocationResult lbsLocationResult);
    }

    /**
     * Called on the same threads as the location callback. lbsWeatherResult is null when the
     * request failed before any broadcast arrived.
     */
    public interface LbsWeatherListener {
        void onReceiveLbsWeather(int resultCode, LBSWeatherResult lbsWeatherResult);
    }

}
