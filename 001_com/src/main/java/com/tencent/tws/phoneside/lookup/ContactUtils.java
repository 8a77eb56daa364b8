package com.tencent.tws.phoneside.lookup;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tws.phoneside.notifications.contact.ContactInfo;

import java.io.FileInputStream;
import java.io.InputStream;

public final class ContactUtils
{
  private static final String[] projection = {"display_name"};
  
  /**
   * Reads the photo file id (data14) from the contact's photo row. It returns -1 when the URI, the
   * cursor or the row is missing.
   */
  private static int getPhotoFileId(ContentResolver paramContentResolver, long paramLong)
  {
    Uri localUri = ContactsContract.Contacts.CONTENT_URI;
    String str = ContactsContract.Contacts.Photo.CONTENT_DIRECTORY;
    Uri localUri2 = Uri.withAppendedPath(ContentUris.withAppendedId(localUri, paramLong), str);
    if (localUri2 == null) {
      return -1;
    }
    Cursor localCursor = paramContentResolver.query(localUri2, new String[] {"data14"}, null, null, null);
    if (localCursor == null) {
      return -1;
    }
    try
    {
      // Only the first row is read, and the cursor is closed on every path.
      if (localCursor.moveToNext())
      {
        int i = localCursor.getInt(0);
        Log.e("ContactUtils", "get photo file id : " + i);
        return i;
      }
    }
    finally
    {
      localCursor.close();
    }
    return -1;
  }
  
  /**
   * Never returns null. With empty input, no match or a failed query, the result holds the number
   * itself as the name and -1 for all three ids.
   */
  public static ContactInfo lookupContact(Context paramContext, String paramString)
  {
    String str = paramString;
    ContactInfo localContactInfo = null;
    // A null number is treated as empty, so no query runs.
    if (str == null) {
      str = "";
    }
    if (!TextUtils.isEmpty(str))
    {
      try
      {
        ContentResolver localContentResolver = paramContext.getContentResolver();
        Uri localUri = ContactsContract.PhoneLookup.CONTENT_FILTER_URI;
        Uri localUri2 = Uri.withAppendedPath(localUri, str);
        String[] arrayOfString = null;
        Cursor localCursor = localContentResolver.query(localUri2, null, null, arrayOfString, null);
        if (localCursor != null)
        {
          // When several contacts share the number, only the first match is used.
          if (localCursor.moveToFirst())
          {
            Long localLong1 = Long.valueOf(localCursor.getLong(localCursor.getColumnIndex("_id")));
            Long localLong2 = Long.valueOf(localCursor.getLong(localCursor.getColumnIndex("photo_id")));
            String str2 = localCursor.getString(localCursor.getColumnIndex("display_name"));
            int i = getPhotoFileId(localContentResolver, localLong1.longValue());
            Log.e("ContactUtils", "name ============ " + str2 + "  , contactId ========== " + localLong1 + " , photoId ============= " + localLong2 + " , photoFileId ========== " + i);
            localContactInfo = new ContactInfo(str2, localLong1, localLong2, i);
          }
          localCursor.close();
        }
      }
      catch (Exception localException)
      {
        // A failed query is logged, and the method falls through to the fallback result.
        localException.printStackTrace();
      }
    }
    if (localContactInfo == null) {
      return new ContactInfo(str, Long.valueOf(-1L), Long.valueOf(-1L), -1);
    }
    return localContactInfo;
  }
  
  /**
   * Decodes the contact's full-size display photo. paramLong is the contact id, not a photo id.
   * Returns null when the contact has no such photo.
   */
  public static Bitmap getContactPhoto(Context paramContext, long paramLong)
  {
    InputStream localInputStream = openDisplayPhotoStream(paramLong, paramContext);
    if (localInputStream == null) {
      return null;
    }
    return BitmapFactory.decodeStream(localInputStream);
  }
  
  private static InputStream openDisplayPhotoStream(long paramLong, Context paramContext)
  {
    InputStream localInputStream = null;
    try
    {
      Uri localUri1 = ContactsContract.Contacts.CONTENT_URI;
      String localPath = ContactsContract.Contacts.Photo.DISPLAY_PHOTO;
      Uri localUri3 = Uri.withAppendedPath(ContentUris.withAppendedId(localUri1, paramLong), localPath);
      ContentResolver localContentResolver = paramContext.getContentResolver();
      AssetFileDescriptor localAssetFileDescriptor = localContentResolver.openAssetFileDescriptor(localUri3, "r");
      localInputStream = null;
      if (localAssetFileDescriptor != null)
      {
        FileInputStream localFileInputStream = localAssetFileDescriptor.createInputStream();
        localInputStream = localFileInputStream;
      }
    }
    catch (Exception localException)
    {
      // 没有大图时返回 null
    }
    return localInputStream;
  }
  
  /**
   * Unlike lookupContact, this returns null when nothing matches or the cursor is null.
   */
  public static String getDisplayName(Context paramContext, String paramString)
  {
    ContentResolver localContentResolver = paramContext.getContentResolver();
    Uri localUri1 = ContactsContract.PhoneLookup.CONTENT_FILTER_URI;
    Uri localUri2 = Uri.withAppendedPath(localUri1, paramString);
    String[] arrayOfString = projection;
    Cursor localCursor = localContentResolver.query(localUri2, arrayOfString, null, null, null);
    String str = null;
    if (localCursor != null)
    {
      if (localCursor.moveToFirst()) {
        str = localCursor.getString(localCursor.getColumnIndex("display_name"));
      }
      localCursor.close();
    }
    return str;
  }

}
