/*
 * Reads and writes Android system properties by loading android.os.SystemProperties through
 * reflection and calling its static get, getInt, getLong, getBoolean and set methods. Every
 * accessor follows the same pattern: look up the method by exact parameter types, box the
 * arguments, invoke it, and fall back to the caller's default when anything other than an
 * IllegalArgumentException goes wrong. Nothing is cached, so each call repeats the class and
 * method lookup. The brand check at the end builds on the single-argument get.
 */
package com.tencent.tws.util;

import android.content.Context;

public class SystemPropertiesUtil {
    private SystemPropertiesUtil() {
    }

    /**
     * Returns the empty string, not null, when the class or method cannot be reached or key is
     * null, since new String(key) then throws a NullPointerException that the generic catch
     * swallows.
     */
    public static String get(Context context, String key) {
        String ret = "";
        try {
            ClassLoader cl = context.getClassLoader();
            @SuppressWarnings("rawtypes")
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            // 参数类型
            @SuppressWarnings("rawtypes")
            Class[] typeArgs = new Class[1];
            typeArgs[0] = String.class;
            java.lang.reflect.Method get = SystemProperties.getMethod("get", typeArgs);
            // 参数
            Object[] valueArgs = new Object[1];
            valueArgs[0] = new String(key);
            // A static method ignores the receiver, so passing the Class object here works like
            // passing null.
            ret = (String) get.invoke(SystemProperties, valueArgs);
        } catch (IllegalArgumentException iAE) {
            // Method.invoke throws IllegalArgumentException for mismatched arguments and that is
            // passed on; exceptions raised inside the property method arrive wrapped in
            // InvocationTargetException and are swallowed below.
            throw iAE;
        } catch (Exception e) {
        }
        
        return ret;
    }
    /**
     * def is both the fallback on failure and the value handed to the two-argument get; a null def
     * makes new String(def) throw, so null comes back.
     */
    public static String get(Context context, String key, String def) {
    	String ret = def;
    	try {
    		ClassLoader cl = context.getClassLoader();
    		@SuppressWarnings("rawtypes")
    		Class SystemProperties = cl.loadClass("android.os.SystemProperties");
    		// 参数类型
    		@SuppressWarnings("rawtypes")
    		Class[] typeArgs = new Class[2];
    		typeArgs[0] = String.class;
    		typeArgs[1] = String.class;
    		java.lang.reflect.Method get = SystemProperties.getMethod("get", typeArgs);
    		// 参数
    		Object[] valueArgs = new Object[2];
    		valueArgs[0] = new String(key);
    		valueArgs[1] = new String(def);
    		ret = (String) get.invoke(SystemProperties, valueArgs);
    	} catch (IllegalArgumentException iAE) {
    		throw iAE;
    	} catch (Exception e) {
    	}
    	
    	return ret;
    }
    
    /**
     * Returns a boxed Integer; if reflection fails the boxed def comes back, e.g. getInt(ctx, key,
     * 5) yields 5 when the class cannot be loaded.
     */
    public static Integer getInt(Context context, String key, int def) {
    	Integer ret = Integer.valueOf(def);
    	try {
    		ClassLoader cl = context.getClassLoader();
    		@SuppressWarnings("rawtypes")
    		Class SystemProperties = cl.loadClass("android.os.SystemProperties");
    		// 参数类型
    		@SuppressWarnings("rawtypes")
    		Class[] typeArgs = new Class[2];
    		typeArgs[0] = String.class;
    		// getMethod matches exact types, so this must be the primitive int.class rather than
    		// Integer.class.
    		typeArgs[1] = int.class;
    		java.lang.reflect.Method get = SystemProperties.getMethod("getInt", typeArgs);
    		// 参数
    		Object[] valueArgs = new Object[2];
    		valueArgs[0] = new String(key);
    		valueArgs[1] = new Integer(def);
    		ret = (Integer) get.invoke(SystemProperties, valueArgs);
    	} catch (IllegalArgumentException iAE) {
    		throw iAE;
    	} catch (Exception e) {
    	}
    	
    	return ret;
    }
    
    public static Long getLong(Context context, String key, long def) {
    	Long ret = Long.valueOf(def);
    	try {
    		ClassLoader cl = context.getClassLoader();
    		@SuppressWarnings("rawtypes")
    		Class SystemProperties = cl.loadClass("android.os.SystemProperties");
    		// 参数类型
    		@SuppressWarnings("rawtypes")
    		Class[] typeArgs = new Class[2];
    		typeArgs[0] = String.class;
    		typeArgs[1] = long.class;
    		java.lang.reflect.Method get = SystemProperties.getMethod("getLong", typeArgs);
    		// 参数
    		Object[] valueArgs = new Object[2];
    		valueArgs[0] = new String(key);
    		valueArgs[1] = new Long(def);
    		ret = (Long) get.invoke(SystemProperties, valueArgs);
    	} catch (IllegalArgumentException iAE) {
    		throw iAE;
    	} catch (Exception e) {
    	}
    	
    	return ret;
    }
    
    public static Boolean getBoolean(Context context, String key, boolean def) {
    	Boolean ret = Boolean.valueOf(def);
    	try {
    		ClassLoader cl = context.getClassLoader();
    		@SuppressWarnings("rawtypes")
    		Class SystemProperties = cl.loadClass("android.os.SystemProperties");
    		// 参数类型
    		@SuppressWarnings("rawtypes")
    		Class[] typeArgs = new Class[2];
    		typeArgs[0] = String.class;
    		typeArgs[1] = boolean.class;
    		java.lang.reflect.Method get = SystemProperties.getMethod("getBoolean", typeArgs);
    		// 参数
    		Object[] valueArgs = new Object[2];
    		valueArgs[0] = new String(key);
    		valueArgs[1] = new Boolean(def);
    		ret = (Boolean) get.invoke(SystemProperties, valueArgs);
    	} catch (IllegalArgumentException iAE) {
    		throw iAE;
    	} catch (Exception e) {
    	}
    	
    	return ret;
    }
    
    /**
     * Unlike the getters this resolves the class with Class.forName, so context goes unused; any
     * failure other than IllegalArgumentException is dropped and the caller cannot tell whether
     * the write happened.
     */
    public static void set(Context context, String key, String value) {
    	try {
    		@SuppressWarnings("rawtypes")
    		Class SystemProperties = Class.forName("android.os.SystemProperties");
    		// 参数类型
    		@SuppressWarnings("rawtypes")
    		Class[] typeArgs = new Class[2];
    		typeArgs[0] = String.class;
    		typeArgs[1] = String.class;
    		java.lang.reflect.Method set = SystemProperties.getMethod("set", typeArgs);
    		// 参数
    		Object[] valueArgs = new Object[2];
    		valueArgs[0] = new String(key);
    		valueArgs[1] = new String(value);
    		set.invoke(SystemProperties, valueArgs);
    	} catch (IllegalArgumentException iAE) {
    		throw iAE;
    	} catch (Exception e) {
    	}
    }
    
    public static boolean isRunningOnZTEDevice(Context context) {
    	String deviceBrand = SystemPropertiesUtil.get(context, "ro.qrom.product.device.brand");
    	String device = SystemPropertiesUtil.get(context, "ro.qrom.product.device");
    	// The single-argument get yields an empty string rather than null on reflection failure,
    	// so the outcome rests on the case-insensitive brand comparison; device is read but only
    	// tested for null.
    	if (	(deviceBrand != null)
    		&&	(device != null)
    		&&	(deviceBrand.equalsIgnoreCase("zte"))) {
    		
    		return true;
    	}
    	
    	return false;
    }
}
