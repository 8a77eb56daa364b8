package com.tencent.tws.plugin.master.model;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Set targetClass before invoking; target may stay null only for static methods.
 */
public final class ReflectionInvoker {
	/**
	 * target object
	 */
	private Object target;
	/**
	 * target class
	 */
	private Class<?> targetClass;

	public final Object getTarget() {
		return target;
	}

	/**
	 * 通过反射调用目标类中声明的方法
	 *
	 * @param methodName
	 *            the method name
	 * @param parameterTypes
	 *            the method's parameter types, or null for none
	 * @param args
	 *            the method's arguments, or null for none
	 * @return the method's return value, or null on failure
	 */
	public final Object invokeMethod(String methodName, Class<?>[] parameterTypes, Object[] args) {
		Object ret = null;
		Method method = null;
		try {
			if (parameterTypes != null) {
				// getDeclaredMethod sees only methods declared on targetClass itself, not
				// inherited ones.
				method = targetClass.getDeclaredMethod(methodName, parameterTypes);
			} else {
				method = targetClass.getDeclaredMethod(methodName);
			}
			if (method != null) {
				// Allows calling private methods.
				method.setAccessible(true);
				if (args != null)
					ret = method.invoke(target, args);
				else
					ret = method.invoke(target);
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			// Exceptions thrown inside the called method end up here and are not rethrown.
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		// Null means failure, a void method or a null result, and callers cannot tell these apart.
		return ret;
	}

	/**
	 * @param targetCLass
	 *            目标类
	 * @Title: setTargetClass
	 * @Description: set target class
	 */
	public final void setTargetClass(Class<?> targetCLass) {
		this.targetClass = targetCLass;
	}

	/**
	 * @param target
	 *            目标实例
	 * @Title: setTarget
	 * @Description: set target object
	 */
	public final void setTarget(Object target) {
		this.target = target;
	}

}
