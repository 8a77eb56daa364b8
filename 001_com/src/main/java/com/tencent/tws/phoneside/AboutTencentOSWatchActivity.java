/*
 * Shows a four-row settings list: app update with the installed version, account logout with the
 * current nickname, a connection-protection help page, and the terms and privacy page. onCreate
 * runs in a fixed order. initView creates the adapter, getData fills the rows, and then an account
 * listener is registered so that a WeChat user-info result can rewrite the logout row's nickname.
 * Row positions double as action codes in the click listener, so the order of rows in getData must
 * match the ACTION_ constants. The upgrade manager holds this activity only between onResume and
 * onPause, and the account listener is removed in onDestroy.
 */
package com.tencent.tws.phoneside;

import android.app.ActivityManager;
import android.app.TwsQromActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qrom.feedback.activity.WebActivity;
import com.tencent.qrom.feedback.util.Navigation;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.UnpairOrLogoutMgr;
import com.tencent.tws.phoneside.business.WeChatUserInfo;
import com.tencent.tws.phoneside.business.disconnectremind.DisconnectRemindMgr;
import com.tencent.tws.phoneside.dmupgrade.DMUpgradeWupManager;
import com.tencent.tws.phoneside.logshare.DebugSwitchService;
import com.tencent.tws.phoneside.ota.PreferencesUtils;
import com.tencent.tws.phoneside.utils.BranchUtil;
import com.tencent.tws.qrom.app.AlertDialog;
import com.tencent.tws.qrom.widget.AdapterView;
import com.tencent.tws.qrom.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;
import qrom.component.wup.qua.QRQuaFactoryImpl;

public class AboutTencentOSWatchActivity extends TwsQromActivity{
    private static final String TAG = "AboutTencentOSWatchActivity";


    private ListView mListView;
    private Resources mResources;
    private ActionListAdapter mAdapter;
    private List<ViewInfo>mActionItems;
    /**
     * Each constant is a list position. getData adds rows in this same order (update, logout,
     * connection protection, privacy), so moving a row means renumbering these constants.
     */
    private static final int ACTION_UPDATE = 0;
    private static final int ACTION_LOGOUT = 1;
    private static final int ACTION_CONNECTION_PROTECTION = 2;
    private static final int ACTION_PRIVACY = 3;

    /**
     * These are kept as fields so later code can change a row in place and call
     * notifyDataSetChanged without rebuilding the list. The same objects sit in the adapter's
     * items list, so changes show up directly.
     */
    private ViewInfo logoutViewInfo;
    private ViewInfo updateViewInfo;
    private ViewInfo privacyViewInfo;
    private ViewInfo connectionProtectionInfo;

    private AccountManager.IAccountListener iAccountListener ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mResources = getResources();
        getQromActionBar().setTitle(mResources.getString(R.string.about_tencent_os_watch));
        // Outside the master release branch, a long press on the action bar title opens
        // NotificationActivity, but only while DebugSwitchService.isOpen is set. Returning false
        // leaves the long press unconsumed.
        if(!BranchUtil.isMasterRelease(this)) {
            getQromActionBar().getTitleView(false).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (DebugSwitchService.isOpen) {
                        Intent intent = new Intent(getBaseContext(), NotificationActivity.class);
                        startActivity(intent);
                    }
                    return false;
                }
            });
        }
        // initView must run before getData, because getData writes into mAdapter.items.
        // addAccountObserver comes after getData because its callback dereferences logoutViewInfo.
        setContentView(R.layout.activity_about_tencentos_watch);
        initView();
        getData();
        addAccountObserver();
        DMUpgradeWupManager.getInstance().initVersionCheck();
    }
    @Override
    protected void onResume() {
        // The upgrade manager is given this activity when it comes to the foreground; onPause sets
        // it back to null.
        DMUpgradeWupManager.getInstance().setActivity(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        DMUpgradeWupManager.getInstance().setActivity(null);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener added in addAccountObserver. The null check and reset make a
        // repeated call do nothing.
        if (iAccountListener != null) {
            AccountManager.getInstance().removeAccountListener(iAccountListener);
            iAccountListener = null;
        }
        super.onDestroy();
    }

    private void addAccountObserver() {
        // Only onWXGetUserInfoSuc reacts; every other callback is empty. A WeChat user-info result
        // replaces the logout row's remark with the nickname, or with an empty string so that
        // bindData hides the remark view.
        iAccountListener = new AccountManager.IAccountListener() {
            @Override
            public void onQQLoginFail(String errMsg) {

            }

            @Override
            public void onQQRefreshToken() {
            }

            @Override
            public void onWXGetAccessTokenResult(long lReqId, boolean bSuc) {

            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onWXRevMsgNotSupport() {

            }

            @Override
            public void onWXRTokenExpireOfMsg() {

            }

            @Override
            public void onWXCanGetATokenWithNewAccount(String strAccountOpenId) {

            }

            @Override
            public void onFirstLoginSuccess(int eLoginType) {

            }

            @Override
            public void onNeedRelogin(int eLoginType) {

            }

            @Override
            public void onAccountUpdate(String strNickName) {

            }

            @Override
            public void onWXGetUserInfoSuc(WeChatUserInfo wechatUserInfo) {
                String nickName = wechatUserInfo.nickName;
                if (TextUtils.isEmpty(nickName)) {
                    logoutViewInfo.remark = "";
                }
                else {
                    logoutViewInfo.remark = nickName;
                }

                mAdapter.notifyDataSetChanged();
            }

        };
        AccountManager.getInstance().addAccountListener(iAccountListener);
    }


    private void initView() {
        mListView = (ListView)findViewById(R.id.msg_list_view);

        mAdapter = new ActionListAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position maps directly onto the ACTION_ constants; a position
                // matching no case does nothing.
                switch (position) {
                    case ACTION_UPDATE: {
                        onUpgradeDM();
                    }
                    break;
                    case ACTION_LOGOUT: {
                        showLogoutDialog();
                    }
                    break;
                    case ACTION_PRIVACY: {
                        Navigation.startWebActivity(AboutTencentOSWatchActivity.this, "http://watchstore.example/agreement.html", WebActivity.class);
                    }
                    break;
                    case ACTION_CONNECTION_PROTECTION:{
                        handleConnectionProtect();
                    }
                }
            }
        });
    }
    private void handleConnectionProtect(){
        DisconnectRemindMgr disconnectRemindMgr = DisconnectRemindMgr.getInstance();
        disconnectRemindMgr.getRomName();
        // Opens the help page in WebActivity and passes the connection-protection row's name along
        // with the page address.
        Navigation.startWebActivity(this, "http://watchstore.example/resident-tip?list=other", connectionProtectionInfo.name, WebActivity.class);
    }

    private String getAPPVersionNameFromAPP(Context context){
        PackageManager packageManager = context.getPackageManager();
        String versonName = "V";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),
                    0);
            String packageVersionName = packageInfo.versionName;
            int packageVersionCode = packageInfo.versionCode;
            Log.e(TAG, packageVersionCode + " " + packageVersionName);

            if (BranchUtil.isMasterRelease(this)) {
                String[] chars = packageVersionName.split("\\.");
                versonName = chars.length > 2 ? "V" + chars[0] + "." + chars[1] : "V" + packageVersionName;
            } else if (BranchUtil.isDev()) {
                String snVer = QRQuaFactoryImpl.getAppVNForDay(this);
                String snchannel = QRQuaFactoryImpl.getAppSnVer(this);
                String snbuild = QRQuaFactoryImpl.getAppBN(this);
                String ss = "";
                if (snchannel != null) {
                    // the first two characters form the major.minor version
                    if (snchannel.length() >= 2) {
                        char firstVersion = snchannel.charAt(0);
                        char secondVersion = snchannel.charAt(1);
                        ss = "" + firstVersion + "." + secondVersion;
                    }

                }

                versonName = "V" + ss + "." + snVer + "." + snbuild;
            } else {
                versonName = "V" + packageVersionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, a fixed fallback label is shown instead of throwing.
            versonName = "V01.000000.000";
        }
        return versonName;
    }

    /**
     * Builds the four rows in ACTION_ order and copies them into the adapter.
     */
    private void getData() {
        mActionItems = new ArrayList<>();
        updateViewInfo = new ViewInfo();
        updateViewInfo.name = mResources.getString(R.string.update_tencent_os_watch_helper);
        updateViewInfo.remark = mResources.getString(R.string.update_tencent_os_watch_current_watch) + getAPPVersionNameFromAPP(this);
        // The red dot shows only when the server flag NEED_UPGRADE is true and the user has not
        // dismissed it through IS_UPGRADE_NOTIFY_CANCEL. For example, NEED_UPGRADE true with
        // cancel false shows the dot, and cancel true hides it. Both default to false, so missing
        // preferences mean no dot.
        boolean bNeedUgrade = PreferencesUtils.getBoolean(GlobalObj.g_appContext, "IS_UPGRADE_NOTIFY_CANCEL", false);
        boolean bNeedUgradeFromServer = PreferencesUtils.getBoolean(GlobalObj.g_appContext,
                "NEED_UPGRADE", false);
        if (!bNeedUgrade && bNeedUgradeFromServer) {
            updateViewInfo.isNew = true;
        } else {
            updateViewInfo.isNew = false;
        }
        mActionItems.add(updateViewInfo);

        logoutViewInfo = new ViewInfo();
        logoutViewInfo.name = mResources.getString(R.string.logout_account);
        // This is the initial nickname; onWXGetUserInfoSuc may overwrite it later.
        logoutViewInfo.remark = AccountManager.getInstance().getNickName();
        mActionItems.add(logoutViewInfo);

        // The connection-protection and privacy rows never get a remark, so bindData hides their
        // remark view.
        connectionProtectionInfo = new ViewInfo();
        connectionProtectionInfo.name = mResources.getString(R.string.connection_protection);

        mActionItems.add(connectionProtectionInfo);

        privacyViewInfo = new ViewInfo();
        privacyViewInfo.name = this.mResources.getString(R.string.use_terms_privacy_statement);
        mActionItems.add(privacyViewInfo);

        // Clearing first keeps the adapter from holding duplicate rows if getData runs again.
        mAdapter.items.clear();
        mAdapter.items.addAll(mActionItems);
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Starts a version check. Then, if NEED_UPGRADE is stored as true, it records
     * IS_UPGRADE_NOTIFY_CANCEL, which keeps the red dot off in later getData calls, and clears the
     * dot on screen now.
     */
    private void onUpgradeDM() {
        DMUpgradeWupManager dmUpgradeManager = DMUpgradeWupManager.getInstance();
        dmUpgradeManager.checkVersion(false, false);

        {
            boolean bNeedUgradeFromServer = PreferencesUtils.getBoolean(GlobalObj.g_appContext,
                    "NEED_UPGRADE", false);
            if (bNeedUgradeFromServer) {
                PreferencesUtils.putBoolean(GlobalObj.g_appContext, "IS_UPGRADE_NOTIFY_CANCEL", true);
                updateViewInfo.isNew = false;
                mAdapter.notifyDataSetChanged();
            }
        }

    }
    private void showLogoutDialog() {
        // Under an automated test runner (ActivityManager.isUserAMonkey), the dialog is skipped so
        // that random input cannot log the account out.
        if (ActivityManager.isUserAMonkey()) {
            QRomLog.e("AboutTencentOSWatchActivity", "showLogoutDialog, user is a monkey, ignore");
            return;
        }

        final AlertDialog logoutDlg = new AlertDialog.Builder(this, 3)
                .setTitle(R.string.logout_account_dialog_title)
                .setMessage(R.string.logout_will_unbond_watch)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        logout();
                    }
                })
                .setNegativeButton(R.string.Cancel, null)
                .create();
        logoutDlg.show();
    }

    /**
     * Hands the logout to UnpairOrLogoutMgr, then opens LoginOrPairActivity and finishes this
     * screen, so Back does not return to it.
     */
    private void logout() {
        UnpairOrLogoutMgr.getInstance().handleLogout(this);
        Intent intent = new Intent(this, LoginOrPairActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * Caches the three child views of one row so getView avoids repeated findViewById calls. It is
     * stored as the row view's tag.
     */
    class ViewHolder{
        TextView mContenteTxt;
        TextView mRemarkTxt;
        ImageView mRedPointIV;

        public ViewHolder(View convertView) {
            mContenteTxt = (TextView) convertView.findViewById(R.id.content);
            mRemarkTxt = (TextView) convertView.findViewById(R.id.remark);
            mRedPointIV = (ImageView) convertView.findViewById(R.id.my_watch_manage_red_point);
        }

        public void bindData(ViewInfo data) {
            mContenteTxt.setText(data.name);
            // A null or empty remark hides the remark view with GONE, which frees its space. The
            // red dot uses INVISIBLE instead, so it keeps its layout space.
            if (data.remark == null || data.remark.equals("")) {
                mRemarkTxt.setVisibility(View.GONE);
            } else {
                mRemarkTxt.setVisibility(View.VISIBLE);
                mRemarkTxt.setText(data.remark);
            }

            if (data.isNew) {
                mRedPointIV.setVisibility(View.VISIBLE);
            } else {
                mRedPointIV.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * One list row: a label, optional remark text, and whether the red dot is shown.
     */
    private class ViewInfo {
        String name;
        String remark;
        boolean isNew;
    }

    /**
     * Adapter over its own items list, which getData refills. getItem and getItemId both return
     * the position itself.
     */
    class ActionListAdapter extends BaseAdapter {
        public LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        public List<ViewInfo> items = new ArrayList<>();

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder tag = null;
            // Recycled row views already carry a ViewHolder tag, so a new holder is created only
            // for a freshly inflated view.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_msg_template, null);
                tag = new ViewHolder(convertView);
                convertView.setTag(tag);
            } else {
                tag = (ViewHolder) convertView.getTag();
            }

            tag.bindData(items.get(position));
            return convertView;
        }

    }
}
