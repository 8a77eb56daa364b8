/*
 * Keeps per-watch install task records in step between an installation content provider and an
 * in-memory list that is loaded once when the singleton is built. Reads filter that list by the
 * device id of the last connected watch and never query the provider again, while writes go to the
 * provider first and then patch the list under a lock on the list itself. A record is keyed by
 * package name plus device id, and insertInstallationData and updateInstallationData hand off to
 * each other depending on whether that pair is already cached. Removing a record also drops its
 * download task and, for type 1 entries, an unzipped folder.
 */
package com.tencent.tws.phoneside.my.installmanager.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.framework.WatchDeviceInfoHelper;
import com.tencent.tws.phoneside.market.download.QRomDownloadManager;
import com.tencent.tws.phoneside.my.installmanager.InstallEntity;
import com.tencent.tws.util.DateUtil;
import com.tencent.tws.util.FileUtils;

import java.util.LinkedList;
import java.util.List;

import qrom.component.download.QRomDownloadData;
import qrom.component.log.QRomLog;

public class InstallationProviderManager {

    public static final String TAG = "InstallationProviderManager";
    /**
     * Context from the first getInstance call, used for every content resolver call and for the
     * download manager.
     */
    private Context mContext;
    /**
     * Cache of every provider row for all devices, filled in the constructor; nothing here reloads
     * it afterwards. Every access synchronizes on this list, and the field is never reassigned, so
     * the lock object stays the same.
     */
    private List<InstallEntity> mAllInstallTaskDataList;

    /**
     * volatile so that the unlocked null test in getInstance sees a fully constructed instance,
     * not one still being built.
     */
    private volatile static InstallationProviderManager manager;

    /**
     * Only the first caller's context is kept and later arguments are ignored; building the
     * instance runs a provider query on the calling thread.
     */
    public static InstallationProviderManager getInstance(Context context) {

        if (manager == null) {
            synchronized (InstallationProviderManager.class) {
                if (manager == null) {
                    manager = new InstallationProviderManager(context);
                }
            }
        }
        return manager;
    }

    private InstallationProviderManager(Context context) {
        mContext = context;
        mAllInstallTaskDataList = getAllInstallData(mContext);
    }

    /**
     * 获取所有安装任务列表
     */
    private static List<InstallEntity> getAllInstallData(Context context) {

        // All columns and no selection, so rows of every device are cached, not just the current
        // watch's.
        Cursor cursor = context.getContentResolver().query(InstallationProvider.CONTENT_URI,
                null, null, null, null);

        // readDataArrayFromCursor closes the cursor and yields an empty list when the query
        // returned null.
        return readDataArrayFromCursor(cursor);
    }

    /**
     * 添加Installation任务信息
     */
    public int insertInstallationData(InstallEntity data) {

        int taskId = -1;

        if (data == null) {
            QRomLog.w(TAG,"insertInstallationData() InstallEntity is null");
            return taskId;
        }

        // Existence is checked against the cache for the current watch only, so the same package
        // recorded for another device does not count.
        InstallEntity installEntity = getEntityViaPkgName(data.getPkgName());

        if(installEntity == null) {

            // The row's deviceid is taken from the current watch, not from data.
            ContentValues values = getContentValues(data);

            Uri uri = this.mContext.getContentResolver().insert(InstallationProvider.CONTENT_URI, values);

            if (uri != null) {

                synchronized (mAllInstallTaskDataList){
                    // The caller's own object is cached, so later setter calls on it change what
                    // the read methods return.
                    mAllInstallTaskDataList.add(data);
                }

                // Result is the second segment of the returned Uri path, e.g. path segments
                // [tasks, 7] give 7; a non-numeric segment throws NumberFormatException.
                taskId = Integer.parseInt(uri.getPathSegments().get(1));
            }
        }else {
            // Already recorded for this watch: the result here is the provider's count of updated
            // rows, not a row id.
            taskId = updateInstallationData(data);
        }

        return taskId;
    }

    /**
     * 更新整个Installation任务信息
     */
    public int updateInstallationData(InstallEntity newEntity) {

        // Ends up as -1 for null input, the count of updated rows, or the row id from
        // insertInstallationData when nothing was cached.
        int numberOfRowsAffected;

        if (newEntity == null) {
            QRomLog.w(TAG, "updatetInstallationData() newEntity is null");
            numberOfRowsAffected = -1;
        }else {
            InstallEntity installEntity = getEntityViaPkgName(newEntity.getPkgName());

            if(installEntity != null) {

                ContentValues values = getContentValues(newEntity);

                String newEntityPkgName = newEntity.getPkgName();

                // The provider row is matched by package name and the cached entry's device id,
                // while getContentValues writes the current watch's device id into it.
                String where = "packagename=? AND deviceid=?";
                String[] selectionArgs = new String[] { newEntityPkgName, installEntity.getDeviceId() };
                numberOfRowsAffected = this.mContext.getContentResolver().update(InstallationProvider.CONTENT_URI, values, where, selectionArgs);

                QRomLog.v(TAG,"numberOfRowsAffected = " + numberOfRowsAffected);

                synchronized (mAllInstallTaskDataList){

                    // Only the first cached entry with this package and device is replaced, by the
                    // caller's object, and this happens even when the provider reported 0 rows.
                    for (int i=0; i < mAllInstallTaskDataList.size(); i++){

                        InstallEntity installEntity1 = mAllInstallTaskDataList.get(i);

                        if(installEntity1.getPkgName().equals(newEntityPkgName)
                                && installEntity.getDeviceId().equals(installEntity1.getDeviceId())) {

                            mAllInstallTaskDataList.set(i,newEntity); // update memory item to new
                            break;
                        }
                    }
                }

            }else {
                // insertInstallationData repeats the same cache lookup and takes the insert
                // branch, so the two methods do not keep calling each other while the cache is
                // unchanged.
                numberOfRowsAffected = insertInstallationData(newEntity);
            }

        }
        return numberOfRowsAffected;
    }

    /**
     * 查看是否有安装任务
     */
    public boolean isHaveInstallData() {

        // Without a known watch id the answer is false.
        String deviceId = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;

        boolean isHave = false;
        if (TextUtils.isEmpty(deviceId))
            return isHave;

        synchronized (mAllInstallTaskDataList){

            for (InstallEntity installEntity : mAllInstallTaskDataList) {

                // True as soon as one entry for this watch has a state other than 2.
                if(deviceId.equals(installEntity.getDeviceId())
                        && 2 != installEntity.getState()) {
                    isHave = true;
                    break;
                }
            }
        }

        return isHave;
    }

    /**
     * 获取NOT installed 应用列表
     */
    public List<InstallEntity> getNOTInstalledWatchAppList() {

        // null when no watch id is known, otherwise a possibly empty list.
        String deviceId = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;

        List<InstallEntity> notInstalledList = null;

        if (TextUtils.isEmpty(deviceId))
            return notInstalledList;

        // Compared with each entry's apkType in getNotInstalledData.
        int type = 2;
        notInstalledList = getNotInstalledData(deviceId,type);
        return notInstalledList;
    }

    /**
     * 获取NOT installed 壁纸列表
     */
    public List<InstallEntity> getNOTInstalledWatchFaceList() {

        String deviceId = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;

        List<InstallEntity> notInstalledList = null;

        if (TextUtils.isEmpty(deviceId))
            return notInstalledList;

        // Type 1 is also the value deleteApkAndWatchFaceUnzipFolder treats as a watch face.
        int type = 1;
        notInstalledList = getNotInstalledData(deviceId,type);
        return notInstalledList;
    }


    /**
     * Builds a new list holding the cached entity objects themselves, so changing an element
     * changes the cache; empty when nothing matches.
     */
    private List<InstallEntity> getNotInstalledData(String deviceId,int type) {

        List<InstallEntity> notInstalledList = new LinkedList<InstallEntity>();

        synchronized (mAllInstallTaskDataList){

            for (InstallEntity installEntity : mAllInstallTaskDataList) {

                if(deviceId.equals(installEntity.getDeviceId())
                        && 2 != installEntity.getState()
                        && type == installEntity.getApkType()) {
                    notInstalledList.add(installEntity);
                }
            }
        }

        return notInstalledList;
    }


    /**
     * 更新状态
     */
    public int updateInstallationDataStatus(InstallEntity newEntity) {

        // -1 for a null entity, an empty package name or no cached record; 0 when the stored state
        // already equals the new one; otherwise whatever updateInstallationData returns.
        int result = -1;

        if (newEntity == null)
            QRomLog.w(TAG, "updatetInstallationData() pkgName is null");
        else {

            String pkgName = newEntity.getPkgName();

            if(TextUtils.isEmpty(pkgName)) {
                QRomLog.w(TAG, "updatetInstallationData() pkgName is null");
                return result;
            }

            InstallEntity installEntity = getEntityViaPkgName(pkgName);

            if(installEntity != null) {

                // Only state is compared, so when it matches, other changed fields of newEntity
                // are not written.
                if( installEntity.getState() == newEntity.getState()) {
                    result = 0;
                }else {
                    result  = updateInstallationData(newEntity);
                }
            }
        }

        return result;
    }

    /**
     * 更新状态
     */
    public int updateInstallationDataStatus(String pkgName, int nStatus) {

        int result = -1;

        // Lookup uses the current watch; an empty name or unknown watch yields null and so -1.
        InstallEntity installEntity = getEntityViaPkgName(pkgName);

        if( installEntity == null) {
            return result;
        }

        if( installEntity.getState() == nStatus) {
            result = 0;
        }else {

            // State is set on the cached object before the provider write, so memory shows the new
            // state even if the update touches no rows.
            installEntity.setState(nStatus);

            result = updateInstallationData(installEntity);
        }

        return result;

    }

    /**
     * 更新错误类型 (error type)
     */
    public int updateInstallationDataErrorType(String pkgName, int errorType) {

        // Written whatever the state, since getWithin24NOTInstalledList reads the type. Returns -1
        // when no record of this package exists, else the result of updateInstallationData.
        InstallEntity installEntity = getEntityViaPkgName(pkgName);

        if( installEntity == null) {
            return -1;
        }

        // Modifies the cached object in place before writing it back through
        // updateInstallationData.
        installEntity.setErrorType(errorType);

        return updateInstallationData(installEntity);
    }

    /**
     * 根据pkgName 获取未安装的任务信息
     */
    public InstallEntity getNotInstalledDataViaPkgName(String pkgName) {

        // A package whose only records have state 2 gives null, as does an unknown watch.
        String deviceId = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;

        if (TextUtils.isEmpty(deviceId))
            return null;

        synchronized (mAllInstallTaskDataList){

            for (InstallEntity installEntity : mAllInstallTaskDataList) {

                if(deviceId.equals(installEntity.getDeviceId()) // 设备id一样
                        && 2 != installEntity.getState() // 不是已经完成的
                        && pkgName.equals(installEntity.getPkgName())) { // 名字相同
                    return installEntity;
                }
            }
        }

        return null;
    }

    /**
     * 获取所有正在安装的应用列表
     */
    public List<InstallEntity> getAllInstallingData() {

        // null when no watch id is known, otherwise a possibly empty list.
        String deviceId = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;

        List<InstallEntity> allInstallingList=null;

        if (TextUtils.isEmpty(deviceId))
            return allInstallingList;

        allInstallingList = new LinkedList<InstallEntity>();

        synchronized (mAllInstallTaskDataList){

            for (InstallEntity installEntity : mAllInstallTaskDataList) {

                // Keeps only entries with state exactly 1, unlike the other filters that just
                // exclude 2.
                if(deviceId.equals(installEntity.getDeviceId())
                        && 1 == installEntity.getState()) {

                    allInstallingList.add(installEntity);
                }
            }
        }

        return allInstallingList;
    }

    /**
     * 删除指定任务信息
     */
    public int deleteInstallationDataViaPkgName(String pkgName) {

        int numberOfRowsDeleted = -1;

        // Deletion is limited to the current watch's record; the same package under another device
        // stays.
        String deviceId = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;

        if (TextUtils.isEmpty(deviceId))
            return numberOfRowsDeleted;

        // Memory is cleared first; when no cached entry matches, the provider and disk are left
        // alone and -1 is returned.
        InstallEntity installEntity = removeInstallFromMem(deviceId, pkgName);

        if (installEntity != null ) {

            String where = "packagename=? AND deviceid=?";
            String[] selectionArgs = new String[] { pkgName,deviceId };
            numberOfRowsDeleted = this.mContext.getContentResolver().delete(InstallationProvider.CONTENT_URI, where, selectionArgs);

            // Files are cleaned up after the provider delete whatever row count it returned.
            deleteApkAndWatchFaceUnzipFolder(installEntity);
        }

        return numberOfRowsDeleted;
    }

    /**
     * 从 内存中移除安装item
     */
    private InstallEntity removeInstallFromMem(String deviceId,String pkgName) {

        InstallEntity deleteEntity = null;

        synchronized (mAllInstallTaskDataList){

            // Size is read once, which is fine because the loop breaks right after its only
            // removal.
            int size = mAllInstallTaskDataList.size();

            for (int i = 0;i < size;i++) {
                if(deviceId.equals(mAllInstallTaskDataList.get(i).getDeviceId()) // 设备id一样
                        && pkgName.equals(mAllInstallTaskDataList.get(i).getPkgName())) {
                    deleteEntity = mAllInstallTaskDataList.remove(i);
                    break;
                }
            }
        }

        return deleteEntity;
    }

    /**
     * 删除apk 和壁纸解压文件夹
     */
    private void deleteApkAndWatchFaceUnzipFolder(InstallEntity installEntity) {

        QRomDownloadData downloadData = null;

        if (installEntity == null) {
            return;
        }

        String url = installEntity.getUrl();

        // The download task is found by the entry's url; if none exists only the folder step below
        // runs.
        downloadData = QRomDownloadManager.getInstance(mContext).getTaskDataByUrl(url);


        if (downloadData != null) {

            int taskId = downloadData.getId();

            QRomDownloadManager.getInstance(mContext).deleteTask(taskId, true);
        }

        // 壁纸类型
        if (installEntity.getApkType() == 1) {

            // Only entries with apkType 1 get a folder removed; other types only lose their
            // download task.
            String toDeleteFilePath = "";

            String fileNameFolder = FileUtils.getFileNameWithoutExtension(installEntity.getFileName());

            // getFileNameWithoutExtension's result is appended to the directory constant with no
            // separator added here.
            toDeleteFilePath = TheApplication.PRIVATE_STORAGE_DIRECTORY_WATCHFACE + fileNameFolder;

            QRomLog.i(TAG,"delete - toDeleteFilePath = " + toDeleteFilePath);

            FileUtils.deleteFile(toDeleteFilePath);
        }

    }


    /**
     * 将当前设备下所有任务的状态 重置为 0
     */
    public void updateRemainDataChangeStatus() {

        // Does nothing without a known watch id, so rows of other devices are never reset.
        String deviceId = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;

        if (TextUtils.isEmpty(deviceId))
            return;

        ContentValues values = new ContentValues();

        // Written to the provider as a byte, while the cache below gets the int 0.
        values.put("state", (byte) 0);
        String where = "deviceid=?";

        String[] selectionArgs = new String[] { deviceId };
        // One statement resets every row of this watch, whatever its earlier state.
        int numberOfRowsAffected = this.mContext.getContentResolver().update(InstallationProvider.CONTENT_URI, values, where, selectionArgs);

        QRomLog.v(TAG,"numberOfRowsAffected = " + numberOfRowsAffected);

        // 同时需要把 内存中的数据 也同步
        synchronized (mAllInstallTaskDataList){

            int size = mAllInstallTaskDataList.size();

            for (int i = 0;i < size;i++) {
                if(deviceId.equals(mAllInstallTaskDataList.get(i).getDeviceId())) {
                    // Cached objects are changed in place, so lists handed out earlier also see
                    // state 0.
                    mAllInstallTaskDataList.get(i).setState(0);
                }
            }
        }

    }


    /**
     * 根据文件名 获取pkgName
     */
    public String getPkgNameViaFileName(String fileName) {

        // Three outcomes: an empty string for an empty file name or no match, null when no watch
        // id is known, else the package of the first cached match.
        if(TextUtils.isEmpty(fileName)) {
            return "";
        }

        String deviceId = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;

        if (TextUtils.isEmpty(deviceId))
            return null;

        synchronized (mAllInstallTaskDataList){

            for (InstallEntity installEntity : mAllInstallTaskDataList) {

                if(deviceId.equals(installEntity.getDeviceId()) // 设备id一样
                        && fileName.equals(installEntity.getFileName())) { // 文件名称相同
                    return installEntity.getPkgName();
                }
            }
        }

        return "";
    }

    /**
     * 根据pkgName 获取安装entity
     */
    public InstallEntity getEntityViaPkgName(String pkgName) {

        // First match for the current watch wins; insert and update paths rely on this as their
        // existence check.
        if(TextUtils.isEmpty(pkgName)) {
            return null;
        }

        String deviceId = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;

        if (TextUtils.isEmpty(deviceId))
            return null;

        synchronized (mAllInstallTaskDataList){

            for (InstallEntity installEntity : mAllInstallTaskDataList) {

                if(deviceId.equals(installEntity.getDeviceId()) // 设备id一样
                        && pkgName.equals(installEntity.getPkgName())) { // pkgName 相同
                    return installEntity;
                }
            }
        }

        return null;
    }

    /**
     * 根据filename 获取安装entity
     */
    public InstallEntity getEntityViaFileName(String fileName) {

        // Same lookup as getEntityViaPkgName but keyed on file name; null for an empty name,
        // unknown watch or no match.
        if(TextUtils.isEmpty(fileName)) {
            return null;
        }

        String deviceId = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;

        if (TextUtils.isEmpty(deviceId))
            return null;

        synchronized (mAllInstallTaskDataList){

            for (InstallEntity installEntity : mAllInstallTaskDataList) {

                if(deviceId.equals(installEntity.getDeviceId()) // 设备id一样
                        && fileName.equals(installEntity.getFileName())) { // 文件名称相同
                    return installEntity;
                }
            }
        }

        return null;
    }

    /**
     * 获取24小时没有安装列表
     */
    public List<InstallEntity> getWithin24NOTInstalledList() {

        // null when no watch id is known, otherwise a possibly empty list.
        List<InstallEntity> allWithin24InstallList = null;

        String deviceId = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;

        if (TextUtils.isEmpty(deviceId))
            return allWithin24InstallList;

        allWithin24InstallList = new LinkedList<InstallEntity>();

        synchronized (mAllInstallTaskDataList){

            for (InstallEntity installEntity : mAllInstallTaskDataList) {

                // Computed again for each entry and only logged and compared below.
                long yesterDay = DateUtil.getCalculatedDate(1);
                long today = System.currentTimeMillis();

                QRomLog.v(TAG, "getWithin24NOTInstalledList = " + installEntity.toString()
                        + ",(compare with lastDownloadedTime!!) yesterday is = " + yesterDay +
                        "(" + DateUtil.getTimeDayString(yesterDay) + ")" + ", now is = " + today + "(" + DateUtil.getTimeDayString(today) + ")");

                // Kept only if state is 0, errorType is 2 or 3, and lastInstallTime lies strictly
                // between yesterDay and the current time; e.g. with yesterDay 1000 and now 5000, a
                // time of 3000 is kept but 1000 or 5000 is not.
                if(deviceId.equals(installEntity.getDeviceId())// 设备id一样
                        && installEntity.getState() == 0
                        && installEntity.getLastInstallTime() > yesterDay  // 同时 lastInstallTime 在24个小时以内
                        && installEntity.getLastInstallTime() < System.currentTimeMillis() &&
                         ((installEntity.getErrorType() == 3)
                         || (installEntity.getErrorType() == 2))//只搜索指定错误类型的
                        ){
                    allWithin24InstallList.add(installEntity);
                }
            }

        }

        return allWithin24InstallList;
    }


    /**
     * 逐个读取出每一项任务的数据
     */
    public static LinkedList<InstallEntity> readDataArrayFromCursor(Cursor c) {

        // A null cursor gives an empty list rather than null.
        LinkedList<InstallEntity> mLIst = new LinkedList<InstallEntity>();

        try {
            if (c != null ) {
                while (c.moveToNext()) {
                    InstallEntity e = readDataFromCursor(c);
                    mLIst.add(e);
                }
            }

        } catch (Exception e) {
            // Any exception ends the loop; rows read so far are still returned and the error is
            // only printed.
            e.printStackTrace();
        }finally {
            if (c != null) {
                // The cursor is always closed here, so callers must not use it afterwards.
                c.close();
            }
        }

        return mLIst;
    }

    /**
     * Column names must match those readDataFromCursor reads back; the null branch is not reached
     * from this class, whose callers check for null first.
     */
    private static ContentValues getContentValues(InstallEntity entity) {

        if(entity == null) {
            return null;
        }

        QRomLog.i(TAG, "getContentValues -- " + entity.toString());

        ContentValues values = new ContentValues();

        values.put("id", entity.getId());

        values.put("url", entity.getUrl());

        values.put("title", entity.getTitle());

        values.put("filename", entity.getFileName());

        values.put("filefolderpath", entity.getFileFolder());

        values.put("packagename", entity.getPkgName());

        values.put("versioncode", entity.getVersionCode());

        values.put("totalsize", entity.getTotalSize());

        values.put("createtime", entity.getCreateTime());

        values.put("lastinstalltime", entity.getLastInstallTime());

        values.put("md5", entity.getMD5());

        values.put("extrastr", entity.getExtraStr());

        values.put("apktype", entity.getApkType());

        values.put("isupdate", entity.isUpdate());

        values.put("isShowRedDot", entity.isShowRedDot());

        values.put("state", entity.getState());

        String deviceId = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;

        // deviceid always comes from the current watch and ignores entity.getDeviceId(), so a row
        // is filed under whichever watch is connected at write time.
        values.put("deviceid", deviceId);

        values.put("errorType", entity.getErrorType());

        values.put("appwatchface_name", entity.getAppWatchFaceName());

        values.put("min_dm_ver", entity.getMinDmVer());

        values.put("min_rom_Ver", entity.getMinRomVer());

        return values;
    }

    private static InstallEntity readDataFromCursor(Cursor c) {

        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, which
        // readDataArrayFromCursor catches, stopping the read.
        int _id = c.getInt(c
                .getColumnIndexOrThrow("id"));

        String url = c.getString(c
                .getColumnIndexOrThrow("url"));

        String title = c.getString(c
                .getColumnIndexOrThrow("title"));

        String fileName = c.getString(c
                .getColumnIndexOrThrow("filename"));

        String fileFolder = c.getString(c
                .getColumnIndexOrThrow("filefolderpath"));

        String pkgName = c.getString(c
                .getColumnIndexOrThrow("packagename"));

        String appwatchfaceName = c.getString(c
                .getColumnIndexOrThrow("appwatchface_name"));

        int versionCode = c.getInt(c
                .getColumnIndexOrThrow("versioncode"));

        long totalSize = c.getLong(c
                .getColumnIndexOrThrow("totalsize"));

        long createTime = c.getLong(c
                .getColumnIndexOrThrow("createtime"));

        long lastInstallTime = c.getLong(c
                .getColumnIndexOrThrow("lastinstalltime"));

        String MD5 = c.getString(c
                .getColumnIndexOrThrow("md5"));

        String extraStr = c.getString(c
                .getColumnIndexOrThrow("extrastr"));

        int apkType = c.getInt(c
                .getColumnIndexOrThrow("apktype"));

        int state = c.getInt(c
                .getColumnIndexOrThrow("state"));

        int errorType = c.getInt(c
                .getColumnIndexOrThrow("errorType"));

        String appWatchfaceName = c.getString(c
                .getColumnIndexOrThrow("appwatchface_name"));

        float minDmVer = c.getFloat(c
                .getColumnIndexOrThrow("min_dm_ver"));

        float minRomVer = c.getFloat(c
                .getColumnIndexOrThrow("min_rom_Ver"));

        int isUpdateInt = c.getInt(c
                .getColumnIndexOrThrow("isupdate"));
        // Flags are stored as ints and turned back into booleans by InstallEntity.intToBoolean.
        boolean isUpdate = InstallEntity.intToBoolean(isUpdateInt);

        int isShowRedDotInt = c.getInt(c
                .getColumnIndexOrThrow("isShowRedDot"));
        boolean isShowRedDot = InstallEntity.intToBoolean(isShowRedDotInt);

        // This stored device id is what every cache filter compares against the current watch.
        String deviceId = c.getString(c
                .getColumnIndexOrThrow("deviceid"));

        // Icon bytes are not stored, so every loaded entity gets a null icon and installStatus 1.
        byte[] bytes = null;

        byte installStatus = 1;

        InstallEntity data = new InstallEntity();
        data.setId(_id);
        data.setUrl(url);
        data.setTitle(title);
        data.setFileName(fileName);
        data.setFileFolder(fileFolder);
        data.setPkgName(pkgName);
        data.setAppWatchFaceName(appwatchfaceName);
        data.setVersionCode(versionCode);
        data.setTotalSize(totalSize);
        data.setCreateTime(createTime);
        data.setLastInstallTime(lastInstallTime);
        data.setMD5(MD5);
        data.setExtraStr(extraStr);
        data.setApkType(apkType);
        data.setIsUpdate(isUpdate);
        data.setIsShowRedDot(isShowRedDot);
        data.setIconBytes(bytes);
        data.setInstallStatus(installStatus);
        // State and errorType come straight from the row; getWithin24NOTInstalledList and the
        // state filters depend on them.
        data.setState(state);
        data.setErrorType(errorType);
        data.setAppWatchFaceName(appWatchfaceName);
        data.setDeviceId(deviceId);
        data.setMinDmVer(minDmVer);
        data.setMinRomVer(minRomVer);

        QRomLog.i(TAG, "readDataFromCursor -- " + data.toString());

        return data;
    }

}
