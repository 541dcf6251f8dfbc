package com.selvovo.rapid.drill.velocity;

import static org.junit.Assert.assertTrue;

import com.selvovo.rapid.alpha.drill.lite.function.velocity.VelocityUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/** Download speed is the bytes really received over the time they took, not the size asked for. */
@RunWith(RobolectricTestRunner.class)
public class SpeedMeasureRuleTest {

    @Test
    public void downloadSpeedIsReceivedBytesOverTransferTime() throws Exception {
        // a slow server: 100 000 bytes (whatever was asked) in 5 chunks, 100 ms apart
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/download", exchange -> {
            exchange.sendResponseHeaders(200, 100_000);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = 0; i < 5; i++) {
                    out.write(new byte[20_000]);
                    out.flush();
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        server.start();
        try {
            double rate = VelocityUtil.INSTANCE.measureDownload("http://127.0.0.1:" + server.getAddress().getPort(), 4_000_000L);
            // about 500 ms for 100 000 bytes: near 200 000 B/s, far from 4 000 000 asked / time
            assertTrue("rate " + rate, rate <= 250_000 && rate > 20_000);
        } finally {
            server.stop(0);
        }
    }
}
