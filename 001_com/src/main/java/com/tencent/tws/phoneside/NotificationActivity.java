/*
 * A debug screen on the phone that sends test traffic to a connected watch and to the local
 * notification shade. onClick looks at the button id and does one of four things. It can hand a
 * proto request (SMS, alarm, call, animation or find-device) to MsgSender for the connected
 * Device. It can post a NotificationCompat card or a platform notification locally. It can call
 * PluginManager to install, load or start a plugin, or it can open another test activity. onCreate
 * turns on push for this package in AppListDB and binds the location service, and onDestroy
 * unbinds it; weather and location requests only work once onServiceConnected has stored the
 * binder, and plugin results come back as Toasts through myHandler.
 */
package com.tencent.tws.phoneside;

import TRom.RomAccountInfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.tws.api.ILbsApiService;
import com.tencent.tws.api.notification.NotificationCompat;
import com.tencent.tws.api.notification.NotificationManagerCompat;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.WeChatApiModule;
import com.tencent.tws.phoneside.data.AppSettingItem;
import com.tencent.tws.phoneside.framework.WatchDeviceInfoHelper;
import com.tencent.tws.phoneside.ota.upgrade.WatchfaceNameListFileHelper;
import com.tencent.tws.phoneside.storage.AppListDB;
import com.tencent.tws.phoneside.test.DidiTaxiTestActivity;
import com.tencent.tws.phoneside.test.scense.ScenseSmsTest;
import com.tencent.tws.phoneside.wechat.WechatDelayTimeSettingTestActivity;
import com.tencent.tws.phoneside.wechat.WechatSDKSwitcherSettingTestActivity;
import com.tencent.tws.plugin.master.manager.PluginManager;
import com.tencent.tws.plugin.master.ui.DebugPluginInstalledActivity;
import com.tencent.tws.proto.AlarmAlertReq;
import com.tencent.tws.proto.AnimationPost;
import com.tencent.tws.proto.FindMyDevReq;
import com.tencent.tws.proto.IncomingCallReq;
import com.tencent.tws.proto.SmsReceivedInfo;
import com.tencent.tws.proto.SmsReceivedNotify;
import com.tencent.tws.util.DateUtil;
import com.tencent.tws.util.SharePreferUtil;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

public class NotificationActivity extends Activity {
    /**
     * Fixed id used by showDefaultNotification, so each new test notification replaces the
     * previous one in the shade instead of adding another entry.
     */
    public static final int TEST_NOTIFICATION_ID = 42182;

    private String TAG = "NotificationActivity";
    
    /**
     * Set to true after a successful yiya install or load; it is otherwise only read when logging
     * in the plugin start branches.
     */
    private boolean isContextOK = false;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, otherwise the title lookup finds no view.
        setContentView(R.layout.notify_main);
        TextView mTileTextView = (TextView)findViewById(R.id.textview_title);
        mTileTextView.setText("推送通知测试");
        
        // Runs before any button can be pressed, so this package's stored isOpenPush flag is
        // already on when the first test push is sent.
        saveWhiteListData();
        // Binding is asynchronous: m_oLSBSService stays null until onServiceConnected runs, and
        // until then getWeather and getLocation return without doing anything.
        bindLBSService();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bind in onCreate so the service connection does not outlive the activity.
        unBindLBSService();
    }

    /**
     * Turns on isOpenPush for this app's own AppListDB entry. Nothing happens when the package has
     * no entry. The row is written only when the flag was off, so later launches cause no extra
     * writes.
     */
    private void saveWhiteListData(){
        AppSettingItem item = AppListDB.getInstance(this).getApp(getPackageName());
        if(item != null && !item.isOpenPush){
        	item.isOpenPush = true;
        	AppListDB.getInstance(this).updateApp(getPackageName(), item);
        }
    }
    
    /**
     * Dispatches on the clicked view's id; an id not listed falls through and does nothing. Most
     * branches ignore the message id the send helpers return, so a missing watch connection shows
     * no error on screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.button_back:
            this.finish();
            break;
        // The notify buttons pass bodies of growing length, all posted under TEST_NOTIFICATION_ID,
        // so each one replaces whichever was shown before.
        case R.id.notify:
            showDefaultNotification("才能知道这件事情能推");
            break;
        case R.id.plugin_version:
            Intent debugIntent = new Intent(this, DebugPluginInstalledActivity.class);
            startActivity(debugIntent);
            break;
        case R.id.notify2:
            showDefaultNotification("才能知道这件事情能推推起来，因为之后所");
            break;
        case R.id.notify3:
            showDefaultNotification("才能知道这件事情能推推起来，因为之后所费的时间需要等到");
            break;
        case R.id.notify4:
            showDefaultNotification("才能知道这件事情能推推起来，因为之后所费的时间需要等到之后在说吧");
            break;
        // Cancels through NotificationManagerCompat scoped to this package name, while the remove
        // button clears notifications through the platform NotificationManager instead.
        case R.id.notifycancelall:
        	cancelAll();
        	break;
        // Both nav buttons post under the same id as pushPic, so any of the three replaces the
        // card left by the others.
        case R.id.nav1:
        	pushNav("在表盘界面说“Hi 小鲸”\n激活语音助手", R.drawable.twatch_oobe_info_icon_voice_assistant);
        	break;
        case R.id.nav2:
        	pushNav("摇一摇手表回到\n表盘界面", R.drawable.twatch_oobe_info_icon_shake);
        	break;
        case R.id.pic1:
        	pushPic();
        	break;
        case R.id.remove:
            removeNotification();
            break;
        // Stores the number that every pushMsg variant reads as the sender, so set it before
        // pushing SMS tests.
        case R.id.set_push_msg_number:
            showInputPhoneNumber();
            break;
        case R.id.push_msg:
            pushMsg();
            break;
        case R.id.push_msg2:
        	pushMsg2();
        	break;
        case R.id.push_msg3:
        	pushMsg3();
        	break;
        case R.id.push_msg4:
    	    pushMsg4();
            break;
        case R.id.push_alarm:
            pushAlarm();
            break;
        case R.id.push_calendar_alert:
            pushCalendarAlert();
            break;
        case R.id.push_income_call:
            pushIncomeCall();
            break;
        case R.id.push_misssed_call:
            pushMissedCall();
            break;
        case R.id.push_wechat_msg:
            pushWechatMsg();
            break;
        case R.id.push_qq_msg:
            pushQQMsg();
            break;
        case R.id.push_stock:
        	makeNotifyStock();
        	break;
        case R.id.push_eat:
        	makeNotifyEat();
        	break;
        case R.id.push_flight:
        	makeNotifyFlight();
        	break;

        // These four send an AnimationPost whose numeric type also serves as the command code; see
        // showNotification.
        case R.id.push_battery:
            showNotification(2300);
            break;
        case R.id.push_tables:
            showNotification(2302);
            break;
        case R.id.push_alarm_anim:
            showNotification(2301);
            break;
        case R.id.push_schedule:
            showNotification(2303);
            break;
        case R.id.push_healthdata:
        	WeChatApiModule.getInstance().sendHealthDataMsg();
        	break;
        case R.id.get_location:
        	getLocation();
        	break;
        case R.id.get_wether:
        	getWeather();
        	break;
        case R.id.find_my_watch:
            onFindMyDevReq();
            break;
        // The braces give the local intent its own scope, since all cases of a switch share one
        // block.
        case R.id.file_transfile:{
            Intent intent = new Intent(NotificationActivity.this, ApkFileListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            NotificationActivity.this.startActivity(intent);
        }
            break;
        case R.id.checkout_accountInfo:
            // Shows the union id and the last connected watch's device id only when both are
            // non-null; otherwise the click shows nothing.
            RomAccountInfo romAccountInfo = AccountManager.getInstance().getLoginAccountIdInfo();
            String mac = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;
            if(mac != null && romAccountInfo != null)
                Toast.makeText(this, "unionId:"+romAccountInfo.getSUnionId()+" deviceId:"+mac, Toast.LENGTH_LONG).show();
        	break;
        case R.id.didi_test:
            launcherActivity(DidiTaxiTestActivity.class);
            break;
		case R.id.watchface_list_backup_test:
			WatchfaceNameListFileHelper.getInstance().performBackupWatchfaceList(null);
			break;
        case R.id.plugin_load:
            // An installed plugin is loaded, and a missing one is installed. Both outcomes go
            // through myHandler: codes 5 and 6 report the load, and 1 and 2 report the install.
            boolean isYiyaHasInstalled = PluginManager.getInstance(TheApplication.getInstance()).isPluginInstalled("com.tencent.tws.yiya");
            QRomLog.d(TAG+".onClick()", "isYiyaHasInstalled:" + isYiyaHasInstalled);
            
            if(isYiyaHasInstalled){
            	boolean isYiyaLoad = PluginManager.getInstance(TheApplication.getInstance()).load(this, "com.tencent.tws.yiya");
            	if(isYiyaLoad){
            		isContextOK = true;
            		myHandler.sendEmptyMessage(5);
            	} else{
            		myHandler.sendEmptyMessage(6);
            	}
            } else {
	            boolean isInstall = PluginManager.getInstance(TheApplication.getInstance()).install(this, "com.tencent.tws.yiya.apk",R.style.AppTheme);
	            if (isInstall) {
	            	isContextOK = true;
					myHandler.sendEmptyMessage(1);
	            } else {
					myHandler.sendEmptyMessage(2);
	            }
            }
            break;
        case R.id.plugin_start:
        	PluginManager p = PluginManager.getInstance(TheApplication.getInstance());
        	QRomLog.d(TAG+".onClick()", "isContextOK:" + isContextOK);
            // The toast wording depends only on the boolean from start and picks between the
            // not-installed and installed strings.
            boolean isYiyaStart = p.start("com.tencent.tws.yiya");
            if (!isYiyaStart) {
            	Toast.makeText(this,  getString(R.string.plug_yiya_not_installed), Toast.LENGTH_LONG).show();
            } else {
            	Toast.makeText(this,  getString(R.string.plug_yiya_installed), Toast.LENGTH_LONG).show();
            } 
            break;
        case R.id.plugin_demo_install:
        	boolean hasInstalled =  PluginManager.getInstance(TheApplication.getInstance()).isPluginInstalled("com.example.pluginproject");
        	QRomLog.d(TAG+".installPlugin()", "pluginproject pluin status hasInstalled:" + hasInstalled);	
        	if (hasInstalled) {
        		// An installed demo plugin is only loaded, and the method returns here, skipping
        		// the install below; the load result is not checked.
        		PluginManager.getInstance(TheApplication.getInstance()).load(this,  "com.example.pluginproject");
        		return;
        	}
        	
            boolean pInstall = PluginManager.getInstance(TheApplication.getInstance()).install(this,  "com.example.pluginproject.apk",R.style.AppTheme);
            QRomLog.d(TAG+".installPlugin()", "pluginproject pluin status isInstall:" + pInstall);  
        	break;
        case R.id.plugin_demo_start:
        	// start is called before startMainActivity, and neither result is checked.
        	PluginManager.getInstance(TheApplication.getInstance()).start("com.example.pluginproject");
        	PluginManager.getInstance(TheApplication.getInstance()).startMainActivity("com.example.pluginproject");
        	break;
        case R.id.wifi_music_install:
        	// Reports the outcome with the same install codes as the yiya path, but isContextOK is
        	// left unchanged.
        	boolean isWifiMusicInstall = PluginManager.getInstance(TheApplication.getInstance()).install(this,  "com.tencent.tws.dmplugin.musictransfer.apk", R.style.AppTheme);
        	if(isWifiMusicInstall){
        		myHandler.sendEmptyMessage(1);
        	}else{
        		myHandler.sendEmptyMessage(2);
        	}
        	break;
        case R.id.wifi_music_start:
        	PluginManager m = PluginManager.getInstance(TheApplication.getInstance());
        	QRomLog.d(TAG+".onClick()", "isContextOK:" + isContextOK);
        	// startMainActivity runs even when start returns false; the toast only reflects the
        	// start result.
        	boolean isStart =m.start("com.tencent.tws.dmplugin.musictransfer");
        	m.startMainActivity("com.tencent.tws.dmplugin.musictransfer");
        	if(!isStart){
        		Toast.makeText(this, getString(R.string.plug_wifi_music_not_installed), Toast.LENGTH_LONG).show();
        	} else {
            	Toast.makeText(this,  getString(R.string.plug_install_success), Toast.LENGTH_LONG).show();
        	}
        	break;
        case R.id.wechat_group_test:
            launcherActivity(WechatDelayTimeSettingTestActivity.class);
            break;
        case R.id.wechat_sdk_switcher_test:
        	launcherActivity(WechatSDKSwitcherSettingTestActivity.class);
        	break;
        case R.id.scan_plugin:
        	Intent it = new Intent(this, ScanPluginsActivity.class);
        	startActivity(it);
            break;
        case R.id.scense_sms_test:
        	launcherActivity(ScenseSmsTest.class);
        	break;
        }
    }

    /**
     * Created in a field initializer, so it uses the looper of the thread that constructs the
     * activity. Messages sent from onClick show their toasts after the click handler returns.
     */
    private Handler myHandler = new MyHandler();
    private class MyHandler  extends Handler {
    	@Override
    	public void handleMessage(Message msg) {
    		// Codes 1 and 2 mean install success and failure, 5 and 6 mean yiya load success and
    		// failure; any other code is ignored.
    		switch(msg.what){
    		case 1:
    			Toast.makeText(NotificationActivity.this, getString(R.string.plug_install_success), Toast.LENGTH_LONG).show();
    			break;
    		case 2:
    			Toast.makeText(NotificationActivity.this, getString(R.string.plug_install_failed), Toast.LENGTH_LONG).show();
    			break;
    		case 5:
    			Toast.makeText(NotificationActivity.this, "yiya load success", Toast.LENGTH_LONG).show();
    			break;
    		case 6:
    			Toast.makeText(NotificationActivity.this, "yiya load failed", Toast.LENGTH_LONG).show();
    			break;
    		}
    	}
    }
    
    /**
     * FLAG_ACTIVITY_SINGLE_TOP stops a second copy of the target being stacked when it is already
     * on top of the task.
     */
    private void launcherActivity(Class<?> cls){
        Intent intent = new Intent(this, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        NotificationActivity.this.startActivity(intent);
    }

    private void pushCalendarAlert() {
    }
    private void pushAlarm() {
        // The value 0 is passed unchanged as the bell path in AlarmAlertReq.
        onAlarmAlertShowReq(0);
    }

    /**
     * Builds a one-item SMS notify and sends it to the watch. The count comes from the list size,
     * so it is 1 here. The number comes from preferences and the alarm type is read through the
     * global app context. pushMsg2 to pushMsg4 repeat these steps with longer bodies.
     */
    private void pushMsg() {
        ArrayList<SmsReceivedInfo> vecNewSms = new ArrayList<SmsReceivedInfo>();
        // Fixed id, so every pushed test SMS carries 123456 no matter how often it is sent.
        int intSmsId = 123456;
        String strSmsNumber = SharePreferUtil.getMsgNumber(this);

        String strSmsPerson = "demouser";
        String strSmsBody = "才能知道这件事情能推";
        // The date string is the click time formatted by DateUtil.
        String strSmsDate = DateUtil.getDateFormatFromLong2String(System.currentTimeMillis());

        SmsReceivedInfo twatchSmsInfo = new SmsReceivedInfo(intSmsId, strSmsNumber, strSmsPerson, strSmsBody, strSmsDate);
        vecNewSms.add(twatchSmsInfo);

        SmsReceivedNotify oSmsNotify = new SmsReceivedNotify();
        // Deriving the count from size() keeps it equal to the number of entries in the list.
        oSmsNotify.setIntNewSmsCount(vecNewSms.size());
        oSmsNotify.setVecSmsReceivedList(vecNewSms);
        oSmsNotify.setIntAlarmType(SharePreferUtil.getAlarmType(GlobalObj.g_appContext));
        
        onSmsReceievedShowReq(oSmsNotify);
    }
    
    /**
     * Same steps as pushMsg; only the body text is longer.
     */
    private void pushMsg2() {
        ArrayList<SmsReceivedInfo> vecNewSms = new ArrayList<SmsReceivedInfo>();
        int intSmsId = 123456;
        String strSmsNumber = SharePreferUtil.getMsgNumber(this);

        String strSmsPerson = "demouser";
        String strSmsBody = "才能知道这件事情能推推起来，因为之后所";
        String strSmsDate = DateUtil.getDateFormatFromLong2String(System.currentTimeMillis());

        SmsReceivedInfo twatchSmsInfo = new SmsReceivedInfo(intSmsId, strSmsNumber, strSmsPerson, strSmsBody, strSmsDate);
        vecNewSms.add(twatchSmsInfo);

        SmsReceivedNotify oSmsNotify = new SmsReceivedNotify();
        oSmsNotify.setIntNewSmsCount(vecNewSms.size());
        oSmsNotify.setVecSmsReceivedList(vecNewSms);
        oSmsNotify.setIntAlarmType(SharePreferUtil.getAlarmType(GlobalObj.g_appContext));
        
        onSmsReceievedShowReq(oSmsNotify);
    }

    /**
     * Same steps as pushMsg with a still longer body.
     */
    private void pushMsg3() {
        ArrayList<SmsReceivedInfo> vecNewSms = new ArrayList<SmsReceivedInfo>();
        int intSmsId = 123456;
        String strSmsNumber = SharePreferUtil.getMsgNumber(this);

        String strSmsPerson = "demouser";
        String strSmsBody = "才能知道这件事情能推推起来，因为之后所费的时间需要等到";
        String strSmsDate = DateUtil.getDateFormatFromLong2String(System.currentTimeMillis());

        SmsReceivedInfo twatchSmsInfo = new SmsReceivedInfo(intSmsId, strSmsNumber, strSmsPerson, strSmsBody, strSmsDate);
        vecNewSms.add(twatchSmsInfo);

        SmsReceivedNotify oSmsNotify = new SmsReceivedNotify();
        oSmsNotify.setIntNewSmsCount(vecNewSms.size());
        oSmsNotify.setVecSmsReceivedList(vecNewSms);
        oSmsNotify.setIntAlarmType(SharePreferUtil.getAlarmType(GlobalObj.g_appContext));
        
        onSmsReceievedShowReq(oSmsNotify);
    }    
    
    /**
     * Removes the notifications recorded for this package through the compat manager.
     */
    private void cancelAll() {
    	NotificationManagerCompat nmc = NotificationManagerCompat.from(NotificationActivity.this);
    	nmc.cancelAll(getPackageName());
    }

    /**
     * Same steps as pushMsg with the longest of the four bodies.
     */
    private void pushMsg4() {
        ArrayList<SmsReceivedInfo> vecNewSms = new ArrayList<SmsReceivedInfo>();
        int intSmsId = 123456;
        String strSmsNumber = SharePreferUtil.getMsgNumber(this);

        String strSmsPerson = "demouser";
        String strSmsBody = "才能知道这件事情能推推起来，因为之后所费的时间需要等到之后在说吧";
        String strSmsDate = DateUtil.getDateFormatFromLong2String(System.currentTimeMillis());

        SmsReceivedInfo twatchSmsInfo = new SmsReceivedInfo(intSmsId, strSmsNumber, strSmsPerson, strSmsBody, strSmsDate);
        vecNewSms.add(twatchSmsInfo);

        SmsReceivedNotify oSmsNotify = new SmsReceivedNotify();
        oSmsNotify.setIntNewSmsCount(vecNewSms.size());
        oSmsNotify.setVecSmsReceivedList(vecNewSms);
        oSmsNotify.setIntAlarmType(SharePreferUtil.getAlarmType(GlobalObj.g_appContext));
        
        onSmsReceievedShowReq(oSmsNotify);
    }    
    
    /**
     * Posts a local compat card with card type 4. The fixed id 0x5249 means repeated clicks
     * replace the same card. Sound and vibration defaults are combined with a bitwise OR.
     */
    private void makeNotifyFlight(){
        int notificationId = 0x5249;
        String title = "非常准";
        String contentText = "您乘坐的航班ZH9801出现延误，预计将于15:30起飞";

        Intent settingsIntent = new Intent(android.provider.Settings.ACTION_SETTINGS) ;
        PendingIntent settingsPendingIntent = PendingIntent.getActivity(NotificationActivity.this, 1003, settingsIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    	
    	NotificationCompat.Builder ncb = new NotificationCompat.Builder(NotificationActivity.this)
    	.setCardType(4)        		
        .setSmallIcon(R.drawable.ic_fcz)
        .setContentTitle(title)        		
        .setContentText(contentText)        	
        .setDefaults(Notification.DEFAULT_SOUND|Notification.DEFAULT_VIBRATE)
        ;

        NotificationManagerCompat nmc = NotificationManagerCompat.from(NotificationActivity.this);
        nmc.notify(notificationId,ncb.build());
    }
    
    /**
     * Same pattern as makeNotifyFlight, under its own fixed id 0xC49 with a different icon and
     * text.
     */
    private void makeNotifyStock(){
        int notificationId = 0xC49;
        String title = "自选股";
        String contentText = "腾讯控股最新价136，上涨达到设置的135";

        Intent settingsIntent = new Intent(android.provider.Settings.ACTION_SETTINGS) ;
        PendingIntent settingsPendingIntent = PendingIntent.getActivity(NotificationActivity.this, 1002, settingsIntent, 0);
    	
    	NotificationCompat.Builder ncb = new NotificationCompat.Builder(NotificationActivity.this)
    	.setCardType(4)
        .setSmallIcon(R.drawable.ic_zxg)
        .setContentTitle(title)
        .setContentText(contentText)
        .setDefaults(Notification.DEFAULT_SOUND|Notification.DEFAULT_VIBRATE)
        ;

        NotificationManagerCompat nmc = NotificationManagerCompat.from(NotificationActivity.this);
        nmc.notify(notificationId,ncb.build());
    }
    
    /**
     * The long repeated text is shown on a card of type 1. The id 0xE49 is shared with
     * makeNotifyBig, so posting either replaces the other.
     */
    private void makeNotifyEat(){
        int notificationId = 0xE49;
        String title = "美味不用等";
        String contentText = "向下滑动小睡一下 然后再起床向下滑动小睡一下 然后再起床向下滑动小睡一下 然后再起床向下滑动小睡一下 然后再起床向下滑动小睡一下 然后再起床";

        Intent settingsIntent = new Intent(android.provider.Settings.ACTION_SETTINGS) ;
        PendingIntent settingsPendingIntent = PendingIntent.getActivity(NotificationActivity.this, 1001, settingsIntent, 0);
    	
    	NotificationCompat.Builder ncb = new NotificationCompat.Builder(NotificationActivity.this)
    	.setCardType(1)
        .setSmallIcon(R.drawable.ic_mwbyd)
        .setContentTitle(title)
        .setContentText(contentText)
        .setDefaults(Notification.DEFAULT_SOUND|Notification.DEFAULT_VIBRATE)
        ;

        NotificationManagerCompat nmc = NotificationManagerCompat.from(NotificationActivity.this);
        nmc.notify(notificationId,ncb.build());
    }
    
    /**
     * Same id and icon as makeNotifyEat, but with card type 4 and a short text.
     */
    private void makeNotifyBig(){
        int notificationId = 0xE49;
        String title = "美味不用等";
        String contentText = "您在“探鱼”订位仅需等待一桌，请及时到店就餐";

        Intent settingsIntent = new Intent(android.provider.Settings.ACTION_SETTINGS) ;
        PendingIntent settingsPendingIntent = PendingIntent.getActivity(NotificationActivity.this, 1001, settingsIntent, 0);
    	
    	NotificationCompat.Builder ncb = new NotificationCompat.Builder(NotificationActivity.this)
    	.setCardType(4)
        .setSmallIcon(R.drawable.ic_mwbyd)
        .setContentTitle(title)
        .setContentText(contentText)
        .setDefaults(Notification.DEFAULT_SOUND|Notification.DEFAULT_VIBRATE)
        ;

        NotificationManagerCompat nmc = NotificationManagerCompat.from(NotificationActivity.this);
        nmc.notify(notificationId,ncb.build());
    }

    private void pushIncomeCall() {
        // Sends a ringing request for a fixed test number; the request itself is built in
        // onIncomingCallShowReq.
        onIncomingCallShowReq("13800001234");
    }

    private void pushMissedCall() {
        // Builds the request here from fixed values and the current alarm type, then sends it as a
        // missed-call command rather than a ringing one.
        IncomingCallReq oReq =
                 new IncomingCallReq("13800001234",
                 		 "Demo",
                		 1003,
                		 1,
                		 16,
                		 SharePreferUtil.getAlarmType(GlobalObj.g_appContext));
                
                onMissedCallShowReq(oReq);
    }


    private void pushWechatMsg() {
    }

    private void pushQQMsg() {
    }

    /**
     * Posts a platform notification in the shade, and tapping it reopens this activity.
     */
    private void showDefaultNotification(String msg) {
        // 定义Notification的各种属性
        int icon = R.drawable.ic_launcher_phone;
        CharSequence tickerText = "i am new";
        long when = System.currentTimeMillis() + 10000;

        Notification notification = new Notification(icon,
                tickerText, when);
        notification.flags = Notification.FLAG_INSISTENT;

        Notification mNotification = new Notification();
        
        // 设置statusbar显示的icon
        mNotification.icon = R.drawable.ic_launcher_phone;
        
        // 设置statusbar显示的文字信息
        mNotification.tickerText = "NotificationTest";

        mNotification.when = System.currentTimeMillis();
         
        // Request code 0 with FLAG_UPDATE_CURRENT makes every click reuse one PendingIntent and
        // update its extras instead of creating a new one.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, 
                        new Intent(this, NotificationActivity.class), 
                        PendingIntent.FLAG_UPDATE_CURRENT);
        
        // 设置Notification留言条的参数
        mNotification.setLatestEventInfo(this,"博鳌亚洲论坛",
            msg,
        contentIntent);
        
        // 把Notification传递给NotificationManager
        NotificationManager manger = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manger.notify(TEST_NOTIFICATION_ID, mNotification);
    }
    
    /**
     * Clears every notification this app posted through the platform NotificationManager,
     * including the one under TEST_NOTIFICATION_ID.
     */
    private void removeNotification() {
        NotificationManager mNotificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // 取消所有通知
        mNotificationManager.cancelAll();
    }
    
    /**
     * 闹钟提醒
     * @param intBellPath
     * @return 消息ID，未连接设备时为-1
     */
    public long onAlarmAlertShowReq(int intBellPath) {
        QRomLog.v("SmsObserver", "---- onAlarmAlertShowReq ----");
        // -1 is the value returned when nothing was sent because no watch is connected.
        long nMsgId = -1;
        Device oConnectedDev = DevMgr.getInstance().connectedDev();
        if (oConnectedDev == null) {
            return nMsgId;
        }
        // The request is stamped with the current time and the alarm type read from preferences at
        // send time.
        AlarmAlertReq oReq = new AlarmAlertReq(System.currentTimeMillis(),intBellPath,SharePreferUtil.getAlarmType(GlobalObj.g_appContext));
        nMsgId =  MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_POST_ALARM_ALERT, oReq, null);
        return nMsgId;
    }
    
    /**
     * 短信提醒
     * @param oSmsNotify
     * @return 消息ID，未连接设备时为-1
     */
    public long onSmsReceievedShowReq(SmsReceivedNotify oSmsNotify) {
        QRomLog.v("SmsObserver", "---- onSmsReceievedShowReq ----");
        long nMsgId = -1;
        // The connection is looked up on every call, so if the watch disconnects between clicks,
        // later calls return -1.
        Device oConnectedDev = DevMgr.getInstance().connectedDev();
        if (oConnectedDev == null) {
            return nMsgId;
        }
        nMsgId = MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_POST_SMS_RECEIVED, oSmsNotify, null);
        return nMsgId;
    }
    
    /*
     * 未接来电提醒
     * @param oReq
     * @return 消息ID，未连接设备时为-1
     */
    private long onMissedCallShowReq(IncomingCallReq oReq) {
        QRomLog.v("CallObserver", "---- onMissedCallShowReq ----");
        // Returns -1 without sending when no device is connected, otherwise the id from MsgSender.
        long nMsgId = -1;
        Device oConnectedDev = DevMgr.getInstance().connectedDev();
        if (oConnectedDev == null) {
            return nMsgId;
        }
        nMsgId = MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_POST_MISSED_CALL, oReq, null);
        return nMsgId;
    }
    
    /*
     * 接听来电提醒
     * @param strIncomingNumber
     * @return 消息ID，未连接设备时为-1
     */
    private long onIncomingCallShowReq(String strIncomingNumber) {
        QRomLog.v("SmsObserver", "---- onIncomingCallShowReq ----");
        long nMsgId = -1;
        Device oConnectedDev = DevMgr.getInstance().connectedDev();
        // The connection check comes first, so no request is built when nothing is connected.
        if (oConnectedDev == null) {
            return nMsgId;
        }
        
        // A null or empty number is replaced by a fixed placeholder label before the request is
        // built.
        if (TextUtils.isEmpty(strIncomingNumber)) {
            strIncomingNumber = "未知";
        }
        // 实例化来电去电提醒请求数据包
        IncomingCallReq oReq =
                 new IncomingCallReq(strIncomingNumber, "demouser",1,-1,1,SharePreferUtil.getAlarmType(GlobalObj.g_appContext));
        nMsgId = MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_PHONE_CALL_RINGING, oReq, null);
        return nMsgId;
    }

    /**
     * Sends an AnimationPost to the connected watch and returns the MsgSender id, or -1 with no
     * connection. animType goes to sendCmd as the command code and into the payload as its type;
     * for example, the battery button passes 2300 in both places.
     */
    public long showNotification(int animType) {
        Device oConnectedDev = DevMgr.getInstance().connectedDev();
        if (oConnectedDev == null) {
           return -1;
        }
        AnimationPost cmd = new AnimationPost(animType);
        return MsgSender.getInstance().sendCmd(oConnectedDev, animType, cmd, null);
    }

    public void showInputPhoneNumber()
    {
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
         
        LayoutInflater factory = LayoutInflater.from( this );
        // The inflated view is captured as final so the OK listener reads the EditText from the
        // same instance the dialog shows.
        final View textEntryView = factory.inflate(R.layout.dialog_number_input, null);
        mAlertDialog.setTitle("设置推送短信号码:");
         
        mAlertDialog.setView(textEntryView);
         
        mAlertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    EditText mEditText = (EditText)textEntryView.findViewById(R.id.editPhone);
                    // Whatever text was entered, including an empty string, is stored without any
                    // format check.
                    SharePreferUtil.setMsgNumber(NotificationActivity.this, mEditText.getText().toString());
                }
            });
             
            mAlertDialog.setNegativeButton(
                "取消",
                new DialogInterface.OnClickListener() {
                    // Cancel only closes the dialog; the stored number keeps its previous value.
                    public void onClick(DialogInterface dialog, int which) {
 
                    }
                });
     
                mAlertDialog.create().show();
    }

    /**
     * 申请找手表
     * @return 消息ID，蓝牙未开启或未连接设备时为-1
     */
    private long onFindMyDevReq() {
        long nMsgId = -1;
        BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter(); 
        // Bluetooth must be on. This check runs before the broadcast, so with Bluetooth off
        // nothing at all is sent and -1 is returned.
        if (!mBtAdapter.isEnabled()) {
            return nMsgId;
        }
        
        // The broadcast goes out once Bluetooth is on, even when no watch is connected and the
        // method returns -1 just after.
        sendFindMyWatchBroadcastReceiver();
        QRomLog.v("", "---- onFindMyDevReq ----");
        Device oConnectedDev = DevMgr.getInstance().connectedDev();
        if (oConnectedDev == null) {
            return nMsgId;
        }
        // The request carries this phone's Bluetooth adapter name together with the constant 4.
        FindMyDevReq oReq = new FindMyDevReq(mBtAdapter.getName(), 4);
        nMsgId = MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_FIND_MY_DEV, oReq, null);
        return nMsgId;
    }

    private void sendFindMyWatchBroadcastReceiver(){
        // Any receiver registered for this fixed action string gets the broadcast; the intent
        // carries no extras.
        Intent intent = new Intent("action_find_my_watch");
        sendBroadcast(intent);
    }
    /**
     * Set only in onServiceConnected, so null means the location service has not connected yet.
     */
    private ILbsApiService m_oLSBSService = null;
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service){
            QRomLog.d(TAG, "onServiceConnected ::::::::::::::::: bind_lbs_service_result!");
            
            // The binder is stored only when the connected class name matches, ignoring case; any
            // other connection leaves the field unchanged.
            if( className.getClassName().equalsIgnoreCase("com.tencent.tws.phoneside.business.LBSService") ){
                QRomLog.d(TAG, "onServiceConnected ::::::::::::::::: bind_lbs_service_success!");
                m_oLSBSService = ILbsApiService.Stub.asInterface(service);
            }
        }
        
        public void onServiceDisconnected(ComponentName className){
            QRomLog.d(TAG, "onServiceDisconnected");
        }
    };
    
    private boolean bindLBSService()
    {
        Intent intent = new Intent();
        // The action together with setPackage limits resolution to this app's own package, which
        // makes the intent explicit enough for bindService.
        intent.setAction("com.tencent.tws.commnbusiness.LBSService");
        intent.setPackage(getPackageName());
        // BIND_AUTO_CREATE creates the service if it is not running; the returned flag is only
        // logged by this class.
        boolean bRet = bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        QRomLog.v(TAG,"bindLBSService ::::::::::::::::: " + bRet);
        return bRet;
    }
    
    private void unBindLBSService()
    {
        Intent intent = new Intent();
        intent.setAction("com.tencent.tws.commnbusiness.LBSService");
        intent.setPackage(getPackageName());
        // Unbinds the same ServiceConnection object that onCreate bound.
        unbindService(mServiceConnection);
    }
    
    private void getWeather()
    {
        // 服务尚未连接
        if (m_oLSBSService == null) {
            return;
        }
        try {
            // Only the request is made here, tagged with a package name string, and nothing comes
            // back to this method. A RemoteException is logged and printed, and the screen stays
            // unchanged.
            m_oLSBSService.asyncGetWeatherInfo("com.tencent.tws.devicemanager");
        } catch (RemoteException e) {
            QRomLog.e(TAG, e.toString());
            e.printStackTrace();
        }
    }
    
    private void getLocation()
    {
        // 服务尚未连接
        if (m_oLSBSService == null) {
            return;
        }
        try {
            // Like the weather call, this only sends the request, and a RemoteException is logged
            // and printed.
            m_oLSBSService.asyncGetLocationInfo("com.tencent.tws.devicemanager");
        } catch (RemoteException e) {
            QRomLog.e(TAG, e.toString());
            e.printStackTrace();
        }
    }
    
    /**
     * Posts a picture card with card type 9. The decoded bitmap goes into the wearable extender,
     * while the small icon is a separate logo resource.
     */
    private void pushPic(){
        Bitmap pic = BitmapFactory.decodeResource(getResources(), R.drawable.com_qzonex_module_operation_ui_qzonepublishmoodactivity);
    	
    	NotificationCompat.Builder ncb = new NotificationCompat.Builder(NotificationActivity.this)
    	.setCardType(9)
        .setSmallIcon(R.drawable.ic_logo)
        .extend(new NotificationCompat.WearableExtender()
				.setContentPicture(pic));

        NotificationManagerCompat nmc = NotificationManagerCompat.from(NotificationActivity.this);
        // Id 0x3ef is shared with pushNav, so either card replaces the other.
        nmc.notify(0x3ef,ncb.build());
    }
    
    /**
     * Posts a card of type 12 titled with desc. The same resID is used both as the small icon and,
     * once decoded, as the picture; for example, the first nav button passes one drawable that
     * fills both roles.
     */
    private void pushNav(String desc, int resID) {
    	Bitmap pic = BitmapFactory.decodeResource(getResources(), resID);
    	NotificationCompat.Builder ncb = new NotificationCompat.Builder(NotificationActivity.this)
    		.setCardType(12)
    		.setContentTitle(desc)
    		.setSmallIcon(resID)
    		.extend(new NotificationCompat.WearableExtender()
    				.setContentPicture(pic));
    	
    	ncb.setOrderBy(1);
    	NotificationManagerCompat nmc = NotificationManagerCompat.from(this);
		nmc.notify(0x3ef, ncb.build());
    }
}
