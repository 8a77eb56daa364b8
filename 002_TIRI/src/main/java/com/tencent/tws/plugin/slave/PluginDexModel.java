/*
 * Pairs a loaded class with an instance of it and lets callers invoke a method declared by that
 * class reflectively, by name and parameter types.
 */
package com.tencent.tws.plugin.slave;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PluginDexModel {
  private Class<?> mPluginClass;
  private Object mPluginObj;
  
  public Class<?> getPluginClass() {
    return mPluginClass;
  }
  
  public Object getPluginObj() {
    return mPluginObj;
  }
  
  public void invokemethod(String methodName,Class [] paramsclass,Object[] params) {
    try {
      // getDeclaredMethod finds only methods declared on the class itself, not inherited ones;
      // setAccessible lets private methods be called too.
      Method method = getPluginClass().getDeclaredMethod(methodName, paramsclass);
      if(null!=method) {
        method.setAccessible(true);
        method.invoke(getPluginObj(), params);
      }
    }catch (IllegalArgumentException e) {
      e.printStackTrace();
    }catch (IllegalAccessException e) {
      e.printStackTrace();
    }catch (InvocationTargetException e) {
      e.printStackTrace();
    }catch (NoSuchMethodException e) {
      e.printStackTrace();
    }
  }
  
  public void setPluginClass(Class<?> lPluginClass) {
    mPluginClass = lPluginClass;
  }
  
  public void setPluginObj(Object lPluginObj) {
    mPluginObj = lPluginObj;
  }
  
}
