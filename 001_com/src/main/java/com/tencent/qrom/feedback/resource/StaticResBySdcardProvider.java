/*
 * Opens a static resource as a file stream under a root directory fixed at construction; the
 * caller owns the returned stream and must close it.
 */
package com.tencent.qrom.feedback.resource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * 静态资源sdcard目录访问接口类
 * 
 */
class StaticResBySdcardProvider implements IStaticResProvider {

    private String mRootDir;

    /**
     * @param rootDir 资源根目录
     */
    public StaticResBySdcardProvider(String rootDir) {
        mRootDir = rootDir;
    }

    @Override
    public InputStream getStaticResInputStream(String relativePath) throws FileNotFoundException {

        String filePath = null;
        // With root "/sdcard/res", both "a.html" and "/a.html" resolve to "/sdcard/res/a.html".
        if (relativePath.startsWith("/")) {
            filePath = mRootDir + relativePath;
        } else {
            filePath = mRootDir + "/" + relativePath;
        }

        // A missing or unreadable file surfaces as FileNotFoundException.
        return new FileInputStream(new File(filePath));
    }

}
