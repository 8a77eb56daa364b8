/*
 * Defines the ordering used to sort cache levels by priority.
 */
package com.tencent.tws.phoneside.image.cache;

import java.util.Comparator;

// orders caches by descending priority
final class SizeComparator implements Comparator<BitmapCache> {

	SizeComparator(MultiLevelBitmapCache cache) {
	}

	@Override
	public int compare(BitmapCache lhs, BitmapCache rhs) {
		// Equal priorities yield 1, never 0.
		return lhs.priority > rhs.priority ? -1 : 1;
	}

}
