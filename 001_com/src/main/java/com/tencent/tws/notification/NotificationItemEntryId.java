/*
 * Names a notification by package, tag and id, but both equals and getKey use only the package and
 * the id.
 */
package com.tencent.tws.notification;

import java.io.Serializable;

public class NotificationItemEntryId implements Serializable {
	private static final long serialVersionUID = -1061651994707792036L;

	public final String packageName;

	public final String tag;

	public final int id;

	public NotificationItemEntryId(String packageName, String tag, int id) {
		this.packageName = packageName;
		this.tag = tag;
		this.id = id;
	}

	@Override
	public boolean equals(Object object) {
		// Any other type, or null, gives false.
		if (object instanceof NotificationItemEntryId) {
			NotificationItemEntryId streamItemEntryId = (NotificationItemEntryId) object;
			if (packageName.equals(streamItemEntryId.packageName)
					&& id == streamItemEntryId.id) {
				return true;
			}
		}
		return false;
	}

	// the tag is left out of the key, so lookups by package and id match
	public String getKey() {
		StringBuffer buffer = new StringBuffer();
		// For id 7 and package com.example, the key is "7nullcom.example".
		buffer.append(id).append("null").append(packageName);
		return buffer.toString();
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		// A null tag and an id of 0 are both left out of the text.
		sb.append("StreamItemEntryId[").append(packageName);

		if (tag != null) {
			sb.append(", tag=").append(tag);
		}

		if (id != 0) {
			sb.append(", id=").append(id);
		}

		sb.append("]");
		return sb.toString();
	}
}
