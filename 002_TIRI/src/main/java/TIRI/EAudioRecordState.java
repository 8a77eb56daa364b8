/*
 * Enum-like set of three audio recording states, each with a wire value and a name. convert looks
 * up a state by either one.
 */
package TIRI;

import java.io.Serializable;

public final class EAudioRecordState implements Serializable
{
	public static final int _EN_AUDIO_RECORD_START = 1;
	public static final int _EN_AUDIO_RECORD_DOING = 2;
	public static final int _EN_AUDIO_RECORD_END = 4;
	/**
	 * Must be declared before the constants below, because static fields initialize in textual
	 * order and each constructor stores itself into this array.
	 */
	private static EAudioRecordState[] __values = new EAudioRecordState[3];
	public static final EAudioRecordState EN_AUDIO_RECORD_START = new EAudioRecordState(0, _EN_AUDIO_RECORD_START, "EN_AUDIO_RECORD_START");
	public static final EAudioRecordState EN_AUDIO_RECORD_DOING = new EAudioRecordState(1, _EN_AUDIO_RECORD_DOING, "EN_AUDIO_RECORD_DOING");
	public static final EAudioRecordState EN_AUDIO_RECORD_END = new EAudioRecordState(2, _EN_AUDIO_RECORD_END, "EN_AUDIO_RECORD_END");
	public final int value()
	{
		return __value;
	}
	/**
	 * Searches by wire value, not by index. convert(4) returns EN_AUDIO_RECORD_END from index 2,
	 * while convert(3) matches nothing and fails the assertion, or returns null if assertions are
	 * off.
	 */
	public static EAudioRecordState convert(int value)
	{
		for (int i = 0; i < __values.length; i++)
		{
			if (__values[i].value() == value)
				return __values[i];
		}
		assert false;
		return null;
	}
	public static EAudioRecordState convert(String name)
	{
		for (int i = 0; i < __values.length; i++)
		{
			if (__values[i].toString().equals(name))
				return __values[i];
		}
		assert false;
		return null;
	}
	public final String toString()
	{
		return __T;
	}
	private EAudioRecordState(int index, int value, String name)
	{
		__T = name;
		__value = value;
		__values[index] = this;
	}
	private String __T = new String();
	private int __value;
}
