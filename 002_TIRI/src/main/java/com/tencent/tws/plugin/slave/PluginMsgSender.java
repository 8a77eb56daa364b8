/*
 * Frames a JCE protocol struct as a watch message and hands the bytes to a send proxy. Each
 * message is an 8-byte big-endian sequence number, a 4-byte big-endian command and the struct's
 * serialized bytes. init supplies the proxy and sets the sequence range; without a proxy, messages
 * are built but not sent.
 */
package com.tencent.tws.plugin.slave;

import android.util.Log;

import com.qq.taf.jce.JceStruct;
import com.tencent.tws.plugin.IPluginSendWatchMsg;
import com.tencent.tws.plugin.IPluginSendWatchMsgRegister;
import com.tencent.tws.plugin.util.SeqGenerator;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PluginMsgSender implements IPluginSendWatchMsgRegister{
  private final static String TAG = "Plugin_Slave."+PluginMsgSender.class.getSimpleName();
  /**
   * Upper bound passed to SeqGenerator.setRange in init.
   */
  private final long MAX_SEQ = 0x0fffffffffffffffL;
  private final long MIN_SEQ = 0L;
  private static PluginMsgSender instance = null;

  private IPluginSendWatchMsg mSendProxy;

  public PluginMsgSender() {

  }

  public static PluginMsgSender getInstance() {
    if(null==instance) {
      instance = new PluginMsgSender();
    }
    return instance;
  }

  public void init(IPluginSendWatchMsg proxy) {
    mSendProxy = proxy;
    // Replaces the singleton, so getInstance afterwards returns this initialized sender rather
    // than a proxy-less one.
    instance = this;
    SeqGenerator.getInstance().setRange(MIN_SEQ, MAX_SEQ);
  }

  public long sendMsg(int nCmd, JceStruct aProtocol) {
    final String methodName = TAG + ".sendMsg()";
    Log.d(methodName," nCmd is " + nCmd);
    long seq = SeqGenerator.getInstance().genSeq();
    byte[] bytes = null;
    ByteArrayOutputStream aByteArrayOutputStream = new ByteArrayOutputStream();
    DataOutputStream aDataOutputStream = new DataOutputStream(aByteArrayOutputStream);
    try {
      // For seq 1 and nCmd 5 the frame starts 00 00 00 00 00 00 00 01 00 00 00 05, followed by the
      // struct bytes.
      aDataOutputStream.writeLong(seq);
      aDataOutputStream.writeInt(nCmd);
      aByteArrayOutputStream.write(aProtocol.toByteArray());
    } catch (IOException ex) {
      Log.e(TAG, "sendCmd, cmd is " + nCmd + " fail with exception: " + ex.toString());
      // 0 is returned when writing the frame fails.
      return 0;
    }
    bytes = aByteArrayOutputStream.toByteArray();
    if(null!=mSendProxy)
      mSendProxy.onSendMsg(bytes);
    // The sequence number is returned even when there is no proxy and nothing was sent.
    return seq;
  }

}
