/*
 * Identifies a notification by package name, tag and id, and turns that into the string key used
 * by StreamCacher; equals and getKey both ignore the tag.
 */
package com.tencent.tws.notification;

import java.io.Serializable;

/**
 * Encapsulates the identity of a stream item: package name, tag and id.
 */
public class StreamItemEntryId implements Serializable{
    private static final long serialVersionUID = -1061651994707792036L;
    public final String packageName;
    public final String tag;
    public final int id;

    public StreamItemEntryId(String packageName, String tag, int id) {
        this.packageName = packageName;
        this.tag = tag;
        this.id = id;
    }

    /**
     * Two ids are equal when package name and id match, without comparing the tag; a null
     * packageName on this side throws NullPointerException.
     */
    public boolean equals(Object object) {
        if (object instanceof StreamItemEntryId) {
            StreamItemEntryId streamItemEntryId = (StreamItemEntryId)object;
            if (!this.packageName.equals(streamItemEntryId.packageName)) return false;
            if (this.id != streamItemEntryId.id) return false;
            return true;
        }
        return false;
    }

    /**
     * 用于本地标识
     */
    public String getKey() {
        // Builds the id, the literal "null" and the package name, so id 12 in package a.b yields
        // "12nulla.b"; the tag never enters the key.
        StringBuffer buff = new StringBuffer();
        buff.append(id);
        buff.append("null");
        buff.append(packageName);
        return buff.toString();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("StreamItemEntryId[");
        stringBuilder.append(this.packageName);
        if (this.tag != null) {
            stringBuilder.append(", tag=");
            stringBuilder.append(this.tag);
        }
        // An id of 0 is left out of the text, as is a null tag.
        if (this.id != 0) {
            stringBuilder.append(", id=");
            stringBuilder.append(this.id);
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
