/*
 * Decodes a health-data array from a received message, saves it through the owning handler's
 * store, then broadcasts a refresh using the global app context, all on whichever thread runs this
 * task.
 */
package com.tencent.tws.phoneside.healthkit;


import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.HealthDataExArray;

final class HealthDataTask
  implements Runnable
{
  private HealthHeartRateDataHandler owner;
  private TwsMsg msg;
  
  HealthDataTask(HealthHeartRateDataHandler parent, TwsMsg msg)
  {
    this.owner = parent;
    this.msg = msg;
  }

  @Override
  public final void run()
  {
    HealthDataExArray healthDataExArray = new HealthDataExArray();
    // Parsing starts at the message's content offset, so the bytes before the content are skipped.
    healthDataExArray.readFrom(new JceInputStream(this.msg.msgByte(), this.msg.startPosOfContent()));
    this.owner.store.saveHealthData(healthDataExArray, null);
    HealthHeartRateDataHandler.sendRefreshBroadcast(GlobalObj.g_appContext);
  }
}
