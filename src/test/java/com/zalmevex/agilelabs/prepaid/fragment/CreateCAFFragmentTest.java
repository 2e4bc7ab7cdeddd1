package com.zalmevex.agilelabs.prepaid.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.fragment.app.Fragment;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.drawer.navigation.NavigationHandler;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The new-connection tile (PH#33) opens the prepaid container, which loads the static data and, on the saved
 * location, asks for a CAF number (the request encrypted with the ECAF key) before it opens the paper/DKYC form.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class)
public class CreateCAFFragmentTest {

    /** The tile opens the paper/DKYC form once the CAF number came back; its request went through the ECAF cipher. */
    @Test
    public void newConnectionTileOpensTheForm() throws Exception {
        PrepaidServer server = PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path)
                ? PrepaidServer.STATIC_DATA : "/non-aadhaar-orion-caf-gen-url".equals(path) ? PrepaidServer.CAF_NUMBER : null);
        RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
        new NavigationHandler(home).handleLobClick(33, null, "New Connection");
        PrepaidServer.idleUntil(() -> PrepaidServer.shown(home) != null);
        assertEquals(CreateCAFFragment.class, PrepaidServer.shown(home).getClass());
        assertEquals(Arrays.asList("/fetch-static-data", "/non-aadhaar-orion-caf-gen-url"), server.paths);
        // Submit waits for the declarations
        assertFalse(PrepaidServer.shown(home).requireView().findViewById(R.id.Z4).isEnabled());
        assertTrue(ShadowNativeEncryptionUtils.handedOver.stream().anyMatch(text -> PrepaidServer.sealed(text).equals(server.bodies.get(1))));
    }

    /** A refused static-data load and a failed CAF number each stop the journey with the server's message. */
    @Test
    public void refusedStaticDataClosesTheJourneyAndAFailedCafNumberOpensNoForm() throws Exception {
        PrepaidServer server = PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path)
                ? "{\"status\":{\"code\":\"500\",\"message\":\"Circle closed\"}}" : null);
        RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
        new NavigationHandler(home).handleLobClick(33, null, "New Connection");
        PrepaidServer.idleUntil(() -> "Circle closed".equals(ShadowToast.getTextOfLatestToast()) && container(home) == null);
        assertEquals("Circle closed", ShadowToast.getTextOfLatestToast());
        assertNull(container(home));
        assertEquals(Arrays.asList("/fetch-static-data"), server.paths);

        PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? PrepaidServer.STATIC_DATA
                : "/non-aadhaar-orion-caf-gen-url".equals(path) ? PrepaidServer.sealed("{\"status\":{\"code\":\"GENCAF-FAIL001\",\"message\":\"No CAF stock\"}}") : null);
        new NavigationHandler(home).handleLobClick(33, null, "New Connection");
        PrepaidServer.idleUntil(() -> "No CAF stock".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("No CAF stock", ShadowToast.getTextOfLatestToast());
        assertNull(PrepaidServer.shown(home));
    }

    /** With no fix and none saved, the journey waits on a message instead of opening on a guessed place. */
    @Test
    public void noLocationKeepsTheFormClosed() throws Exception {
        PrepaidServer server = PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? PrepaidServer.STATIC_DATA : null);
        RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
        home.getSharedPreferences("mitra_session", Context.MODE_PRIVATE).edit().remove("latitude").commit();
        new NavigationHandler(home).handleLobClick(33, null, "New Connection");
        PrepaidServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && server.paths.size() == 1);
        assertEquals(Arrays.asList("/fetch-static-data"), server.paths);
        assertNull(PrepaidServer.shown(home));
    }

    /** A permanent address pin code the server finds nothing for leaves the customer's typed name as it is. */
    @Test
    public void unknownPermanentPincodeKeepsTheCustomerName() throws Exception {
        PrepaidServer server = PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? PrepaidServer.STATIC_DATA
                : "/non-aadhaar-orion-caf-gen-url".equals(path) ? PrepaidServer.CAF_NUMBER
                : path.startsWith("/non-aadhaar-outstation-check")
                ? "{\"error\":{\"errorCode\":\"PIN-404\",\"errorMessage\":\"Unknown pin code\"}}" : null);
        RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
        new NavigationHandler(home).handleLobClick(33, null, "New Connection");
        PrepaidServer.idleUntil(() -> PrepaidServer.shown(home) != null);
        CreateCAFFragment form = (CreateCAFFragment) PrepaidServer.shown(home);
        form.customerNameLayout.getEditText().setText("Asha Rao");
        form.addressView.getPinCodeView().getEditText().setText("110001");
        // The answer clears one of the two fields: the address's pin code, or (the fault) the name.
        PrepaidServer.idleUntil(() -> form.addressView.getPinCodeView().getEditText().length() == 0
                || form.customerNameLayout.getEditText().length() == 0);
        assertTrue(server.paths.get(2).startsWith("/non-aadhaar-outstation-check"));
        assertEquals("Asha Rao", form.customerNameLayout.getEditText().getText().toString());
    }

    private static Fragment container(RetailerLandingActivityV2 home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PrepaidContainerFragment && fragment.isAdded()) {
                return fragment;
            }
        }
        return null;
    }
}
