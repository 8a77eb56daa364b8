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
	 * setAccessible also allows private methods. A null args1 looks up a no-argument method and a
	 * null args2 invokes with no arguments. Returns null for void methods and for every caught
	 * failure.
	 */
	public Object invokemethod(String methodName, Class<?>[] args1,
			Object[] args2) {

		Method mMethod = null;
		Object reslut = null;
		try {
			if (args1 != null) {
				mMethod = getPluginClass().getDeclaredMethod(methodName, args1);
			} else {
				mMethod = getPluginClass().getDeclaredMethod(methodName);
			}

			if (mMethod != null) {
				mMethod.setAccessible(true);
				if (args2 != null) {
					// A null plugin object works only for static methods.
					reslut = mMethod.invoke(getPluginObj(), args2);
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
