/*
 * Plain holder for one contact's display name, contact id, photo id and version number, all set
 * through the constructor; toString joins the four as comma-separated name : value pairs, ending
 * with mVersion.
 */
package com.tencent.tws.phoneside.notifications.db;

public class ContactInfo {
    public int mVersion;
    public String mDisplayName;
    public Long mContactId;
    public Long mPhotoId;

    public ContactInfo(String strDisplayName, Long contactID, Long photoId, int version) {
        this.mDisplayName = strDisplayName;
        this.mContactId = contactID;
        this.mPhotoId = photoId;
        this.mVersion = version;
    }

    @Override
    public String toString() {
        StringBuffer oInfoBf = new StringBuffer();

        oInfoBf.append("mDisplayName : " + mDisplayName + ",");
        oInfoBf.append("mContactId : " + mContactId + ",");
        oInfoBf.append("mPhotoId : " + mPhotoId + ",");
        oInfoBf.append("mVersion : " + mVersion);

        return oInfoBf.toString();
    }

}
