/*
 * Process-wide holder that registers a NetStatusReceiver for the watch-connection and
 * connectivity-change broadcasts. It keeps the listener set that the dispatch threads lock and the
 * last network-available flag that they write.
 */
package com.tencent.tws.yiya.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Set;

public final class NetStatusManager
{

  private static volatile NetStatusManager instance = null;

  Set<Object>                           listeners   = null;
  /**
   * Assumed true until the first handled broadcast updates it.
   */
  boolean                               networkAvailable = true;
  
  private Context                    context  = null;
  private BroadcastReceiver          receiver   = new NetStatusReceiver(this);

  private NetStatusManager(Context context)
  {
	  this.context = context;
	  listeners = new HashSet<Object>();
	  IntentFilter filter = new IntentFilter();
	  filter.addAction("Action.Tws.device_connected"); // Yiya关心手表的蓝牙连接成功的广播
	  filter.addAction("Action.Tws.device_active_disconnected");//主动断线
	  filter.addAction("Action.Tws.device_passive_disconnected"); //被动断线
	  filter.addAction("Action.Tws.device_connect_state");
	  filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
	  this.context.registerReceiver(receiver, filter);
  }

  /** * helper func */
  public static void init(Context context){
    // Only the first call builds the manager and registers the receiver; contexts passed in later
    // calls are ignored.
    if(instance == null)
      instance = new NetStatusManager(context);
  }
  
  
  
}
