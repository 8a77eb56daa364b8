/*
 * Installs plugin APKs into the host app's private files directory and loads them. Each install
 * copies the APK from the host's assets or from a fixed external-storage folder into
 * files/plugins/<name>/, unpacks native libraries and assets/plugin/ entries from that copy, fills
 * the copy's PluginModel from the plugin config, verifies it, and then builds a class loader and
 * PluginContext over the copied APK. The steps run in that order because each one reads the file
 * or model the previous one produced. A null model after parsing, or a failed verify, ends the
 * install with null. The only state shared across calls is the host Context given at construction.
 */
package com.tencent.tws.plugin.master.manager;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import com.tencent.tws.plugin.master.manager.config.PluginConfigParser;
import com.tencent.tws.plugin.master.manager.config.PluginXml;
import com.tencent.tws.plugin.master.manager.verify.PluginVerify;
import com.tencent.tws.plugin.master.model.PluginModel;
import com.tencent.tws.plugin.master.tool.PluginClassLoader;
import com.tencent.tws.plugin.model.PluginContext;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import qrom.component.log.QRomLog;

public class PluginFileManager {
    private static final String TAG = "Plugin_Master.PluginFileManager";
    /**
     * Relative segments joined onto getFilesDir(). INSTALL_PLUGIN_ROOT must name the same folder
     * as PLUGIN_DATA_TARGET_PATH, because copying writes under the latter while extraction
     * rebuilds the APK path from the former.
     */
    private final String INSTALL_PLUGIN_ROOT = "/plugins/";
    private final String INSTALL_PLUGIN_SO_PATH = "/so/";
    private final String INSTALL_PLUGIN_CONFIG_PATH = "/";
    private final String INSTALL_PLUGIN_EXTRA_PATH = "/dexExtra/";
    private final String PLUGIN_CONFIG_FILENAME = "Plugin.xml";
    private final String PLUGIN_DEFAULT_ASSET_PATH = "plugins";
    /**
     * Folder under the external storage root that copySdcardPlugins reads from; getSDCardRoot
     * already ends with a separator, so this is appended directly.
     */
    private final String BASE_PLUGIN_FLODER = "tws" + File.separator + "plugin" + File.separator;
    private Context mMasterContext;
    private final String PLUGIN_DATA_TARGET_PATH = "plugins";

    /**
     * For "demo" this yields "/plugins/demo//dexExtra/". The doubled separator comes from joining
     * File.separator with a segment that starts with "/", and the filesystem treats it as one.
     * install resolves the result against getFilesDir() to get the optimized-dex folder.
     */
    public String getOptimizedFolderPath(String name) {
        String path = INSTALL_PLUGIN_ROOT + name + File.separator
                + INSTALL_PLUGIN_EXTRA_PATH;
        return path;
    }

    /**
     * For "demo" this yields "/plugins/demo//so/". install prefixes it with the absolute files
     * directory, giving the same folder that extraction writes native libraries into.
     */
    public String getSoFloderPath(String name) {
        return INSTALL_PLUGIN_ROOT+name+File.separator+INSTALL_PLUGIN_SO_PATH;
    }

    public PluginFileManager(Context context) {
        mMasterContext = context;
    }

    // 复制到内部存储
    private PluginModel copyPlugins(String name) {
        // For "demo.apk" this creates files/plugins/demo, copies asset plugins/demo.apk to
        // files/plugins/demo/demo.apk, and returns a model holding only that absolute path. A name
        // without ".apk" still creates files/plugins but returns null.
        PluginModel model = null;
        if (name != null) {
            AssetManager amanger = mMasterContext.getAssets();         
            String copyTargetPath=null;          
            try {               
                copyTargetPath=PLUGIN_DATA_TARGET_PATH;
                if(name.endsWith(".apk")){
                    copyTargetPath=copyTargetPath+File.separator+name.replace(".apk", "");
                }
                
                QRomLog.d(TAG + ".copyPlugins()", "copyTargetPath:" +copyTargetPath);
                
                File dir = new File(mMasterContext.getFilesDir(), copyTargetPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                if (name.endsWith(".apk")) {
                    model = new PluginModel();
                    File apk = new File(dir, name);
                    // A missing asset throws FileNotFoundException here. It is caught below and
                    // returns null, dropping the model created above.
                    InputStream input = amanger.open(PLUGIN_DEFAULT_ASSET_PATH + File.separator + name);
                    OutputStream out = new FileOutputStream(apk);  
                    copyStream(input,out);
                    model.setPluginApkPath(apk.getAbsolutePath());
                    QRomLog.d(TAG + "copyPlugins()", "model.toString():" + model.toString());
                }
            }

            catch (FileNotFoundException e) {
                // ignore, maybe the assets doesn't have any plugin.

                return null;
            }

            catch (IOException e) {
                // Any other copy failure also yields null, so parseConfig passes the null on and
                // install aborts.
                e.printStackTrace();
                model = null;
            }

        }
        return model;
    }

    // 复制到内部存储
    private PluginModel copySdcardPlugins(String name) {
        // Uses the same target layout as copyPlugins, but the source is <external
        // root>/tws/plugin/<name>. A missing source file is an IOException here and yields null.
        PluginModel model = null;
        if  (name != null) {  
            String copyTargetPath = null;
            try {
                copyTargetPath=PLUGIN_DATA_TARGET_PATH;
                if(name.endsWith(".apk")){
                    copyTargetPath=copyTargetPath+File.separator+name.replace(".apk", "");
                }
                QRomLog.d(TAG + ".copyPlugins()", "copyTargetPath:" +copyTargetPath);
                
                File dir = new File(mMasterContext.getFilesDir(), copyTargetPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                
                if (name.endsWith(".apk")){  
                    model = new PluginModel();
                    File apk = new File(dir, name); 
                    // Only the bare name reaches this method, so the source folder is always
                    // BASE_PLUGIN_FLODER, wherever the File given to install(File) actually lives.
                    InputStream input = new FileInputStream(new File(getSDCardRoot() + BASE_PLUGIN_FLODER + name));
                    OutputStream out = new FileOutputStream(apk);  
                    copyStream(input,out);
                    model.setPluginApkPath(apk.getAbsolutePath());
                    QRomLog.d(TAG + "copyPlugins()", "model.toString():" + model.toString());  
                }

            }
            catch (IOException e) {
                e.printStackTrace();
                model = null;
            }

        }
        return model;
    }
    
    /**
     * Copies in 1 KB chunks until read returns -1, then closes both streams, so callers must not
     * reuse either stream afterwards.
     */
    private void copyStream(InputStream input,OutputStream out) throws IOException{
        byte[] buff = new byte[1024];  
        int len = 0;  
        while((len=input.read(buff))!=-1){  
            out.write(buff, 0, len);  
        }  
        input.close();  
        out.flush();  
        out.close();
    }

    // 解析插件中的库文件和配置文件
    private void extraXmlAndSo(String apkFilePath, String soFolderPath, String dexExtraFolderPath)
            throws Exception {
        QRomLog.d(TAG + ".extraXmlAndSo()", "into extraXmlAndSo()");
        // Walks every zip entry whose name contains ".so" or "assets/plugin/" and writes each one
        // flat under its last path segment. For example, "lib/armeabi-v7a/libfoo.so" becomes
        // <soFolder>/libfoo.so. Same-named entries from different folders overwrite each other.
        // Exceptions are caught at the end, so a failure here stops extraction silently instead of
        // stopping install.
        String entryName;
        try {
            ZipInputStream zis = new ZipInputStream(new FileInputStream(
                    apkFilePath));
            ZipEntry ze;

            File so = new File(soFolderPath);
            if (!so.exists())
                so.mkdirs();
            
            
            File dexExtra= new File(dexExtraFolderPath);
            if (!dexExtra.exists())
                dexExtra.mkdirs();
            QRomLog.d(TAG + ".extraXmlAndSo()", "mkdir over");
            while ((ze = zis.getNextEntry()) != null) {
                entryName = ze.getName();
                if (entryName.contains(".so")
                        || entryName.contains("assets/plugin/")) {
                    if (!ze.isDirectory()) {
                        String targetFolderPath = "";
                        // The "armeabi" test comes first and matches "armeabi-v7a" too. A ".so"
                        // outside such folders keeps an empty target and is skipped, and an
                        // assets/plugin/ entry whose path contains "armeabi" goes to the so
                        // folder.
                        if (entryName.contains("armeabi")) {
                            targetFolderPath = soFolderPath;
                        } else if (entryName.contains("assets/plugin/")) {
                            targetFolderPath = dexExtraFolderPath;
                        }

                        Log.w(TAG + ".extraXmlAndSo()", "filename="+ entryName);
                        Log.d(TAG, entryName + " is a normal file");
                        String strSubDir = entryName;
                        String allName[] = strSubDir.split("/");
                        Log.d(TAG, strSubDir + " names[names.length - 1]:"
                                + allName[allName.length - 1]);
                        
                        Log.d(TAG,"targetFolder: "+targetFolderPath);
                        if(!targetFolderPath.equals("")){
                            File newDex = new File(targetFolderPath + File.separator
                                    + allName[allName.length - 1]);
                            // createNewFile does nothing if the file already exists. The
                            // FileOutputStream that follows truncates it, so a reinstall replaces
                            // earlier extracted files.
                            newDex.createNewFile();
                            FileOutputStream fos = new FileOutputStream(newDex);

                            byte[] buffer = new byte[1024];
                            int count = 0;
                            // ZipInputStream.read returns -1 at the end of the current entry, so
                            // this loop copies exactly one entry.
                            while ((count = zis.read(buffer)) != -1) {
                                fos.write(buffer, 0, count);
                                fos.flush();
                            }
                            fos.close();
                        }
                    
                    }
                }
            }

            zis.close();
        } catch (Exception e) {
        }

    }

    /**
     * Rebuilds the paths copyPlugins used. For "demo.apk" the APK is files/plugins/demo/demo.apk
     * and native libraries go to files/plugins/demo//so/. The third argument is the files
     * directory root itself, so assets/plugin/ files land there rather than in the per-plugin
     * dexExtra folder.
     */
    private void getPlugLibaryAndConfig(String apkName) {
        if (mMasterContext != null) {
            try {
                String tempPath=mMasterContext.getFilesDir().getAbsolutePath();
                String name=null;
                if(apkName.endsWith(".apk")){
                    name=apkName.replace(".apk", "");
                }else{
                    name=apkName;
                }
                QRomLog.d(TAG+".getPlugLibaryAndConfig()", "tempPath  "+tempPath);
                extraXmlAndSo(tempPath+INSTALL_PLUGIN_ROOT+ name +File.separator+apkName,
                        tempPath+INSTALL_PLUGIN_ROOT+name+File.separator+INSTALL_PLUGIN_SO_PATH, tempPath+
                    INSTALL_PLUGIN_CONFIG_PATH);

            } catch (Exception e) {
                QRomLog.d(TAG+".getPlugLibaryAndConfig()", "getPlugLibaryAndConfig error");
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds a trailing separator so relative folders can be concatenated without one.
     */
    public static String getSDCardRoot() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }
    
    // 解析插件配置文件
    private PluginModel parseConfig(PluginModel model) {
        // Fills the model from the PluginXml loaded through the host context under the name
        // Plugin.xml. A null model is returned unchanged, and any parser or getter exception
        // yields null, which install treats as a failed install.
        if (model != null) {
            try {
                PluginXml config = PluginConfigParser.loadConfigInfo(
                        mMasterContext, PLUGIN_CONFIG_FILENAME);
                model.setPluginActivity(config.getActivity());
                model.setPluginName(config.getName());
                model.setPluginPackageName(config.getPackageName());
                model.setIPluginApplication(config.getIPluginApplication());
                model.setPluginReceiver(config.getReceiverName());
                model.setPluginReceiverAction(config.getReceiverAction());
                model.setPluginService(config.getService());
                model.setReceiveWatchMsg(config.isReceiveWatchMsg());
                model.setSendWatchMsg(config.isSendWatchMsg());
                model.setWupConnect(config.isWupConnet());
                model.setPluginVersion(config.getPluginVersion());
                model.setPluginFrameworkVersion(config.getPluginFrameworkVersion());
                model.setResourceMixHost(config.isResourceMixHost());
            } catch (Exception e) {
                QRomLog.d(TAG+".parseConfig()", "parseConfig error");
                e.printStackTrace();
                return null;
            }
        }
        return model;
    }

    /**
     * 安装插件
     * 
     * @param name
     *            插件apk名字
     * @param mode : 启动模式
     */
    public PluginModel install(String name, int mode) {
        PluginModel model = null;
        // Names without ".apk" skip everything and return null. replace strips every ".apk"
        // occurrence, not only the suffix.
        if (name.endsWith(".apk")) {
            String nameNoExtension=name.replace(".apk", "");
            String optimizedFolderPath = getOptimizedFolderPath(nameNoExtension);
            // Absolute path such as <files>/plugins/demo//so/. It must match the folder extraction
            // writes to, because it becomes the class loader's library path.
            String soFolderPath = mMasterContext.getFilesDir().getAbsolutePath() + getSoFloderPath(nameNoExtension);
            QRomLog.i(TAG + ".install()", "plugin install copy start:"+System.currentTimeMillis());
            PluginModel copyInfo = copyPlugins(name);
            QRomLog.i(TAG + ".install()", "plugin install copy end:"+System.currentTimeMillis());
            QRomLog.i(TAG + ".install()", "plugin install extra xml so start:"+System.currentTimeMillis());
            // Runs after the copy because it reads the copied APK. Its errors are logged or
            // swallowed, so parsing continues even if extraction failed.
            getPlugLibaryAndConfig(name);
            QRomLog.i(TAG + ".install()", "plugin install extra xml so end:"+System.currentTimeMillis());

            QRomLog.i(TAG + ".install()", "plugin install parse start:"+System.currentTimeMillis());          
            PluginModel pluginModel = parseConfig(copyInfo);
            QRomLog.i(TAG + ".install()", "plugin install parse  end:"+System.currentTimeMillis());
            // A null here means either the copy or the config parse failed.
            if (pluginModel == null) {
                QRomLog.e(TAG + ".install()", "extractPlugins error");
                return null;
            }

            QRomLog.i(TAG + ".install()", "plugin install verify start:"+System.currentTimeMillis());
            boolean isVerify = PluginVerify.verify(pluginModel);
            QRomLog.i(TAG + ".install()", "plugin install verify end:"+System.currentTimeMillis());
            if (!isVerify){
                QRomLog.e(TAG + ".install()", "isVerify error");
                // Called on verify failure before returning null. Its boolean result is not
                // checked.
                removePlugin(nameNoExtension);
                return null;
            }
            
            // The per-plugin dexExtra folder is created here and passed to the class loader as its
            // optimized output directory.
            File opdir = new File(mMasterContext.getFilesDir(),
                    optimizedFolderPath);
            if (!opdir.exists())
                opdir.mkdirs();
            String absolutedPath = opdir.getAbsolutePath();
            
            QRomLog.i(TAG + ".install()", "plugin install dex start:"+System.currentTimeMillis());
            // The loader is created before the PluginContext because the context constructor takes
            // it. The same paths are then stored on the model for later use.
            ClassLoader classLoader = installDex(pluginModel, absolutedPath, soFolderPath);
            QRomLog.i(TAG + ".install()", "plugin install dex end:"+System.currentTimeMillis());
            // Gives the plugin context the copied APK path, the optimized folder, the package name
            // from the config, the launch mode, the new loader, the host APK's sourceDir and the
            // resource-mix flag.
            PluginContext newContext = new PluginContext(mMasterContext, pluginModel
                    .getPluginApkPath(), absolutedPath, pluginModel.getPluginPackageName(),
                    mode,classLoader,mMasterContext.getApplicationInfo().sourceDir,pluginModel.isResourceMixHost());
            pluginModel.setDexClassLoader(classLoader);
            pluginModel.setContext(newContext);
            pluginModel.setPluginDexPath(absolutedPath);
            pluginModel.setPluginSoPath(soFolderPath);
            return pluginModel;
        }
        return model;
    }

    /**
     * Runs the same copy, extract, parse, verify and load pipeline as install(String, int),
     * without the ".apk" check or timing logs. Only file.getName() is used, so a non-APK name
     * fails at copy and returns null.
     */
    public  PluginModel install(File file, int mode){
        PluginModel model = null;
        String name=file.getName();        
            String nameNoExtension = name.replace(".apk", "");
            String optimizedFolderPath = getOptimizedFolderPath(nameNoExtension);
            String soFolderPath = mMasterContext.getFilesDir().getAbsolutePath() + getSoFloderPath(nameNoExtension);
            PluginModel copyInfo = copySdcardPlugins(name);
            getPlugLibaryAndConfig(name);

            PluginModel pluginModel = parseConfig(copyInfo);
            if (pluginModel == null) {
                QRomLog.e(TAG + ".install()", "extractPlugins error");
                return null;
            }

            boolean isVerify = PluginVerify.verify(pluginModel);
            if (!isVerify) {
                QRomLog.e(TAG + ".install()", "isVerify error");
                removePlugin(nameNoExtension);
                return null;
            }

            File opdir = new File(mMasterContext.getFilesDir(),
                    optimizedFolderPath);
            if (!opdir.exists())
                opdir.mkdirs();
            String absolutedPath = opdir.getAbsolutePath();
            ClassLoader classLoader = installDex(pluginModel, absolutedPath, soFolderPath);
            QRomLog.d(TAG + ".setMasterContext()", "mPluginModel.getPluginApkPath():" + pluginModel.getPluginApkPath());
            QRomLog.d(TAG + ".setMasterContext()", "mMasterContext.getApplicationInfo().sourceDir:"+mMasterContext.getApplicationInfo().sourceDir);
            PluginContext newContext = new PluginContext(mMasterContext, pluginModel
                    .getPluginApkPath(), absolutedPath, pluginModel.getPluginPackageName(),
                    mode,classLoader,mMasterContext.getApplicationInfo().sourceDir,pluginModel.isResourceMixHost());
            pluginModel.setDexClassLoader(classLoader);
            pluginModel.setContext(newContext);
            pluginModel.setPluginDexPath(absolutedPath);
            pluginModel.setPluginSoPath(soFolderPath);
            return pluginModel;
    }
    
    /**
     * Builds the plugin loader over the copied APK. apkDir is the optimized output folder and
     * libraryPath is the native library folder, and the host's own class loader is passed as the
     * parent argument.
     */
    public ClassLoader installDex(PluginModel model, String apkDir, String libraryPath) {
        return PluginClassLoader.createApkClassLoader(model.getPluginApkPath(),
                apkDir, libraryPath, mMasterContext.getClassLoader());
    }

    public boolean removePlugin(String name) {
        return true;
    }

}
