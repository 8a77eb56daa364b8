/*
 * Describes the format of PCM voice data with three ints: sample rate in Hz, channel configuration
 * and audio encoding, stored as a JCE struct at tags 0, 1 and 2. The struct carries no audio
 * samples. writeTo and readFrom move all three values in tag order and treat each as required. All
 * three default to 0, so an instance built with the no-arg constructor encodes three zeros.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PcmVoiceData extends JceStruct implements Cloneable {

	public String className() {
		return "proto.PcmVoiceData";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.PcmVoiceData";
	}

	/**
	 * voice sample rate in Hz
	 */
	public int sampleRateInHz = 0;
	public PcmVoiceData() {

	}

	/**
	 * Takes the values in tag order with no range check; for example a sample rate of 16000 is
	 * stored and encoded exactly as given.
	 */
	public PcmVoiceData(int sampleRateInHz, int channelConfig, int audioFormat) {
		this.sampleRateInHz = sampleRateInHz;
		this.channelConfig = channelConfig;
		this.audioFormat = audioFormat;
	}

	public int getSampleRateInHz() {
		return sampleRateInHz;
	}

	public void setSampleRateInHz(int sampleRateInHz) {
		this.sampleRateInHz = sampleRateInHz;
	}

	/**
	 * channel configuration
	 */
	public int channelConfig = 0;

	public int getChannelConfig() {
		return channelConfig;
	}

	public void setChannelConfig(int channelConfig) {
		this.channelConfig = channelConfig;
	}

	/**
	 * audio encoding format
	 */
	public int audioFormat = 0;

	public int getAudioFormat() {
		return audioFormat;
	}

	public void setAudioFormat(int audioFormat) {
		this.audioFormat = audioFormat;
	}

	/**
	 * equal
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		PcmVoiceData t = (PcmVoiceData) o;
		// Equal only when all three format values match; for example 16000/1/2 and 16000/2/2
		// differ in channelConfig, so they are not equal.
		return (JceUtil.equals(this.sampleRateInHz, t.sampleRateInHz)
				&& JceUtil.equals(this.channelConfig, t.channelConfig) && JceUtil
					.equals(this.audioFormat, t.audioFormat));
	}

	/**
	 * hashcode
	 */
	public int hashCode() {
		// Prints a stack trace and returns 0 for every instance.
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * clone object
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	/**
	 * The write order 0, 1, 2 matches the order readFrom reads, and each field keeps the same tag
	 * on both sides.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.sampleRateInHz, 0);
		_os.write(this.channelConfig, 1);
		_os.write(this.audioFormat, 2);

	}

	public void readFrom(JceInputStream _is) {
		// Each read passes the field's current value as its default, but since every tag is
		// required, a missing one makes the decode fail rather than keep that value.
		this.sampleRateInHz = _is.read(sampleRateInHz, 0, true);
		this.channelConfig = _is.read(channelConfig, 1, true);
		this.audioFormat = _is.read(audioFormat, 2, true);

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sampleRateInHz, "sampleRateInHz");
		_ds.display(this.channelConfig, "channelConfig");
		_ds.display(this.audioFormat, "audioFormat");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// true separates the first two fields from the next; false marks audioFormat as the last.
		_ds.displaySimple(this.sampleRateInHz, true);
		_ds.displaySimple(this.channelConfig, true);
		_ds.displaySimple(this.audioFormat, false);
	}

}
