/*
 * Hands out app icons as QromAppIconParcel objects across a binder interface, taking them from
 * three sources. The first is themed or system bitmaps named in QromSysIconConfig or in the TOS
 * mapping XML. The second is HD icon files named by an MD5 of package and class. The third is
 * ordinary icons that analyzeBitmap measures and processOrdinaryIcon redraws onto an outer-size
 * canvas with an optional mask and shadow. Finished icons go into the static two-level
 * ImageMemoryCache, and decoded theme resources go into the weak-reference map mBitmapCache. File
 * helpers copy, unzip and delete theme folders and read a flag from description.xml, and the
 * nested QthemeWatchService restarts a watched service on a timer. The constructor must run first,
 * because it sets mResources, the icon cache, the system icon config and the TOS map.
 */
package com.tencent.tws.qrom.services;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.FileUtils;
import android.os.Handler;
import android.os.Message;
import android.qrom.systemicon.IQromDisposeIconManager;
import android.qrom.systemicon.QromAppIconParcel;
import android.qrom.systemicon.QromSysIconConfig;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;

import com.tencent.tws.devicemanager.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class QromDisposeIconManagerService extends IQromDisposeIconManager.Stub {

    private static final String TAG = "QromDisposeIconManagerService";
    private Context mContext;
    private QromSysIconConfig mQromSysIconConfig;

    /**
     * Holds the value attribute of the last element that loadUserThemeProperties read after the
     * root element. getCopyRemoteFileStatus checks whether this value ends with "true".
     */
    private String isSaveRemoteFileStatus;

    /**
     * Used only as a monitor so that one call at a time can use the shared static pixel buffer in
     * mRefPixels inside analyzeBitmap1.
     */
    private static final byte[] mPixelsLock = new byte[0];

    /**
     * Equals Paint.FILTER_BITMAP_FLAG (2) plus DITHER_FLAG (4), so scaled icon bitmaps are
     * filtered and dithered when drawn.
     */
    public static final int DEFAULT_PAINT_FLAGS = 6;
    /**
     * Serves as the first part hashed into ordinaryIconKey, so the type, package and component
     * together form the key.
     */
    public static final int ITEM_TYPE_APPLICATION = 0;

    /**
     * Names of theme resources that getThemeResId looks up with getIdentifier. When a name is not
     * found, each lookup falls back to its default R resource. THEME_ICON_BACKGROUND_PREFIX is a
     * format string that takes a background index.
     */
    public static final String THEME_CONFIG_ICON_BACKGROUND_NUM = "launcher_theme_config_icon_background_num";
    public static final String THEME_ICON_BACKGROUND_PREFIX = "launcher_theme_icon_bg_%1$d";
    public static final String THEME_ICON_BOOL_PREPROCESS_FLAG = "launcher_theme_icon_bool_preprocess_flag";
    public static final String THEME_ICON_COMPOSITE_INNER_IMAGE_DY = "launcher_theme_icon_composite_inner_image_dy";
    public static final String THEME_ICON_MASK = "launcher_theme_icon_mask";
    public static final String THEME_ICON_RECT_SCALE = "launcher_theme_icon_rect_scale";
    public static final String THEME_ICON_SHADOW = "launcher_theme_icon_shadow";
    public static final String THEME_ICON_SHAWDOWN_HEIGHT = "launcher_theme_icon_shadow_height";

    // 包名到TOS图标文件名的映射
    private static final HashMap<String,String> mTosAppMap = new HashMap<String,String>();
    /**
     * The mapping XML read once per constructor call into mTosAppMap. The icon directory holds the
     * files that mTosAppMap names.
     */
    private static final String TOS_APPS_CONFIG_FILE_PATH = "/system/media/theme/tos_apps_map.xml";
    private static final String TOS_APPS_ICON_FILE_PATH = "/system/media/theme/tos_mod_icons/";

    /**
     * Static, so every service instance shares one cache, and each constructor call replaces it
     * with a fresh, empty one.
     */
    private static ImageMemoryCache mImageMemoryCache;

    /**
     * mResources has to be assigned before anything that resolves theme dimensions, booleans or
     * drawables through it.
     */
    public QromDisposeIconManagerService(Context context) {
        Log.d(TAG, "QromDisposeIconManager");
        mContext = context;
        mResources = mContext.getResources();

        mImageMemoryCache = new ImageMemoryCache(mContext);
        mQromSysIconConfig = QromSysIconConfig.getSysIconConfig(mContext);
        if(mQthemeWatchService == null){
            // Creating the watch service registers its broadcast receiver and schedules the first
            // restart of the watched service right away.
            mQthemeWatchService = new QthemeWatchService(mContext);
        }

        // When the mapping file is missing, mTosAppMap stays empty and qromFindIconFromSysIconMap
        // skips the TOS branch.
        loadDefaultAppIconsConfigInfo(TOS_APPS_CONFIG_FILE_PATH);
    }

    /**
     * Fills the static mTosAppMap from the XML file at pathDir. Once an element named "iconinfo"
     * has been seen, each later element adds its "package" attribute as the key and its "name"
     * attribute as the value. A repeated package keeps the last name, and a missing attribute puts
     * null. Returns false if the file does not exist or parsing throws. Entries read before an
     * error stay in the map.
     */
    public static boolean loadDefaultAppIconsConfigInfo(String pathDir) {

        boolean succ = false;
        File file = new File(pathDir);
        if (!file.exists())
            return succ;

        SAXParserFactory paserFactory = SAXParserFactory.newInstance();
        try {
            SAXParser parser = paserFactory.newSAXParser();
            parser.parse(file, new DefaultHandler() {
                boolean start = false;

                @Override
                public void startElement(String uri, String localName,
                        String qName, Attributes attributes)
                        throws SAXException {
                    super.startElement(uri, localName, qName, attributes);
                    // The flag is never reset, so every element after the first "iconinfo", at any
                    // depth, counts as a mapping entry.
                    if (qName.equals("iconinfo")) {
                        start = true;
                    } else {
                        if (start) {
                            String key = attributes.getValue("package");
                            String value = attributes.getValue("name");
                            mTosAppMap.put(key, value);
                        }
                    }
                }
            });

            succ = true;
        } catch (Exception e) {
        }

        return succ;
    }

    @Override
    public QromAppIconParcel qromProcessOrdinaryIcon(String mPackageName, String mComponentName, QromAppIconParcel src){
        // processOrdinaryIcon returns the cached bitmap if there is one. So on a hit this put only
        // refreshes the same key, and a null result is ignored by addBitmapToCache.
        Bitmap bp = processOrdinaryIcon(mPackageName, mComponentName, src.getIconBitmap(), null, false);
        QromAppIconParcel bpParcel = new QromAppIconParcel(bp);
        mImageMemoryCache.addBitmapToCache(ordinaryIconKey(mPackageName, mComponentName), bp);
        return bpParcel;
    }

    // the cache key of a processed icon: its type, package and component
    private static String ordinaryIconKey(String packageName, String componentName) {
        // Seeds the hash with 17 and multiplies by 37 before each part. With the type "0", whose
        // hashCode is 48, the key is ((17*37+48)*37+pkgHash)*37+compHash, wrapped to int and
        // turned into a decimal string that can be negative. Because the component string is
        // included, two components in one package get different keys unless their hashes collide.
        return new HashCodeBuilder().append(String.valueOf(ITEM_TYPE_APPLICATION)).append(packageName)
                .append(componentName).toHashCode() + "";
    }

    /**
     * On a cache miss, reads the preprocess flag for the package, analyzes src and draws the icon.
     * This overload does not write the result into the cache; qromProcessOrdinaryIcon does. src
     * must not be null, because analyzeBitmap reads its width before the null check in the drawing
     * overload.
     */
    public Bitmap processOrdinaryIcon(String packageName, String componentName,
                Bitmap src, final Bitmap dst, boolean needIconLayer) {
            Bitmap result = null;
            String iconKey = ordinaryIconKey(packageName, componentName);

            result = mImageMemoryCache.getBitmapFromCache(iconKey);
            Log.i(TAG,"bitmap result = " + (result != null ? 1:0));
            if (result == null) {
                boolean iconUsePreprocess = getBoolean(THEME_ICON_BOOL_PREPROCESS_FLAG,
                        R.bool.launcher_theme_icon_bool_preprocess_flag, packageName);
                IconAnalyzedResult analyze = analyzeBitmap(src, iconUsePreprocess);

                result = processOrdinaryIcon(packageName, iconKey, src, dst, iconUsePreprocess, analyze, needIconLayer, null);
            }
            return result;
    }

    private byte[] Bitmap2Bytes(Bitmap bm){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the bytes produced.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    private Bitmap Bytes2Bitmap(byte[] mBytes) {
        // BitmapFactory returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(mBytes, 0, mBytes.length);
    }

    /**
     * Draws the non-transparent part of src, found by analyze, centred on a square canvas of the
     * theme's outer size. When opts has an inSampleSize above 1, the canvas side shrinks by that
     * factor and all other sizes scale by bitmapSize/size. Example: size 144 and inSampleSize 2
     * give bitmapSize 72, and a shadow height of 8 becomes 72*8/144 = 4. Returns null if src is
     * null or recycled, the outer size is 0, or bitmap creation fails.
     */
    public Bitmap processOrdinaryIcon(String packageName, String iconKey,
            Bitmap src, final Bitmap dst, boolean iconUsePreprocess,
            IconAnalyzedResult analyze, boolean needIconLayer, BitmapFactory.Options opts) {
        Bitmap result = null;
        Log.i(TAG,"packageName = " + packageName + "; key = " + iconKey
                + "; preprocess = " + iconUsePreprocess + "; needIconLayer = " +
                needIconLayer + "; analyzedResult.isSquare = " + analyze.isSquare);
        if (src != null && !src.isRecycled()) {
            int size = getDimensionPixelSize(null, R.dimen.launcher_theme_icon_outer_size, packageName);
            int bitmapSize = size;
            if (opts != null && opts.inSampleSize > 1)
                bitmapSize = size / opts.inSampleSize;
            // A caller's dst is reused only when it is mutable, not recycled and exactly the full
            // outer size wide. It is erased to transparent first so that no earlier icon shows
            // through.
            if (dst != null && dst.isMutable() && !dst.isRecycled() && dst.getWidth() == size) {
                result = dst;
                result.eraseColor(0);
            } else if (bitmapSize != 0) {
                result = createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
            }
            if (size != 0 && result != null) {
                int shadow = bitmapSize * getDimensionPixelSize(THEME_ICON_SHAWDOWN_HEIGHT,
                        R.dimen.launcher_theme_icon_shadow_height, packageName) / size;
                Canvas canvas = new Canvas(result);
                Paint paint = new Paint(DEFAULT_PAINT_FLAGS);
                // Takes the opaque bounds from analyze.rect and scales them to desRect, whose
                // short side equals the inner size.
                if (analyze.isSquare && iconUsePreprocess) {// 场景2.1：图标是方形，且与资源包中拼接背景具有相同的风格，则只需要绘制+遮罩即可
                    int inner = getDimensionPixelSize(null, R.dimen.launcher_theme_icon_inner_size, packageName);
                    inner = inner * bitmapSize / size;
                    RectF desRect = scaleInnerIcon(inner, analyze);
                    // Centres the icon horizontally, and vertically within the height that remains
                    // after the shadow, which lifts it by shadow/2. Example: bitmapSize 72, a
                    // 60x60 desRect and shadow 4 give an offset of (6, 4).
                    desRect.offset((bitmapSize - desRect.width()) / 2f, (bitmapSize - desRect.height() - shadow) / 2f);
                    canvas.drawBitmap(src, analyze.rect, desRect, paint);
                } else {// 场景2.2：图标非方形，或方形图标与资源包中拼接背景不具有相同的风格，则缩放图标并绘制+遮罩
                    getInteger(THEME_CONFIG_ICON_BACKGROUND_NUM,
                            R.integer.launcher_theme_config_icon_background_num, true, packageName);
                    mRect.set(0, 0, bitmapSize, bitmapSize);

                    // With innerScale at 100 and innerDy at 0, this path computes the same inner
                    // size as the square path. Example: inner 120, size 144 and bitmapSize 72 give
                    // 120*1*72/144 = 60.
                    int innerScale = 100;
                    int innerDy = 0;
                    int inner = getDimensionPixelSize(null,
                            R.dimen.launcher_theme_icon_inner_size, packageName);
                    inner = (int) (inner * innerScale / 100f * bitmapSize / size);
                    RectF desRect = scaleInnerIcon(inner, analyze);
                    desRect.offset((bitmapSize - desRect.width()) / 2f, (bitmapSize - desRect.height() - shadow) / 2f - innerDy);
                    canvas.drawBitmap(src, analyze.rect, desRect, paint);
                }
                // The mask and shadow layers are stretched over the whole canvas. They go on only
                // after the icon is drawn, because DST_IN masks what is already there.
                if (needIconLayer) {// 混合遮罩和金属层（阴影）
                    mRect.set(0, 0, bitmapSize, bitmapSize);
                    Bitmap mask = getBitmap(THEME_ICON_MASK, R.drawable.launcher_theme_icon_mask, true, packageName);
                    Bitmap shadowLayer = getBitmap(THEME_ICON_SHADOW, R.drawable.launcher_theme_icon_shadow, true, packageName);
                    blendIconLayer(canvas, mRect, paint, mask, shadowLayer);
                }
            }
        }
        return result;
    }

    @Override
    public QromAppIconParcel qromFindIconFromSysIconMap(String packageName, String componentName) {
        QromAppIconParcel res = null;
            if (packageName != null || componentName != null) {
                Log.i(TAG,
                        "packageName11 = " + packageName + "; className11 = "
                                + (componentName != null ? componentName : 0));

                // 查找缓存
                String sysIconKey = packageName + "/" + componentName;
                Bitmap resolutionMap = mImageMemoryCache.getBitmapFromCache(sysIconKey);
                if (resolutionMap != null) {
                    res = new QromAppIconParcel(resolutionMap);
                    return res;
                }

                QromSysIconConfig.DeviceApp app = mQromSysIconConfig.getDeviceApp(packageName, componentName);
                Log.i(TAG, "deviceApp = " + (app == null ? 0 : 1));
                // A matching app in the config map always produces a parcel, even one that wraps a
                // null bitmap. Only non-null bitmaps are cached.
                if (app != null && mQromSysIconConfig.getSysAppMap().containsKey(app)) {
                    QromSysIconConfig.SysIconBitmapWrapper iconBmpWrap =
                            (QromSysIconConfig.SysIconBitmapWrapper) mQromSysIconConfig.getSysAppMap().get(app);
                    Bitmap bitmap = getBitmap(iconBmpWrap.resName,
                            iconBmpWrap.defaultResId, iconBmpWrap.defaultEnabled, packageName);
                    if (bitmap != null) {
                        Log.i(TAG,"by addimagecache return!!!");
                        mImageMemoryCache.addBitmapToCache(sysIconKey,bitmap);
                    }
                    res = new QromAppIconParcel(bitmap);
                    return res;
                } else {
                    final int hIconSize = mTosAppMap.size();
                    Log.i(TAG, "qromFindIconFromSysIconMap size = " + hIconSize);
                    // mTosAppMap is a static final map, so this mainly checks that
                    // loadDefaultAppIconsConfigInfo loaded at least one entry.
                    if (mTosAppMap != null && mTosAppMap.size() > 0) {
                        if (mTosAppMap.containsKey(packageName)) {
                            String hiconName = mTosAppMap.get(packageName);
                            File temp = new File(TOS_APPS_ICON_FILE_PATH, hiconName);
                            Log.i(TAG, "qromFindIconFromSysIconMap fileAbsolutePath = " + temp.getAbsolutePath() + "; hiconName = "
                                    + hiconName + "; size = " + hIconSize);
                            String fileAbsolutePath = temp.getAbsolutePath();
                            Bitmap bitmap = decodeBitmap(fileAbsolutePath, null);
                            if (null != bitmap) {
                                Log.i(TAG, "qromFindIconFromSysIconMap bitmap is not null");
                                mImageMemoryCache.addBitmapToCache(sysIconKey,bitmap);
                                res = new QromAppIconParcel(bitmap);
                            } else {
                                Log.i(TAG, "qromFindIconFromSysIconMap bitmap is null");
                                res = null;
                            }
                        }
                    }
                }
            }
        return res;
    }

    @Override
    public QromAppIconParcel qromFindIconFromNetworkHicon(String packageName, String componentName) {
        QromAppIconParcel res = null;
            if (packageName != null && componentName != null) {
                Log.i(TAG, "packageName = " + packageName + "; className = "
                        + componentName);
                String fileAbsolutePath = null;
                String hiconDir = "/data/data/themes/" + 263
                        + "/";
                String hiconName = getHDIconFileName(packageName, componentName);
                File temp = new File(hiconDir, hiconName);
                Log.i(TAG, "fileAbsolutePath = " + temp.getAbsolutePath() + "; hiconName = " + hiconName);
                fileAbsolutePath = temp.getAbsolutePath();
                Bitmap bitmap = decodeBitmap(fileAbsolutePath, null);
                if (null != bitmap) {
                    Log.i(TAG, "bitmap is not null");
                    mImageMemoryCache.addBitmapToCache(fileAbsolutePath,bitmap);
                    res = new QromAppIconParcel(bitmap);
                } else {
                    Log.i(TAG, "bitmap is null");
                }
            }
        return res;
    }

    @Override
    public QromAppIconParcel qromFindSystemUIIconByPackageName(String packageName) {

        QromAppIconParcel res = null;
            if (packageName != null) {
                Log.i(TAG, "qromFindSystemUIIconByPackageName packageName = " + packageName);
                if (mQromSysIconConfig.getSystemUIIconMap().containsKey(packageName)) {
                    QromSysIconConfig.SysIconBitmapWrapper iconBmpWrap =
                            (QromSysIconConfig.SysIconBitmapWrapper) mQromSysIconConfig.getSystemUIIconMap().get(
                            packageName);
                    Bitmap bitmap = getBitmap(iconBmpWrap.resName,
                            iconBmpWrap.defaultResId, iconBmpWrap.defaultEnabled,packageName);
                    if (bitmap != null) {
                        Log.i(TAG,"by addimagecache return!!!");
                    }
                    res = new QromAppIconParcel(bitmap);
                }
            }

        return res;
    }

    /**
     * Taken from the service context in the constructor. Every theme lookup goes through it, using
     * the caller-supplied package name for getIdentifier.
     */
    private Resources mResources;
    @Override
    public QromAppIconParcel qromDispostDefaultIcon(QromAppIconParcel res, int resourceId) {

        String mDefaultIconName = mResources.getResourceName(resourceId);
        String mDefaultIconPackageName = mResources.getResourcePackageName(resourceId);

        Bitmap cacheBitmap = mImageMemoryCache.getBitmapFromCache(ordinaryIconKey(mDefaultIconPackageName, mDefaultIconName));
        if(cacheBitmap == null){
            Bitmap bitmap = processOrdinaryIcon(mDefaultIconPackageName,mDefaultIconName,res.getIconBitmap(),null,false);
            if(bitmap != null){
                return new QromAppIconParcel(bitmap);
            }
        }
        return new QromAppIconParcel(cacheBitmap);
    }

    @Override
    public int add(int a, int b) {
        int c = a+b;
        Log.i(TAG,"copyFolder copyFolder  1111");
        File resourcesFond = new File("/data/data/com.tencent.theme/files/themes/");
        Log.i(TAG,"copyFolder copyFolder 2222");
        Log.i(TAG,"copyFolder copyFolder 3333");
        File destFond = new File("/data/data/themes/");
        Log.i(TAG,"copyFolder copyFolder 4444");
        long intervelTime1 = System.currentTimeMillis();
        boolean copyIsSucess = copyFile2Dir(resourcesFond, destFond, true, false);
        long intervelTime2 = System.currentTimeMillis();
        Log.i(TAG,"intervelTime = " + (intervelTime2 - intervelTime1));
        Log.i(TAG,"copyIsSucess = " + copyIsSucess);
        if(copyIsSucess){
            File zip = new File("/data/data/themes/");
            String destPath = "/data/data/aa/";
            File dstPath = new File(destPath);
            boolean isUnzip = unzipFile(zip,dstPath);
            Log.i(TAG,"isUnzip = " + isUnzip);
        }
        Log.i(TAG,"copyFolder copyFolder end");
        return c;
    }

    /**
     * Set directly by clients. getCopyRemoteFileStatus can also latch it to true.
     */
    private boolean isCopyRemoteFileStatus = false;
    @Override
    public void setCopyRemoteFileStatus(boolean isSucess) {
        isCopyRemoteFileStatus = isSucess;
    }

    @Override
    public boolean getCopyRemoteFileStatus() {
        // While the flag is false, every call parses description.xml again. Once it is true, it is
        // returned without touching the file.
        if(!isCopyRemoteFileStatus){
            boolean parseProperty = loadUserThemeProperties("/data/data/themes/description.xml");
            Log.i(TAG,"parseProperty = " + parseProperty);
            if (parseProperty && null != isSaveRemoteFileStatus && isSaveRemoteFileStatus.endsWith("true")) {
                Log.i(TAG,"isSaveRemoteFileStatus = " + isSaveRemoteFileStatus);
                isCopyRemoteFileStatus = true;
            }

        }
        return isCopyRemoteFileStatus;
    }


    /**
     * 拷贝文件到另一个目录
     */
    public boolean copyFile2Dir(String srcPath, String dstPath,
            boolean overwrite, boolean isCreateSrcFile) {
        Log.i(TAG,"srcPath = " + srcPath + "; dstPath = " + dstPath + "; ifOverride = "+ overwrite
                + "; ifContainRootDir = " + isCreateSrcFile);
        File src = new File(srcPath);
        File dstDir = new File(dstPath);
        return copyFile2Dir(src, dstDir, overwrite, isCreateSrcFile);
    }

    /**
     * 拷贝文件到另一个目录
     */
    public boolean copyFile2Dir(File src, File dstDir, boolean overwrite, boolean isCreateSrcFile) {
        // 0755 is an octal literal: read/write/execute for the owner and read/execute for group
        // and others.
        return copyFile2Dir(src, dstDir, overwrite, isCreateSrcFile, 0755);
    }

    /**
     * 拷贝文件到另一个目录
     *
     * @param src                     源文件或目录
     * @param dstDir                  目标目录
     * @param overwrite               是否支持覆盖
     * @param isCreateSrcFile         是否实现在dstDir下创建srcFile的副本
     */
    public static boolean copyFile2Dir(File src, File dstDir, boolean overwrite,
                                       boolean isCreateSrcFile, int mode) {
        if (!dstDir.exists()) {
            dstDir.mkdirs();
            // Passes -1 for uid and gid, so only the permission bits are applied and ownership is
            // left as it is.
            FileUtils.setPermissions(dstDir.getPath(), mode, -1, -1);
        }
        if (!dstDir.isDirectory()) {
            return false;
        }

        File dst = new File(dstDir.getAbsolutePath() + "/" + src.getName());
        if (src.isDirectory()) {
            if (isCreateSrcFile) {
                if (!dst.exists()) {
                    boolean succ = dst.mkdir();
                    if (!succ) {
                        return false;
                    }

                    FileUtils.setPermissions(dst.getPath(), mode, -1, -1);
                }
            } else {
                dst = dstDir;
            }

            File[] fileList = src.listFiles();
            // An empty source directory copies nothing and counts as success.
            for (File file : fileList) {
                boolean succ = copyFile2Dir(file, dst, overwrite, true, mode);
                if (!succ) {
                    return false;
                }
            }
            return true;
        } else {
            // When overwriting is off, an existing target file counts as success without being
            // compared to the source.
            if (!overwrite && dst.exists()) {
                return true;
            } else {
                return copyFile(src, dst, mode);
            }
        }
    }

    /**
     * 拷贝文件
     *
     * @param src       源文件
     * @param dst       目标文件
     */
    static boolean copyFile(File src, File dst, int mode) {
        boolean succ = true;
        try {
            mkDirForFile(dst, mode);
            if (dst.exists()) {
                dst.delete();
            }
            dst.createNewFile();
            FileUtils.setPermissions(dst.getPath(), mode, -1, -1);

            FileChannel in = null;
            FileChannel out = null;
            try {
                in = new FileInputStream(src).getChannel();
                out = new FileOutputStream(dst).getChannel();
                long count = in.transferTo(0, in.size(), out);
                if (count != in.size()) {
                    succ = false;
                } else {
                    out.force(true);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                succ = false;
            }finally{
                // in or out can still be null here when opening a stream failed. The resulting
                // exception from close is swallowed, like any other close error.
                try {
                    in.close();
                } catch (Exception ex) {}

                try {
                    out.close();
                } catch (Exception ex) {}
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            succ = false;
        }
        return succ;
    }

    /**
     * Walks up from file and pushes each missing ancestor until it reaches one that exists. It
     * then pops them so directories are made from the outermost inward, each given mode. Example:
     * for /d/x/y/f.png with only /d present, /d/x is made before /d/x/y. Errors are only printed.
     */
    static void mkDirForFile(File file, int mode) {
        try {
            File parent = file;

            Stack<File> stack = new Stack<File>();
            while (true) {
                parent = parent.getParentFile();
                if (null != parent && !parent.exists()) {
                    stack.push(parent);
                } else {
                    break;
                }
            }
            while ((stack.size() > 0)) {
                File dir = stack.pop();
                dir.mkdir();
                FileUtils.setPermissions(dir.getPath(), mode, -1, -1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean unzipFile(File zip, File dst) {
        return unzipFile(zip, dst, 0755);
    }

    /**
     * 解压压缩包
     */
    public static boolean unzipFile(File zip, File dstPath, int mode) {
        Log.v(TAG,"UitechnoService.unZipFile(2) start");
        Log.v(TAG,"zip == " + zip);
        Log.v(TAG,"dstPath == " + dstPath);

        ZipFile zf = null;
        InputStream in = null;
        OutputStream out = null;
        boolean succ = true;

        try {
            if (!dstPath.exists()) {
                dstPath.mkdirs();
            }
            FileUtils.setPermissions(dstPath.getPath(), mode, -1, -1);

            zf = new ZipFile(zip);
            Enumeration<? extends ZipEntry> entries = zf.entries();
            ZipEntry entry = null;
            byte[] buffer = new byte[1024 * 20];
            while (entries.hasMoreElements()) {
                entry = entries.nextElement();
                File newZipFile = new File(dstPath + "/" + entry.getName());
                // Skips any entry whose canonical path does not lie below dstPath. For example, a
                // name such as "../x" resolves outside the target and is never written.
                if (!newZipFile.getCanonicalPath().startsWith(dstPath.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    newZipFile.mkdirs();
                    FileUtils.setPermissions(newZipFile.getPath(), mode, -1, -1);
                } else {
                    File parentFile = newZipFile.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                        FileUtils.setPermissions(parentFile.getPath(), mode, -1, -1);
                    }

                    in = zf.getInputStream(entry);
                    newZipFile.createNewFile();
                    FileUtils.setPermissions(newZipFile.getPath(), mode, -1, -1);
                    out = new FileOutputStream(newZipFile);
                    int l = -1;
                    // read returns -1 at the end of the entry, and the loop also ends on a read of
                    // 0 bytes.
                    while ((l = in.read(buffer)) > 0) {
                        out.write(buffer, 0, l);
                        out.flush();
                    }

                    in.close();
                    in = null;
                    out.close();
                    out = null;
                }

            }
        } catch (Exception ex) {
            Log.e(TAG," itechnoService.unZipFile(2) error == " + ex);
            succ = false;
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (Exception ex) {
                }
            }

            if (null != out) {
                try {
                    out.close();
                } catch (Exception ex) {
                }
            }

            if (null != zf) {
                try {
                    zf.close();
                } catch (Exception ex) {
                }
            }
        }
        if (succ) {
            Log.v(TAG,"UitechnoService.unZipFile(2) end");
        }
        return succ;
    }

    @Override
    public void qromClearIconCache() {
        if(mImageMemoryCache != null){
            Log.i(TAG, "mImageMemoryCache mImageMemoryCache clearCache");
            mImageMemoryCache.clearCache();
        }
    }

    /**
     * Returns false when nothing exists at sPath. Otherwise it removes a single file or a whole
     * folder tree.
     */
    public boolean qromDeleteFolder(String sPath) {
        boolean flag = false;
        File file = new File(sPath);
        // 判断目录或文件是否存在
        if (file.exists()) { // 不存在返回 false
            // 判断是否为文件
            if (file.isFile()) { // 为文件时调用删除文件方法
                flag = deleteFile(sPath);
            } else { // 为目录时调用删除目录方法
                flag = deleteDirectory(sPath);
            }
        }
        return flag;
    }

    /**
     * 删除单个文件
     *
     * @param sPath 被删除文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String sPath) {
        // Returns true for a path that is an existing regular file and false for folders and
        // missing paths.
        boolean flag = false;
        File file = new File(sPath);
        // 路径为文件且不为空则进行删除
        if (file.isFile() && file.exists()) {
            file.delete();
            flag = true;
        }
        return flag;
    }

    /**
     * 删除目录（文件夹）以及目录下的文件
     *
     * @param sPath 被删除目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    public static boolean deleteDirectory(String sPath) {
        // 如果sPath不以文件分隔符结尾，自动添加文件分隔符
        if (!sPath.endsWith(File.separator)) {
            sPath = sPath + File.separator;
        }
        File dirFile = new File(sPath);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            } // 删除子目录
            else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) return false;
        // 删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds "package_class" and returns its MD5 as 32 lowercase hex characters; a null class
     * becomes the text "null". The HD icon file for an app must carry exactly this name.
     */
    public static String getHDIconFileName(String packageName, String className){
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append(packageName);
        sb.append("_");
        sb.append(className);
        return getMD5(sb.toString());
    }

    public static String getMD5(String data) {

        String digestStr = null;
        try {
            // getBytes uses the platform default charset. On any failure the method logs the
            // message and returns null.
            byte[] bData = data.getBytes();
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(bData);
            byte[] digestData = digest.digest();
            digestStr = toHexString(digestData);
        } catch (Exception e) {
            Log.i(TAG, e.getMessage());
        }
        return digestStr;
    }
    private static char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b','c', 'd', 'e', 'f'};

    /**
     * Writes each byte as two lowercase hex digits, high nibble first. Masking with 0xF after the
     * sign-extending shift keeps indexes within 0 to 15. Example: byte -1 gives "ff" and byte 10
     * gives "0a". Returns null for a null or empty array.
     */
    public static String toHexString(byte[] dataBuff) {
        if (dataBuff == null || dataBuff.length == 0) {
            return null;
        }
        int dataLen = dataBuff.length;
        char[] result = new char[dataLen * 2];
        int index = 0;
        for (int counter = 0; counter < dataLen; counter++) {
            byte temp = dataBuff[counter];
            result[index++] = hexDigits[temp >>> 4 & 0xF];
            result[index++] = hexDigits[temp & 0xF];
        }

        return new String(result);
    }

    /**
     * Returns null for an empty path, a missing or undecodable file, or an OutOfMemoryError, which
     * is caught here instead of reaching the caller.
     */
    public Bitmap decodeBitmap(String pathName, BitmapFactory.Options opts) {
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(pathName)) {
            return bitmap;
        }
        try {
            bitmap = BitmapFactory.decodeFile(pathName, opts);
        } catch (OutOfMemoryError e) {
        }
        return bitmap;
    }

    /**
     * 将Propertis文件转变为XML文件存储
     */
    public boolean writeUserThemePropertis2XML(String pathDir) {

        boolean isSucess = false;

        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.newDocument();
            Element root = doc.createElement("root");
            doc.appendChild(root);
            Element item = doc.createElement("item");
            item.setAttribute("key", "hasHicons");
            item.setAttribute("value", "true");
            root.appendChild(item);

            // Use a Transformer for output
            TransformerFactory tFactory = TransformerFactory.newInstance();
            Transformer transformer = tFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

            DOMSource source = new DOMSource(doc);
            StreamResult result = new StreamResult(new File(pathDir));
            transformer.transform(source, result);
            isSucess = true;
        } catch (Exception e) {
        }
        return isSucess;
    }

    /**
     * 用户主题信息
     */
    public boolean loadUserThemeProperties(String pathDir) {
        String propertisFilePath = pathDir;
        boolean succ = false;
        File file = new File(propertisFilePath);

        if (!file.exists())
            return succ;

        SAXParserFactory paserFactory = SAXParserFactory.newInstance();
        try {
            SAXParser parser = paserFactory.newSAXParser();
            parser.parse(file, new DefaultHandler() {
                boolean start = false;

                @Override
                public void startElement(String uri, String localName,
                        String qName, Attributes attributes)
                        throws org.xml.sax.SAXException {
                    super.startElement(uri, localName, qName, attributes);
                    if (qName.equals("root")) {
                        start = true;
                    } else {
                        if (start) {
                            String key = attributes.getValue("key");
                            isSaveRemoteFileStatus = attributes.getValue("value");
                            Log.i(TAG,"key = " + key + "; value = " + isSaveRemoteFileStatus);
                        }
                    }
                }
            });
            succ = true;
        } catch (Exception e) {
            Log.i(TAG,"QThemeService.loadUserThemeProperties() " + e);
        }

        return succ;
    }

    public boolean getSystemIconIsDefault() {
        return isDefaultIconGetIcon;
    }

    public void setSystemIconIsDefault(boolean status) {
        isDefaultIconGetIcon = status;
    }

    /**
     * Exposed only through the getter and setter above. No other code shown reads it.
     */
    private boolean isDefaultIconGetIcon = true;

    /**
     * Delegates to analyzeBitmap1; the preprocess flag plays no part in the analysis.
     */
    public static IconAnalyzedResult analyzeBitmap(Bitmap srcBmp, boolean iconUsePreprocess) {
        return analyzeBitmap1(srcBmp);
    }

    /**
     * A pixel counts toward the icon's bounds only when its alpha is above 28 out of 255, so faint
     * edge pixels do not widen the box.
     */
    private static final int MIN_VALID_ALPHA = 28;

    /**
     * Finds the box around the visible pixels of srcBmp and decides whether the icon fills that
     * box like a square tile. Pixels are read into a shared buffer that is reused while its weak
     * reference survives and is large enough. For a fully transparent bitmap the box stays
     * 0,0,0,0, both ratios become NaN, and isSquare is false.
     */
    private static IconAnalyzedResult analyzeBitmap1(Bitmap srcBmp) {
        IconAnalyzedResult result = new IconAnalyzedResult();

        int srcW = srcBmp.getWidth();
        int srcH = srcBmp.getHeight();

        synchronized (mPixelsLock) {
            int[] iPixels = null;
            int len = srcW * srcH;
            if (mRefPixels == null || mRefPixels.get() == null
                    || mRefPixels.get().length < len) {
                iPixels = new int[len];
                mRefPixels = new WeakReference<int[]>(iPixels);
            } else {
                iPixels = mRefPixels.get();
            }
            srcBmp.getPixels(iPixels, 0, srcW, 0, 0, srcW, srcH);

            // find top and bottom
            boolean topFound = false;
            boolean bottomFound = false;
            // Scans from the top and bottom at the same time, covering half the height from each
            // side, and stops when both edges are found. Example: a 96x96 icon with an 8-pixel
            // transparent margin gives top 8 and bottom 88, with bottom exclusive.
            for (int y = 0; y < srcH / 2; y++) {
                for (int x = 0; x < srcW; x++) {
                    if (!topFound) {
                        int pixelA = Color
                                .alpha(iPixels[y * srcW + x]);
                        if (pixelA > MIN_VALID_ALPHA) {
                            result.rect.top = y;
                            topFound = true;
                        }
                    }

                    if (!bottomFound) {
                        int pixelA = Color.alpha(iPixels[(srcH - y - 1) * srcW + x]);
                        if (pixelA > MIN_VALID_ALPHA) {
                            result.rect.bottom = srcH - y;
                            bottomFound = true;
                        }
                    }
                }
                if (topFound && bottomFound) {
                    break;
                }
            }

            // find left and right
            boolean leftFound = false;
            boolean rightFound = false;
            // Uses the same two-sided scan over columns. right is stored as srcW - x, so it is
            // also exclusive, which matches Rect.width().
            for (int x = 0; x < srcW / 2; x++) {
                for (int y = 0; y < srcH; y++) {
                    if (!leftFound) {
                        int pixelA = Color
                                .alpha(iPixels[y * srcW + x]);
                        if (pixelA > MIN_VALID_ALPHA) {
                            result.rect.left = x;
                            leftFound = true;
                        }
                    }

                    if (!rightFound) {
                        int pixelA = Color.alpha(iPixels[y * srcW + srcW - x - 1]);
                        if (pixelA > MIN_VALID_ALPHA) {
                            result.rect.right = srcW - x;
                            rightFound = true;
                        }
                    }
                }
                if (leftFound && rightFound) {
                    break;
                }
            }

            // count significant pixels and analyze
            int totalPixels = 0;
            int w = srcW;
            // Overwrites the buffer with alpha values, which is harmless because the buffer is
            // scratch. A pixel is counted as solid only when its alpha is above 178.
            for (int y = result.rect.top; y < result.rect.bottom; y++) {
                for (int x = result.rect.left; x < result.rect.right; x++) {
                    if (iPixels[y * w + x] != 0) {
                        iPixels[y * w + x] = Color.alpha(iPixels[y * w + x]);
                        if (iPixels[y * w + x] > 178) {
                            totalPixels++;
                        }
                    }
                }
            }
            float widthHeightRatio = (float) result.rect.width() / result.rect.height();
            float squareRatio = (float) totalPixels / (result.rect.width() * result.rect.height());

            // Square means an aspect ratio between 0.8 and 1.25 and at least 85% of the box solid.
            // Example: a 100x100 box with 9000 solid pixels gives 0.9 and counts as square. A
            // 100x70 box has a ratio of 1.43 and does not.
            result.isSquare = widthHeightRatio >= 0.8f && widthHeightRatio <= 1.25f && squareRatio >= 0.85f;
        }
        return result;
    }

    /**
     * Computes the draw size for an icon from the short-to-long ratio of its bounds, which is
     * always 1 or less. A square icon gets its short side set to inner, so the long side can
     * exceed inner. Other icons get their long side set to inner, so they fit inside. Example:
     * bounds 80x64 (ratio 0.8) with inner 60 give 75x60 if square, or 60x48 otherwise.
     */
    public static RectF scaleInnerIcon(int inner, IconAnalyzedResult analyze) {
        RectF innerRect = null;
        float widthHeightRatio = (float) analyze.rect.width() / analyze.rect.height();
        if (widthHeightRatio > 1) {
            widthHeightRatio = 1 / widthHeightRatio;
        }
        if (analyze.isSquare) {// 图标达到裁剪标准，即不透明部分比例85%以上，视为方形图标
            if (analyze.rect.width() > analyze.rect.height()) {
                innerRect = new RectF(0, 0, inner / widthHeightRatio, inner);
            } else {
                innerRect = new RectF(0, 0, inner, inner / widthHeightRatio);
            }
        } else {
            if (analyze.rect.width() > analyze.rect.height()) {
                innerRect = new RectF(0, 0, inner, inner * widthHeightRatio);
            } else {
                innerRect = new RectF(0, 0, inner * widthHeightRatio, inner);
            }
        }
        return innerRect;
    }

    private QthemeWatchService mQthemeWatchService;

    /**
     * Combines string hashes using the seed 17 and the multiplier 37. A null part adds 0 but still
     * multiplies the total. Overflow simply wraps around.
     */
    public static class HashCodeBuilder {
        private final int iConstant = 37;

        private int iTotal = 17;

        public HashCodeBuilder append(CharSequence str) {
            if (str == null) {
                iTotal = iTotal * iConstant;
            }else{
                int iHash = (str.hashCode());
                iTotal = iTotal * iConstant + iHash;
            }
            return this;
        }

        public int toHashCode() {
            return iTotal;
        }

    }

    /**
     * Chooses a background index from 0 to resCount-1. A numeric key gives |n| % resCount, another
     * key gives |hashCode| % resCount, and an empty key uses the current time in milliseconds mod
     * resCount. Example: key "7" with resCount 3 picks 1 and looks up "launcher_theme_icon_bg_1".
     * Returns null when resCount is 0 or negative.
     */
    private Bitmap getIconBackground(String iconKey, int resCount) {
        Bitmap result = null;
        if (resCount > 0) {
            int _resCount = resCount;
            if (!TextUtils.isEmpty(iconKey)) {
                try {
                    _resCount = Integer.parseInt(iconKey);
                    resCount = Math.abs(_resCount) % resCount;
                    Log.i(TAG, "bgNum = " + resCount);
                } catch (NumberFormatException e) {
                    resCount = Math.abs(iconKey.hashCode()) % resCount;
                }
            } else {
                resCount = (int) (System.currentTimeMillis() % resCount);
            }
            // 默认背景图资源id从2130837980开始连续排列
            result = getBitmap(String.format(THEME_ICON_BACKGROUND_PREFIX, Integer.valueOf(resCount)),
                    2130837980 + resCount, true, iconKey);
        }
        return result;
    }

    /**
     * Returns null for a non-positive width or height; a null config means ARGB_8888. An
     * OutOfMemoryError goes to releaseMemory, which ends the process.
     */
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        Bitmap bmp = null;
        if (width > 0 && height > 0) {
            try {
                if (config != null) {
                    bmp = Bitmap.createBitmap(width, height, config);
                } else {
                    bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                }
            } catch (OutOfMemoryError e) {
                releaseMemory();
            }
        }
        return bmp;
    }

    /**
     * Asks for a garbage collection, then kills the process that hosts this service, so the caller
     * does not go on.
     */
    private void releaseMemory(){
        System.gc();

        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 获取bool型资源
     *
     * @param resourceName
     *            资源名称
     * @param defaultResId
     *            从原包资源id获取
     */
    public boolean getBoolean(String resourceName, int defaultResId,
            String packageName) {
        int resId = 0;
        try {
            if (mResources != null) {
                resId = getThemeResId("bool", resourceName, packageName);
                if (resId != 0) {
                    return mResources.getBoolean(resId);
                }
            }
            return mResources.getBoolean(defaultResId);
        } catch (Exception ex) {
            StringBuilder sb = new StringBuilder();
            sb.append(ex.getClass().getName()).append(ex.getMessage())
                    .append(":");
            sb.append("resName = ").append(resourceName).append(";");
            sb.append("defaultResId = ").append(defaultResId).append(";");
            sb.append("resId = ").append(resId);
            throw new IllegalArgumentException(sb.toString(), ex.getCause());
        }
    }

    /**
     * 获取资源ID
     *
     * @param typeName
     *            资源类型
     * @param resName
     *            资源名称
     */
    public int getThemeResId(String typeName, String resName,
            String packageName) {
        // Returns 0 when resources are missing, either name is empty, or getIdentifier finds
        // nothing. 0 is never a valid resource id, so callers use it to mean "no theme override".
        if (mResources == null || TextUtils.isEmpty(resName)
                || TextUtils.isEmpty(typeName)) {
            return 0;
        }
        try {
            return mResources.getIdentifier(resName, typeName, packageName);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * A null resName, as processOrdinaryIcon passes for the inner and outer sizes, always reads
     * defaultResId. The value is already rounded to whole pixels.
     */
    public int getDimensionPixelSize(String resName, int defaultResId,
            String packageName) {
        if (mResources != null) {
            int resId = getThemeResId("dimen", resName, packageName);
            if (resId != 0) {
                return mResources.getDimensionPixelSize(resId);
            }
        }

        if (null == mResources) {
            Log.e(TAG,
                    "Method[getDimensionPixelSize],mResources is null , occur Error!  packageName:"
                            + packageName);
        }
        return mResources.getDimensionPixelSize(defaultResId);
    }

    /**
     * Screen widths in pixels that mark the high, extra-high and extra-extra-high density tiers,
     * together with the density assigned to each tier.
     */
    public static final float WIDTH_H = 480f, WIDTH_XH = 720f, WIDTH_XXH = 1080f;
    public static final float DENSITY_H = 1.5f, DENSITY_XH = 2f, DENSITY_XXH = 3f;

    /**
     * 0 means not yet computed. The value is computed once on first use and stays 0 if mResources
     * is null.
     */
    public float getScreenDensity() {
        if (mScreenDensity == 0) {
            updateDisplayMetrics();
        }
        return mScreenDensity;
    }

    public void updateDisplayMetrics() {
        if (mResources != null) {
            DisplayMetrics dm = mResources.getDisplayMetrics();
            Log.i(TAG,"dm.widthPixels = " + dm.widthPixels + "; dm.density = " + dm.density);
            mScreenDensity = adaptDensity(dm.widthPixels, dm.density);
        }
    }

    /**
     * Picks the density of the widest tier that width reaches and returns the larger of that and
     * the system density. Example: width 720 with density 1.75 gives 2; width 400 reaches no tier
     * and returns the system density unchanged.
     */
    public static float adaptDensity(int width, float defDensity) {
        float density = 0;
        if (width >= WIDTH_XXH) {
            density = DENSITY_XXH;
        } else if (width >= WIDTH_XH) {
            density = DENSITY_XH;
        } else if (width >= WIDTH_H) {
            density = DENSITY_H;
        }
        return defDensity > density ? defDensity : density;
    }

    private float mScreenDensity = 0;
    /**
     * Passed into createOptions; while false, an RGB_565 request is kept as it is.
     */
    private boolean mUnsupportedRGB565 = false;
    private Rect mRect = new Rect();
    /**
     * A theme integer named resName takes precedence. The default resId is used only when
     * defaultEnabled is true and resId is not 0; otherwise the method returns -1000 as a "no
     * value" marker.
     */
    public int getInteger(String resName, int resId, boolean defaultEnabled, String packageName) {
        if (mResources != null) {
            int resId2 = getThemeResId("integer", resName, packageName);
            if (resId2 != 0) {
                return mResources.getInteger(resId2);
            }
        }

        if (null == mResources) {
            Log.e(TAG,
                    "Method[getInteger],mResources is null , occur Error!  packageName:"
                            + packageName);
        }

        if (defaultEnabled && resId != 0) {
            return mResources.getInteger(resId);
        } else {
            return -1000;
        }

    }

    /**
     * createOptions(ARGB_8888, false) returns null, so decoding here uses BitmapFactory defaults,
     * and every result goes into mBitmapCache.
     */
    public Bitmap getBitmap(String resName, int defaultResId,
            boolean defaultEnabled, String packageName) {
        return getBitmap(resName, defaultResId, defaultEnabled,
                createOptions(Bitmap.Config.ARGB_8888, false), true,
                packageName);
    }

    /**
     * The lookup order is: the weak cache by resName; then, if defaults are allowed, the weak
     * cache by the default id as a decimal string; then the theme drawable resName decoded and
     * cached under resName; and finally the default resource decoded and cached under its id
     * string. Names and id strings share one map.
     */
    private Bitmap getBitmap(String resName, int defaultResId,
            boolean defaultEnabled, BitmapFactory.Options opts,
            boolean cache, String packageName) {
        Bitmap result = getCachedBitmap(resName);
        if (result == null) {
            if (defaultEnabled) {// 从缓存中获取默认主题中的资源
                result = getCachedBitmap(String.valueOf(defaultResId));
            }
            if (mResources != null && result == null) {
                int resId = getThemeResId("drawable", resName, packageName);
                if (resId != 0) {
                    result = decodeResource(mResources, resId, opts);
                    if (result != null && cache) {
                        mBitmapCache.put(resName, new WeakReference<Bitmap>(result));
                    }
                }
            }
        }
        if (result == null && defaultEnabled) {// 主题资源不存在时从默认资源中解码
            result = decodeResource(mResources, defaultResId, opts);
            if (result != null && cache) {
                mBitmapCache.put(String.valueOf(defaultResId), new WeakReference<Bitmap>(result));
            }
        }
        return result;
    }

    /**
     * Returns null for an empty name or a missing entry. An entry whose bitmap has been recycled
     * is dropped from the map. An entry whose referent was cleared by garbage collection stays in
     * the map and reads as null.
     */
    private Bitmap getCachedBitmap(String resName) {
        Bitmap result = null;
        if (!TextUtils.isEmpty(resName)) {
            WeakReference<Bitmap> ref = mBitmapCache.get(resName);
            if (ref != null) {
                result = ref.get();
                if (result != null && result.isRecycled()) {
                    result = null;
                    mBitmapCache.remove(resName);
                }
            }
        }
        return result;
    }

    /**
     * Weak references keep a decoded resource only while something else still holds it. The
     * concurrent map lets binder threads read and write it without an outside lock.
     */
    private final ConcurrentHashMap<String, WeakReference<Bitmap>> mBitmapCache = new
            ConcurrentHashMap<String, WeakReference<Bitmap>>();

    /**
     * Weak, so the scratch pixel buffer can be reclaimed between analyses, and analyzeBitmap1
     * allocates a new one when that happens.
     */
    private static WeakReference<int[]> mRefPixels = null;

    /**
     *
     * @param config  如果配置参数为空或为ARGB_8888并且isMutable为false,则返回Option为空
     * @param isMutable
     */
    public BitmapFactory.Options createOptions(Bitmap.Config config, boolean isMutable) {
        return createOptions(config, mUnsupportedRGB565, isMutable);
    }
    /**
     * && binds tighter than ||, so the method returns null for a null or ARGB_8888 config unless
     * isMutable is set. Otherwise it returns options with inPreferredConfig set. Example: RGB_565
     * with unsupportedRGB565 set becomes ARGB_8888.
     */
    private static BitmapFactory.Options createOptions(Bitmap.Config config,
                                         boolean unsupportedRGB565, boolean isMutable) {
        if (config != null && config != Bitmap.Config.ARGB_8888 || isMutable) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = config == Bitmap.Config.RGB_565 && unsupportedRGB565 ? Bitmap.Config.ARGB_8888 : config;
            return options;
        }
        return null;
    }

    /**
     * Returns null when res is null or the id cannot be decoded; an OutOfMemoryError ends the
     * process through releaseMemory.
     */
    public Bitmap decodeResource(Resources res, int id, BitmapFactory.Options opts) {
        Bitmap bmp = null;
        if (res != null) {
            try {
                bmp = BitmapFactory.decodeResource(res, id, opts);
            } catch (OutOfMemoryError e) {
                releaseMemory();
            }
        }
        return bmp;
    }

    /**
     * 合成图层：遮罩层和阴影层。
     */
    public static void blendIconLayer(Canvas canvas, Rect rect, Paint paint, Bitmap mask, Bitmap imageLayer) {
        if (mask != null) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(mask, null, rect, paint);
            paint.setXfermode(null);
        }

        if (imageLayer != null) {
            canvas.drawBitmap(imageLayer, null, rect, paint);
        }
    }
    public Drawable convertBitmap2Drawable(Bitmap bmp) {
        return new BitmapDrawable(mResources, bmp);
    }

    /**
     * rect holds the visible bounds in source pixels, with right and bottom exclusive, and is used
     * as the source rectangle when the icon is drawn. isSquare tells scaleInnerIcon which side to
     * fit to the inner size.
     */
    public static class IconAnalyzedResult {
        public Rect rect = new Rect(0, 0, 0, 0);
        public boolean isSquare = false;
    }

    /**
     * Both maps are static, so every instance shares them, and each constructor call replaces
     * them. Bitmaps pushed out of the size-limited LRU cache fall into a soft-reference map of at
     * most 15 entries, and a later hit there moves them back.
     */
    public static class ImageMemoryCache {

        private static LruCache<String, Bitmap> mLruCache;
        private static LinkedHashMap<String, SoftReference<Bitmap>> mSoftCache;
        private static final int SOFT_CACHE_SIZE = 15; // 软引用缓存容量

        /**
         * 初始化LruCache
         * @param context
         */
        public ImageMemoryCache(Context context) {
            Log.i(TAG, "ImageMemoryCache");

            int memClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();

            // 硬引用缓存容量，为应用内存上限的1/4
            int cacheSize = 1024 * 1024 * memClass / 4;
            mLruCache = new LruCache<String, Bitmap>(cacheSize) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // 定义硬引用缓存中对象的大小计算规则
                    if (value != null) {
                        // Reports the pixel bytes of each bitmap, so the limit counts bytes rather
                        // than entries, in the same unit as cacheSize.
                        return value.getRowBytes() * value.getHeight();
                    } else {
                        return 0;
                    }
                }

                @Override
                protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                    // 从硬引用缓存移除的对象放入软引用缓存
                    if (oldValue != null) {
                        mSoftCache.put(key, new SoftReference<Bitmap>(oldValue));
                    }
                }
            };

            // 初始化软引用缓存容量，存储LRU算法从硬引用缓存中转入的缓存对象
            mSoftCache = new LinkedHashMap<String, SoftReference<Bitmap>>(SOFT_CACHE_SIZE, 0.75f, true) {
                private static final long serialVersionUID = 6040103833179403725L;

                @Override
                protected boolean removeEldestEntry(Map.Entry<String, SoftReference<Bitmap>> eldest) {
                    if (size() > SOFT_CACHE_SIZE){
                        return true;
                    }
                    return false;
                }
            };
        }

        /**
         * 根据url从缓存中获取bitmap
         * @param url
         */
        public Bitmap getBitmapFromCache(String url) {
            Bitmap bitmap;
            // 先从硬引用缓存中获取
            synchronized (mLruCache) {
                bitmap = mLruCache.get(url);
                if (bitmap != null) {
                    // 若该Bitmap对象在硬引用中存在，调用put方法可确保该对象在LruCache队列的头部，可以更快被访问到
                    mLruCache.remove(url);
                    mLruCache.put(url, bitmap);
                    return bitmap;
                }
            }

            // 若硬引用缓存中找不到，到软引用缓存中找
            synchronized (mSoftCache) {
                SoftReference<Bitmap> bitmapReference = mSoftCache.get(url);
                if (bitmapReference != null) {
                    bitmap = bitmapReference.get();
                    if (bitmap != null) {
                        // 将软引用缓存中的对象又转移到硬引用缓存中，该对象就不会被随意回收了
                        mLruCache.put(url, bitmap);
                        mSoftCache.remove(url);
                        return bitmap;
                    } else {
                        // 软引用已回收该对象，从软引用缓存中删除软引用
                        mSoftCache.remove(url);
                    }
                }
            }

            return null;
        }

        /**
         * A null bitmap is ignored. Putting an existing key replaces its bitmap, and the old one
         * goes into the soft cache through entryRemoved.
         */
        public void addBitmapToCache(String url, Bitmap bitmap) {
            if (bitmap != null) {
                synchronized (mLruCache) {
                    mLruCache.put(url, bitmap);
                }
            }
        }

        public void clearCache() {
            // Evicting everything first moves every entry into the soft cache; clearing the soft
            // cache afterwards empties both levels.
            synchronized (mLruCache) {
                mLruCache.evictAll();
            }
            mSoftCache.clear();
        }
    }

    /**
     * 主题服务监控后台服务
     *
     */
    public class QthemeWatchService {
        private static final String TAG = "QthemeWatchService";

        public static final String INTENT_ACTION = "com.tencent.action.QthemeWatchService";
        public static final String INTENT_CONTENT_TIME = "time";
        public static final String INTENT_CONTENT_TYPE = "type";
        public static final String INTENT_CONTENT_PACKAGENAME = "packageName";
        public static final String INTENT_CONTENT_CLASSNAME = "className";
        public static final String INTENT_CONTENT_EVENT = "event";

        public static final int COMPONENT_TYPE_SERVICE = 1;
        public static final int COMPONENT_TYPE_ACTIVITY = 0;

        public static final int EVENT_CREATED = 0;
        public static final int EVENT_DESTROYED = 1;
        public static final int EVENT_TIME_TICK = 2;
        public static final int EVENT_TIME_STOP = 3;
        public static final int EVENT_TIME_START = 4;

        HashMap<String, WatchHandler> mHandlerMap = new HashMap<String, WatchHandler>();

        /**
         * The default restart interval when an event does not give a time. EVENT_DESTROYED uses a
         * fortieth of it, 500 ms.
         */
        static final int START_WAIT_TIME = 20 * 1000;//ms

        private Context mContext;

        /**
         * Built with the no-argument Handler constructor, so it runs on the Looper of the thread
         * that first calls getHandler for its class name. That thread must have a Looper. Only
         * message code 0 is used, and at most one such message is kept pending.
         */
        class WatchHandler extends Handler {
            int time;
            String packageName;
            String className;
            int type;
            boolean enable = false;

            /**
             * Clears any pending tick whether it enables or disables, so callers post a new
             * message after enabling.
             */
            public void setEnable(boolean flag) {
                enable = flag;
                this.removeMessages(0);
            }

            public boolean getEnable() {
                return enable;
            }

            /**
             * Each tick removes duplicates, starts the component and, while enabled, posts the
             * next tick after time ms. An exception from starting the component is printed and
             * does not end the loop.
             */
            @Override
            public void handleMessage(Message msg) {
                this.removeMessages(0);
                if (enable) {
                    try {
                        startComponent(packageName, className, type);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    this.sendEmptyMessageDelayed(0, time);
                }
            }
        }

        QthemeWatchService(Context context) {
            mContext = context;
            systemReady();
        }

        /**
         * Registers the receiver before the first watch task is added, so events for the watched
         * service are handled from the start.
         */
        void systemReady() {
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction(INTENT_ACTION);

            mContext.registerReceiver(mRecoveryStatus, mFilter);

            addAutoWatchTask();
        }

        protected void addAutoWatchTask() {
            addUpdateManagerWatchTask();
        }

        /***
         * 添加高清图标推送服务的监控任务
         */
        protected void addUpdateManagerWatchTask() {
            final String packageName = "com.tencent.theme";
            final String className = "com.tencent.theme.hicons.HDIconPushService";
            Intent intent = new Intent();
            intent.setAction(INTENT_ACTION);
            intent.putExtra(INTENT_CONTENT_EVENT, EVENT_TIME_START);
            intent.putExtra(INTENT_CONTENT_TYPE, COMPONENT_TYPE_SERVICE);
            intent.putExtra(INTENT_CONTENT_PACKAGENAME, packageName);
            intent.putExtra(INTENT_CONTENT_CLASSNAME, className);
            this.dealWatchEvent(intent);
            intent = new Intent();
            intent.setAction(INTENT_ACTION);
            intent.putExtra(INTENT_CONTENT_EVENT, EVENT_TIME_TICK);
            intent.putExtra(INTENT_CONTENT_TYPE, COMPONENT_TYPE_SERVICE);
            intent.putExtra(INTENT_CONTENT_TIME, 60 * 1000);
            intent.putExtra(INTENT_CONTENT_PACKAGENAME, packageName);
            intent.putExtra(INTENT_CONTENT_CLASSNAME, className);
            this.dealWatchEvent(intent);
        }

        /**
         * Finds or creates the handler for the class name and overwrites its package and component
         * type on every call, then applies the event. CREATED stops the loop. DESTROYED enables
         * it, fires after 100 ms and repeats every 500 ms. START enables it and falls through to
         * TICK, which resets the interval. STOP disables it.
         */
        protected void dealWatchEvent(Intent intent) {
            int event = intent.getIntExtra(INTENT_CONTENT_EVENT, EVENT_CREATED);
            String packageName = intent.getStringExtra(INTENT_CONTENT_PACKAGENAME);
            String className = intent.getStringExtra(INTENT_CONTENT_CLASSNAME);
            WatchHandler watchHandler = getHandler(className);
            watchHandler.packageName = packageName;
            watchHandler.className = className;
            watchHandler.type = intent.getIntExtra(INTENT_CONTENT_TYPE, COMPONENT_TYPE_ACTIVITY);

            switch (event) {
            case EVENT_CREATED:
                watchHandler.setEnable(false);
                watchHandler.removeMessages(0);
                break;
            case EVENT_DESTROYED:
                watchHandler.setEnable(true);
                watchHandler.time = START_WAIT_TIME / 40;
                watchHandler.sendEmptyMessageDelayed(0, 100);
                break;
            case EVENT_TIME_START:
                watchHandler.setEnable(true);
            case EVENT_TIME_TICK:
                if (watchHandler.getEnable()) {
                    int time = intent.getIntExtra(INTENT_CONTENT_TIME, START_WAIT_TIME);
                    watchHandler.time = time;
                    watchHandler.removeMessages(0);
                    watchHandler.sendEmptyMessageDelayed(0, time);
                }
                break;
            case EVENT_TIME_STOP:
                watchHandler.setEnable(false);
                break;
            default:
                break;
            }

        }

        /**
         * Creates a handler on first use of a key; a null class name is an ordinary key in the
         * HashMap.
         */
        WatchHandler getHandler(String key) {
            if (mHandlerMap.get(key) == null) {
                WatchHandler newHandler = new WatchHandler();
                mHandlerMap.put(key, newHandler);
            }
            return mHandlerMap.get(key);
        }

        /**
         * Starts the exact class with INTENT_ACTION set. An activity needs FLAG_ACTIVITY_NEW_TASK
         * because it is started from a non-activity context. Type values other than activity or
         * service start nothing.
         */
        void startComponent(String packageName, String className, int type) {
            Intent intent = new Intent();
            intent.setAction(INTENT_ACTION);
            intent.setClassName(packageName, className);
            switch (type) {
            case COMPONENT_TYPE_ACTIVITY:
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                mContext.startActivity(intent);
                break;
            case COMPONENT_TYPE_SERVICE:
                mContext.startService(intent);
                break;
            default:
                break;
            }
        }

        /**
         * Forwards a broadcast only when a handler already exists for its class name and its
         * package matches the one stored there. Broadcasts can therefore retune existing watches
         * but never add new ones.
         */
        BroadcastReceiver mRecoveryStatus = new BroadcastReceiver() {
            @Override
            public void onReceive(Context mContext, Intent intent) {
                if (intent.getAction().equals(INTENT_ACTION)) {
                    WatchHandler watched = mHandlerMap.get(intent.getStringExtra(INTENT_CONTENT_CLASSNAME));
                    if (watched != null && TextUtils.equals(watched.packageName,
                            intent.getStringExtra(INTENT_CONTENT_PACKAGENAME))) {
                        dealWatchEvent(intent);
                    }
                }
            }
        };
    }


}
