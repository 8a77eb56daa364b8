/*
 * Serves static resources through one provider, fixed when the singleton is built; every request
 * is passed straight to that provider.
 */
package com.tencent.qrom.feedback.resource;

import com.tencent.qrom.feedback.config.DevelopMode;

import java.io.IOException;
import java.io.InputStream;

/**
 * 静态资源管理：开发模式下从sdcard的feedback目录读取，否则从assets的static目录读取
 */
public class ResourceManager {
    private static final String DEV_RES_ROOT = "/sdcard/feedback";
    /**
     * Built eagerly at class load, so DevelopMode.isOpen() is read once and a later mode change
     * keeps the provider chosen first.
     */
    private static final ResourceManager sInstance = new ResourceManager();

    private final IStaticResProvider mProvider;

    public static ResourceManager getInstance() {
        return sInstance;
    }

    private ResourceManager() {
        mProvider = DevelopMode.isOpen() ? new StaticResBySdcardProvider(DEV_RES_ROOT) : new StaticResByAssertProvider();
    }

    /**
     * The caller closes the stream.
     */
    public InputStream getStaticResInputStream(String relativePath) throws IOException {
        return mProvider.getStaticResInputStream(relativePath);
    }
}
