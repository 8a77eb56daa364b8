/*
 * Plugin entry object: it keeps one shared instance, tells the host which handler class serves
 * which command id, and hands the plugin context to YiyaPhoneApplication when created. The
 * constructor sets the static instance, getInstance creates it lazily, and onDestroy clears it, so
 * a later getInstance builds a fresh object.
 */
package com.tencent.yiya;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.tencent.tws.plugin.IPluginReceiveWatchMsgRegister;
import com.tencent.tws.plugin.model.PluginContext;
import com.tencent.tws.plugin.slave.BasePluginApplication;
import com.tencent.tws.yiya.phone.YiyaPhoneApplication;

public class PluginMgr extends BasePluginApplication implements
        IPluginReceiveWatchMsgRegister {

    private static PluginMgr mInstance = null;
    private static final String TAG = "Plugin_Slave.PluginMgr";

    private PluginMgr() {
        mInstance = this;
    }

    /**
     * Returns a single entry, key 7051 with the fully qualified name of YiyaPhoneInvokeHandler, so
     * that class is tied to the command by name rather than by a reference.
     */
    public SparseArray registerCommandHandler() {
        Log.d(TAG + ".registerCommandHandler()", "into registerCommandHandler");
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(7051, "com.tencent.yiya.YiyaPhoneInvokeHandler");
        return sparseArray;
    }

    @Override
    public void onCreate(Context context, PluginContext pluginContext) {
        super.onCreate(context, pluginContext);
        YiyaPhoneApplication.init(pluginContext);
    }

    public static PluginMgr getInstance() {
    	Log.i(TAG, "IPluginMgr getInstance is in");
        if (mInstance == null) {
        	Log.i(TAG, "IPluginMgr getInstance instance == null");
            mInstance = new PluginMgr();
        }
        return mInstance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mInstance = null;
    }
}
