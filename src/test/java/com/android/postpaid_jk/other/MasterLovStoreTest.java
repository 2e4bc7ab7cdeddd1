package com.android.postpaid_jk.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.PostpaidJourneyTest;
import com.android.postpaid_jk.other.db.AppDatabase;
import com.android.postpaid_jk.utils.other.utils.CoreSecurityUtils;
import com.sun.net.httpserver.HttpServer;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

/**
 * O24/Q6: the master lists (the User row of the SDK's database) are stored by the form itself: once it has its CAF
 * number, the Mitra host's form asks for the master LOV and stores it, and the lists then name what the server sent
 * (before that they read empty).
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class MasterLovStoreTest {

    private static final String CAF = "{\"httpStatusCode\":200,\"successResponse\":{\"cafNumber\":\"CAF-78\"}}";
    private static final String LOV = "{\"httpStatusCode\":200,\"successResponse\":{\"relations\":[\"self\",\"Father\"]}}";

    @Test
    public void theFormStoresTheMasterLovAfterItsCafNumber() throws Exception {
        Field shared = CoreSecurityUtils.class.getDeclaredField("SHARED_KEY");
        shared.setAccessible(true);
        String sharedKey = (String) shared.get(null);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = path.startsWith("/ecafPostpaid/caf/generateCaf") ? CAF
                    : path.startsWith("/ecafPostpaid/lov/fetchAll") ? LOV : null;
            if (CAF.equals(body)) {
                // signed as the server signs: the body's hash code under the request's own key
                String key = SecurityCrypt.decrypt(exchange.getRequestHeaders().getFirst("securityField"), sharedKey);
                exchange.getResponseHeaders().add("signature", SecurityCrypt.encrypt(String.valueOf(CAF.hashCode()), key));
            }
            byte[] out = body == null ? new byte[0] : Base64.getEncoder().encode(body.getBytes(StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(out.length == 0 ? 404 : 200, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        try {
            PostpaidJourneyTest.startJourney("retail_new",
                    "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
            ShellServer.idleUntil(() -> !ListController.getInstance().getRelations().isEmpty());

            assertEquals(List.of("self", "Father"), ListController.getInstance().getRelations());
            // stored in the SDK's database, where the next journey's form reads it when it opens
            assertTrue(AppDatabase.getInstance(MyApplication.getInstance().getActivity()).getDecryptedApiData(true).contains("Father"));
        } finally {
            server.stop(0);
        }
    }
}
