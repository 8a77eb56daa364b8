/*
 * Loads, migrates and saves this client's 16-byte GUID together with per-type proxy and socket
 * address lists. load reads the current versioned data file first, falls back to a chain of legacy
 * files, and then, if no valid GUID was found, reads an encrypted GUID cache tied to the device
 * model. setSGUID and saveGuidToLocal write that cache, and saveWupInfo writes the whole state
 * back to the versioned file. The read and write paths share one tagged binary layout, so any
 * change to a writer must be mirrored in readMapInfo, readListInfo and the loaders.
 */
package com.tencent.remote.wup;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.codec.des.DES;
import com.tencent.remote.wup.utils.QubeWupCommUtils;
import com.tencent.remote.wup.utils.QubeWupConstants;
import com.tencent.remote.wup.utils.QubeWupFileLog;
import com.tencent.remote.wup.utils.QubeWupFileUtil;
import com.tencent.remote.wup.utils.QubeWupLog;
import com.tencent.remote.wup.utils.QubeWupStringUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class QubeWupInfo {
    private static final String TAG = "QubeWupInfo";
    /**
     * Section tags written as an int before each block of the versioned file and matched by the
     * switch in loadFromNewDataFileForVersion. TYPE_GUID has the same value as CUR_VERSION, which
     * saveWupInfo relies on when it writes the GUID.
     */
    private static final int TYPE_GUID = 1;
    private static final int TYPE_PROXY = 3;
    private static final int TYPE_WUPSOCKET = 4;
    private static final int TYPE_PHONEINFO = 8;
    /**
     * Value-type markers written before every list inside a map; readMapInfo stores a list as null
     * when its marker differs from the one the caller expects.
     */
    private static final int LIST_PROXY = 1;
    private static final int LIST_WUPSOCKET = 2;
    /**
     * Used only to consume and discard sections of the unversioned layout in loadFromDataFile.
     */
    @Deprecated
    private static final int LIST_PUSHSOCKET = 5;
    @Deprecated
    private static final int LIST_KEY_CONFIG = 6;

    @Deprecated
    private static final int MAP_PUSHSOCKET = 6;
    @Deprecated
    private static final int MAP_KEY_CONFIG = 7;
    /**
     * Raw GUID bytes; readers always consume exactly 16. Null until something loads or sets it,
     * which is why getGuidBytes substitutes the default.
     */
    private byte[] mVGUID;
    /**
     * Keyed by proxy type. The lists are owned here and cleared and refilled in place by
     * refreshProxyListByType, so a list returned by getProxyByType sees later refreshes.
     */
    private SparseArray<List<String>> mProxyInfos = new SparseArray<>();
    private SparseArray<List<String>> mWupSocketInfos = new SparseArray<>();
    /**
     * Model string read back from a data file and compared with the current model; stays empty
     * when the file has no phone-info section.
     */
    private String mPhoneInfo = "";
    /**
     * Written into the header string and also as the first int after it; loaders reject files
     * whose header number differs from this.
     */
    private static final int CUR_VERSION = 1;
    /**
     * Joins parts of the header ("VERSION_1") and of the GUID cache string; getCurPhoneInfo
     * removes it from the model so the cache still splits into exactly three parts.
     */
    private String SEPERATOR = "_";
    private String STR_NULL = "null";

    private String VER_PREFIX = "VERSION";

    private String GUID_CACHE_VER = "VER1";

    /**
     * Drops back to the default GUID and empties both address maps; nothing is written to disk
     * here.
     */
    public synchronized void reSet() {
        QubeWupLog.w(TAG, "reSet");
        this.mVGUID = QubeWupConstants.DEFAULT_GUID_BYTES;
        clearIpInfos();
    }

    public void clearIpInfos() {
        mProxyInfos.clear();
        mWupSocketInfos.clear();
    }

    /**
     * Order matters: file data first, then the GUID cache only when the file gave no usable GUID,
     * then a backup of whatever GUID resulted.
     */
    public synchronized void load(Context context) {
        QubeWupLog.d(TAG, "load start");
        // 读取当前最新的用户数据
        if (!loadCurDataUserInfo(context)) {
            // 读取旧的历史数据
            loadUserFileInfo(context);
        }

        // 如果当前没有有效GUID，则从本地缓存读取GUID
        String guidStr = getGuidStr();

        // Both an empty hex string and the default GUID count as "no GUID", the same test that
        // isGuidValidate uses.
        if (QubeWupStringUtil.isEmpty(guidStr)
                || QubeWupConstants.DEFAULT_GUID.equals(guidStr)) {
            byte[] guid = getGuidFromLocal(context);
            if (guid == null)
                guid = QubeWupConstants.DEFAULT_GUID_BYTES;
            QubeWupLog.i(TAG, "load -> getGuidFromLocal = " + QubeWupStringUtil.byteToHexString(guid));
            this.mVGUID = guid;
        }

        QubeWupLog.trace(100, TAG, "load finish guid =  " + getGuidStr());

        // Writes the SD cache only when it is missing and the GUID is valid, so a default GUID is
        // never backed up.
        saveGuidToLocalByCacheFileErr(mVGUID, context);
    }

    /**
     * 加载当前数据文件
     */
    private boolean loadCurDataUserInfo(Context context) {
        // Returns true whenever the current file exists, even if parsing failed, so legacy files
        // are then never consulted.
        boolean bNewUserFileExisted = false;
        File newUserFile = getFormatUserInfoFile(context);
        if (newUserFile != null && newUserFile.exists()) {
            bNewUserFileExisted = true;
            // 读取guid，proxy info, wupsocket info
            loadFromNewDataFileForVersion(newUserFile);

            // A model mismatch resets the GUID to the default, which makes load fall through to
            // the GUID cache. The test uses endsWith, so a stored "X" matches a current "ABX"; it
            // is skipped when either side is empty or the literal "null".
            String curPhoneInfo = getCurPhoneInfo();
            //检查机型信息是否一致,如果不一致，则清空GUID
            if (isGuidValidate(getGuidBytes()) &&
                    !QubeWupStringUtil.isEmpty(curPhoneInfo) && !STR_NULL.equals(curPhoneInfo) &&
                    !QubeWupStringUtil.isEmpty(mPhoneInfo) && !STR_NULL.equals(mPhoneInfo) &&
                    !curPhoneInfo.endsWith(mPhoneInfo)) {
                setSGUID(null, context);// 为空时，读取缓存文件
                QubeWupFileLog.saveTraceLog(100, TAG, "phone is not match guid set null!");
            }

        }
        return bNewUserFileExisted;
    }

    /**
     * 加载历史文件
     */
    private void loadUserFileInfo(Context context) {
        // Only the first legacy file found is used, in a fixed priority. Each one is deleted after
        // reading, so this migration runs at most once per file.
        File wupfileOld = QubeWupFileUtil.getOldWUPFile(context);
        if (wupfileOld != null && wupfileOld.exists()) {
            loadOldUserInfo(wupfileOld);
        } else {
            // These two files hold only a GUID, so the address maps keep whatever they held
            // before.
            File userFile = QubeWupFileUtil.getUserFile(context);
            if (userFile != null && userFile.exists()) {
                QubeWupLog.d(TAG, "load b2 user infos ...");
                loadGuidFromDataFile(userFile);
                userFile.delete(); //清理
            } else {
                File userFileNew = QubeWupFileUtil.getUserFileNew(context);
                if (userFileNew != null && userFileNew.exists()) {
                    QubeWupLog.d(TAG, "load b3 user infos ...");
                    loadGuidFromDataFile(userFileNew);
                    userFileNew.delete();
                } else {
                    // 读取guid，proxy info, wupsocket info
                    File newUserFile = QubeWupFileUtil.getUserFileNew1(context);
                    // This file uses the unversioned full layout and gets the same model check as
                    // the current file before it is removed.
                    if (newUserFile != null && newUserFile.exists()) {
                        loadFromDataFile(newUserFile);
                        String curPhoneInfo = getCurPhoneInfo();
                        //检查机型信息是否一致,如果不一致，则清空GUID
                        if (isGuidValidate(getGuidBytes()) &&
                                !QubeWupStringUtil.isEmpty(curPhoneInfo) && !STR_NULL.equals(curPhoneInfo) &&
                                !QubeWupStringUtil.isEmpty(mPhoneInfo) && !STR_NULL.equals(mPhoneInfo) &&
                                !curPhoneInfo.endsWith(mPhoneInfo)) {
                            setSGUID(null, context);// 为空时，读取缓存文件
                            QubeWupFileLog.saveTraceLog(100, TAG, "phone is not match guid set null!");
                        }
                        newUserFile.delete();
                    }
                }
            }
        }

        QubeWupLog.i(TAG, "load -> guid = " + getGuidStr());
    }

    /**
     * 从非格式化的文件中加载,兼容之前的旧版本数据
     */
    private void loadFromDataFile(File file) {
        // Expected layout: 16 GUID bytes, three tagged maps (proxy, socket, discarded), then an
        // optional fourth discarded map and an optional TYPE_PHONEINFO string. Any read error is
        // only printed, keeping whatever fields were already filled.
        DataInputStream dis = null;
        try {
            if (!file.exists())
                return;

            int mapType = 0;

            dis = new DataInputStream(QubeWupFileUtil.openInputStream(file));

            // 读取guid信息
            mVGUID = QubeWupCommUtils.read(dis, 16); //16
            QubeWupLog.trace(100, TAG, "loadFromDataFile guid = " + QubeWupStringUtil.byteToHexString(mVGUID));
            QubeWupLog.d(TAG, "loadFromDataFile userinfo version_new load finish~~~~~~~~~~ " + getGuidStr());

            // The tag values are only logged, not checked; the sections are taken purely by
            // position.
            mapType = dis.readInt();
            QubeWupLog.i(TAG, "load -- maptype = " + mapType);
            readMapInfo(dis, mProxyInfos, LIST_PROXY);

            mapType = dis.readInt();
            QubeWupLog.i(TAG, "load -- maptype = " + mapType);
            readMapInfo(dis, mWupSocketInfos, LIST_WUPSOCKET);

            mapType = dis.readInt();
            QubeWupLog.i(TAG, "load -- maptype = " + mapType);
            // A null target makes readMapInfo read into a fresh map that is then dropped, which
            // just advances the stream past this section.
            readMapInfo(dis, null, LIST_PUSHSOCKET);

            // 文件可能没有后续数据
            if (dis.available() <= 0)
                return;

            // available() is used to detect end of file because earlier files may stop after the
            // third map.
            mapType = dis.readInt();
            QubeWupLog.i(TAG, "load -- maptype = " + mapType);
            readMapInfo(dis, null, MAP_PUSHSOCKET);

            // 读取手机信息（如果存在）
            if (dis.available() <= 0)
                return;

            // Phone info is taken only when its tag matches; otherwise the remaining bytes are
            // ignored.
            mapType = dis.readInt();
            if (TYPE_PHONEINFO == mapType) {
                mPhoneInfo = dis.readUTF();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dis != null) {
                try {
                    dis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 从格式化的文件中加载,用于处理带版本标记的数据模型
     */
    private void loadFromNewDataFileForVersion(File file) {
        // Header is a UTF string such as "VERSION_1": the part before "_" must equal VER_PREFIX
        // and the number after it must equal CUR_VERSION. After that, tagged sections may appear
        // in any order. A header without "_" throws and is swallowed below.
        DataInputStream dis = null;
        try {
            if (!file.exists())
                return;
            dis = new DataInputStream(QubeWupFileUtil.openInputStream(file));

            String version_str = dis.readUTF();
            String[] prefixs = version_str.split(SEPERATOR);
            if (!TextUtils.equals(VER_PREFIX, prefixs[0])) {
                //非类型数据文件
                return;
            }

            // 版本标记
            int version = Integer.parseInt(prefixs[1]);

            if (version != CUR_VERSION) {
                //非当前版本文件
                return;
            }

            // A tag with no matching case consumes nothing more, so the next readInt lands inside
            // that section's payload; unknown sections cannot be skipped.
            while (dis.available() > 0) {
                int mapType = dis.readInt();
                QubeWupLog.i(TAG, "load -- maptype = " + mapType);
                switch (mapType) {
                    case TYPE_GUID:
                        // 读取guid信息
                        mVGUID = QubeWupCommUtils.read(dis, 16);
                        QubeWupLog.trace(100, TAG, "loadFromDataFormatFile guid = "
                                + QubeWupStringUtil.byteToHexString(mVGUID));
                        break;
                    case TYPE_PROXY:
                        readMapInfo(dis, mProxyInfos, LIST_PROXY);
                        break;
                    case TYPE_WUPSOCKET:
                        readMapInfo(dis, mWupSocketInfos, LIST_WUPSOCKET);
                        break;
                    case TYPE_PHONEINFO:
                        mPhoneInfo = dis.readUTF();
                        break;
                }
            }
            QubeWupLog.d(TAG, "loadFromDataFormatFile QubeWupInfo user_wup.inf finish~~~~~~~~~~ " + getGuidStr());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dis != null) {
                try {
                    dis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads an int count followed by that many UTF strings into the given list, or into a new list
     * when it is null. Empty strings are dropped, so the result can be shorter than the count.
     */
    private List<String> readListInfo(DataInputStream dis, List<String> list) throws Exception {
        if (dis == null) {
            list = null;
        } else {
            if (list == null) {
                list = new ArrayList<String>(3);
            }
            int size = dis.readInt();
            String item = null;
            // Clearing first makes a reused list hold only this read's items.
            list.clear();

            for (int i = 0; i < size; i++) {
                item = dis.readUTF();
                if (item != null && item.length() > 0) list.add(item);
            }

            QubeWupFileLog.saveTraceLog(100, TAG, "readListInfo -- list = " + list);
        }

        return list;
    }

    /**
     * Writes tag, element count, then each item as UTF; a null list is written as count 0.
     */
    private void writeListInfoOfType(DataOutputStream dos, int mapType, List<String> list)
            throws Exception {
        if (dos == null) {
            return;
        }

        dos.writeInt(mapType);
        QubeWupLog.i(TAG, "writeListInfoOfType -- list type =  " + mapType);
        QubeWupLog.trace(100, TAG, "writeListInfoOfType -- list type =  " + mapType);
        if (list == null) {
            dos.writeInt(0);
            QubeWupLog.trace(100, TAG, "writeListInfoOfType -- list size = 0  ");
        } else {
            dos.writeInt(list.size());
            QubeWupLog.trace(100, TAG, "writeListInfoOfType -- list size = " + list.size());

            for (String item : list) {
                // Null items become "", which readListInfo then drops, so nulls do not survive a
                // round trip.
                dos.writeUTF(item == null ? "" : item);
                QubeWupLog.trace(100, TAG, "writeListInfoOfType -- list item = " + item);
            }
        }
    }

    /**
     * Layout per map: tag, entry count, then for each entry its key followed by a typed list.
     * readMapInfo expects the caller to have already read the tag.
     */
    private void writeMapStringListOfType(DataOutputStream dos, int mapType,
                                          SparseArray<List<String>> map, int valueType) throws Exception {
        if (dos == null) {
            QubeWupLog.w(TAG, "writeMapStringListOfType -- dos is null ");
            return;
        }

        dos.writeInt(mapType);
        QubeWupLog.w(TAG, "writeMapStringListOfType -- maptype =  " + mapType + "  value Type= " + valueType);
        if (map == null) {
            dos.writeInt(0);
            QubeWupLog.w(TAG, "writeMapStringListOfType -- map is null  ");
        } else {
            dos.writeInt(map.size());
            QubeWupLog.trace(100, TAG, "writeMapStringListOfType -- map size =  " + map.size());

            // Keys come out in SparseArray index order, which is ascending key order.
            for (int i = 0; i < map.size(); i++) {
                int key = map.keyAt(i);
                dos.writeInt(key);
                QubeWupLog.trace(100, TAG, "writeMapStringListOfType -- map key =  " + key);

                List<String> list = map.get(key);
                writeListInfoOfType(dos, valueType, list);
            }
        }
    }

    /**
     * Fills the given map, or a new one when it is null, and returns it. For each entry it reads
     * key, value-type marker and list. With two entries, key 1 of the right type and key 2 of
     * another type, the result is {1: list, 2: null}.
     */
    private SparseArray<List<String>> readMapInfo(DataInputStream dis, SparseArray<List<String>> map,
                                                  int listType) throws Exception {
        if (dis == null) {
            QubeWupLog.w(TAG, "readMapInfo -- dis is null = ");
            map = null;
        } else {
            if (map == null) {
                map = new SparseArray<List<String>>();
                QubeWupLog.w(TAG, "readMapInfo -- map is null  init map");
            }

            // The map is replaced, not merged; entries from an earlier load are lost.
            map.clear();

            int mapKeySize = dis.readInt();

            QubeWupFileLog.saveTraceLog(100, TAG, "readMapInfo -- map type = " + listType + "   size = " + mapKeySize);

            for (int i = 0; i < mapKeySize; i++) {
                int key = dis.readInt();
                int value_type = dis.readInt();
                // Because of the clear above this is null unless a key repeats in the stream, in
                // which case the earlier list is reused.
                List<String> list = map.get(key);
                list = readListInfo(dis, list);

                QubeWupFileLog.saveTraceLog(100, TAG, "readMapInfo --     key = "
                        + key + "  value type = " + value_type + "  value size  = " + list.size());

                if (value_type == listType) {
                    map.put(key, list);
                } else {
                    map.put(key, null);
                }
            }
        }
        return map;
    }

    /**
     * Writes the tag and then the string; writeUTF throws for null, which is why saveWupInfo
     * substitutes "".
     */
    private void writeStringInfo(DataOutputStream dos, int mapType, String value) throws Exception {
        if (dos == null) {
            QubeWupLog.w(TAG, "writeMapStringListOfType -- dos is null ");
            return;
        }

        dos.writeInt(mapType);
        dos.writeUTF(value);
    }

    /**
     * Prefers the current SD GUID cache and otherwise falls back to the compatible older cache
     * locations.
     */
    private byte[] getGuidFromLocal(Context context) {
        // 读取guid
        File guidFile = QubeWupFileUtil.getWupSDGuidCacheFile(context);
        if (guidFile.exists()) {
            return readLocalGuid(guidFile);
        } else {
            String strPath = QubeWupFileUtil.getQubeSDPathForCompatible(context);
            return getGuidFromLocalOlderFile(strPath);
        }
    }

    /**
     * The oldest cache is used only when the newer one is absent; whichever file is read is
     * deleted afterwards, so the GUID survives only through the later
     * saveGuidToLocalByCacheFileErr call in load.
     */
    private byte[] getGuidFromLocalOlderFile(String strPath) {
        //兼容历史数据
        File wupfileOld = QubeWupFileUtil.getUserCacheFileOld(strPath);
        File wupfile = QubeWupFileUtil.getUserCacheFile(strPath);
        byte[] data = null;
        if (wupfileOld != null && wupfileOld.exists()
                && wupfile != null
                && !wupfile.exists()) {
            QubeWupLog.i(TAG, "load old cache  : " + wupfileOld.getAbsolutePath());
            byte[] bytes = QubeWupFileUtil.read(wupfileOld);
            wupfileOld.delete();

            // The oldest cache holds just the encrypted 16 bytes, without model or marker.
            data = loadOldUserCache(bytes);
        } else {
            File wupFileCur = QubeWupFileUtil.getUserCacheFile(strPath);
            data = readLocalGuid(wupFileCur);
            QubeWupLog.i(TAG, "getGuidFromLocalOlderFile -> delete cache = " + wupFileCur.delete());
        }
        return data;
    }

    /**
     * Reverses saveGuidToLocal: it decrypts the file and expects "hexGuid_VER1_model". It returns
     * the 16 GUID bytes, or null on empty, malformed or wrong-model data. Malformed and mismatched
     * files are deleted; an exception leaves the file in place.
     */
    private byte[] readLocalGuid(File wupfile) {
        QubeWupLog.i(TAG, "load cur cache : " + wupfile.getAbsolutePath());
        byte[] bytes = QubeWupFileUtil.read(wupfile);
        byte[] data = null;

        if (bytes != null && bytes.length > 0) {
            try {
                // Mode 0 is the counterpart of the mode 1 used when saving with the same key.
                data = DES.DesEncrypt(QubeWupConstants.MTT_KEY, bytes, 0);
                if (data != null && data.length > 0) {

                    String guidCache = new String(data);
                    QubeWupFileLog.saveTraceLog(100, TAG, " load getGuidFromLocal guidCache = " + guidCache);
                    if (QubeWupStringUtil.isEmpty(guidCache)) {
                        data = null;
                        QubeWupLog.w(TAG, "guidCache  DesEncrypt err ");
                    } else {
                        String strGuid = null;
                        String strPhone = null;
                        // For example "0A1B..._VER1_Pixel" splits into GUID hex, marker and model.
                        // Any other part count or marker leaves strGuid null.
                        String[] guidCaches = guidCache.split(SEPERATOR);
                        if (guidCaches == null || guidCaches.length == 0) {
                            data = null;
                            QubeWupLog.w(TAG, "cache is err ");
                        } else {
                            // 新GUID格式
                            if (guidCaches.length == 3) {
                                String strVer = guidCaches[1];
                                if (GUID_CACHE_VER.equals(strVer) && !QubeWupStringUtil.isEmpty(strVer)) {
                                    strGuid = guidCaches[0];

                                    QubeWupLog.i(TAG, "new ver guid = " + strGuid + "  ver = " + strVer);
                                    strPhone = guidCaches[2];
                                }
                            }

                            // Only a result of exactly 16 bytes is accepted; anything else clears
                            // data and deletes the file.
                            data = QubeWupStringUtil.hexStringToByte(strGuid);
                            QubeWupLog.i(TAG, "getGuidFromLocal -> guid = " + data);
                            if (data != null && data.length == 16) {
                                // 机型不匹配，清空GUID缓存
                                String curPhoneInfo = getCurPhoneInfo();
                                // Unlike the data-file check this one requires an exact match, and
                                // it is skipped when either model is empty or "null".
                                if (!QubeWupStringUtil.isEmpty(curPhoneInfo) && !STR_NULL.equals(curPhoneInfo) &&
                                        !QubeWupStringUtil.isEmpty(strPhone) && !STR_NULL.equals(strPhone) &&
                                        !curPhoneInfo.equals(strPhone)) {
                                    data = null;
                                    QubeWupLog.w(TAG, "getGuidFromLocal -> phone info is not match");
                                    wupfile.delete();
                                }
                            } else {
                                data = null;
                                wupfile.delete();
                            }
                        }

                    }
                } else {
                    data = null;
                    wupfile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * Accepts the decrypted block only when it is exactly 16 bytes long; otherwise it returns
     * null.
     */
    private byte[] loadOldUserCache(byte[] data) {
        if (data != null) {
            byte[] desData = DES.DesEncrypt(QubeWupConstants.MTT_KEY, data, 0);

            if (desData.length == 16) {
                return desData;
            }
        }

        return null;
    }

    /**
     * The oldest data file holds just 16 GUID bytes. It is deleted in finally, whether or not
     * reading succeeded.
     */
    private void loadOldUserInfo(File wupfile) {
        DataInputStream dis = null;
        try {
            dis = new DataInputStream(QubeWupFileUtil.openInputStream(wupfile));
            byte[] pushkey = QubeWupCommUtils.read(dis, 16);
            // A short read yields 16 zero bytes instead of a null GUID.
            if (pushkey == null) {
                pushkey = new byte[16];
            }
            mVGUID = pushkey;
            QubeWupLog.d(TAG, "old userinfo load finish~~~~~~~~~~");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dis != null) {
                try {
                    dis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            wupfile.delete();
        }
    }

    /**
     * Reads only the leading 16 GUID bytes; the caller deletes the file afterwards.
     */
    private void loadGuidFromDataFile(File file) {
        DataInputStream dis = null;
        try {
            if (!file.exists())
                return;

            dis = new DataInputStream(QubeWupFileUtil.openInputStream(file));
            mVGUID = QubeWupCommUtils.read(dis, 16); //16
            QubeWupLog.d(TAG, "userinfo loadGuidFromDataFile load finish~~~~~~~~~~");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dis != null) {
                try {
                    dis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 设置guid信息
     */
    public void setSGUID(byte[] guidBytes, Context context) {
        // A non-null GUID is first persisted to the SD cache (best effort, result ignored). Null
        // resets the GUID to the default without touching the cache.
        if (guidBytes != null) {
            saveGuidToLocal(guidBytes, context);
        }

        mVGUID = (guidBytes == null) ? QubeWupConstants.DEFAULT_GUID_BYTES : guidBytes;
    }

    /**
     * 持久化guid信息
     */
    private boolean saveGuidToLocal(byte[] guidBytes, Context context) {
        boolean bSaved = false;
        QubeWupLog.d(TAG, "-----saveGuidToLocal------");
        // Nothing is written without external storage, so on such devices the GUID lives only in
        // the data file.
        if (!QubeWupFileUtil.isExternalStorageAvailable()) {
            QubeWupLog.d(TAG, "-----saveGuidToLocal sd card isnot used");
            return bSaved;
        }

        if (guidBytes == null || guidBytes.length <= 0) {
            QubeWupLog.d(TAG, "-----saveGuidToLocal guid is not ok，donot save");
            return bSaved;
        }

        File cacheFile = QubeWupFileUtil.getWupSDGuidCacheFile(context);

        String curPhoneInfo = getCurPhoneInfo();
        // The model is appended so readLocalGuid can reject a cache copied to another device;
        // SEPERATOR was already removed from it by getCurPhoneInfo.
        String guidCache = QubeWupStringUtil.byteToHexString(guidBytes) + SEPERATOR + GUID_CACHE_VER + SEPERATOR + curPhoneInfo;
        try {
            byte[] encBytes = DES.DesEncrypt(QubeWupConstants.MTT_KEY, guidCache.getBytes(), 1);
            bSaved = QubeWupFileUtil.save(cacheFile, encBytes);
            QubeWupLog.i(TAG, "-----saveGuidToLocal guid save finish------ " + guidCache);
        } catch (Exception e) {
            e.printStackTrace();
            bSaved = false;
        }

        return bSaved;
    }

    /**
     * 将guid信息备份一份到SD卡中
     */
    public void saveGuidToLocalByCacheFileErr(byte[] guidBytes, Context context) {
        // If the cache already exists it is kept and only the legacy caches are removed. Otherwise
        // legacy caches are removed only after a successful save, so a GUID is never left with no
        // cached copy.
        File sdLocalCacheFile = QubeWupFileUtil.getWupSDGuidCacheFile(context);
        if (sdLocalCacheFile == null || !sdLocalCacheFile.exists()) {
            String guid = QubeWupStringUtil.toHexString(guidBytes);
            if (isGuidValidate(guid)) {
                boolean saveSuccess = saveGuidToLocal(guidBytes, context);
                if (saveSuccess) {
                    deleteOldSdCache(context);
                }
            }
        } else {
            //存在Guid cache 文件时，则删除旧的cache文件
            deleteOldSdCache(context);
        }
    }

    /**
     * 删除旧的cache缓存
     */
    private void deleteOldSdCache(Context context) {
        // Removes both legacy cache files under the compatible SD path.
        String qubeSDPath = QubeWupFileUtil.getQubeSDPathForCompatible(context);

        File formatSDCacheFile = QubeWupFileUtil.getUserCacheFileOld(qubeSDPath);
        if (formatSDCacheFile != null && formatSDCacheFile.exists()) {
            formatSDCacheFile.delete();
        }

        File formatSDFile = QubeWupFileUtil.getUserCacheFile(qubeSDPath);
        if (formatSDFile != null && formatSDFile.exists()) {
            formatSDFile.delete();
        }
        QubeWupLog.i(TAG, "deleteOldSdCache -> delete ");
    }

    /**
     * 持久化所有的guid以及ip信息
     */
    public synchronized boolean saveWupInfo(Context context) {
        QubeWupLog.d(TAG, "userinfo save start~~~~~~~~~~");
        // Rewrites the versioned file that loadFromNewDataFileForVersion reads, and returns true
        // only when every write finished without throwing.
        File file = getFormatUserInfoFile(context);
        DataOutputStream dos = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            dos = new DataOutputStream(QubeWupFileUtil.openOutputStream(file));

            //记录版本标记，之后可以通过这个版本号判断是否是当前的格式
            dos.writeUTF(VER_PREFIX + SEPERATOR + CUR_VERSION);

            // This int equals TYPE_GUID, so the reader takes it as the GUID section tag followed
            // by the raw bytes below. The reader then takes exactly 16 bytes, so the stream stays
            // aligned only for a 16-byte GUID.
            int version = CUR_VERSION;
            dos.writeInt(version);

            // 记录guid信息
            if (mVGUID != null) {
                dos.write(mVGUID, 0, mVGUID.length);
            } else {
                dos.write(QubeWupConstants.DEFAULT_GUID_BYTES);
            }

            // 记录proxy信息
            writeMapStringListOfType(dos, TYPE_PROXY, mProxyInfos, LIST_PROXY);

            // 记录SocketProxy信息
            writeMapStringListOfType(dos, TYPE_WUPSOCKET, mWupSocketInfos, LIST_WUPSOCKET);

            // The current model is stored, not the one loaded earlier, so the next load compares
            // against this device.
            String phoneInfo = getCurPhoneInfo();
            phoneInfo = phoneInfo == null ? "" : phoneInfo;
            writeStringInfo(dos, TYPE_PHONEINFO, phoneInfo);

            QubeWupLog.d(TAG, "userinfo save end~~~~~~~~~~");
            return true;
        } catch (Throwable e) {
            QubeWupLog.e(TAG, e);
        } finally {
            if (dos != null) {
                try {
                    dos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    private File getFormatUserInfoFile(Context context) {
        return QubeWupFileUtil.getUserFileWup(context);
    }

    /**
     * Returns the live internal list, or null when the type was never set or was read with a
     * mismatched marker.
     */
    public List<String> getProxyByType(int pxyType) {
        return mProxyInfos.get(pxyType);
    }

    /**
     * Copies the elements into a list owned here and reuses any existing list, so references
     * handed out earlier see the update; null tunnels just empties it.
     */
    public void refreshProxyListByType(int pxyType, List<String> tunnels) {
        List<String> proxies = mProxyInfos.get(pxyType);
        if (proxies == null) {
            proxies = new ArrayList<String>(3);
            mProxyInfos.put(pxyType, proxies);
        }

        proxies.clear();

        if (tunnels != null) {
            proxies.addAll(tunnels);
        }
    }

    /**
     * Counts types whose list is non-null and non-empty; for {1:[a], 2:[], 3:null} the result is
     * 1.
     */
    public int getProxyListTypeCnt() {
        int proxyCnt = 0;
        for (int idx = 0; idx < mProxyInfos.size(); idx++) {
            if (mProxyInfos.valueAt(idx) != null && mProxyInfos.valueAt(idx).size() > 0) {
                proxyCnt++;
            }
        }
        return proxyCnt;
    }

    //刷新socket代理列表
    public void refreshSocketProxyListByType(int sockType, List<String> tunnels) {
        // Same in-place refresh as refreshProxyListByType, but for the socket map.
        List<String> sockets = mWupSocketInfos.get(sockType);
        if (sockets == null) {
            sockets = new ArrayList<String>(3);
            mWupSocketInfos.put(sockType, sockets);
        }

        sockets.clear();

        if (tunnels != null) {
            sockets.addAll(tunnels);
        }
    }

    public List<String> getSocketProxyByType(int sockType) {
        return mWupSocketInfos.get(sockType);
    }

    public String getGuidStr() {
        return QubeWupStringUtil.byteToHexString(mVGUID);
    }

    /**
     * Never returns null; note that getGuidStr formats the raw field instead.
     */
    public byte[] getGuidBytes() {
        return this.mVGUID == null ? QubeWupConstants.DEFAULT_GUID_BYTES : this.mVGUID;
    }

    /**
     * 检查GUID是否合法，即不为空，且不为默认GUID
     */
    public static boolean isGuidValidate(String guidStr) {
        // Valid means non-empty and not the default GUID's hex form; the byte overload converts to
        // hex first.
        return !QubeWupStringUtil.isEmpty(guidStr) && !QubeWupConstants.DEFAULT_GUID.equals(guidStr);
    }

    public static boolean isGuidValidate(byte[] guidBytes) {
        return isGuidValidate(QubeWupStringUtil.byteToHexString(guidBytes));
    }

    public byte[] getGuidFormFile(Context context) {
        // Reads only the GUID from the current data file without changing this object, falling
        // back to the SD caches when the header is unusable or no GUID section is found. Fallback
        // reads may delete legacy cache files.
        byte[] ret = null;
        File userFileWup = QubeWupFileUtil.getUserFileWup(context);
        if (userFileWup != null && userFileWup.exists()) {
            DataInputStream dis = null;
            try {
                dis = new DataInputStream(QubeWupFileUtil.openInputStream(userFileWup));
                String version_str = dis.readUTF();
                if (TextUtils.isEmpty(version_str)) {
                    return null;
                }

                String[] prefixs = version_str.split(SEPERATOR);
                if (!TextUtils.equals(VER_PREFIX, prefixs[0])) {
                    //非类型数据文件
                    return null;
                }

                // 版本标记
                int version = Integer.parseInt(prefixs[1]);

                // 非当前版本文件时从本地缓存读取
                if (version == CUR_VERSION) {
                    while (dis.available() > 0) {
                        // Since saveWupInfo writes the GUID section first, the first tag read
                        // normally matches and the loop stops.
                        int mapType = dis.readInt();
                        if (mapType == TYPE_GUID) {
                            ret = QubeWupCommUtils.read(dis, 16);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                QubeWupLog.w(TAG, "getGuidFormCacheFile -> read guid exception");
            } finally {
                if (dis != null) {
                    try {
                        dis.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Also reached when the file is missing or reading threw.
        if (ret == null || ret.length == 0) {
            ret = getGuidFromLocal(context);
        }
        return ret;
    }

    private String getCurPhoneInfo() {
        // Returns "null" when the model is empty, which every phone check treats as unknown and
        // skips.
        String value = Build.MODEL;
        if (QubeWupStringUtil.isEmpty(value)) {
            return STR_NULL;
        }
        value = value.replace(SEPERATOR, "*");
        return value;
    }
}
