/*
 * Looks up contacts by phone number through the PhoneLookup filter URI and builds ContactInfo
 * records. When nothing is found, the record holds the number itself with -1 ids. The two
 * getContactInfo variants differ only in the fourth ContactInfo value: Ex2 stores the first raw
 * contact's version, Ex1 the photo file id from getContactPhotoFileId. The remaining methods read
 * contact photos as bitmaps or streams, and plain display names.
 */
package com.tencent.tws.phoneside.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tws.phoneside.notifications.db.ContactInfo;

import java.io.IOException;
import java.io.InputStream;

import qrom.component.log.QRomLog;

public class ContactUtils {
	public static final String TAG = "ContactUtils";

	public static ContactInfo getContactInfoEx2(Context context, String fromAddress) {
		ContactInfo contactInfo = null;
		// A null number is treated as empty, which skips the lookup and yields the fallback record
		// with an empty name.
		if (fromAddress == null) {
			fromAddress = "";
		}
		if (!TextUtils.isEmpty(fromAddress)) {
			try {
				ContentResolver cr  = context.getContentResolver();
				Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, fromAddress);
				Cursor cur = cr.query(uri, null, null, null,null);
				if (cur != null) {
					if (cur.moveToFirst()) {
						// Only the first matching contact is used when several share the number.
						Long contactId = cur.getLong(cur.getColumnIndex(PhoneLookup._ID));// 联系人ID
						Long photoId = cur.getLong(cur.getColumnIndex(ContactsContract.Contacts.PHOTO_ID));// 头像ID
						String displayName = cur.getString(cur.getColumnIndex(PhoneLookup.DISPLAY_NAME));// 联系人表里有display_name
						
						int version = 0;
						// The version comes from the first raw contact row with this contact id,
						// and stays 0 when there is none.
						Cursor rawContactCursor = context.getContentResolver().query(
								RawContacts.CONTENT_URI, null,
								RawContacts.CONTACT_ID + " =  ?",
								new String[] { String.valueOf(contactId) }, null);
						if (rawContactCursor != null) {
							if (rawContactCursor.moveToFirst()) {
								version = rawContactCursor.getInt(rawContactCursor.getColumnIndex("version"));
							}
							rawContactCursor.close();
							rawContactCursor = null;
						}
						
						QRomLog.v(TAG, "name ============ " +  displayName + "  , contactId ========== " + contactId
								+ " , photoId ============= " + photoId + " , verison ========== " + version);
						
						contactInfo =  new ContactInfo(displayName,  contactId, photoId, version);
					}
					 
					cur.close();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		// Reached when the number was empty, no contact matched or the query threw; the -1 ids
		// mark the record as not found.
		if (contactInfo == null) {
			contactInfo = new ContactInfo(fromAddress, -1L, -1L, -1);
		}
		return contactInfo;
	}
	
	public static ContactInfo getContactInfoEx1(Context context, String fromAddress) {
		ContactInfo contactInfo = null;
		if (fromAddress == null) {
			fromAddress = "";
		}
		if (!TextUtils.isEmpty(fromAddress)) {
			try {
				ContentResolver cr  = context.getContentResolver();
				Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, fromAddress);
				Cursor cur = cr.query(uri, null, null, null,null);
				if (cur != null) {
					if (cur.moveToFirst()) {
						Long contactId = cur.getLong(cur.getColumnIndex(PhoneLookup._ID));// 联系人ID
						Long photoId = cur.getLong(cur.getColumnIndex(ContactsContract.Contacts.PHOTO_ID));// 头像ID
						String displayName = cur.getString(cur.getColumnIndex(PhoneLookup.DISPLAY_NAME));// 联系人表里有display_name
						// A contact with no photo row gives -1 here, in the slot where Ex2 stores
						// the version.
						int photoFileId = getContactPhotoFileId(cr, contactId);
						
						Log.e(TAG, "name ============ " +  displayName + "  , contactId ========== " + contactId
								+ " , photoId ============= " + photoId + " , photoFileId ========== " + photoFileId);
						contactInfo =  new ContactInfo(displayName,  contactId, photoId, photoFileId);
					}
					cur.close();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		// NOT FOUND
		if (contactInfo == null) {
			contactInfo = new ContactInfo(fromAddress, -1L, -1L, -1);
		}
		return contactInfo;
	}
	
	// Query the photo file ID from the contact's photo directory
	private static int getContactPhotoFileId(ContentResolver cr, long contactId) {
		int photoId = -1;
		// Builds the photo directory URI: the contacts URI, then the contact id, then the photo
		// subdirectory.
		Uri rawContactPhotoURI = ContactsContract.Contacts.CONTENT_URI;
		rawContactPhotoURI = ContentUris.withAppendedId(rawContactPhotoURI, contactId);
		rawContactPhotoURI =  Uri.withAppendedPath(rawContactPhotoURI, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
		if(rawContactPhotoURI == null) {
			return photoId;
		}
		
		Cursor cursor = cr.query(rawContactPhotoURI, new String[] {ContactsContract.CommonDataKinds.Photo.PHOTO_FILE_ID }, null, null, null);
		try {
			// Only the first row's PHOTO_FILE_ID is read, and the cursor is closed in finally even
			// if reading throws.
			if (cursor != null && cursor.moveToNext()) {
				photoId = cursor.getInt(0);
				Log.e(TAG, "get photo file id : " + photoId);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
		return photoId;
	}
	
	/**
	 * 取得联系人头像
	 * 
	 * @param context
	 * @param contactId
	 *            联系人的ID
	 * @return Bitmap 返回的联系人头像
	 */
	public static Bitmap getContactPhoto(Context context, long contactId) {
		// Reads the contact's thumbnail photo stream; getDisplayContactPhoto reads the larger
		// display photo instead.
		ContentResolver resolver = context.getContentResolver();
		Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
		InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(resolver,
				uri);
		return BitmapFactory.decodeStream(input);
	}
	
	public static Bitmap getDisplayContactPhoto(Context context, long contactId) {
		InputStream fdis = openDisplayPhoto(contactId, context);
		// No display photo, or any error while opening it, gives null instead of a bitmap.
		if(fdis == null) {
			return null;
		}
		
		return BitmapFactory.decodeStream(fdis);
	}
	
	 public static InputStream openDisplayPhoto(long contactId, Context c) {
			try {
				Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
				// Opens the display-size photo file. When there is no such photo the provider
				// throws and the IOException catch returns null; any other exception falls through
				// to the final null.
				Uri photoUri = Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.DISPLAY_PHOTO);
				AssetFileDescriptor fd =
				c.getContentResolver().
				openAssetFileDescriptor(photoUri, "r");
				return fd.createInputStream();
			} catch (IOException e) {
				return null;
			} catch (Exception e) {
			}
			return null;

		}
	
	/**
     * 根据号码查询联系人取-----联系人
     */
    private static final String[] NAMES_PROJECTION = new String[] {
        PhoneLookup.DISPLAY_NAME
    };
	/**
	 * Returns the display name of the first contact matching the number, or null when none matches
	 * or the query returns no cursor.
	 */
	public static String getContactName(Context context, String fromAddress) {
		String person = null;
		Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, fromAddress);
        Cursor cursor = context.getContentResolver().query(uri, NAMES_PROJECTION,null, null, null);
        if (cursor != null) {
	        if (cursor.moveToFirst()) {  
	            int nameImdex = cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME);  
	            person = cursor.getString(nameImdex);  
	        }
	        cursor.close();
        }
        return person;
	}
	
	
	
	
}
