/*
 * Runs the watch tab: it shows the paired watch's name, battery level, connection state and
 * picture, plus a list of fixed menu rows and server-supplied item rows. onCreateView builds a
 * UI-thread handler and a background HandlerThread handler, and it must create both before
 * anything posts to them. Server data arrives through onDeviceInfo, which queues the device
 * picture and each item to the work thread. There each item's icon is downloaded and the item is
 * merged into the "sp_device_item" SharedPreferences JSON array; the stored array is then re-read
 * and each entry is posted back to the UI handler to be added as a row. Receivers, an account
 * listener and a bond-state observer are registered in onCreateView and removed in onDestroy or
 * onDestroyView.
 */
package com.tencent.tws.phoneside.fragment;

import TRom.DeviceInfo;
import TRom.ItemInfo;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.tencent.qrom.feedback.activity.WebActivity;
import com.tencent.qrom.feedback.util.Navigation;
import com.tencent.qrom.feedback.util.NetUtil;
import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.devicemanager.DeviceImagePaths;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.ConnectionStrategy;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.HomeActivity;
import com.tencent.tws.phoneside.LoginOrPairActivity;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.PowerValueHandler;
import com.tencent.tws.phoneside.business.rom.DeviceBuildMgr;
import com.tencent.tws.phoneside.framework.WatchInfoManager;
import com.tencent.tws.phoneside.imageutil.ImageDownloader;
import com.tencent.tws.phoneside.ota.OtaPrefs;
import com.tencent.tws.phoneside.ota.upgrade.WatchUpgradeManager;
import com.tencent.tws.phoneside.version.VersionChecker;
import com.tencent.tws.phoneside.widget.BatteryView;
import com.tencent.tws.phoneside.deviceinfo.DeviceInfoCallback;
import com.tencent.tws.phoneside.wup.device.DeviceInfoRequester;
import com.tencent.tws.phoneside.deviceinfo.PhoneSideWupManager;
import com.tencent.tws.plugin.util.WatchInfo;
import com.tencent.tws.qrom.app.AlertDialog;
import com.tencent.tws.qrom.drawable.QromRippleDrawable;
import com.tencent.tws.qrom.support.v4.app.Fragment;
import com.tencent.tws.qrom.support.v4.util.LruCache;
import com.tencent.tws.qrom.widget.QromScrollView;
import com.tencent.tws.util.FileUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qrom.component.log.QRomLog;

/**
 * 手表tab
 */
public final class MyWatchFragment extends Fragment implements View.OnClickListener,
        DeviceInfoCallback {
    /**
     * Vendor and product names come from the cached watch info in onCreateView and are empty when
     * unknown. Both must be non-empty for requestDeviceInfo to ask the server, and together they
     * form the device picture's file name.
     */
    String vendorName = "";                     //手表厂商名
    String productName = "";                    //手表产品名
    /**
     * Built once in onCreateView as deviceImgDir + "deviceImg_" + vendor + product, the same name
     * handleDownLoadDeviceImg writes to, so a picture saved there is found on a later onResume.
     */
    private String deviceImgPath;                //手表图片的保存路径
    /**
     * Holds the decoded picture in memory once onResume has read it, so later resumes skip the
     * file read.
     */
    private Bitmap deviceBitmap;                 //手表图片Bitmap
    
    // View
    TextView powerValueView;             //10% 字样
    /**
     * Made visible in onCreateView only when Bluetooth is off and hidden again by enableBluetooth;
     * updateConnectionStatus checks its visibility to decide whether the reconnect button may
     * show.
     */
    Button bluetoothButton;
    BatteryView batteryView;
    private QromScrollView scrollView;
    /**
     * Shows the device picture; onCreateView gives it its own click listener.
     */
    ImageView watchBgView;

    // 点击列表
    private LinearLayout watchfaceLayout;           // 表盘布局
    private LinearLayout appLayout;                 // 应用布局
    private LinearLayout aboutHealthLayout;         // 关于健康数据
    private LinearLayout notifyMgrLayout;           // 通知管理布局
    private LinearLayout watchManageLayout;         // 手表管理
    private LinearLayout aboutTencentOsLayout;      // 关于TencentOs
    /**
     * Its height and top margin are set in code in onCreateView, and onResume shows or hides it
     * according to DeviceBuildMgr.
     */
    private RelativeLayout disconnectRemindLayout;  // 断开提醒（注册在点击事件中，点击后可展开H5界面）

    private TextView watchNameView;                 // 用户昵称 + 手表型号
    private TextView statusView;                    // 蓝牙连接状态
    /**
     * Hidden while connected or connecting, and hidden by its own click before a reconnect
     * attempt.
     */
    private Button reconnectButton;                 // "重新连接手表"

    /**
     * Receives one row per server item in handleShowDeviceItem, below the fixed rows.
     */
    LinearLayout itemContainer;               // 点击项layout的父布局
    /**
     * Visible while WatchUpgradeManager reports its cancel flag set; refreshed on every onResume.
     */
    private ImageView manageRedPoint;

    /**
     * Visible only when the OTA prefs say an upgrade is needed and its notification was not
     * cancelled.
     */
    private ImageView dmUpgradeRedPoint;

    //设备类型
    String watchModelName = "";

    //手表未配对时的提示框
    AlertDialog dialog;

    // 用户昵称
    String accountName;
    // 手表昵称后缀
    private String nickSuffix;

    // 手表信息
    private WatchDeviceInfo watchDeviceInfo;

    //已显示在界面上的item id
    ArrayList<Integer> shownItemIds;
    //服务器返回的item数量
    int itemCount = 0;
    //已保存成功的item数量
    int savedItemCount = 0;
    //图片下载
    ImageLoader imageLoader;
    //Resources，方便获得字符串
    Resources resources;
    //处理Loop事件
    Handler uiHandler;
    //power字样，避免get string
    String powerLabel;
    //最近一次点击的item id
    int lastRequestType = -1;

    /**
     * The default Bluetooth adapter, read in onCreateView; enableBluetooth and the startup check
     * use it.
     */
    private BluetoothAdapter bluetoothAdapter;
    // 手机连接状态
    final static int CONNECTED = 1;
    /**
     * Status codes taken by updateConnectionStatus; onResume passes only CONNECTED or
     * DISCONNECTED.
     */
    final static int CONNECTING = 2;
    final static int DISCONNECTED = 3;

    /**
     * Handler on workThread's looper; pullDeviceInfo, requestShowLocalItems and onDeviceInfo post
     * their network and file work here, and MyWatchHandlerCallback dispatches it by message code.
     */
    private Handler workHandler;
    private HandlerThread workThread;

    /**
     * Message codes for workHandler. GET_IMAGE carries the image URL in obj, and SAVE_ITEM carries
     * one item's JSON string under "key_item" in its Bundle.
     */
    private static final int GET_IMAGE = 1;
    private static final int SAVE_ITEM = 2;
    private static final int SHOW_LOCAL_ITEM = 3;
    private static final int DOWNLOAD_DEVICE_IMG = 4;

    /**
     * Registered in onCreateView and unregistered in onDestroyView.
     */
    private PhoneAccReceiver phoneAccReceiver;

    private static final String TAG = "MyWatchFragment";

    /**
     * Registered with AccountManager in onCreateView and removed in onDestroyView, so listeners do
     * not pile up across view recreations.
     */
    private AccountManager.AccountListener accountListener;

    //连接状态改变的Observer
    private ConnectionStrategy.BondStateObserver bondStateObserver;

    /**
     * 读取本地保存的item并逐个交给界面线程显示
     */
    static void showLocalItems(MyWatchFragment fragment) {
        // Reads the stored item array and posts each valid entry to uiHandler as message 1 with
        // the JSONObject in obj, so the views are built on the UI thread. Entries that fail to
        // parse are logged and skipped, and a missing or empty array posts nothing. For example, a
        // stored array of three objects posts three messages, one per object.
        JSONArray itemJsonArray = loadItemArray();
        if (itemJsonArray != null && itemJsonArray.length() != 0) {
            int length = itemJsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject itemJsonObject;
                try {
                    itemJsonObject = itemJsonArray.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                    itemJsonObject = null;
                }
                if (itemJsonObject == null) {
                    QRomLog.e(TAG, "prepareToShowDeviceItem, itemJsonObject is null");
                } else {
                    Message.obtain(fragment.uiHandler, 1, itemJsonObject).sendToTarget();
                }
            }
        } else {
            QRomLog.d(TAG, "prepareToShowDeviceItem, jsonArray is null or length is 0");
        }
    }

    /**
     * Static bridge so outside callers holding the fragment can reach the private
     * updateConnectionStatus.
     */
    static void updateStatus(MyWatchFragment fragment, int status) {
        fragment.updateConnectionStatus(status);
    }

    /**
     * Routes a server-item click through scheduleAction with request type 2, while fixed rows
     * clicked in onClick use type 1; the reqType argument is not read.
     */
    static void scheduleItemClick(MyWatchFragment fragment, int viewId, int reqType, String detailUrl, String itemName) {
        fragment.scheduleAction(viewId, 2, detailUrl, itemName);
    }

    /**
     * 将一个item添加到界面上
     */
    static void handleShowDeviceItem(MyWatchFragment fragment, Message msg) {
        // Expects msg.obj to be one stored item JSONObject, as posted by showLocalItems. The id,
        // local icon path, name and URL must all parse; otherwise nothing is added.
        JSONObject itemJsonObject = (JSONObject) msg.obj;
        if (itemJsonObject == null) {
            QRomLog.e(TAG, "handleShowDeviceItem, itemJsonObject is null");
        } else {
            int itemId = -1;
            String iconPath = null;
            String itemName = null;
            String itemUrl;
            boolean parsed;
            try {
                itemId = itemJsonObject.getInt("key_device_item_id");
                iconPath = itemJsonObject.getString("key_device_item_local_icon_path");
                itemName = itemJsonObject.getString("key_device_item_name");
                itemUrl = itemJsonObject.getString("key_device_item_url");
                parsed = true;
            } catch (JSONException e) {
                e.printStackTrace();
                parsed = false;
                QRomLog.e(TAG, "handleShowDeviceItem, the value get from itemJsonObject maybe null");
                itemUrl = null;
            }
            if (parsed) {
                // shownItemIds makes the method idempotent: showLocalItems re-posts the whole
                // stored array after every saved item, so without this check earlier rows would be
                // added again each time.
                if (fragment.shownItemIds.contains(itemId)) {
                    QRomLog.d(TAG, "this item id : " + itemId + " is showing in ui, donnot add it to ui again!");
                } else if (TextUtils.isEmpty(itemUrl)) {
                    QRomLog.e(TAG, ",addDeviceItemToContainer itemUrl is empty");
                } else {
                    // Builds the row in code: a horizontal LinearLayout of the list item height
                    // with a ripple background, holding a square icon and a text label.
                    LinearLayout itemLayout = new LinearLayout(fragment.getActivity());
                    itemLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            (int) fragment.resources.getDimension(R.dimen.my_watch_list_item_height)));
                    itemLayout.setGravity(Gravity.CENTER_VERTICAL);
                    itemLayout.setOrientation(LinearLayout.HORIZONTAL);
                    itemLayout.setBackground(new QromRippleDrawable(fragment.getResources()
                            .getColorStateList(R.color.default_ripple_light), null, null));

                    // item图标
                    ImageView iconView = new ImageView(fragment.getActivity());
                    LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(
                            (int) fragment.resources.getDimension(R.dimen.my_watch_list_item_icon_size),
                            (int) fragment.resources.getDimension(R.dimen.my_watch_list_item_icon_size));
                    iconLp.setMargins((int) fragment.resources.getDimension(R.dimen.my_watch_list_item_icon_margin_left), 0,
                            (int) fragment.resources.getDimension(R.dimen.my_watch_key_to_right), 0);
                    iconView.setLayoutParams(iconLp);
                    // The icon comes from the file that handleDownloadItemIcon saved. If it cannot
                    // be decoded the whole row is dropped, and the id is not recorded, so a later
                    // pass can add it.
                    Bitmap itemBitmap = BitmapFactory.decodeFile(iconPath);
                    if (itemBitmap == null) {
                        QRomLog.e(TAG, "addDeviceItemToContainer, itemBitmap is null");
                        iconView = null;
                    } else {
                        iconView.setBackground(new BitmapDrawable(fragment.resources, itemBitmap));
                    }
                    if (iconView != null) {
                        // item名称
                        TextView itemTextView;
                        if (TextUtils.isEmpty(itemName)) {
                            QRomLog.e(TAG, "getItemTextView, itemName is null");
                            itemTextView = null;
                        } else {
                            itemTextView = new TextView(fragment.getActivity());
                            LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            textLp.gravity = Gravity.CENTER_VERTICAL;
                            itemTextView.setLayoutParams(textLp);
                            itemTextView.setText(itemName);
                            itemTextView.setTextColor(fragment.resources.getColor(R.color.my_watch_main_text_color));
                            // getDimension already returns pixels, so the size is set with
                            // COMPLEX_UNIT_PX to avoid scaling it a second time.
                            itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    fragment.resources.getDimension(R.dimen.my_watch_list_item_text_size));
                        }
                        if (itemTextView == null) {
                            QRomLog.e(TAG, "addDeviceItemToContainer, itemTextView is null");
                        } else {
                            itemLayout.addView(iconView);
                            itemLayout.addView(itemTextView);
                            // The id is recorded only after the row is really added, so rows
                            // rejected for a missing icon or name can still appear on a later
                            // pass.
                            fragment.itemContainer.addView(itemLayout);
                            fragment.shownItemIds.add(itemId);
                            // The listener keeps the id, URL and name so a click can open this
                            // item's detail page.
                            itemLayout.setOnClickListener(new DeviceItemClickListener(fragment, itemId, itemUrl, itemName));
                        }
                    }
                }
            }
        }
    }

    /**
     * 向服务器请求设备信息
     */
    static void requestDeviceInfo(MyWatchFragment fragment) {
        // Asks the server only when both names are known. A negative return from the requester is
        // only logged, and no retry is made here.
        if (!TextUtils.isEmpty(fragment.vendorName) && !TextUtils.isEmpty(fragment.productName)) {
            if (DeviceInfoRequester.getInstance().requestDeviceInfo(fragment.vendorName, fragment.productName) < 0) {
                QRomLog.v(TAG, "requestDeviceInfo fail, network maybe is not valid!");
            }
        } else {
            QRomLog.v(TAG, "strVendorName or strProductName is empty, do not to request device img from server!");
        }
    }

    /**
     * Expects msg.obj to be the image URL, the same payload onDeviceInfo puts in its GET_IMAGE
     * message. It saves the image under the deviceImg_ + vendor + product name that onCreateView
     * placed in deviceImgPath.
     */
    static void handleDownLoadDeviceImg(MyWatchFragment fragment, Message msg) {
        String imageUrl = (String) msg.obj;
        QRomLog.d(TAG, "handleDownLoadDeviceImg, path = " + DeviceImagePaths.deviceImgDir + "deviceImg_"
                + fragment.vendorName + fragment.productName);
        ImageDownloader.saveImgFileFromUrl(imageUrl, DeviceImagePaths.deviceImgDir,
                "deviceImg_" + fragment.vendorName + fragment.productName);
    }

    /**
     * Closes the unpaired-watch dialog created by connectWatchIfDisconnected, if one exists and is
     * still showing.
     */
    static void dismissDialog(MyWatchFragment fragment) {
    	if (fragment.dialog != null && fragment.dialog.isShowing()) {
    		fragment.dialog.dismiss();
    	}
    }

    /**
     * 下载item图标，成功后保存item
     */
    static void handleDownloadItemIcon(MyWatchFragment fragment, Message msg) {
        // Expects the SAVE_ITEM Bundle built by enqueueItemDownloads, with the item JSON string
        // under "key_item". It downloads the icon, adds the local path to the JSON, saves the
        // item, and then asks for the stored list to be shown again.
        String iconName = null;
        String itemJsonString = msg.getData().getString("key_item");
        JSONObject itemJsonObject;
        try {
            itemJsonObject = new JSONObject(itemJsonString);
        } catch (JSONException e) {
            e.printStackTrace();
            itemJsonObject = null;
        }
        if (itemJsonObject == null) {
            QRomLog.e(TAG, "itemJsonObject is null");
        } else {
            String iconUrl;
            try {
                iconUrl = itemJsonObject.getString("key_device_item_icon_url");
            } catch (JSONException e) {
                e.printStackTrace();
                iconUrl = null;
            }
            if (TextUtils.isEmpty(iconUrl)) {
                QRomLog.e(TAG, "handleDownloadItemIcon, iconUrl is null");
            } else {
                // The icon file name is the last URL path segment; for ".../icons/watch.png" the
                // file is "watch.png" inside the files dir's itemIconDir folder.
                String[] urlParts = iconUrl.split("/");
                if (urlParts != null && urlParts.length != 0) {
                    iconName = urlParts[urlParts.length - 1];
                }
                String iconDir = GlobalObj.g_appContext.getFilesDir().getPath() + File.separator
                        + DeviceImagePaths.itemIconDir;
                String iconPath = iconDir + iconName;
                try {
                    // The local path is added before saving, so the stored object carries the
                    // key_device_item_local_icon_path that handleShowDeviceItem reads.
                    itemJsonObject.put("key_device_item_local_icon_path", iconPath);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                boolean saveItemSuc;
                if (ImageDownloader.saveImgFileFromUrl(iconUrl, iconDir, iconName)) {
                    saveItemSuc = fragment.saveItemToSp(itemJsonObject);
                } else {
                    // A failed icon download sets the need-pull flag, so the next
                    // prepareToShowDeviceItem with network access fetches the items again.
                    QRomLog.e(TAG, "saveImgFileFromUrl fail, set isNeedPullDeviceItem true");
                    CommonUtils.saveNeedPullFlag(GlobalObj.g_appContext, true);
                    saveItemSuc = false;
                }
                if (!saveItemSuc) {
                    QRomLog.e(TAG, "handleDownloadItemIcon, saveItemSuc is false, fail");
                } else {
                    // Counts successful saves against itemCount from enqueueItemDownloads. With 3
                    // items and all icons saved, the third success makes 3 == 3 and clears the
                    // flag. If one download fails the count stops at 2 and the flag stays set.
                    fragment.savedItemCount++;
                    // 全部item保存成功后不再需要拉取
                    if (fragment.savedItemCount == fragment.itemCount) {
                        CommonUtils.saveNeedPullFlag(GlobalObj.g_appContext, false);
                    }
                    fragment.requestShowLocalItems();
                }
            }
        }
    }

    /**
     * 弹出AlertDialog，提示用户换账号配对
     */
    static void showAccountDifferDialog(MyWatchFragment fragment) {
        // Offers only a confirm button, whose handling is left to DialogClickListener.
        new AlertDialog.Builder(fragment.getActivity(), 3).setTitle(R.string.account_differ_tips)
                .setPositiveButton(R.string.confirm, new DialogClickListener(fragment)).create().show();
    }

    /**
     * 断开手表并回到登录配对界面
     */
    static void unpairAndRelogin(MyWatchFragment fragment) {
        // Disconnects the device and clears the last connected device and the upgrade state before
        // opening the login/pair screen, then finishes the host activity so the user cannot go
        // back to this tab.
        DevMgr.getInstance().asyncDisconnectDev();
        DevMgr.getInstance().clearLastConnectedDev();
        WatchUpgradeManager.getInstance().clearUpgradeState();
        fragment.startActivity(new Intent(fragment.getActivity(), LoginOrPairActivity.class));
        fragment.getActivity().finish();
    }

    /**
     * Both handlers are created before prepareToShowDeviceItem runs at the end, because that call
     * and the listeners registered here post to them.
     */
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	QRomLog.v(TAG, "--------onCreateView--------");
        View view = inflater.inflate(R.layout.fragment_my_watch, container, false);
        dmUpgradeRedPoint = (ImageView)view.findViewById((R.id.my_watch_dm_upgrade_red_point));
        manageRedPoint = (ImageView)view.findViewById(R.id.my_watch_manage_red_point);
        resources = getResources();

        uiHandler = new Handler(new WatchHandlerCallback(this));

        // The work thread stays alive until onDestroy calls quitSafely.
        workThread = new HandlerThread(TAG);
        workThread.start();
        workHandler = new Handler(workThread.getLooper(), new MyWatchHandlerCallback(this));
        //已显示item id列表
        shownItemIds = new ArrayList<Integer>();
        nickSuffix = getString(R.string.nick_watch);
        powerLabel = resources.getString(R.string.power);
        // 获取手表信息
        watchDeviceInfo = WatchInfoManager.getInstance().getCachedWatchInfo();
        WatchDeviceInfo info = watchDeviceInfo;
        QRomLog.d(TAG, "printWatchDeviceInfo :  qua = " + (info.m_strQua != null ? info.m_strQua : "not geted,")
                + "\uff0c AndroidOsVer = " + (info.m_strAndroidOsVer != null ? info.m_strAndroidOsVer : "not geted,")
                + "\uff0c DevId = " + (info.m_strDevId != null ? info.m_strDevId : "not geted,")
                + "\uff0c TosVer = " + (info.m_strTosVer != null ? info.m_strTosVer : "not geted")
                + "\uff0c BuildNo = " + (info.m_strBuildNo != null ? info.m_strBuildNo : "not geted")
                + "\uff0c LC = " + (info.m_strLC != null ? info.m_strLC : "not geted")
                + "\uff0c LCID = " + (info.m_strLCID != null ? info.m_strLCID : "not geted")
                + "\uff0c VendorName = " + (info.m_strVendorName != null ? info.m_strVendorName : "not geted")
                + "\uff0c ProductName = " + (info.m_strProductName != null ? info.m_strProductName : "not geted")
                + "\uff0c CHID = " + (info.m_strCHID != null ? info.m_strCHID : "not geted")
                + "\uff0c Sn = " + (info.m_strSn != null ? info.m_strSn : "not geted")
                + "\uff0c WatchModel = " + (info.m_strWatchModel != null ? info.m_strWatchModel : "not geted")
                + "\uff0c TosBuildType = " + (info.m_strTosBuildType != null ? info.m_strTosBuildType : "not geted"));
        accountName = AccountManager.getInstance().getNickName();
        String watchModel = watchDeviceInfo.m_strWatchModel;
        String modelName;
        if (TextUtils.isEmpty(watchModel)) {
            QRomLog.e(TAG, "strWatchModel is empty");
            modelName = "";
        } else {
            // One specific model string is shown under a different display name; any other
            // non-empty model is shown unchanged.
            modelName = watchModel.equals("ZTE W1010") ? "AXON WATCH" : watchDeviceInfo.m_strWatchModel;
        }
        watchModelName = modelName;
        vendorName = TextUtils.isEmpty(watchDeviceInfo.m_strVendorName) ? "" : watchDeviceInfo.m_strVendorName;
        productName = TextUtils.isEmpty(watchDeviceInfo.m_strProductName) ? "" : watchDeviceInfo.m_strProductName;
        deviceImgPath = DeviceImagePaths.deviceImgDir + "deviceImg_" + vendorName + productName;

        scrollView = (QromScrollView) view.findViewById(R.id.my_watch_scollview);

        int statusHeight = 0;
        int actionBarHeight = 0;
        // Above API 18 the status bar height is subtracted too. For example, with an action bar of
        // 80 px, a status bar of 24 px and a shadow of 4 px, the top padding is 52 px; below that
        // level it would be 76 px.
        if (Build.VERSION.SDK_INT > 18) {
            statusHeight = (int) resources.getDimension(R.dimen.status_bar_height);
            actionBarHeight = (int) resources.getDimension(R.dimen.qrom_action_bar_height) - statusHeight -
                    (int)resources.getDimension(R.dimen.qrom_action_bar_shadow_height);
        } else {
            actionBarHeight = (int) resources.getDimension(R.dimen.qrom_action_bar_height) -
                    (int)resources.getDimension(R.dimen.qrom_action_bar_shadow_height);
        }
        // The top padding goes on the scroll view's first child, so the content starts below the
        // action bar yet can still scroll.
        scrollView.getChildAt(0).setPadding(0, actionBarHeight, 0, 0);

        disconnectRemindLayout = (RelativeLayout) view.findViewById(R.id.disconnect_remind_item_layout);
        RelativeLayout.LayoutParams remindItemLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int)resources.getDimension(R.dimen.disconnect_remind_item_heigh));
        remindItemLp.topMargin = (int)resources.getDimension(R.dimen.margin_actionbar_height);

        disconnectRemindLayout.setLayoutParams(remindItemLp);
        disconnectRemindLayout.setOnClickListener(this);

        //给点击事件添加背景
        QromRippleDrawable watchfaceRd = new QromRippleDrawable(getResources().getColorStateList(R.color.default_ripple_light), null, null);
        QromRippleDrawable appRd = new QromRippleDrawable(getResources().getColorStateList(R.color.default_ripple_light), null, null);
        QromRippleDrawable aboutHealthDataRd = new QromRippleDrawable(getResources().getColorStateList(R.color.default_ripple_light), null, null);
        QromRippleDrawable notifyRd = new QromRippleDrawable(getResources().getColorStateList(R.color.default_ripple_light), null, null);
        QromRippleDrawable watchManageRd = new QromRippleDrawable(getResources().getColorStateList(R.color.default_ripple_light), null, null);
        QromRippleDrawable aboutTencentOsRd = new QromRippleDrawable(getResources().getColorStateList(R.color.default_ripple_light), null, null);
        new QromRippleDrawable(getResources().getColorStateList(R.color.default_ripple_light), null, null);
        
        bluetoothButton = (Button) view.findViewById(R.id.open_bluetooth);
        bluetoothButton.setOnClickListener(this);
        reconnectButton = (Button) view.findViewById(R.id.re_connect_mywatch);
        reconnectButton.setOnClickListener(this);
        itemContainer = (LinearLayout) view.findViewById(R.id.item_layout);
        watchfaceLayout = (LinearLayout) view.findViewById(R.id.my_watchface_layout);
        watchfaceLayout.setBackground(watchfaceRd);
        watchfaceLayout.setOnClickListener(this);
        appLayout = (LinearLayout) view.findViewById(R.id.my_app_layout);
        appLayout.setBackground(appRd);
        appLayout.setOnClickListener(this);
        aboutHealthLayout = (LinearLayout) view.findViewById(R.id.about_health_data);
        aboutHealthLayout.setBackground(aboutHealthDataRd);
        aboutHealthLayout.setOnClickListener(this);
        notifyMgrLayout = (LinearLayout) view.findViewById(R.id.notify_mgr_layout);
        notifyMgrLayout.setBackground(notifyRd);
        notifyMgrLayout.setOnClickListener(this);
        watchManageLayout = (LinearLayout) view.findViewById(R.id.watch_manage);
        watchManageLayout.setBackground(watchManageRd);
        watchManageLayout.setOnClickListener(this);
        aboutTencentOsLayout = (LinearLayout) view.findViewById(R.id.about_tencentos_watch);
        aboutTencentOsLayout.setBackground(aboutTencentOsRd);
        aboutTencentOsLayout.setOnClickListener(this);

        watchNameView = (TextView) view.findViewById(R.id.watch_name);
        showAccountNick(accountName, watchModelName);
        
        statusView = (TextView) view.findViewById(R.id.watch_status);

        //显示电量
        final int powerValue = PowerValueHandler.getPowerValue();
        WatchInfo.mBatteryVal = powerValue;
        batteryView = (BatteryView) view.findViewById(R.id.watch_battery);
        batteryView.setLevel(powerValue);
        powerValueView = (TextView) view.findViewById(R.id.watch_power_value);
        powerValueView.setText(powerLabel + powerValue + "%");

        view.findViewById(R.id.watch_conent);

        watchBgView = (ImageView) view.findViewById(R.id.watch_bg);
        watchBgView.setOnClickListener(new EmptyClickListener(this));

        bluetoothButton = (Button) view.findViewById(R.id.open_bluetooth);
        //判断蓝牙状态
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // When Bluetooth is off, a dialog offers to turn it on and the open-Bluetooth button stays
        // visible. That visibility later stops updateConnectionStatus from also showing the
        // reconnect button.
        if (!bluetoothAdapter.isEnabled()) {
            AlertDialog dialog = new AlertDialog.Builder(getActivity(), 3)
            .setTitle(resources.getString(R.string.bt_not_open_to_open_it_and_connect_watch))
            .setPositiveButton(R.string.confirm, new DialogConfirmListener(this))
            .setNegativeButton(R.string.cancel, null)
            .create();
            dialog.show();
            bluetoothButton.setVisibility(View.VISIBLE);
        }
        //设置Receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction("Action.Tws.device_connected");
        filter.addAction("Action.Tws.device_active_disconnected");
        filter.addAction("Action.Tws.device_passive_disconnected");
        filter.addAction("Action.Tws.device_connect_fail");
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction("action_disconnect_and_close");
        filter.addAction("Action.Tws.WatchPowerChangedListenerHandler");
        // connectionReceiver is unregistered in onDestroy, while the other registrations below are
        // undone in onDestroyView.
        getActivity().registerReceiver(connectionReceiver, filter);

        // Registers this fragment as the device-info callback, so responses delivered there reach
        // onDeviceInfo; onDestroyView clears it.
        PhoneSideWupManager.getInstance().setCallback(this);

        phoneAccReceiver = new PhoneAccReceiver();
        IntentFilter phoneAccFilter = new IntentFilter();
        phoneAccFilter.addAction("Action.tws.PhoneAccNotEqualToWatchAcc");
        getActivity().registerReceiver(phoneAccReceiver, phoneAccFilter);

        accountListener = new AccountChangeListener(this);
        AccountManager.getInstance().registerAccountListener(accountListener);
        //连接状态变化Observer
        bondStateObserver = new ConnectionStateListener(this);
        ConnectionStrategy.getInstance().addBondStateChangedObserver(bondStateObserver);

        //是否版本更新了
        if (VersionChecker.getInstance().checkVersionUpdated()) {
            QRomLog.d(TAG, "is version updated, need pull device item!");
            //版本一旦更新
            CommonUtils.saveNeedPullFlag(getActivity(), true);
        }
        prepareToShowDeviceItem();

        return view;
    }

    /**
     * Chooses between stored and fresh items. The flag defaults to true, so with no stored flag a
     * pull is tried. With network access the stored item prefs are cleared and the device info is
     * requested again; without it, the old list is shown.
     */
    private void prepareToShowDeviceItem() {
        boolean needPull = getActivity().getSharedPreferences("sp_device_item", 0).getBoolean("key_device_item_need_pull", true);
        if (!needPull) {
            QRomLog.d(TAG, "prepareToShowDeviceItem, isNeedPullDeviceItem = false, show last device item");
            requestShowLocalItems();
        } else {
            QRomLog.d(TAG, "prepareToShowDeviceItem, isNeedPullDeviceItem = true");
            boolean netConnected = NetUtil.isNetConnected();
            if (netConnected) {
                QRomLog.d(TAG, "prepareToShowDeviceItem, net connected, to pull new device items");
                CommonUtils.clearDeviceItemPrefs(getActivity());
                pullDeviceInfo();
            } else {
                QRomLog.d(TAG, "prepareToShowDeviceItem, net not connected, show last device items");
                requestShowLocalItems();
            }
        }
    }

    /**
     * Sends only a message code; the stored array is read on the work thread, and rows are built
     * back on the UI thread.
     */
    final void requestShowLocalItems() {
        workHandler.sendEmptyMessage(SHOW_LOCAL_ITEM);
    }

    /**
     * Inserts or replaces one item in the stored array by key_device_item_id. For stored ids [5,
     * 7], an incoming 7 overwrites index 1 and an incoming 9 is appended, giving [5, 7, 9]. An
     * item without a valid id returns false and stores nothing.
     */
    private boolean saveItemToSp(JSONObject itemJsonObject) {
        boolean isArraySaved = true;
        // 编辑当前显示的json表
        JSONArray oldItemJsonArray = loadItemArray();
        JSONArray newItemJsonArray = loadItemArray();
        int rspItemId;
        try {
            //item_id
            rspItemId = itemJsonObject.getInt("key_device_item_id");
        }  catch (JSONException e) {
            e.printStackTrace();
            rspItemId = -1;
        }
        if (rspItemId < 0) {
            QRomLog.e(TAG, "saveItemObjectToSP, itemId is < 0");
            return false;
        }
        // 获取本地存储的item json数组
        if (oldItemJsonArray == null || oldItemJsonArray.length() == 0) {
            QRomLog.d(TAG, "itemJsonArray is null or lenth is 0");
            JSONArray itemJsonArray = new JSONArray();
            itemJsonArray.put(itemJsonObject);
            CommonUtils.saveItemArray(GlobalObj.g_appContext, itemJsonArray);
            isArraySaved = true;
        } else {
            // 寻找本地存储的当前json object
            int index = -1;     // 记录itemJsonObject在json数组中的下标
            JSONObject localItemObject = null;      // 记录当前所比较的json数组中的json object
            int localItemId;        // 记录json数组中的当前json object对应的item id
            int length = oldItemJsonArray.length();
            // Stored entries that fail to parse or lack an id are skipped, not removed, and the
            // loop stops at the first matching id.
            for (int i = 0; i < length; i++) {
                try {
                    localItemObject = oldItemJsonArray.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                    localItemObject = null;
                }
                if (localItemObject == null) {
                    QRomLog.e(TAG, "saveItemToSP, localItemObject is empty");
                    continue;
                } else {
                    try {
                        localItemId = localItemObject.getInt("key_device_item_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        localItemId = -1;
                    }
                    if (localItemId < 0) {
                        QRomLog.e(TAG, "saveItemToSP, localItemId is -1");
                        continue;
                    } else {
                        if (localItemId == rspItemId) {
                            index = i;
                            QRomLog.d(TAG, "localItemId = rspItemId");
                            break;
                        }
                    }
                }
            }
            // 将服务器上返回的json object存储在本地
            if (index == -1) {
                newItemJsonArray.put(itemJsonObject);
            } else {
                try {
                    // JSONArray.put(index, value) replaces the entry at that index, keeping the
                    // item's position in the list.
                    newItemJsonArray.put(index, itemJsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            
            CommonUtils.saveItemArray(GlobalObj.g_appContext, newItemJsonArray);
        }
        return isArraySaved;
    }
    
    /**
     * 从SharedPreferences中读取保存的json格式的数组数据
     *
     * @return itemJsonArray，json格式的数组数据
     */
    static JSONArray loadItemArray() {
        // An empty or missing string gives null, and so does a string that fails to parse; callers
        // treat null like an empty array.
        String itemJsonString = GlobalObj.g_appContext.getSharedPreferences("sp_device_item", 0).getString("key_item", "");
        JSONArray itemJsonArray = null;
        if (!TextUtils.isEmpty(itemJsonString)) {
            try {
                itemJsonArray = new JSONArray(itemJsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return itemJsonArray;
    }

	@Override
	public void onResume() {
		super.onResume();
        QRomLog.v(TAG, "--------onResume--------");
		//界面从activity重现时，蓝牙可能已经连接了
        boolean bluetoothIsConnected = ConnectionStrategy.getInstance().isConnected();
        if (bluetoothIsConnected) {
        	statusView.setText(resources.getString(R.string.have_connected));
        } else {
        	statusView.setText(resources.getString(R.string.have_not_connected));
        }
        updateConnectionStatus(bluetoothIsConnected ? CONNECTED : DISCONNECTED);
        connectWatchIfDisconnected();
        
		// The picture is loaded in order from memory, then from the saved file. A missing or
		// undecodable file triggers a new device-info pull instead.
		if (deviceBitmap != null) {
			QRomLog.d(TAG, "mDeviceBitmap != null, show it!");
			watchBgView.setImageBitmap(deviceBitmap);
		} else {
			if (!FileUtils.isFileExist(deviceImgPath)) {
				QRomLog.d(TAG, "device img is not exist, asyncPullDeviceInfoFromServer()");
				pullDeviceInfo();
			} else {
				deviceBitmap = BitmapFactory.decodeFile(deviceImgPath);
				if (deviceBitmap == null) {
					QRomLog.d(TAG, "deviceBitmap is null, asyncPullDeviceInfoFromServer()");
					pullDeviceInfo();
				} else {
					watchBgView.setImageBitmap(deviceBitmap);
				}
			}
		}

        // The upgrade red point shows only when an upgrade is needed and its notification was not
        // cancelled; both flags default to false.
        boolean isUpgradeNotifyCancel = OtaPrefs.getBoolean(GlobalObj.g_appContext,
				"IS_UPGRADE_NOTIFY_CANCEL", false);
		boolean isNeedUpgarde = OtaPrefs.getBoolean(GlobalObj.g_appContext,
				"NEED_UPGRADE", false);
        QRomLog.d(TAG, "isUpgradeNotifyCancel:" + isUpgradeNotifyCancel + "|isNeedUpgarde:" + isNeedUpgarde);
		if (!isUpgradeNotifyCancel && isNeedUpgarde) {
			dmUpgradeRedPoint.setVisibility(View.VISIBLE);
        } else {
			dmUpgradeRedPoint.setVisibility(View.INVISIBLE);
        }

        if (WatchUpgradeManager.getInstance().isCancelFlagSet()) {
			manageRedPoint.setVisibility(View.VISIBLE);
        } else {
			manageRedPoint.setVisibility(View.INVISIBLE);
        }

        // 是否显示断开提醒
        QRomLog.d(TAG, "showDisconnectRemindOrNot");
        if (DeviceBuildMgr.getInstance().needShowRemind()) {
        	disconnectRemindLayout.setVisibility(View.VISIBLE);
        } else {
        	disconnectRemindLayout.setVisibility(View.GONE);
        }
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        QRomLog.v(TAG, "--------onDestroy--------");
		// connectionReceiver is unregistered here, not in onDestroyView. quitSafely lets messages
		// already due run and then stops the work looper.
		getActivity().unregisterReceiver(connectionReceiver);
		if (workThread != null) {
			workThread.quitSafely();
		}
	}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        QRomLog.v(TAG, "--------onDestroyView--------");
        // These registrations were made in onCreateView, so they are undone here, when the view
        // goes away.
        if (null != phoneAccReceiver) {
            getActivity().unregisterReceiver(phoneAccReceiver);
        }

        if (null != accountListener) {
            AccountManager.getInstance().unregisterAccountListener(accountListener);
        }

        //Clear Callback
        PhoneSideWupManager.getInstance().clearCallback();
        //移除连接状态Observer
        if (bondStateObserver != null) {
        	ConnectionStrategy.getInstance().removeBondStateChangedObserver(bondStateObserver);
        }
    }

	/**
	 * 显示账号昵称+设备昵称
	 *
	 * @param accountNickName
	 * @param deviceNickName
	 */
	final void showAccountNick(String accountNickName, String deviceNickName) {
		// With no account nickname the name view is left as it is. With no device name the fixed
		// watch suffix is appended; otherwise the device name is formatted into the nick_device
		// string.
		if (TextUtils.isEmpty(accountNickName)) {
			QRomLog.e(TAG, "accountNickName is empty");
		} else {
			if (TextUtils.isEmpty(deviceNickName)) {
				watchNameView.setText(accountNickName + nickSuffix);
			} else {
				watchNameView.setText(accountNickName +
						String.format(getString(R.string.nick_device), deviceNickName));
			}
		}
    }

	@Override
	public void onClick(View viewClicked) {
		final int id = viewClicked.getId();
		// The six fixed menu rows fall through to one scheduleAction call with request type 1,
		// each passing its own view id.
		switch(id) {
			case R.id.my_app_layout: {
			} //fall through
			case R.id.my_watchface_layout: {
			} //fall through
			case R.id.about_health_data: {
			} //fall through
			case R.id.notify_mgr_layout: {
			} //fall through
			case R.id.watch_manage: {
			} //fall through
			case R.id.about_tencentos_watch: {
				scheduleAction(id, 1, null, null);
				break;
			}
			case R.id.open_bluetooth: {
				enableBluetooth();
	        	break;
	        }
	        /**
	         * 点击后隐藏重新连接手表按钮并重新连接
	         */
			case R.id.re_connect_mywatch: {
        		// The button hides itself first, and connectWatchIfDisconnected then updates the
        		// status from the connect result.
        		viewClicked.setVisibility(View.GONE);
				connectWatchIfDisconnected();
	        	break;
	        }
	        /**
	         * 点击断开提醒，到专门的H5页面去显示提醒
	         */
			case R.id.disconnect_remind_item_layout: {
        		// Opens a web page with the ROM name as its model query parameter. The row is then
        		// hidden and the click is reported to DeviceBuildMgr, which decides in onResume
        		// whether it shows again.
        		String model = DeviceBuildMgr.getInstance().getRomName();
        		Navigation.startWebActivity(getActivity(),
        				"http://help.example/resident-tip?model=" + model,
        				resources.getString(R.string.connection_protection), WebActivity.class);
        		disconnectRemindLayout.setVisibility(View.GONE);
        		DeviceBuildMgr.getInstance().markRemindClicked(false);
	        	break;
	        }
		}
	}
	
	/**
     * 延迟处理点击事件
     *
     * @param viewId 点击item对应的id
     * @param reqType 本次点击对应的请求类型
     */
    private void scheduleAction(int viewId, int reqType, String detailUrl, String itemName) {
    	// Stores the view id, not the request type, and runs the click work 150 ms later on the UI
    	// handler instead of at once.
    	lastRequestType = viewId;
    	uiHandler.postDelayed(new DelayedClickTask(this, viewId, reqType, detailUrl, itemName), 150);
    }
	
	/**
     * 开启蓝牙
     */
    final void enableBluetooth() {
        // 开启蓝牙
        if (!bluetoothAdapter.isEnabled()) {
        	// The button is hidden as soon as enable is requested, before the adapter actually
        	// reports the state change.
        	bluetoothAdapter.enable();
        	bluetoothButton.setVisibility(View.GONE);
        }
    }
    
    /**
     * 更新蓝牙状态显示
     *
     * @param status 蓝牙状态
     */
    private void updateConnectionStatus(int status) {
        // When disconnected, the reconnect button appears only while the open-Bluetooth button is
        // gone, so the two buttons are never visible together. Other status values are ignored.
        switch (status) {
        case CONNECTED:
            statusView.setText(R.string.conntected);
            reconnectButton.setVisibility(View.GONE);
            break;
        case CONNECTING:
            statusView.setText(R.string.connecting);
            reconnectButton.setVisibility(View.GONE);
            break;
        case DISCONNECTED:
            statusView.setText(R.string.disconnect);
            // 展示重连方式
            if (bluetoothButton.getVisibility() == View.GONE) {
            	reconnectButton.setVisibility(View.VISIBLE);
            } else {
            	reconnectButton.setVisibility(View.GONE);
            }
            break;
        default:
            break;
        }
    }
    
    /**
     * 手表未连接时尝试连接，并根据返回结果更新界面
     */
    final void connectWatchIfDisconnected() {
        // Each result code gets its own branch. Code 4 shows a dialog telling the user to re-pair,
        // kept in the dialog field so dismissDialog can close it. Code 7 needs the host to be
        // HomeActivity, because of the cast. Code 1 shows the connecting text and hides the
        // reconnect button. Codes 2, 3 and 8 are only logged.
        int connectResult = ConnectionStrategy.getInstance().connectRemoteDeviceIfDisconnect();

        if (connectResult == 4) {
        	dialog = new AlertDialog.Builder(getActivity(), 3)
        	.setTitle(R.string.this_watch_is_unpair_with_phone_please_repair)
        	.setPositiveButton(R.string.confirm, new DialogDismissListener(this))
        	.create();
        	dialog.show();
        } else if (connectResult == 8) {
        	QRomLog.d(TAG, "connectMyWatch, bt disabled");
        } else if (connectResult == 7) {
        	QRomLog.d(TAG, "connectMyWatch, account is expire, do not to connect");
            ((HomeActivity) getActivity()).showPairRemindDialog();
        } else if (connectResult == 2) {
        	QRomLog.d(TAG, "connectMyWatch, connected, do not need to connect");
        } else if (connectResult == 3) {
        	QRomLog.d(TAG, "connectMyWatch, state disconnecting");
        } else if (connectResult == 1) {
        	QRomLog.d(TAG, "connectMyWatch, state connecting");
        	statusView.setText(resources.getString(R.string.is_connectting));
        	reconnectButton.setVisibility(View.GONE);
        }
    }

    /**
     * 手表连接状态、蓝牙状态及电量变化的广播
     */
    private final BroadcastReceiver connectionReceiver = new DeviceStateReceiver(this);

    private void pullDeviceInfo() {
    	// Only queues a message code; the request itself runs on the work thread.
    	workHandler.sendEmptyMessage(DOWNLOAD_DEVICE_IMG);
    }

    @Override
    public void onDeviceInfo(DeviceInfo rsp) {
        // A null response or an empty picture URL only skips the picture; the items are still
        // processed when the response is present.
        if (rsp == null) {
        	QRomLog.e(TAG, "deviceInfoReceived, device info is null");
        } else {
            // 图片加载
            String imageUrl = rsp.sFaceIConUrl;
            if (TextUtils.isEmpty(imageUrl)) {
            	QRomLog.e(TAG, "sFaceIConUrl is empty");
            } else {
            	QRomLog.d(TAG, "deviceInfoReceived, imageUrl = " + imageUrl + ", asyncDownLoadImage");
            	// The URL goes two ways: to the work thread as GET_IMAGE, which saves it to the
            	// device image file, and to the UI handler as an ImageLoadTask.
            	Message.obtain(workHandler, GET_IMAGE, imageUrl).sendToTarget();
            	uiHandler.post(new ImageLoadTask(this, imageUrl));
            }
            // item加载
            enqueueItemDownloads(rsp);
        }
    }

    final class PhoneAccReceiver extends BroadcastReceiver {
    	/**
    	 * Captures the outer fragment in the private constructor, so the dialog is shown on this
    	 * fragment.
    	 */
    	private MyWatchFragment fragment;

    	private PhoneAccReceiver() {
    		fragment = MyWatchFragment.this;
		}

        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action even though the filter registers only this one.
            if (intent.getAction().equals("Action.tws.PhoneAccNotEqualToWatchAcc")) {
                showAccountDifferDialog(fragment);
            }
        }
    }

    /**
     * 处理服务器返回的item信息，逐个交给工作线程下载图标并保存
     *
	 * @param deviceInfo
     */
    private void enqueueItemDownloads(DeviceInfo deviceInfo) {
        // 远程参数list
        ArrayList<ItemInfo> itemInfoList = deviceInfo.getVItemList();
        // item 信息下载
        if (itemInfoList != null && !itemInfoList.isEmpty()) {
            // itemCount is set before any SAVE_ITEM is queued, so handleDownloadItemIcon compares
            // against the count from the current response.
            itemCount = itemInfoList.size();
            for (int i = 0; i < itemCount; i++) {
            	ItemInfo itemInfo = itemInfoList.get(i);
            	int itemCount = this.itemCount;
            	int itemId = itemInfo.iItemId;
            	String itemUrl = itemInfo.sItemUrl;
            	String itemIconUrl = itemInfo.sItemIconUrl;
            	String itemName = itemInfo.sItemName;
            	QRomLog.d(TAG, "sItemUrl = " + (TextUtils.isEmpty(itemUrl) ? "null" : (itemUrl + ", sItemIconUrl = ")) +
            			(TextUtils.isEmpty(itemIconUrl) ? "null" : itemIconUrl) + ", sItemName = " +
            			(TextUtils.isEmpty(itemName) ? "null" : itemName));
            	// Only items with a URL, an icon URL and a name are queued; each goes to the work
            	// thread as its own SAVE_ITEM message.
            	if (!TextUtils.isEmpty(itemUrl) && !TextUtils.isEmpty(itemIconUrl) && !TextUtils.isEmpty(itemName)) {
            		JSONObject itemJsonObject = buildItemJson(itemUrl, itemIconUrl, itemName, itemId);
            		if (itemJsonObject == null) {
            			QRomLog.e(TAG, "itemJsonObject");
            		} else {
            			Message msg = Message.obtain(workHandler, SAVE_ITEM);
            			Bundle bundle = new Bundle();
            			bundle.putString("key_item", itemJsonObject.toString());
            			msg.setData(bundle);
            			msg.sendToTarget();
            		}
            	} else {
            		QRomLog.d(TAG, "sItemUrl or sItemIconUrl or sItemName is null");
                	// A response holding a single incomplete item clears the need-pull flag, as an
                	// empty list does below, so an item-less device does not trigger a pull on
                	// every start.
                	if (itemCount == 1) {
                		QRomLog.d(TAG, "device item is only 1 and no content, so dont pull device item again");
                		CommonUtils.saveNeedPullFlag(GlobalObj.g_appContext, false);
                	}
                }
            }
        } else {
        	QRomLog.d(TAG, "itemInfoList is null or empty");
        	CommonUtils.saveNeedPullFlag(GlobalObj.g_appContext, false);
        }
    }

    private static JSONObject buildItemJson(String itemUrl, String itemIconUrl,
    		String itemName, int itemId) {
    	// Holds the four fields under the keys that saveItemToSp and handleShowDeviceItem read;
    	// handleDownloadItemIcon adds the local icon path later. It returns null if any put fails.
    	JSONObject itemJsonObject = new JSONObject();
        try {
        	itemJsonObject.put("key_device_item_url", itemUrl);
        	itemJsonObject.put("key_device_item_icon_url", itemIconUrl);
        	itemJsonObject.put("key_device_item_name", itemName);
        	itemJsonObject.put("key_device_item_id", itemId);
        } catch (JSONException e) {
        	e.printStackTrace();
            QRomLog.e(TAG, "JSONException, " + e);
            itemJsonObject = null;
        }
        return itemJsonObject;
    }

    public final class BitmapCache implements ImageLoader.ImageCache {
        /**
         * Backs Volley's ImageLoader cache with a BitmapLruCache whose capacity argument is 5 *
         * 1024 * 1024 = 5,242,880.
         */
        private LruCache<String, Bitmap> cache = new BitmapLruCache(this, 5 * 1024 * 1024, MyWatchFragment.this);

        @Override
        public final Bitmap getBitmap(String url) {
            // Lookups and inserts are keyed by the image URL exactly as Volley passes it.
            return cache.get(url);
        }

        @Override
        public final void putBitmap(String url, Bitmap bitmap) {
            cache.put(url, bitmap);
        }
    }
}
