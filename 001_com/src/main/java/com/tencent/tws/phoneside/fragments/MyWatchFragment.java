/*
 * Drives the phone-side screen for the paired watch. It shows connection state, battery level, the
 * watch picture, an account-based watch name, a fixed set of menu rows and a server-supplied list
 * of extra rows. Slow work runs on a private HandlerThread through mWorkHandler: server requests,
 * icon and picture downloads, and reading stored rows. mMainHandler, on the UI thread, adds views
 * and runs delayed clicks. Extra rows flow from onDeviceInfoReceived through pullItemIcon to the
 * worker, which downloads each icon, merges the row into a JSON array kept in preferences, then
 * re-reads that array and posts each row to the main handler. Receivers and account and bond-state
 * observers keep the header and dialogs current; onCreateView registers them after creating both
 * handlers, and onDestroyView and onDestroy remove them.
 */
package com.tencent.tws.phoneside.fragments;

import TRom.DeviceInfo;
import TRom.ItemInfo;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.tencent.qrom.feedback.activity.WebActivity;
import com.tencent.qrom.feedback.util.Navigation;
import com.tencent.qrom.feedback.util.NetUtil;
import com.tencent.tws.devicemanager.CommonDefine;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.ConnectionStrategy;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.notification.NewNotifyActivity;
import com.tencent.tws.phoneside.AboutTencentOSWatchActivity;
import com.tencent.tws.phoneside.ActivityWatchManageActivity;
import com.tencent.tws.phoneside.HomeActivity;
import com.tencent.tws.phoneside.LoginOrPairActivity;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.WatchPowerChangedListenerHandler;
import com.tencent.tws.phoneside.business.WeChatUserInfo;
import com.tencent.tws.phoneside.business.disconnectremind.DisconnectRemindMgr;
import com.tencent.tws.phoneside.custom.CustomPrefreUtil;
import com.tencent.tws.phoneside.custom.CustomServiceMgr;
import com.tencent.tws.phoneside.device.wup.DeviceInfoResponseListener;
import com.tencent.tws.phoneside.device.wup.DeviceInfoWupDataFactory;
import com.tencent.tws.phoneside.device.wup.DeviceWupManager;
import com.tencent.tws.phoneside.framework.WatchDeviceInfoHelper;
import com.tencent.tws.phoneside.healthkit.AboutTencentHealthDataActivity;
import com.tencent.tws.phoneside.my.app.MyAppActivity;
import com.tencent.tws.phoneside.my.watchface.MyWatchfaceActivity;
import com.tencent.tws.phoneside.ota.PreferencesUtils;
import com.tencent.tws.phoneside.ota.upgrade.OTAManager;
import com.tencent.tws.phoneside.utils.BitmapUtils;
import com.tencent.tws.phoneside.widget.BatteryView;
import com.tencent.tws.plugin.util.WatchInfo;
import com.tencent.tws.qrom.app.AlertDialog;
import com.tencent.tws.qrom.drawable.QromRippleDrawable;
import com.tencent.tws.qrom.support.v4.app.Fragment;
import com.tencent.tws.qrom.support.v4.util.LruCache;
import com.tencent.tws.qrom.widget.QromScrollView;
import com.tencent.tws.util.FileUtils;
import com.tencent.tws.util.SharePreferUtil;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qrom.component.log.QRomLog;
import qrom.component.statistic.QStatExecutor;

/**
 * Also serves as the listener for device-info responses: it registers itself with DeviceWupManager
 * in onCreateView and unregisters in onDestroyView.
 */
public class MyWatchFragment extends Fragment implements View.OnClickListener, DeviceInfoResponseListener {

    private static final String TAG = "MyWatchFragment";

    /**
     * Message codes. MSG_UI_SHOW_DEVICE_ITEM is sent only to mMainHandler; the other codes are
     * sent only to mWorkHandler.
     */
    private final int MSG_UI_SHOW_DEVICE_ITEM = 1;
    /**
     * Shares the value 1 with MSG_UI_SHOW_DEVICE_ITEM. The two do not clash because each code is
     * dispatched by a different handler's callback.
     */
    private final int MSG_ASYNC_GET_DEVICE_IMG = MSG_UI_SHOW_DEVICE_ITEM;
    private final int MSG_ASYNC_GET_ITEM_ICON = 2;
    private final int MSG_ASYNC_GET_DEVICE_ITEM_TO_SHOW = 3;
    private final int MSG_ASYNC_PULL_DEVICE_INFO_FROM_SERVER = 4;

    /**
     * Bundle key under which asyncGetItemIcon passes a row to the worker as JSON text.
     */
    private final String KEY_ITEM = "key_item";
    /**
     * Field names of each row object stored in preferences. handleDownloadItemIcon adds the local
     * icon path only once the file location is known, and handleShowDeviceItem requires all four
     * of id, path, name and URL.
     */
    private final String KEY_DEVICE_ITEM_ID = "key_device_item_id";
    private final String KEY_DEVICE_ITEM_NAME = "key_device_item_name";
    private final String KEY_DEVICE_ITEM_URL = "key_device_item_url";
    private final String KEY_DEVICE_ITEM_ICON_URL = "key_device_item_icon_url";
    private final String KEY_DEVICE_ITEM_LOCAL_ICON_PATH = "key_device_item_local_icon_path";

    /**
     * Row count of the latest server response and the number of rows saved so far. When the two
     * become equal, the need-pull flag is cleared. The total is set in handleCustomServiceItem,
     * and the saves are counted on the worker thread.
     */
    private int customServicesCount = 0;
    private int saveSucCustomServicesCount = 0;


    private LinearLayout itemContainer;
    /**
     * Ids of rows already added to itemContainer. Only main-handler callbacks read and write it.
     * It is used to skip rows that the worker re-posts after each new save.
     */
    private ArrayList<Integer> deviceItemIdList;
    private Handler mWorkHandler;
    private Handler mMainHandler;

    private HandlerThread mHandlerThread;
    TextView mWatchStatus;
    LinearLayout mMyAppItem;
    LinearLayout mMyWatchItem;
    LinearLayout mHealthData;
    LinearLayout mNotifyPushMrgItem;
    LinearLayout mWatchMgr;
    LinearLayout mMusicTransfer;
    LinearLayout mAboutWatch;
    TextView mWatchNameTxt;
    TextView mPowerTxt;
    BatteryView mBatteryView;
    ImageView watchContentImg;
    ImageView watchBg;
    Button mOpenBluetoothBtn;
    Button mReConnectMyWatBtn;
    BluetoothAdapter mBluetoothAdapter;
    public static final String ACTION_FIND_MY_WATCH = "action_find_my_watch";
    public static final String ACTION_DISCONNECT_CLOSE = "action_disconnect_and_close";
    /**
     * Info for the last connected watch, read once in initBasicInfo; the fields are read without a
     * null check.
     */
    private WatchDeviceInfo mWatchDeviceInfo;
    private String deviceNickName = "";
    private String accountNickName;
    private String deviceDefaultName;
    private String strPower;
    private AccountManager.IAccountListener iAccountListener;
    /**
     * In-memory copy of the watch picture. Once decoded, it is reused on every onResume without
     * touching the file.
     */
    private Bitmap mDeviceBitmap;
    /**
     * File the worker writes the downloaded picture to and setDeviceImg reads from. Both build it
     * from the same folder, prefix and vendor plus product names.
     */
    private String mDeviceImgPath;
    private final int CLICK_TYPE_NORMAL = 1;
    private final int CLICK_TYPE_JUMP_TO_WEBVIEW = 2;

    private static final int STATUS_CONNECTED = 1;
    private static final int STATUS_CONNECTING = 2;
    private static final int STATUS_DISCONNECTED = 3;

    private String strVendorName = "";
    private String strProductName = "";
    private ImageView mUpgradeRedPoint;
    private ImageView mMyWatchRedPoint;
    private Resources mResources;
    private QromScrollView qromScrollView;
    private ConnectionStrategy.ILastConnectedDevBondStateChangedListener iLastConnectedDevBondStateChangedListener;
    private AlertDialog noPairedWatchDialog;
    private ImageLoader imageLoader;
    /**
     * Id of the most recent click waiting in delayHandleClick, -1 before any click. Only the
     * runnable whose id still matches this value acts.
     */
    private int m_nCurDelayHandleClickId = -1;
    private AccountNotEqualToWatchReceiver mAccountNotEqualToWatchReceiver;

    private RelativeLayout rlDisconnectRemind;

    /** trace log start **/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        QRomLog.v(TAG, "--------onCreateView--------");
        View rootView = inflater.inflate(R.layout.fragment_my_watch, container, false);
        mUpgradeRedPoint = (ImageView) rootView.findViewById(R.id.my_watch_dm_upgrade_red_point);
        mMyWatchRedPoint = (ImageView) rootView.findViewById(R.id.my_watch_manage_red_point);
        // mResources must be set before initBasicInfo and initView, which read strings and
        // dimensions through it.
        mResources = getResources();
        // Both handlers are created before anything that sends to them. prepareToShowDeviceItem
        // sends to the worker at the end of this method, and onResume later does so through
        // setDeviceImg.
        initUIHandler();
        initWorkHanlder();
        // initView needs the nicknames and default name set here, so this call must come first.
        initBasicInfo();
        initView(rootView);
        registerBluetoothBroadcast();
        // Registers this fragment for device-info responses before prepareToShowDeviceItem can
        // send the first request.
        DeviceWupManager.getInstance().setDeviceInfoResponseListener(this);
        registerAccountNotEqualToWatchReceiver();
        addAccountObserver();
        addLastConnectedDevBondStateChangedObserver();
        prepareToShowDeviceItem();
        return rootView;
    }

    private void prepareToShowDeviceItem() {
        // Chooses between showing stored rows and fetching fresh ones, and a version update forces
        // a fetch. When a fetch is needed and the network is up, stored rows are deleted first so
        // the new response rebuilds the list. Offline, the old rows are shown and the flag stays
        // set for a later attempt.
        if (CustomServiceMgr.getInstance().checkVersionUpdated()) {
            QRomLog.d(TAG, "is version updated, need pull device item!");
            CustomPrefreUtil.setNeedPullDeviceItem(getActivity(), true);
        }

        if (!CustomPrefreUtil.isNeedPullDeviceItem(getActivity())) {
            QRomLog.d(TAG, "prepareToShowDeviceItem, isNeedPullDeviceItem = false, show last device item");
            asyncGetDeviceItemToShow();
        } else {
            QRomLog.d(TAG, "prepareToShowDeviceItem, isNeedPullDeviceItem = true");
            if (NetUtil.isNetConnected()) {
                QRomLog.d(TAG, "prepareToShowDeviceItem, net connected, to pull new device items");
                CustomPrefreUtil.deleteLocalDeviceItem(getActivity());
                asyncPullDeviceInfoFromServer();
            } else {
                QRomLog.d(TAG, "prepareToShowDeviceItem, net not connected, show last device items");
                asyncGetDeviceItemToShow();
            }
        }
    }

    private void asyncGetDeviceItemToShow() {
        // Hands the reading of stored rows to the worker thread; getDeviceItemToShow then posts
        // each row back to the main handler.
        mWorkHandler.sendEmptyMessage(MSG_ASYNC_GET_DEVICE_ITEM_TO_SHOW);

    }

    private void initBasicInfo() {
        // Called once per view creation, so the shown-id list starts empty for each new view
        // hierarchy.
        deviceItemIdList = new ArrayList<>();
        deviceDefaultName = getString(R.string.nick_watch);
        strPower = mResources.getString(R.string.power);
        mWatchDeviceInfo = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo();
        printWatchDeviceInfo(mWatchDeviceInfo);
        accountNickName = AccountManager.getInstance().getNickName();
        deviceNickName = getDeviceNickName();
        // Null vendor or product names become empty strings so the picture path does not contain
        // the text null. While either is empty, handlePullDeviceInfoFromServer sends no request.
        strVendorName = TextUtils.isEmpty(mWatchDeviceInfo.m_strVendorName) ? "" : mWatchDeviceInfo.m_strVendorName;
        strProductName = TextUtils.isEmpty(mWatchDeviceInfo.m_strProductName) ? "" : mWatchDeviceInfo.m_strProductName;
        // Example: vendor V and product P give DEVICE_IMG_FOLDER + "deviceImg_VP", the same name
        // handleDownloadDeviceImg saves to.
        mDeviceImgPath = CommonDefine.DEVICE_IMG_FOLDER + "deviceImg_" + strVendorName + strProductName;
    }

    private void initUIHandler() {
        // Created without a Looper, so it uses the calling thread, the UI thread in onCreateView.
        // That is why handleShowDeviceItem may touch views.
        mMainHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_UI_SHOW_DEVICE_ITEM:
                        handleShowDeviceItem(msg);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    private void handleShowDeviceItem(Message msg) {
        JSONObject itemJsonObject = (JSONObject) msg.obj;
        if (itemJsonObject == null) {
            QRomLog.e(TAG, "handleShowDeviceItem, itemJsonObject is null");
        } else {

            int itemId = -1;
            String itemIconLocalPath = null, itemName = null, itemUrl = null;
            boolean getSuc = true;
            // All four fields are required. JSONObject.getString throws for a missing key, so a
            // row saved without a local icon path is dropped here and never shown.
            try {
                itemId = itemJsonObject.getInt(KEY_DEVICE_ITEM_ID);
                itemIconLocalPath = itemJsonObject.getString(KEY_DEVICE_ITEM_LOCAL_ICON_PATH);
                itemName = itemJsonObject.getString(KEY_DEVICE_ITEM_NAME);
                itemUrl = itemJsonObject.getString(KEY_DEVICE_ITEM_URL);
            } catch (JSONException e) {
                e.printStackTrace();
                getSuc = false;
                QRomLog.e(TAG, "handleShowDeviceItem, the value get from itemJsonObject maybe null");
            }

            if (getSuc) {
                // The worker re-posts every stored row after each icon save, so this id check is
                // what keeps a row from being added twice.
                if (deviceItemIdList.contains(itemId)) {
                    QRomLog.d(TAG, "this item id : " + itemId + " is showing in ui, donnot add it to ui again!");
                } else {
                    addDeviceItemToContainer(itemId, itemIconLocalPath, itemName, itemUrl);
                }
            }
        }
    }

    private void addDeviceItemToContainer(final int itemId, String itemIconLocalPath, final String itemName, final String itemUrl) {

        // A row's click opens itemUrl, so rows without a URL are not built at all.
        if (TextUtils.isEmpty(itemUrl)) {
            QRomLog.e(TAG, ",addDeviceItemToContainer itemUrl is empty");
            return;
        }

        LinearLayout itemLayout = getContentLayout();
        ImageView itemImageView = getItemImageView(itemIconLocalPath);
        // If the icon file cannot be decoded, the row is dropped and its id is not recorded, so a
        // later re-post of the same row tries again.
        if (itemImageView == null) {
            return;
        }

        TextView itemTextView = getItemTextView(itemName);
        if (itemTextView == null) {
            QRomLog.e(TAG, "addDeviceItemToContainer, itemTextView is null");
            return;
        }

        itemLayout.addView(itemImageView);
        itemLayout.addView(itemTextView);
        itemContainer.addView(itemLayout);

        // The id is recorded only after the views are attached, so the list matches what is on
        // screen.
        deviceItemIdList.add(itemId);

        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row clicks go through the same 150 ms delay as the fixed rows, with the row's
                // name used as the web page title.
                delayHandleClick(itemId, CLICK_TYPE_JUMP_TO_WEBVIEW, itemUrl, itemName);
            }
        });
    }

    public LinearLayout getContentLayout() {
        // Builds a row container that is full width and uses the row height from resources, with
        // its children centred vertically and its own ripple background.
        LinearLayout itemLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mResources.getDimension(R.dimen.my_watch_list_item_height));
        itemLayout.setLayoutParams(params);
        itemLayout.setGravity(Gravity.CENTER_VERTICAL);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        QromRippleDrawable rippleDrawable = new QromRippleDrawable(getResources().getColorStateList(R.color.default_ripple_light), null, null);
        itemLayout.setBackground(rippleDrawable);
        return itemLayout;
    }

    public TextView getItemTextView(String itemName) {
        // Returns null for an empty name, and the caller then drops the whole row.
        if (TextUtils.isEmpty(itemName)) {
            QRomLog.e(TAG, "getItemTextView, itemName is null");
            return null;
        }

        TextView itemTextView = new TextView(getActivity());
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewParams.gravity = Gravity.CENTER_VERTICAL;
        itemTextView.setLayoutParams(textViewParams);
        itemTextView.setText(itemName);
        itemTextView.setTextColor(mResources.getColor(R.color.my_watch_main_text_color));
        // The unit is pixels because getDimension already converts the resource value to pixels.
        itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mResources.getDimension(R.dimen.my_watch_list_item_text_size));
        return itemTextView;
    }

    public ImageView getItemImageView(String itemIconLocalPath) {
        ImageView itemImageView = new ImageView(getActivity());
        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams((int) mResources.getDimension(R.dimen.my_watch_list_item_icon_size), (int) mResources.getDimension(R.dimen.my_watch_list_item_icon_size));
        imageViewParams.setMargins((int) mResources.getDimension(R.dimen.my_watch_list_item_icon_margin_left), 0, (int) mResources.getDimension(R.dimen.my_watch_key_to_right), 0);
        itemImageView.setLayoutParams(imageViewParams);

        // decodeFile returns null when the file is missing or cannot be decoded; the row is then
        // skipped.
        Bitmap itemBitmap = BitmapFactory.decodeFile(itemIconLocalPath);
        if (itemBitmap == null) {
            QRomLog.e(TAG, "addDeviceItemToContainer, itemBitmap is null");
            return null;
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(mResources, itemBitmap);
        // The icon is set as the background, so it is stretched to the fixed square size set
        // above.
        itemImageView.setBackground(bitmapDrawable);
        return itemImageView;
    }

    private void initWorkHanlder() {
        // A single background thread named after TAG serves every worker message in order.
        // Downloads, preference writes and counter updates therefore never overlap each other.
        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();

        mWorkHandler = new Handler(mHandlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_ASYNC_GET_DEVICE_IMG:
                        handleDownloadDeviceImg(msg);
                        break;
                    case MSG_ASYNC_GET_ITEM_ICON:
                        handleDownloadItemIcon(msg);
                        break;
                    case MSG_ASYNC_GET_DEVICE_ITEM_TO_SHOW:
                        getDeviceItemToShow();
                        break;
                    case MSG_ASYNC_PULL_DEVICE_INFO_FROM_SERVER:
                        handlePullDeviceInfoFromServer();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    private void handlePullDeviceInfoFromServer() {
        // Both names are needed to identify the device to the server. Without them nothing is
        // requested and no picture or extra rows arrive.
        if (TextUtils.isEmpty(strVendorName) || TextUtils.isEmpty(strProductName)) {
            QRomLog.v(TAG, "strVendorName or strProductName is empty, do not to request device img from server!");
            return;
        }

        // The result is not returned here; this class handles device info only in
        // onDeviceInfoReceived.
        int id = DeviceInfoWupDataFactory.getInstance().requestDeviceInfo(strVendorName, strProductName);
        // A negative id means the request was not issued. Nothing retries here, but setDeviceImg
        // requests again on the next resume while no picture exists.
        if (id < 0) {
            QRomLog.v(TAG, "requestDeviceInfo fail, network maybe is not valid!");
        }
    }

    private void getDeviceItemToShow() {
        JSONArray jsonArray = getItemJSONArrayFromSP();

        // Nothing stored, or stored text that failed to parse, means no extra rows are shown.
        if (jsonArray == null || jsonArray.length() == 0) {
            QRomLog.d(TAG, "prepareToShowDeviceItem, jsonArray is null or length is 0");
            return;
        }

        int cnt = jsonArray.length();
        for (int i = 0; i < cnt; i++) {
            JSONObject itemJsonObject = null;
            try {
                // An entry that is not an object is skipped rather than ending the loop.
                itemJsonObject = jsonArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (itemJsonObject == null) {
                QRomLog.e(TAG, "prepareToShowDeviceItem, itemJsonObject is null");
                continue;
            }

            // Each row becomes its own main-thread message, so rows are added in stored order.
            showItemView(itemJsonObject);
        }
    }

    private void handleDownloadItemIcon(Message msg) {
        // Runs on the worker. The row arrives as JSON text and is parsed here, so this thread
        // modifies its own object.
        String jsonObjectStr = msg.getData().getString(KEY_ITEM);
        JSONObject itemJsonObject = null;
        try {
            itemJsonObject = new JSONObject(jsonObjectStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (itemJsonObject == null) {
            QRomLog.e(TAG, "itemJsonObject is null");
            return;
        }

        //////////////////////////////////////////////////////////////////////
        // download item icon and add local path value into item object
        //////////////////////////////////////////////////////////////////////
        String iconUrl = null;
        try {
            iconUrl = itemJsonObject.getString(KEY_DEVICE_ITEM_ICON_URL);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(iconUrl)) {
            QRomLog.e(TAG, "handleDownloadItemIcon, iconUrl is null");
            return;
        }

        // The file name is the last path segment of the icon URL. For example, an URL ending in
        // /icons/a.png is saved as a.png in the icon folder under the app's files directory, and
        // that full path is written into the row before saving.
        String iconName = getLastNameOfSlash(iconUrl);
        String localPathFolder = GlobalObj.g_appContext.getFilesDir().getPath() + File.separator + CommonDefine.DEVICE_ITEM_ICON_FOLDER;
        String localPath = localPathFolder + iconName;

        try {
            itemJsonObject.put(KEY_DEVICE_ITEM_LOCAL_ICON_PATH, localPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        boolean saveItemSuc = false;
        // Only a downloaded icon leads to saving the row. If the download fails, the need-pull
        // flag is set so the next onCreateView fetches again.
        if (BitmapUtils.saveImgFileFromUrl(iconUrl, localPathFolder, iconName)) {
            saveItemSuc = saveItemObjectToSP(itemJsonObject);
        } else {
            QRomLog.e(TAG, "saveImgFileFromUrl fail, set isNeedPullDeviceItem true");
            CustomPrefreUtil.setNeedPullDeviceItem(GlobalObj.g_appContext, true);
        }

        //////////////////////////////////////////////////////////////////////
        // save the item object and show it
        //////////////////////////////////////////////////////////////////////
        if (!saveItemSuc) {
            QRomLog.e(TAG, "handleDownloadItemIcon, saveItemSuc is false, fail");
            return;
        }

        // Example: a response with three complete rows reaches this point three times, and after
        // the third save the counter equals 3 and the flag is cleared. If one of the three rows is
        // skipped in pullItemIcon, at most two saves happen and the flag stays set.
        saveSucCustomServicesCount++;
        if (saveSucCustomServicesCount == customServicesCount) {
            CustomPrefreUtil.setNeedPullDeviceItem(GlobalObj.g_appContext, false);
        }
        // Every save re-reads and re-posts all stored rows; handleShowDeviceItem skips those
        // already on screen.
        asyncGetDeviceItemToShow();
    }

    private void handleDownloadDeviceImg(Message msg) {
        String deviceImgUrl = (String) msg.obj;
        QRomLog.d(TAG, "handleDownLoadDeviceImg, path = " + CommonDefine.DEVICE_IMG_FOLDER + "deviceImg_" + strVendorName + strProductName);
        // Writes to the same path that mDeviceImgPath names, so a later setDeviceImg with an empty
        // cache can decode the picture from disk. The return value is ignored, and a failed
        // download just leaves the file missing.
        BitmapUtils.saveImgFileFromUrl(deviceImgUrl, CommonDefine.DEVICE_IMG_FOLDER, "deviceImg_" + strVendorName + strProductName);
    }

    private boolean saveItemObjectToSP(JSONObject itemJsonObject) {
        //////////////////////////////////////////////////////////////////////////////////////////
        // deal with save logic
        //////////////////////////////////////////////////////////////////////////////////////////

        boolean saveItemSuc = true;
        // The stored array is parsed twice. The first copy is only searched, and the second is
        // modified and written back.
        JSONArray itemJsonArray = getItemJSONArrayFromSP();
        JSONArray tempItemJsonArray = getItemJSONArrayFromSP();

        int rspItemId = -1;

        try {
            rspItemId = itemJsonObject.getInt(KEY_DEVICE_ITEM_ID);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // A row without an id reads as -1. It is rejected, and the caller treats the save as
        // failed.
        if (rspItemId < 0) {
            QRomLog.e(TAG, "saveItemObjectToSP, itemId is < 0");
            saveItemSuc = false;
        } else {
            // With nothing stored yet, a new one-element array is written.
            if (itemJsonArray == null || itemJsonArray.length() == 0) {
                QRomLog.d(TAG, "itemJsonArray is null or lenth is 0");
                itemJsonArray = new JSONArray();
                itemJsonArray.put(itemJsonObject);
                CustomPrefreUtil.saveItemArrayToSP(GlobalObj.g_appContext, itemJsonArray);
            } else {
                int localItemId = -1;
                JSONObject localItemObject = null;
                int index = -1;
                int objectCnt = itemJsonArray.length();
                for (int i = 0; i < objectCnt; i++) {
                    localItemObject = null;
                    try {
                        localItemObject = itemJsonArray.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (localItemObject == null) {
                        QRomLog.e(TAG, "saveItemToSP, localItemObject is empty");
                        continue;
                    }

                    localItemId = -1;
                    try {
                        localItemId = localItemObject.getInt(KEY_DEVICE_ITEM_ID);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (localItemId < 0) {
                        QRomLog.e(TAG, "saveItemToSP, localItemId is -1");
                        continue;
                    }

                    if (localItemId == rspItemId) {
                        QRomLog.d(TAG, "localItemId = rspItemId");
                        index = i;
                        break;
                    }
                }

                // Example: with stored ids [3, 5], a row with id 5 replaces index 1, while a row
                // with id 7 is appended, giving [3, 5, 7]. Stored entries without a valid id are
                // never matched.
                if (index == -1) {
                    tempItemJsonArray.put(itemJsonObject);
                } else {
                    try {
                        tempItemJsonArray.put(index, itemJsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                CustomPrefreUtil.saveItemArrayToSP(GlobalObj.g_appContext, tempItemJsonArray);
            }
        }
        // Returns false only for a missing or negative id; the preference write itself is not
        // checked.
        return saveItemSuc;
    }

    private void showItemView(JSONObject itemJsonObject) {
        // The object itself travels in msg.obj. The worker keeps no reference to it, because
        // getDeviceItemToShow parses a fresh array on each run.
        Message msg = Message.obtain(mMainHandler, MSG_UI_SHOW_DEVICE_ITEM, itemJsonObject);
        msg.sendToTarget();
    }

    private JSONArray getItemJSONArrayFromSP() {
        JSONArray array = null;
        // Returns null both when nothing is stored and when the stored text is not a valid JSON
        // array; callers treat both as an empty list.
        String jsonObjectStr = CustomPrefreUtil.getItemArrayStringFromSP(GlobalObj.g_appContext);
        if (!TextUtils.isEmpty(jsonObjectStr)) {
            try {
                array = new JSONArray(jsonObjectStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    private String getLastNameOfSlash(String httpString) {
        // String.split drops trailing empty strings, so "a/b/c.png" gives "c.png" while "a/b/"
        // gives "b". A string made only of slashes yields an empty array and null.
        String[] httpStrings = httpString.split("/");
        if (httpStrings == null || httpStrings.length == 0) {
            return null;
        }
        int httpStringsCnt = httpStrings.length;
        return httpStrings[httpStringsCnt - 1];
    }

    private void addLastConnectedDevBondStateChangedObserver() {
        // When the last connected watch moves to bonding or bonded, the not-paired dialog is
        // closed. Losing the bond only logs.
        iLastConnectedDevBondStateChangedListener = new ConnectionStrategy.ILastConnectedDevBondStateChangedListener() {
            @Override
            public void onLastConnectedDevBonding() {
                QRomLog.d(TAG, "onLastConnectedDevBonding");
                dismissNoPairedWatchDialog();
            }

            @Override
            public void onLastConnectedDevBondedNone() {
                QRomLog.d(TAG, "onLastConnectedDevBondedNone");
            }

            @Override
            public void onLastConnectedDevBonded() {
                QRomLog.d(TAG, "onLastConnectedDevBonded");
                dismissNoPairedWatchDialog();
            }
        };
        ConnectionStrategy.getInstance().addBondStateChangedObserver(iLastConnectedDevBondStateChangedListener);
    }

    private void dismissNoPairedWatchDialog() {
        // Does nothing if the dialog was never built or is already closed.
        if (noPairedWatchDialog == null) {
            return;
        }
        if (noPairedWatchDialog.isShowing()) {
            noPairedWatchDialog.dismiss();
        }
    }

    private void removeLastConnectedDevBondStateChangedObserver() {
        if (iLastConnectedDevBondStateChangedListener != null) {
            ConnectionStrategy.getInstance().removeBondStateChangedObserver(iLastConnectedDevBondStateChangedListener);
        }
    }

    private void addAccountObserver() {
        // Only two callbacks act. An account update for login type 0 re-reads the nickname, and a
        // successful user-info fetch takes the nickname from the result. Both rebuild the watch
        // name with the current device nickname.
        iAccountListener = new AccountManager.IAccountListener() {
            @Override
            public void onAccountUpdate(String uin) {
                int nLoginType = AccountManager.getInstance().getLoginAccountType();
                // login type 0 is a QQ account
                if (nLoginType == 0) {
                    accountNickName = AccountManager.getInstance().getNickName();
                    QRomLog.d(TAG, "onNewAccount, qq accountNickName = " + accountNickName);
                    setWatchName(accountNickName, deviceNickName);
                }
            }

            @Override
            public void onNeedRelogin(int errType) {
            }

            @Override
            public void onFirstLoginSuccess(int nLoginType) {
            }

            @Override
            public void onQQRefreshToken() {
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onWXRTokenExpireOfMsg() {
            }

            @Override
            public void onQQLoginFail(String strErrMsg) {
            }

            @Override
            public void onWXGetAccessTokenResult(long errCode, boolean bNeedLogin) {
            }

            @Override
            public void onWXGetUserInfoSuc(WeChatUserInfo info) {
                accountNickName = info.nickName;
                QRomLog.d(TAG, "onWXGetUserInfoSuc, accountNickName = " + accountNickName);
                setWatchName(accountNickName, deviceNickName);
            }

            @Override
            public void onWXCanGetATokenWithNewAccount(String newAccountWXOpenId) {
            }

            @Override
            public void onWXRevMsgNotSupport() {
            }
        };
        AccountManager.getInstance().addAccountListener(iAccountListener);
    }

    private void registerAccountNotEqualToWatchReceiver() {
        // The receiver shows the account-mismatch dialog and is unregistered in onDestroyView.
        mAccountNotEqualToWatchReceiver = new AccountNotEqualToWatchReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("Action.tws.PhoneAccNotEqualToWatchAcc");
        getActivity().registerReceiver(mAccountNotEqualToWatchReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        QRomLog.v(TAG, "--------onResume--------");
        // Runs on every resume. The label is first set from the current connection, and then
        // connectMyWatch may replace it with the connecting text.
        initConnectStatus();
        connectMyWatch();

        // Shows the cached or stored watch picture, or asks the server when neither is available.
        setDeviceImg();

        boolean isUpgradeNotifyCancel = PreferencesUtils.getBoolean(GlobalObj.g_appContext, "IS_UPGRADE_NOTIFY_CANCEL", false);
        boolean isNeedUpgarde = PreferencesUtils.getBoolean(GlobalObj.g_appContext, "NEED_UPGRADE", false);
        QRomLog.d(TAG, "isUpgradeNotifyCancel:" + isUpgradeNotifyCancel + "|isNeedUpgarde:" + isNeedUpgarde);
        // The upgrade dot shows only when an upgrade is marked as needed and its notice was not
        // cancelled. INVISIBLE keeps the dot's space in the layout.
        if (!isUpgradeNotifyCancel && isNeedUpgarde) {
            mUpgradeRedPoint.setVisibility(ImageView.VISIBLE);
        } else {
            mUpgradeRedPoint.setVisibility(ImageView.INVISIBLE);
        }

        // set my watch(my watch manager) red point display or not
        if (OTAManager.getInstance().hasLocalNewVersion()) {
            mMyWatchRedPoint.setVisibility(ImageView.VISIBLE);
        } else {
            mMyWatchRedPoint.setVisibility(ImageView.INVISIBLE);
        }

        // Checked on each resume, so clearing the flag in handleDisconnectRemindClick keeps the
        // banner hidden afterwards.
        showDisconnectRemindOrNot();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        QRomLog.v(TAG, "--------onDestroy--------");
        // mReceiver is registered in onCreateView but removed only here, once the fragment itself
        // is destroyed.
        getActivity().unregisterReceiver(mReceiver);
        if(mHandlerThread != null) {
            // quitSafely lets messages that are already due finish and then stops the worker.
            // Later sends to mWorkHandler are not delivered.
            mHandlerThread.quitSafely();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        QRomLog.v(TAG, "--------onDestroyView--------");

        // Removes the listeners registered in onCreateView so they no longer reach this view's
        // widgets.
        if (mAccountNotEqualToWatchReceiver != null) {
            getActivity().unregisterReceiver(mAccountNotEqualToWatchReceiver);
        }

        if (iAccountListener != null) {
            AccountManager.getInstance().removeAccountListener(iAccountListener);
        }
        DeviceWupManager.getInstance().removeDeviceInfoResponseListener();
        removeLastConnectedDevBondStateChangedObserver();
    }

    /**
     * trace log end **
     */

    /** init view start **/
    private void initView(View rootView) {
        qromScrollView = (QromScrollView) rootView.findViewById(R.id.my_watch_scollview);
        int headerHeight;
        // On API levels above JELLY_BEAN_MR2 the status bar height is also subtracted. The result
        // becomes top padding on the scroll view's first child so the content starts below the
        // header.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            headerHeight = (int) mResources.getDimension(R.dimen.qrom_action_bar_height) - (int) mResources.getDimension(R.dimen.status_bar_height) - (int) mResources.getDimension(R.dimen.qrom_action_bar_shadow_height);
        } else {
            headerHeight = (int) mResources.getDimension(R.dimen.qrom_action_bar_height) - (int) mResources.getDimension(R.dimen.qrom_action_bar_shadow_height);
        }
        qromScrollView.getChildAt(0).setPadding(0,headerHeight,0,0);
        rlDisconnectRemind = (RelativeLayout) rootView.findViewById(R.id.disconnect_remind_item_layout);
        setDisconnectRemindLayoutLocation(rootView);
        rlDisconnectRemind.setOnClickListener(this);

        // Each row gets its own ripple drawable instance.
        QromRippleDrawable myWatchItemRipple = new QromRippleDrawable(getResources().getColorStateList(R.color.default_ripple_light), null, null);
        QromRippleDrawable myAppItemRipple = new QromRippleDrawable(getResources().getColorStateList(R.color.default_ripple_light), null, null);
        QromRippleDrawable healthDataRipple = new QromRippleDrawable(getResources().getColorStateList(R.color.default_ripple_light), null, null);
        QromRippleDrawable notifyMgrRipple = new QromRippleDrawable(getResources().getColorStateList(R.color.default_ripple_light), null, null);
        QromRippleDrawable watchMgrRipple = new QromRippleDrawable(getResources().getColorStateList(R.color.default_ripple_light), null, null);
        QromRippleDrawable aboutWatchRipple = new QromRippleDrawable(getResources().getColorStateList(R.color.default_ripple_light), null, null);
        new QromRippleDrawable(getResources().getColorStateList(R.color.default_ripple_light), null, null);

        mOpenBluetoothBtn = (Button) rootView.findViewById(R.id.open_bluetooth);
        mOpenBluetoothBtn.setOnClickListener(this);
        mReConnectMyWatBtn = (Button) rootView.findViewById(R.id.re_connect_mywatch);
        mReConnectMyWatBtn.setOnClickListener(this);
        itemContainer = (LinearLayout) rootView.findViewById(R.id.item_layout);

        ////////////////////////////////////////////////////////////////////////////////////////////
        // my watchface item
        ////////////////////////////////////////////////////////////////////////////////////////////
        mMyWatchItem = (LinearLayout) rootView.findViewById(R.id.my_watchface_layout);
        mMyWatchItem.setBackground(myWatchItemRipple);
        mMyWatchItem.setOnClickListener(this);
        ////////////////////////////////////////////////////////////////////////////////////////////

        ////////////////////////////////////////////////////////////////////////////////////////////
        // my APP item
        ////////////////////////////////////////////////////////////////////////////////////////////
        mMyAppItem = (LinearLayout) rootView.findViewById(R.id.my_app_layout);
        mMyAppItem.setBackground(myAppItemRipple);
        mMyAppItem.setOnClickListener(this);
        ////////////////////////////////////////////////////////////////////////////////////////////

        ////////////////////////////////////////////////////////////////////////////////////////////
        // health data item
        ////////////////////////////////////////////////////////////////////////////////////////////
        mHealthData = (LinearLayout) rootView.findViewById(R.id.about_health_data);
        mHealthData.setBackground(healthDataRipple);
        mHealthData.setOnClickListener(this);
        ////////////////////////////////////////////////////////////////////////////////////////////

        ////////////////////////////////////////////////////////////////////////////////////////////
        // notify mgr item
        ////////////////////////////////////////////////////////////////////////////////////////////
        mNotifyPushMrgItem = (LinearLayout) rootView.findViewById(R.id.notify_mgr_layout);
        mNotifyPushMrgItem.setBackground(notifyMgrRipple);
        mNotifyPushMrgItem.setOnClickListener(this);
        ////////////////////////////////////////////////////////////////////////////////////////////

        ////////////////////////////////////////////////////////////////////////////////////////////
        // watch mgr item
        ////////////////////////////////////////////////////////////////////////////////////////////
        mWatchMgr = (LinearLayout) rootView.findViewById(R.id.watch_manage);
        mWatchMgr.setBackground(watchMgrRipple);
        mWatchMgr.setOnClickListener(this);
        ////////////////////////////////////////////////////////////////////////////////////////////

        ////////////////////////////////////////////////////////////////////////////////////////////
        // about watch item
        ////////////////////////////////////////////////////////////////////////////////////////////
        mAboutWatch = (LinearLayout) rootView.findViewById(R.id.about_tencentos_watch);
        mAboutWatch.setBackground(aboutWatchRipple);
        mAboutWatch.setOnClickListener(this);
        ////////////////////////////////////////////////////////////////////////////////////////////
        mWatchNameTxt = (TextView) rootView.findViewById(R.id.watch_name);
        // Relies on accountNickName, deviceNickName and deviceDefaultName already set by
        // initBasicInfo.
        setWatchName(accountNickName, deviceNickName);

        mWatchStatus = (TextView) rootView.findViewById(R.id.watch_status);
        // The first battery level comes from WatchPowerChangedListenerHandler and is also copied
        // into the static WatchInfo.mBatteryVal; later levels are shown through mReceiver.
        int powerValue = WatchPowerChangedListenerHandler.getPowerVal();
        WatchInfo.mBatteryVal = powerValue;
        mBatteryView = (BatteryView) rootView.findViewById(R.id.watch_battery);
        mBatteryView.setPercent(powerValue);
        mPowerTxt = (TextView) rootView.findViewById(R.id.watch_power_value);
        // Example: a level of 80 shows as strPower followed by 80%.
        mPowerTxt.setText(strPower + powerValue + "%");
        watchContentImg = (ImageView) rootView.findViewById(R.id.watch_conent);
        watchBg = (ImageView) rootView.findViewById(R.id.watch_bg);
        // An empty listener makes the picture clickable, so taps on it are consumed and do
        // nothing.
        watchBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ////////////////////////////////////////////////////////////////////////////////////////////
        // judgement to open bluetooth or not
        ////////////////////////////////////////////////////////////////////////////////////////////
        mOpenBluetoothBtn = (Button) rootView.findViewById(R.id.open_bluetooth);
        // The adapter is dereferenced directly, so this assumes the device has Bluetooth.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off, both the prompt dialog and the open button appear.
        // updateConnectStatus then keeps the reconnect button hidden while the open button is
        // visible.
        if (!mBluetoothAdapter.isEnabled()) {
            showOpenBtAndConnectDialog();
            mOpenBluetoothBtn.setVisibility(View.VISIBLE);
        }
    }

    private void showDisconnectRemindOrNot(){

        QRomLog.d(TAG, "showDisconnectRemindOrNot");
        // GONE takes the banner out of the layout entirely.
        if(DisconnectRemindMgr.getInstance().getNeedShowRemind()){
            rlDisconnectRemind.setVisibility(View.VISIBLE);
        }else{
            rlDisconnectRemind.setVisibility(View.GONE);
        }
    }

    private void setDisconnectRemindLayoutLocation(View rootView){

        // Replaces the banner's layout params with full width, a fixed height and a top margin
        // that places it below the action bar.
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) mResources.getDimension(R.dimen.disconnect_remind_item_heigh));
        rlParams.topMargin = (int) mResources.getDimension(R.dimen.margin_actionbar_height);
        rlDisconnectRemind.setLayoutParams(rlParams);
    }

    private void setWatchName(String accountNickName, String deviceNickName) {
        // Without an account nickname, the label is left as it was.
        if (TextUtils.isEmpty(accountNickName)) {
            QRomLog.e(TAG, "accountNickName is empty");
            return;
        }

        // Example: account nickname N and no device nickname show N followed by the default watch
        // word. With device nickname D, the label shows N followed by the nick_device format
        // filled with D.
        if (TextUtils.isEmpty(deviceNickName)) {
            mWatchNameTxt.setText(accountNickName + deviceDefaultName);
        } else {
            mWatchNameTxt.setText(accountNickName+String.format(getString(R.string.nick_device),deviceNickName));
        }
    }

    /** init view end **/

    /** on click events start **/
    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            // The watch-face row falls through to the shared case, so all six fixed rows use
            // delayed handling.
            case R.id.my_watchface_layout:

            case R.id.my_app_layout:
            case R.id.about_health_data:
            case R.id.notify_mgr_layout:
            case R.id.watch_manage:
            case R.id.about_tencentos_watch:
                delayHandleClick(id, CLICK_TYPE_NORMAL, null, null);
                break;
            case R.id.open_bluetooth:
                openBluetooth();
                break;
            case R.id.re_connect_mywatch:
                // The reconnect button hides itself before connecting, and updateConnectStatus
                // shows it again on a later disconnect.
                v.setVisibility(View.GONE);
                connectMyWatch();
                break;
            case R.id.disconnect_remind_item_layout:
                handleDisconnectRemindClick();
                break;
            default:
                break;
        }
    }

    private void handleDisconnectRemindClick(){

        // Opens a web page whose query carries the ROM name, then hides the banner and clears the
        // flag so onResume keeps it hidden.
        String romName = DisconnectRemindMgr.getInstance().getRomName();
        String titleName = mResources.getString(R.string.connection_protection);
        Navigation.startWebActivity(getActivity(), "http://store.watch.example/resident-tip?model="+romName, titleName, WebActivity.class);
        rlDisconnectRemind.setVisibility(View.GONE);
        DisconnectRemindMgr.getInstance().setNeedShowRemind(false);
    }

    private void delayHandleClick(final int id, final int clickType, final String webUrl, final String titleName) {
        final int nTempId = id;
        // Recording the id before posting makes only the last click within the delay count.
        // Example: tap row A, then row B 100 ms later. When A's runnable runs, the current id is
        // B, so A returns and only B opens.
        m_nCurDelayHandleClickId = id;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (nTempId != m_nCurDelayHandleClickId) {
                    QRomLog.w(TAG, "nTempId " + nTempId + " !=  m_nCurDelayHandleClickId " + m_nCurDelayHandleClickId);
                    return;
                }

                // A click whose screen was left during the delay is dropped, so nothing is started
                // from a fragment that is no longer resumed.
                if (!isResumed()) {
                    QRomLog.w(TAG, "MyWatchFragment is not on resume state, id is " + nTempId);
                    return;
                }

                // Web rows need both a URL and a title. Otherwise the id is matched against the
                // fixed row ids below.
                if (clickType == CLICK_TYPE_JUMP_TO_WEBVIEW && (!TextUtils.isEmpty(webUrl)) && (!TextUtils.isEmpty(titleName))) {
                    QRomLog.d(TAG, "delayHandleClick, clickType is CLICK_TYPE_JUMP_TO_WEBVIEW\uff0c webUrl is " + webUrl);
                    Navigation.startWebActivity(getActivity(), webUrl, titleName, WebActivity.class);
                    return;
                }

                switch (nTempId) {
                    case R.id.my_app_layout:
                        QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_8");
                        startActivity(new Intent(getActivity(), MyAppActivity.class));
                        break;
                    case R.id.my_watchface_layout:
                        QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_7");
                        startActivity(new Intent(getActivity(), MyWatchfaceActivity.class));
                        break;
                    case R.id.about_health_data:
                        startActivity(new Intent(getActivity(), AboutTencentHealthDataActivity.class));
                        break;
                    case R.id.notify_mgr_layout:
                        QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_9");
                        startActivity(new Intent(getActivity(), NewNotifyActivity.class));
                        break;
                    case R.id.watch_manage:
                        QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_10");
                        startActivity(new Intent(getActivity(), ActivityWatchManageActivity.class));
                        break;
                    case R.id.about_tencentos_watch:
                        QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_11");
                        startActivity(new Intent(getActivity(), AboutTencentOSWatchActivity.class));
                        break;
                    default:
                        break;
                }
            }
        };

        // Runs on the main handler 150 ms after the click.
        mMainHandler.postDelayed(runnable, 150);
    }

    /** on click events end **/

    private void showAccountDifferDialog() {
        // The dialog has only a confirm button, and it unpairs the watch.
        AlertDialog accountDifferDialog = new AlertDialog.Builder(getActivity(), 3).setTitle(R.string.account_differ_tips).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                unpairDevice();
            }
        }).create();
        accountDifferDialog.show();
    }

    private void openBluetooth() {
        // enable() only starts switching Bluetooth on. The button is hidden at once, and the later
        // STATE_ON broadcast in mReceiver triggers connectMyWatch.
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
            mOpenBluetoothBtn.setVisibility(View.GONE);
        }
    }

    private void registerBluetoothBroadcast() {
        // One receiver covers connection events, adapter state, battery changes and the close
        // request; mReceiver sorts them by action.
        IntentFilter intent = new IntentFilter();
        intent.addAction("Action.Tws.device_connected");
        intent.addAction("Action.Tws.device_active_disconnected");
        intent.addAction("Action.Tws.device_passive_disconnected");
        intent.addAction("Action.Tws.device_connect_fail");
        intent.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intent.addAction(MyWatchFragment.ACTION_DISCONNECT_CLOSE);
        intent.addAction("Action.Tws.WatchPowerChangedListenerHandler");
        getActivity().registerReceiver(mReceiver, intent);
    }

    private String getDeviceNickName() {
        String strWatchModel = mWatchDeviceInfo.m_strWatchModel;
        // An empty model gives an empty nickname, which setWatchName treats as having no device
        // nickname.
        if (TextUtils.isEmpty(strWatchModel)) {
            QRomLog.e(TAG, "strWatchModel is empty");
            return "";
        }

        String strNickName = mWatchDeviceInfo.m_strWatchModel;
        // One specific model string is shown under a fixed display name; every other model is
        // shown as it is.
        switch (strWatchModel) {
            case "ZTE W1010":
                strNickName = "AXON WATCH";
                break;
        }
        return strNickName;
    }

    private void printWatchDeviceInfo(WatchDeviceInfo watchDeviceInfo) {

        // Logs every field on one line, with a placeholder for each null field, and changes no
        // state.
        String strTraceInfo = "printWatchDeviceInfo :  qua = " + (watchDeviceInfo.m_strQua == null ? "not geted," : watchDeviceInfo.m_strQua)
                + "\uff0c AndroidOsVer = " + (watchDeviceInfo.m_strAndroidOsVer == null ? "not geted," : watchDeviceInfo.m_strAndroidOsVer)
                + "\uff0c DevId = " + (watchDeviceInfo.m_strDevId == null ? "not geted," : watchDeviceInfo.m_strDevId)
                + "\uff0c TosVer = " + (watchDeviceInfo.m_strTosVer == null ? "not geted" : watchDeviceInfo.m_strTosVer)
                + "\uff0c BuildNo = " + (watchDeviceInfo.m_strBuildNo == null ? "not geted" : watchDeviceInfo.m_strBuildNo)
                + "\uff0c LC = " + (watchDeviceInfo.m_strLC == null ? "not geted" : watchDeviceInfo.m_strLC)
                + "\uff0c LCID = " + (watchDeviceInfo.m_strLCID == null ? "not geted" : watchDeviceInfo.m_strLCID)
                + "\uff0c VendorName = " + (watchDeviceInfo.m_strVendorName == null ? "not geted" : watchDeviceInfo.m_strVendorName)
                + "\uff0c ProductName = " + (watchDeviceInfo.m_strProductName == null ? "not geted" : watchDeviceInfo.m_strProductName)
                + "\uff0c CHID = " + (watchDeviceInfo.m_strCHID == null ? "not geted" : watchDeviceInfo.m_strCHID)
                + "\uff0c Sn = " + (watchDeviceInfo.m_strSn == null ? "not geted" : watchDeviceInfo.m_strSn)
                + "\uff0c WatchModel = " + (watchDeviceInfo.m_strWatchModel == null ? "not geted" : watchDeviceInfo.m_strWatchModel)
                + "\uff0c TosBuildType = " + (watchDeviceInfo.m_strTosBuildType == null ? "not geted" : watchDeviceInfo.m_strTosBuildType);
        QRomLog.d(TAG, strTraceInfo);

    }

    private void updateConnectStatus(int status) {
        switch (status) {
            case STATUS_CONNECTED:
                mWatchStatus.setText(R.string.conntected);
                mReConnectMyWatBtn.setVisibility(View.GONE);
                break;
            case STATUS_CONNECTING:
                mWatchStatus.setText(R.string.connecting);
                mReConnectMyWatBtn.setVisibility(View.GONE);
                break;
            case STATUS_DISCONNECTED:
                mWatchStatus.setText(R.string.disconnect);
                // The reconnect button appears only if the open-Bluetooth button is gone, so this
                // method never offers both at once.
                if (mOpenBluetoothBtn.getVisibility() == View.GONE) {
                    mReConnectMyWatBtn.setVisibility(View.VISIBLE);
                } else {
                    mReConnectMyWatBtn.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    public void setDeviceImg() {
        // Sources are tried in this order: the in-memory bitmap, then the file at mDeviceImgPath,
        // then a server request. A file that exists but fails to decode also leads to a request.
        if (mDeviceBitmap != null) {
            QRomLog.d(TAG, "mDeviceBitmap != null, show it!");
            watchBg.setImageBitmap(mDeviceBitmap);
        } else {
            if (!FileUtils.isFileExist(mDeviceImgPath)) {
                QRomLog.d(TAG, "device img is not exist, asyncPullDeviceInfoFromServer()");
                asyncPullDeviceInfoFromServer();
            } else {
                mDeviceBitmap = BitmapFactory.decodeFile(mDeviceImgPath);
                if (mDeviceBitmap == null) {
                    QRomLog.d(TAG, "deviceBitmap is null, asyncPullDeviceInfoFromServer()");
                    asyncPullDeviceInfoFromServer();
                } else {
                    watchBg.setImageBitmap(mDeviceBitmap);
                }
            }
        }
    }

    private void initConnectStatus() {
        boolean isConnected = ConnectionStrategy.getInstance().isConnected();
        if (isConnected) {
            mWatchStatus.setText(mResources.getString(R.string.have_connected));
        } else {
            mWatchStatus.setText(mResources.getString(R.string.have_not_connected));
        }
        // updateConnectStatus then sets the final label and the reconnect button for the same
        // state.
        updateConnectStatus(isConnected ? STATUS_CONNECTED : STATUS_DISCONNECTED);
    }

    private void connectMyWatch() {

        // Each listed return code is handled by its own branch below; any other code does nothing
        // here.
        int connectState = ConnectionStrategy.getInstance().connectRemoteDeviceIfDisconnect();
        if (connectState == 4) {
            showNoPairedWatchDialog();
        } else if (connectState == 8) {
            QRomLog.d(TAG, "connectMyWatch, bt disabled");
        } else if (connectState == 7) {
            // This branch casts the host to HomeActivity, so it requires this fragment to be
            // hosted by that activity.
            QRomLog.d(TAG, "connectMyWatch, account is expire, do not to connect");
            ((HomeActivity) getActivity()).showNeedReloginDialog();
        } else if (connectState == 2) {
            QRomLog.d(TAG, "connectMyWatch, connected, do not need to connect");
        } else if (connectState == 3) {
            QRomLog.d(TAG, "connectMyWatch, state disconnecting");
        } else if (connectState == 1) {
            QRomLog.d(TAG, "connectMyWatch, state connecting");
            // In the connecting case, the label and the reconnect button are set here directly
            // instead of through updateConnectStatus.
            mWatchStatus.setText(mResources.getString(R.string.is_connectting));
            mReConnectMyWatBtn.setVisibility(View.GONE);
        }
    }

    private void asyncPullDeviceInfoFromServer() {
        // Server requests always run on the worker thread.
        mWorkHandler.sendEmptyMessage(MSG_ASYNC_PULL_DEVICE_INFO_FROM_SERVER);
    }

    private void doDisconnectMyWatch() {
        DevMgr.getInstance().asyncDisconnectDev();
    }

    private void showOpenBtAndConnectDialog() {
        // Confirming enables Bluetooth. Cancel only closes the dialog and leaves the open button
        // visible.
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), 3).setTitle(mResources.getString(R.string.bt_not_open_to_open_it_and_connect_watch)).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openBluetooth();
            }
        }).setNegativeButton(R.string.cancel, null).create();
        dialog.show();
    }

    private void showNoPairedWatchDialog() {
        // The dialog is kept in a field so the bond-state observer can close it. Each call builds
        // a new dialog and replaces the reference.
        noPairedWatchDialog = new AlertDialog.Builder(getActivity(), 3).setTitle(R.string.this_watch_is_unpair_with_phone_please_repair).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                unpairDevice();
            }
        }).create();
        noPairedWatchDialog.show();
    }

    private void unpairDevice() {
        // Disconnects, forgets the last connected watch and tells the OTA manager. It then opens
        // the login or pairing screen and finishes the host activity.
        doDisconnectMyWatch();
        DevMgr.getInstance().clearLastConnectedDev();
        OTAManager.getInstance().onUnpair();
        startActivity(new Intent(getActivity(), LoginOrPairActivity.class));
        getActivity().finish();
    }

    // myReceiver
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Registered without a handler, so it runs on the main thread and may update views
            // directly.
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // ERROR is the default when the extra is absent. It matches neither branch, so
                // nothing changes.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {
                    mOpenBluetoothBtn.setVisibility(View.GONE);
                    connectMyWatch();
                } else if (state == BluetoothAdapter.STATE_OFF) {
                    // Order matters here: the open button is made visible before
                    // updateConnectStatus runs, so the reconnect button stays hidden.
                    mOpenBluetoothBtn.setVisibility(View.VISIBLE);
                    updateConnectStatus(MyWatchFragment.STATUS_DISCONNECTED);
                }
            } else if ("Action.Tws.device_active_disconnected".equals(action)) {
                updateConnectStatus(MyWatchFragment.STATUS_DISCONNECTED);
            } else if ("Action.Tws.device_passive_disconnected".equals(action)) {
                updateConnectStatus(MyWatchFragment.STATUS_DISCONNECTED);
            } else if ("Action.Tws.device_connect_fail".equals(action)) {
                updateConnectStatus(MyWatchFragment.STATUS_DISCONNECTED);
            } else if ("Action.Tws.device_connected".equals(action)) {
                updateConnectStatus(MyWatchFragment.STATUS_CONNECTED);
            } else if ("Action.Tws.WatchPowerChangedListenerHandler".equals(action)) {
                // A missing POWER extra reads as 0. The value is saved to preferences and shown in
                // the battery view and the label.
                int powerValue = intent.getIntExtra("POWER", 0);
                SharePreferUtil.setPowerValue(getActivity(), powerValue);
                mBatteryView.setPercent(powerValue);
                mPowerTxt.setText(strPower + powerValue + "%");
            } else if (ACTION_DISCONNECT_CLOSE.equals(action)) {
                // The close request deletes the stored extra rows before finishing the host
                // activity.
                CustomPrefreUtil.deleteLocalDeviceItem(getActivity());
                getActivity().finish();
            }
        }
    };

    @Override
    public void onDeviceInfoReceived(DeviceInfo deviceInfo) {

        // A null response is ignored. Otherwise the picture and the extra rows are handled
        // independently.
        if (deviceInfo == null) {
            QRomLog.e(TAG, "deviceInfoReceived, device info is null");
            return;
        }

        handleFaceIcon(deviceInfo);
        handleCustomServiceItem(deviceInfo);
    }

    public void handleFaceIcon(DeviceInfo deviceInfo) {
        final String sFaceIConUrl = deviceInfo.sFaceIConUrl;
        if (TextUtils.isEmpty(sFaceIConUrl)) {
            QRomLog.e(TAG, "sFaceIConUrl is empty");
        } else {
            QRomLog.d(TAG, "deviceInfoReceived, imageUrl = " + sFaceIConUrl + ", asyncDownLoadImage");
            // The picture is fetched two ways. The worker saves it to disk for later resumes, and
            // Volley, started from the main thread, loads it straight into watchBg now.
            asyncDownLoadImage(sFaceIConUrl);
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A new request queue is made on each call, while the ImageLoader and its
                        // BitmapCache are created once and reused.
                        RequestQueue mQueue = Volley.newRequestQueue(TheApplication.getInstance());
                        // The default watch drawable serves as both the loading image and the
                        // error image.
                        ImageLoader.ImageListener listener = ImageLoader.getImageListener(watchBg, R.drawable.twatch_dm_png_default_watch, R.drawable.twatch_dm_png_default_watch);
                        if (imageLoader == null) {
                            imageLoader = new ImageLoader(mQueue, new BitmapCache());
                        }
                        imageLoader.get(sFaceIConUrl, listener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void handleCustomServiceItem(DeviceInfo deviceInfo) {
        ArrayList<ItemInfo> itemInfoList = deviceInfo.getVItemList();
        // An empty list means there is nothing to fetch, so the need-pull flag is cleared.
        if (itemInfoList == null || itemInfoList.isEmpty()) {
            QRomLog.d(TAG, "itemInfoList is null or empty");
            CustomPrefreUtil.setNeedPullDeviceItem(GlobalObj.g_appContext, false);
            return;
        }

        // The total is stored for handleDownloadItemIcon, which clears the flag once that many
        // rows are saved.
        customServicesCount = itemInfoList.size();
        for (int i = 0; i < customServicesCount; i++) {
            pullItemIcon(itemInfoList.get(i), customServicesCount);
        }
    }

    private void pullItemIcon(ItemInfo itemInfo, int totalCount) {
        int sItemId = itemInfo.iItemId;
        String sItemUrl = itemInfo.sItemUrl;
        String sItemIconUrl = itemInfo.sItemIconUrl;
        String sItemName = itemInfo.sItemName;
        QRomLog.d(TAG, "sItemUrl = " + (TextUtils.isEmpty(sItemUrl) ? "null" : sItemUrl + ", sItemIconUrl = ") + (TextUtils.isEmpty(sItemIconUrl) ? "null" : sItemIconUrl) + ", sItemName = " + (TextUtils.isEmpty(sItemName) ? "null" : sItemName));

        // A row missing its URL, icon URL or name is skipped. If it is the only row, the flag is
        // cleared so the same empty result is not requested again. With more rows, the flag is
        // left to the count check.
        if (TextUtils.isEmpty(sItemUrl) || TextUtils.isEmpty(sItemIconUrl) || TextUtils.isEmpty(sItemName)) {
            QRomLog.d(TAG, "sItemUrl or sItemIconUrl or sItemName is null");
            if (totalCount == 1) {
                QRomLog.d(TAG, "device item is only 1 and no content, so dont pull device item again");
                CustomPrefreUtil.setNeedPullDeviceItem(GlobalObj.g_appContext, false);
            }

            return;
        }

        JSONObject itemJsonObject = createItemJsonObject(sItemUrl, sItemIconUrl, sItemName, sItemId);
        if (itemJsonObject == null) {
            QRomLog.e(TAG, "itemJsonObject");
            return;
        }

        asyncGetItemIcon(itemJsonObject);
    }

    private void asyncGetItemIcon(JSONObject itemJsonObject) {
        Message msg = Message.obtain(mWorkHandler, MSG_ASYNC_GET_ITEM_ICON);
        Bundle bundle = new Bundle();
        // Sent as text in a Bundle, so the worker parses its own copy.
        bundle.putString(KEY_ITEM, itemJsonObject.toString());
        msg.setData(bundle);
        msg.sendToTarget();
    }

    private JSONObject createItemJsonObject(String itemUrl, String itemIconUrl, String itemName, int itemId) {
        // Returns null only if a put throws, and the caller then drops the row.
        JSONObject itemObject = new JSONObject();
        try {
            itemObject.put(KEY_DEVICE_ITEM_URL, itemUrl);
            itemObject.put(KEY_DEVICE_ITEM_ICON_URL, itemIconUrl);
            itemObject.put(KEY_DEVICE_ITEM_NAME, itemName);
            itemObject.put(KEY_DEVICE_ITEM_ID, itemId);
        } catch (JSONException e) {
            e.printStackTrace();
            QRomLog.e(TAG, "JSONException, " + e);
            itemObject = null;
        }

        return itemObject;
    }

    private void asyncDownLoadImage(String sFaceIConUrl) {
        // Sends code 1 to mWorkHandler, which the worker treats as a picture download.
        Message msg = Message.obtain(mWorkHandler, MSG_ASYNC_GET_DEVICE_IMG, sFaceIConUrl);
        msg.sendToTarget();
    }

    public class BitmapCache implements ImageLoader.ImageCache {
        private LruCache<String, Bitmap> mCache;

        public BitmapCache() {
            // Budget of 5 * 1024 * 1024 = 5,242,880 bytes, measured by sizeOf below.
            int maxSize = 5 * 1024 * 1024;
            mCache = new LruCache<String, Bitmap>(maxSize) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    // Measures each bitmap by its pixel bytes. Example: a 400 x 400 ARGB_8888
                    // bitmap has 1,600 bytes per row, so 640,000 bytes in all. About eight such
                    // bitmaps fit before the least recently used one is evicted.
                    return bitmap.getRowBytes() * bitmap.getHeight();
                }
            };
        }

        @Override
        public Bitmap getBitmap(String url) {
            // A miss returns null, which makes Volley's ImageLoader fetch the image over the
            // network.
            return mCache.get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            mCache.put(url, bitmap);
        }
    }

    private class AccountNotEqualToWatchReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered only for this action, but the action is still checked before the mismatch
            // dialog is shown.
            if (intent.getAction().equals("Action.tws.PhoneAccNotEqualToWatchAcc")) {
                showAccountDifferDialog();
            }
        }
    }
}
