// Stand-in for the app-store agent SDK's pending-request store: no request has come in, so the
// stored request is empty.
package com.tencent.tmassistantagentsdk.business;

import android.os.Bundle;

public class AgentRequestStore {
	private static final Bundle bundle = new Bundle();

	public static Bundle getBundle() {
		return bundle;
	}
}
