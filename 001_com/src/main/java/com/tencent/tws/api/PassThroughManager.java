/*
 * Turns send, register and unregister calls into Task objects and runs them on one background
 * thread owned by TaskChannelManager. For each task it finds the matching pass-through services in
 * two fixed packages, binds to each, and replays the task to every bound service, retrying with
 * doubling delays. Results come back as broadcasts. One broadcast carries received data to the
 * static listeners. The other carries a PassThroughDataResultInfo, whose request id is matched
 * against mSendDataListenerMaps to find the sender's listener. Public calls return at once; all
 * binding and remote work happens later on the handler thread.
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
import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 透传数据接口:提供透传数据，接收数据，取消接收数据接口.
 * 
 */
public class PassThroughManager {

	private static final String TAG = "PassThroughManager";
	
	/**
	 * Created lazily under sLock by pushTaskChannelQueue and shared by every caller in the
	 * process.
	 */
	private static TaskChannelManager sTaskChannelManager;
	/**
	 *  透传Service的Action名称.
	 * @hide
	 */
	public static final String PASSTHROUGH_SERVICE_ACTION = "com.tencent.tws.commonbusiness.PassThroughService";	
	/**
	 *  透传Service的bind flag.
	 */
	private static final int PASSTHROUGH_SERVICE_BIND_FLAGS = Context.BIND_AUTO_CREATE;
	
	/**
	 * 传输的最多重试次数
	 */
	private static final int TASK_CHANNEL_RETRY_MAX_COUNT = 6;
	/**
	 * 传输失败重试，重试基本间隔时间，ms
	 */
	private static final int TASK_CHANNEL_RETRY_BASE_INTERVAL_MS = 1000;
	
	private static PassThroughManager mInstance;
	
	/**
	 * 获取实例
	 * @param context 上下文类，不能为null
	 * @return
	 */
	public synchronized static PassThroughManager getInstance(Context context) {
		if (context == null) {
			throw new NullPointerException("context is null");
		}
		if(context.getApplicationContext() == null) {
			throw new NullPointerException("application context is null");
		}
		if(mInstance == null) {
			// Only the application context is kept, and only from the first call; contexts passed
			// to later calls are checked for null but otherwise ignored.
			mInstance = new PassThroughManager(context.getApplicationContext());
		}
		return mInstance;
	}
	
	private final Context mContext;
	private Handler mUiHandler;

	private PassThroughManager(Context context) {
		mContext = context;
		mUiHandler = new Handler(mContext.getMainLooper());
	}

	/**
	 * 透传数据结果回调接口
	 */
	public interface PassThroughReceiveDataListener {
		/**
		 * ErrCode：0，成功；
		 * @param data 数据
		 */		
		void onReceivePassThroughResult(final int ErrCode,final String data);
	}
	
	/**
	 * Static, so there is one listener per process: a new registration replaces the old one, and
	 * the data receiver reads whichever is set when a broadcast arrives.
	 */
	static PassThroughReceiveDataListener mReceiveDataListener = null;
	
	public interface PassThroughReceiveByteArrayListener {
		/**
		 * ErrCode：0，成功；
		 * @param data 数据
		 */		
		void onReceivePassThroughResult(final int ErrCode,final byte[] data);
	}
	static PassThroughReceiveByteArrayListener mReceiveByteArrayListener = null;
	
	/**
	 * Maps the request id returned by the service to the sender's listener. SendDataTask.send adds
	 * entries on the handler thread and the result receiver removes them; both synchronize on this
	 * map.
	 */
	private static Map<Long,PassThroughSendDataResultListener> mSendDataListenerMaps = new HashMap<Long,PassThroughSendDataResultListener>();
	
	public interface PassThroughSendDataResultListener {
		/**
		 * ErrCode：取值见PassThroughDataResultInfo，0，成功；1，没有接收者；2，网络原因；3，api不兼容；
		 */
		void onReceiveSendDataResult(final int ErrCode);
	}
	
	/**
	 * 发送数据
	 * @param data 发送的数据，byte[]类型。
	 * @param targetPkgName 要发送的目标app的包名。
	 */
	public void sendData(byte[] data,String targetPkgName,PassThroughSendDataResultListener listener) {
		// Returns immediately. The listener is called later, either from the result broadcast or
		// straight away with FAIL_WITH_NETWORK if the service returns a non-positive id.
		pushTaskChannelQueue(new SendDataTask(mContext.getPackageName(), data, targetPkgName,listener));		
	}
	
	/**
	 * 发送数据
	 * @param data 发送的数据，String类型。
	 * @param targetPkgName 要发送的目标app的包名。
	 */	
	public void sendData(String data,String targetPkgName,PassThroughSendDataResultListener listener) {
		// Encodes with the platform default charset, while the receiving broadcast path decodes
		// bytes as UTF-8; a null string throws NullPointerException here.
		sendData(data.getBytes(),targetPkgName,listener);
	}

	/**
	 * 注册后台通知消息接收者
	 * @param "listener":注册后台通知消息接收者
	 */		
	public void regDataRecver(PassThroughReceiveDataListener listener) {
		// The listener is stored before the task is queued, so it is already in place if data
		// arrives as soon as the registration reaches the service.
		mReceiveDataListener = listener;
		pushTaskChannelQueue(new ReceiveDataTask(mContext.getPackageName()));
	}
	
	public void regByteArrayRecver(PassThroughReceiveByteArrayListener listener) {
		mReceiveByteArrayListener = listener;
		pushTaskChannelQueue(new ReceiveDataTask(mContext.getPackageName()));
	}
	/**
	 * 反注册后台通知消息接收者
	 */		
	public void unRegDataRecver() {
		// Both listeners are cleared at once, before the cancel task reaches the service, so data
		// broadcast in between is dropped by the receiver's null checks.
		mReceiveDataListener = null;
		mReceiveByteArrayListener = null;
		pushTaskChannelQueue(new CancelReceiveDataTask(mContext.getPackageName()));
	}

	
	private static final Object sLock = new Object(); 
	private void pushTaskChannelQueue(Task task) {
		// The lock guards only creation of the shared manager; queueTask just posts a message, so
		// it can run outside the lock.
		synchronized (sLock) {
			if(sTaskChannelManager == null) {
				sTaskChannelManager = new TaskChannelManager(mContext.getApplicationContext());
			}
		}
		sTaskChannelManager.queueTask(task);
	}
	
	/*
	 * 检查api版本是否兼容
	 */
	private boolean isApiCompatible() {
		// Compares the version reported for "tws_passthrough_api" with the local version 1: a
		// reported 0 gives false, while 1 or higher gives true.
		long dmApiVersion = ApiVersionManager.getApiVersion("tws_passthrough_api", mContext);
		long localApiVersion = 1L;
		Log.v(TAG, "dmApiVersion = " + dmApiVersion + " , localApiVersion = " + localApiVersion);
		return dmApiVersion >= localApiVersion;
	}

	/**
	 * All record and queue state is touched only on mHandler's thread; the ServiceConnection
	 * callbacks post messages instead of acting directly.
	 */
	private static class TaskChannelManager implements Handler.Callback,ServiceConnection{
		private static final String KEY_BINDER = "binder";		
		
		private static final int MSG_QUEUE_TASK = 0;
		private static final int MSG_SERVICE_CONNECTED = 1;
		private static final int MSG_SERVICE_DISCONNECTED = 2;
		private static final int MSG_RETRY_LISTENER_QUEUE = 3;
		
		/**
		 * One record per discovered service component, rebuilt from the package query on every
		 * queued task.
		 */
		private  final Map<ComponentName, ListenerServiceRecord> mRecordMap = new HashMap<ComponentName, ListenerServiceRecord>();
		
		private  final Context mContext;
		private  final HandlerThread mHandlerThread;
		private  final Handler mHandler;		

		private static class ServiceConnectedEvent {
			final ComponentName componentName;
			final IBinder iBinder;

			public ServiceConnectedEvent(ComponentName componentName, IBinder iBinder) {
				this.componentName = componentName;
				this.iBinder = iBinder;
			}
		}
		private static class ListenerServiceRecord {
			public final ComponentName componentName;
			/**
			 * bound means bindService accepted the request; service stays null until the connected
			 * message is handled; retryCount counts consecutive scheduled retries.
			 */
			public boolean bound = false;
			public IPassThroughService service;
			public LinkedList<Task> taskQueue = new LinkedList<Task>();
			public int retryCount = 0;

			public ListenerServiceRecord(ComponentName componentName) {
				this.componentName = componentName;
			}
		}
		
		public TaskChannelManager(Context context) {
			mContext = context;
			mHandlerThread = new HandlerThread("HealthKitManager");
			// The thread must be started before getLooper, otherwise there is no looper to build
			// the handler on.
			mHandlerThread.start();
			mHandler = new Handler(mHandlerThread.getLooper(), this);
		}


		public void queueTask(Task task) {
			mHandler.obtainMessage(MSG_QUEUE_TASK, task).sendToTarget();
		}

		@Override
		public boolean handleMessage(Message msg) {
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
			// The map is refreshed first. The same task object is then appended to every record's
			// queue, so with two matching services one send reaches both.
			updateListenerMap();
			for (ListenerServiceRecord record : mRecordMap.values()) {
				record.taskQueue.add(task);
				processListenerQueue(record);
			}
		}
		
		private void handleServiceConnected(ComponentName componentName, IBinder iBinder) {
			ListenerServiceRecord record = mRecordMap.get(componentName);
			if (record != null) {
				record.service = IPassThroughService.Stub.asInterface(iBinder);
				// A successful connect resets the backoff, drains the waiting queue, and then
				// registers both broadcast receivers; their flags make repeated connects register
				// only once.
				record.retryCount = 0;
				processListenerQueue(record);
				regToRecvSendDataResult();
				regDataReceiver();
			}
		}

		private void handleServiceDisconnected(ComponentName componentName) {
			ListenerServiceRecord record = mRecordMap.get(componentName);
			if (record != null) {
				ensureServiceUnbound(record);
				// The receivers stay registered while any record still holds a service; they are
				// unregistered only after the last one disconnects.
				for (ListenerServiceRecord other : mRecordMap.values()) {
					if (other.service != null) {
						return;
					}
				}
				unRegToRecvSendDataResult();
				unRegDataReceiver();
			}
		}

		private void handleRetryListenerQueue(ComponentName componentName) {
			ListenerServiceRecord record = mRecordMap.get(componentName);
			if (record != null) {
				processListenerQueue(record);
			}
		}
		
		@Override
		public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
			Log.d(TAG, "Connected to service " + componentName);
			// Post a message to the handler so that we never execute
			// handleServiceConnected re-entrantly.
			mHandler.obtainMessage(MSG_SERVICE_CONNECTED,
					new ServiceConnectedEvent(componentName, iBinder)).sendToTarget();
		}

		private Set<String> mCachedEnabledPackages = new HashSet<String>();
		private void updateListenerMap() {			
			Set<String> enabledPackages = new HashSet<String>();
			enabledPackages.add("com.tencent.tws.devicemanager");
			enabledPackages.add("com.tencent.tws.watchside");
			mCachedEnabledPackages = enabledPackages;
			
			// Keeps only services for the pass-through action that live in the two fixed packages
			// and declare no permission.
			List<ResolveInfo> resolveInfos = mContext.getPackageManager().queryIntentServices(
					new Intent().setAction(PassThroughManager.PASSTHROUGH_SERVICE_ACTION), PackageManager.GET_SERVICES);
			Set<ComponentName> enabledComponents = new HashSet<ComponentName>();
			for (ResolveInfo resolveInfo : resolveInfos) {
				Log.v(TAG, "updateListenerMap : " + resolveInfo.serviceInfo.packageName);
				if (enabledPackages.contains(resolveInfo.serviceInfo.packageName)) {
					ComponentName componentName = new ComponentName(
							resolveInfo.serviceInfo.packageName, resolveInfo.serviceInfo.name);
					if (resolveInfo.serviceInfo.permission != null) {
						Log.w(TAG, "Permission present on component " + componentName
								+ ", not adding listener record.");
						continue;
					}
					enabledComponents.add(componentName);
				}
			}
			// New components get an empty record; existing records keep their queue and binding
			// state.
			for (ComponentName componentName : enabledComponents) {
				if (!mRecordMap.containsKey(componentName)) {
					Log.d(TAG, "Adding listener record for " + componentName);
					mRecordMap.put(componentName, new ListenerServiceRecord(componentName));
				}
			}
			for (Iterator<Map.Entry<ComponentName, ListenerServiceRecord>> i = 
					mRecordMap.entrySet().iterator(); i.hasNext();) {
				Map.Entry<ComponentName, ListenerServiceRecord> entry = i.next();
				if (!enabledComponents.contains(entry.getKey())) {
					Log.d(TAG, "Removing listener record for " + entry.getKey());
					// Removed components are unbound before their record is dropped, which also
					// discards any tasks still queued for them.
					ensureServiceUnbound(entry.getValue());
					i.remove();
				}
			}
		}
		
		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			Log.d(TAG, "Disconnected from service " + componentName);
			// Post a message to the handler so that we never execute
			// handleServiceDisconnected re-entrantly.
			mHandler.obtainMessage(MSG_SERVICE_DISCONNECTED, componentName).sendToTarget();
		}

		private boolean ensureServiceBound(ListenerServiceRecord record) {
			if (record.bound) {
				return true;
			}
			Intent intent = new Intent(PassThroughManager.PASSTHROUGH_SERVICE_ACTION).setComponent(record.componentName);
			// Binding is asynchronous, so service is still null right after this. On the first
			// pass, processListenerQueue therefore schedules a retry instead of sending.
			record.bound = mContext.bindService(intent, this, PassThroughManager.PASSTHROUGH_SERVICE_BIND_FLAGS);
			if (record.bound) {
				record.retryCount = 0;
			} else {
				Log.w(TAG, "Unable to bind to listener " + record.componentName);
				mContext.unbindService(this);
			}
			return record.bound;
		}

		private void ensureServiceUnbound(ListenerServiceRecord record) {
			if (record.bound) {
				mContext.unbindService(this);
				record.bound = false;
			}
			record.service = null;
		}
		
		private void scheduleListenerRetry(ListenerServiceRecord record) {
			// The hasMessages check keeps at most one pending retry per component. Delays double
			// each time: retry 1 waits 1000 ms, retry 2 waits 2000 ms, retry 6 waits 32000 ms. The
			// seventh count exceeds the maximum of 6 and the queue is cleared, so those tasks'
			// listeners are never called.
			if (!mHandler.hasMessages(MSG_RETRY_LISTENER_QUEUE, record.componentName)) {
				record.retryCount += 1;
				if (record.retryCount > TASK_CHANNEL_RETRY_MAX_COUNT) {
					Log.w(TAG, "Giving up on delivering " + record.taskQueue.size()
							+ " tasks to " + record.componentName + " after "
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
		
		private void processListenerQueue(ListenerServiceRecord record) {
			Log.d(TAG, "Processing component " + record.componentName + ", " + record.taskQueue.size() + " queued tasks");
			if (record.taskQueue.isEmpty()) {
				return;
			}

			if (!ensureServiceBound(record) || record.service == null) {
				scheduleListenerRetry(record);
				return;
			}

			for (;;) {
				// The task is peeked and removed only after send succeeds, so a failing task stays
				// at the head and later tasks keep their order on retry.
				Task task = record.taskQueue.peek();
				if (task == null) {
					break;
				}
				try {
					Log.d(TAG, "Sending task " + task);
					task.send(record.service);
					record.taskQueue.remove();
				} catch (DeadObjectException ex) {
					Log.d(TAG, "Remote service has died: " + record.componentName);
					break;
				} catch (RemoteException ex) {
					Log.w(TAG, "RemoteException communicating with " + record.componentName, ex);
					break;
				}
			}

			if (!record.taskQueue.isEmpty()) {
				scheduleListenerRetry(record);
			}
		}
		
		
		private BroadcastReceiver mReceiveDataReceiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				// A missing or empty "Data" extra leaves strData null, yet the byte listener still
				// receives the raw value; both listeners always get code 0.
				byte[] data = intent.getByteArrayExtra("Data");
				String strData = null;
				if(data != null && data.length>0) {
					try {
						strData = new String(data,"UTF-8");
					} catch (UnsupportedEncodingException e) {
						strData = new String(data);
					}
				}
				if(mReceiveDataListener != null) {
					mReceiveDataListener.onReceivePassThroughResult(0, strData);
				}
				if(mReceiveByteArrayListener != null) {
					mReceiveByteArrayListener.onReceivePassThroughResult(0, data);
				}
		    }
		};
		/**
		 * The flag makes register and unregister idempotent, since unregistering a receiver that
		 * is not registered throws IllegalArgumentException.
		 */
		private boolean mDataReceiverRegistered = false;
		private void regDataReceiver() {
			if (mDataReceiverRegistered) {
				return;
			}
			IntentFilter oFilter = new IntentFilter("Action.Tws.PassThroughData.Recv");
			mContext.registerReceiver(mReceiveDataReceiver, oFilter);
			mDataReceiverRegistered = true;
		}
		private void unRegDataReceiver() {
			if (!mDataReceiverRegistered) {
				return;
			}
			mContext.unregisterReceiver(mReceiveDataReceiver);
			mDataReceiverRegistered = false;
		}
		
		private BroadcastReceiver mSendDataResultReceiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				// The receiver runs on the main thread while SendDataTask writes the map on the
				// handler thread, hence the lock on the shared map.
				synchronized(mSendDataListenerMaps) {
					PassThroughDataResultInfo oResult = intent.getParcelableExtra("Result");
					long requestId = oResult.reqIdRespondTo();
					// Each listener is called at most once and then removed. Results whose id is
					// not in the map are ignored.
					PassThroughSendDataResultListener listener = mSendDataListenerMaps.get(requestId);
					if(listener != null) {
						listener.onReceiveSendDataResult(oResult.errCode());
						mSendDataListenerMaps.remove(requestId);
						Log.v(TAG, "remove PassThroughSendDataResultListener from mSendDataListenerMaps, request id : " + requestId);
					}
				}
			}
		};
		private boolean mSendDataResultRegistered = false;
		private void regToRecvSendDataResult() {
			if (mSendDataResultRegistered) {
				return;
			}
			IntentFilter oFilter = new IntentFilter("Action.Tws.PassThroughData.SendResult");
			mContext.registerReceiver(mSendDataResultReceiver, oFilter);
			mSendDataResultRegistered = true;
		};
		private void unRegToRecvSendDataResult() {
			if (!mSendDataResultRegistered) {
				return;
			}
			mContext.unregisterReceiver(mSendDataResultReceiver);
			mSendDataResultRegistered = false;
		}		
	};
	
	/**
	 * One remote call per task; a RemoteException leaves the task at the head of its queue for
	 * retry.
	 */
	private interface Task {
		void send(IPassThroughService service) throws RemoteException;
	}
	
	private static class ReceiveDataTask implements Task {
		final String packageName;
		
		public ReceiveDataTask(String packgeName) {
			this.packageName = packgeName;
		}
		
		@Override
		public void send(IPassThroughService service) throws RemoteException {
			service.regDataRecver(packageName);
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("ReceiveDataTask[");
			sb.append("packageName:").append(packageName);
			sb.append("]");
			return sb.toString();
		}
	}
	
	private static class CancelReceiveDataTask implements Task {
		final String packageName;
		
		public CancelReceiveDataTask(String packageName) {
			this.packageName = packageName;
		}
		
		@Override
		public void send(IPassThroughService service) throws RemoteException {
			service.unRegDataRecver(packageName);
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("CancelReceiveDataTask[");
			sb.append("packageName:").append(packageName);
			sb.append("]");
			return sb.toString();
		}
	}
	
	private static class SendDataTask implements Task{
		final String packageName;
		final byte[] oData;
		final String strTargetPkgName;
		final PassThroughSendDataResultListener listener;
		
		public SendDataTask(String packageName,byte[] data, String targetPkgName,PassThroughSendDataResultListener listener) {
			this.packageName = packageName;
			this.oData = data;
			this.strTargetPkgName = targetPkgName;
			this.listener = listener;
		}
		
		@Override
		public void send(IPassThroughService service) throws RemoteException {
			// A positive id is stored with its listener, even a null one, whose result the
			// receiver then skips. An id of zero or below reports FAIL_WITH_NETWORK at once and
			// stores nothing.
			long requestId = service.sendData(packageName,oData,strTargetPkgName);
			if(requestId > 0) {
				synchronized(mSendDataListenerMaps) {
					mSendDataListenerMaps.put(requestId, listener);
					Log.v(TAG, "add PassThroughSendDataResultListener into mSendDataListenerMaps, request id : " + requestId);
				}
			} else {
				if(listener != null) {
					listener.onReceiveSendDataResult(PassThroughDataResultInfo.FAIL_WITH_NETWORK);
				}
			}
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("SendDataTask[");
			// Only the sender package is logged, not the data or the target.
			sb.append("packageName:").append(packageName);
			sb.append("]");
			return sb.toString();
		}
	}
	
}
