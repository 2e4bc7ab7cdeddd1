package com.zalmevex.agilelab.bossdth.sdk.view.mitrahome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.zalmevex.agilelab.bossdth.sdk.DthLanding;
import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.MitraDTHLandingPageData;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.MenuItemFromServerVO;
import com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.fragment.MitraCustomerLoginFragment;
import com.zalmevex.agilelabs.obtevio.ShadowFusedLocation;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The DTH landing screen lists the tiles the host handed over; a tile that needs a customer opens the customer
 * search under the feature's name, and a mobile number the server knows no account for is told so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MitraDTHHomeFragmentTest {

    @Test
    public void tileOpensTheCustomerSearchWhichReportsAnUnknownCustomer() throws Exception {
        DthNetwork.startSdk();
        DthNetwork server = DthNetwork.answer(request -> request.url().encodedPath().endsWith("customerActions/v1.0/accounts")
                ? "{\"status\":5066,\"message\":\"New customer\"}" : null);
        DthLanding landing = DthLanding.open(AppFeature.BALANCE_SUMMARY, AppFeature.DEALS_OFFERS);
        assertEquals(2, landing.tiles().getAdapter().getItemCount());

        landing.tap(AppFeature.DEALS_OFFERS);
        MitraNewFlowBaseActivity search = DthLanding.next(MitraNewFlowBaseActivity.class);
        Fragment screen = search.getSupportFragmentManager().findFragmentById(R.id.l1);
        assertTrue(String.valueOf(screen), screen instanceof MitraCustomerLoginFragment);
        assertEquals("Deals & Offers", ((TextView) search.findViewById(R.id.Z7)).getText().toString());

        ((EditText) search.findViewById(R.id.C0)).setText("9123456780");
        search.findViewById(R.id.J).performClick();
        // the loading dialog shows first; the answer's dialog is the one with a message
        DthNetwork.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) instanceof TextView message
                && message.length() > 0);
        assertTrue(server.last("customerActions/v1.0/accounts").url().toString().contains("9123456780"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("No Customer Account found for searched value.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    @Config(shadows = {ShadowFusedLocation.class, ShadowFusedLocation.PlayServices.class},
            instrumentedPackages = {"com.google.android.gms.location.LocationServices",
                    "com.google.android.gms.common.GoogleApiAvailability"})
    public void doubleTapOnNewOrderWithNoLocationFixOpensTheOrderFlowOnceAtTheTimeout() throws Exception {
        View tile = newOrderTileAskingForLocation();
        ShadowFusedLocation.fix = null;

        // a quick double tap: the second lands before the first has read the retailer's settings
        tile.performClick();
        tile.performClick();
        DthNetwork.await(() -> false);
        // no fix comes, so nothing opens until the wait is over
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        assertEquals(1, openedOrderFlows());
    }

    @Test
    @Config(shadows = {ShadowFusedLocation.class, ShadowFusedLocation.PlayServices.class},
            instrumentedPackages = {"com.google.android.gms.location.LocationServices",
                    "com.google.android.gms.common.GoogleApiAvailability"})
    public void doubleTapOnNewOrderWithALocationFixOpensTheOrderFlowOnce() throws Exception {
        View tile = newOrderTileAskingForLocation();

        // each tap asks for a fix; the first fix that comes finishes the flow
        tile.performClick();
        tile.performClick();
        DthNetwork.await(() -> false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(1, openedOrderFlows());
    }

    /**
     * The new-order tile of the DTH landing, whose landing data asks for the retailer's location (waiting 5 seconds
     * for a fix), with the location permission granted and a fix at hand.
     */
    private static View newOrderTileAskingForLocation() throws Exception {
        DthNetwork.startSdk();
        DthNetwork.answer(request -> null);
        DthLanding landing = DthLanding.open(AppFeature.NEW_ORDER);
        MutableLiveData<Object> ready = MBossSDK.Companion.updateDthLandingPageData(new MitraDTHLandingPageData("100", null, null,
                false, false, 1, false, Collections.singletonList(new MenuItemFromServerVO(AppFeature.NEW_ORDER.getFeatureName(),
                AppFeature.NEW_ORDER.getFeatureId(), "ic_dth", null)), false, true, null, null, null, "MANDATORY", 4, 5, null, false, false));
        DthNetwork.await(() -> ready.getValue() != null);
        ShadowFusedLocation.grant(28.6139, 77.2090);
        return landing.tiles().getChildAt(0).findViewById(R.id.e);
    }

    /** How many activities were started since the last look, each of them the order flow. */
    private static int openedOrderFlows() {
        int opened = 0;
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertEquals(MitraNewFlowBaseActivity.class.getName(), intent.getComponent().getClassName());
            opened++;
        }
        return opened;
    }
}
