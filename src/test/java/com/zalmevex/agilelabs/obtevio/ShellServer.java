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
import com.zalmevex.agilelabs.obtevio.login.SplashActivity;
import com.zalmevex.agilelabs.obtevio.login.fragment.LoginFragmentV2;
import com.zalmevex.agilelabs.obtevio.login.repo.LoginRepository;
import com.zalmevex.agilelabs.obtevio.login.viewmodel.LoginViewModel;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.prepaid.network.NumberAmountCrypt;
import com.zalmevex.agilelab.bossdth.sdk.utility.LiveDataCallAdapterFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;

import androidx.lifecycle.ViewModelProvider;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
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
    public static final String RETAILER = "9876543210";
    private static final String PORT = "shellserver.port";
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Answers by the path's ending, given before the test's own (the login's, see login()). */
    public final Map<String, String> replies = new ConcurrentHashMap<>();
    /** The drawer's lobs in the home's landing answer (a JSON array). */
    public String lobs = "[]";
    /** The retailer's settings in the home's landing answer (a JSON object). */
    public String settings = "{\"userTypeName\":\"retailer\"}";
    /** The hash the signed answers' signature carries instead of their own, when set (a signature that doesn't match). */
    public volatile String signedHash;
    private final HttpServer server;
    /** The server opened last and not closed yet, and the one kept for tests that open none. */
    private static ShellServer open;
    private static ShellServer kept;

    public ShellServer(BiFunction<String, String, String> answer) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // plain JSON (WebServicesManager.postRequest) stays as sent; only an encoded body is decoded
            if (!body.trim().startsWith("{") && !body.trim().startsWith("[")) {
                try {
                    body = new String(Base64.getDecoder().decode(body.replaceAll("\\s", "")), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException plain) {
                    // sent as plain text
                }
            }
            requests.add(path + " " + body);
            String json = null;
            for (Map.Entry<String, String> reply : replies.entrySet()) {
                json = path.endsWith(reply.getKey()) ? reply.getValue() : json;
            }
            json = json != null ? json : answer.apply(path, body);
            int code = json == null ? 404 : json.matches("\\d{3} .*") ? Integer.parseInt(json.substring(0, 3)) : 200;
            byte[] out = (json == null ? "" : code == 200 ? json : json.substring(4)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            String field = exchange.getRequestHeaders().getFirst("securityField");
            if (field != null && path.matches(".*/(subscribeROffer/v1|subscribeLAPUOffer|xwf/dataPacks/v1)")) {
                // signed as the server does: the answer's hashcode under the nonce of the request's securityField
                exchange.getResponseHeaders().add("signature", sign(signedHash != null ? signedHash
                        : String.valueOf(new String(out, StandardCharsets.UTF_8).hashCode()), field));
            }
            exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        open = this;
        System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
        if (System.getProperties().get("shellserver.factory") == null) {
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new Redirect() : null);
            System.getProperties().put("shellserver.factory", Boolean.TRUE);
        }
    }

    /**
     * The text encrypted as NumberAmountCrypt.decrypt reads it (AES, key the first 16 bytes of the SHA-256 of the key
     * string), keyed by the nonce of a securityField (the nonce and the time joined by "$$", under the default key).
     */
    private static String sign(String text, String securityField) throws IOException {
        try {
            String nonce = NumberAmountCrypt.decrypt(securityField, "prepaid").split("\\$\\$")[0];
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance("SHA-256").digest(nonce.getBytes(StandardCharsets.UTF_8)), 16), "AES"));
            return Base64.getEncoder().encodeToString(aes.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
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
        open = open == this ? null : open;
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
     * The gateway a test opened, else one kept open for the tests that open none (it answers only the login's
     * requests).
     */
    public static ShellServer gateway() throws IOException {
        if (open == null) {
            kept = kept != null ? kept : new ShellServer((path, body) -> null);
            open = kept;
        }
        // a server of another sandbox (another test configuration) may have taken or cleared the port since
        System.setProperty(PORT, String.valueOf(open.server.getAddress().getPort()));
        return open;
    }

    /**
     * Logs the retailer RETAILER (registered on this device before, so the login asks for its PIN) in through the
     * splash's retailer login with this server as the gateway, and opens the home the login starts. The login
     * answers with the prepaid landing (unless the test put its own answer in replies); the home's landing answer gives the tiles (service ids, each with this
     * web-page config when not null) and the app flags (JSON object, or null for none; the module switches all off).
     */
    public RetailerLandingActivityV2 login(String appFlags, String webViewConfig, int... tiles) throws Exception {
        BaseApp app = BaseApp.getInstance();
        expectLogin(appFlags, webViewConfig, tiles);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the splash's timed steps
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        LoginFragmentV2 login = null;
        for (androidx.fragment.app.Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            login = fragment instanceof LoginFragmentV2 ? (LoginFragmentV2) fragment : login;
        }
        serve(new ViewModelProvider(splash).get(LoginViewModel.class));
        android.view.View root = login.requireView();
        ((android.widget.EditText) root.findViewById(R.id.autoCompleteTextView)).setText(RETAILER);
        ((android.widget.EditText) root.findViewById(R.id.edt_password)).setText("1234");
        while (shadowOf(splash).getNextStartedActivity() != null) {
            // the splash's own permission requests
        }
        root.findViewById(R.id.btn_submit).performClick();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent started = shadowOf(splash).getNextStartedActivity();
        if (started == null) {
            throw new AssertionError("the login opened no home: " + requests);
        }
        RetailerLandingActivityV2 home = Robolectric.buildActivity(RetailerLandingActivityV2.class, started).setup().get();
        idleUntil(() -> lapu(home) != null && app.getObteVioServices() != null);
        return home;
    }

    /**
     * Makes RETAILER known on this device (so the login asks for its PIN) and gives the answers of its login and of
     * the home's landing (see login()).
     */
    public void expectLogin(String appFlags, String webViewConfig, int... tiles) {
        BaseApp app = BaseApp.getInstance();
        RetailerApplicationVo known = app.getRetailerVo(RETAILER);
        known.setmRegister(true);
        known.setTokenId("tok-1");
        app.getPreferences().edit().putString(RETAILER, new Gson().toJson(known)).commit();
        replies.putIfAbsent("login-service/login/v3", "{\"status\":{\"code\":\"0\"},\"body\":{\"name\":\"Ravi Stores\","
                + "\"circleId\":\"1\",\"token\":\"jwt-1\",\"tokenId\":\"tok-2\",\"homeScreenInfo\":{\"homeScreenIntent\":\"prepaid\"}}}");
        StringBuilder services = new StringBuilder("[");
        for (int id : tiles) {
            String service = "{\"id\":" + id + ",\"name\":\"Tile " + id + "\"}";
            services.append(services.length() > 1 ? "," : "").append("{\"services\":").append(service)
                    .append(",\"appServices\":").append(service).append(",\"status\":\"1\"")
                    .append(webViewConfig == null ? "" : ",\"webViewConfig\":" + webViewConfig).append('}');
        }
        replies.put("/mitra/core/home/landing", "{\"status\":{\"code\":\"0\"},\"body\":{\"homeScreen\":{\"appServices\":"
                + services + "],\"lobs\":" + lobs + "},\"userDetails\":{\"userId\":\"" + RETAILER + "\",\"circleId\":\"1\","
                + "\"settings\":" + settings + ",\"navratnaDetails\":{\"navratnaEnabled\":false}},"
                + "\"mitraFlag\":{\"appFlags\":" + appFlags + ",\"modulesDisplayable\":{}}}}");
    }

    /** Points the login's view model (its repository's network module) at this server. */
    public void serve(LoginViewModel viewModel) throws ReflectiveOperationException {
        Field repository = LoginViewModel.class.getDeclaredField("loginRepository");
        repository.setAccessible(true);
        Field module = LoginRepository.class.getDeclaredField("networkModule");
        module.setAccessible(true);
        Method client = NetworkModule.class.getDeclaredMethod("createDefaultClient");
        client.setAccessible(true);
        NetworkModule network = (NetworkModule) module.get(repository.get(viewModel));
        Field retrofit = NetworkModule.class.getDeclaredField("defaultRetrofit");
        retrofit.setAccessible(true);
        retrofit.set(network, new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/api/")
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client((OkHttpClient) client.invoke(network))
                .build());
    }

    /** The resumed prepaid home tab of the home, or null. */
    public static RetailerLapuFragmentV2 lapu(RetailerLandingActivityV2 home) {
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof RetailerLapuFragmentV2 && f.isResumed()) {
                return (RetailerLapuFragmentV2) f;
            }
        }
        return null;
    }

    /**
     * The home after the retailer login with no tiles and these app flags (JSON object), with the tile router its
     * prepaid landing makes for itself.
     */
    public static NavigationHandler home(RetailerLandingActivityV2[] out, String appFlags) {
        try {
            out[0] = gateway().login(appFlags, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return new NavigationHandler(lapu(out[0]));
    }

    /** As home(out, appFlags) with the app flags all at their defaults. */
    public static NavigationHandler home(RetailerLandingActivityV2[] out) {
        return home(out, "{}");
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
        private static final String PREPAID_ROOT = "/acquisition-misc/";

        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            String port = System.getProperty(PORT);
            String prepaid = System.getProperty("prepaidserver.port");
            if (prepaid != null && url.getFile().startsWith(PREPAID_ROOT)) {
                // the prepaid SDK's root as the app sets it (a sandbox keeps the first one its SDK read): the
                // test's PrepaidServer (see PrepaidServer.answer)
                String file = url.getFile().substring(PREPAID_ROOT.length() - 1);
                return new Tunnel(url, (HttpURLConnection) new URL("http://127.0.0.1:" + prepaid + file).openConnection());
            }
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
