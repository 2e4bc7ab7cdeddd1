/*
 * Robolectric test that runs a JDK HttpServer on a loopback port, starts AppController with that
 * server's URLs and posts through WebServicesManager three times. The reply helper registers a
 * handler for each path, and post waits on the main looper until a listener callback fills result.
 * The first two posts check a 400 body and a 500 error, and the third runs after the server stops
 * and checks the connection failure. The fields are written on the server's or the client's
 * threads and read by the test once post returns.
 */
package com.library.applicationcontroller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.library.applicationcontroller.network.OnwebServiceListener;
import com.library.applicationcontroller.network.WebServicesManager;
import com.library.applicationcontroller.network.bean.BaseResponseVO;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * After the SDK start the app makes, a request through the connection layer hands a 400 reply's body to the
 * caller's response processor, turns a 500 into an error that carries only the status code, and reports a server
 * that refuses the connection as 1203.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppControllerTest {

    private HttpServer server;
    /**
     * Filled by whichever listener callback runs. Null means no answer has arrived yet.
     */
    private final String[] result = new String[1];
    /**
     * Set on the server's handler thread from the request's channel header.
     */
    private String sentChannel;

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void reply(String path, int status, String body) {
        server.createContext(path, exchange -> {
            // The request body is read in full before the reply, so the client's upload finishes
            // first.
            exchange.getRequestBody().readAllBytes();
            sentChannel = exchange.getRequestHeaders().getFirst("channel");
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, which is what the Content-Length must match.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private String post(String url) throws InterruptedException {
        // Cleared so a result left by an earlier post can't end the wait.
        result[0] = null;
        HashMap<String, String> headers = new HashMap<>();
        // The server records this header in sentChannel, and the first post asserts it.
        headers.put("channel", "MITRA");
        new WebServicesManager().postRequest(new OnwebServiceListener() {
            @Override
            public void onSuccess(BaseResponseVO response) {
                result[0] = "ok " + response.getResponse();
            }

            @Override
            public void onError(int errorCode, String errorMessage, Object response) {
                result[0] = errorCode + " " + errorMessage;
            }
        }, url, "{\"msisdn\":\"9876543210\"}", headers, BaseResponseVO.class, (raw, info) -> {
            // The response processor wraps the raw body in a BaseResponseVO and marks it a
            // success. Because of that, the 400 reply reaches onSuccess and reads as "ok " plus
            // the body.
            BaseResponseVO vo = new BaseResponseVO();
            vo.setResponse((String) raw);
            info.setResponse(vo);
            info.setSuccess(true);
        }, null);
        // Polls for up to 5 s. The sleep lets the request thread run, and idle delivers callbacks
        // posted to the main looper.
        for (long deadline = System.currentTimeMillis() + 5000; result[0] == null && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Null if no callback ran within the 5 s.
        return result[0];
    }

    @Test
    public void layerPassesA400BodyAndReportsA500AndARefusedConnection() throws Exception {
        // Port 0 has the system choose a free port. The base URL reads the chosen port back from
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        reply("/acquisition-misc/rejected", 400, "{\"error\":\"bad msisdn\"}");
        reply("/acquisition-misc/refused", 500, "{\"error\":\"internal\"}");
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Application app = RuntimeEnvironment.getApplication();
        // As BaseApp.onCreate starts the SDK (debug off, no tracking).
        AppController.initialize(app, false, false, base + "/acquisition-misc/", base + "/ecaf-commons");
        AppController.setCircle(base);

        assertEquals("ok {\"error\":\"bad msisdn\"}", post(base + "/acquisition-misc/rejected"));
        assertEquals("MITRA", sentChannel);
        // A 500 gives error code 500 and the message "(Http:  500)", with two spaces. The body
        // isn't passed on.
        assertEquals("500 (Http:  500)", post(base + "/acquisition-misc/refused"));

        // With the server stopped, the next connection is refused. The layer reports code 0 and a
        // message that starts with 1203.
        server.stop(0);
        assertEquals("0 1203 - timed out while connecting with server.", post(base + "/acquisition-misc/rejected"));
    }
}
