/*
 * Checks the path from collection to upload. A sticky battery broadcast and an enabled battery
 * flag let BackgroundService put one reading into the DataSource singleton. The test polls take()
 * until the reading appears, then returns it with putBack. UploadManager, pointed at a local
 * HttpServer, must send that entry and report one success to the listener. The server sees the
 * broadcast's level and scale, and the source is left empty.
 */
package com.zalmevex.agilelab.dartsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import com.sun.net.httpserver.HttpServer;
import com.zalmevex.agilelab.dartsdk.data.DataSource;
import com.zalmevex.agilelab.dartsdk.upload.UploadListener;
import com.zalmevex.agilelab.dartsdk.upload.UploadManager;
import com.zalmevex.agilelab.dartsdk.util.ConfigStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackgroundServiceTest {

    /**
     * Stopped after each test; it is created only partway through the test body.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void collectsBatteryReadingAndUploadsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sticky, so a receiver registered later by the service still gets this reading: level 57
        // out of scale 100.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // Battery collection must be switched on before the service starts.
        ConfigStore.getInstance(app).setBatteryActive(true);

        // startCommand(0, 1) passes flags 0 and start id 1 to onStartCommand.
        ServiceController<BackgroundService> service = Robolectric.buildService(BackgroundService.class).create().startCommand(0, 1);
        DataSource dataSource = DataSource.getInstance();
        List<String> collected = dataSource.take();
        // Polls every 20 ms for up to 5 s, since collection may finish off the test thread.
        for (long deadline = System.currentTimeMillis() + 5000; collected.isEmpty() && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
            collected = dataSource.take();
        }
        // The service is stopped before the count is checked, so it is not left running if the
        // assertion fails.
        service.destroy();
        assertEquals(1, collected.size());
        // take() removed the reading, so it is put back for the upload to find.
        dataSource.putBack(collected);

        AtomicReference<String> received = new AtomicReference<>();
        // Port 0 lets the system pick a free port; the real port is read back for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Records the whole request body as UTF-8 and replies with a fixed JSON body. The listener
        // is expected to report that body as the upload result.
        server.createContext("/upload", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            received.set(body.toString("UTF-8"));
            byte[] reply = "{\"userDisabled\":false}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        AtomicReference<String> outcome = new AtomicReference<>();
        UploadManager uploads = UploadManager.getInstance();
        uploads.setDataSource(dataSource);
        uploads.setClientId("client");
        uploads.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
        uploads.setUploadListener(new UploadListener() {
            @Override
            public void onUploadSuccess(int entries, String result) {
                outcome.set(entries + " " + result);
            }

            @Override
            public void onUploadFailure(int entries, String error) {
                outcome.set("failed " + error);
            }
        });
        // The assertion right after flush expects the upload and its listener call to be done by
        // the time flush returns.
        uploads.uploadFile(1, "/upload", 0);
        uploads.flush();

        // The reported count 1 is followed by the server's reply body, joined by one space.
        assertEquals("1 {\"userDisabled\":false}", outcome.get());
        JSONObject entry = new JSONObject(received.get()).getJSONArray("entries").getJSONObject(0);
        assertEquals(57, entry.getInt("batteryLevel"));
        assertEquals(100, entry.getInt("batteryScale"));
        // An empty take() shows that the uploaded entry was removed from the source and not
        // returned to it.
        assertTrue(dataSource.take().isEmpty());
    }
}
