/*
 * Routes each server response to a handler chosen by scene id. Every dispatch first makes sure the
 * plugin file was scanned for YiyaScene classes. It then builds and caches the scene's handler on
 * first use and passes the response on. Scenes without a handler are answered to the watch through
 * YiyaConsole. The class map is filled under the object's lock.
 */
package com.tencent.wear.yiya.scene;

import TIRI.YiyaRsp;

import android.util.SparseArray;

import com.tencent.tws.yiya.R;
import com.tencent.tws.yiya.phone.PinyinLbsManager;
import com.tencent.tws.yiya.phone.YiyaPhoneApplication;
import com.tencent.wear.yiya.wearservice.YiyaConsole;
import com.tencent.yiya.PluginMgr;

import dalvik.system.DexFile;

import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import qrom.component.log.QRomLog;

/**
 * Maps scene ids to the handler classes of the plugin's impl package, and builds each handler with
 * the PinyinLbsManager the first time its scene is dispatched.
 */
public final class YiyaPhoneSceneDispatcher {

    private static final String TAG = "YiyaPhoneSceneDispatcher";

    private static final String HANDLER_PACKAGE = "com.tencent.wear.yiya.scene.impl";

    /**
     * Scene id of a handler class. It is read by reflection, so it keeps runtime retention.
     */
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface YiyaScene {
        int value();
    }

    /**
     * Filled only by scanPackage. If two classes name the same id, the one listed later in the
     * file wins.
     */
    private final SparseArray<Class<?>> handlerClasses = new SparseArray<Class<?>>();

    /**
     * A scene whose handler could not be built has no entry here, so the next dispatch tries
     * again.
     */
    private final SparseArray<YiyaPhoneBaseSceneHandler> handlers = new SparseArray<YiyaPhoneBaseSceneHandler>();

    /**
     * Reads the plugin's own file, not the host's, so only the plugin's handlers are found. The
     * classes are loaded through the plugin's class loader. A scan that finds nothing runs again
     * on the next dispatch.
     */
    private void scanPackage() {
        synchronized (this) {
            // Any entry counts as a finished scan. If the scan stops on an exception after some
            // puts, the classes found so far stay and no rescan follows.
            if (handlerClasses.size() != 0) {
                return;
            }
            try {
                ClassLoader loader = YiyaPhoneSceneDispatcher.class.getClassLoader();
                String pluginPath = PluginMgr.getInstance().getPluginContext().getPluginPath();
                for (String klass : listClasses(pluginPath)) {
                    // Nested and anonymous classes, and classes of sub packages, are skipped.
                    if (klass.startsWith(HANDLER_PACKAGE) && klass.lastIndexOf('.') == HANDLER_PACKAGE.length()
                            && klass.indexOf('$') == -1) {
                        // initialize is false, so a handler's static initializers run only when it
                        // is first built. Names like "...impl.Foo" get here; "...impl.sub.Foo" and
                        // "...implX.Foo" fail the last-dot check.
                        Class<?> cls = Class.forName(klass, false, loader);
                        YiyaScene annotation = cls.getAnnotation(YiyaScene.class);
                        if (annotation != null) {
                            QRomLog.d(TAG, "load scene handler : " + cls.getName());
                            handlerClasses.put(annotation.value(), cls);
                        }
                    }
                }
            } catch (Exception e) {
                // Only Exceptions end here. An Error such as a LinkageError from Class.forName
                // leaves through dispatchScene.
                QRomLog.e(TAG, e);
            }
        }
    }

    /**
     * Class names held by the plugin file: the entries of its dex, or of its class files when it
     * holds no dex.
     */
    private static List<String> listClasses(String path) throws IOException {
        List<String> names = new ArrayList<String>();
        try {
            Enumeration<String> entries = new DexFile(path).entries();
            while (entries.hasMoreElements()) {
                names.add(entries.nextElement());
            }
        } catch (Throwable noDex) {
            // Any Throwable from opening the dex leads here. Zip paths become class names, e.g.
            // "com/a/B.class" gives "com.a.B"; 6 is the length of ".class".
            ZipFile zip = new ZipFile(path);
            try {
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    if (name.endsWith(".class")) {
                        names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            } finally {
                // An IOException from the zip goes up to scanPackage, which logs it before any put
                // has happened.
                zip.close();
            }
        }
        return names;
    }

    /**
     * Returns 0 when a handler took the response, -1 when the handler could not be built or scene
     * 0 has no handler (the watch gets a "cannot find" text), and -2 when the response was
     * forwarded to the watch unchanged.
     */
    public final int dispatchScene(int requestId, int voiceStatus, int sceneId, YiyaRsp response,
            PinyinLbsManager manager, int messageId) {
        scanPackage();
        Class<?> handlerClass = handlerClasses.get(sceneId);
        if (handlerClass != null) {
            YiyaPhoneBaseSceneHandler handler = handlers.get(sceneId);
            // The handler is built with the manager of the first dispatch and reused after that.
            if (handler == null) {
                try {
                    // Only a public constructor is found. If it is missing or throws, nothing is
                    // sent to the watch and -1 is returned.
                    handler = (YiyaPhoneBaseSceneHandler) handlerClass.getConstructor(PinyinLbsManager.class)
                            .newInstance(manager);
                } catch (Exception e) {
                    QRomLog.e(TAG, e);
                    return -1;
                }
                handlers.put(sceneId, handler);
            }
            // messageId goes in as the handler's requestId, the id that its answer to the watch
            // must carry.
            handler.handleScene(requestId, voiceStatus, response, messageId);
            return 0;
        } else if (sceneId == 0) {
            YiyaConsole.sendYiyaResult(YiyaPhoneApplication.getInstance().getString(R.string.tips_cannt_find_any), messageId);
            return -1;
        } else {
            YiyaConsole.sendYiyaResponse(response, "", messageId);
            return -2;
        }
    }
}
