/*
 * Loads a plugin's native library by absolute path, built from the app's files directory, the
 * plugin package name and the library file name.
 */
package com.tencent.tws.plugin.slave;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import qrom.component.log.QRomLog;

/**
 * <p>
 * 用来辅助完成插件中的so加载工作。</br>
 * 通过System.load加载 files/plugins/&lt;插件包名&gt;/so/ 目录下的so文件。
 * </p>
 */

public class PluginLibrayHelper {
  private static final String TAG = "Plugin_Slave." + PluginLibrayHelper.class.getSimpleName();

  /**
   * 加载so,以备插件调用
   * 
   * @param context
   *          用于获取files目录的上下文
   * @param pluginPkgName
   *          插件所在的包名
   * @param soName
   *          插件所使用的so库的名称
   * @return 如果加载成功，则返回true
   */
  public static boolean loadLibrary(Context context, String pluginPkgName, String soName) {
    // Empty names throw IllegalArgumentException rather than returning false.
    if (TextUtils.isEmpty(pluginPkgName)) {
      QRomLog.e(TAG + ".loadLibrary()", "pluginPkgName is empty");
      throw new IllegalArgumentException("plugin name is empty");
    }

    if (TextUtils.isEmpty(soName)) {
      QRomLog.e(TAG + ".loadLibrary()", "soName is empty");
      throw new IllegalArgumentException("soName name is empty");
    }

    // For package a.b and soName libx.so the path is <filesDir>/plugins/a.b/so/libx.so; soName
    // must be the full file name because System.load takes a path, not a library name.
    System.load(context.getFilesDir() + File.separator + "plugins" + File.separator
        + pluginPkgName + File.separator + "so" + File.separator + soName);

    // true is the only return value; a failed load surfaces as an UnsatisfiedLinkError from
    // System.load.
    return true;
  }
}
