package com.zalmevex.agilelabs.obtevio.networkController;

import com.sun.net.httpserver.HttpServer;
import com.zalmevex.agilelab.bossdth.sdk.utility.LiveDataCallAdapterFactory;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Test helper: the shell's gateway on 127.0.0.1 (random port). A NetworkModule's default Retrofit is built on its
 * own client (the app's interceptors) with this server as its base URL, in place of the gateway host it names.
 * Replies are chosen by the path's ending; requests are kept as "path body" with the body as the app sent it
 * through its encryption (tests make that an identity, so the Base64 is decoded here).
 */
public final class MitraServer {

    public final Map<String, String> replies = new ConcurrentHashMap<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public MitraServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                body = new String(Base64.getMimeDecoder().decode(body), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException plain) {
                // already plain text
            }
            requests.add(path + " " + body);
            String reply = null;
            for (Map.Entry<String, String> e : replies.entrySet()) {
                if (path.endsWith(e.getKey())) {
                    reply = e.getValue();
                }
            }
            byte[] bytes = (reply == null ? "{}" : reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** Points the module's default service at this server. */
    public void serve(NetworkModule module) throws Exception {
        Method client = NetworkModule.class.getDeclaredMethod("createDefaultClient");
        client.setAccessible(true);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/api/")
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client((OkHttpClient) client.invoke(module))
                .build();
        Field field = NetworkModule.class.getDeclaredField("defaultRetrofit");
        field.setAccessible(true);
        field.set(module, retrofit);
    }

    /** The last request whose path ends with the given text ("path body"), or null. */
    public String last(String pathEnd) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).split(" ", 2)[0].endsWith(pathEnd)) {
                return requests.get(i);
            }
        }
        return null;
    }

    public void stop() {
        server.stop(0);
    }
}
