/*
 * Round-trips a Sample struct through toByteArray and JceInputStream and compares toString and key
 * fields: once with every field set, including a 300-character name, nested structs, a
 * Long.MIN_VALUE and a tag of 200, and once with defaults, where the null optional fields, skipped
 * by writeTo, stay null. Reading an empty buffer must throw, since tag 0 is required.
 */
package com.qq.taf.jce;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class JceRoundTripTest {

	/** A struct with a field of every kind, written like the project's structs. */
	public static class Sample extends JceStruct {
		public boolean bFlag;
		public byte cByte;
		public short shValue;
		public int iValue;
		public long lValue;
		public float fValue;
		public double dValue;
		public String sName = "";
		public byte[] vData;
		public ArrayList<String> vNames;
		public Map<String, Integer> mCounts;
		public Sample stChild;
		public ArrayList<Sample> vChildren;
		public String[] vArray;
		public int iHighTag;

		static byte[] cache_vData = new byte[] { 0 };
		static ArrayList<String> cache_vNames = new ArrayList<String>(Arrays.asList(""));
		static Map<String, Integer> cache_mCounts = new HashMap<String, Integer>();
		static {
			cache_mCounts.put("", 0);
		}
		static ArrayList<Sample> cache_vChildren;
		static String[] cache_vArray = new String[] { "" };

		public void writeTo(JceOutputStream os) {
			os.write(bFlag, 0);
			os.write(cByte, 1);
			os.write(shValue, 2);
			os.write(iValue, 3);
			os.write(lValue, 4);
			os.write(fValue, 5);
			os.write(dValue, 6);
			os.write(sName, 7);
			if (vData != null) os.write(vData, 8);
			if (vNames != null) os.write(vNames, 9);
			if (mCounts != null) os.write(mCounts, 10);
			if (stChild != null) os.write(stChild, 11);
			if (vChildren != null) os.write(vChildren, 12);
			if (vArray != null) os.write(vArray, 13);
			os.write(iHighTag, 200);
		}

		@SuppressWarnings("unchecked")
		public void readFrom(JceInputStream is) {
			bFlag = is.read(bFlag, 0, true);
			cByte = is.read(cByte, 1, true);
			shValue = is.read(shValue, 2, true);
			iValue = is.read(iValue, 3, true);
			lValue = is.read(lValue, 4, true);
			fValue = is.read(fValue, 5, true);
			dValue = is.read(dValue, 6, true);
			sName = is.readString(7, true);
			vData = is.read(cache_vData, 8, false);
			vNames = (ArrayList<String>) is.read(cache_vNames, 9, false);
			mCounts = (Map<String, Integer>) is.read(cache_mCounts, 10, false);
			stChild = (Sample) is.read(new Sample(), 11, false);
			if (cache_vChildren == null) {
				cache_vChildren = new ArrayList<Sample>();
				cache_vChildren.add(new Sample());
			}
			vChildren = (ArrayList<Sample>) is.read(cache_vChildren, 12, false);
			vArray = is.read(cache_vArray, 13, false);
			iHighTag = is.read(iHighTag, 200, false);
		}

		public void display(StringBuilder sb, int level) {
			new JceDisplayer(sb, level).display(bFlag, "bFlag").display(cByte, "cByte").display(shValue, "shValue")
					.display(iValue, "iValue").display(lValue, "lValue").display(fValue, "fValue")
					.display(dValue, "dValue").display(sName, "sName").display(vData, "vData")
					.display(vNames, "vNames").display(mCounts, "mCounts").display(stChild, "stChild")
					.display(vChildren, "vChildren").display(vArray, "vArray").display(iHighTag, "iHighTag");
		}
	}

	private static Sample roundTrip(Sample s) {
		Sample out = new Sample();
		out.readFrom(new JceInputStream(s.toByteArray()));
		return out;
	}

	@Test
	public void structWithEveryKindOfFieldRoundTrips() {
		Sample s = new Sample();
		s.bFlag = true;
		s.cByte = -7;
		s.shValue = -1234;
		s.iValue = 0x12345678;
		s.lValue = -0x123456789AL;
		s.fValue = 1.5f;
		s.dValue = -2.25e100;
		char[] longName = new char[300];
		Arrays.fill(longName, '\u4e2d');
		s.sName = new String(longName);
		s.vData = new byte[] { 1, -2, 3 };
		s.vNames = new ArrayList<String>(Arrays.asList("a", "", "\u5929\u6c14"));
		s.mCounts = new HashMap<String, Integer>();
		s.mCounts.put("x", 70000);
		s.mCounts.put("y", -1);
		s.stChild = new Sample();
		s.stChild.iValue = 42;
		s.stChild.stChild = new Sample();
		s.stChild.stChild.sName = "deep";
		s.vChildren = new ArrayList<Sample>();
		s.vChildren.add(new Sample());
		s.vChildren.get(0).lValue = Long.MIN_VALUE;
		s.vArray = new String[] { "p", "q" };
		s.iHighTag = Integer.MAX_VALUE;

		Sample r = roundTrip(s);
		assertEquals(s.toString(), r.toString());
		assertEquals(s.sName, r.sName);
		assertArrayEquals(s.vData, r.vData);
		assertEquals(s.mCounts, r.mCounts);
		assertEquals("deep", r.stChild.stChild.sName);
		assertEquals(Long.MIN_VALUE, r.vChildren.get(0).lValue);
		assertArrayEquals(s.vArray, r.vArray);
		assertEquals(Integer.MAX_VALUE, r.iHighTag);
		assertEquals(1.5f, r.fValue, 0f);
		assertEquals(-2.25e100, r.dValue, 0d);
	}

	@Test
	public void fieldsLeftAtTheirDefaultsRoundTrip() {
		Sample r = roundTrip(new Sample());
		assertEquals(new Sample().toString(), r.toString());
		assertEquals("", r.sName);
		assertNull(r.vNames);
		assertNull(r.stChild);
	}

	@Test(expected = RuntimeException.class)
	public void aMissingRequiredFieldFails() {
		new Sample().readFrom(new JceInputStream(new byte[0]));
	}
}
