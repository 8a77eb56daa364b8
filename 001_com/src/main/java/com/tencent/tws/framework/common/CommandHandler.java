/*
 * Forwards a received TwsMsg and its sender Device to the ICommandHandler that
 * HandlerBase.getHandler returns for the name given at construction.
 */
package com.tencent.tws.framework.common;

import qrom.component.log.QRomLog;

public class CommandHandler extends HandlerBase {

    private Object m_oLock = new Object();
    private ICommandHandler m_oICommandHandler = null;

    private static String TAG = CommandHandler.class.getName();

    public CommandHandler(String strIHandlerName) {
        super(TAG, strIHandlerName);
    }

    public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
        // The lock serialises lookup and dispatch, so each CommandHandler runs one command at a
        // time. It returns false when no handler is available.
        synchronized (m_oLock) {
            ICommandHandler oHandler = (ICommandHandler) getHandler();
            if (oHandler == null) {
                QRomLog.e(TAG, "doCommand, cant not get ICommandHandler");
                return false;
            }

            return oHandler.doCommand(oMsg, oDeviceFrom);
        }
    }

}
