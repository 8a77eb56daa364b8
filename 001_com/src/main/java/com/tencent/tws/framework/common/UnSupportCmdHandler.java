/*
 * Passes an unsupported-command notice to the object getHandler returns, cast to
 * IUnSupportCommandHandler. It returns false when there is none; an object of another type makes
 * the cast throw ClassCastException.
 */
package com.tencent.tws.framework.common;

import qrom.component.log.QRomLog;

public class UnSupportCmdHandler extends HandlerBase{
    private static String TAG = UnSupportCmdHandler.class.getSimpleName();
    public UnSupportCmdHandler(String strIHandlerName) {
        super(TAG, strIHandlerName);
    }

    public boolean onCmdUnSupport(int nUnSupportCmd, long lCmdReqId, Device oDeviceFrom){
        IUnSupportCommandHandler oHandler = (IUnSupportCommandHandler)getHandler();
        if(null == oHandler){
            QRomLog.e(TAG, "onCmdUnSupport, cant not get handler, cmd is " + nUnSupportCmd);
            return false;
        }

        return oHandler.onCmdUnSupport(nUnSupportCmd, lCmdReqId, oDeviceFrom);
    }
}
