/*
 * Image picker contract: uploadImages starts a selection for an id, and ImageCallback returns the
 * chosen files with that same id.
 */
package com.tencent.qrom.feedback.web;

import java.io.File;
import java.util.List;

public interface IImageUploader {
    public interface ImageCallback {
        void onImagesChoosed(int callbackId, List<File> imagesFiles);
    }

    void uploadImages(int id, ImageCallback callback);
}
