/*
 * Provides helpers that other tests call to reach a bank product the way the app does, and tests
 * the sweep-in flow with them. tile stores a session token, hosts APBFragment2 in a bare activity,
 * finds the MyHomeFragment nested inside it, asks it to open a product key and returns the intent
 * it started. fromTile builds that APBActivity, and locateInIndia gives it a granted, enabled
 * location. The tests answer the OTP, customer and transaction requests from an ApbServer. They
 * walk from the OTP screen through sweep-in, fingerprint consent and the success dialog, and one
 * test rotates the activity between sending and verifying the OTP.
 */
package com.zalmevex.apblib.sweepin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;
import com.zalmevex.apblib.fragment.MyHomeFragment;
import com.zalmevex.apblib.physicalproof.FragmentAuthNumberTest;
import com.zalmevex.apblib.sweepin.fragment.FragmentOTP;
import com.zalmevex.apblib.sweepin.fragment.FragmentSweepIn;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sweep-in from its bank-home tile (SI: screen 4): the customer's number gets an OTP and is
 * verified, then an amount that is not a multiple of 10 is refused on the field; a 500 tile goes to
 * the fingerprint consent, the request names the verified customer, and the bank's answer shows
 * the success dialog with its transaction id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentSweepInTest {

    /** The shop is in India with location on, as the location check before a bank transaction wants. */
    public static void locateInIndia(FragmentActivity activity) {
        // The permission is granted on the application, so every context of the app sees it,
        // including a recreated activity.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Location is switched on in the shadow LocationManager, since a granted permission alone
        // does not turn the provider on.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // A point inside India. The fix is handed straight to the activity's callback instead of
        // waiting for a provider to report one.
        location.setLatitude(28.61);
        location.setLongitude(77.21);
        ((APBBaseActivity) activity).onLocationFetched(location);
    }

    /**
     * The bank tab with a session (MitraHomeFragment's home, MyHomeFragment) opens a tile's product as
     * the app does: navigateNextScreen(key) -> ProductUtil.openProduct -> the APBActivity it starts,
     * located in India.
     */
    public static FragmentActivity fromTile(String key) {
        // The intent comes from the real home's navigation, so this also checks that the key is
        // routed to APBActivity.
        Intent next = tile(key);
        assertEquals(APBActivity.class.getName(), next.getComponent().getClassName());
        // The activity is built from that very intent, so its extras decide the first screen.
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, next).setup().get();
        locateInIndia(activity);
        // The condition is already true, so this waits for nothing beyond what idleUntil runs
        // before its first check.
        ApbServer.idleUntil(() -> true);
        return activity;
    }

    /** The activity the bank home starts for a tile's key (navigateNextScreen(key)). */
    public static Intent tile(String key) {
        // The token is the session the bank tab needs before it shows MyHomeFragment.
        APBSharedPrefrenceUtil.putToken("t-1");
        FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Material Components widgets fail to inflate without a Material Components theme, so it
        // is set before the fragment is added.
        tab.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new APBFragment2()).commitNow();
        // MyHomeFragment can sit in a child manager and appear only after work settles, so the
        // test waits until the recursive search finds it.
        ApbServer.idleUntil(() -> home(tab.getSupportFragmentManager()) != null);
        home(tab.getSupportFragmentManager()).navigateNextScreen(key);
        // The home starts the product instead of showing it here, so the intent is read from the
        // shadow's record of started activities.
        return shadowOf(tab).getNextStartedActivity();
    }

    /**
     * Depth-first search: each fragment is checked, and if it is not the home, its child manager
     * is searched before the next sibling. It returns null when nothing in the tree is a
     * MyHomeFragment.
     */
    private static MyHomeFragment home(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            MyHomeFragment home = fragment instanceof MyHomeFragment ? (MyHomeFragment) fragment : home(fragment.getChildFragmentManager());
            if (home != null) {
                return home;
            }
        }
        return null;
    }

    @Test
    public void anOddAmountIsRefusedAndATileIsSweptIn() throws Exception {
        try (ApbServer server = new ApbServer()) {
            // The OTP send yields token v-4, and the customer check succeeds with empty data. A
            // transaction returns tranId SW-77, which the success dialog must show.
            server.replies.put("otp/send", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"verificationToken\":\"v-4\"}}");
            server.replies.put("customers/9876543210", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{}}");
            server.replies.put("/transactions", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"tranId\":\"SW-77\"}}");
            FragmentActivity activity = fromTile("SI");
            Fragment otp = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            // The SI tile opens on the OTP screen, not directly on sweep-in.
            assertTrue(String.valueOf(otp), otp instanceof FragmentOTP);
            ((EditText) otp.requireView().findViewById(R.id.et_custNum)).setText("9876543210");
            otp.requireView().findViewById(R.id.btn_get_otp).performClick();
            // The OTP entry field becomes enabled once the send reply is handled, which is the
            // signal to type the code.
            ApbServer.idleUntil(() -> otp.requireView().findViewById(R.id.et_enter_otp).isEnabled());
            ((EditText) otp.requireView().findViewById(R.id.et_enter_otp)).setText("123456");
            otp.requireView().findViewById(R.id.btn_proceed).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentSweepIn);
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(screen), screen instanceof FragmentSweepIn);
            // Verifying reached the sweep-in customer endpoint for the typed number.
            assertTrue(server.paths.toString(), server.paths.stream().anyMatch(p -> p.endsWith("ret-sweep-in/api/v1/customers/9876543210")));

            ((EditText) screen.requireView().findViewById(R.id.et_withdrawal_amount)).setText("125");
            screen.requireView().findViewById(R.id.btn_card_withdrawal).performClick();
            ApbServer.idleUntil(() -> true);
            assertEquals(activity.getString(R.string.err_minimum_10),
                    String.valueOf(((TextInputLayout) screen.requireView().findViewById(R.id.input_layout_withdraw_amount)).getError()));

            // The 500 tile replaces the refused 125, as the dialog's amount below confirms;
            // submitting then opens the fingerprint consent.
            screen.requireView().findViewById(R.id.btn_withdrawal_money_500).performClick();
            screen.requireView().findViewById(R.id.btn_card_withdrawal).performClick();
            ApbServer.idleUntil(() -> true);
            Fragment finger = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(finger), finger instanceof FragmentFingerprintGeneric);
            ((FragmentFingerprintGeneric) finger).sendData(FragmentAuthNumberTest.PID, "0", null, null);

            // Waits until the latest dialog is the success layout, recognised by its
            // transaction-id view.
            ApbServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_transaction_id) != null);
            // The last request is the transaction for the verified customer, whose number is part
            // of the path.
            assertTrue(server.paths.toString(), server.paths.get(server.paths.size() - 1).endsWith("ret-sweep-in/api/v1/transactions/9876543210/transactions"));
            Dialog done = ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.transaction_id_msg, "SW-77"),
                    ((TextView) done.findViewById(R.id.tv_transaction_id)).getText().toString());
            // The description is formatted with the amount 500 and the customer number, in that
            // order.
            assertEquals(activity.getString(R.string.sweep_in_amt_msg, "500", "9876543210"),
                    ((TextView) done.findViewById(R.id.tv_desc)).getText().toString());
        }
    }

    @Test
    public void aCustomerVerifiedAfterARotationReachesTheSweepIn() throws Exception {
        try (ApbServer server = new ApbServer()) {
            server.replies.put("otp/send", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"verificationToken\":\"v-4\"}}");
            server.replies.put("customers/9876543210", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{}}");
            // The controller is kept so the same activity can be recreated later.
            ActivityController<APBActivity> host = Robolectric.buildActivity(APBActivity.class, tile("SI")).setup();
            locateInIndia(host.get());
            Fragment otp = host.get().getSupportFragmentManager().findFragmentById(R.id.frag_container);
            ((EditText) otp.requireView().findViewById(R.id.et_custNum)).setText("9876543210");
            otp.requireView().findViewById(R.id.btn_get_otp).performClick();
            ApbServer.idleUntil(() -> otp.requireView().findViewById(R.id.et_enter_otp).isEnabled());

            // The screen turns once the OTP is sent; the customer's number is kept for the verify.
            host.recreate();
            FragmentActivity activity = host.get();
            // recreate yields a new activity instance, which needs its location set again.
            locateInIndia(activity);
            Fragment turned = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            // The restored container must again hold FragmentOTP, a new instance rebuilt from
            // saved state.
            assertTrue(String.valueOf(turned), turned instanceof FragmentOTP);
            // The entry field must be enabled again after the rotation before the code can be
            // typed.
            ApbServer.idleUntil(() -> turned.requireView().findViewById(R.id.et_enter_otp).isEnabled());
            ((EditText) turned.requireView().findViewById(R.id.et_enter_otp)).setText("123456");
            turned.requireView().findViewById(R.id.btn_proceed).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentSweepIn);
            assertTrue(server.paths.toString(), activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentSweepIn);
            // The last request is the customer check for 9876543210, so the number typed before
            // the rotation was carried through the restore.
            assertTrue(server.paths.toString(), server.paths.get(server.paths.size() - 1).endsWith("ret-sweep-in/api/v1/customers/9876543210"));
            // Runs the activity through the rest of its lifecycle so it does not outlive the test.
            host.pause().stop().destroy();
        }
    }
}
