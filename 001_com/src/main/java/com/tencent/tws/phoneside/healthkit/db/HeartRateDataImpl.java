/*
 * Holds two lists of HealthDataEx records, maxHealths and minHealths, both created empty so
 * callers can add to them at once.
 */
package com.tencent.tws.phoneside.healthkit.db;

import com.tencent.tws.proto.HealthDataEx;

import java.util.ArrayList;

public class HeartRateDataImpl {
	public ArrayList<HealthDataEx> maxHealths;
	public ArrayList<HealthDataEx> minHealths;

	public HeartRateDataImpl() {
		maxHealths = new ArrayList<HealthDataEx>();
		minHealths = new ArrayList<HealthDataEx>();
	}
}
