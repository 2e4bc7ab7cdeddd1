package com.android.postpaid_jk.nonadhaarbutterfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.PostpaidJourneyTest;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.other.SecurityCrypt;
import com.android.postpaid_jk.utils.other.utils.CoreSecurityUtils;
import com.sun.net.httpserver.HttpServer;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Q6: the KYC form of a new retail connection opens without a CAF number, gets one from the server and shows itself;
 * an answer whose signature does not match its body is refused.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class NonAadhaarCafGenerationTest {

    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            Fragment found = type.isInstance(f) ? f : find(f.getChildFragmentManager().getFragments(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static final String CAF = "{\"httpStatusCode\":200,\"successResponse\":{\"cafNumber\":\"CAF-77\"}}";
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /**
     * The postpaid server: the CAF generation answer, encrypted and signed as the server signs (the hash code of the
     * given body under the request's own key, its securityField); nothing else is served. Then the journey starts.
     */
    private RetailerLandingActivityV2 startWithServer(String signedBody) throws Exception {
        Field shared = CoreSecurityUtils.class.getDeclaredField("SHARED_KEY");
        shared.setAccessible(true);
        String sharedKey = (String) shared.get(null);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path + " " + exchange.getRequestHeaders().getFirst("appVersion") + " "
                    + exchange.getRequestHeaders().getFirst("circle"));
            byte[] out = new byte[0];
            if (path.startsWith("/ecafPostpaid/caf/generateCaf")) {
                String key = SecurityCrypt.decrypt(exchange.getRequestHeaders().getFirst("securityField"), sharedKey);
                exchange.getResponseHeaders().add("signature", SecurityCrypt.encrypt(String.valueOf(signedBody.hashCode()), key));
                out = Base64.getEncoder().encode(CAF.getBytes(StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(out.length == 0 ? 404 : 200, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        return PostpaidJourneyTest.startJourney("retail_new",
                "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void theFormAsksForItsCafNumberAndShowsWithIt() throws Exception {
        RetailerLandingActivityV2 home = startWithServer(CAF);
        ShellServer.idleUntil(() -> "CAF-77".equals(TransactionEcafButterflyBean.getInstance().getCafNum()));

        assertEquals("CAF-77", TransactionEcafButterflyBean.getInstance().getCafNum());
        // The request carried the host's app version and the retailer's circle.
        assertTrue(requests.toString(), requests.get(0).matches("/ecafPostpaid/caf/generateCaf\\S* 605 5"));
        Fragment form = find(home.getSupportFragmentManager().getFragments(), NonAadhaarCustomerRelationForm.class);
        assertEquals(View.VISIBLE, form.getView().findViewById(R.id.B0).getVisibility());
    }

    @Test
    public void anAnswerSignedForAnotherBodyIsRefused() throws Exception {
        RetailerLandingActivityV2 home = startWithServer("{\"httpStatusCode\":200}");
        ShellServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // the tampered-response message of the SDK's error mapping (code 50001)
        assertEquals(home.getString(R.string.y),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(TransactionEcafButterflyBean.getInstance().getCafNum());
        Fragment form = find(home.getSupportFragmentManager().getFragments(), NonAadhaarCustomerRelationForm.class);
        assertEquals(View.GONE, form.getView().findViewById(R.id.B0).getVisibility());
    }
}
