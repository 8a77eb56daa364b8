/*
 * Maps scene ids to handler classes found by scanning the app's dex file for classes in the impl
 * package, and routes each response to the handler for its scene. The map is filled once, under a
 * lock, on the first getScene or dispatchScene call. Each handler is built by reflection on its
 * first dispatch and reused after that. Unmapped scenes fall back to a text tip or a direct
 * forward of the response.
 */
package com.tencent.wear.yiya.scene;

import TIRI.YiyaRsp;

import android.content.Context;
import android.util.SparseArray;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.yiya.phone.YiyaPhoneApplication;
import com.tencent.tws.yiya.phone.YiyaPhoneContext;
import com.tencent.wear.yiya.wearservice.WearResponder;

import dalvik.system.DexFile;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Enumeration;

import qrom.component.log.b;

public final class YiyaPhoneSceneDispatcher {

    /**
     * Runtime retention is required because scanPackage reads the id through getAnnotation; the
     * value is the scene id the class is registered under.
     */
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface YiyaScene {
        int value();
    }

    public static final class YiyaSceneWrapper{
        public final Class<?> handlerClass;
        /**
         * Created lazily by dispatchScene and kept, so later dispatches reuse the first instance
         * and the context it was built with.
         */
        public YiyaSceneHandler handler;

        public YiyaSceneWrapper(Class<?> handler) {
            handlerClass = handler;
        }
    }

    private final SparseArray<YiyaSceneWrapper> wrappers = new SparseArray<>();

    /**
     * scans the app's dex for scene handlers in the impl package
     */
    public final void scanPackage(Context context){
        // The scan runs only while the map is empty, so a scan that registers nothing is repeated
        // on every call; an exception stops the scan and keeps whatever was already added.
        synchronized (this) {
            if (wrappers.size() == 0) {
                try {
                    DexFile df = new DexFile(context.getApplicationInfo().sourceDir);
                    Enumeration<String> itr = df.entries();
                    while (itr.hasMoreElements()) {
                        String klass = itr.nextElement();
                        String pkg = klass.substring(0, klass.lastIndexOf('.'));
                        // Only names in the impl package pass, and a name with '$' at index 32 or
                        // later is skipped.
                        if (pkg.equals("com.tencent.wear.yiya.scene.impl") && klass.indexOf('$', 32) == -1) {
                            Class<?> cls = Class.forName(klass);
                            YiyaScene annotation = cls.getAnnotation(YiyaScene.class);
                            b.d("YiyaWearSceneDispatcher", "load scene handler : " + cls.getName());
                            if (annotation != null) {
                                wrappers.append(annotation.value(), new YiyaSceneWrapper(cls));
                            } else {
                                // Classes without the annotation are logged; only the three exact
                                // names compared below get a fixed id, and any other is left out.
                                b.e("YiyaWearSceneDispatcher", "force add scene handler : " + cls.getName());
                                if ("com.tencent.wear.yiya.scene.implwear.YiyaWearFoodSceneHandler".equals(klass)) {
                                    wrappers.append(13, new YiyaSceneWrapper(cls));
                                } else if ("com.tencent.wear.yiya.scene.implwear.YiyaWearTvSearchSceneHandler".equals(klass)) {
                                    wrappers.append(20, new YiyaSceneWrapper(cls));
                                } else if ("com.tencent.wear.yiya.scene.implwear.YiyaWearCallSceneHandler".equals(klass)) {
                                    wrappers.append(1, new YiyaSceneWrapper(cls));
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    b.b(YiyaPhoneSceneDispatcher.class.getSimpleName(), ex);
                }
            }
        }
    }

    /**
     * will modify wrappers
     */
    public final YiyaSceneWrapper getScene(Context context, int sceneId){
        scanPackage(context);
        return wrappers.get(sceneId);
    }

    /**
     * will modify wrappers
     */
    public final int dispatchScene(int requestId, int voiceStatus, int sceneId, YiyaRsp response, YiyaPhoneContext context, int entryId){
        Context applicationContext = YiyaPhoneApplication.getInstance();
        scanPackage(applicationContext);
        YiyaSceneWrapper w = wrappers.get(sceneId);

        // Returns 0 after handing the response to the handler, -1 when construction fails or scene
        // 0 has no handler, and -2 when any other unmapped scene is forwarded unchanged.
        if (w != null) {
            if (w.handler == null) {
                try {
                	// Handler classes need a public constructor taking a YiyaPhoneContext;
                	// otherwise the exception is logged and nothing is sent.
                	w.handler = (YiyaSceneHandler) w.handlerClass.getConstructor(new Class[] { YiyaPhoneContext.class }).newInstance(new Object[] { context });
                } catch (Exception e) {
                    b.b(YiyaPhoneSceneDispatcher.class.getSimpleName(), e);
                    return -1;
                }
            }
            w.handler.handleScene(requestId, voiceStatus, response, entryId);
            return 0;
        } else if(sceneId == 0){
            WearResponder.sendText(applicationContext.getString(R.string.tips_cannt_find_any));
            return -1;
        } else {
            WearResponder.sendResponse(response, "", entryId);
            return -2;
        }
    }

}
