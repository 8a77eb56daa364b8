/*
 * Turns raw watch message bytes into a command call: receiveMsg wraps the bytes in a TwsMsg, tries
 * to parse them, and passes the message to doCommand with no device.
 */
package com.tencent.tws.plugin.slave;

import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.plugin.IPluginReceiveWatchMsg;

import java.io.IOException;

public class BaseCommandHandler implements ICommandHandler,IPluginReceiveWatchMsg {

  /**
   * 在插件侧时无实现
   */
  public boolean doCommand(TwsMsg twsMsg, Device device) {
    return false;
  }

  @Override
  public void receiveMsg(byte[] data) {
    TwsMsg msg = new TwsMsg(data);
    try {
      msg.parse();
    }
    catch (IOException e) {
    }
    // An IOException from parse is ignored, so doCommand still runs on a message that may be only
    // partly parsed.
    doCommand(msg, null);
  }

}
