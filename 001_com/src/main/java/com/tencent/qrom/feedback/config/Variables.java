/*
 * Holds shared constants: a log tag, parameter names, asset file names, a gallery package and
 * activity, the config directory and image length limits.
 */
package com.tencent.qrom.feedback.config;

public class Variables {
    public final static String LOG_TAG = "feedback";

    public final static String URL_PARAM_NAME = "url";
    public final static String URL_PARAM_TIMEOUT = "timeout";
    public final static String TITME_PARAM_NAME = "title";

    public final static String ITEM_JS_NAME = "item.js";
    public final static String FAVICON_ICON_NAME = "favicon.ico";

    /**
     * Starts with a question mark, so appending it yields query-string form.
     */
    public static final String HAS_SUBMIT_BUTTON_SUFFIX = "?submit";

    public final static String QROM_ALBUM_PACKAGE_NAME = "com.tencent.qrom.gallery";
    public final static String QROM_ALBUM_CHOOSE_IMAGE_ACTIVITY_CLASS = "com.tencent.gallery.app.imp.Gallery";

    /**
     * DevelopMode probes a "dev" file inside this same directory.
     */
    public static final String DEV_AND_CONFIG_ROOT_DIR = "/sdcard/feedback";

    /**
     * Thumbnails are capped lower than submitted images, 400 against 800.
     */
    public static final int MAX_THUMBNAIL_LENGTH = 400;
    public static final int MAX_SUBMIT_IMAGE_LENGTH = 800;

}
