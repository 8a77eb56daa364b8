package com.tencent.tws.plugin.master.model;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Pairs a plugin instance with its class so methods can be called by name through reflection.
 */
public class PluginDexModel {

	private Class<?> mPluginClass;

	private Object mPluginObj;

	public PluginDexModel() {

	}

	public PluginDexModel(Object obj, Class<?> pluginClass) {

		mPluginObj = obj;

		mPluginClass = pluginClass;
	}

	public Class<?> getPluginClass() {
		return mPluginClass;
	}

	public Object getPluginObj() {
		return mPluginObj;
	}

	/**
	 * getDeclaredMethod finds only methods declared on this class, not inherited ones.
	 * setAccessible also allows private methods. A null parameterTypes looks up a no-argument method and a
	 * null args invokes with no arguments. Returns null for void methods and for every caught
	 * failure.
	 */
	public Object invokemethod(String methodName, Class<?>[] parameterTypes,
			Object[] args) {

		Method mMethod = null;
		Object reslut = null;
		try {
			if (parameterTypes != null) {
				mMethod = getPluginClass().getDeclaredMethod(methodName, parameterTypes);
			} else {
				mMethod = getPluginClass().getDeclaredMethod(methodName);
			}

			if (mMethod != null) {
				mMethod.setAccessible(true);
				if (args != null) {
					// A null plugin object works only for static methods.
					reslut = mMethod.invoke(getPluginObj(), args);
				} else {
					reslut = mMethod.invoke(getPluginObj());
				}
			}

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

		return reslut;
	}

	public void setPluginClass(Class<?> pluginClass) {
		mPluginClass = pluginClass;
	}

	public void setPluginObj(Object pluginObj) {
		mPluginObj = pluginObj;
	}

}
