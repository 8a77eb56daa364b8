/*
 * Holds one app's notification settings and converts them to and from a database row.
 * getDataFromCursor and getContentValue use the same column names, so a row written by one can be
 * read back by the other. The two factory methods build the same default entry: a whitelisted
 * phone-category app with notifications allowed. isAllowPush combines the per-app status with a
 * per-user preference for phone-category apps.
 */
package com.tencent.tws.phoneside.notifications;

import android.content.ContentValues;
import android.database.Cursor;

import com.tencent.tws.notification.NewPreferenceCategory;
import com.tencent.tws.phoneside.TheApplication;

public class NotifyApp
{

	/**
	 * A value of 1 means notifications are allowed, as both isAllowPush and toString treat it; the
	 * default 0 means they are blocked.
	 */
	public int status = 0;
	public CharSequence label = "";
	public String pkg = "";
	public boolean isWatchApp =false;
	public boolean isGrantPerm = false;
	public String map_app = "";
	public String signature = "";
	public String uin = "";
	public boolean isShowMain =false;
	/**
	 * Defaults to CATEGORY_PHONE, the category that isAllowPush also checks against the per-user
	 * preference.
	 */
	public int category = 2;
	public final static int CATEGORY_WATCH = 1;
	public final static int CATEGORY_PHONE = 2;
	public boolean isWhiteList = false;

	public final static int INSTALL_WATCH = 11;
	public final static int INSTALL_PHONE = 12;
	public final static int INSTALL_BOTH = 13;
	/**
	 * The factory methods build this as the user id followed by the package name.
	 */
	public String onlyFlag = "";
	public int installType = INSTALL_PHONE;

	public NotifyApp()
	{
	}

	public NotifyApp(String _pkg)
	{
		pkg = _pkg;
	}

	/**
	 * Returns a visible, allowed, whitelisted phone app with an empty label and no watch mapping
	 * or signature.
	 */
	public static NotifyApp createDefaulApp(String packageName,String username)
	{
		NotifyApp app = new NotifyApp();
		app.label = "";
		app.pkg = packageName;
		app.uin = username;
		app.isShowMain = true;
		app.status = 1;
		app.isGrantPerm = false;
		app.isWatchApp = false;
		app.map_app ="";
		app.signature = "";
		app.category = CATEGORY_PHONE;
		app.isWhiteList = true;
		app.installType = INSTALL_PHONE;
		// Plain concatenation with no separator, for example "u1" and "com.a" give "u1com.a".
		app.onlyFlag = (username+packageName);
		return app;
	}

	/**
	 * Sets the same fields as createDefaulApp, except that label comes from the caller instead of
	 * being empty.
	 */
	public static NotifyApp createDefaultWhiteApp(String packageName,String username,String appLabel)
	{
		NotifyApp app = new NotifyApp();
		app.label = appLabel;
		app.pkg = packageName;
		app.uin = username;
		app.isShowMain = true;
		app.status = 1;
		app.isGrantPerm = false;
		app.isWatchApp = false;
		app.map_app ="";
		app.signature = "";
		app.category = CATEGORY_PHONE;
		app.isWhiteList = true;
		app.installType = INSTALL_PHONE;
		app.onlyFlag = (username+packageName);
		return app;
	}


	@Override
	public String toString()
	{
		return " phone app : " + label + "," + pkg + "->" + map_app + ","
				+signature+","
				+ uin + "," + ",send post=" + isGrantPerm +",is watchapp="+ isWatchApp
			    + ", is show=" + isShowMain +",category="+category +", 白名单="+isWhiteList+",发送通知?"+(status==1?"允许":"禁止")
				+"，安装类型:"+installType+",唯一标识:"+onlyFlag;
	}
	
	/**
	 * A phone-category app needs status 1 and the per-user preference for uin; any other category
	 * value, CATEGORY_WATCH included, needs only status 1.
	 */
	public boolean isAllowPush()
	{
		boolean isAllowPush = false;
		if ( category == CATEGORY_PHONE )
		{
			// For example, status 1 with the user preference off still returns false.
			if(status == 1 && NewPreferenceCategory.isAllowOtherOpen(TheApplication.getInstance(), uin) )
			{
				isAllowPush = true;
			}
		}
		else
		{
			if( status == 1 )
			{
				isAllowPush = true;
			}
		}
		return isAllowPush;
	}

	/**
	 * The cursor must already sit on a row; each column is looked up by name on every call.
	 */
	public static NotifyApp getDataFromCursor(Cursor cursor)
	{
		NotifyApp result = new NotifyApp();
		result.label = cursor.getString(cursor.getColumnIndex("label"));
		result.uin = cursor.getString(cursor.getColumnIndex("uin"));
		result.pkg = cursor.getString(cursor.getColumnIndex("pkg"));
		result.map_app = cursor.getString(cursor.getColumnIndex("watch_app"));
	
		// Flag columns count as true only when they hold exactly 1; any other integer reads as
		// false.
		result.isGrantPerm = (cursor.getInt(cursor.getColumnIndex("post_watch"))==1);
		result.isWatchApp = (cursor.getInt(cursor.getColumnIndex("watch_partner"))==1);
		result.isShowMain = (cursor.getInt(cursor.getColumnIndex("show_ui")) == 1);
		result.signature = cursor.getString(cursor.getColumnIndex("sig"));
		result.status = cursor.getInt(cursor.getColumnIndex("status"));
		result.category = cursor.getInt(cursor.getColumnIndex("category"));
		result.isWhiteList = (cursor.getInt(cursor.getColumnIndex("white_list")) == 1);
		result.onlyFlag = cursor.getString(cursor.getColumnIndex("only_flag"));
		result.installType = cursor.getInt(cursor.getColumnIndex("install_type"));
		return result;
	}
	
	/**
	 * Column names match getDataFromCursor, and the boolean fields are stored under the flag
	 * columns that the reader compares with 1.
	 */
	public static	ContentValues getContentValue(NotifyApp app)
	{
		ContentValues result = new ContentValues();
		result.put("uin", app.uin);
		// ContentValues has no CharSequence overload, so the label is converted to a String first.
		result.put("label", app.label.toString());
		result.put("pkg", app.pkg);
		result.put("status", app.status);

		result.put("sig", app.signature);
		result.put("watch_app", app.map_app);
		result.put("watch_partner", app.isWatchApp);
		result.put("post_watch",
				app.isGrantPerm);
		result.put("show_ui", app.isShowMain);
		result.put("category", app.category);
		result.put("white_list", app.isWhiteList);
		result.put("only_flag", app.onlyFlag);
		result.put("install_type", app.installType);
		
		return result;
	}
}
