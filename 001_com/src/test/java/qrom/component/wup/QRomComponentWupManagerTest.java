package qrom.component.wup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import TRom.DeviceInfo;
import TRom.GetDeviceInfoReq;
import TRom.GetDeviceInfoRsp;

import android.app.Application;

import com.qq.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpServer;
import com.tencent.tws.phoneside.deviceinfo.DeviceInfoCallback;
import com.tencent.tws.phoneside.deviceinfo.PhoneSideWupManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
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
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty(QRomWupBaseConfig.PROP_WUP_SERVER);
    }

    @Test
    public void requestReachesServerAndReplyReachesManager() throws Exception {
        final AtomicReference<UniPacket> received = new AtomicReference<UniPacket>();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            UniPacket request = new UniPacket();
            request.decode(readAll(exchange.getRequestBody()));
            received.set(request);
            UniPacket reply = new UniPacket();
            reply.setServantName(request.getServantName());
            reply.setFuncName(request.getFuncName());
            reply.setRequestId(request.getRequestId());
            reply.put("", 0);
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.sDeviceName = "Watch One";
            reply.put("stRsp", new GetDeviceInfoRsp(0, deviceInfo));
            byte[] body = reply.encode();
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        System.setProperty(QRomWupBaseConfig.PROP_WUP_SERVER, "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        PhoneSideWupManager manager = PhoneSideWupManager.getInstance();
        manager.startup(RuntimeEnvironment.getApplication());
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

        assertTrue("no reply reached the manager", replied.await(10, TimeUnit.SECONDS));
        UniPacket request = received.get();
        assertEquals("watchMarketLogic", request.getServantName());
        assertEquals("getDeviceInfo", request.getFuncName());
        GetDeviceInfoReq sent = request.getByClass("stReq", new GetDeviceInfoReq());
        assertEquals("Brand", sent.getSBrandName());
        assertEquals("W1", sent.getSMchineType());
        assertNotNull(info.get());
        assertEquals("Watch One", info.get().sDeviceName);
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }
}
