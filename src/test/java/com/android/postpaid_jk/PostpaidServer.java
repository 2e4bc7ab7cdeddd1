package com.android.postpaid_jk;

import com.android.postpaid_jk.other.SecurityCrypt;
import com.android.postpaid_jk.utils.other.utils.CoreSecurityUtils;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The postpaid server on this machine (loopback, a free port): a request whose path starts with a given start gets
 * its answer, framed in Base64 as the SDK reads it (none: 404); a signed answer also carries the server's signature,
 * the hash code of the signed body under the request's own key (its securityField, wrapped in the SDK's shared key).
 * Each request is kept as "path body", with its headers.
 */
public final class PostpaidServer implements AutoCloseable {
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final List<Headers> headers = new CopyOnWriteArrayList<>();
    /** By path start: the answer and the body its signature is made for (null: unsigned). */
    private final Map<String, String[]> answers = new ConcurrentHashMap<>();
    private final HttpServer server;

    public PostpaidServer() throws Exception {
        Field shared = CoreSecurityUtils.class.getDeclaredField("SHARED_KEY");
        shared.setAccessible(true);
        String sharedKey = (String) shared.get(null);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            headers.add(exchange.getRequestHeaders());
            String[] answer = answers.entrySet().stream().filter(e -> path.startsWith(e.getKey()))
                    .map(Map.Entry::getValue).findFirst().orElse(null);
            byte[] out = new byte[0];
            if (answer != null) {
                if (answer[1] != null) {
                    String key = SecurityCrypt.decrypt(exchange.getRequestHeaders().getFirst("securityField"), sharedKey);
                    exchange.getResponseHeaders().add("signature", SecurityCrypt.encrypt(String.valueOf(answer[1].hashCode()), key));
                }
                out = Base64.getEncoder().encode(answer[0].getBytes(StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(out.length == 0 ? 404 : 200, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    /** Answers the paths starting with pathStart with body, unsigned. */
    public PostpaidServer answer(String pathStart, String body) {
        answers.put(pathStart, new String[]{body, null});
        return this;
    }

    /** Answers the paths starting with pathStart with body, signed as the server signs signedBody. */
    public PostpaidServer signed(String pathStart, String body, String signedBody) {
        answers.put(pathStart, new String[]{body, signedBody});
        return this;
    }

    public String base() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
