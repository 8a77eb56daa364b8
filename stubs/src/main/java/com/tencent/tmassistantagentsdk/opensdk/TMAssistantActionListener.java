// Stand-in for the app-store open SDK's listener: which button the user pressed in the store's dialog.
package com.tencent.tmassistantagentsdk.opensdk;

import java.io.Serializable;

public abstract class TMAssistantActionListener implements Serializable {
	public abstract void OnButtonClick(int clickType);
}
