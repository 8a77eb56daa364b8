/*
 * Supplies a downscaled copy of an image file as an InputStream. The copy is produced lazily on
 * the first read through ImageUtil.compressBitmap2Bytes and then served from an in-memory byte
 * array. Only the single-byte read() is overridden, so InputStream's inherited bulk reads go
 * through it one byte at a time.
 */
package com.tencent.qrom.feedback.web;

import com.tencent.qrom.feedback.util.ImageUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 需要显示缩略图的输入流
 */
public class ThumbnailInputStream extends InputStream {
    private File mImageInputFile;
    private ByteArrayInputStream mInputStreamProxy;

    /**
     * 构造函数
     * 
     * @param imageInputFile 缩略图对应的文件
     */
    public ThumbnailInputStream(File imageInputFile) {
        mImageInputFile = imageInputFile;
    }

    /**
     * @see java.io.InputStream#read()
     */
    @Override
    public int read() throws IOException {
        ensureInputStreamProxy();
        return mInputStreamProxy.read();
    }

    /**
     * The file is not opened until the first read, so building the stream is cheap and cannot
     * fail.
     */
    private void ensureInputStreamProxy() throws IOException {
        if (mInputStreamProxy == null) {
            // The lock is on the class, so conversions for different instances also wait for each
            // other.
            synchronized (ThumbnailInputStream.class) {
                if (mInputStreamProxy == null) {
                    try {
                        mInputStreamProxy = new ByteArrayInputStream(ImageUtil.compressBitmap2Bytes(mImageInputFile
                                .getAbsolutePath(), 400));
                    } catch (Throwable e) {
                        e.printStackTrace();
                        mInputStreamProxy = new ByteArrayInputStream(new byte[0]);
                    }
                }
            }
        }
    }
}
