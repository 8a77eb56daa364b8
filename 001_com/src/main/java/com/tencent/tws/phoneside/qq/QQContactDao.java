/*
 * Caches QQ contact details in the QQ_Contact table: nickname, face image path, face MD5 and the
 * times the nickname and face were last fetched. Rows are keyed by uin and grouped by owner uin.
 * Reads turn cursor rows into QQContactModel objects or uin lists, close the cursor in finally,
 * and catch exceptions instead of throwing them. insertContact stamps each row with the current
 * owner from UinDao and records a fetch time for each non-empty field; updateContactInfo later
 * refreshes the same fields and timestamps. Lookups and updates by uin ignore the owner.
 */
package com.tencent.tws.phoneside.qq;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

public class QQContactDao {

	private static final String TAG = "QQ.PHONE_DM.QQContactDao";
	
	private Context mContext;
	private DBHelper mDbHelper;
	
	public QQContactDao(Context context){
		this.mContext = context;
		
		mDbHelper = DBHelper.getInstance(mContext);
	}
	
	/**
	 * Selects rows whose uin equals the argument and returns that uin once per row, so the array
	 * length is the match count: two rows for "123" give {"123","123"}. Returns null if the cursor
	 * is null or the query throws.
	 */
	public String[] getUins(String uin){
		String[] uins = null;
		Cursor cursor = null;
		
		String selection = ContactMetaData.COLUMNS_STR_UIN + " = ?";
		String[] selectionArgs = new String[]{uin};
		
		try {
			cursor = mDbHelper.query(ContactMetaData.TABLE_NAME, null, selection, selectionArgs, null, null, null);
			
			if (cursor != null) {
				uins = new String[cursor.getCount()];
				int index = 0;
				if(cursor.moveToFirst()){
					do{
						String newUin = cursor.getString(cursor.getColumnIndex(ContactMetaData.COLUMNS_STR_UIN));
						uins[index++] = newUin;
					}while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			
		}finally{
			if(cursor != null)
				cursor.close();
		}
		
		return uins;
	}
	
	// 根据QQ所有者的Uin，来读取与他相关的QQ好友的信息
	public ArrayList<QQContactModel> getContacts(String ownerUin){
		QRomLog.d(TAG + ".getContacts", "ownerUin:" + ownerUin);
			
		if (ownerUin == null || ownerUin.equals("")) {
			return null;
		}
		
		// contacts stays null if the query throws or returns a null cursor, so a valid owner can
		// still yield null. An owner with no rows gets an empty list.
		ArrayList<QQContactModel> contacts = null;
		
		Cursor cursor = null;
		
		String selection = ContactMetaData.COLUMNS_STR_OWNER_UIN + " = ?";
		String[] selectionArgs = new String[]{ownerUin};
		
		try {
			cursor = mDbHelper.query(ContactMetaData.TABLE_NAME, null, selection, selectionArgs, null, null, null);
			
			if (cursor != null) {
				if(contacts == null){
					contacts = new ArrayList<QQContactModel>();
				}
				
				if(cursor.moveToFirst()){
					do {
						String uin = cursor.getString(cursor.getColumnIndex(ContactMetaData.COLUMNS_STR_UIN));
						int uinType = cursor.getInt(cursor.getColumnIndex(ContactMetaData.COLUMNS_INT_UIN_TYPE));
						String nickname = cursor.getString(cursor.getColumnIndex(ContactMetaData.COLUMNS_STR_NICKNAME));
						String facePath = cursor.getString(cursor.getColumnIndex(ContactMetaData.COLUMNS_STR_FACE_PATH));
						long lastGetNicknameTime = cursor.getLong(cursor.getColumnIndex(ContactMetaData.COLUMN_LON_LAST_GET_NICKNAME_TIME));
						long lastGetFaceTime = cursor.getLong(cursor.getColumnIndex(ContactMetaData.COLUMN_LON_LAST_GET_FACE_TIME));
						String faceMd5 = cursor.getString(cursor.getColumnIndex(ContactMetaData.COLUMNS_STR_FACE_MD5));
						
						QQContactModel model = new QQContactModel();
						model.uin = uin;
						model.uinType = uinType;
						model.nickname = nickname;
						model.facePath = facePath;
						model.lastGetNicknameTime = lastGetNicknameTime;
						model.lastGetFaceTime = lastGetFaceTime;
						// ownerUin is set from the argument rather than read from the row; the
						// selection guarantees the two are equal.
						model.ownerUin = ownerUin;
						model.faceMd5 = faceMd5;
						
						contacts.add(model);
					}while (cursor.moveToNext());
				}	
			}
		} catch (Exception e) {
			QRomLog.d(TAG + ".getContacts", e.getMessage());
		}finally{
			if(cursor != null)
				cursor.close();
		}
		
		return contacts;		
	}

	// 通过QQ所有者的Uin，来读取与他相关的QQ好友的Uin
	public ArrayList<String> getUinList(String ownerUin){
		// Never null: the list is empty when nothing matches or when the query throws before any
		// row is read.
		ArrayList<String> uins = new ArrayList<String>();
		
		Cursor cursor = null;
		
		String selection = ContactMetaData.COLUMNS_STR_OWNER_UIN + " = ?";
		String[] selectionArgs = new String[]{ownerUin};
		
		try {
			cursor = mDbHelper.query(ContactMetaData.TABLE_NAME, null, selection, selectionArgs, null, null, null);
			
			if (cursor != null) {					
				if(cursor.moveToFirst()){
					do {
						String newUin = cursor.getString(cursor.getColumnIndex(ContactMetaData.COLUMNS_STR_UIN));
						uins.add(newUin);
					}while (cursor.moveToNext());
				}	
			}
		} catch (Exception e) {
			
		}finally{
			if(cursor != null)
				cursor.close();
		}
		
		return uins;		
	}

	// 获取指定Uin的联系人信息
    public QQContactModel getContactByUin(String uin){
        // Only the first row matching uin is read, and ownerUin is not filled in, so it stays null
        // in the returned model. Returns null when no row matches.
        QQContactModel info = null;

        String selection = ContactMetaData.COLUMNS_STR_UIN + " = ?";
        String[] selectionArgs = new String[]{uin};

        Cursor cursor = null;

        try {
            cursor = mDbHelper.query(ContactMetaData.TABLE_NAME, null, selection, selectionArgs, null, null, null);

            if (cursor != null) {
                if(cursor.moveToFirst()){
                    info = new QQContactModel();

                    int uinType = cursor.getInt(cursor.getColumnIndex(ContactMetaData.COLUMNS_INT_UIN_TYPE));
                    String nickname = cursor.getString(cursor.getColumnIndex(ContactMetaData.COLUMNS_STR_NICKNAME));
                    String facePath = cursor.getString(cursor.getColumnIndex(ContactMetaData.COLUMNS_STR_FACE_PATH));
                    long lastGetFaceTime = cursor.getLong(cursor.getColumnIndex(ContactMetaData.COLUMN_LON_LAST_GET_FACE_TIME));
                    long lastGetNicknameTime = cursor.getLong(cursor.getColumnIndex(ContactMetaData.COLUMN_LON_LAST_GET_NICKNAME_TIME));
                    String faceMd5 = cursor.getString(cursor.getColumnIndex(ContactMetaData.COLUMNS_STR_FACE_MD5));

                    info.uin = uin;
                    info.uinType = uinType;
                    info.nickname = nickname;
                    info.facePath = facePath;
                    info.lastGetFaceTime = lastGetFaceTime;
                    info.lastGetNicknameTime = lastGetNicknameTime;
                    info.faceMd5 = faceMd5;
                }
            }
        } catch (Exception e) {
            QRomLog.e(TAG + ".getContactByUin()", e.getMessage());
        }finally{
            if(cursor != null)
                cursor.close();
        }

        return info;
    }
	
	/**
	 * The owner uin always comes from UinDao's current uin, not from a parameter. A null or empty
	 * nickname or face path leaves both that column and its timestamp unset. For example,
	 * insertContact("1", 0, "Tom", "") stores the nickname and last_get_nickname_time but no face
	 * data. Returns whatever DBHelper.insert returns.
	 */
	public long insertContact(String uin, int uinType, String nickname, String facePath){
		
		ContentValues cv = new ContentValues();
		cv.put(ContactMetaData.COLUMNS_STR_UIN, uin);
		cv.put(ContactMetaData.COLUMNS_INT_UIN_TYPE, uinType);
		cv.put(ContactMetaData.COLUMNS_STR_OWNER_UIN, UinDao.getInstance(mContext).getCurrentUin());
		
		long currentTime = System.currentTimeMillis();
		
		if(nickname != null && !"".equals(nickname)){
			cv.put(ContactMetaData.COLUMNS_STR_NICKNAME, nickname);
			cv.put(ContactMetaData.COLUMN_LON_LAST_GET_NICKNAME_TIME, currentTime);
		}
		
		if(facePath != null && !"".equals(facePath)){
			cv.put(ContactMetaData.COLUMN_LON_LAST_GET_FACE_TIME, currentTime);
			cv.put(ContactMetaData.COLUMNS_STR_FACE_PATH, facePath);
		}

		return mDbHelper.insert(ContactMetaData.TABLE_NAME, null, cv);
	}
	
	/**
	 * Renames uin values index by index across every owner's rows; a null, empty or
	 * length-mismatched array makes this a no-op. Renames run in order, so old {"a","b"} with new
	 * {"b","c"} ends with both the a rows and the b rows as c.
	 */
	public void updateContactUins(String[] oldUins, String[] newUins){
		if(oldUins == null || oldUins.length <= 0 
				|| newUins == null || newUins.length <= 0
				|| newUins.length != oldUins.length)
			return;
		
		for(int i = 0; i < oldUins.length; i++){
			String oldUin = oldUins[i];
			String newUin = newUins[i];
			
			ContentValues cv = new ContentValues();
			cv.put(ContactMetaData.COLUMNS_STR_UIN, newUin);
			
			String whereClause = ContactMetaData.COLUMNS_STR_UIN + "= ?";
			String[] whereArgs = new String[]{oldUin};
			
			int rowCount = mDbHelper.update(ContactMetaData.TABLE_NAME, cv, whereClause, whereArgs);
			
			QRomLog.d(TAG + ".updateContactUins", "rowCount:" + rowCount);
		}
	}
	
	
	/**
	 * Writes only the non-empty arguments and leaves other columns unchanged. Nickname and face
	 * path each get a fresh timestamp, while faceMd5 has none. Every row with this uin is updated,
	 * and true means at least one row was affected.
	 */
	public boolean updateContactInfo(String uin, String nickname, String facePath, String faceMd5){
		ContentValues cv = new ContentValues();
		long currentTime = System.currentTimeMillis();
		
		if(facePath != null && !"".equals(facePath)){
			cv.put(ContactMetaData.COLUMNS_STR_FACE_PATH, facePath);
			cv.put(ContactMetaData.COLUMN_LON_LAST_GET_FACE_TIME, currentTime);
		}
		
		if(nickname != null && !"".equals(nickname)){
			cv.put(ContactMetaData.COLUMNS_STR_NICKNAME, nickname);
			cv.put(ContactMetaData.COLUMN_LON_LAST_GET_NICKNAME_TIME, currentTime);
		}
		
		if(faceMd5 != null && !"".equals(faceMd5)){
			cv.put(ContactMetaData.COLUMNS_STR_FACE_MD5, faceMd5);
		}
		
		String whereClause = ContactMetaData.COLUMNS_STR_UIN + "= ? ";
		String[] whereArgs = new String[]{uin};
		
		int rowCount = mDbHelper.update(ContactMetaData.TABLE_NAME, cv, whereClause, whereArgs);
		
		QRomLog.d(TAG + ".updateContactInfo()", "rowCount:" + rowCount);
		
		return rowCount > 0;
	}
	
	/**
	 * True when the first row with this uin has a positive id, and a match under any owner counts.
	 * Exceptions are swallowed and give false.
	 */
	public boolean hasDuplicateUin(String uin){
		
		Cursor cursor = null;
		
		String selection = ContactMetaData.COLUMNS_STR_UIN + "= ?";
		String[] selectionArgs = new String[]{uin};
		
		boolean hasDuplicateUin = false;
		
		try {
			cursor = mDbHelper.query(ContactMetaData.TABLE_NAME, null, selection, selectionArgs, null, null, null);
			if(cursor != null){
				if(cursor.moveToFirst()){
					int id = cursor.getInt(cursor.getColumnIndex(ContactMetaData.ID));
					if(id > 0){
						hasDuplicateUin = true;
					}
				}
			}
		} catch (Exception e) {
		} finally {
			if(cursor != null)
				cursor.close();
		}
		
		return hasDuplicateUin;
	}
	
	/**
	 * Column names and SQL for QQ_Contact. CREATE_TABLE_SQL already contains every column, while
	 * each ALTER statement adds the columns for one version step: v1 to v2 adds the two fetch
	 * times, v2 to v3 adds owner_uin, and v3 to v4 adds face_md5.
	 */
	public class ContactMetaData {
		public static final String TABLE_NAME = "QQ_Contact";
		
		/**
		 * The key column here is id, unlike the _id used by the block table; hasDuplicateUin reads
		 * it.
		 */
		public static final String ID = "id";
		public static final String COLUMNS_STR_UIN = "uin";
		public static final String COLUMNS_INT_UIN_TYPE = "uin_type";
		public static final String COLUMNS_STR_NICKNAME = "nickname";
		public static final String COLUMNS_STR_FACE_PATH = "face_path";
		public static final String COLUMN_LON_LAST_GET_NICKNAME_TIME = "last_get_nickname_time";
		public static final String COLUMN_LON_LAST_GET_FACE_TIME = "last_get_face_time";
		public static final String COLUMNS_STR_OWNER_UIN = "owner_uin";
		public static final String COLUMNS_STR_FACE_MD5 = "face_md5";
		
		public static final String ALTER_TABLE_V1_TO_V2_SQL = 
							" ALTER TABLE " + TABLE_NAME + " ADD COLUMN " 
							+ COLUMN_LON_LAST_GET_NICKNAME_TIME + " INTEGER ";
		
		public static final String ALTER_TABLE_V1_TO_V2_SQL2 = 
							" ALTER TABLE " + TABLE_NAME + " ADD COLUMN " 
							+ COLUMN_LON_LAST_GET_FACE_TIME + " INTEGER ";
		
		public static final String ALTER_TABLE_V2_TO_V3_SQL = 
				" ALTER TABLE " + TABLE_NAME + " ADD COLUMN " 
				+ COLUMNS_STR_OWNER_UIN + " TEXT ";
		
		public static final String ALTER_TABLE_V3_TO_V4_SQL = 
				" ALTER TABLE " + TABLE_NAME + " ADD COLUMN " 
				+ COLUMNS_STR_FACE_MD5 + " TEXT ";
		
		public static final String CREATE_TABLE_SQL =
				"CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
				+ ID + " INTEGER PRIMARY KEY , "
				+ COLUMNS_STR_UIN + " TEXT , "
				+ COLUMNS_INT_UIN_TYPE + " INTEGER , "
				+ COLUMNS_STR_NICKNAME + " TEXT , "
				+ COLUMNS_STR_FACE_PATH + " TEXT ,"
				+ COLUMN_LON_LAST_GET_NICKNAME_TIME + " INTEGER , "
				+ COLUMN_LON_LAST_GET_FACE_TIME + " INTEGER ,"
				+ COLUMNS_STR_OWNER_UIN + " TEXT ,"
				+ COLUMNS_STR_FACE_MD5 + " TEXT "
				+ ");";
	}
}
