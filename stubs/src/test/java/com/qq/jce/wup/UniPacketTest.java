/*
 * Encodes a packet with servant, function, request id and two values, checks the length prefix,
 * decodes and compares.
 */
package com.qq.jce.wup;

import static org.junit.Assert.assertEquals;

import com.qq.taf.jce.JceRoundTripTest.Sample;

import org.junit.Test;

public class UniPacketTest {

	@Test
	public void packetWithServantFunctionAndTwoValuesRoundTrips() {
		UniPacket req = new UniPacket();
		req.setEncodeName("UTF-8");
		req.setServantName("market");
		req.setFuncName("getList");
		req.setRequestId(77);
		Sample rsp = new Sample();
		rsp.sName = "\u624b\u8868";
		rsp.iValue = -5;
		req.put("", 3);
		req.put("rsp", rsp);
		byte[] data = req.encode();
		assertEquals(data.length, ((data[0] & 0xFF) << 24) | ((data[1] & 0xFF) << 16) | ((data[2] & 0xFF) << 8) | (data[3] & 0xFF));

		UniPacket back = new UniPacket();
		back.setEncodeName("UTF-8");
		back.decode(data);
		assertEquals("market", back.getServantName());
		assertEquals("getList", back.getFuncName());
		assertEquals(77, back.getRequestId());
		assertEquals(Integer.valueOf(3), back.getByClass("", Integer.valueOf(0)));
		assertEquals(Integer.valueOf(3), back.<Integer>get(""));
		assertEquals(rsp.toString(), back.getByClass("rsp", new Sample()).toString());
		assertEquals(rsp.toString(), ((Sample) back.get("rsp")).toString());
	}
}
