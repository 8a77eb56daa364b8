/*
 * Handles one message from a device and returns a boolean, which CommandDispatcher passes back.
 */
package com.tencent.tws.framework.common;

public interface ICommandHandler {
	
	boolean doCommand( TwsMsg msg, Device dev );

}
