package com.zalmevex.apblib.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.PackageList;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.soloader.SoLoader;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.activity.WebviewActivity;

import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * The bank's React Native modules as the app's package list registers them, called as JavaScript calls them on
 * a React Native screen: RNAPBUtilityBridgeRetailer encrypts a payload, RNNetworkBridgeRetailer sends it to the bank
 * server, which reads the payload back, and the answer comes back to the JavaScript callback marked successful;
 * opening a web view starts the bank's web screen on the page and closes the React Native screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class, shadows = {NetworkBridgeTest.JavaArguments.class, NetworkBridgeTest.JavaWritableMap.class})
public class NetworkBridgeTest {

    /** RN's maps for JavaScript are native (libreactnativejni); here they are its Java-only maps. */
    @Implements(Arguments.class)
    public static class JavaArguments {
        @Implementation
        public static WritableMap createMap() {
            return new JavaOnlyMap();
        }

        @Implementation
        public static WritableArray createArray() {
            return new JavaOnlyArray();
        }
    }

    /** The native map's values, kept in a Java-only map. */
    @Implements(WritableNativeMap.class)
    public static class JavaWritableMap {
        final JavaOnlyMap values = new JavaOnlyMap();

        @Implementation
        protected void putString(String key, String value) {
            values.putString(key, value);
        }
    }

    @Test
    public void anEncryptedBankRequestFromJavaScriptAnswersTheCallbackAndAPageOpens() throws Exception {
        // RN's native libraries are for Android devices; SoLoader loads none on this host.
        SoLoader.setInTestMode();
        try (ApbServer server = new ApbServer((path, body) -> "{\"billers\":[{\"id\":\"B7\"}]}")) {
            ReactPackage bank = new PackageList(null).getPackages().get(1);
            ReactApplicationContext context = new ReactApplicationContext(APBLibApp.context);
            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            context.onHostResume(screen);
            List<NativeModule> modules = bank.createNativeModules(context);
            APBUtilityBridge utility = (APBUtilityBridge) module(modules, "RNAPBUtilityBridgeRetailer");
            NetworkBridge network = (NetworkBridge) module(modules, "RNNetworkBridgeRetailer");

            AtomicReference<Object> sealed = new AtomicReference<>();
            utility.aesGcmEncrypt("{\"category\":\"Electricity\"}", args -> sealed.set(args[0]));
            JavaOnlyMap post = Shadow.<JavaWritableMap>extract(sealed.get()).values;
            AtomicReference<ReadableMap> answer = new AtomicReference<>();
            network.createBankRequest(1, "bbps/api/v1/billers", null, post, JavaOnlyMap.of("channel", "RAPP"), false,
                    args -> answer.set((ReadableMap) args[0]));
            ApbServer.idleUntil(() -> answer.get() != null);

            assertTrue(server.requests.toString(), server.paths.get(0).endsWith("bbps/api/v1/billers"));
            JSONObject body = new JSONObject(server.bodies.get(0));
            assertEquals("{\"category\":\"Electricity\"}", ApbServer.open("data=" + URLEncoder.encode(body.getString("data"), "UTF-8")
                    + "&key=" + URLEncoder.encode(body.getString("key"), "UTF-8")));
            assertTrue(String.valueOf(answer.get()), answer.get().getBoolean("isSuccess"));
            assertEquals("B7", answer.get().getMap("response").getArray("billers").getMap(0).getString("id"));

            utility.openWebView(APBLibApp.getPrimeUrl(), null);
            Intent page = shadowOf(screen).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(APBLibApp.getPrimeUrl(), page.getStringExtra("loadUrl"));
            assertTrue(screen.isFinishing());
        }
    }

    private static NativeModule module(List<NativeModule> modules, String name) {
        return modules.stream().filter(m -> name.equals(m.getName())).findFirst().get();
    }
}
