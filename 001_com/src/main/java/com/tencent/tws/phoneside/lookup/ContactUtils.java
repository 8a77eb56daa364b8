/*
 * Looks up phone numbers in the Android contacts provider and reads contact photos. lookupContact
 * queries the PhoneLookup filter URI, takes the first matching row's id, photo id and display
 * name, and then asks getPhotoFileId for the photo row's data14 value. If nothing matches or the
 * lookup throws, it falls back to a ContactInfo named by the number, with -1 ids. getContactPhoto
 * decodes the stream from openDisplayPhotoStream, and getDisplayName repeats the lookup for the
 * name alone.
 */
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

import java.io.InputStream;

public final class ContactUtils
{
  /**
   * Projection used by getDisplayName, so that lookup returns only the display name column.
   */
  private static final String[] projection = {"display_name"};
  
  /**
   * Queries the contact's photo directory for its data14 column and returns that value from the
   * first row. It returns -1 when the URI or cursor is null or there is no row.
   */
  private static int getPhotoFileId(ContentResolver resolver, long contactId)
  {
    Uri photoUri = Uri.withAppendedPath(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId), ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
    if (photoUri == null) {
      return -1;
    }
    Cursor cursor = resolver.query(photoUri, new String[] {"data14"}, null, null, null);
    if (cursor == null) {
      return -1;
    }
    try
    {
      // Only the first row is read, even if the photo directory holds several.
      if (cursor.moveToNext())
      {
        int photoFileId = cursor.getInt(0);
        Log.e("ContactUtils", "get photo file id : " + photoFileId);
        return photoFileId;
      }
    }
    finally
    {
      // Runs on the early return too, so the cursor is closed on every path after it was opened.
      cursor.close();
    }
    return -1;
  }
  
  public static ContactInfo lookupContact(Context context, String number)
  {
    String phoneNumber = number;
    ContactInfo contactInfo = null;
    // Null is turned into an empty string so that the fallback ContactInfo gets "" as its name
    // rather than null.
    if (phoneNumber == null) {
      phoneNumber = "";
    }
    if (!TextUtils.isEmpty(phoneNumber))
    {
      try
      {
        ContentResolver resolver = context.getContentResolver();
        // The number is appended as a path segment, and the provider does the number matching.
        Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, phoneNumber);
        Cursor cursor = resolver.query(lookupUri, null, null, null, null);
        if (cursor != null)
        {
          if (cursor.moveToFirst())
          {
            Long contactId = Long.valueOf(cursor.getLong(cursor.getColumnIndex("_id")));
            Long photoId = Long.valueOf(cursor.getLong(cursor.getColumnIndex("photo_id")));
            String name = cursor.getString(cursor.getColumnIndex("display_name"));
            // This second query reuses the same resolver and yields -1 when the contact has no
            // photo row.
            int photoFileId = getPhotoFileId(resolver, contactId.longValue());
            Log.e("ContactUtils", "name ============ " + name + "  , contactId ========== " + contactId + " , photoId ============= " + photoId + " , photoFileId ========== " + photoFileId);
            contactInfo = new ContactInfo(name, contactId, photoId, photoFileId);
          }
          cursor.close();
        }
      }
      catch (Exception e)
      {
        // Any exception here leaves contactInfo null, so the caller still gets the fallback object
        // below.
        e.printStackTrace();
      }
    }
    // For example, "12345" with no match gives ContactInfo("12345", -1, -1, -1), and a null number
    // gives ContactInfo("", -1, -1, -1).
    if (contactInfo == null) {
      return new ContactInfo(phoneNumber, Long.valueOf(-1L), Long.valueOf(-1L), -1);
    }
    return contactInfo;
  }
  
  /**
   * Decodes the contact's full-size display photo. contactId is the contact id, not a photo id.
   * Returns null when the contact has no such photo.
   */
  public static Bitmap getContactPhoto(Context context, long contactId)
  {
    InputStream photoStream = openDisplayPhotoStream(contactId, context);
    if (photoStream == null) {
      return null;
    }
    return BitmapFactory.decodeStream(photoStream);
  }
  
  /**
   * Opens the contact's full-size display photo read-only. It returns null when the provider gives
   * no descriptor or throws, for example when the contact has no display photo.
   */
  private static InputStream openDisplayPhotoStream(long contactId, Context context)
  {
    InputStream photoStream = null;
    try
    {
      Uri displayPhotoUri = Uri.withAppendedPath(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId), ContactsContract.Contacts.Photo.DISPLAY_PHOTO);
      ContentResolver resolver = context.getContentResolver();
      AssetFileDescriptor photoFd = resolver.openAssetFileDescriptor(displayPhotoUri, "r");
      photoStream = null;
      if (photoFd != null)
      {
        photoStream = photoFd.createInputStream();
      }
    }
    catch (Exception e)
    {
      // 没有大图时返回 null
    }
    return photoStream;
  }
  
  /**
   * Returns the first matching contact's display name, or null when there is no match or the query
   * gives no cursor. Unlike lookupContact, it lets exceptions reach the caller.
   */
  public static String getDisplayName(Context context, String number)
  {
    ContentResolver resolver = context.getContentResolver();
    Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, number);
    Cursor cursor = resolver.query(lookupUri, projection, null, null, null);
    String displayName = null;
    if (cursor != null)
    {
      if (cursor.moveToFirst()) {
        displayName = cursor.getString(cursor.getColumnIndex("display_name"));
      }
      cursor.close();
    }
    return displayName;
  }

}
