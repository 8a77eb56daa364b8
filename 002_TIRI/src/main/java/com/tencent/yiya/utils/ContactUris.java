package com.tencent.yiya.utils;

import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Contact provider tables that the pinyin matcher reads besides the phone numbers.
 */
public final class ContactUris {

    /** Email rows; like a phone row, each holds the display name and, in data1, the address. */
    public static final Uri CONTACT_URI = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
}
