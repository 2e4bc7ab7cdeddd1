package com.zalmevex.apblib;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The bank's server for tests: a local HTTP server on 127.0.0.1 (random port) that answers each
 * request with the JSON the test gives for its path and body ("NNN body": HTTP NNN). The library's
 * request queue (APBLibApp.mRequestQueue, which every bank request goes through) gets a stack that
 * sends the app's URLs to it, and the device is online. Made without an answer, it answers from
 * {@link #replies} by the ending of the path (none: 404). {@link #open} reads an encrypted body with
 * the private key (test resource apbprivate.pem) of the stand-in public key in the app's assets.
 */
public final class ApbServer implements AutoCloseable {
    public final List<String> paths = new CopyOnWriteArrayList<>();
    public final List<String> bodies = new CopyOnWriteArrayList<>();
    /** Each request as "path?query body". */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The headers of each request (names read in any case). */
    public final List<Headers> headers = new CopyOnWriteArrayList<>();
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
            headers.add(exchange.getRequestHeaders());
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

    /**
     * The payload of an encrypted form body ("data" = AES-GCM payload, "key" = RSA-OAEP wrapped JSON
     * of aesKey and aesIv), or null when the body is not one.
     */
    public static String open(String body) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            form.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length < 2 ? "" : URLDecoder.decode(parts[1], "UTF-8"));
        }
        if (form.get("data") == null || form.get("key") == null) {
            return null;
        }
        JSONObject keyIv = new JSONObject(new String(privateKeyCipher().doFinal(Base64.getDecoder().decode(form.get("key"))), StandardCharsets.UTF_8));
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyIv.getString("aesKey").getBytes(StandardCharsets.UTF_8), "AES"),
                new GCMParameterSpec(128, keyIv.getString("aesIv").getBytes(StandardCharsets.UTF_8)));
        return new String(aes.doFinal(Base64.getDecoder().decode(form.get("data"))), StandardCharsets.UTF_8);
    }

    /**
     * The payload of an encrypted JSON body ({"encData": AES-GCM payload}) whose Base64 key and IV
     * come RSA-OAEP wrapped with the public_key.der certificate in the trackingId1 and trackingId2
     * headers of the request at that index.
     */
    public String openEnc(int index) throws Exception {
        Cipher rsa = privateKeyCipher();
        byte[] key = Base64.getDecoder().decode(rsa.doFinal(Base64.getDecoder().decode(headers.get(index).getFirst("trackingId1"))));
        byte[] iv = Base64.getDecoder().decode(rsa.doFinal(Base64.getDecoder().decode(headers.get(index).getFirst("trackingId2"))));
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        String data = new JSONObject(bodies.get(index)).getString("encData");
        return new String(aes.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    public static Cipher privateKeyCipher() throws Exception {
        String pem;
        try (InputStream in = ApbServer.class.getResourceAsStream("/apbprivate.pem")) {
            pem = new String(in.readAllBytes(), StandardCharsets.US_ASCII).replaceAll("-----[A-Z ]+-----|\\s", "");
        }
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem))),
                new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        return rsa;
    }

    @Override
    public void close() {
        queue.stop();
        server.stop(0);
    }
}
