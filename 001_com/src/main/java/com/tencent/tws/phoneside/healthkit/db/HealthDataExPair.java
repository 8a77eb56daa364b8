/*
 * Holds two lists of HealthDataEx records, one for maximum values and one for minimum values, both
 * created empty.
 */
package com.tencent.tws.phoneside.healthkit.db;

import com.tencent.tws.proto.HealthDataEx;

import java.util.ArrayList;

public final class HealthDataExPair {
	public ArrayList<HealthDataEx> maxValues;
	public ArrayList<HealthDataEx> minValues;

	public HealthDataExPair() {
		maxValues = new ArrayList<HealthDataEx>();
		minValues = new ArrayList<HealthDataEx>();
	}
}
