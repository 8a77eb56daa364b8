package com.tencent.tws.framework.global;

import android.content.Context;

/** 
 *对象间的全局对象结构模型定义
 */
public class GlobalObj 
{
	/** 
	 * Global application {@link android.content.Context}.
	 * This is a context object of the application scope.
	 * @see android.content.Context
	 */
	public static Context g_appContext = null;

	/**
	 * Starts null and nothing in this class assigns it, so readers must handle null.
	 */
	public static String CODE_SIDE = null;
	
}
