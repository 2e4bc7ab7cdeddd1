/*
 * Tests the terms-and-conditions loading through TncUtils and the per-language cache in
 * TnCWrapper. The two network tests start a JDK HttpServer on a free loopback port and point
 * TnCConstants' base URL at it. They call storeTnCData, poll until its callback reports, then read
 * the agent terms back from the TnCWrapper singleton. The last test fills the wrapper's customer
 * terms directly for a sequence of languages and checks which remain. The server field is shared
 * with the @After method, which stops any server a test started.
 */
package com.zalmevex.agilelabs.tncdata.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.library.applicationcontroller.AppController;
import com.sun.net.httpserver.HttpServer;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.tncdata.beans.TnCWrapper;
import com.zalmevex.agilelabs.tncdata.beans.TncCustomerBean;
import com.zalmevex.agilelabs.tncdata.constants.TnCConstants;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TncUtilsTest {

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            // stop(0) closes at once without waiting for exchanges in progress.
            server.stop(0);
        }
    }

    @Test
    public void fetchesTheAgentTermsOverTheRequestLayer() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress when the base URL
        // is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only the Hindi agent file is served; any other path gets the HttpServer's default
        // not-found reply.
        server.createContext("/tnc/tnc_agent_hi_IN.json", exchange -> {
            byte[] reply = "{\"prepaid\":{\"agentkyc\":\"Agent consents in Hindi\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        AppProcessTestRunner.startFirebase(app);
        AppController.initialize(app, false, false, "MITRA", "prepaid");
        // The trailing slash matters: the request is expected at /tnc/tnc_agent_hi_IN.json, the
        // one context served.
        TnCConstants.setBaseTncUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/tnc/");

        boolean[] accepted = {false};
        TncUtils.getInstance().storeTnCData(app, "hi_IN", true, false, b -> accepted[0] = b);
        // The request runs for real, so the loop alternates 50 ms sleeps with main-looper idles
        // until the callback sets accepted or five seconds pass; a timeout leaves accepted false,
        // which the first assertion then reports.
        for (long deadline = System.currentTimeMillis() + 5000; !accepted[0] && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(accepted[0]);
        assertTrue(TnCWrapper.getInstance().isAgentTnCAvailable("hi_IN"));
        // The agentkyc text under prepaid in the reply is what getAgentKyc returns.
        assertEquals("Agent consents in Hindi", TnCWrapper.getInstance().getAgentKyc("prepaid"));
    }

    @Test
    public void aFailedEnglishRequestKeepsTheCachedServerTerms() throws Exception {
        // The first request answers with the server's terms, the second fails.
        AtomicInteger calls = new AtomicInteger();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tnc/tnc_agent_en_IN.json", exchange -> {
            // getAndIncrement makes only the first request succeed; every later one gets 503.
            boolean ok = calls.getAndIncrement() == 0;
            byte[] reply = (ok ? "{\"prepaid\":{\"agentkyc\":\"Server agent consent\"}}" : "Service unavailable")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(ok ? 200 : 503, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        AppProcessTestRunner.startFirebase(app);
        AppController.initialize(app, false, false, "MITRA", "prepaid");
        TnCConstants.setBaseTncUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/tnc/");

        for (boolean expected : new boolean[] {true, false}) {
            // Starting at null tells "not called yet" apart from a false result, which the second
            // round expects.
            Boolean[] accepted = {null};
            TncUtils.getInstance().storeTnCData(app, "en_IN", true, false, b -> accepted[0] = b);
            for (long deadline = System.currentTimeMillis() + 5000; accepted[0] == null && System.currentTimeMillis() < deadline; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Round one expects true from the 200 reply, round two false from the 503.
            assertEquals(expected, accepted[0]);
        }

        // After the failed round, the terms stored from the first reply are still available and
        // unchanged.
        assertTrue(TnCWrapper.getInstance().isAgentTnCAvailable("en_IN"));
        assertEquals("Server agent consent", TnCWrapper.getInstance().getAgentKyc("prepaid"));
    }

    @Test
    public void englishTermsStayWhenAThirdLanguageReplacesTheSecond() {
        TnCWrapper wrapper = TnCWrapper.getInstance();
        // Languages are set in the order en, hi, en, ta; the second en touches English again
        // before ta arrives.
        for (String language : new String[] {"en_IN", "hi_IN", "en_IN", "ta_IN"}) {
            wrapper.setCustomerTncData(language, new Gson().fromJson("{}", TncCustomerBean.class));
        }

        assertTrue(wrapper.isCustomerTnCAvailable("en_IN"));
        assertTrue(wrapper.isCustomerTnCAvailable("ta_IN"));
        // Hindi, set between the two English calls and before ta, is the one expected to be gone.
        assertFalse(wrapper.isCustomerTnCAvailable("hi_IN"));
    }
}
