/*
 * Resolves a handler object from a class name using reflection. getHandler loads the class and
 * prefers a static no-argument getInstance; otherwise it calls the default constructor. Only an
 * instance returned by getInstance is cached, so the constructor path builds a new object on every
 * call. m_oLock is available to subclasses for their own locking.
 */
package com.tencent.tws.framework.common;

import android.util.Log;

import java.lang.reflect.Method;

import qrom.component.log.QRomLog;

public class HandlerBase {
	private String m_strTag = "HandlerBase";

	protected Object m_oLock = new Object();

	/**
	 * for common utils
	 */
	private Object m_oIHandler = null;
	protected String m_strIHandlerName;

	public HandlerBase(String strTag, String strIHandlerName) {
		m_strIHandlerName = strIHandlerName;

		m_strTag = strTag;
	}

	// 获取藉口类型对象 如果此类型对象有getInstance方法则调用权值获取 否则直接new实例化并返回
	protected Object getHandler() {
		Object oIHandler = null;
		if (m_oIHandler != null) {
			oIHandler = m_oIHandler;
		} else {
			Class<?> oHandlerClass = getHanlderClass();
			if (oHandlerClass == null) {
				return null;
			}
			oIHandler = getHandlerSingleInstance(oHandlerClass);
			if (oIHandler != null) {
				m_oIHandler = oIHandler;
			} else {
				try {
					oIHandler = oHandlerClass.newInstance();
				} catch (Exception e) {
					Log.e(m_strTag, "handler class not have default constructor");
				}
			}
		}

		return oIHandler;
	}

	private Class<?> getHanlderClass() {
		Class<?> oClass = null;
		try {
			oClass = Class.forName(m_strIHandlerName);
		} catch (ClassNotFoundException e) {
			QRomLog.e(m_strTag, "not found class " + m_strIHandlerName);
		}

		return oClass;
	}

	private Object getHandlerSingleInstance(Class<?> oClassOfHandler) {
		Object oHandler = null;
		Method oGetInstanceMethod = null;
		try {
			oGetInstanceMethod = oClassOfHandler.getMethod("getInstance");
		} catch (NoSuchMethodException e) {
			QRomLog.i(m_strTag, "handler class not have getInstance method");
		}

		if (oGetInstanceMethod != null) {
			try {
				// invoke with a null target works only for a static method; otherwise the
				// exception is caught, null is returned, and getHandler falls back to the
				// constructor.
				oHandler = oGetInstanceMethod.invoke(null);
			} catch (Exception e) {
				QRomLog.i(m_strTag,
						"handler class GetInstance method is not static method");
			}
		}

		return oHandler;
	}
}
