/*
 * Opens a static resource packaged in the app's assets under the "static" folder, joining the
 * relative path with exactly one slash. Both "a.html" and "/a.html" open "static/a.html". A
 * missing asset surfaces as the IOException from AssetManager.open.
 */
package com.tencent.qrom.feedback.resource;

import android.content.Context;

import com.tencent.qrom.feedback.ContextHolder;

import java.io.IOException;
import java.io.InputStream;

/**
 * 静态资源assert目录访问接口类
 * 
 */
class StaticResByAssertProvider implements IStaticResProvider {

    @Override
    public InputStream getStaticResInputStream(String relativepath) throws IOException {
        String path = "static";
        if (relativepath.startsWith("/")) {
            path += relativepath;
        } else {
            path += "/" + relativepath;
        }
        
        // The application context comes from ContextHolder, so callers need not pass a context of
        // their own.
        Context appContext = ContextHolder.getInstance().getApplicationContext();
        return appContext.getAssets().open(path);
    }

}
