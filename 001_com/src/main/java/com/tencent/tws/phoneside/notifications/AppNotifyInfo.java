/*
 * Holds one phone app's notification settings under a uin, and converts them to and from one
 * database row. Entries are built with defaults by create, read from the current cursor row by
 * fromCursor, and written back by toContentValues. fromCursor and toContentValues use the same
 * column names, so a written row reads back into the same fields. isNotifyAllowed decides from
 * status and category, and for category 2 also from a per-uin switch.
 */
package com.tencent.tws.phoneside.notifications;

import android.content.ContentValues;
import android.database.Cursor;

import com.tencent.tws.notification.NewPreferenceCategory;
import com.tencent.tws.phoneside.TheApplication;

public final class AppNotifyInfo {
  public CharSequence label = "";
  public String       pkg   = "";

  public boolean isWatchPartner = false;  // 是否是手表应用
  public boolean postWatch      = false;
  public String  watchApp       = "";
  public String  sig            = "";

  public String uin = "";
  public int  status    = 0;     // 应用当前的屏蔽状态
  public boolean showUi    = false; // 是否有界面

  public int category = 2;   //应用的种类，2 为其他应用

  public boolean whiteList = false; // 是否白名单条目
  public String  onlyFlag  = ""; //唯一标识

  public int installType = 12; //安装类型

  public AppNotifyInfo(){}

  /**
   * Builds a new entry with defaults: notifying allowed (status 1), whitelisted, category 2,
   * install type 12 and an empty label. onlyFlag is uin followed by pkg, so uin "100" with pkg
   * "a.b" gives "100a.b".
   */
  public static AppNotifyInfo create(String pkg, String uin) {
    AppNotifyInfo info = new AppNotifyInfo();

    info.label = "";
    info.pkg = pkg;
    info.uin = uin;

    info.showUi = true;
    info.status = 1;  // 默认所有应用都可以提醒
    info.postWatch = false;
    info.isWatchPartner = false;
    info.watchApp = "";
    info.sig = "";
    info.category = 2;
    info.whiteList = true;
    info.installType = 12;
    info.onlyFlag = uin + pkg;

    return info;
  }

  /**
   * Builds a readable dump of every field; status is shown as the allow text only when it equals
   * 1, and as the forbid text otherwise.
   */
  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(" phone app : ");
    sb.append(label).append(",").append(pkg).append("->").append(watchApp);
    sb.append(",").append(sig).append(",").append(uin).append(",");
    sb.append(",send post=").append(postWatch).append(",is watchapp=").append(isWatchPartner);
    sb.append(", is show=").append(showUi).append(",category=").append(category);
    sb.append(", 白名单=").append(whiteList).append(",发送通知?");
    sb.append(status == 1 ? "允许" : "禁止");
    sb.append("，安装类型:").append(installType);
    sb.append(",唯一标识:").append(onlyFlag);
    return sb.toString();
  }

  /**
   * status must be 1 in every case. Example: status 1 and category 2 with the other-apps switch
   * off for this uin gives false; the same entry with category 1 gives true.
   */
  public final boolean isNotifyAllowed() {
    if (category == 2) { //其他应用类型需要单独判断是否被勾选
      return status == 1 && NewPreferenceCategory.isAllowOtherOpen(TheApplication.getInstance(), uin);
    } else { //其他种类无需单独判断
      return status == 1;
    }
  }

  /**
   * Reads only the row the cursor is on; the caller positions the cursor, and this method neither
   * moves nor closes it. Integer flag columns become true only when they equal 1, so 0, 2 or -1
   * all give false.
   */
  public static AppNotifyInfo fromCursor(Cursor cursor) {
    AppNotifyInfo info = null;

    info = new AppNotifyInfo();
    info.label = cursor.getString(cursor.getColumnIndex("label"));
    info.uin = cursor.getString(cursor.getColumnIndex("uin"));
    info.pkg = cursor.getString(cursor.getColumnIndex("pkg"));
    info.watchApp = cursor.getString(cursor.getColumnIndex("watch_app"));
    info.postWatch = cursor.getInt(cursor.getColumnIndex("post_watch")) == 1;
    info.isWatchPartner = cursor.getInt(cursor.getColumnIndex("watch_partner")) == 1;
    info.showUi = cursor.getInt(cursor.getColumnIndex("show_ui")) == 1;
    info.sig = cursor.getString(cursor.getColumnIndex("sig"));
    info.status = cursor.getInt(cursor.getColumnIndex("status"));
    info.category = cursor.getInt(cursor.getColumnIndex("category"));
    info.whiteList = cursor.getInt(cursor.getColumnIndex("white_list")) == 1 ? true : false;
    info.onlyFlag = cursor.getString(cursor.getColumnIndex("only_flag"));
    info.installType = cursor.getInt(cursor.getColumnIndex("install_type"));
    return info;
  }

  public static ContentValues toContentValues(AppNotifyInfo info) {
    ContentValues cv = new ContentValues();
    cv.put("uin", info.uin);
    // label is a CharSequence, so it is turned into a String before it is put in the values.
    cv.put("label", info.label.toString());
    cv.put("pkg", info.pkg);
    cv.put("status", info.status);
    cv.put("sig", info.sig);
    cv.put("watch_app", info.watchApp);
    // Boolean flags go in as Boolean values; fromCursor reads these columns back with getInt and
    // compares them with 1.
    cv.put("watch_partner", info.isWatchPartner);
    cv.put("post_watch", info.postWatch);
    cv.put("show_ui", info.showUi);
    cv.put("category", info.category);
    cv.put("white_list", info.whiteList);
    cv.put("only_flag", info.onlyFlag);
    cv.put("install_type", info.installType);
    return cv;
  }

}
