/*
 * Acts as the JavaScript bridge a WebView page calls to read device, network and config data, to
 * ask for images to be picked, to fetch picked images as Base64, and to trigger host UI actions.
 * Bridge methods that drive the uploader or the host UI post their work to mHandler instead of
 * running on the calling thread. The image flow starts when uploadImages asks the IImageUploader
 * to pick files, and the uploader reports back through onImagesChoosed. That callback records each
 * readable path in mChosenImagePaths, starts Base64 preloading in ImageUploadPreLoader, and passes
 * the list to the page through appCallback.setImages. getImageBase64 then serves only recorded
 * paths, from the preload cache when it can.
 */
package com.tencent.qrom.feedback.web;

import android.content.Context;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.tencent.qrom.feedback.ContextHolder;
import com.tencent.qrom.feedback.config.Config;
import com.tencent.qrom.feedback.model.SysInfo;
import com.tencent.qrom.feedback.util.ImageUtil;
import com.tencent.qrom.feedback.util.NetUtil;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.framework.WupMgr;
import com.tencent.tws.qrom.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

import qrom.component.wup.QRomQuaFactory;

public class AppJsObject implements IImageUploader.ImageCallback {
    private String TAG = "AppJsObject";
    private WebView mWebView;
    private IImageUploader mImageUploader;
    /**
     * The Handler binds to the Looper of the thread that runs the constructor, so the object must
     * be built on a thread that has a Looper, and every posted action runs on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * uploadImages checks this flag to refuse a new request, and onImagesChoosed resets it to
     * false in its finally block.
     */
    private boolean mIsInImageUploading;
    private IJsActionSupport mActionSupport;
    // 已通过选图回调交给页面的图片路径
    private final Set<String> mChosenImagePaths = Collections.synchronizedSet(new HashSet<String>());

    public AppJsObject(WebView webView, IImageUploader imageUploader, IJsActionSupport actionSupport) {
        mWebView = webView;
        mImageUploader = imageUploader;
        mIsInImageUploading = false;
        mActionSupport = actionSupport;
    }

    /**
     * @return 根据类 SysInfo 中定义的属性生成的Json字符串
     */
    @JavascriptInterface
    public String getSysInfo() {
        SysInfo sysInfo = new SysInfo();
        // GUID and QRom id both come from the WupMgr singleton and are logged before being stored.
        Log.v(TAG, "getGUIDStr : " + WupMgr.getInstance().getGUIDStr() + " , QRomId : " + WupMgr.getInstance().getQRomId());
        sysInfo.setGuid(WupMgr.getInstance().getGUIDStr());
        sysInfo.setmQRomId(WupMgr.getInstance().getQRomId());

        // The TelephonyManager is taken from the application context held by ContextHolder, and
        // its device, subscriber and line-number values go into SysInfo exactly as returned.
        TelephonyManager tm = (TelephonyManager) ContextHolder.getInstance().getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        sysInfo.setImei(tm.getDeviceId());
        sysInfo.setImsi(tm.getSubscriberId());
        sysInfo.setBuildModel(Build.MODEL);
        sysInfo.setPhoneNum(tm.getLine1Number());
        sysInfo.setBuildVersion(Build.VERSION.RELEASE);
        sysInfo.setBuildBrand(Build.BRAND);

        sysInfo.setQua(QRomQuaFactory.buildQua(ContextHolder.getInstance().getApplicationContext()));

        // If toJson throws JSONException, the page receives the literal "{}" instead of a partial
        // object.
        String ret = "{}";
        try {
            ret = sysInfo.toJson();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * @return 网络状态，如WIFI，WAP，3G，4G等
     */
    @JavascriptInterface
    public int getNetState() {
        // The page receives the network state's getValue() code as a plain int, not the state
        // object.
        return NetUtil.getNetState().getValue();
    }

    /**
     * 上传图片
     * 
     * @return 如果上传图片接口正常调用，则返回true，否则返回false
     */
    @JavascriptInterface
    public boolean uploadImages(final int id) {
        // Returns true as soon as the request is queued, and the files arrive later through
        // onImagesChoosed with the same id. Returns false when there is no uploader or the
        // in-progress flag is set.
        if (mImageUploader != null && !mIsInImageUploading) {
            // Bridge calls arrive on a WebView-owned background thread, so the uploader is invoked
            // on mHandler's thread instead.
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    mImageUploader.uploadImages(id, AppJsObject.this);
                }

            });
            return true;
        }
        return false;

    }

    /**
     * 获取Base64格式的图片
     * 
     * @param imagePath 图片绝对路径
     * @return Base64格式的图片字符串
     */
    @JavascriptInterface
    public String getImageBase64(String imagePath) {
        // Only paths that onImagesChoosed has already handed to the page are served, so a null or
        // never-chosen path gets null and no file is read.
        if (imagePath == null || !mChosenImagePaths.contains(imagePath)) {
            return null;
        }
        String imageBase64 = ImageUploadPreLoader.getInstance().getImageBase64(imagePath);
        // On a cache miss (preload still pending or the entry evicted from the LRU), the image is
        // compressed synchronously with the same argument ImageUploadPreLoader uses, so both
        // routes give the same kind of string.
        if (imageBase64 == null) {
            imageBase64 = ImageUtil.compressBitmapBase64(imagePath, 800);
        }
        return imageBase64;
    }

    /**
     * Each of the host UI actions below is skipped when no IJsActionSupport was supplied.
     * Otherwise it is posted to mHandler so the host callback runs on that handler's thread.
     */
    @JavascriptInterface
    public void submitFinished() {
        if (mActionSupport != null) {
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    mActionSupport.onSubmitFinish();
                }
            });
        }
    }

    @JavascriptInterface
    public void closeWindow() {
        if (mActionSupport != null) {
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    mActionSupport.closeWindow();
                }
            });
        }
    }

    @JavascriptInterface
    public void topGoBack() {
        if (mActionSupport != null) {
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    mActionSupport.topGoBack();
                }
            });
        }
    }

    @JavascriptInterface
    public void goBackHome() {
        if (mActionSupport != null) {
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    mActionSupport.goBackHome();
                }
            });
        }
    }

    @JavascriptInterface
    public void showToast(String text) {
        Toast.makeText(ContextHolder.getInstance().getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示问题问题页面中的“提交中...”
     */
    @JavascriptInterface
    public void showSubmiting() {
        if (mActionSupport != null) {
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    mActionSupport.showSubmiting();
                }
            });
        }
    }

    /**
     * @return Config中所有信息组成的Json格式字符串
     */
    @JavascriptInterface
    public String getConfig() {
        return Config.getInstance().getConfigJson();
    }

    /**
     * 获取字符串资源strings.xml中的内容
     * 
     * @param tipName 在strings.xml中定义的名称
     * @return 字符串资源strings.xml中的内容
     */
    @JavascriptInterface
    public String getTips(String tipName) {
        try {
            // Looks up a public field of the generated R.string class by reflection, so a name X
            // resolves to R.string.X and then to that string resource's text.
            Field field = R.string.class.getField(tipName);
            // 此处参数 object 的值仅当这个属性是非静态时，表示你要取的属性的值；当属性是静态时，这个值是多少都无所谓。
            int id = (Integer) field.get(null);
            // 0 is never a valid resource id, so it falls through to the empty-string result.
            if (id != 0) {
                return ContextHolder.getInstance().getApplicationContext().getResources().getString(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unknown field names, non-Integer values and resources that cannot be found are caught
        // above and also end here as "".
        return "";
    }

    @Override
    public void onImagesChoosed(int callbackId, List<File> imagesFiles) {
        // Builds a javascript: URL and loads it, which runs the script in the page. For example:
        // javascript:appCallback.setImages(3, [{filePath:"/a.jpg",exif:{width:640, height:480,
        // rotate:90}}]).
        try {
            StringBuilder javascriptBuilder = new StringBuilder(128);
            javascriptBuilder.append("javascript:appCallback.setImages(");
            javascriptBuilder.append(callbackId);
            javascriptBuilder.append(", [");

            boolean isFirstFile = true;
            for (File f : imagesFiles) {
                // A missing or unreadable file is skipped entirely: it gets no array entry, is not
                // recorded and is not preloaded. isFirstFile puts commas only between entries that
                // are written.
                if (f.exists() && f.canRead()) {
                    if (!isFirstFile) {
                        javascriptBuilder.append(",");
                    }
                    javascriptBuilder.append("{");
                    javascriptBuilder.append("filePath:\"");
                    // 转义路径，使其在JS字符串字面量中保持原样
                    javascriptBuilder.append(f.getAbsolutePath().replace("\\", "\\\\").replace("\"", "\\\""));
                    javascriptBuilder.append("\"");
                    try {
                        // If EXIF cannot be read, the IOException is caught and the entry keeps
                        // only filePath, with no exif object.
                        ExifInterface exifInterface = new ExifInterface(f.getAbsolutePath());
                        if (exifInterface != null) {
                            javascriptBuilder.append(",exif:{");
                            javascriptBuilder.append("width:");
                            // Width and height tags that are missing read as 0.
                            javascriptBuilder.append(exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0));
                            javascriptBuilder.append(", height:");
                            javascriptBuilder.append(exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0));
                            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                            int rotate = 0;
                            // Only the three pure-rotation orientations map to degrees. Normal,
                            // mirrored, transposed or missing orientation all give rotate 0.
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    rotate = 180;
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    rotate = 270;
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    rotate = 90;
                                    break;
                                default:
                                    break;
                            }
                            javascriptBuilder.append(", rotate:");
                            javascriptBuilder.append(rotate);
                            javascriptBuilder.append("}");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    javascriptBuilder.append("}");
                    // The path is recorded before preloading starts, so getImageBase64 accepts it
                    // at once and falls back to synchronous compression while the preload is
                    // pending.
                    mChosenImagePaths.add(f.getAbsolutePath());
                    ImageUploadPreLoader.getInstance().Preload(f.getAbsolutePath());
                    isFirstFile = false;
                }
            }
            javascriptBuilder.append("])");
            String javascriptString = javascriptBuilder.toString();
            mWebView.loadUrl(javascriptString);
        } finally {
            // The in-progress flag is cleared even if building or loading the script throws, so a
            // failure does not block later uploadImages calls.
            mIsInImageUploading = false;
        }
    }
}
