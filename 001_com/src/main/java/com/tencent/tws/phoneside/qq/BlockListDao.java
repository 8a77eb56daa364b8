/*
 * Stores which uins each owner uin has blocked, as (uin, owner_uin) rows in the QQ_BLOCK_LIST
 * table, through the DBHelper from DBHelper.getInstance. Insert and delete work on one pair.
 * Lookups filter either by the pair or by owner alone, and updateUins rewrites uin values across
 * all owners. Each query method opens a cursor, reads it and closes it in a finally block,
 * catching exceptions instead of letting them propagate.
 */
package com.tencent.tws.phoneside.qq;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

public class BlockListDao {

	private static final String TAG = "QQ.PHONE_DM.BlockListDao";
	
	private Context mContext;
	private DBHelper mDbHelper;
	
	
	public BlockListDao(Context context){
		this.mContext = context;
		
		mDbHelper = DBHelper.getInstance(mContext);
	}
	
	/**
	 * Returns the row id from DBHelper.insert. No check for an existing identical pair is made, so
	 * calling this twice with the same arguments stores two rows.
	 */
	public long insertBlock(String uin, String owerUin){
		String functionMethodTag = TAG + ".insertBlock()";
		
		ContentValues cv = new ContentValues();
		cv.put(BlockListMetaData.COLUMNS_STR_UIN, uin);
		cv.put(BlockListMetaData.COLUMNS_STR_OWNER_UIN, owerUin);
		
		long id = mDbHelper.insert(BlockListMetaData.TABLE_NAME, null, cv);
		QRomLog.d(functionMethodTag, "id : " + id);
		return id;
	}
	
	/**
	 * Removes every row that matches both uin and owner, so duplicate rows of one pair are deleted
	 * together.
	 */
	public void deleteBlock(String uin, String ownerUin){
		String whereClause = BlockListMetaData.COLUMNS_STR_UIN + "= ? AND " + BlockListMetaData.COLUMNS_STR_OWNER_UIN + " = ?";
		String[] whereArgs = new String[]{uin, ownerUin};
		
		mDbHelper.delete(BlockListMetaData.TABLE_NAME, whereClause, whereArgs);
	}
	
	/**
	 * Pairs the arrays by index and renames oldUins[i] to newUins[i] in every row, whatever its
	 * owner. Null arrays or arrays of different lengths make it return without writing. Renames
	 * run in order, so old {"a","b"} with new {"b","c"} first turns a into b and then every b into
	 * c, leaving both sets of rows as c.
	 */
	public void updateUins(String[] oldUins, String[] newUins){
	
		if(oldUins == null || oldUins.length <= 0 
				|| newUins == null || oldUins.length <= 0
				|| newUins.length != oldUins.length)
			return;
		
		for(int i = 0; i < oldUins.length; i++){
			String oldUin = oldUins[i];
			String newUin = newUins[i];
			ContentValues cv = new ContentValues();
			cv.put(BlockListMetaData.COLUMNS_STR_UIN, newUin);
			
			String whereClause = BlockListMetaData.COLUMNS_STR_UIN + "= ?";
			String[] whereArgs = new String[]{oldUin};
			
			int rowCount = mDbHelper.update(BlockListMetaData.TABLE_NAME, cv, whereClause, whereArgs);
			
			QRomLog.d(TAG + ".updateUins", "rowCount:" + rowCount);
		}
	}
	
	/**
	 * Reads only the first matching row and counts a positive _id as a hit. No row, a null cursor
	 * or an exception (which is logged) all give false.
	 */
	public boolean hasBlockByUin(String uin, String ownerUin){
		String functionMethodTag = TAG + ".hasBlockByUin()";
		
		Cursor cursor = null;
		
		String selection = BlockListMetaData.COLUMNS_STR_UIN + "= ? AND " + BlockListMetaData.COLUMNS_STR_OWNER_UIN + " = ?";
		String[] selectionArgs = new String[]{uin, ownerUin};
		
		boolean isBlock = false;
		
		try {
			cursor = mDbHelper.query(BlockListMetaData.TABLE_NAME, null, selection, selectionArgs, null, null, null);
			if(cursor != null){
				if(cursor.moveToFirst()){
					int id = cursor.getInt(cursor.getColumnIndex(BlockListMetaData.COLUMNS_INT_ID));
					if(id > 0){
						isBlock = true;
					}
				}
			}
		} catch (Exception e) {
			QRomLog.e(functionMethodTag, e.getMessage());
		} finally {
			if(cursor != null)
				cursor.close();
		}
		
		return isBlock;
	}
	
	/**
	 * Returns uins in cursor order and may contain repeats. It is never null: it is empty when
	 * nothing matches or when the query throws before any row is read.
	 */
	public ArrayList<String> getBlockList(String ownerUin){
		ArrayList<String> uins = new ArrayList<String>();
		
		Cursor cursor = null;
		
		String selection = BlockListMetaData.COLUMNS_STR_OWNER_UIN + "= ?";
		String[] selectionArgs = new String[]{ownerUin};
		
		try {
			cursor = mDbHelper.query(BlockListMetaData.TABLE_NAME, null, selection, selectionArgs, null, null, null);
			if(cursor != null){
				if(cursor.moveToFirst()){
					do{
						String newUin = cursor.getString(cursor.getColumnIndex(BlockListMetaData.COLUMNS_STR_UIN));
						uins.add(newUin);
					}while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			
		} finally {
			if(cursor != null)
				cursor.close();
		}
		
		return uins;
	}
	

	/**
	 * Unlike getBlockList, this returns null when the cursor is null or the query throws, and a
	 * zero-length array when the owner has no rows.
	 */
	public String[] getBlockUins(String ownerUin){
		String[] uins = null;
		
		Cursor cursor = null;
		
		String selection = BlockListMetaData.COLUMNS_STR_OWNER_UIN + "= ?";
		String[] selectionArgs = new String[]{ownerUin};
		
		try {
			cursor = mDbHelper.query(BlockListMetaData.TABLE_NAME, null, selection, selectionArgs, null, null, null);
			if(cursor != null){
				// Sizing the array from getCount lets the loop fill every slot; three rows give a
				// length-3 array filled at indexes 0 to 2.
				uins = new String[cursor.getCount()];
				int index = 0;
				if(cursor.moveToFirst()){
					do{
						String newUin = cursor.getString(cursor.getColumnIndex(BlockListMetaData.COLUMNS_STR_UIN));
						uins[index++] = newUin;
					}while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			
		} finally {
			if(cursor != null)
				cursor.close();
		}
		
		return uins;
	}
	
	/**
	 * Schema for the block table. _id is an INTEGER PRIMARY KEY, so SQLite assigns it when
	 * insertBlock leaves it out, and hasBlockByUin relies on it being positive.
	 */
	public static class BlockListMetaData {
		public static final String TABLE_NAME = "QQ_BLOCK_LIST";
		
		public static final String COLUMNS_INT_ID = "_id";
		public static final String COLUMNS_STR_UIN = "uin";
		public static final String COLUMNS_STR_OWNER_UIN = "owner_uin";
		
		public static final String CREATE_TABLE_SQL = 
				"CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" 
				+ COLUMNS_INT_ID + " INTEGER PRIMARY KEY , "
				+ COLUMNS_STR_UIN + " TEXT ,"
				+ COLUMNS_STR_OWNER_UIN + " TEXT "
				+ ");";
	}

}
