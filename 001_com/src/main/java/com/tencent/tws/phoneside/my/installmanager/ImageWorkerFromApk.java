package com.tencent.tws.phoneside.my.installmanager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.tencent.tws.cache.image.ImageWorker;
import com.tencent.tws.phoneside.utils.ReadApkFileUtils;
import com.tencent.tws.util.DrawableUtil;
import com.tencent.tws.util.FileUtils;

import qrom.component.log.QRomLog;

/**
 * Extend ImageWorker to load image from apk file.
 */
public class ImageWorkerFromApk extends ImageWorker {
    private static final String TAG = "ImageWorkerFromApk";

    /** android wear watchface preview cfg. */
    private static final String AW_WATCHFACE_META_DATA_PREVIEW_NAME =
            "com.google.android.wearable.watchface.preview_circular";
    private Context mContext;

    /**
     * 装上的表盘没提供meta-data,通过该参数指定从哪种类型获取缺省信息.
     * 1 : 表盘  2 : 应用
     * */
    private int mApkType;

    /**
     * Creates a new {@link ImageWorkerFromApk}.
     */
    public ImageWorkerFromApk(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Load the image of the given file into an ImageView.
     *
     * @param filePath The file to load the image from.
     * @param imageView The ImageView to bind the image to.
     * @param apkType The watchface/app apk file.
     */
    public void loadImage(String filePath, ImageView imageView, int apkType) {
        // processBitmap reads this field rather than a per-request value, so it must be set before
        // super.loadImage.
        this.mApkType = apkType;
        super.loadImage(filePath, imageView);
    }

    /**
     * The main processing method. For apk files the icon or preview is read
     * from the apk, otherwise the default processing is used.
     *
     * @param filePath The file name of the file to decode.
     */
    @Override
    public Bitmap processBitmap(String filePath) {
        QRomLog.v(TAG, ", processBitmap filePath = " + filePath);
        // Only ".apk" paths with type 1 or 2 are read from the package. Any other type or
        // extension uses ImageWorker's default decoding.
        if (FileUtils.getFileExtension(filePath).equalsIgnoreCase("apk")) {
            if (2 == this.mApkType) {
                // 应用的缺省图标。
                return getDefaultIconFromApkFile(filePath);
            } else if (1 == this.mApkType) {
                // 装上的表盘，取预览图。
                return getPreviewFromAwWatchfaceApkFile(filePath);
            }
        }

        return super.processBitmap(filePath);
    }

    /**
     * 从对应Apk 文件里读取默认图标。对应动态下载安装的APP
     * */
    private Bitmap getDefaultIconFromApkFile(String filePath) {
        Bitmap bm = null;
        PackageManager packageManager = mContext.getPackageManager();
        // getPackageArchiveInfo returns null when the file cannot be parsed as a package.
        PackageInfo packageInfo = packageManager
                .getPackageArchiveInfo(filePath,
                        PackageManager.GET_ACTIVITIES);

        if (packageInfo == null) {
            QRomLog.e(TAG, "can not get getPackageArchiveInfo.");
        } else {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            if(appInfo != null){
                // An archive's ApplicationInfo does not point at the file. Setting both source
                // dirs lets loadIcon read the icon from this apk.
                appInfo.sourceDir = filePath;
                appInfo.publicSourceDir = filePath;
                Drawable drawable = appInfo.loadIcon(packageManager);
                bm = DrawableUtil.drawable2Bitmap(drawable);
            }
        }

        // null when no package or application info could be read.
        return bm;
    }

    /**
     * From android watchface to get preview resources id. If can not get, then
     * get default icon from apk file. return null, if not find.
     * */
    private Bitmap getPreviewFromAwWatchfaceApkFile(String filePath) {
        Bitmap bm = null;
        // -1 when the first service with meta-data has no Integer preview entry.
        int resId = getPreviewResIdFromAwWatchfaceApkFile(filePath);
        Resources resources = ReadApkFileUtils.getResourcesInstanceFromApkFile(
                mResources, filePath);
        if (resId != -1 && resources != null) {
            // Decode failures are printed and treated like a missing preview, falling back to the
            // app icon.
            try{
                bm = BitmapFactory.decodeResource(resources, resId);
            } catch(Exception e){
                e.printStackTrace();
            }

            // decodeResource returns null when the resource cannot be decoded as a bitmap, which
            // also leads to the icon fallback.
            if(bm != null){
                return bm;
            }
        }

        bm = getDefaultIconFromApkFile(filePath);
        return bm;
    }

    /**
     * Get the preview resId from Aw Watchface apk file.
     * */
    private int getPreviewResIdFromAwWatchfaceApkFile(String filePath) {
        int resId = -1;
        ServiceInfo[] serviceInfoArr = ReadApkFileUtils
                .getServiceInfoFromApkFile(mContext, filePath);

        if (serviceInfoArr != null) {
            for (ServiceInfo serviceInfo : serviceInfoArr) {
                if (serviceInfo != null) {
                    // Services without meta-data are skipped and the next one is tried.
                    Bundle bundle = serviceInfo.metaData;
                    if (bundle != null) {
                        Object o = bundle.get(AW_WATCHFACE_META_DATA_PREVIEW_NAME);
                        QRomLog.v(TAG, "resource = " + o);
                        // A missing preview key ends the search with -1 without checking later
                        // services. A non-Integer value moves on to the next service.
                        if (o == null) {
                            return resId;
                        }

                        if (o instanceof Integer) {
                            resId = (Integer) o;
                            return resId;
                        }
                    }
                }
            }
        }

        return resId;
    }
}
