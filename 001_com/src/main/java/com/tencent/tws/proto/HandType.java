/*
 * Names the two hands, LEFT_HAND (0) and RIGHT_HAND (1). convert finds a constant by int value or
 * by name with a linear scan over the two-slot __values table, which the constructors fill as the
 * class initializes.
 */
package com.tencent.tws.proto;

import java.io.Serializable;

public final class HandType implements Serializable {
	public int value() {
		return _value;
	}

	public static HandType convert(int value) {
		int i;
		for (i = 0; i < __values.length; i++) {
			if (__values[i].value() == value)
				return __values[i];
		}
		// Reached only for an unmatched input, which yields null when assertions are off.
		assert false;
		return null;
	}

	public static HandType convert(String name) {
		int i;
		for (i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(name))
				return __values[i];
		}
		assert false;
		return null;
	}

	public String toString() {
		return __T;
	}

	private HandType(int index, int value, String s) {
		__T = s;
		_value = value;
		__values[index] = this;
	}

	private String __T = new String();

	private int _value;

	private static HandType[] __values = new HandType[2];

	public static final int _LEFT_HAND = 0;

	public static final HandType LEFT_HAND = new HandType(0, 0, "LEFT_HAND");

	public static final int _RIGHT_HAND = 1;

	public static final HandType RIGHT_HAND = new HandType(1, 1, "RIGHT_HAND");
}
