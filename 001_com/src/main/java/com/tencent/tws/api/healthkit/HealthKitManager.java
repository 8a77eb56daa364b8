/*
 * Gives apps one entry point for step history and live heart-rate data served by a bound remote
 * health service. Each public request is checked, wrapped in a Task and handed to a shared
 * TaskChannelManager. That manager runs on its own HandlerThread, finds matching services through
 * PackageManager, binds them, and sends queued tasks over the binder, retrying with growing delays
 * while a service is not ready. The service answers each call with a request id, and the task
 * files its listener under that id in a static map. A broadcast receiver later matches response
 * broadcasts against those maps: heart-rate listeners stay until a stop request clears them, while
 * step listeners are removed after their one response.
 */
package com.tencent.tws.api.healthkit;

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
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import com.tencent.tws.api.ApiVersionManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 健康数据对外交互类
 *
 */
public class HealthKitManager {

    private static final String TAG = "HealthKitManager";
    public static final String HEALTHKIT_SERVICE_ACTION = "com.tencent.tws.watchside.healthkit.HealthKitService";
    private static final int LBS_SERVICE_BIND_FLAGS = Context.BIND_AUTO_CREATE;
    /**
     * Retry delays double from this base: retry n waits 1000 * 2^(n-1) ms, so retries 1 to 6 wait
     * 1, 2, 4, 8, 16 and 32 seconds.
     */
    private static final int TASK_CHANNEL_RETRY_BASE_INTERVAL_MS = 1000;
    /**
     * After this many retries without draining the queue, scheduleListenerRetry drops every task
     * still waiting for that service.
     */
    private static final int TASK_CHANNEL_RETRY_MAX_COUNT = 6;
    private static HealthKitManager mInstance;
    private final Context mContext;

    private Handler mUiHandler;
    private static final Object sLock = new Object();
    /**
     * Created on the first request under sLock and shared by all callers; it owns the handler
     * thread and all service bindings.
     */
    private static TaskChannelManager sTaskChannelManager;
    /**
     * Step listeners keyed by the reqId the service returned; each one is removed once its
     * response broadcast has been delivered.
     */
    private static Map<Long, HealthKitResponseListener> mStepListenerMaps = new HashMap<Long, HealthKitResponseListener>();
    /**
     * Heart-rate listeners keyed by reqId; every heart-rate broadcast goes to all of them, and a
     * stop request clears the whole map.
     */
    private static Map<Long, HealthKitResponseListener> mHeartRateListenerMaps = new HashMap<Long, HealthKitResponseListener>();

    /**
     * Lazily creates the single instance and keeps the application context, so the singleton does
     * not hold on to the caller's own context. A null context or a null application context throws
     * NullPointerException.
     */
    public static synchronized HealthKitManager getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            throw new NullPointerException("application context is null");
        }
        if (null == mInstance) {
            mInstance = new HealthKitManager(applicationContext);
        }
        return mInstance;
    }


    private HealthKitManager(Context context) {
        mContext = context;
        mUiHandler = new Handler(mContext.getMainLooper());
    }

    /**
     * 获取一段时间内的走路历史数据
     */
    public void getPedometerHistory(long startTime, long endTime, HealthKitResponseListener listener) {
        // 检查传入参数合法性
        if (startTime < 0L || endTime < 0L || endTime < startTime) {
           // An invalid range only shows a toast; the listener is never called and nothing is
           // queued.
           Toast.makeText(mContext,"startTime and endTime must > 0,and endTime must > startTime", Toast.LENGTH_LONG).show();
        } else {
            pushTaskChannelQueue(new PedometerTask(mContext.getPackageName(), startTime, endTime, listener), listener);
        }
    }

    /**
     * 获取一定天数内的走路历史数据
     */
    public void getPedometerPeriod(int days, HealthKitResponseListener listener) {
        // 检查传入参数合法性
        if (days < 0) {
            Toast.makeText(mContext,"days must > 0", Toast.LENGTH_LONG).show();
        } else {
            // The days-based task has start and end times of zero, which makes PedometerTask.send
            // take the period branch.
            pushTaskChannelQueue(new PedometerTask(mContext.getPackageName(), days, listener), listener);
        }
    }

    /**
     * 开始获取实时心跳数据
     */
    public void startHeartRateBPM(HealthKitResponseListener listener) {
        pushTaskChannelQueue(new HeartRateTask(mContext.getPackageName(), true, listener), listener);
    }

    /**
     * 停止获取实时心跳数据
     */
    public void stopHeartRateBPM() {
        // Stop carries no listener; its send clears every heart-rate listener after telling the
        // service.
        pushTaskChannelQueue(new HeartRateTask(mContext.getPackageName(), false, null), null);
    }

    /**
     * When the service side reports an older API, the listener gets FAIL_API_NO_COMPATIBLE at once
     * on the calling thread and nothing is queued. Otherwise the task goes to the shared channel
     * and is sent later from its handler thread.
     */
    private void pushTaskChannelQueue(Task task, HealthKitResponseListener listener) {
        if (!isApiCompatible()) {
            if (listener != null) {
                listener.onReceiveHealthKitResult(RequestHealthResult.FAIL_API_NO_COMPATIBLE, null);
            }
        } else {
            synchronized(sLock) {
                if (sTaskChannelManager == null) {
                    sTaskChannelManager = new TaskChannelManager(mContext.getApplicationContext());
                }
            }
            sTaskChannelManager.queueTask(task);
        }
    }

    /**
     * Reads the version published under the name tws_healthkit_api through ApiVersionManager; any
     * value of 1 or more counts as compatible.
     */
    private boolean isApiCompatible() {
        final String API_NAME_HEATHKIT = "tws_healthkit_api";
        final long LOCAL_SUPPORTED_API_VERSION = 1L;
        long dmApiVersion = ApiVersionManager.getApiVersion(API_NAME_HEATHKIT, mContext);
        Log.v(TAG, "dmApiVersion = " + dmApiVersion + " , localApiVersion = " + LOCAL_SUPPORTED_API_VERSION);
        if (dmApiVersion >= LOCAL_SUPPORTED_API_VERSION) {
            return true;
        }
        return false;
    }

    /**
     * 运动健康信息-请求结果回调
     */
    public interface HealthKitResponseListener {
        public void onReceiveHealthKitResult(int result,
                HealthKitResponse healthKitResponse);
    }

    /**
     * One request to the remote service. send runs on the channel's handler thread, and the same
     * task is sent again on a later retry if an earlier attempt threw a RemoteException.
     */
    private interface Task {
        public void send(IHealthKitService remoteService) throws RemoteException;
    }

    /**
     * Starts or stops the live heart-rate stream for the calling package, depending on isStart.
     */
    private static final class HeartRateTask implements Task {
        final String packageName;
        final boolean isStart;
        final HealthKitResponseListener listener;

        public HeartRateTask(String packageName, boolean isStart, HealthKitResponseListener listener) {
            this.packageName = packageName;
            this.isStart = isStart;
            this.listener = listener;
        }

        @Override
        public void send(IHealthKitService remoteService) throws RemoteException {
            if (isStart) {
               // Only a SUC result registers the listener, under the returned reqId. Any other
               // code is reported straight to the listener with no response object, and a null
               // result is ignored.
               RequestHealthResult result= remoteService.startHeartRateBPM(packageName);
                if (result != null && result.resultCode==RequestHealthResult.SUC) {
                    mHeartRateListenerMaps.put(result.reqId, listener);
                    Log.v(TAG, "add HealthKitResponseListener  into mListenerMaps id : " + result.getReqId());
                } else if (result != null) {
                    listener.onReceiveHealthKitResult(result.resultCode, null);
                }
            } else {
                remoteService.stopHeartRateBPM(packageName);
                // The map is cleared only after the remote stop returns, so a stop that throws
                // leaves the listeners in place and the task stays queued for a retry.
                mHeartRateListenerMaps.clear();
            }
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("HeartRateTask[");
            builder.append("packageName:").append(this.packageName);
            builder.append(", isStart:").append(this.isStart);
            builder.append("]");
            return builder.toString();
        }
    }

    /**
     * Asks for step data either over a time range or over a number of days; send picks the branch
     * from the field values, not from which constructor was used.
     */
    private static final class PedometerTask implements Task {
        final String packageName;
        final long startTime;
        final long endTime;
        final int days;
        final HealthKitResponseListener listener;

        public PedometerTask(String packageName, long startTime, long endTime, HealthKitResponseListener listener) {
            this.packageName = packageName;
            this.startTime = startTime;
            this.endTime = endTime;
            this.days = 0;
            this.listener = listener;
        }

        public PedometerTask(String packageName, int days, HealthKitResponseListener listener) {
            this.packageName = packageName;
            this.startTime = 0L;
            this.endTime = 0L;
            this.days = days;
            this.listener = listener;
        }

        @Override
        public void send(IHealthKitService remoteService) throws RemoteException {
            RequestHealthResult result = null;
            // A range needs both times above zero and end after start; otherwise days is sent. For
            // example, start 0 and end 5000 passes getPedometerHistory's check but goes out here
            // as getPedometerPeriod with days 0.
            if (startTime > 0 && endTime > 0 && endTime > startTime) {
                result = remoteService.getPedometerHistory(packageName, startTime, endTime);
                if (result != null) {
                    // The listener is stored whatever resultCode says, as long as a result came
                    // back.
                    mStepListenerMaps.put(result.getReqId(), listener);
                    Log.v(TAG, "add HealthKitResponseListener  into mListenerMaps id : " + result.getReqId());
                } else {
                    Log.w(TAG, "add HealthKitResponseListener , but the result is null , do nothing!!!");
                }
            } else {
                result = remoteService.getPedometerPeriod(packageName, days);
                if (result != null) {
                    mStepListenerMaps.put(result.getReqId(), listener);
                } else {
                    Log.w(TAG, "add mStepListenerMaps , but the result is null , do nothing!!!");
                }
            }
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("PedometerTask[");
            builder.append("packageName:").append(this.packageName);
            builder.append(", startTime:").append(this.startTime);
            builder.append(", endTime:").append(this.endTime);
            builder.append(", days:").append(this.days);
            builder.append("]");
            return builder.toString();
        }
    }


    /**
     * Owns all binder work. Public calls only post messages, and handleMessage runs every state
     * change on one HandlerThread, so mRecordMap and each record's queue are touched from that
     * thread alone. It is also the ServiceConnection for every binding, and its callbacks likewise
     * become messages.
     */
    private static class TaskChannelManager implements Handler.Callback, ServiceConnection {

        private final static int MSG_QUEUE_TASK = 0;
        private final static int MSG_SERVICE_CONNECTED = 1;
        private final static int MSG_SERVICE_DISCONNECTED = 2;
        private final static int MSG_RETRY_LISTENER_QUEUE = 3;

        private final static String KEY_BINDER = "binder";
        private final Context mContext;
        private final Handler mHandler;
        private final HandlerThread mHandlerThread;
        private final Map<ComponentName, ListenerServiceRecord> mRecordMap = new HashMap<ComponentName, ListenerServiceRecord>();
        private Set<String> mCachedEnabledPackages = new HashSet<String>();

        public TaskChannelManager(Context context) {
            mContext = context;
            mHandlerThread = new HandlerThread(TAG);
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper(), this);
        }

        /**
         * Callable from any thread; the task is handled later by handleQueueTask on the handler
         * thread.
         */
        public void queueTask(Task task) {
            mHandler.obtainMessage(MSG_QUEUE_TASK, task).sendToTarget();
        }

        @Override
        public boolean handleMessage(Message msg) {
            boolean result = true;
            switch (msg.what) {
                case MSG_QUEUE_TASK:
                    handleQueueTask((Task) msg.obj);
                    break;
                case MSG_SERVICE_CONNECTED:
                    ServiceConnectedEvent event = (ServiceConnectedEvent) msg.obj;
                    handleServiceConnected(event.componentName, event.iBinder);
                    break;
                case MSG_SERVICE_DISCONNECTED:
                    handleServiceDisconnected((ComponentName) msg.obj);
                    break;
                case MSG_RETRY_LISTENER_QUEUE:
                    handleRetryListenerQueue((ComponentName) msg.obj);
                    break;
                default:
                    result = false;
            }
            return result;
        }

        /**
         * Refreshes the set of matching services first, then gives the task to every record. With
         * no matching service installed the map is empty, and the task is dropped without any
         * callback.
         */
        private void handleQueueTask(Task task) {
            updateListenerMap();
            for (ListenerServiceRecord record : mRecordMap.values()) {
                record.taskQueue.add(task);
                processListenerQueue(record);
            }
        }

        private void handleServiceConnected(ComponentName componentName, IBinder iBinder) {
            ListenerServiceRecord record = mRecordMap.get(componentName);
            // A connection for a component no longer in mRecordMap is ignored. A live connection
            // resets the retry count before the queue is drained.
            if (record != null) {
                record.service = IHealthKitService.Stub.asInterface(iBinder);
                record.retryCount = 0;
                processListenerQueue(record);
            }
        }

        private void handleServiceDisconnected(ComponentName componentName) {
            ListenerServiceRecord record = mRecordMap.get(componentName);
            // Unbinding and clearing the service here means the next processListenerQueue call
            // binds again.
            if (record != null) {
                ensureServiceUnbound(record);
            }
        }

        /**
         * Fired by a delayed retry message. The record may have been removed in the meantime, in
         * which case nothing happens.
         */
        private void handleRetryListenerQueue(ComponentName componentName) {
            ListenerServiceRecord record = mRecordMap.get(componentName);
            if (record != null) {
                processListenerQueue(record);
            }
        }

        /**
         * The system calls this on the main thread, so the binder is passed to the handler thread
         * as a message to keep record state on one thread. Each connection also registers the
         * response receiver.
         */
        @Override
        public void onServiceConnected(ComponentName componentName,
                IBinder iBinder) {
            Log.d(TAG, "Connected to service " + componentName);
            mHandler.obtainMessage(MSG_SERVICE_CONNECTED, new ServiceConnectedEvent(componentName, iBinder)).sendToTarget();
            // 根据Service回包情况，决定serviceBind、serviceUnbind后注册、反注册
            registerHealthKitReceive();
        }

        /**
         * Registered with no Handler, so onReceive runs on the main thread. Responses carry the
         * reqId the service returned from the original call.
         */
        BroadcastReceiver mHealthKitReceive = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // 下发请求的回包
                if ("Action.response.healthkit".equalsIgnoreCase(intent.getAction())) {
                    final HealthKitResponse healthKitResponse = intent.getParcelableExtra("healthKitResponse");
                    if (healthKitResponse == null) {
                        Log.w(TAG, "healthKitResponse is null, ignore it");
                        return;
                    }
                    long reqId = healthKitResponse.getReqId();
                    // Heart-rate updates use the fixed id REQID_HEART_RATE_BROADCAST and go to
                    // every registered heart-rate listener, which stays registered afterwards.
                    if (reqId == HealthKitResponse.REQID_HEART_RATE_BROADCAST) {
                        for (HealthKitResponseListener listener : mHeartRateListenerMaps.values()) {
                            if (listener != null) {
                                listener.onReceiveHealthKitResult(HealthKitResponse.SUC, healthKitResponse);
                            }
                        }
                    } else {
                        // Step responses are matched to a single listener by reqId and removed
                        // after delivery, so a second response with the same id finds no listener.
                        HealthKitResponseListener listener = mStepListenerMaps.get(reqId);
                        if (listener != null) {
                            listener.onReceiveHealthKitResult(HealthKitResponse.SUC, healthKitResponse);
                            mStepListenerMaps.remove(reqId);
                            Log.v(TAG, "remove HealthKitResponseListener from mListenerMaps id : " + reqId);
                        }
                    }
                }
            }
        };

        /**
         * Keeps only services that answer HEALTHKIT_SERVICE_ACTION, belong to the hard-coded
         * package and declare no permission. New services get a record, while records whose
         * service has gone are unbound and removed, and their queued tasks are lost with them.
         */
        private void updateListenerMap() {
            Set<String> enabledPackages = new HashSet<String>();
            enabledPackages.add("com.tencent.tws.watchside");
            mCachedEnabledPackages = enabledPackages;

            PackageManager pm = mContext.getPackageManager();
            List<ResolveInfo> rInfos = pm.queryIntentServices(new Intent().setAction(HEALTHKIT_SERVICE_ACTION), PackageManager.GET_SERVICES);

            Set<ComponentName> discoveredServices = new HashSet<ComponentName>();
            for (ResolveInfo rInfo : rInfos) {
                Log.v(TAG, "updateListenerMap : " + rInfo.serviceInfo.packageName);
                if (enabledPackages.contains(rInfo.serviceInfo.packageName)) {
                    ComponentName serviceName = new ComponentName(rInfo.serviceInfo.packageName, rInfo.serviceInfo.name);
                    if (rInfo.serviceInfo.permission != null) {
                        Log.w(TAG, "Permission present on component " + serviceName
                                + ", not adding listener record.");
                    } else {
                        discoveredServices.add(serviceName);
                    }
                }
            }
            for (ComponentName name : discoveredServices) {
                if (!mRecordMap.containsKey(name)) {
                    Log.d(TAG, "Adding listener record for " + name);
                    mRecordMap.put(name, new ListenerServiceRecord(name));
                }
            }

            // Uses the iterator to remove entries while walking the map, which a for-each loop
            // could not do without a ConcurrentModificationException.
            Iterator<Map.Entry<ComponentName, ListenerServiceRecord>> recordIterator = mRecordMap.entrySet().iterator();
            while (recordIterator.hasNext()) {
                Map.Entry<ComponentName, ListenerServiceRecord> entry = recordIterator.next();
                if (!discoveredServices.contains(entry.getKey())) {
                    Log.d(TAG, "Removing listener record for " + entry.getKey());
                    ensureServiceUnbound(entry.getValue());
                    recordIterator.remove();
                }
            }
        }

        /**
         * Runs when the service goes away while still bound. The record is unbound later on the
         * handler thread, and the receiver is unregistered here.
         */
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.d(TAG, "Disconnected from service " + componentName);
            mHandler.obtainMessage(MSG_SERVICE_DISCONNECTED, componentName).sendToTarget();
            // 根据Service回包情况，决定serviceBind、serviceUnbind后注册、反注册
            unRegisterHealthKitReceive();
        }

        /**
         * Per-service state: bound tracks the bindService call, and service is set only after the
         * connection arrives. taskQueue holds unsent tasks in order, and retryCount counts retries
         * since the last successful bind or connection.
         */
        private static class ListenerServiceRecord {

            public final ComponentName componentName;
            public boolean bound ;
            public IHealthKitService service;
            public LinkedList<Task> taskQueue = new LinkedList<Task>();
            public int retryCount;

            public ListenerServiceRecord(ComponentName name) {
                bound = false;
                retryCount = 0;
                componentName = name;
            }
        }

        private static class ServiceConnectedEvent {

            final ComponentName componentName;
            final IBinder iBinder;

            public ServiceConnectedEvent(ComponentName componentName, IBinder iBinder) {
                this.componentName = componentName;
                this.iBinder = iBinder;
            }
        }

        /**
         * Binding is asynchronous: true only means the bind was accepted, and service stays null
         * until handleServiceConnected runs.
         */
        private boolean ensureServiceBound(ListenerServiceRecord record) {
            if (record.bound) {
                return true;
            }
            Intent bindIntent = new Intent(HEALTHKIT_SERVICE_ACTION).setComponent(record.componentName);
            record.bound = mContext.bindService(bindIntent, this, LBS_SERVICE_BIND_FLAGS);
            if (record.bound) {
                record.retryCount = 0;
            } else {
                Log.w(TAG, "Unable to bind to listener " + record.componentName);
                mContext.unbindService(this);
            }
            return record.bound;
        }

        /**
         * Always drops the service proxy, even when the record was not bound.
         */
        private void ensureServiceUnbound(ListenerServiceRecord record) {
            if (record.bound) {
                mContext.unbindService(this);
                record.bound = false;
            }
            record.service = null;
        }

        /**
         * If a retry for this component is already pending nothing changes, so several failures
         * before it fires count as one. For example, with retryCount 2 the next call raises it to
         * 3 and waits 4000 ms, while the call that would make it 7 clears the queue instead.
         */
        private void scheduleListenerRetry(ListenerServiceRecord record) {
            if (!mHandler.hasMessages(MSG_RETRY_LISTENER_QUEUE, record.componentName)) {
                record.retryCount++;
                if (record.retryCount > TASK_CHANNEL_RETRY_MAX_COUNT) {
                    Log.w(TAG, "Giving up on delivering " + record.taskQueue.size() + " tasks to "
                                    + record.componentName + " after "
                                    + record.retryCount + " retries");
                    record.taskQueue.clear();
                } else {
                    int delayMs = TASK_CHANNEL_RETRY_BASE_INTERVAL_MS * (1 << (record.retryCount - 1));
                    Log.d(TAG, "Scheduling retry for " + delayMs + " ms");
                    Message msg = mHandler.obtainMessage(MSG_RETRY_LISTENER_QUEUE, record.componentName);
                    mHandler.sendMessageDelayed(msg, delayMs);
                }
            }

        }

        /**
         * Sends queued tasks in order until the queue empties or a send fails. While the bind is
         * still pending, service is null and a retry is scheduled; whichever comes first,
         * handleServiceConnected or that retry, drains the queue.
         */
        private void processListenerQueue(ListenerServiceRecord record) {
            Log.d(TAG, "Processing component " + record.componentName + ", "
                    + record.taskQueue.size() + " queued tasks");
            if (record.taskQueue.isEmpty()) {
                return;
            }
            if (!ensureServiceBound(record) || record.service == null) {
                scheduleListenerRetry(record);
                return;
            }

            while (true) {
                Task task = record.taskQueue.peek();
                if (task == null) {
                    break;
                }
                try {
                    Log.d(TAG, "Sending task " + task);
                    task.send(record.service);
                    // A task leaves the queue only after send returns, so a failed task stays at
                    // the head and is tried first next time.
                    record.taskQueue.remove();
                } catch (DeadObjectException e) {
                    Log.d(TAG, "Remote service has died: " + record.componentName);
                    break;
                } catch (RemoteException e) {
                    Log.w(TAG, "RemoteException communicating with " + record.componentName, e);
                    break;
                }
            }
            if (!record.taskQueue.isEmpty()) {
                scheduleListenerRetry(record);
            }
        }

        /**
         * Registers on the application context for response broadcasts carrying this action.
         */
        private void registerHealthKitReceive() {
            IntentFilter healthKitFilter = new IntentFilter();
            healthKitFilter.addAction("Action.response.healthkit");
            mContext.registerReceiver(mHealthKitReceive, healthKitFilter);
        }

        private void unRegisterHealthKitReceive() {
            mContext.unregisterReceiver(mHealthKitReceive);
        }
    }
}
