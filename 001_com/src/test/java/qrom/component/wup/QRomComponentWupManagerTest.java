/*
 * Sends one request through PhoneSideWupManager to a StandInServer and checks both directions. The
 * server's reply packet is filled first; the manager is then started with the application and
 * given a callback that stores the DeviceInfo and releases a latch; only then is the request sent.
 * The test waits up to 10 seconds, then checks the recorded request's servant, function and fields
 * and the delivered device name. It configures a plain Application, so the app's own onCreate does
 * not run here.
 */
package qrom.component.wup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import TRom.DeviceInfo;
import TRom.GetDeviceInfoReq;
import TRom.GetDeviceInfoRsp;

import android.app.Application;

import com.qq.jce.wup.UniPacket;
import com.tencent.tws.phoneside.deviceinfo.DeviceInfoCallback;
import com.tencent.tws.phoneside.deviceinfo.PhoneSideWupManager;
import com.tencent.tws.standin.StandInServer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A request of PhoneSideWupManager goes to a WUP server on the loopback address, and the
 * server's reply comes back to the manager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QRomComponentWupManagerTest {
    /**
     * Assigned inside the test and stopped in tearDown.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void requestReachesServerAndReplyReachesManager() throws Exception {
        server = StandInServer.start();
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.sDeviceName = "Watch One";
        // The reply is prepared before any request is sent, so the first getDeviceInfo call
        // already gets it.
        UniPacket reply = server.reply("watchMarketLogic", "getDeviceInfo");
        reply.put("", 0);
        // The device name set here is what the callback must hand back.
        reply.put("stRsp", new GetDeviceInfoRsp(0, deviceInfo));

        PhoneSideWupManager manager = PhoneSideWupManager.getInstance();
        // Started before the callback is set and the request sent, because sending goes through
        // the started manager.
        manager.startup(RuntimeEnvironment.getApplication());
        // The callback may run on another thread, so a latch signals its arrival and an
        // AtomicReference carries the value across.
        final CountDownLatch replied = new CountDownLatch(1);
        final AtomicReference<DeviceInfo> info = new AtomicReference<DeviceInfo>();
        manager.setCallback(new DeviceInfoCallback() {
            @Override
            public void onDeviceInfo(DeviceInfo deviceInfo) {
                info.set(deviceInfo);
                replied.countDown();
            }
        });
        UniPacket packet = QRomWupDataBuilder.createReqUnipackage("watchMarketLogic", "getDeviceInfo", "stReq",
                new GetDeviceInfoReq(null, "Brand", "W1"));
        manager.sendDeviceInfoRequest(packet);

        // If no reply comes within 10 seconds the test fails here instead of hanging.
        assertTrue("no reply reached the manager", replied.await(10, TimeUnit.SECONDS));
        // The first recorded request is read back to show that what was sent reached the server
        // intact.
        UniPacket request = server.requests("watchMarketLogic", "getDeviceInfo").get(0);
        assertEquals("watchMarketLogic", request.getServantName());
        assertEquals("getDeviceInfo", request.getFuncName());
        GetDeviceInfoReq sent = request.getByClass("stReq", new GetDeviceInfoReq());
        assertEquals("Brand", sent.getSBrandName());
        assertEquals("W1", sent.getSMchineType());
        assertNotNull(info.get());
        assertEquals("Watch One", info.get().sDeviceName);
    }
}
