/*
 * Pairs a class name with the loader to use. load resolves the name through that loader, not this
 * class's own, and returns a PluginDexModel holding both the class and a fresh instance.
 */
package com.tencent.tws.plugin.slave;

import qrom.component.log.QRomLog;

/**
 * Loads one class by name through a given class loader and makes an instance of it with its
 * no-argument constructor.
 */
public class PluginClassLoader {
  private static final String TAG = "Plugin_Slave." + PluginClassLoader.class.getSimpleName();

  private final String mClassName;
  private final ClassLoader mClassLoader;

  public PluginClassLoader(String className, ClassLoader classLoader) {
    mClassName = className;
    mClassLoader = classLoader;
  }

  /**
   * Returns null when the class cannot be loaded or instantiated.
   */
  public PluginDexModel load() {
    try {
      Class<?> pluginClass = mClassLoader.loadClass(mClassName);
      PluginDexModel model = new PluginDexModel();
      model.setPluginClass(pluginClass);
      model.setPluginObj(pluginClass.newInstance());
      return model;
    } catch (Exception e) {
      QRomLog.e(TAG + ".load()", "load " + mClassName + " failed: " + e);
      return null;
    }
  }
}
