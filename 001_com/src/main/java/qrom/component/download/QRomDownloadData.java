/*
 * Holds one download task's state, adding to the inherited fields the Bundle key names and the
 * status, task-type, error, response and resource-type codes used with them. The URL, file-name
 * and folder setters trim their input and ignore null. getTitle falls back to the file name, and
 * getHostName parses the host from the URL on first use and caches it. QRomDownloadUtils writes
 * and reads these fields through the KEY_ constants when a task crosses a broadcast.
 */
package qrom.component.download;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

import qrom.component.download.core.QRomDownloadDataBase;

/**
 * app录用的dm相关代码
 */
public class QRomDownloadData extends QRomDownloadDataBase {

    // define out params

    public static final String KEY_ID = "KEY_ID";
    /**
     * The KEY_ names are the Bundle keys that putDownloadDataToBundle writes and
     * getDownloadDataFromBundle reads, so a sender and a receiver must agree on each value.
     * Changing one means the receiver silently gets that key's default instead.
     */
    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_FILENAME = "KEY_FILENAME";
    public static final String KEY_FILEFOLDER = "KEY_FILEFOLDER";
    public static final String KEY_TOTALSIZE = "KEY_TOTALSIZE";
    public static final String KEY_DOWNLOADSIZE = "KEY_DOWNLOADSIZE";
    public static final String KEY_STATUS = "KEY_STATUS";
    public static final String KEY_TASKTYPE = "KEY_TASKTYPE";
    public static final String KEY_ISPATCH = "KEY_ISPATCH";
    public static final String KEY_MD5 = "KEY_MD5";
    public static final String KEY_EXTRASTR = "KEY_EXTRASTR";
    public static final String KEY_ISCHECKEXIST = "KEY_ISCHECKEXIST";
    public static final String KEY_ISAUTORENAME = "KEY_ISAUTORENAME";
    public static final String KEY_ISDELETEFILE = "KEY_ISDELETEFILE";
    public static final String KEY_ERRCODE = "KEY_ERRCODE";
    public static final String KEY_APKTYPE = "KEY_APKTYPE";
    public static final String KEY_PKGNAME = "KEY_PKGNAME";
    public static final String KEY_APPWATCHFACE_NAME = "KEY_APPWATCHFACE_NAME";
    public static final char SECTION_NAME_PREFIX = '.';
    public static final String DOWNLOAD_NAME_SUFFIX = ".qdltmp";
    public static final String SECTION_NAME_SUFFIX = ".qstmp";

    /**
     * 任务状态：已创建
     */
    public static final byte TASK_STATUS_CREATED = 0;

    /**
     * 任务状态：已启动
     */
    public static final byte TASK_STATUS_STARTED = 1;

    /**
     * 任务状态：进行中
     */
    public static final byte TASK_STATUS_PROGRESS = 2;

    /**
     * 任务状态：已完成
     */
    public static final byte TASK_STATUS_COMPLETED = 3;

    /**
     * 任务状态：已失败
     */
    public static final byte TASK_STATUS_FAILED = 4;

    /**
     * 任务状态：已取消
     */
    public static final byte TASK_STATUS_CANCELED = 5;

    /**
     * 任务状态：已删除
     */
    public static final byte TASK_STATUS_DELETED = 6;

    /**
     * 任务类型：无
     */
    public static final int TASK_TYPE_NONE = 0;
    /**
     * 任务类型：翼鸭语音
     */
    public static final int TASK_TYPE_YIYA_TTS = 3;
    /**
     * 任务类型：搜索（升级盒子）
     */
    public static final int TASK_TYPE_SEARCH = 4;
    /**
     * 任务类型：升级盒子
     */
    public static final int TASK_TYPE_UPDATE = 5;
    /**
     * 任务类型：泡泡聊天
     */
    public static final int TASK_TYPE_YIYA_SPEECH = 7;
    /**
     * 运营 图标 下载
     */
    public static final int TASK_TYPE_OPERATING_APP_ICON = 8;
    /**
     * 运推荐 图标 下载
     */
    public static final int TASK_TYPE_RECOMMENDED_ICON = 9;
    /**
     * qlock 下载
     */
    public static final int TASK_TYPE_QLOCK = 10;
    /**
     * cloud 下载
     */
    public static final int TASK_TYPE_CLOUD_THEME = 11;
    /**
     * 翼娃语音唤醒 下载
     */
    public static final int TASK_TYPE_YIYA_WAKE_UP = 12;
    /**
     * 错误类型：未知
     */
    public static final int ERROR_CODE_UNKNOWN = 0;

    /**
     * 错误类型：存储卡
     */
    public static final int ERROR_CODE_SDCARD = 1;

    /**
     * 错误类型：存储空间不足
     */
    public static final int ERROR_CODE_SDCARD_NO_SPACE = 2;

    /**
     * 错误类型：创建文件
     */
    public static final int ERROR_CODE_CREATE_FILE = 3;

    /**
     * 错误类型：网络
     */
    public static final int ERROR_CODE_NETWORK = 4;

    /**
     * 错误类型：wap代理
     */
    public static final int ERROR_CODE_WAP = 5;

    /**
     * 错误类型：文件重命名失败
     */
    public static final int ERROR_CODE_RENAME = 6;

    /**
     * 错误类型：MD5校验失败
     */
    public static final int ERROR_CODE_MD5 = 7;

    /**
     * 错误类型：接口返回码为127
     */
    public static final int ERROR_CODE_127 = 8;

    /**
     * 响应码：一般
     */
    public static final int RESPONSE_CODE_NORMAL = 0;

    /**
     * 响应码：Socket读异常
     */
    public static final int RESPONSE_CODE_SOCKET_ERROR = -1;

    /**
     * 响应码：Socket读超时
     */
    public static final int RESPONSE_CODE_SOCKET_TIMEOUT = -2;

    /**
     * 资源类型：应用表盘
     */
    public static final int APK_TYPE_WATCH_FACE = 1;

    /**
     * 资源类型：应用
     */
    public static final int APK_TYPE_WATCH_APP = 2;

    /**
     * This is -1 until setId is called, because that is the base-class default.
     */
    public int getId(){
        return mId;
    }

    public String getUrl(){
        return mUrl;
    }

    /**
     * A null argument keeps the current URL, and surrounding whitespace is stripped, so " a/b " is
     * stored as "a/b". mHostName is not cleared here, so a host already cached by getHostName
     * stays as it was.
     */
    public void setUrl(String url){
        if (null != url) {
            mUrl = url.trim();
        }
    }

    /**
     * 获取任务标题
     * @return 任务标题
     */
    public String getTitle() {
        // A null or empty title yields the file name. For example, title "" with file name "a.apk"
        // returns "a.apk". putDownloadDataToBundle stores this result, so after a round trip the
        // title field holds the file name.
        return (TextUtils.isEmpty(mTitle) ? mFileName : mTitle);
    }

    /**
     * 设置任务标题
     * @param title 任务标题
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * 设置待保存的本地文件名
     * @param fileName 待保存的本地文件名
     */
    public void setFileName(String fileName){
        // A null argument leaves the previous name in place. Otherwise the name is stored trimmed.
        if (null != fileName) {
            mFileName = fileName.trim();
        }
    }

    /**
     * 获取待保存的本地文件名
     * @return 待保存的本地文件名
     */
    public String getFileName(){
        return mFileName;
    }

    public String getFileFolder(){
        return mFileFolder;
    }

    public void setFileFolder(String fileFolder){
        // As with the file name, null is ignored and the value is trimmed before it is stored.
        if (null != fileFolder){
            mFileFolder = fileFolder.trim();
        }
    }

    public long getTotalSize(){
        return mTotalSize;
    }

    public long getLastModifyTime(){
        return mLastModifyTime;
    }

    /**
     * The value is compared with the TASK_STATUS_ constants. They are declared as byte but held
     * and returned as int.
     */
    public int getStatus(){
        return mStatus;
    }

    /**
     * 获取任务类型
     * @return 任务类型
     */
    public int getTaskType(){
        return mTaskType;
    }

    /**
     * 设置任务类型
     * @param taskType 任务类型
     */
    public void setTaskType(int taskType) {
        this.mTaskType = taskType;
    }

    /**
     * 隐藏的任务，差异更新下载完成后隐藏差异更新的下载项
     * @return [true表示隐藏]
     */
    public boolean isHidden() {
        // 差异更新的下载项隐藏
        if (QRomDownloadData.TASK_TYPE_UPDATE == mTaskType) {
            return true;
        }
        // Only the task type decides here; mIsPatch is not consulted, so a patch download of any
        // other type is not hidden.
        return false;
    }

    /**
     * 额外的扩展字符串
     * @return 额外的扩展字符串
     */
    public String getExtraStr() {
        return mExtraStr;
    }

    /**
     * 设置额外的扩展字符串
     * @param extraStr 额外的扩展字符串
     */
    public void setExtraStr(String extraStr) {
        mExtraStr = extraStr;
    }

    /**
     * 获取主机名
     * @return 主机名
     */
    public String getHostName() {
        // The host is computed only while the cache is null or empty. A malformed URL is caught,
        // leaves the cache empty and returns it, and the parse is tried again on the next call. A
        // successful parse yields the host part alone, without scheme, port or path.
        if (TextUtils.isEmpty(mHostName)) {
            try {
                URL u = new URL(mUrl);
                mHostName = u.getHost();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return mHostName;
    }

    /**
     * The flag defaults to true in the base class. It is not carried in the Bundle, so a task
     * rebuilt from a broadcast has it true again.
     */
    public void setMustSaveRec(boolean must) {
        mMustSave = must;
    }

    public boolean isMustSaveRec() {
        return mMustSave;
    }

    /**
     * The value is expected to be one of the ERROR_CODE_ constants; ERROR_CODE_UNKNOWN (0) is both
     * the field default and the Bundle default.
     */
    public int getErrCode() {
        return mErrCode;
    }

    /**
     * 设置错误码
     * @param errCode 错误码
     */
    public void setErrCode(int errCode) {
        this.mErrCode = errCode;
    }

    /**
     * The response code is not written to the Bundle, so a receiver always sees 0
     * (RESPONSE_CODE_NORMAL).
     */
    public int getRspCode() {
        return mRspCode;
    }

    public int getApkType() {
        return mApkType;
    }

    /**
     * The value is expected to be APK_TYPE_WATCH_FACE or APK_TYPE_WATCH_APP. The Bundle reader
     * defaults to 0, which is neither.
     */
    public void setApkType(int APKType) {
        this.mApkType = APKType;
    }
}
