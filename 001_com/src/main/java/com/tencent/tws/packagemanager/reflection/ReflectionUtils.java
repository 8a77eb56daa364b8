/*
 * Static calls that forward to CommonUtils' reflection helpers, meant to be chained: getClass,
 * then buildConstructor and newInstance, or declaredMethod and invoke, with getFieldValue to read
 * fields. A null from an earlier step can be passed on, because invoke turns a null method into
 * null instead of calling through.
 */
package com.tencent.tws.packagemanager.reflection;

import com.tencent.tws.provider.CommonUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Reflection helpers of PackageParserUtils; the work is CommonUtils' (loadClassByName,
 * getConstructorOf, newInstanceOf, getDeclaredMethodOf, invokeMethod, getFieldValue2). Failures
 * give null.
 */
public class ReflectionUtils {

    public static Class<?> getClass(String className) {
        return CommonUtils.loadClassByName(className);
    }

    public static Constructor<?> buildConstructor(Class<?> clazz, Class<?>... parameterTypes) {
        return CommonUtils.getConstructorOf(clazz, parameterTypes);
    }

    public static Object newInstance(Constructor<?> constructor, Object... args) {
        return CommonUtils.newInstanceOf(constructor, args);
    }

    public static Method declaredMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        return CommonUtils.getDeclaredMethodOf(clazz, methodName, parameterTypes);
    }

    /**
     * A method that this Android release lacks (declaredMethod gave null) is a failure too.
     */
    public static Object invoke(Method method, Object object, Object... args) {
        return method == null ? null : CommonUtils.invokeMethod(method, object, args);
    }

    /**
     * The value of a field declared on the object's class, typed as the caller expects.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getFieldValue(Object object, String fieldName) {
        // The cast is unchecked, so a wrong T fails with ClassCastException where the caller
        // assigns the result, not here.
        return (T) CommonUtils.getFieldValue2(object, fieldName);
    }
}
