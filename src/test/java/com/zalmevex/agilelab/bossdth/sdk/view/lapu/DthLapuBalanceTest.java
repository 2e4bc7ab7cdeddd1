/*
 * Exercises the LAPU balance paths through a fake server. Each test registers an answer function
 * with DthNetwork, drives either the landing screen or the SDK entry point, and checks the request
 * body the server received through mpin and server.last. balanceScreen opens a fresh check-balance
 * screen on each call, so one test can try a refused mPIN and an accepted one on separate screens.
 * alert finds the error dialog among all the dialogs shown.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.lapu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.bossdth.sdk.DthLanding;
import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentCheckBalanceBinding;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.view.lapu.balance.LapuBalanceFragment;
import com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.MitraNewFlowBaseActivity;
import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINVerifyFragment;
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Request;

/**
 * The customer search a landing screen's order tile opens offers the retailer's LAPU balance: the SDK asks for the
 * mPIN in its bottom sheet and, once four digits are in, fetches the LAPU balance of the stored retailer; the host's
 * own balance call (NavigationHandler.fetchDthLapuBalance) without a DTH login asks no mPIN. The landing screen's
 * LAPU balance tile (after its customer search) sends the mPIN typed on its balance screen: the server refuses a
 * short one, and shows the balance for four digits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DthLapuBalanceTest {

    /**
     * Builds a bare host activity. The Material theme is set before setup, so the activity is
     * created with it in place.
     */
    private static AppCompatActivity host() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        return controller.setup().get();
    }

    @Test
    public void balanceIsFetchedAfterMpinEntry() throws Exception {
        DthNetwork.startSdk();
        // Only the balance path is answered; every other path gets null.
        DthNetwork server = DthNetwork.answer(request ->
                request.url().encodedPath().endsWith("retailerActions/v1.0/lapuBalance") ? "{\"status\":200,\"data\":\"1500.00\"}" : null);
        DthLanding.open(AppFeature.HD_UPGRADE).tap(AppFeature.HD_UPGRADE);
        MitraNewFlowBaseActivity search = DthLanding.next(MitraNewFlowBaseActivity.class);
        View viewBalance = search.findViewById(R.id.p8);
        assertEquals(View.VISIBLE, viewBalance.getVisibility());

        viewBalance.performClick();
        // This condition never holds, so the test relies on the wait to let the sheet open before
        // looking it up.
        DthNetwork.await(() -> false);
        MPINVerifyFragment sheet = (MPINVerifyFragment) search.getSupportFragmentManager()
                .findFragmentByTag(AppFeature.MPIN_VERIFY.getFeatureId());
        assertNotNull(sheet);
        EditText pin = sheet.requireView().findViewById(R.id.T0);
        // Three digits must send nothing; only the fourth digit starts the lookup.
        pin.setText("123");
        assertNull(server.last("retailerActions/v1.0/lapuBalance"));
        pin.setText("1234");
        // Success is read from the balance button becoming hidden, and the sheet must then be
        // removing or already detached.
        DthNetwork.await(() -> viewBalance.getVisibility() == View.GONE);

        assertNotNull(server.last("retailerActions/v1.0/lapuBalance"));
        assertEquals(View.GONE, viewBalance.getVisibility());
        assertTrue(sheet.isRemoving() || !sheet.isAdded());
    }

    /** The mPIN of a balance request as the server reads it. */
    private static String mpin(Request request) {
        // sent parses the request body as JSON. The checked JSONException is rethrown unchecked so
        // the method can be called inside answer lambdas.
        try {
            return DthNetwork.sent(request).getString("mPin");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private static MbossFragmentCheckBalanceBinding balanceScreen(DthLanding landing) throws Exception {
        // Each call runs a new customer search, so the second call opens a separate balance
        // screen.
        SingleActivity activity = landing.tapAndSearch(AppFeature.CHECK_LAPU_BALANCE, "9123456780", SingleActivity.class);
        DthNetwork.await(() -> false);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(screen), screen instanceof LapuBalanceFragment);
        return MbossFragmentCheckBalanceBinding.bind(screen.requireView());
    }

    @Test
    public void balanceTileSendsTheTypedMpin() throws Exception {
        DthNetwork.startSdk();
        String path = "retailerActions/v1.0/lapuBalance";
        // Paths other than the balance one get the shared customer answer. Balance requests
        // succeed only for a four-character mPIN and otherwise get status 4001, whose message the
        // error dialog must show.
        DthNetwork server = DthNetwork.answer(request -> !request.url().encodedPath().endsWith(path) ? DthLanding.customer(request)
                : mpin(request).length() == 4 ? "{\"status\":200,\"data\":\"1500.00\"}" : "{\"status\":4001,\"message\":\"Invalid mPIN\"}");
        DthLanding landing = DthLanding.open(AppFeature.CHECK_LAPU_BALANCE);

        MbossFragmentCheckBalanceBinding refused = balanceScreen(landing);
        // The surrounding spaces are stripped before sending, since the next assertion expects
        // "12"; two digits are refused by the server.
        refused.pinEntry.setText(" 12 ");
        refused.iconView.performClick();
        // The screen's progress dialog may come and go around the alert, so the alert is looked up by its type.
        DthNetwork.await(() -> alert() != null);
        assertEquals("12", mpin(server.last(path)));
        Dialog error = alert();
        assertEquals("Invalid mPIN", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, refused.balanceView.getVisibility());
        error.dismiss();

        MbossFragmentCheckBalanceBinding shown = balanceScreen(landing);
        shown.pinEntry.setText("1234");
        shown.iconView.performClick();
        DthNetwork.await(() -> shown.balanceView.getVisibility() == View.VISIBLE);
        assertEquals("1234", mpin(server.last(path)));
        // The balance is shown as the server's string, unchanged, after the rupee sign and a
        // space.
        assertEquals("\u20B9 1500.00", shown.balanceView.getText().toString());
    }

    /**
     * Returns the first AppCompat alert that is still showing among all dialogs shown, or null if
     * there is none.
     */
    private static Dialog alert() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void withoutDthLoginTheResultIsNullAndNoPinIsAsked() throws Exception {
        DthNetwork.startSdk();
        AppCompatActivity host = host();
        // The reference is seeded with a non-null marker, so a null afterwards proves the observer
        // was called with null.
        AtomicReference<Object> value = new AtomicReference<>("unset");
        MBossSDK.Companion.fetchDTHLAPUBalance(host).observeForever(value::set);
        assertNull(value.get());
        assertEquals("Some issue in opening DTH module", ShadowToast.getTextOfLatestToast());
        // No mPIN sheet is added to the host.
        assertNull(host.getSupportFragmentManager().findFragmentByTag(AppFeature.MPIN_VERIFY.getFeatureId()));
    }
}
