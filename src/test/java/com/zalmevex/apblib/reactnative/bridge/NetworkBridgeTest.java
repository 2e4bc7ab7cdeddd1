package com.zalmevex.apblib.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A21: the bank's React Native modules as the app's package list registers them; a bank request
 * made from JavaScript through RNNetworkBridgeRetailer goes to the bank server, and its answer
 * comes back to the JavaScript callback marked successful.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class, shadows = NetworkBridgeTest.JavaArguments.class)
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

    @Test
    public void aBankRequestFromJavaScriptAnswersTheCallback() throws Exception {
        try (ApbServer server = new ApbServer((path, body) -> "{\"billers\":[{\"id\":\"B7\"}]}")) {
            ReactPackage bank = new PackageList(null).getPackages().get(1);
            List<NativeModule> modules = bank.createNativeModules(new ReactApplicationContext(APBLibApp.context));
            NetworkBridge network = (NetworkBridge) modules.stream()
                    .filter(m -> "RNNetworkBridgeRetailer".equals(m.getName())).findFirst().get();
            AtomicReference<ReadableMap> answer = new AtomicReference<>();

            network.createBankRequest(0, "bbps/api/v1/billers", JavaOnlyMap.of("category", "Electricity"),
                    null, JavaOnlyMap.of("channel", "RAPP"), false, args -> answer.set((ReadableMap) args[0]));
            ApbServer.idleUntil(() -> answer.get() != null);

            assertTrue(server.requests.toString(), server.requests.get(0).contains("bbps/api/v1/billers"));
            assertTrue(String.valueOf(answer.get()), answer.get().getBoolean("isSuccess"));
            assertEquals("B7", answer.get().getMap("response").getArray("billers").getMap(0).getString("id"));
        }
    }
}
