/*
 * Runs the QR-code scan screen used to pair a watch over Bluetooth, and reports what happened to
 * the calling activity through setResult with an int "cmd" in the result bundle. onCreate binds
 * the views, initialises the camera manager and checks that Bluetooth is on. Decoded text arrives
 * in handleDecode, which either restarts decoding or returns CMD_BEGIN_PAIR with the parsed
 * BluetoothInfo. Button clicks map to the other commands, and the back key asks before quitting. A
 * pairing path (pairDevice, the bond-state receiver and mCurrStep) drives the pairing tip, and the
 * receiver acts on bond events only while the state is STATE_PAIRING.
 */
package com.tencent.tws.phoneside;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.Result;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.widget.GifMovieView;
import com.tencent.tws.qrom.app.AlertDialog;
import com.tencent.tws.util.BluetoothInfo;
import com.tencent.tws.widget.QToast;
import com.zxing.camera.CameraManager;
import com.zxing.decoding.InactivityTimer;
import com.zxing.view.ViewfinderView;

import java.lang.reflect.Method;
import java.util.Set;

import qrom.component.log.QRomLog;

/**
 * Builds on the base scanner activity and reuses its handler, viewfinderView, hasSurface and
 * inactivityTimer fields.
 */
public class CaptureActivity extends com.zxing.activity.CaptureActivity {
    
    private static final String TAG = "CaptureActivity";

    /**
     * These values go into the result bundle under the key "cmd" so the caller can tell why this
     * screen closed.
     */
    public static final int CMD_SCAN_CODE_RESULT = 0;   // 会带回二维码扫描的结果
    public static final int CMD_SHOW_SCAN_WATCH = 1;    // 回到扫描界面
    public static final int CMD_SHOW_LEARN_MORE = 2;    // 查看帮助文档
    public static final int CMD_SHOW_LOGIN_PAGE = 3;    // 回到登陆界面
    public static final int CMD_BEGIN_PAIR = 4;         // 将扫描到的结果带回，去执行配对

    private TextView mTipTxt;
    private RelativeLayout mTipLayout;
    private GifMovieView mGifView;
    
    private BluetoothAdapter mBluetoothAdapter;
    private RelativeLayout mOpenBtLayout;

    private String mDevName;

    private static final int STATE_INIT = 0;            // 初始状态；

    private static final int STATE_PAIRING = 1;         // 配对中；
    /**
     * Guards the bond receiver: bond events are handled only while this holds STATE_PAIRING, and
     * success or failure puts it back to STATE_INIT.
     */
    private int mCurrStep = STATE_INIT;
    /**
     * Used to delay finishing by 2000 ms after a successful pairing so the success animation can
     * be seen.
     */
    private Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);

        // The camera manager must be initialised here, before the base class starts any preview.
        CameraManager.init(getApplication());
        mTipTxt = (TextView)findViewById(R.id.pair_tip_txt);
        mTipLayout = (RelativeLayout)findViewById(R.id.pair_result_layout);
        mGifView = (GifMovieView)findViewById(R.id.gif_icon);

        mOpenBtLayout = (RelativeLayout) findViewById(R.id.open_bt_layout);

        viewfinderView = (ViewfinderView)findViewById(R.id.viewfinder_view);
        viewfinderView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // A false value marks the preview surface as not yet created, so the camera is not opened
        // until it exists.
        hasSurface = false;

        mHandler = new Handler();
        inactivityTimer = new InactivityTimer(this);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The returned value is not needed here; when Bluetooth is off, the call has already shown
        // the open-Bluetooth layout.
        checkBluetoothIfOpen();
        setState(STATE_INIT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // Back is consumed and turned into a quit prompt, so the activity does not close until the
        // user confirms; every other key goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            showQuitDialog();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * 扫描到的结果
     */
    @Override
    public void handleDecode(Result result, Bitmap barcode) {
        QRomLog.i(TAG,"handleDecode");
        
        // Resets the inactivity timer so that a successful decode counts as user activity.
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        String result_string = result.getText();
        // An empty decode shows a failure toast but does not restart decoding, unlike the two
        // branches below.
        if (result_string.equals("")) {
            QRomLog.i(TAG,"handleDecode, result string is empty");
            QToast.makeText(CaptureActivity.this, R.string.scan_qr_code_failure, Toast.LENGTH_SHORT).show();
        } else {
            // While Bluetooth is off, the scan is dropped and decoding restarts, so the same code
            // can be scanned again once Bluetooth is on.
            if(!checkBluetoothIfOpen()) {
                // 如果发现当前的蓝牙是关的，那么谈框
                handler.restartPreviewAndDecode();
                return;
            }
            // A null result means the text did not parse as pairing data; a toast is shown and
            // scanning continues rather than closing the screen.
            BluetoothInfo mBtInfo = BluetoothInfo.fromStringText(result_string);
            if (mBtInfo == null) {
                QToast.makeText(this, R.string.no_qr_code, Toast.LENGTH_LONG).show();
                handler.restartPreviewAndDecode();
            } else {
                backtoPair(mBtInfo);
            }
        }
    }

    /**
     * Hands the scanned device back to the caller with CMD_BEGIN_PAIR and finishes; a null device
     * leaves the activity open with no result set.
     */
    private void backtoPair(BluetoothInfo dev) {
        if(dev != null){
            // 扫描二维码成功，返回结果；
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("cmd", CMD_BEGIN_PAIR);
            bundle.putSerializable("scan_dev", dev);
            resultIntent.putExtras(bundle);
            this.setResult(RESULT_OK,resultIntent);
            this.finish();
        }
    }

    /**
     * Dispatches on the clicked view's id; ids with no case are ignored.
     */
    public void onClick(final View view) {
        int id = view.getId();

        switch (id) {
            case R.id.switch_account:
                showWechatOrQQLogin();
                break;
            case R.id.learn_more:
                showNotFindCodeDialog();
                break;
            case R.id.manual_pairing:
            	// Returns CMD_SHOW_SCAN_WATCH so the caller can show its other pairing route.
            	Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("cmd", CMD_SHOW_SCAN_WATCH);
                resultIntent.putExtras(bundle);
                this.setResult(RESULT_OK,resultIntent);
                this.finish();
                break;
            case R.id.btn_open_bt:
                openBluetooth();
                break;
        }
    }
    
    private void showNotFindCodeDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this,3)
        .setTitle(R.string.not_find_code)
        .setPositiveButton(R.string.confirm, null)
        .create();
		dialog.show();
    }

    private void showQuitDialog() {
        // Only the positive button finishes the activity; the negative button just closes the
        // dialog.
        AlertDialog dialog = new AlertDialog.Builder(this,3)
        .setTitle(R.string.quit_confirm)
        .setPositiveButton(R.string.quit_yes, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		})
        .setNegativeButton(R.string.quit_no, null)
        .create();
        dialog.show();
    }

    
    /**
     * Matches by exact address string against the adapter's bonded set; an empty set returns
     * false.
     */
    private boolean isBoundedDev(BluetoothInfo info){
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                if(info.getDevAddress().equals(device.getAddress())){
                    return true;
                }
            }
        }
        return false;
    }

    private void registerBluetoothBroadcast(){
        IntentFilter intent = new IntentFilter();
        intent.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intent.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // The pairing-request action is given as a literal string and is only added on KitKat and
        // later.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        	intent.addAction("android.bluetooth.device.action.PAIRING_REQUEST");
        }
        // The highest priority puts this receiver first for ordered broadcasts, which
        // abortBroadcast depends on.
        intent.setPriority(Integer.MAX_VALUE);
        registerReceiver(mReceiver, intent);
    }

    private void showPairing(String devName){
        QRomLog.v(TAG,"On Step :::::: showPairing");
        mTipLayout.setVisibility(View.VISIBLE);
        mGifView.setVisibility(View.VISIBLE);
        mGifView.setMovieResource(R.drawable.twatch_dm_info_icon_pairing);
        mGifView.setCanvasLimit(true);
        mGifView.setOneShot(false);
        // When the broadcast gives no device name, the name saved by pairDevice is shown instead.
        if(TextUtils.isEmpty(devName)){
            devName = mDevName;
        }
        mTipTxt.setText(getResources().getString(R.string.pairingwith,devName));
    }

    /**
     * Resets the state first, so later bond events are ignored while the success animation plays.
     */
    private void showPairedSuccess(BluetoothInfo device){
    	QRomLog.v(TAG,"On Step :::::: showPairing");
    	setState(STATE_INIT);
        mTipLayout.setVisibility(View.VISIBLE);
        mTipTxt.setText(R.string.pairing_success);
        mGifView.setMovieResource(R.drawable.twatch_dm_info_icon_paired);
        mGifView.setCanvasLimit(true);
        mGifView.setOneShot(true);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            	Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                // The result bundle is empty, so the caller gets RESULT_OK with no "cmd" value.
                resultIntent.putExtras(bundle);
                CaptureActivity.this.setResult(RESULT_OK,resultIntent);
                CaptureActivity.this.finish();
            }
        },2000);
    }

    private void showWechatOrQQLogin(){
        mTipLayout.setVisibility(View.GONE);
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("cmd", CMD_SHOW_LOGIN_PAGE);
        resultIntent.putExtras(bundle);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void showOpenBluetoothRequest(){
        mOpenBtLayout.setVisibility(View.VISIBLE);
    }

    private void closeOpenBluetoothRequest(){
        mOpenBtLayout.setVisibility(View.GONE);
    }

    private void showPairedFailure(BluetoothDevice device){
    	// Resetting the state stops further bond events from reopening this dialog.
    	setState(STATE_INIT);
        mTipLayout.setVisibility(View.GONE);
        AlertDialog dialog = new AlertDialog.Builder(this,3)
        .setMessage(getResources().getString(R.string.pairing_failed_with, device.getName()))
        .setPositiveButton(R.string.look_over_help,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		})
        .setNegativeButton(R.string.try_again, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		})
        .create();
        dialog.show();
    }

    /**
     * 配对设备；
     */
    private void pairDevice(BluetoothInfo device) {
    	// The state must be set before the bond call, or the receiver would drop the bond-state
    	// events it triggers.
    	setState(STATE_PAIRING);
        mDevName = device.getDevName();
        showPairing(device.getDevName());
        // Builds the remote device from the scanned address string.
        BluetoothDevice btDev = mBluetoothAdapter.getRemoteDevice(device.getDevAddress());
        pairDevice(btDev);
    }
    
    private void pairDevice(BluetoothDevice device){
        try {
            // 利用反射进行配对；
            Log.d(TAG, "\u5f00\u59cb\u914d\u5bf9");
            // createBond is looked up by reflection and invoked on the device; any failure,
            // including a missing method, is only logged.
            Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
            boolean result = (Boolean) createBondMethod.invoke(device);
            Log.d(TAG, "\u542f\u52a8\u914d\u5bf9\uff1a" + result);
        } catch (Exception e) {
            Log.e(TAG,e.getMessage());
        }
    }

    private boolean checkBluetoothIfOpen(){
    	boolean result = true;
        // A disabled adapter shows the open-Bluetooth layout and reports false so callers can
        // stop.
        if (!mBluetoothAdapter.isEnabled()) {
            showOpenBluetoothRequest();
            result = false;
        }
        return result;
    }

    private void openBluetooth(){
        // Bluetooth is switched on without waiting for the adapter to report that it is on, and
        // the prompt is hidden at once.
        mBluetoothAdapter.enable();
        closeOpenBluetoothRequest();
    };
    
    /**
     * 广播
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 当有配对活着其他的一些事件发生的时候
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                // Bond changes that arrive outside a pairing started here are ignored.
                if(getState() != STATE_PAIRING){
                    return;
                }
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                switch (bluetoothDevice.getBondState()) {
                    case BluetoothDevice.BOND_NONE:
                        Log.d(TAG, "\u914d\u5bf9\u5931\u8d25!");
                        // If the shared cancel flag is set, the failure counts as a user cancel:
                        // the flag is cleared and the tip is hidden, with no failure dialog.
                        LoginOrPairActivity.hideRequest();
                        if (LoginOrPairActivity.gIsCanelConnect) {
                            LoginOrPairActivity.gIsCanelConnect = false;
                            setState(STATE_INIT);
                            mTipLayout.setVisibility(View.GONE);
                        } else {
                            showPairedFailure(bluetoothDevice);
                        }
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        Log.d(TAG, "\u6b63\u5728\u914d\u5bf9");
                        showPairing(bluetoothDevice.getName());
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        Log.d(TAG, "\u914d\u5bf9\u6210\u529f\uff01");
                        // Wraps the bonded device's name and address for the success view.
                        showPairedSuccess(new BluetoothInfo(bluetoothDevice.getName(),bluetoothDevice.getAddress()));
                        break;
                }
            } else if(action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)){
                intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,BluetoothAdapter.ERROR);
            } else if(action.equals("android.bluetooth.device.action.PAIRING_REQUEST")){
            	// 发起系统配对的时候，先阻止广播
            	abortBroadcast();
            	BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            }
        }
    };
    
    /**
     * Plain setter and getter around mCurrStep, which the receiver reads and the pairing methods
     * write.
     */
    private void setState(int state){
    	this.mCurrStep = state;
    }
    
    private int getState(){
    	return this.mCurrStep;
    }
}
