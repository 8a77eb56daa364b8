/*
 * Routes incoming music messages by command code to the shared MusicCommandDispatcher and ignores
 * every other code.
 */
package com.tencent.tws.phoneside.music;

import android.util.Log;

import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.TwsMsg;

public class MusicCommandHandler
  implements ICommandHandler
{
  /**
   * The tag is the runtime class name, so a subclass logs under its own name.
   */
  private final String TAG = getClass().getName();

  @Override
  public boolean doCommand(TwsMsg msg, Device device)
  {
    if (msg.cmd() == MsgCmdDefine.CMD_MUSIC_RECV) {
      Log.d(this.TAG, "CMD_MUSIC_RECV  ==>");
      MusicCommandDispatcher.getInstance().dispatchMusicCommand(msg);
    }
    else if (msg.cmd() == MsgCmdDefine.CDM_WATCH_INFO_FEEDBACK) {
      Log.d(this.TAG, "CDM_WATCH_INFO_FEEDBACK");
      MusicCommandDispatcher.getInstance().dispatchWatchInfo(msg);
    }

    // Returns false for every command, handled or not.
    return false;
  }
}
