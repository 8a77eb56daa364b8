/*
 * Lists the log files known to the shared log helper and lets the user share, delete or
 * multi-select them, and switch logging on or off. On start it loads local logs in the background,
 * then asks the connected device for its log list (CMD_LOG_CAT). The device's entries arrive
 * through onCatLog. Sharing fills selectedArray and takes the remote entries out of it, then asks
 * the device for each one. It waits on the latch until onShareLog has added each returned file, or
 * until the timeout, and then compresses the whole selection. actionBarClick is a busy flag, set
 * when a load or share starts and cleared when it ends, that blocks further actions in between.
 */
package com.tencent.tws.phoneside.logshare;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.qrom.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import qrom.component.log.QRomLog;

public class LogListActivity extends Activity implements LogApiModule.LogStatusUpdateListener {
    /**
     * In milliseconds: 300000 ms is five minutes, the longest shareAllLogs waits for remote files
     * before compressing what it has.
     */
    public static final int RECEVICE_REMOTE_FILE_TIMEOUT = 300000;
    ListView loglist;
    LogListAdapter mLogListAdapter;
    RelativeLayout pro;
    /**
     * Set by actionMutiply so the first checked-state callback shows a count of 0 instead of the
     * real count; consumed by that callback.
     */
    private boolean isFirst = false;
    /**
     * Busy flag; while true, menu items, row taps and shareChoices do nothing. The load and share
     * tasks clear it in onPostExecute.
     */
    private boolean actionBarClick = false;
    ModeCallback mCallback;
    /**
     * Entries to be compressed; a synchronized list because the share task's background thread and
     * the UI thread (onShareLog) both change it.
     */
    private List<LogObject> selectedArray = Collections.synchronizedList(new ArrayList<LogObject>());
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_list);
        loglist = (ListView) findViewById(R.id.loglist);
        pro = (RelativeLayout) findViewById(R.id.pro);
        // The adapter shares the helper's logArray itself, so clean, addAll and delete on the
        // helper show up after notifyDataSetChanged.
        mLogListAdapter = new LogListAdapter(this, LogShareHelper.getInstance().logArray, R.layout.log_list_item);
        mLogListAdapter.setListView(loglist);
        loglist.setAdapter(mLogListAdapter);
        loglist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                // A tap shares just that one row; taps are ignored while a load or share is
                // running.
                if (!actionBarClick) {
                    actionBarClick = true;
                    selectedArray.clear();
                    selectedArray.add(LogShareHelper.getInstance().logArray.get(position));
                    shareAllLogs();
                }
            }
        });
        // Registered before the first load so the device's reply to CMD_LOG_CAT reaches onCatLog;
        // removed again in onDestroy.
        LogApiModule.getInstance().registerLogStatusUpdateListener(this);
        startLoadLog();
        init();
    }
    private void init() {
        initActionMutiply();
    }
    private void initActionMutiply() {
        // In modal multi-choice mode a long press, or the first checked item, opens the
        // ModeCallback action mode.
        loglist.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        if (mCallback == null) {
            mCallback = new ModeCallback();
        }
        loglist.setMultiChoiceModeListener(mCallback);
        loglist.clearChoices();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.log_list_menu, menu);
        MenuItem closeBtn = menu.findItem(R.id.action_close);
        // The toggle's title is chosen from the current logging config, so it always offers the
        // opposite state.
        if (LogShareHelper.getInstance().isLogConfig()) {
            closeBtn.setTitle("关闭log");
        } else {
            closeBtn.setTitle("开启log");
        }
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While busy, every item, even an unknown one, is consumed by returning true without
        // acting.
        if (!actionBarClick) {
            switch (item.getItemId()) {

            case R.id.action_shareall:
                actionShareAll();
                break;
            case R.id.action_delete:
                actionDelete();
                break;
            case R.id.action_close:
                actionClose(item);
                break;
            case R.id.action_mutiply:
                actionMutiply();
                break;
            default:
                return super.onOptionsItemSelected(item);
            }
        }
        return true;
    }
    /**
     * Checking item 0 opens the modal action mode, and clearChoices then leaves nothing checked;
     * isFirst makes the counter read 0 for that first callback.
     */
    private void actionMutiply() {
        isFirst = true;
        loglist.setItemChecked(0, true);
        loglist.clearChoices();
    }
    /**
     * When switchLogStatus returns true the list is reloaded, and the busy flag stays set until
     * that reload's onPostExecute. Otherwise the flag is cleared here at once.
     */
    private synchronized void actionClose(MenuItem item) {
        actionBarClick = true;
        if (LogShareHelper.getInstance().switchLogStatus()) {
            item.setTitle("关闭log");
            Toast.makeText(LogListActivity.this, "log开启成功", Toast.LENGTH_SHORT).show();
            startLoadLog();
        } else {
            item.setTitle("开启log");
            Toast.makeText(LogListActivity.this, "log关闭成功", Toast.LENGTH_SHORT).show();
            actionBarClick = false;
        }
    }
    private void startLoadLog() {
        // onPreExecute empties the helper on the UI thread, doInBackground reads local logs, and
        // onPostExecute adds them and refreshes the list.
        new AsyncTask<Void, Integer, List<LogObject>>() {
            @Override
            protected void onPreExecute() {
                LogShareHelper.getInstance().clean();
                pro.setVisibility(RelativeLayout.VISIBLE);
            }
            @Override
            protected List<LogObject> doInBackground(Void... params) {
                return LogShareHelper.getInstance().loadLocalLog();
            }
            @Override
            protected void onPostExecute(List<LogObject> result) {
                LogShareHelper.getInstance().addAll(result);
                mLogListAdapter.notifyDataSetChanged();
                pro.setVisibility(RelativeLayout.GONE);
                actionBarClick = false;
                // The device is only asked for its log list when one is connected and logging is
                // switched on; its answer comes later through onCatLog.
                if (DevMgr.getInstance().connectedDev() != null&&LogShareHelper.getInstance().isLogConfig()) {
                    MsgSender.getInstance()
                            .sendCmd(DevMgr.getInstance().connectedDev(), MsgCmdDefine.CMD_LOG_CAT, new LogCatReq(),
                                    new MsgSender.MsgSendCallBack() {

                                        @Override
                                        public void onSendResult(boolean bSuc,
                                                long lSendReqId) {
                                            QRomLog.i("LogApiModule", "send cat");

                                        }
                                    });
                }
                super.onPostExecute(result);
            }
        }.execute();
    }
    @Override
    public void onCatLog(final List<LogObject> logs) {
        // Posted to the UI thread because the adapter's data may only change there, and this
        // callback comes from the log module.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogShareHelper.getInstance().addAll(logs);
                mLogListAdapter.notifyDataSetChanged();
            }
        });

    }
    private synchronized void actionShareAll() {
        actionBarClick = true;
        // Share-all copies every listed entry, local and remote, into the selection before
        // shareAllLogs splits them.
        selectedArray.clear();
        selectedArray.addAll(LogShareHelper.getInstance().logArray);
        shareAllLogs();
    }
    /**
     * Callers must fill selectedArray and set actionBarClick first; onPostExecute clears the flag
     * whatever the result.
     */
    private void shareAllLogs() {

        new AsyncTask<Void, Integer, String>() {
            @Override
            protected void onPreExecute() {
                pro.setVisibility(RelativeLayout.VISIBLE);
            }
            @Override
            protected String doInBackground(Void... params) {
                ArrayList<LogObject> remoteLogObjectList = new ArrayList<LogObject>();
                int count = 0;
                // Iterating a synchronized list needs the lock held by hand. Remote entries (type
                // 1) are removed because the device sends their files back, and onShareLog adds
                // those instead. Example: 3 local and 2 remote entries leave 3 here and a latch of
                // 2.
                synchronized (selectedArray) {
                    Iterator<LogObject> it = selectedArray.iterator(); // 迭代器
                    while (it.hasNext()) {
                        LogObject l = it.next();
                        if (l.logInfo.type == 1) {
                            count++;
                            remoteLogObjectList.add(l);
                            it.remove();
                        }
                    }
                    // The latch is created before any request goes out, so every countDown in a
                    // callback or in onShareLog hits this latch; with no remote entries its count
                    // is 0 and await returns at once.
                    latch = new CountDownLatch(count);
                }
                for (LogObject l : remoteLogObjectList) {
                    LogShareReq lsr = new LogShareReq();
                    lsr.mLogInfo = l.logInfo;
                    // With no device connected, nothing is sent for that entry, so it is counted
                    // down at once; a failed send is counted down in its callback.
                    if (DevMgr.getInstance().connectedDev() != null) {
                        MsgSender.getInstance()
                                .sendCmd(DevMgr.getInstance().connectedDev(), MsgCmdDefine.CMD_LOG_SHARE, lsr,
                                        new MsgSender.MsgSendCallBack() {

                                            @Override
                                            public void onSendResult(
                                                    boolean bSuc, long lSendReqId) {

                                                QRomLog.i("LogApiModule", "打包远程文件");
                                                // A failed send brings no file back, so its count is released here.
                                                if (!bSuc) {
                                                    latch.countDown();
                                                }
                                            }
                                        });
                    } else {
                        latch.countDown();
                    }
                }
                // 等待远程文件全部返回（onShareLog 中计数），或超时后继续打包
                try {
                    // Returns once every remote file has arrived, or on timeout; an interrupt is
                    // ignored, and compression goes ahead with whatever selectedArray holds then.
                    latch.await(RECEVICE_REMOTE_FILE_TIMEOUT,
                            TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                }
                // A null result means compression failed and onPostExecute shows a failure toast
                // instead of the share box.
                return LogShareHelper.getInstance().compressLogs(
                        selectedArray, LogListActivity.this);
            }
            @Override
            protected void onPostExecute(String result) {
                pro.setVisibility(RelativeLayout.GONE);
                QRomLog.i("LogApiModule", "coundowngone");
                actionBarClick = false;
                if (result != null) {
                    LogShareHelper.getInstance().showShareBox(result,
                            LogListActivity.this);
                } else {
                    Toast.makeText(LogListActivity.this, "分享失败",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }
    @Override
    public void onShareLog(final LogInfo info) {
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                selectedArray.add(new LogObject(info));
                mLogListAdapter.notifyDataSetChanged();
                latch.countDown();
                QRomLog.i("LogApiModule", "coundown");
            }
        });
    }
    private void actionDelete() {
        // Removes every entry through the helper; the list is refreshed because the adapter shares
        // the helper's array.
        LogShareHelper.getInstance().deleteAllLogs();
        mLogListAdapter.notifyDataSetChanged();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogApiModule.getInstance().unRegisterLogStatusUpdateListener(this);
    }
    public CountDownLatch latch;
    /**
     * Runs the multi-select action mode: a custom title bar with a live checked count, plus
     * select-all, invert, share, delete and cancel.
     */
    private class ModeCallback implements AbsListView.MultiChoiceModeListener {
        private View mMultiSelectActionBarView;
        private TextView mSelectedCount;
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            getMenuInflater().inflate(R.menu.multi_select_menu, menu);
            // The custom title bar is inflated once and reused by each later action mode.
            if (mMultiSelectActionBarView == null) {
                mMultiSelectActionBarView = LayoutInflater.from(
                        LogListActivity.this).inflate(
                                R.layout.list_multi_select_actionbar, null);
                mSelectedCount = ((TextView) mMultiSelectActionBarView
                        .findViewById(R.id.selected_conv_count));
                TextView title = ((TextView) mMultiSelectActionBarView.findViewById(R.id.title));
                title.setText("已选择");
            }

            mode.setCustomView(mMultiSelectActionBarView);
            return true;
        }
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
            case R.id.action_slelect_all:
                selectAll();
                break;
            case R.id.action_slelect_opposite:
                selectOpposite();
                break;
            case R.id.action_slelect_share:
                shareChoices();
                break;
            case R.id.action_slelect_cancel:
                slelectCancel(mode);
                break;
            case R.id.action_slelect_delete:
                selectDelete();
                break;
            default:
                break;
            }
            return true;
        }
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Leaving the mode resets isFirst and all checks, so the next mode starts empty.
            isFirst = false;
            loglist.clearChoices();
        }
        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position,
                                              long id, boolean checked) {
            if (isFirst) {
                mSelectedCount.setText("0");
                isFirst = false;
            } else {
                mSelectedCount.setText(loglist.getCheckedItemCount()+"");
            }
            // Refreshes rows so the adapter repaints each row's checked background.
            mLogListAdapter.notifyDataSetChanged();
        }

        /**
         * List positions index logArray directly, since the adapter is backed by it; an empty
         * selection starts no share and leaves the busy flag clear.
         */
        private synchronized void shareChoices() {
            if (!actionBarClick) {
                selectedArray.clear();
                for (int i = 0; i < mLogListAdapter.getCount(); i++) {
                    if (loglist.isItemChecked(i)) {
                        selectedArray.add(LogShareHelper.getInstance().logArray
                                .get(i));
                    }
                }
                if(selectedArray.size()!=0){
                    actionBarClick = true;
                    shareAllLogs();
                }
            }
        }
        private void selectAll() {
            for (int i = 0; i < mLogListAdapter.getCount(); i++) {
                loglist.setItemChecked(i, true);
            }
        }
        private void selectOpposite() {
            for (int i = 0; i < mLogListAdapter.getCount(); i++) {
                // Inverts each row's check state, so 5 rows with 2 checked end with the other 3
                // checked.
                loglist.setItemChecked(i, !loglist.isItemChecked(i));
            }
            // If inversion leaves nothing checked, item 0 is checked and cleared again and the
            // counter reset, the same steps actionMutiply uses.
            if (loglist.getCheckedItemCount() == 0) {
                loglist.setItemChecked(0, true);
                loglist.clearChoices();
                mSelectedCount.setText(loglist.getCheckedItemCount() + "");
            }
        }
        /**
         * Collects the checked rows the same way as shareChoices; with none checked, nothing is
         * deleted or changed.
         */
        private void selectDelete() {
            selectedArray.clear();
            for (int i = 0; i < mLogListAdapter.getCount(); i++) {
                if (loglist.isItemChecked(i)) {
                    selectedArray.add(LogShareHelper.getInstance().logArray
                            .get(i));
                }
            }
            if(selectedArray.size()!=0){
                // The helper removes the entries and their files, so checks and the counter are
                // cleared to match the shorter list.
                LogShareHelper.getInstance().deleteLogs(selectedArray);
                loglist.clearChoices();
                mSelectedCount.setText("0");
                mLogListAdapter.notifyDataSetChanged();
            }

        }
        private void slelectCancel(ActionMode mode) {
            // Checks are cleared before finish so no stale selection is left for the next mode.
            loglist.clearChoices();
            mode.finish();
        }
    }
}
