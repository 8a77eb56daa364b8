/*
 * Image loader subclass that draws icons straight from APK files. loadImage stores an image type
 * before delegating to the base loader, and processBitmap reads that type for apk paths. Type 2
 * takes the application icon; type 1 first tries a watch face's circular preview resource, then
 * falls back to the application icon. Other extensions and types go to the base class. Because
 * imageType is one shared field, processBitmap uses whichever type was set last.
 */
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

import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.image.loader.ImageWorker;
import com.tencent.tws.util.DrawableUtil;
import com.tencent.tws.util.FileUtils;

import qrom.component.log.QRomLog;

public final class ApkImageWorker extends ImageWorker {

    private Context context;

    public ApkImageWorker(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Set only by the three-argument loadImage; the inherited two-argument loadImage leaves it
     * unchanged.
     */
    private int imageType;

    public final void loadImage(String data, ImageView imageView, int imageType) {
        this.imageType = imageType;
        super.loadImage(data, imageView);
    }

    /**
     * 自定义获取bitmap
     */
    @Override
    public final Bitmap processBitmap(String data) {
        QRomLog.v("ImageWorkerFromApk", ", processBitmap filePath = " + data);
        String extension = FileUtils.getFileExtension(data);
        // The case-insensitive check also matches "APK"; an apk path with a type other than 1 or 2
        // falls through to the base decoder.
        if (extension.equalsIgnoreCase("apk")) {
            if (2 == imageType) {
                return decodeApkIcon(data);
            }

            //手表表盘需要去apk中拿圆形icon
            if (1 == imageType) {
                return decodeWatchfaceIcon(data);
            }
        }

        return super.processBitmap(data);
    }

    private Bitmap decodeApkIcon(String filePath) {
        Bitmap bitmap = null;
        PackageManager pm = context.getPackageManager();
        // 得到包的信息
        PackageInfo packageArchiveInfo = pm.getPackageArchiveInfo(filePath,
                PackageManager.GET_ACTIVITIES);

        if (packageArchiveInfo == null) {
            QRomLog.e("ImageWorkerFromApk", "can not get getPackageArchiveInfo.");
        } else {
            // 拿到应用程序
            ApplicationInfo appInfo = packageArchiveInfo.applicationInfo;
            if (appInfo != null) {
                // The archive is not installed, so its source paths are pointed at the file before
                // loadIcon can read the icon from it.
                appInfo.sourceDir = filePath;
                appInfo.publicSourceDir = filePath;
                // 拿到应用程序图标
                Drawable appIcon = appInfo.loadIcon(pm);
                bitmap = DrawableUtil.drawable2Bitmap(appIcon);
            }

        }
        return bitmap;
    }

    private Bitmap decodeWatchfaceIcon(String filePath) {
        Bitmap bitmap = null;
        // -1 means no preview resource id was found, which skips the resource decode below.
        int iconResId = -1;

        //获取meta data中标记的预览图资源id
        ServiceInfo[] serviceInfos = CommonUtils.getServiceInfos(context, filePath);
        if (serviceInfos != null) {
            for (ServiceInfo info : serviceInfos) {
                if (info != null) {
                    Bundle meta = info.metaData;
                    if (meta != null) {
                        Object resource = meta.get("com.google.android.wearable.watchface.preview_circular");
                        QRomLog.v("ImageWorkerFromApk", "resource = " + resource);
                        // The search ends at the first service whose metadata lacks the preview
                        // key or holds an Integer id; any other value moves on to the next
                        // service.
                        if (resource == null) {
                            break;
                        } else if (resource instanceof Integer) {
                            iconResId = (Integer) resource;
                            break;
                        }
                    }
                }
            }
        }

        Resources resources = CommonUtils.getResourcesFromApk(appResources, filePath);
        if (iconResId != -1 && resources != null) {
            try {
                bitmap = BitmapFactory.decodeResource(resources, iconResId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (bitmap == null) {
            bitmap = decodeApkIcon(filePath);
        }

        return bitmap;
    }

}
