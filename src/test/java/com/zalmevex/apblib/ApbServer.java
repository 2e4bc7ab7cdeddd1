package com.zalmevex.apblib;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The bank's server for tests: a local HTTP server on 127.0.0.1 (random port) that answers each
 * request with the JSON the test gives for its path and body ("NNN body": HTTP NNN). The library's
 * request queue (APBLibApp.mRequestQueue, which every bank request goes through) gets a stack that
 * sends the app's URLs to it, and the device is online. Made without an answer, it answers from
 * {@link #replies} by the ending of the path (none: 404).
 */
public final class ApbServer implements AutoCloseable {
    public final List<String> paths = new CopyOnWriteArrayList<>();
    public final List<String> bodies = new CopyOnWriteArrayList<>();
    /** Each request as "path?query body". */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The replies by path ending, for a server made without an answer. */
    public final Map<String, String> replies = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final RequestQueue queue;

    public ApbServer() throws Exception {
        this(null);
    }

    public ApbServer(BiFunction<String, String, String> answer) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String query = exchange.getRequestURI().getRawQuery();
            paths.add(path);
            bodies.add(body);
            requests.add(path + (query == null ? "" : "?" + query) + " " + body);
            String json = answer != null ? answer.apply(path, body) : replies.entrySet().stream()
                    .filter(e -> path.endsWith(e.getKey())).map(Map.Entry::getValue).findFirst().orElse(null);
            int code = json == null ? 404 : json.matches("\\d{3} .*") ? Integer.parseInt(json.substring(0, 3)) : 200;
            byte[] out = (json == null ? "" : code == 200 ? json : json.substring(4)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        String local = "http://127.0.0.1:" + server.getAddress().getPort();
        queue = Volley.newRequestQueue(APBLibApp.context, new HurlStack(url -> url.replaceFirst("^https?://[^/]+", local)));
        Field field = APBLibApp.class.getDeclaredField("mRequestQueue");
        field.setAccessible(true);
        field.set(APBLibApp.getInstance(), queue);
        ConnectivityManager connectivity = APBLibApp.context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    /**
     * Runs the main looper (its clock going on with the real one, so layout passes and short
     * delays run) until the condition holds, e.g. the server's reply has been handled; 5 s at most.
     */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Override
    public void close() {
        queue.stop();
        server.stop(0);
    }
}
