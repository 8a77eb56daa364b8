/*
 * Shows the watch management list with two rows. The unpair row shows the last connected watch's
 * model, and the watch system update row shows its version plus a red dot when OTAManager reports
 * a local new version. The rows are rebuilt in every onResume, so returning to the screen picks up
 * new watch info or update state. Row positions act as action codes in the click listener, in the
 * same order that getData adds rows. Unpairing goes through a confirmation dialog, then
 * UnpairOrLogoutMgr, then the login/pair screen.
 */
package com.tencent.tws.phoneside;

import android.app.ActivityManager;
import android.app.TwsQromActivity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.qrom.feedback.activity.WebActivity;
import com.tencent.qrom.feedback.model.HomeEntryList;
import com.tencent.qrom.feedback.util.Navigation;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.business.UnpairOrLogoutMgr;
import com.tencent.tws.phoneside.framework.WatchDeviceInfoHelper;
import com.tencent.tws.phoneside.healthkit.HealthDeviceInfoHandler;
import com.tencent.tws.phoneside.ota.upgrade.OTAManager;
import com.tencent.tws.qrom.app.AlertDialog;
import com.tencent.tws.qrom.widget.AdapterView;
import com.tencent.tws.qrom.widget.ListView;
import com.tencent.tws.storage.MsgItem;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;

public class ActivityWatchManageActivity extends TwsQromActivity{
    private static final String TAG = "ActivityWatchManageActivity";


    private ListView mListView;
    private Resources mResources;
    private ActionListAdapter mAdapter;
    /**
     * Created once and cleared at the start of every getData, so it holds only the latest rows.
     */
    private List<Item> mActionItems = new ArrayList<>();
    /**
     * These are list positions; getData adds the unpair row first and the update row second to
     * match.
     */
    private static final int ACTION_UNBOUND = 0;
    private static final int ACTION_UPDATE = 1;
    private static final int ACTION_FEEDBACK = 2;

    private BluetoothAdapter mBluetoothAdapter;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mResources = getResources();
        getQromActionBar().setTitle(mResources.getString(R.string.watch_mgr));
        setContentView(R.layout.activity_watch_manage);
        initView();
    }

    @Override
    protected void onResume() {
        // getData runs on every resume rather than once in onCreate, so the rows reflect the
        // current device info and update flag.
        super.onResume();
        getData();
    }

    private void initView() {
        mContext = this;
        mListView = (ListView)findViewById(R.id.msg_list_view);

        mAdapter = new ActionListAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case ACTION_UNBOUND:
                        showUnpairDeviceDialog();
                        break;
                    case ACTION_UPDATE:
                        onUpgradeWatch();
                        break;
                    case ACTION_FEEDBACK:
                        String feedbackUrl = HomeEntryList.getInstance().get().get(0).getUrl();
                        Navigation.startWebActivity(mContext, feedbackUrl, WebActivity.class);
                }
            }
        });
    }

    private void getData() {
        mActionItems.clear();
        // When this is null, both rows keep a null remark and bindData hides it.
        WatchDeviceInfo watchDeviceInfo = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo();
        Item mUnboundActionItem = new Item();
        mUnboundActionItem.action = mResources.getString(R.string.unbond_pair);
        mUnboundActionItem.showRedPoint = false;

        if (watchDeviceInfo != null) {
            String watchModel = watchDeviceInfo.m_strWatchModel;
            // An empty model gives an empty remark. One specific model string is shown under a
            // display name instead of the raw model, and any other model is shown as it is.
            if (TextUtils.isEmpty(watchModel)) {
                mUnboundActionItem.remark = "";
            } else if (watchModel.equals("ZTE W1010")) {
                mUnboundActionItem.remark = "AXON WATCH";
            } else {
                mUnboundActionItem.remark = watchModel;
            }
        }
        mActionItems.add(mUnboundActionItem);

        Item mUpdateActionItem = new Item();
        mUpdateActionItem.action = mResources.getString(R.string.update_watch_os);

        //本地是否有新的版本
        mUpdateActionItem.showRedPoint = OTAManager.getInstance().hasLocalNewVersion();

        // For the version label, a version of at least 8 characters is split up. The last 6
        // characters form one segment, the character before them another, and the rest the leading
        // part; then the build number and build type are appended. For example, "10A1234567" with
        // build "42" and type "user" gives 10A.1.234567.42(user) after the prefix. Shorter
        // versions are appended whole.
        if (watchDeviceInfo != null) {
            String version = watchDeviceInfo.m_strTosVer;
            String buildType = watchDeviceInfo.m_strTosBuildType;
            String buna = watchDeviceInfo.m_strBuildNo;
            String part1 = "";
            String part2 = "";

            int len = version.length();
            if (len >= 8) {
                part1 = version.substring(len-6, len);
                part2 = version.substring(len-7, len-6);
                version = version.substring(0, len-7);
                version = mResources.getString(R.string.update_tencent_os_watch_current_watch) + version + "." + part2 + "." + part1
                        + "." + buna + "(" + buildType + ")";
            } else {
                version = mResources.getString(R.string.update_tencent_os_watch_current_watch) + version;
            }
            mUpdateActionItem.remark = version;
        }
        mActionItems.add(mUpdateActionItem);

        // Clearing first prevents duplicate rows, since getData runs on every resume.
        mAdapter.items.clear();
        mAdapter.items.addAll(mActionItems);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * This only starts OTAManager's version check; this activity does nothing else with the
     * result.
     */
    private void onUpgradeWatch() {
        OTAManager otaManager = OTAManager.getInstance();
        otaManager.beginVersionCheck();
    }

    private void showUnpairDeviceDialog() {
        // Under an automated test runner (ActivityManager.isUserAMonkey), the dialog is skipped so
        // that random input cannot unpair the watch.
        if (ActivityManager.isUserAMonkey()) {
            QRomLog.e("ActivityWatchManageActivity", "showUnpairDeviceDialog, user is a monkey, ignore");
            return;
        }

        final AlertDialog logoutDlg = new AlertDialog.Builder(this, 3)
                .setTitle(R.string.need_rebond_if_you_reuse_the_watch_after_unbond)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // unpairDevice has already called finish, but the next line still runs,
                        // because finish does not end the current method. The health device
                        // handler therefore still gets its unpair flag set.
                        unpairDevice();
                        HealthDeviceInfoHandler.getInstance(GlobalObj.g_appContext).setDeviceUnPairFlag(true);
                    }
                })
                .setNegativeButton(R.string.Cancel, null)
                .create();
        logoutDlg.show();
    }

    /**
     * Delegates the unpair to UnpairOrLogoutMgr, then replaces this screen with
     * LoginOrPairActivity.
     */
    private void unpairDevice() {
        UnpairOrLogoutMgr.getInstance().handleUnpairDevice(this);
        Intent intent = new Intent(this, LoginOrPairActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * These package-level static entry points let other code in the package trigger these private
     * actions on a given instance.
     */
    static void unpairWatch(ActivityWatchManageActivity activity) {
        activity.unpairDevice();
    }

    static void showUnpairDialog(ActivityWatchManageActivity activity) {
        activity.showUnpairDeviceDialog();
    }

    static void upgradeWatch(ActivityWatchManageActivity activity) {
        activity.onUpgradeWatch();
    }

    /**
     * Caches a row's label, remark and red-dot views, and is stored as the row view's tag.
     */
    class ViewHolder{
        TextView mContenteTxt;
        TextView mRemarkTxt;
        View mReadPoint;
        MsgItem mData;
        public ViewHolder(View convertView) {
            mContenteTxt = (TextView) convertView.findViewById(R.id.content);
            mRemarkTxt = (TextView) convertView.findViewById(R.id.remark);
            mReadPoint = convertView.findViewById(R.id.my_watch_manage_red_point);
        }

        public void bindData(Item data){
            mContenteTxt.setText(data.action);

            // The red dot uses INVISIBLE, so it keeps its space. A null or empty remark uses GONE,
            // since TextUtils.isEmpty covers both.
            if (data.showRedPoint) {
                mReadPoint.setVisibility(View.VISIBLE);
            } else {
                mReadPoint.setVisibility(View.INVISIBLE);
            }

            if (TextUtils.isEmpty(data.remark)) {
                mRemarkTxt.setVisibility(View.GONE);
            } else {
                mRemarkTxt.setVisibility(View.VISIBLE);
                mRemarkTxt.setText(data.remark);
            }
        }
    }

    /**
     * One row: the action label, an optional remark, and the red-dot flag.
     */
    private class Item{
        String action;
        String remark;
        boolean showRedPoint;
    }

    /**
     * Adapter over its own items list, refilled by getData. getItem and getItemId both return the
     * position.
     */
    class ActionListAdapter extends BaseAdapter {
        public LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        public List<Item> items = new ArrayList<>();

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
