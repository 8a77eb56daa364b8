// Stand-in for the WeChat SDK's contact entry: a user name and whether the user ticked it in a list.
package com.tencent.mm.contact;

public class ContactItem {
	private final String userName;
	private boolean checked;

	public ContactItem(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
