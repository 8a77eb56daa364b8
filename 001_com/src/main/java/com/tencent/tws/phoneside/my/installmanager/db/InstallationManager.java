/*
 * Keeps an in-memory cache of install items mirrored from a content provider table, and answers
 * queries about them for the watch whose id WatchInfoManager currently caches. The single instance
 * loads every row once when it is created. After that, reads filter only the cached list, while
 * writes go to the provider first and then patch the cache. Nearly every method takes the current
 * device id from the cached watch info and returns null, an empty result or -1 when that id is
 * empty. The shared list `entities` is locked on itself around each access.
 */
package com.tencent.tws.phoneside.my.installmanager.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.framework.WatchInfoManager;
import com.tencent.tws.phoneside.my.installmanager.InstallItem;
import com.tencent.tws.phoneside.market.download.QubeDownloadManager;
import com.tencent.tws.util.DateUtil;
import com.tencent.tws.util.FileUtils;

import java.util.LinkedList;
import java.util.List;

import qrom.component.download.DownloadTask;
import qrom.component.log.QRomLog;

/**
 * Callers get the single instance through getInstance. Items passed to saveEntity or updateEntity
 * are stored in the cache as the same objects, so a caller's later changes to them also change
 * what queries return.
 */
public class InstallationManager {

    /**
     * Double-checked locking on the class object; the volatile field lets the unlocked first check
     * see a fully built instance. Only the context from the first call is kept, and the
     * constructor's provider query runs on that caller's thread.
     */
    public static InstallationManager getInstance(Context context) {
        if (null == instance) {
            synchronized (InstallationManager.class) {
                if (null == instance) {
                    instance = new InstallationManager(context);
                }
            }
        }
        return instance;
    };

    private static volatile InstallationManager instance;
    /**
     * Context from the first getInstance call, used for every provider and download manager call.
     */
    private Context context;
    /**
     * Rows for all devices, not just the current one; every read and write of this list
     * synchronizes on the list itself.
     */
    private List<InstallItem> entities;

    private InstallationManager(Context context) {
        this.context = context;
        // If the query returns null, readEntities yields an empty list; otherwise it closes the
        // cursor itself.
        this.entities = readEntities(context.getContentResolver().query(InstallationProvider.CONTENT_URI,
                null, null, null, null));
    }

    /**
     * 保存安装项实体
     */
    public final int saveEntity(InstallItem entity) {
        // Returns the new row id after an insert, the update count when the current device already
        // has an item with this package name, or -1 for null input or a failed insert.
        int result = -1;
        if (null == entity) {
            QRomLog.w("InstallationProviderManager", "insertInstallationData() InstallEntity is null");
        } else if (getByPackageName(entity.getPackageName()) == null) {
            // The row's device column comes from the current watch info, not from the item's own
            // device id.
            ContentValues values = InstallationManager.toContentValues(entity);
            Uri uri = context.getContentResolver().insert(
                    InstallationProvider.CONTENT_URI, values);
            // The item joins the cache only after the provider accepts the row, so a null uri
            // changes nothing and the method returns -1.
            if (null != uri) {
                synchronized (entities) {
                    entities.add(entity);
                }
                // Reads the row id from the second path segment of the returned uri; for a path of
                // /items/7 the result is 7. A non-numeric segment throws NumberFormatException.
                result = Integer.parseInt(uri.getPathSegments().get(1));
            }
        } else {
            // updateEntity finds the same item and takes its update branch, so control does not
            // come back here.
            result =  updateEntity(entity);
        }
        return result;
    }

    /**
     * 更新安装项实体
     */
    private int updateEntity(InstallItem newEntity) {
        // saveEntity and updateEntity hand off to each other. Each calls the other only when its
        // own lookup finds the case the other handles, so one hop settles it.
        int result = -1;
        if (null == newEntity) {
            QRomLog.w("InstallationProviderManager", "updatetInstallationData() newEntity is null");
        } else if (null != getByPackageName(newEntity.getPackageName())) {
            ContentValues values = InstallationManager.toContentValues(newEntity);
            String packageName = newEntity.getPackageName();
            // The selection matches on package name alone, so the returned count covers rows with
            // this package for any device.
            String selction = InstallationDbHelper.KEY_PACKAGE_NAME + "=?";
            String[] selectionArgs = { packageName };
            result = context.getContentResolver().update(
                    InstallationProvider.CONTENT_URI, values, selction,
                    selectionArgs);
            QRomLog.v("InstallationProviderManager", "numberOfRowsAffected = " + result);
            synchronized (entities) {
                // Replaces the first cached item with this package name, whatever its device, with
                // the passed object itself. Items with no match are left alone.
                for (int i = 0; i < entities.size(); i++) {
                    if (entities.get(i).getPackageName().equals(packageName)) {
                        entities.set(i, newEntity);
                        break;
                    }
                }
            }
        } else {
            result = saveEntity(newEntity);
        }
        return result;
    }

    ;

    /**
     * judge whether the current device has install items of this watch
     *
     * @return true when have item(s)
     */
    public final boolean hasEntriesForDevice() {
        // Returns true once one cached item of the current device has a state other than 2, and
        // false when no device id is cached.
        String curDevId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;

        boolean res = false;
        if (!TextUtils.isEmpty(curDevId)) {
            synchronized (entities) {
                for (InstallItem entity : entities) {
                    if (curDevId.equals(entity.getDeviceId())
                            && 2 != entity.getState()) {
                        res = true;
                        break;
                    }
                }
            }
        }

        return res;
    }

    /**
     * Items of the current device with apk type 2, or null when no device is connected.
     */
    public final List<InstallItem> getFinishedList() {
        String curDevId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;
        List<InstallItem> dbEntryList = null;
        if (!TextUtils.isEmpty(curDevId)) {
            // Passes 2 as the apk type to match. Items whose state is 2 are still left out by the
            // query.
            dbEntryList = queryByPackageAndState(curDevId, 2);
        }
        return dbEntryList;
    }

    /**
     * Items of the current device with apk type 1, or null when no device is connected.
     */
    public final List<InstallItem> getDownloadingList() {
        String curDevId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;
        List<InstallItem> dbEntryList = null;
        if (!TextUtils.isEmpty(curDevId)) {
            // Passes 1 as the apk type to match, with the same state filter as getFinishedList.
            dbEntryList = queryByPackageAndState(curDevId, 1);
        }
        return dbEntryList;
    }

    /**
     * Items of the given device whose state is not 2 and whose apk type equals the given value.
     */
    private List<InstallItem> queryByPackageAndState(String devId, int state) {
        // Builds a new list on every call, so callers may change it without touching the cache,
        // though its elements are the cached objects.
        List<InstallItem> dbEntries = new LinkedList<InstallItem>();
        synchronized (entities) {
            for (InstallItem entity : entities) {
                if (devId.equals(entity.getDeviceId()) && 2 != entity.getState() && state == entity.getApkType()) {
                    dbEntries.add(entity);
                }
            }
        }
        return dbEntries;
    }

    /**
     * 更新安装项
     */
    public final int refreshEntity(InstallItem entity) {
        // Returns -1 for a null item, an empty package name or no cached item for the current
        // device. Returns 0 when the cached state equals the new one, and then nothing is written
        // even if other fields differ. Otherwise returns the update count.
        int res = -1;
        if (null == entity) {
            QRomLog.w("InstallationProviderManager", "updatetInstallationData() pkgName is null");
        } else {
            String pkgName = entity.getPackageName();
            if (TextUtils.isEmpty(pkgName)) {
                QRomLog.w("InstallationProviderManager", "updatetInstallationData() pkgName is null");
            } else {
                InstallItem oldEntity = InstallationManager.this.getByPackageName(pkgName);
                if (oldEntity != null) {
                    int oldState = oldEntity.getState();
                    int state = entity.getState();
                    // 状态相同，则不进行任何操作
                    if (oldState == state) {
                        return 0;
                    }
                    // 更新数据库
                    res = updateEntity(entity);
                }
            }
        }

        return res;
    }

    /**
     * 设置状态
     */
    public final int setState(String pkgName, int state) {
        int res = -1;
        // 获取对应包名的item
        InstallItem entity = InstallationManager.this.getByPackageName(pkgName);
        // A null or empty pkgName also ends here, since getByPackageName returns null for it.
        if (null == entity) {
            return res;
        } else {
            // 状态相同，则不进行任何操作
            if (entity.getState() == state) {
                return 0;
            } else {
                // Changes the cached object in place before the write, so the cache holds the new
                // state even if the provider updates no row. updateEntity then sets the same
                // object back into the list.
                entity.setState(state);
                res = updateEntity(entity);
            }
        }

        return res;
    }

    /**
     * find item by package
     */
    public final InstallItem findByPackage(String pkgName) {
        // Unlike getByPackageName, this skips items whose state is 2. Returns null when no device
        // id is cached.
        InstallItem entity = null;
        String devId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;
        if (!TextUtils.isEmpty(devId)) {

            synchronized (entities) {
                for (InstallItem dbEntry : entities) {
                    if (devId.equals(dbEntry.getDeviceId()) && 2 != dbEntry.getState()) {
                        if (pkgName.equals(dbEntry.getPackageName())) {
                            entity = dbEntry;
                            break;
                        }
                    }
                }
            }

        }

        return entity;
    }

    /**
     * 获取已安装列表
     */
    public final List<InstallItem> getInstalledList() {
        // Returns null when no device id is cached, and an empty list when one is cached but no
        // item of that device has state 1.
        List<InstallItem> dbEntries = null;
        String curDevId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;
        if (!TextUtils.isEmpty(curDevId)) {
            dbEntries = new LinkedList<InstallItem>();
            synchronized (entities) {
                for (InstallItem entity : entities) {
                    if (curDevId.equals(entity.getDeviceId()) && 1 == entity.getState()) {
                        dbEntries.add(entity);
                    }
                }
            }
        }
        return dbEntries;
    }

    /**
     * 移除安装项实体
     */
    public final int removeEntity(String packageName) {
        // Returns the provider's delete count, or -1 when no device id is cached or the item is
        // not in the cache.
        int res = -1;
        String curDevId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;
        if (!TextUtils.isEmpty(curDevId)) {

            // The item leaves the cache first. The row, download task and icon file are touched
            // only when it was found, so an uncached item keeps its provider row.
            InstallItem entity = this.removeFromCache(curDevId, packageName);
            if (null != entity) {
                // Unlike updateEntity, this delete matches both package and device.
                String selection = InstallationDbHelper.KEY_PACKAGE_NAME + "=? AND " + InstallationDbHelper.KEY_DEVICE + "=?";
                String[] selectionArgs = new String[]{packageName, curDevId};
                res = context.getContentResolver().delete(InstallationProvider.CONTENT_URI, selection, selectionArgs);
                if (null != entity) {
                    // 取消对应的下载任务
                    String url = entity.getUrl();
                    // Any download task registered under the item's url is removed through the
                    // download manager.
                    DownloadTask task = QubeDownloadManager.getInstance(context).getTaskByUrl(url);
                    if (null != task) {
                        QubeDownloadManager.getInstance(context).deleteTask(task.getUrl(), true);
                    }
                    // For apk type 1, the file name without its extension is appended to
                    // TheApplication.watchfaceIconDir to get the path to delete.
                    if (entity.getApkType() == 1) {
                        String realFileName = FileUtils.getFileNameWithoutExtension(entity.getFileName());
                        String toDeleteFilePath = TheApplication.watchfaceIconDir + realFileName;
                        QRomLog.i("InstallationProviderManager", "delete - toDeleteFilePath = " + toDeleteFilePath);
                        FileUtils.deleteFile(toDeleteFilePath);
                    }
                }

            }

        }
        return res;
    }

    /**
     * Removes and returns the cached item of the given device and package, or null if there is none.
     */
    private InstallItem removeFromCache(String res, String packageName) {
        // The parameter `res` holds the device id. Returning right after the removal keeps the
        // saved size from being used on the shortened list.
        synchronized (entities) {
            int size = entities.size();
            for (int i = 0; i < size; i++) {
                if (res.equals(entities.get(i).getDeviceId())) {
                    if (packageName.equals(entities.get(i).getPackageName())) {
                        return entities.remove(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * reset current device install state
     */
    public final void resetStates() {
        // Sets state 0 in the provider for every row of the current device, then in every cached
        // item of that device. Does nothing when no device id is cached.
        String curDevId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;

        if (!TextUtils.isEmpty(curDevId)) {

            ContentValues values = new ContentValues();
            // The byte cast makes ContentValues use its Byte overload for the stored 0.
            values.put(InstallationDbHelper.KEY_STATE, (byte) 0);
            String selction = InstallationDbHelper.KEY_DEVICE + "=?";
            String[] selectionArgs = { curDevId };
            int numberOfRowsAffected = context.getContentResolver().update(InstallationProvider.CONTENT_URI, values, selction, selectionArgs);
            QRomLog.v("InstallationProviderManager", "numberOfRowsAffected = " + numberOfRowsAffected);

            synchronized (entities) {
                int size = entities.size();
                for (int i = 0; i < size; i++) {
                    if (curDevId.equals(entities.get(i).getDeviceId())) {
                        entities.get(i).setState(0);
                    }
                }
            }
        }
    }

    /**
     * find item by package name
     */
    public final InstallItem getByPackageName(String packageName) {
        // Matches any state, so unlike findByPackage it also finds items with state 2. Returns
        // null for an empty package name or when no device id is cached.
        InstallItem entity = null;
        if (!TextUtils.isEmpty(packageName)) {

            String curDevId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;

            if (!TextUtils.isEmpty(curDevId)) {

                synchronized (entities) {
                    for (InstallItem entityToCompare : entities) {
                        if (curDevId.equals(entityToCompare.getDeviceId())) {
                            if (packageName.equals(entityToCompare.getPackageName())) {
                                entity = entityToCompare;
                                break;
                            }
                        }
                    }
                }
            }
        }

        return entity;
    }

    // 获取最近24小时内下载、状态为0且错误类型为2或3的项
    public final List<InstallItem> getRecentUninstalledList() {
        // Returns null when no device id is cached.
        List<InstallItem> dbEntries = null;
        String curDevId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;
        if (!TextUtils.isEmpty(curDevId)) {
            dbEntries = new LinkedList<InstallItem>();

            synchronized (entities) {
                for (InstallItem entity : entities) {
                    // Both bounds are computed again for every item. `now` only feeds the log
                    // line, and the upper bound check reads the clock once more.
                    long yesterday = DateUtil.getCalculatedDate(1);
                    long now = System.currentTimeMillis();
                    QRomLog.v("InstallationProviderManager", "getWithin24NOTInstalledList = " + entity.toString() + "," + "(compare with lastDownloadedTime!!)" + " yesterday is = "
                            + yesterday + "(" + DateUtil.getTimeDayString(yesterday) + ")"
                            + ", now is = " + now + "(" + DateUtil.getTimeDayString(now) + ")");
                    // The download time must lie strictly between the value from
                    // DateUtil.getCalculatedDate(1) and the current time.
                    if (curDevId.equals(entity.getDeviceId())
                            && 0 == entity.getState()
                            && entity.getLastDownloadedTime() > yesterday
                            && entity.getLastDownloadedTime() < System.currentTimeMillis()) {
                        if (entity.getErrorType() == 3
                                || entity.getErrorType() == 2) {
                            dbEntries.add(entity);
                        }
                    }
                }
            }
        }
        return dbEntries;
    }

    /**
     * Turns each cursor row into an InstallItem. Any exception, such as a missing column from
     * getColumnIndexOrThrow, stops reading and returns the items read so far. The cursor is closed
     * in every case.
     */
    private static LinkedList<InstallItem> readEntities(Cursor cursor) {
        LinkedList<InstallItem> entities = new LinkedList<InstallItem>();

        if (cursor == null) {
            return entities;
        }
        try {
            while (cursor.moveToNext()) {
                int index = cursor.getColumnIndexOrThrow(InstallationDbHelper.KEY_ID);
                int id = cursor.getInt(index);

                index = cursor.getColumnIndexOrThrow(InstallationDbHelper.KEY_URL);
                String url = cursor.getString(index);

                index = cursor.getColumnIndexOrThrow(InstallationDbHelper.KEY_TITLE);
                String title = cursor.getString(index);

                index = cursor.getColumnIndexOrThrow(InstallationDbHelper.KEY_FILE_NAME);
                String fileName = cursor.getString(index);

                index = cursor.getColumnIndexOrThrow(InstallationDbHelper.KEY_FILE_FOLDER_PATH);
                String fileFolderPath = cursor.getString(index);

                index = cursor.getColumnIndexOrThrow(InstallationDbHelper.KEY_PACKAGE_NAME);
                String packageName = cursor.getString(index);

                index = cursor.getColumnIndexOrThrow(InstallationDbHelper.KEY_APPWATCHFACE_NAME);
                String appWatchfaceName = cursor.getString(index);

                index = cursor.getColumnIndexOrThrow(InstallationDbHelper.KEY_VERSION_CODE);
                int version = cursor.getInt(index);

                index = cursor.getColumnIndexOrThrow(InstallationDbHelper.KEY_TOTAL_SIZE);
                long totalSize = cursor.getLong(index);

                index = cursor.getColumnIndexOrThrow(InstallationDbHelper.KEY_CREATE_TIME);
                long createTime = cursor.getLong(index);

                index = cursor.getColumnIndexOrThrow(InstallationDbHelper.KEY_LASTDOWNLOADEDTIME);
                long lastDownloadedTime = cursor.getLong(index);

                index = cursor.getColumnIndexOrThrow(InstallationDbHelper.KEY_MD5);
                String md5 = cursor.getString(index);

                index = cursor.getColumnIndexOrThrow(InstallationDbHelper.KEY_EXTRASTR);
                String extraStr = cursor.getString(index);

                index = cursor.getColumnIndexOrThrow(InstallationDbHelper.KEY_APK_TYPE);
                int apkType = cursor.getInt(index);

                index = cursor.getColumnIndexOrThrow(InstallationDbHelper.KEY_STATE);
                int state = cursor.getInt(index);

                index = cursor.getColumnIndexOrThrow(InstallationDbHelper.KEY_ERROR_TYPE);
                int errorType= cursor.getInt(index);

                // The watch face name column is read a second time here and set again below with
                // the same value.
                index = cursor.getColumnIndexOrThrow(InstallationDbHelper.KEY_APPWATCHFACE_NAME);
                String appWatchFaceName = cursor.getString(index);

                index = cursor.getColumnIndexOrThrow(InstallationDbHelper.KEY_MIN_DM_VERSION);
                float minDMVersion = cursor.getFloat(index);

                index = cursor.getColumnIndexOrThrow(InstallationDbHelper.KEY_MIN_ROM_VERSION);
                float minROMVersion = cursor.getFloat(index);

                index = cursor.getColumnIndexOrThrow(InstallationDbHelper.KEY_ISUPDATE);
                boolean isUpdate = InstallItem.intToBoolean(cursor
                        .getInt(index));

                index = cursor
                        .getColumnIndexOrThrow(InstallationDbHelper.KEY_ISSHOWREDDOT);
                boolean isShowRedDot = InstallItem.intToBoolean(cursor
                        .getInt(index));

                index = cursor.getColumnIndexOrThrow(InstallationDbHelper.KEY_DEVICE);
                String deviceId = cursor.getString(index);

                InstallItem entity = new InstallItem();
                entity.setId(id);
                entity.setUrl(url);
                entity.setTitle(title);
                entity.setFileName(fileName);
                entity.setFileFolder(fileFolderPath);
                entity.setPackageName(packageName);
                entity.setAppWatchFaceName(appWatchfaceName);
                entity.setVersionCode(version);
                entity.setTotalSize(totalSize);
                entity.setCreateTime(createTime);
                entity.setLastDownloadedTime(lastDownloadedTime);
                entity.setMd5(md5);
                entity.setExtraStr(extraStr);
                entity.setApkType(apkType);
                entity.setUpdate(isUpdate);
                entity.setShowRedDot(isShowRedDot);
                // toContentValues stores no icon bytes and no install status, so loaded items get
                // null icon bytes and install status 1.
                entity.setIconBytes(null);
                entity.setInstallStatus(1);
                entity.setState(state);
                entity.setErrorType(errorType);
                entity.setAppWatchFaceName(appWatchFaceName);
                entity.setDeviceId(deviceId);
                entity.setMinDmVersion(minDMVersion);
                entity.setMinRomVersion(minROMVersion);

                QRomLog.i("InstallationProviderManager", "readDataFromCursor -- " + entity.toString());

                entities.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return entities;
    }

    /**
     * Returns null for a null item. Otherwise maps each stored field to its column, and booleans
     * go in as Boolean values.
     */
    private static ContentValues toContentValues(InstallItem entity) {
        ContentValues values = null;
        if (null == entity) {
            return values;
        } else {
            QRomLog.i("InstallationProviderManager", "getContentValues -- " + entity.toString());

            values = new ContentValues();
            // The id is included, so an insert carries the item's own id value.
            values.put(InstallationDbHelper.KEY_ID, entity.getId());
            values.put(InstallationDbHelper.KEY_URL, entity.getUrl());
            values.put(InstallationDbHelper.KEY_TITLE, entity.getTitle());
            values.put(InstallationDbHelper.KEY_FILE_NAME, entity.getFileName());
            values.put(InstallationDbHelper.KEY_FILE_FOLDER_PATH, entity.getFileFolder());
            values.put(InstallationDbHelper.KEY_PACKAGE_NAME, entity.getPackageName());
            values.put(InstallationDbHelper.KEY_VERSION_CODE, entity.getVersionCode());
            values.put(InstallationDbHelper.KEY_TOTAL_SIZE, entity.getTotalSize());
            values.put(InstallationDbHelper.KEY_CREATE_TIME, entity.getCreateTime());
            values.put(InstallationDbHelper.KEY_LASTDOWNLOADEDTIME, entity.getLastDownloadedTime());
            values.put(InstallationDbHelper.KEY_MD5, entity.getMd5());
            values.put(InstallationDbHelper.KEY_EXTRASTR, entity.getExtraStr());
            values.put(InstallationDbHelper.KEY_APK_TYPE, entity.getApkType());
            values.put(InstallationDbHelper.KEY_ISUPDATE, entity.isUpdate());
            values.put(InstallationDbHelper.KEY_ISSHOWREDDOT, entity.isShowRedDot());
            values.put(InstallationDbHelper.KEY_STATE, entity.getState());
            // The device column always takes the current watch's id, which is what the per-device
            // filters later compare against.
            values.put(InstallationDbHelper.KEY_DEVICE, WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId);
            values.put(InstallationDbHelper.KEY_ERROR_TYPE, entity.getErrorType());
            values.put(InstallationDbHelper.KEY_APPWATCHFACE_NAME, entity.getAppWatchFaceName());
            values.put(InstallationDbHelper.KEY_MIN_DM_VERSION, entity.getMinDmVersion());
            values.put(InstallationDbHelper.KEY_MIN_ROM_VERSION, entity.getMinRomVersion());
        }

        return values;
    }
}
