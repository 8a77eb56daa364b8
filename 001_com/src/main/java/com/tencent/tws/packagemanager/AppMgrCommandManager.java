/*
 * Sends app-management commands to the connected watch. Each public send method builds or receives
 * a JCE request and passes it to sendCmd. sendCmd looks up the connected device in DevMgr and
 * hands the command id and struct to MsgSender. The returned long comes from MsgSender, or is -1
 * when no device is connected. Both constructors keep no state, so every method can be called
 * statically.
 */
package com.tencent.tws.packagemanager;

import android.os.Handler;
import android.util.Log;

import com.qq.taf.jce.JceStruct;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.packagemanager.module.AppInstallRequest;
import com.tencent.tws.packagemanager.module.AppMgrRequest;

/**
 * 应用管理 发送命令的命令集管理
 */
public class AppMgrCommandManager {
    private static final String TAG = AppMgrCommandManager.class.getSimpleName();


    public AppMgrCommandManager(Handler mHandler) {

    }

    public AppMgrCommandManager() {

    }



    /**
     * 发送应用管理请求
     */
    public static long sendRequest(AppMgrRequest oReqBuff) {

        return sendCmd(MsgCmdDefine.CMD_APP_MGR_REQ, oReqBuff, null);
    }


    public static long sendInstallPackageRequest(AppInstallRequest oReqBuff){

        return sendCmd(MsgCmdDefine.CMD_APP_INSTALL_REQ,oReqBuff,null);
    }

    /**
     * 通用cmd发送命令，没有已连接设备时返回 -1
     */
    public static long sendCmd(int cmd, JceStruct cmdBuffer, MsgSender.MsgSendCallBack callBack) {
        Log.d(TAG, String.format("sendCmd cmd = %d", cmd));
        Device dev = DevMgr.getInstance().connectedDev();
        if (dev == null) {
            Log.d(TAG, "no connected device");
            return -1;
        }

        // The device is looked up on every call, so requests follow whichever device is connected
        // at that moment.
        return MsgSender.getInstance().sendCmd(dev, cmd, cmdBuffer, null);
    }

    /**
     * 删除以指定包名的安装包的请求 发送到watch <p/>
     */
    public static long sendDeletePackageRequest(String packageName) {

        // Deletion uses the same command id as sendRequest. The action string paired with the
        // package name in AppMgrRequest marks this request as a delete.
        AppMgrRequest infoReq = new AppMgrRequest("execute-deleteapp-req", packageName);

        return sendCmd(MsgCmdDefine.CMD_APP_MGR_REQ, infoReq, null);
    }


}
