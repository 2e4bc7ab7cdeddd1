package com.zalmevex.agilelabs.obtevio;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.drawer.navigation.NavigationHandler;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.home.RetailerLapuFragmentV2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import javax.net.ssl.HttpsURLConnection;

/**
 * The retail gateway for the shell's tests: a local HTTP server on 127.0.0.1 (random port) that answers each request
 * with the JSON the test gives for its path and body ("NNN body": HTTP NNN). The shell's request layer
 * (applicationcontroller ServerDataByPostWithNameValuePair) opens its fixed https URLs of the gateway hosts
 * (*.example) with URL.openConnection; those connections go to this server. Requests are kept as "path body" with
 * the body as the app sent it, its gateway envelope opened (the app's cipher passes its bytes through under
 * prepaid's ShadowNativeEncryptionUtils).
 */
public final class ShellServer implements AutoCloseable {
    private static final String PORT = "shellserver.port";
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public ShellServer(BiFunction<String, String, String> answer) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                body = new String(Base64.getMimeDecoder().decode(body), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException plain) {
                // sent as plain text
            }
            requests.add(path + " " + body);
            String json = answer.apply(path, body);
            int code = json == null ? 404 : json.matches("\\d{3} .*") ? Integer.parseInt(json.substring(0, 3)) : 200;
            byte[] out = (json == null ? "" : code == 200 ? json : json.substring(4)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
        if (System.getProperties().get("shellserver.factory") == null) {
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new Redirect() : null);
            System.getProperties().put("shellserver.factory", Boolean.TRUE);
        }
    }

    /** The last request whose path ends with the given text, or null. */
    public String last(String pathEnd) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).split(" ", 2)[0].endsWith(pathEnd)) {
                return requests.get(i);
            }
        }
        return null;
    }

    @Override
    public void close() {
        System.clearProperty(PORT);
        server.stop(0);
    }

    /** Runs the main looper until the condition holds; 5 s at most. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            // the clock goes on with the real one, so layout passes, frames and short delays run
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The home as the retailer login leaves it (see RetailerLandingActivityV2Test), with the tile router its prepaid
     * landing makes for itself.
     */
    public static NavigationHandler home(RetailerLandingActivityV2[] out) {
        BaseApp app = BaseApp.getInstance();
        app.setUserIdentifier("9876543210");
        RetailerApplicationVo vo = app.getRetailerVo("9876543210");
        vo.setmCircleId("1");
        vo.setUserIdentifier("9876543210");
        app.getPreferences().edit().putString("9876543210", new Gson().toJson(vo)).commit();
        Intent intent = new Intent(app, RetailerLandingActivityV2.class).putExtra("landing_screen", "prepaid");
        RetailerLandingActivityV2 landing = Robolectric.buildActivity(RetailerLandingActivityV2.class, intent).setup().get();
        landing.onLoading();
        shadowOf(Looper.getMainLooper()).idle();
        out[0] = landing;
        for (androidx.fragment.app.Fragment f : landing.getSupportFragmentManager().getFragments()) {
            if (f instanceof RetailerLapuFragmentV2) {
                return new NavigationHandler((RetailerLapuFragmentV2) f);
            }
        }
        throw new AssertionError("no prepaid landing");
    }

    /** The top screen of the home's content container. */
    public static androidx.fragment.app.Fragment top(RetailerLandingActivityV2 landing) {
        return landing.getCurrentFragmentFromManager();
    }

    /** The texts a Compose screen of the activity shows (its semantics tree). */
    public static List<String> composeTexts(android.app.Activity activity) {
        List<String> out = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(android.view.View view, List<String> out) {
        if (view instanceof androidx.compose.ui.platform.ViewRootForTest) {
            walk(((androidx.compose.ui.platform.ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void walk(androidx.compose.ui.semantics.SemanticsNode node, List<String> out) {
        androidx.compose.ui.semantics.SemanticsConfiguration config = node.getConfig();
        if (config.contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
            for (androidx.compose.ui.text.AnnotatedString text : config.get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())) {
                out.add(text.getText());
            }
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
            walk(child, out);
        }
    }

    /** Sends an https URL of a gateway host to the local server over plain HTTP. */
    private static final class Redirect extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            String port = System.getProperty(PORT);
            if (port == null || !url.getHost().endsWith(".example")) {
                throw new IOException("offline: " + url.getHost());
            }
            return new Tunnel(url, (HttpURLConnection) new URL("http://127.0.0.1:" + port + url.getFile()).openConnection());
        }
    }

    /** An https connection (as the request layer's test mode casts it) carried by the plain one. */
    private static final class Tunnel extends HttpsURLConnection {
        private final HttpURLConnection to;

        Tunnel(URL url, HttpURLConnection to) {
            super(url);
            this.to = to;
        }

        @Override public String getCipherSuite() { return "TLS_NULL"; }
        @Override public Certificate[] getLocalCertificates() { return null; }
        @Override public Certificate[] getServerCertificates() { return new Certificate[0]; }
        @Override public void disconnect() { to.disconnect(); }
        @Override public boolean usingProxy() { return false; }
        @Override public void connect() throws IOException { to.connect(); }
        @Override public void setRequestMethod(String method) throws java.net.ProtocolException { to.setRequestMethod(method); }
        @Override public void setRequestProperty(String key, String value) { to.setRequestProperty(key, value); }
        @Override public void addRequestProperty(String key, String value) { to.addRequestProperty(key, value); }
        @Override public void setDoOutput(boolean on) { to.setDoOutput(on); }
        @Override public void setDoInput(boolean on) { to.setDoInput(on); }
        @Override public void setUseCaches(boolean on) { to.setUseCaches(on); }
        @Override public void setReadTimeout(int ms) { to.setReadTimeout(ms); }
        @Override public void setConnectTimeout(int ms) { to.setConnectTimeout(ms); }
        @Override public OutputStream getOutputStream() throws IOException { return to.getOutputStream(); }
        @Override public InputStream getInputStream() throws IOException { return to.getInputStream(); }
        @Override public InputStream getErrorStream() { return to.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return to.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return to.getResponseMessage(); }
        @Override public Map<String, List<String>> getHeaderFields() { return to.getHeaderFields(); }
        @Override public String getHeaderField(String name) { return to.getHeaderField(name); }
        @Override public String getContentType() { return to.getContentType(); }
    }
}
