/*
 * Re-processes SMS data after each change to the combined SMS/MMS content. Each change is handled
 * only while AppListStorage reports the com.tencent.mms package as enabled.
 */
package com.tencent.tws.phoneside.notifications;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Telephony;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.storage.AppListStorage;
import com.tencent.tws.scensesms.SmsParseManager;

/**
 * 短信数据变化时，通知 SmsParseManager 处理
 */
public final class SmsObserver extends ContentObserver {

  /**
   * SMS/MMS 内容的 URI
   */
  public static final Uri SMS_URI = Telephony.MmsSms.CONTENT_URI;

  /**
   * The name under which PlatformIniter registers the observer: the same URI.
   */
  public static final Uri SMS_INBOX = SMS_URI;

  public SmsObserver(Handler handler) {
    super(handler);
  }

  /**
   * The Context is ignored; only the handler reaches ContentObserver, and onChange runs on that
   * handler's thread when it is not null.
   */
  public SmsObserver(Context context, Handler handler) {
    this(handler);
  }

  /**
   * 仅在短信应用开启提醒时处理变化
   */
  @Override
  public final void onChange(boolean selfChange) {
    super.onChange(selfChange);
    // The returned instance is discarded; the call comes before the static isPackageEnabled check.
    AppListStorage.getInstance(GlobalObj.g_appContext);
    boolean isOpenNotify = AppListStorage.isPackageEnabled("com.tencent.mms");
    if(isOpenNotify) {
      SmsParseManager.getInstance().onSmsDataChange();
    }
  }

}
