/*
 * Sends a message and its source device on to the ICommandHandler obtained from the inherited
 * getHandler. A per-instance lock lets each dispatcher run only one command at a time.
 */
package com.tencent.tws.framework.common;

import qrom.component.log.QRomLog;

public class CommandDispatcher extends ConnectionStrategy.DispacheredFactory {

	private static String TAG = CommandDispatcher.class.getName();
	
	private Object m_oLock = new Object();
	
	private ICommandHandler m_oICommandHandler = null; 

    public CommandDispatcher(String strName){

    	super(TAG, strName);

    }

    /**
     * Logs the problem and returns false when no handler is set. Otherwise it returns the
     * handler's result, and the handler runs while the lock is held.
     */
    public boolean doCommand(TwsMsg msg, Device dev){
    	
    	synchronized(m_oLock){
    		
    		ICommandHandler cmdHandler = (ICommandHandler)getHandler();
    		
    		if (cmdHandler == null) {
    			
    			QRomLog.e(TAG, "doCommand, cant not get ICommandHandler");
    			
    			return false;
    		}
    	
    		return cmdHandler.doCommand(msg, dev);
    		
    	}
    	
    }

}
