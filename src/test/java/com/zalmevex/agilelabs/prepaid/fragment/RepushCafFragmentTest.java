/*
 * Exercises the repush container from two entry points. One is the path from My Account's
 * acquisition log, where a search returns one rejected CAF whose ReSubmit opens RepushCafFragment
 * with TYPE_FLOW 2; the other is direct starts from a bundle built by rejected. The container
 * first loads the static data, then the CAF's saved data with the CAF number and interaction id in
 * the request body. One test feeds saved permanent and local addresses and checks where each lands
 * on the form. Another checks that an empty CAF number stops after the static data with a message
 * and no form.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.ShadowFusedLocation;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.drawer.navigation.NavigationHandler;
import com.zalmevex.agilelabs.obtevio.myAccount.accountfragments.NewAcquisationLogFragment;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.AcquisationLogViewHolder;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.utils.SharedPref;
import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A rejected CAF from the acquisition log comes back with TYPE_FLOW 2 (repush) or 3 (retry, NPIT): the
 * container fetches the CAF's saved data and opens the repush form on it.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {ShadowNativeEncryptionUtils.class, ShadowFusedLocation.class},
        instrumentedPackages = {"com.zalmevex.agilelabs.utils", "com.google.android.gms.location.LocationServices"})
public class RepushCafFragmentTest {

    // Saved-data answer with a non-Aadhaar transaction and an empty personal bean;
    // savedAddressesFillTheirOwnViews splices addresses in by replacing the personalBean text.
    private static final String SAVED = "{\"status\":{\"code\":\"APPDATA-SUCCESS001\"},\"result\":{"
            + "\"transactionBean\":{\"isAadhaar\":false,\"connectionType\":\"sku\"},\"personalBean\":{}}}";

    // Bundle for a direct container start; the interaction id int-7 matches LOGS, and cafNumber
    // may be empty to test the stop without a CAF number.
    private static Bundle rejected(int flow, String cafNumber) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE_FLOW", flow);
        bundle.putString("INTERACTION_ID", "int-7");
        bundle.putString("CAF_NUMBER", cafNumber);
        bundle.putString("FAILURE_REASON", "Blurred photo");
        return bundle;
    }

    /** One rejected CAF, open for a repush, as the CAF log search answers. */
    private static final String LOGS = "{\"error\":{\"errorCode\":\"success\"},\"result\":{\"totalNoOfPages\":\"1\",\"cafList\":[{"
            + "\"firstName\":\"Asha\",\"lastName\":\"Rao\",\"repushEligible\":true,\"txnId\":{\"cafNum\":\"CAF9\","
            + "\"interactionId\":\"int-7\",\"failureReason\":\"Blurred photo\",\"isAadhaar\":\"false\",\"status\":\"Rejected\","
            + "\"createdDate\":\"1700000000000\",\"selectedMSISDN\":\"9812345678\"}}]}}";

    /**
     * The acquisition logs of My Account (PH#7) list the rejected CAF; its ReSubmit verifies the POS and opens the
     * container (TYPE_FLOW 2), which fetches the CAF's saved data and opens the repush form on it.
     */
    @Test
    public void resubmitFromTheAcquisitionLogsOpensTheRepushForm() throws Exception {
        // The shell server answers POS verification with the eKYC test's VERIFIED and the CAF log
        // search with LOGS.
        try (ShellServer shell = new ShellServer((path, body) -> path.endsWith("/verify/pos") ? EkycCAFFragmentTest.VERIFIED
                : path.endsWith("/getCafOfRetailer") ? LOGS : null)) {
            // Only the static data and the saved data are routed, and the assertion below expects
            // exactly these two requests in this order.
            PrepaidServer server = PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? PrepaidServer.STATIC_DATA
                    : "/non-aadhaar-orion-get-data-url".equals(path) ? SAVED : null);
            RetailerLandingActivityV2[] out = new RetailerLandingActivityV2[1];
            NavigationHandler tiles = ShellServer.home(out,
                    "{\"isLocationCachingEnabled\":true,\"openCafScreenAfterLocationRetryInSeconds\":0}");
            RetailerLandingActivityV2 home = out[0];
            Location location = new Location("gps");
            location.setLatitude(28.6139);
            location.setLongitude(77.2090);
            SharedPref.getInstance().saveLocation(location);
            // Same location as the eKYC journey, available both from the cache and from the
            // fused-location shadow.
            ShadowFusedLocation.grant(28.6139, 77.2090);
            // Tile 7 opens My Account; the test waits until its fragment has a view before
            // switching the pager.
            tiles.handleLobClick(7, null, "My Account");
            ShellServer.idleUntil(() -> ShellServer.top(home) != null && ShellServer.top(home).getView() != null);
            ((ViewPager) ShellServer.top(home).requireView().findViewById(com.zalmevex.agilelabs.obtevio.R.id.viewpager)).setCurrentItem(2);
            // After the pager moves to page 2, logs finds the acquisition log fragment among the
            // child fragments once its view exists.
            ShellServer.idleUntil(() -> logs(home) != null);
            // Runs the main-looper tasks due within the next 600 ms before the search is typed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            View tab = logs(home).requireView();
            ((TextInputLayout) tab.findViewById(com.zalmevex.agilelabs.obtevio.R.id.input_layout_search)).getEditText().setText("9812345678");
            // Searching by LOGS' selectedMSISDN makes the log search request, answered with the
            // single rejected CAF.
            tab.findViewById(com.zalmevex.agilelabs.obtevio.R.id.search_button).performClick();
            RecyclerView list = logs(home).requireView().findViewById(com.zalmevex.agilelabs.obtevio.R.id.recycler_view);
            ShellServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            // measure(0, 0) passes UNSPECIFIED specs; the layout call then gives a 4000-pixel-tall
            // area so position 0 has a view holder.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            ((AcquisationLogViewHolder) list.findViewHolderForAdapterPosition(0)).getTvRepush().performClick();

            // The ReSubmit tap leads through POS verification to the container; the test waits for
            // any shown fragment, then checks its class.
            PrepaidServer.idleUntil(() -> PrepaidServer.shown(home) != null);
            assertEquals(RepushCafFragment.class, PrepaidServer.shown(home).getClass());
            // Two requests in order; the body of the saved-data request at index 1 must carry CAF9
            // and int-7 from the log entry.
            assertEquals(Arrays.asList("/fetch-static-data", "/non-aadhaar-orion-get-data-url"), server.paths);
            assertTrue(server.bodies.get(1).contains("CAF9") && server.bodies.get(1).contains("int-7"));
        }
    }

    // Returns the acquisition log fragment among the top fragment's children, or null while there
    // is none or its view is not yet created, so idleUntil can poll it.
    private static Fragment logs(RetailerLandingActivityV2 home) {
        for (Fragment f : ShellServer.top(home).getChildFragmentManager().getFragments()) {
            if (f instanceof NewAcquisationLogFragment && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** The saved permanent address fills the form's address view, and the local one the other address view. */
    @Test
    public void savedAddressesFillTheirOwnViews() throws Exception {
        // Inserts an addressBeanList after the empty personal bean: a permanent address with
        // houseNo 12 and a local one with houseNo 7.
        String saved = SAVED.replace("\"personalBean\":{}", "\"personalBean\":{},\"addressBeanList\":["
                + "{\"id\":{\"addressType\":\"permanent\"},\"houseNo\":\"12\",\"pinCode\":\"110001\"},"
                + "{\"id\":{\"addressType\":\"local\"},\"houseNo\":\"7\",\"pinCode\":\"400001\"}]");
        // No operators: the form matches the saved proofs against the operator list, which fails on an operator.
        String staticData = PrepaidServer.STATIC_DATA.replaceAll("\"operatorList\":\\[[^\\]]*\\]", "\"operatorList\":[]");
        PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? staticData
                : "/non-aadhaar-orion-get-data-url".equals(path) ? saved : null);
        RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
        // Starts the container directly with flow 2 and CAF9, skipping the acquisition log.
        PrepaidServer.start(home, rejected(2, "CAF9"));
        PrepaidServer.idleUntil(() -> PrepaidServer.shown(home) instanceof RepushCafFragment);
        RepushCafFragment form = (RepushCafFragment) PrepaidServer.shown(home);
        // As asserted, addressView holds houseNo 12 from the permanent entry, and
        // permanentAddressView holds houseNo 7 from the local entry.
        assertEquals("12", form.addressView.getData().getHouseNo());
        assertEquals("7", form.permanentAddressView.getData().getHouseNo());
    }

    /** Without the CAF number nothing is fetched: the journey stops on a message. */
    @Test
    public void missingCafNumberFetchesNothing() throws Exception {
        PrepaidServer server = PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? PrepaidServer.STATIC_DATA
                : "/non-aadhaar-orion-get-data-url".equals(path) ? SAVED : null);
        RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
        // Dialog count before the start, so the wait below counts only the dialogs this journey
        // shows.
        int before = ShadowDialog.getShownDialogs().size();
        PrepaidServer.start(home, rejected(2, ""));
        // The static data's loader, then the message.
        PrepaidServer.idleUntil(() -> ShadowDialog.getShownDialogs().size() >= before + 2);
        // Only the static data is requested; with an empty CAF number the saved-data request is
        // never made.
        assertEquals(Collections.singletonList("/fetch-static-data"), server.paths);
        assertNull(PrepaidServer.shown(home));
    }
}
