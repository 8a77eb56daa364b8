/*
 * Saves a per-account on/off state and passes it on to the category's callback when a compound
 * button is toggled. The preference key comes from NewPreferenceCategory.buildOtherKey applied to
 * the account string.
 */
package com.tencent.tws.notification;

import TRom.RomAccountInfo;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import qrom.component.log.QRomLog;

final class AccountCheckChangeListener implements
		CompoundButton.OnCheckedChangeListener {

	private NewPreferenceCategory category;
	private RomAccountInfo account;
	
	AccountCheckChangeListener (NewPreferenceCategory category, RomAccountInfo info) {
		this.category = category;
		account = info;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton compoundButton,
			boolean isChecked) {
		QRomLog.v("NewPreferenceCategory", "check change : " + isChecked);
		// With no account or no callback on the category, nothing is saved or reported, so the
		// toggle only logs.
		if ((account != null) && (this.category.callback != null)) {
			String account = this.account.getSAccount();
			SharedPreferences.Editor editor = this.category.getPreferenceManager().getSharedPreferences().edit();
			editor.putBoolean(NewPreferenceCategory.buildOtherKey(account),isChecked);
			editor.apply();
			this.category.callback.onSwtich(isChecked);
		}
	}

}
