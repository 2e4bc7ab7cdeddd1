package com.zalmevex.agilelabs.prepaid.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * P4: a rejected CAF from the acquisition log comes back with TYPE_FLOW 2 (repush) or 3 (retry, NPIT): the
 * container fetches the CAF's saved data and opens the repush form on it.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class)
public class RepushCafFragmentTest {

    private static final String SAVED = "{\"status\":{\"code\":\"APPDATA-SUCCESS001\"},\"result\":{"
            + "\"transactionBean\":{\"isAadhaar\":false,\"connectionType\":\"sku\"},\"personalBean\":{}}}";

    private static Bundle rejected(int flow, String cafNumber) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE_FLOW", flow);
        bundle.putString("INTERACTION_ID", "int-7");
        bundle.putString("CAF_NUMBER", cafNumber);
        bundle.putString("FAILURE_REASON", "Blurred photo");
        return bundle;
    }

    @Test
    public void repushAndRetryOpenTheirForms() throws Exception {
        PrepaidServer server = PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? PrepaidServer.STATIC_DATA : SAVED);
        RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
        PrepaidServer.start(home, rejected(2, "CAF9"));
        PrepaidServer.idleUntil(() -> PrepaidServer.shown(home) != null);
        assertEquals(RepushCafFragment.class, PrepaidServer.shown(home).getClass());
        assertEquals(Arrays.asList("/fetch-static-data", "/non-aadhaar-orion-get-data-url"), server.paths);
        assertTrue(server.bodies.get(1).contains("CAF9") && server.bodies.get(1).contains("int-7"));

        PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? PrepaidServer.STATIC_DATA : SAVED);
        RetailerLandingActivityV2 second = PrepaidServer.signedInHome();
        PrepaidServer.start(second, rejected(3, "CAF9"));
        PrepaidServer.idleUntil(() -> PrepaidServer.shown(second) != null);
        assertEquals(NpitRepushFragment.class, PrepaidServer.shown(second).getClass());
    }

    /** Without the CAF number nothing is fetched: the journey stops on a message. */
    @Test
    public void missingCafNumberFetchesNothing() throws Exception {
        PrepaidServer server = PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? PrepaidServer.STATIC_DATA : SAVED);
        RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
        int before = ShadowDialog.getShownDialogs().size();
        PrepaidServer.start(home, rejected(2, ""));
        // The static data's loader, then the message.
        PrepaidServer.idleUntil(() -> ShadowDialog.getShownDialogs().size() >= before + 2);
        assertEquals(Collections.singletonList("/fetch-static-data"), server.paths);
        assertNull(PrepaidServer.shown(home));
    }
}
