package com.zalmevex.agilelab.bossdth.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import com.zalmevex.agilelab.bossdth.sdk.data.sec2.AES;
import com.zalmevex.agilelab.bossdth.sdk.data.sec2.EdCipherData;
import com.zalmevex.agilelab.bossdth.sdk.data.sec2.RSA;
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * The SDK's server for tests: its DI graph is built afresh and its own OkHttp client (with the SDK's
 * interceptors) gets one more interceptor last in the chain, which answers each request with the JSON
 * the test gives for its request (null: HTTP 404 "Not Found"; "NNN body": HTTP NNN with that body; "IO": the
 * connection fails), instead of going out to the network.
 */
public final class DthNetwork {
    public final List<Request> requests = new CopyOnWriteArrayList<>();

    /** The host's start as BaseApp.onCreate makes it: Firebase (the SDK's OkHttp client reads remote config), then the SDK. */
    public static void startSdk() {
        Application app = RuntimeEnvironment.getApplication();
        AppProcessTestRunner.startFirebase(app);
        MBossSDK.Companion.initSDK(app, "MBOSS_MITRA");
        MBossSDK.Companion.reset();
    }

    public static DthNetwork answer(Function<Request, String> server) throws Exception {
        return new DthNetwork(server);
    }

    private DthNetwork(Function<Request, String> server) throws Exception {
        for (Field field : CustomDIHandler.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && !field.getType().isAssignableFrom(CustomDIHandler.Companion.getClass())) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        Method build = CustomDIHandler.Companion.getClass().getDeclaredMethod("getOkHttpClient");
        build.setAccessible(true);
        OkHttpClient sdkClient = (OkHttpClient) build.invoke(CustomDIHandler.Companion);
        OkHttpClient client = sdkClient.newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            requests.add(request);
            String json = server.apply(request);
            if ("IO".equals(json)) {
                throw new java.io.IOException("Failed to connect to the server");
            }
            int code = json == null ? 404 : json.matches("\\d{3} .*") ? Integer.parseInt(json.substring(0, 3)) : 200;
            String body = json == null ? "" : code == 200 ? json : json.substring(4);
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                    .code(code).message(code == 404 ? "Not Found" : code == 200 ? "OK" : "Error")
                    .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build();
        Field field = CustomDIHandler.class.getDeclaredField("okHttpClient");
        field.setAccessible(true);
        field.set(null, client);
    }

    /** The last request whose path ends with the given text. */
    public Request last(String pathEnd) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).url().encodedPath().endsWith(pathEnd)) {
                return requests.get(i);
            }
        }
        return null;
    }

    /** A request's body as the server reads it: the AES key unwrapped with the SDK's RSA key pair. */
    public static JSONObject sent(Request request) {
        try {
            Buffer body = new Buffer();
            request.body().writeTo(body);
            JSONObject json = new JSONObject(body.readUtf8());
            // The key's text: a UUID password, then the salt and the IV in Base64, each ending a line.
            String[] key = new RSA().decrypt(json.getString("key")).split("\n");
            String salt = key[0].substring(key[0].length() - 24), iv = key[1].substring(key[1].length() - 24);
            return new JSONObject(new AES().decrypt(new EdCipherData(Base64.decode(json.getString("data"), Base64.DEFAULT),
                    key[0].substring(0, 36), Base64.decode(salt, Base64.DEFAULT), Base64.decode(iv, Base64.DEFAULT))));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper until the condition holds (the SDK works on Rx io threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
