/*
 * Runs the three-page home screen: a ViewPager fed by AppSectionsPagerAdapter, whose pages line up
 * with action-bar tabs. TabPagerListener passes swipe progress to the action bar and sends scroll
 * state to pages that implement the two nested interfaces, while onTabSelected moves the pager
 * when a tab is tapped. The activity also listens to AccountManager, WeChatApiModule and
 * notification intents, and shows one of three account dialogs through the main handler. onResume
 * posts a forced-upgrade or upgrade-frequency check to a background HandlerThread. onDestroy
 * removes both listeners registered in onCreate and quits that thread's looper.
 */
package com.tencent.tws.phoneside;

import android.Manifest;
import android.app.FragmentTransaction;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.FrameLayout;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.devicemanager.WeChatMsgRecvLogic;
import com.tencent.tws.devicemanager.daemon.DaemonManager;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.QQAuthHelper;
import com.tencent.tws.phoneside.business.WeChatApiModule;
import com.tencent.tws.phoneside.business.WeChatUserInfo;
import com.tencent.tws.phoneside.business.disconnectremind.DisconnectRemindMgr;
import com.tencent.tws.phoneside.dmupgrade.DMUpgradeWupManager;
import com.tencent.tws.phoneside.dmupgrade.DmUpgradeService;
import com.tencent.tws.phoneside.fragments.AppStoreFragment;
import com.tencent.tws.phoneside.fragments.MyWatchFragment;
import com.tencent.tws.phoneside.fragments.WatchFaceStoreFragment;
import com.tencent.tws.phoneside.ota.upgrade.PreferencesUtils;
import com.tencent.tws.phoneside.store.StoreDataSourceProvider;
import com.tencent.tws.phoneside.utils.LogFile;
import com.tencent.tws.phoneside.utils.PermissionUtil;
import com.tencent.tws.phoneside.utils.TosUtils;
import com.tencent.tws.qrom.app.ActionBar;
import com.tencent.tws.qrom.app.AlertDialog;
import com.tencent.tws.qrom.support.v4.app.Fragment;
import com.tencent.tws.qrom.support.v4.app.FragmentManager;
import com.tencent.tws.qrom.support.v4.app.FragmentPagerAdapter;
import com.tencent.tws.qrom.support.v4.app.QromFragmentActivity;
import com.tencent.tws.qrom.support.v4.view.ViewPager;
import com.tencent.tws.qrom.widget.Toast;

import java.util.List;

import qrom.component.log.QRomLog;
import qrom.component.statistic.QStatExecutor;

/**
 * 首页面 ，包括 「我的手表」，「表盘市场」，「应用商店」三个页面。
 */
public class HomeActivity extends QromFragmentActivity implements
        ActionBar.TabListener {
    static final String TAG = "HomeActivity";
    /**
     * Page indexes used by the adapter's getItem switch. Tabs are added in adapter order, so tab i
     * and page i share the same index.
     */
    static final int FRAG_MY_WATCH = 0;
    static final int FRAG_WATCH_MARKET = 1;
    static final int FRAG_APPS_MARKET = 2;
    private BluetoothAdapter mBtAdapter;

    AppSectionsPagerAdapter mAppSectionsPagerAdapter;
    /**
     * Filled in onCreate before initActionBar reads it through getPageTitle. Its order must match
     * the FRAG_ constants.
     */
    String[] titles = null;
    private ViewPager mViewPager;
    /**
     * Cached page instances. getItem creates each one once, or takes it from the fragment manager
     * after a restore. onBackPressed calls the two store pages directly through these fields.
     */
    private MyWatchFragment mMyWatchFragment;
    private WatchFaceStoreFragment mWatchFaceMarketFragment;
    private AppStoreFragment mApplicationMarketFragment;

    private final TabPagerListener mTabPagerListener = new TabPagerListener();
    /**
     * Page the pager was on when the last drag began or the last scroll settled; -1 until the
     * first such state change. It is passed to pages as the starting position of a move.
     */
    private int mLastPosition = -1;
    private Handler mMainHandler;
    /**
     * Set only in onPageSelected. onBackPressed uses it to pick which store page may consume Back.
     */
    private int selectedPage = 0;
    /**
     * True from settling until idle, so onTabSelected can file a tab change under the swipe
     * statistic key instead of the tap key.
     */
    private boolean mStatisticsTabChangeIsSwipe = false;
    
    /**
     * Bound to the "download" HandlerThread started in onCreate. It runs the upgrade checks off
     * the main thread and is nulled in onDestroy after its looper quits.
     */
    private Handler mWorkHandler;
    private WeChatMsgRecvLogic.AdvanceRemindGetNewRTokenListener mAdvanceRemindGetNewRefreshTokenListener;
    /**
     * Last dialog of each kind. These fields let callers skip a dialog that is already showing,
     * and let showNeedReloginDialog and onAccountUpdate dismiss them.
     */
    private AlertDialog advanceRemindAlertDialog;
    private AlertDialog rTokenExpireAlertOfMsgDialog;
    private AlertDialog needReloginAlertDialog;
    
    private AccountManager.IAccountListener iAccountListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Titles are built first because initView and initActionBar below read them through
        // getPageTitle.
        titles = new String[]{
                getString(R.string.home_my_watch),
                getString(R.string.home_watchface_market),
                getString(R.string.market)};
        // 9: action bar overlay window feature
        requestWindowFeature(9);
        // The window feature is requested before super.onCreate and setContentView, since Android
        // only accepts feature requests before content is added.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.action_bar_tab);
        // initView must run before initActionBar, which reads the adapter's count and titles and
        // sets the page listener on mViewPager.
        initView();
        initActionBar();
        // Created before the listeners below are registered and before handleFromNotificationOrNot
        // runs, because every one of them may post a dialog through mMainHandler.
        mMainHandler = new Handler();
        registerAdvanceRemindGetNewRTokenListener();
        addAccountObserver();
        // Handles a launch from a notification; later launches into the running instance arrive
        // through onNewIntent.
        handleFromNotificationOrNot(getIntent());
        HandlerThread thread = new HandlerThread("download");
        thread.start();
        mWorkHandler = new Handler(thread.getLooper());
        // DaemonManager is given the application context, not this activity.
        DaemonManager.getInstance().init(GlobalObj.g_appContext);

        checkPermisson();
    }
    /**
     * Reads the state of three call-log and SMS permissions and records each result twice, once in
     * the log and once through LogFile. Nothing is requested here.
     */
    private void checkPermisson() {

        QRomLog.v(TAG,"READ_CALL_LOG ==========  "+PermissionUtil.checkPermission(HomeActivity.this,
                Manifest.permission.READ_CALL_LOG));
        QRomLog.v(TAG,"WRITE_CALL_LOG ==========  "+PermissionUtil.checkPermission(HomeActivity.this,
                Manifest.permission.WRITE_CALL_LOG));
        QRomLog.v(TAG,"READ_SMS ==========  "+PermissionUtil.checkPermission(HomeActivity.this,
                Manifest.permission.READ_SMS));
        LogFile.wirtePermissonToFile("READ_CALL_LOG ==========  "+PermissionUtil.checkPermission(HomeActivity.this,
                Manifest.permission.READ_CALL_LOG));
        LogFile.wirtePermissonToFile("WRITE_CALL_LOG ==========  "+PermissionUtil.checkPermission(HomeActivity.this,
                Manifest.permission.WRITE_CALL_LOG));
        LogFile.wirtePermissonToFile("READ_SMS ==========  "+PermissionUtil.checkPermission(HomeActivity.this,
                Manifest.permission.READ_SMS));
    }

    private void addAccountObserver() {
        // Only message-token expiry, account update, relogin and QQ login failure are acted on;
        // every other callback has an empty body.
        iAccountListener = new AccountManager.IAccountListener() {
            @Override
            public void onLogout() {

            }

            @Override
            public void onWXGetUserInfoSuc(WeChatUserInfo weChatUserInfo) {

            }

            @Override
            public void onWXGetAccessTokenResult(long lReqId, boolean bSuc) {

            }

            @Override
            public void onFirstLoginSuccess(int loginType) {

            }

            @Override
            public void onWXCanGetATokenWithNewAccount(String strAccountOpenId) {

            }

            @Override
            public void onWXRTokenExpireOfMsg() {
                // 微信消息权限过期时提示用户
                showWXRTokenExpireOfMsgDialog();
            }

            @Override
            public void onWXRevMsgNotSupport() {

            }

            @Override
            public void onAccountUpdate(String uin) {
                // 账号更新后，关闭正在显示的重新登录提示框
                if(needReloginAlertDialog != null && needReloginAlertDialog.isShowing()) {
                    needReloginAlertDialog.dismiss();
                }
            }

            @Override
            public void onNeedRelogin(int loginType) {
                // The dialog work is posted to the main handler inside showNeedReloginDialog, so
                // this callback can arrive on any thread.
                showNeedReloginDialog();
            }

            @Override
            public void onQQLoginFail(String errMsg) {
                handleQQLoginFail(errMsg);
            }

            @Override
            public void onQQRefreshToken() {

            }
        };
        AccountManager.getInstance().addAccountListener(iAccountListener);
    }

    private void handleQQLoginFail(final String errMsg) {
        // Posted to the main handler so the toast is shown on the UI thread whatever thread
        // reported the failure.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                QRomLog.e(TAG, "QQ login fail, err msg is : " + errMsg);
                Toast.makeText(HomeActivity.this, R.string.qq_quick_login_fail, 1).show();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one instead of the launch
        // intent.
        setIntent(intent);
        QRomLog.d(TAG, "onNewIntent");
        handleFromNotificationOrNot(intent);
    }
    /**
     * Opens the dialog chosen by notify_type only when key_from_notification is true. Type 1 is
     * the advance reminder, 2 is relogin, 4 is message-token expiry, and any other value does
     * nothing. Each dialog is skipped if it is already on screen. For example, true with type 2
     * and no relogin dialog showing calls showNeedReloginDialog.
     */
    public void handleFromNotificationOrNot(Intent intent) {
        AccountManager accountManager = AccountManager.getInstance();
        boolean isFromNotification = intent.getBooleanExtra("key_from_notification", false);
        if(!isFromNotification) {
            QRomLog.i(TAG, "not from notification");
            return;
        }

        int dialogType = intent.getIntExtra("notify_type", 0);
        QRomLog.i(TAG, "isFromNotification, removeNotification, dialog type is : " + dialogType);
        if(dialogType == 1) {
            if(advanceRemindAlertDialog == null || !advanceRemindAlertDialog.isShowing()) {
                showAdvaceRemindGetNewRefreshTokenDialog();
            }
        } else if(dialogType == 2) {
            if(needReloginAlertDialog == null || !needReloginAlertDialog.isShowing()) {
                showNeedReloginDialog();
            }
        } else if(dialogType == 4){
            if(rTokenExpireAlertOfMsgDialog == null || !rTokenExpireAlertOfMsgDialog.isShowing()) {
                showWXRTokenExpireOfMsgDialog();
            }
        }
    }



    /**
     * Unlike the other two dialogs, this one is built and shown on the calling thread rather than
     * posted to mMainHandler.
     */
    protected void showWXRTokenExpireOfMsgDialog() {
        {

            // Confirm clears notification 4, the same number that opens this dialog from a
            // notification, then asks AccountManager for a new refresh token for messages. Cancel
            // only closes the dialog.
            rTokenExpireAlertOfMsgDialog = new AlertDialog.Builder(this).setMessage(R.string.normal_remind_rtoken_expire_of_msg_tips)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AccountManager accountManager = AccountManager.getInstance();
                            accountManager.removeNotify(4);
                            accountManager.getNewRefreshTokenForMsg();
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create();
            rTokenExpireAlertOfMsgDialog.show();
        }

    }



    /**
     * Posts to the main thread, dismisses any of the three dialogs still showing so only a fresh
     * relogin prompt remains, then shows a dialog whose single button starts login again for the
     * current account type.
     */
    public void showNeedReloginDialog() {
        mMainHandler.post(new Runnable() {

            @Override
            public void run() {
                if(rTokenExpireAlertOfMsgDialog != null && rTokenExpireAlertOfMsgDialog.isShowing()) {
                    rTokenExpireAlertOfMsgDialog.dismiss();
                }
                if(advanceRemindAlertDialog != null && advanceRemindAlertDialog.isShowing()) {
                    advanceRemindAlertDialog.dismiss();
                }
                if(needReloginAlertDialog != null && needReloginAlertDialog.isShowing()) {
                    needReloginAlertDialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                // setCancelable(false) stops Back from dismissing it, so the user must use the
                // confirm button.
                needReloginAlertDialog = builder.setTitle(R.string.relogin_tips).setCancelable(false).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AccountManager accountManager = AccountManager.getInstance();
                        // Clears notification 2 first. An account type other than 0 or 1 still
                        // clears the notification but starts no login.
                        accountManager.removeNotify(2);
                        // 1: 微信账号, 0: QQ账号
                        if(accountManager.getLoginAccountType() == 1) {
                            accountManager.loginWX();
                        } else if(accountManager.getLoginAccountType() == 0) {
                            accountManager.loginQQ(HomeActivity.this);
                        }
                    }
                }).create();
                needReloginAlertDialog.show();
            };
        });
    }

    /**
     * 微信access_token过期，或消息权限被取消，app会主动弹出alertdialog询问用户是否重新授权
     */
    private void registerAdvanceRemindGetNewRTokenListener() {
        // Connects WeChatApiModule's advance-remind event to the same dialog that notify_type 1
        // opens.
        mAdvanceRemindGetNewRefreshTokenListener = new WeChatMsgRecvLogic.AdvanceRemindGetNewRTokenListener() {

            @Override
            public void onAdvanceRemindGetNewRefreshTokenListener() {
                showAdvaceRemindGetNewRefreshTokenDialog();
            }
        };
        // onDestroy sets this back to null so the module stops calling into a destroyed activity.
        WeChatApiModule.getInstance().setAdvaceRemindGetNewRefreshTokenListener(mAdvanceRemindGetNewRefreshTokenListener);
    }
    /**
     * Posted to the main handler, so it can be requested from any thread. Confirm clears
     * notification 1 and asks for a new message refresh token; cancel does nothing more.
     */
    private void showAdvaceRemindGetNewRefreshTokenDialog() {
        // 微信公众号消息获取授权过期提示
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                advanceRemindAlertDialog = builder.setMessage(R.string.advance_remind_rtoken_expire_of_msg_tips).setPositiveButton(R.string.confirm,new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AccountManager accountManager = AccountManager.getInstance();
                        accountManager.removeNotify(1);
                        accountManager.getNewRefreshTokenForMsg();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
                advanceRemindAlertDialog.show();
            }
        });
    }

    @Override
    protected void onResume() {
        // DMUpgradeWupManager holds this activity only between onResume and onPause, where it is
        // set back to null.
        DMUpgradeWupManager.getInstance().setActivity(this);
        StoreDataSourceProvider.getInstance().syncStatus();
        super.onResume();
        // The preference reads and the frequency check run on the work thread, not the UI thread.
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // 执行强制升级
                boolean isNeedUpgrade = PreferencesUtils
                        .getBoolean(HomeActivity.this,
                                "NEED_UPGRADE");
                int upgradeType = PreferencesUtils.getInt(HomeActivity.this,
                        "PREF_UPGRADE_TYPE", -1);
                QRomLog.d("HomeActivity.onResume", "isNeedUpgrade:" + isNeedUpgrade + "|upgradeType:" + upgradeType);
                // Upgrade type 0 with the NEED_UPGRADE flag takes the forced path, and a missing
                // type reads as -1, which never forces. For example, a true flag with type 1 falls
                // through, and DmUpgradeService starts only if checkFrequency returns true.
                if (isNeedUpgrade && upgradeType == 0) {
                    DMUpgradeWupManager.getInstance()
                            .onForceInstalledShowDilaog();
                } else {
                    boolean isNeedCheck = DMUpgradeWupManager.getInstance()
                            .checkFrequency();
                    if (isNeedCheck) {
                        Intent intent = new Intent(HomeActivity.this,
                                DmUpgradeService.class);
                        startService(intent);
                    }
                }
            }
        });


    }

    @Override
    protected void onPause() {
        DMUpgradeWupManager.getInstance().setActivity(null);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks that the next launch of this screen is no longer the first open.
        DisconnectRemindMgr.getInstance().setFirstOpenDmHomeActivity(false);
        if(mWorkHandler != null) {
            // Quitting the looper ends the download thread; the handler is then nulled so it is
            // not posted to again.
            mWorkHandler.getLooper().quit();
            mWorkHandler = null;
        }
        WeChatApiModule.getInstance().setAdvaceRemindGetNewRefreshTokenListener(null);
        // Removes the same listener instance added in addAccountObserver.
        AccountManager.getInstance().removeAccountListener(iAccountListener);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the returned intent to QQAuthHelper so it can finish the QQ login started by
        // loginQQ.
        switch(requestCode) {
        case QQAuthHelper.REQ_QLOGIN:
            QQAuthHelper.getInstance().handleLoginResult(data);
            break;
        }
        QQAuthHelper.getInstance().handleLoginResult(data);
    }

    @Override
    public void onBackPressed() {
        // Back goes to a store page first when that page is selected: page 1 or 2 consumes it by
        // returning true from its own onBackPressed. Only when neither does is the activity's Back
        // run. For example, selectedPage 1 with the watch-face page returning false calls
        // super.onBackPressed.
        if (!(selectedPage == 1 && mWatchFaceMarketFragment.onBackPressed())
                && !(selectedPage == 2 && mApplicationMarketFragment.onBackPressed())){
            super.onBackPressed();
        }
    }

    /**
     * 初始化view
     */
    private void initView() {

        mAppSectionsPagerAdapter = new AppSectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = (ViewPager) findViewById(R.id.pager);
        // Adjusts the pager's top margin before the adapter is attached.
        setContentLocation();
        mViewPager.setAdapter(mAppSectionsPagerAdapter);
        // With three pages, a limit of 3 keeps every page alive once created, so scroll callbacks
        // and onBackPressed find live fragments.
        mViewPager.setOffscreenPageLimit(3);
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
    }
    /**
     * Only when isTosPhone is true and the SDK level is above 18 is the pager pushed down by the
     * status bar height. Otherwise the pager keeps the layout params from the layout file.
     */
    private void setContentLocation() {
        int statusHeight = 0;
        statusHeight = TosUtils.getStatusHeight(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        QRomLog.d(TAG, "this is tos phone : " + TosUtils.isTosPhone() + ", status bar height is : " + statusHeight);
        if(TosUtils.isTosPhone() && Build.VERSION.SDK_INT > 18) {
            params.setMargins(0, statusHeight, 0, 0);
            mViewPager.setLayoutParams(params);
        }
    }
    /**
     * 顶部TAB标签初始化
     */
    private void initActionBar() {
        // Tabs are built from the adapter, so initView must have created mAppSectionsPagerAdapter
        // first.
        ActionBar actionBar = getQromActionBar();
        actionBar.setShowHideAnimationEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        // 2: tab 导航模式
        actionBar.setNavigationMode(2);
        // tab 标签与底部内容导航线条的图片
        actionBar.setStackedBackgroundDrawable(getResources().getDrawable(R.drawable.ab_solid_light_holo_opacity));
        actionBar.setTitle(null);

        // 分别将tab 标签加进actionbar
        for (int i = 0; i < mAppSectionsPagerAdapter.getCount(); i++) {
            // Tab i is added in page order, so onTabSelected can pass tab.getPosition() straight
            // to setCurrentItem.
            actionBar.addTab(actionBar.newTab()
                            .setText(mAppSectionsPagerAdapter.getPageTitle(i))
                            .setTabListener(this)
            );
        }
        // Attaching the page listener last means it never fires for tabs still being added.
        mViewPager.setOnPageChangeListener(mTabPagerListener);
    }

    /**
     * Implemented by pages that want pager scroll state. onItemStateChange fires on every state
     * change with the last page, current page, state and whether this page is current;
     * onItemScrolling fires on every scroll frame.
     */
    public interface ViewPagerItemStateChangeInterface {
        void onItemStateChange(int lastPosition, int currentPosition, int state, boolean isCurrentItem);
        void onItemScrolling();
    }

    /**
     * Receives the starting page, the current page, the scroll offset and the receiver's own
     * index. At idle each page gets the settled page twice with offset 0.
     */
    public interface ListItemInterface{
        public void onListItemTranslationChange(int lastPosition, int currentPosition, float percent, int index);
    }

    /**
     * Sends ViewPager events to the action bar and to every page that implements one of the two
     * interfaces, keeping mLastPosition and the swipe flag up to date.
     */
    private class TabPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // 统计切换tab是否为滑动（非点击）切换：2 为 settling，0 为 idle
            if (state == 2) {
                mStatisticsTabChangeIsSwipe = true;
            } else if (state == 0) {
                mStatisticsTabChangeIsSwipe = false;
            }

            // getItem creates a page on its first call and returns the cached one afterwards, so
            // this loop does not keep creating fragments.
            if (mAppSectionsPagerAdapter != null) {
                int count = mAppSectionsPagerAdapter.getCount();
                int currentItem = mViewPager.getCurrentItem();
                for (int i = 0; i < count; i++) {
                    Fragment fg = mAppSectionsPagerAdapter.getItem(i);
                    if (fg instanceof ViewPagerItemStateChangeInterface) {
                        ((ViewPagerItemStateChangeInterface) fg).onItemStateChange(mLastPosition, currentItem, state, (currentItem == i));
                    }
                }
            }

            // add for listview translation：1 为 dragging，0 为 idle
            if (state == 1) {
                // Records the page a drag starts from, so onPageScrolled can report the move
                // relative to it.
                mLastPosition = mViewPager.getCurrentItem();

            } else if (state == 0) {
                // When scrolling stops, the settled page becomes the new start and each list page
                // is reset with offset 0.
                mLastPosition = mViewPager.getCurrentItem();
                int count = mAppSectionsPagerAdapter.getCount();
                for (int i = 0; i < count; i++) {
                    Fragment fg = mAppSectionsPagerAdapter.getItem(i);
                    if (fg instanceof ListItemInterface) {
                        ((ListItemInterface) fg).onListItemTranslationChange( mLastPosition, mLastPosition, (float)0,  i);
                    }
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

            // Passes the ViewPager's position and fractional offset to the action bar on every
            // frame; position 0 with offset 0.5 means halfway from page 0 to page 1.
            ActionBar actionBar = HomeActivity.this.getQromActionBar();

            if (actionBar != null) {
                actionBar.qromSetPageScroll(position, positionOffset);
            }


            // add for listview translation
            int count = mAppSectionsPagerAdapter.getCount();
            // Every frame reaches each page, not only the two pages being moved between.
            for (int i = 0; i < count; i++) {
                Fragment fg = mAppSectionsPagerAdapter.getItem(i);
                if (fg instanceof ListItemInterface) {
                        ((ListItemInterface) fg).onListItemTranslationChange(mLastPosition, position, positionOffset, i);
                }
                if (fg instanceof ViewPagerItemStateChangeInterface) {
                    ((ViewPagerItemStateChangeInterface) fg).onItemScrolling();
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            // 记录当前选中的页面
            selectedPage = position;

            // 设置actionbar 的状态
            ActionBar actionBar = HomeActivity.this.getQromActionBar();
            // Keeps the selected tab in step with the page reached by a swipe.
            actionBar.setSelectedNavigationItem(position);

            if (position == 0) { // “我的手表” 页面
                actionBar.splitActionbar_show();
            } else {
                actionBar.splitActionbar_hide();
            }
        }
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        // Only tabs 1 and 2 record a statistic, and the key depends on the swipe flag. For
        // example, a tap on tab 2 while the pager is idle sends TWS_DM_WIFI_COUNT_4, while a swipe
        // to it sends TWS_DM_WIFI_COUNT_5.
        if(tab.getPosition() == 1) {//表盘商店
            String key = "TWS_DM_WIFI_COUNT_1";
            if(mStatisticsTabChangeIsSwipe){
                key = "TWS_DM_WIFI_COUNT_2";
            }
            QRomLog.v(TAG, "onTabSelected myWatchfaceStore, " + (mStatisticsTabChangeIsSwipe ? "swipe" : "click") + ", key = " + key);
            QStatExecutor.triggerUserActionCntByWifi(key);
        }
        else if(tab.getPosition() == 2) {//应用商店
            String key = "TWS_DM_WIFI_COUNT_4";
            if(mStatisticsTabChangeIsSwipe){
                key = "TWS_DM_WIFI_COUNT_5";
            }
            QRomLog.v(TAG, "onTabSelected myAppStore, " + (mStatisticsTabChangeIsSwipe ? "swipe" : "click") + ", key = " + key);
            QStatExecutor.triggerUserActionCntByWifi(key);
        }
        // This call is what turns a tab tap into a page change; after a swipe the pager is already
        // on this page.
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    /**
     * 三个主要页面的容器 ，包括 「我的手表」，「表盘市场」，「应用商店」三个页面。
     */
    private class AppSectionsPagerAdapter extends FragmentPagerAdapter {
        private static final int PAGE_COUNT = 3;    // 页面数量

        public AppSectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Uses the fragment the manager restored for page i if there is one; otherwise it returns
         * the cached field, creating it on first use, so each index keeps one instance. An index
         * outside 0 to 2 gets a new, uncached MyWatchFragment on every call.
         */
        @Override
        public Fragment getItem(int i) {
            Fragment fragment = null;
            fragment = getFragmentFromRestore(i);
            if (fragment == null) {
                switch (i) {
                    //我的手表
                    case FRAG_MY_WATCH:
                        if (mMyWatchFragment == null) {
                            mMyWatchFragment = new MyWatchFragment();
                        }
                        fragment = mMyWatchFragment;
                        break;
                    //表盘市场
                    case FRAG_WATCH_MARKET:
                        if (mWatchFaceMarketFragment == null) {
                            mWatchFaceMarketFragment = new WatchFaceStoreFragment();
                        }
                        fragment = mWatchFaceMarketFragment;
                        break;
                    //应用商店
                    case FRAG_APPS_MARKET:
                        if (mApplicationMarketFragment == null) {
                            mApplicationMarketFragment = new AppStoreFragment();
                        }
                        fragment = mApplicationMarketFragment;
                        break;
                    default:
                        fragment = new MyWatchFragment();
                }
            }

            return fragment;
        }

        /**
         * 在恢复时候使用
         */
        private Fragment getFragmentFromRestore(int i) {
            FragmentManager fragmentManager = HomeActivity.this
                    .getSupportFragmentManager();
            if (null != fragmentManager) {
                List<Fragment> mActives = fragmentManager.getFragments();
                if (null != mActives) {
                    // Restored fragments are used only when the manager holds exactly PAGE_COUNT
                    // of them. The list is not in page order, so page i is the one the pager
                    // tagged for it. Any other count, or no such page, returns null and a fresh
                    // fragment is created.
                    if (mActives.size() == PAGE_COUNT) {
                        // The tag is built from the pager's id and the page index, for example
                        // "android:switcher:" plus the id plus ":1" for the watch-face page.
                        Fragment fragment = (Fragment) fragmentManager.findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + i);
                        if (null != fragment) {
                            // A restored fragment also refills its matching cache field, so
                            // onBackPressed and later getItem calls use it instead of a new
                            // instance.
                            if (fragment instanceof MyWatchFragment) {
                                mMyWatchFragment = (MyWatchFragment) fragment;
                            }
                            if (fragment instanceof WatchFaceStoreFragment) {
                                mWatchFaceMarketFragment = (WatchFaceStoreFragment) fragment;
                            }
                            if (fragment instanceof AppStoreFragment) {
                                mApplicationMarketFragment = (AppStoreFragment) fragment;
                            }

                            return fragment;
                        }
                    }
                }

            }
            return null;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position must be 0 to 2, the length of titles; any other value throws.
            return titles[position];
        }
    }


}
