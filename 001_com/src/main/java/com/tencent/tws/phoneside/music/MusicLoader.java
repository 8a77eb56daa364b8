/*
 * Loads the phone's music tracks from the media store into MusicInfo objects and keeps the last
 * loaded list in a lazily made singleton. setContext must run before setMusicData, which replaces
 * the list that getMusicList returns.
 */
package com.tencent.tws.phoneside.music;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;

/**
 * The music tracks in the phone's media store, in the store's default order.
 */
public final class MusicLoader {
    private static final String TAG = "MusicLoader";
    private static MusicLoader sInstance;

    private Context mContext;
    private List<MusicInfo> mMusicList = new ArrayList<MusicInfo>();

    public static synchronized MusicLoader getInstance() {
        if (sInstance == null) {
            sInstance = new MusicLoader();
        }
        return sInstance;
    }

    private MusicLoader() {
    }

    public void setContext(Context context) {
        // The application context outlives any Activity, so the singleton keeps no screen alive.
        mContext = context.getApplicationContext();
    }

    /**
     * Reloads the list from the media store; it stays empty without a context or on failure.
     */
    public synchronized void setMusicData() {
        List<MusicInfo> list = new ArrayList<MusicInfo>();
        Cursor cursor = null;
        try {
            if (mContext != null) {
                // Columns are read by index below, so their order here fixes that 0 is the id and
                // 5 the duration; IS_MUSIC != 0 leaves out audio not flagged as music.
                cursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        new String[] {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM,
                                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION},
                        MediaStore.Audio.Media.IS_MUSIC + " != 0", null,
                        MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
            }
            while (cursor != null && cursor.moveToNext()) {
                MusicInfo info = new MusicInfo();
                info.setTrackId(cursor.getLong(0));
                info.setTitle(cursor.getString(1));
                info.setArtist(cursor.getString(2));
                info.setAlbum(cursor.getString(3));
                info.setPath(cursor.getString(4));
                info.setDuration(cursor.getLong(5));
                list.add(info);
            }
        } catch (Exception e) {
            // Rows read before the exception stay in the list that is stored below.
            QRomLog.e(TAG, "setMusicData err: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Swapped in only after the cursor is done, so a reader gets either the old list or the
        // full new one; lists returned earlier are left as they were.
        mMusicList = list;
    }

    public synchronized List<MusicInfo> getMusicList() {
        return mMusicList;
    }
}
