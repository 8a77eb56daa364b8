/*
 * Each test connects a fresh watch and installs a fitness app with uid 10123 whose binder calls
 * carry that uid. The client helper gets a PassThroughManager registered to receive data. The
 * first test sends data both ways and checks fields and result codes. The second checks that data
 * signed for another app is answered with 0 and dropped, and that a caller of another uid fails
 * with nothing reaching the watch.
 */
package com.tencent.tws.commonbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.tws.api.OtherApp;
import com.tencent.tws.api.PassThroughDataResultInfo;
import com.tencent.tws.api.PassThroughManager;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.proto.PassThroughDataReq;
import com.tencent.tws.proto.PassThroughDataResult;
import com.tencent.tws.proto.RespondHead;
import com.tencent.tws.standin.WatchStandIn;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowBinder;

/**
 * A phone app and its watch app exchange data through PassThroughService (bound by the
 * client PassThroughManager), cmd 2000 each way and cmd 2001 for the result.
 */
@RunWith(WatchLink.FreshApp.class)
@LazyApplication(LazyLoad.ON)
public class PassThroughTest {
	private static final String WATCH_APP = "com.example.watchfit";

	/**
	 * The receiver and the send callbacks may run on other threads than the test, so both lists
	 * are thread-safe.
	 */
	private final List<String> received = new CopyOnWriteArrayList<String>();
	private final List<Integer> results = new CopyOnWriteArrayList<Integer>();

	@Test
	public void phoneAppAndWatchAppExchangeData() throws Exception {
		WatchStandIn watch = WatchLink.connect();
		OtherApp fitness = OtherApp.install("com.example.fitness", 10123, "fitness-cert".getBytes()).calls();
		PassThroughManager api = client(fitness);

		api.sendData("hello", WATCH_APP, code -> results.add(code));

		WatchStandIn.Msg out = watch.awaitMessage(MsgCmdDefine.CMD_PASSTHROUGH_DATA, WatchLink.TIMEOUT);
		PassThroughDataReq req = out.read(new PassThroughDataReq());
		// The request names the watch app as receiver and the fitness app as sender, and carries
		// the fitness app's signature MD5 beside the data.
		assertEquals(Arrays.asList(WATCH_APP, fitness.pkg, fitness.signatureMd5(), "hello"),
				Arrays.asList(req.strReceiverName, req.strSenderName, req.strReceiverSignature, new String(req.byteData)));
		// The result echoes the request's seq so the phone can match it to the pending send;
		// errCode 1 reaches the callback as SUC.
		watch.send(MsgCmdDefine.CMD_PASSTHROUGH_DATA_RESULT, new PassThroughDataResult(new RespondHead(out.seq, fitness.pkg), 1));
		assertTrue(JobGates.await(() -> results.equals(Collections.singletonList(PassThroughDataResultInfo.SUC))));

		watch.send(MsgCmdDefine.CMD_PASSTHROUGH_DATA, new PassThroughDataReq(fitness.pkg, WATCH_APP, fitness.signatureMd5(), "hi".getBytes()));
		assertTrue(JobGates.await(() -> received.equals(Collections.singletonList("hi"))));
		// The phone answers the watch's data with its own result, errCode 1 for delivered.
		assertEquals(1, watch.awaitMessage(MsgCmdDefine.CMD_PASSTHROUGH_DATA_RESULT, WatchLink.TIMEOUT).read(new PassThroughDataResult()).errCode);
	}

	@Test
	public void callerOfAnotherUidAndWatchDataOfAnotherSignatureAreRefused() throws Exception {
		WatchStandIn watch = WatchLink.connect();
		OtherApp fitness = OtherApp.install("com.example.fitness", 10123, "fitness-cert".getBytes()).calls();
		PassThroughManager api = client(fitness);

		watch.send(MsgCmdDefine.CMD_PASSTHROUGH_DATA, new PassThroughDataReq(fitness.pkg, WATCH_APP, "another-signature", "hi".getBytes()));
		assertEquals(0, watch.awaitMessage(MsgCmdDefine.CMD_PASSTHROUGH_DATA_RESULT, WatchLink.TIMEOUT).read(new PassThroughDataResult()).errCode);

		// 10200 differs from the 10123 the fitness app was installed under, so the service sees a
		// caller that does not own the package name the manager sends.
		ShadowBinder.setCallingUid(10200); // an app of another uid that gives the fitness app's name
		api.sendData("hello", WATCH_APP, code -> results.add(code));
		assertTrue(JobGates.await(() -> results.equals(Collections.singletonList(PassThroughDataResultInfo.FAIL_WITH_NETWORK))));
		// Nothing went out to the watch, and the earlier wrongly signed data was never delivered.
		assertTrue(watch.messages(MsgCmdDefine.CMD_PASSTHROUGH_DATA).isEmpty());
		assertTrue(received.isEmpty());
	}

	/** The app's client, registered as a receiver of its watch app's data. */
	private PassThroughManager client(OtherApp app) throws Exception {
		PassThroughManager api = PassThroughManager.getInstance(app.context);
		api.regDataRecver((code, data) -> received.add(data));
		// Registration reaches the receiver manager only after the service has handled it, so the
		// helper waits before any data flows.
		assertTrue("not registered", JobGates.await(() -> PassThroughDataReceiverMgr.getInstance().getReceiver(app.pkg) != null));
		return api;
	}
}
