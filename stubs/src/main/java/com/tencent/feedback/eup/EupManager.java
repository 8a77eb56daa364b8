// Stand-in for the crash-report SDK's manager: with no crash-report service there is no strategy.
package com.tencent.feedback.eup;

public class EupManager {
	private static final EupManager instance = new EupManager();

	public static EupManager getInstance() {
		return instance;
	}

	public EupStrategy getStrategy() {
		return null;
	}
}
