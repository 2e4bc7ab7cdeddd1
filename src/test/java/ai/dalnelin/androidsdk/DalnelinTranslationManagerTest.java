/*
 * Tests DalnelinTranslationManager and DalnelinApi under Robolectric against an HttpServer on a
 * free loopback port. The first test answers the config and translation queries. It points the
 * manager's static apiBaseUrl at that server by reflection and saves "hi" as the language. It then
 * waits until verified becomes true and checks that a TextView is translated and tagged. The
 * second test checks that a POST body reaches the server as UTF-8. The third test checks that
 * translateViewTree leaves text alone while currentLanguage is null.
 */
package ai.dalnelin.androidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DalnelinTranslationManagerTest {

    private HttpServer server;

    @After
    public void stopServer() {
        // Each test assigns server before it can fail on anything else. A delay of 0 stops the
        // server at once.
        server.stop(0);
    }

    @Test
    public void verifiesPackageLoadsSavedLanguageAndTranslatesViews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Port 0 makes the system pick a free port, which is read back later through getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String body;
            // This branch matches the config request: path /proj/ with lang set to the key passed
            // to initialize. Its domain is the app's own package name.
            if (exchange.getRequestURI().getPath().equals("/proj/") && query.equals("lang=key&sourceOrigin=config")) {
                body = "{\"domain\":\"" + app.getPackageName() + "\",\"sourceLanguage\":\"en\",\"targetLanguages\":[\"hi\"]}";
            } else if (query.equals("lang=hi&sourceOrigin=" + app.getPackageName())) {
                body = "{\"Hello\":\"Namaste\"}";
            } else {
                body = "{}";
            }
            // The content length is the UTF-8 byte count, which can differ from the string length.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Field base = DalnelinTranslationManager.class.getDeclaredField("apiBaseUrl");
        base.setAccessible(true);
        // The URL must be set before initialize runs so that its requests reach the local server.
        base.set(null, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // commit writes synchronously, so the saved language is stored before initialize is
        // called.
        app.getSharedPreferences("DalnelinTranslationPrefs", Context.MODE_PRIVATE)
                .edit().putString("current_language", "hi").commit();

        DalnelinTranslationManager.initialize(app, "key", "proj", new ArrayList<>());
        // The loop polls for up to 10 s. It idles the main looper so that posted callbacks run,
        // with a 20 ms sleep between checks.
        long deadline = System.currentTimeMillis() + 10000;
        while (!DalnelinTranslationManager.verified && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(DalnelinTranslationManager.verified);
        assertTrue(DalnelinTranslationManager.isTranslating());

        LinearLayout root = new LinearLayout(app);
        TextView greeting = new TextView(app);
        greeting.setText("Hello");
        root.addView(greeting);
        DalnelinTranslationManager.translateViewTree(root);
        assertEquals("Namaste", greeting.getText().toString());
        // The original text and the language are kept as view tags after the text is replaced.
        assertEquals("Hello", greeting.getTag(R.id.originalTextTag));
        assertEquals("hi", greeting.getTag(R.id.languageTag));
    }

    @Test
    public void postSendsAccentedTextAsUtf8() throws Exception {
        // A one-element array lets the handler lambda store the body it receives.
        String[] received = new String[1];
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();

        DalnelinApi.post("http://127.0.0.1:" + server.getAddress().getPort() + "/translate",
                "{\"sourceText\":[\"Café crème\"]}", null);

        assertEquals("{\"sourceText\":[\"Café crème\"]}", received[0]);
    }

    @Test
    public void viewsScrapedBeforeTheConfigArrivesKeepTheirText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The server is started even though it has no handler, so that stopServer has a server to
        // stop.
        server.start();
        Field language = DalnelinTranslationManager.class.getDeclaredField("currentLanguage");
        language.setAccessible(true);
        // Clearing currentLanguage puts the manager in the state it has before any config has
        // arrived.
        language.set(null, null);

        LinearLayout root = new LinearLayout(app);
        TextView greeting = new TextView(app);
        greeting.setText("Hello");
        root.addView(greeting);
        DalnelinTranslationManager.translateViewTree(root);

        assertEquals("Hello", greeting.getText().toString());
    }
}
