package com.android.postpaid_jk.nonadhaarbutterfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.PostpaidJourneyTest;
import com.android.postpaid_jk.PostpaidServer;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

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
    private PostpaidServer server;

    /**
     * The postpaid server: the CAF generation answer, signed as the server signs the given body; nothing else is
     * served. Then the journey starts.
     */
    private RetailerLandingActivityV2 startWithServer(String signedBody) throws Exception {
        server = new PostpaidServer().signed("/ecafPostpaid/caf/generateCaf", CAF, signedBody);
        return PostpaidJourneyTest.startJourney("retail_new", server.base());
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void theFormAsksForItsCafNumberAndShowsWithIt() throws Exception {
        RetailerLandingActivityV2 home = startWithServer(CAF);
        ShellServer.idleUntil(() -> "CAF-77".equals(TransactionEcafButterflyBean.getInstance().getCafNum()));

        assertEquals("CAF-77", TransactionEcafButterflyBean.getInstance().getCafNum());
        // The request carried the host's app version and the retailer's circle (the login answer's).
        assertTrue(server.requests.toString(), server.requests.get(0).startsWith("/ecafPostpaid/caf/generateCaf"));
        assertEquals("605", server.headers.get(0).getFirst("appVersion"));
        assertEquals("1", server.headers.get(0).getFirst("circle"));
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
