/*
 * Mutable holder for one contact's display name, contact id, photo id and version, all public and
 * set together by the constructor.
 */
package com.tencent.tws.phoneside.notifications.contact;

/**
 * 联系人信息
 */
public final class ContactInfo {
    public String displayName;
    public Long contactId;
    public Long photoId;
    public int version;

    public ContactInfo(String displayName, Long contactId, Long photoId, int version) {
        this.displayName = displayName;
        this.contactId = contactId;
        this.photoId = photoId;
        this.version = version;
    }

    @Override
    public final String toString() {
        // Builds one comma-separated line of label and value pairs; a null contactId or photoId
        // prints as the text null through string concatenation.
        return new StringBuffer().append("mDisplayName : " + this.displayName + ",")
                .append("mContactId : " + this.contactId + ",")
                .append("mPhotoId : " + this.photoId + ",")
                .append("mVersion : " + this.version).toString();
    }
}
