package com.tencent.tws.qrom.internal.view.menu;

import android.view.Menu;
import android.view.MenuItem;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * The kit's options menu: a platform menu whose items, as the kit hands them out (added, found
 * or got by index), are the kit's {@link MenuItemImpl}.
 */
public final class MenuBuilder {

    private MenuBuilder() {
    }

    public static Menu of(Menu menu) {
        return (Menu) kitView(Menu.class, menu);
    }

    private static Object kitView(Class<?> type, final Object target) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new InvocationHandler() {
            @Override
            public Object invoke(Object self, Method method, Object[] args) throws Throwable {
                Object result;
                try {
                    result = method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (result == target) {
                    return self;
                }
                if (result instanceof MenuItem && !(result instanceof MenuItemImpl)) {
                    return kitView(MenuItemImpl.class, result);
                }
                return result;
            }
        });
    }
}
