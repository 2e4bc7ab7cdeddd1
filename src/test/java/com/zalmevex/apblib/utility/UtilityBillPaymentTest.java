/*
 * Tests the utility-bill product reached through the UP tile of the bank home, with an ApbServer
 * answering the biller and bill requests. Each test opens the home with its tabs, waits for the
 * electricity tab's state spinner to fill from the billers reply, picks a state and fetches a bill
 * for a number. It then checks the fetch request's opened body. One test pays the fetched bill
 * with the network off and follows the MPIN dialog to the failed result. The other changes state
 * before fetching, to prove the biller comes from the state chosen last.
 */
package com.zalmevex.apblib.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.dialog.DialogMpin;
import com.zalmevex.apblib.fragment.FragmentUtilitiesHome;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.utility.fragment.FragmentTabUtilityElectricity;
import com.zalmevex.apblib.utility.fragment.FragmentUtilityResult;
import com.zalmevex.apblib.utility.fragment.FragmentUtilitySummary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Utility bills from the bank home's tile (UP): the three bill tabs; the electricity tab's states and billers
 * come from the bank, a customer's bill is fetched from it and summarised, and a payment made offline ends on the
 * failed-payment result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class UtilityBillPaymentTest {

    @Test
    public void aFetchedBillIsSummarisedAndAnOfflinePaymentShowsTheFailure() throws Exception {
        try (ApbServer server = new ApbServer()) {
            // The bill reply gives amount 450 and customer Asha, which the summary must show.
            server.replies.put("fetchUtilityBill.action",
                    "{\"code\":0,\"billAmount\":\"450\",\"billNumber\":\"B-77\",\"customerName\":\"Asha\",\"billDueDate\":\"20-12-2026\"}");
            // A single state with a single biller, so picking that state leaves one biller to
            // select.
            server.replies.put("fetchStatewiseBillers.action", "{\"code\":\"0\",\"billers\":{\"DELHI\":[{\"billerName\":\"City Power\",\"billerCode\":\"CP1\",\"onlineBillFetch\":true}]}}");
            ActivityController<APBActivity> host = Robolectric.buildActivity(APBActivity.class, FragmentSweepInTest.tile("UP")).setup();
            FragmentActivity activity = host.get();
            FragmentSweepInTest.locateInIndia(activity);
            Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(home), home instanceof FragmentUtilitiesHome);
            // Three tabs, of which the electricity tab is found below among the home's child
            // fragments.
            assertEquals(3, ((TabLayout) home.requireView().findViewById(R.id.tablayout_utilities)).getTabCount());

            // The electricity tab: its state and biller lists come from the bank; the bill is fetched for a customer's number.
            View tab = home.getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof FragmentTabUtilityElectricity).findFirst().get().requireView();
            Spinner states = tab.findViewById(R.id.spinner_base);
            // The state list fills from the billers reply, so the test waits until it has rows.
            ApbServer.idleUntil(() -> states.getCount() > 0);
            // The state list's first row is its hint. The pick reaches the screen once, at layout, as on a device;
            // the state's only biller is then selected.
            states.setSelection(1, false);
            // The fetch button is shown once a biller is selected, which marks the state pick as
            // handled.
            ApbServer.idleUntil(() -> tab.findViewById(R.id.btn_utility_fields_fetch_bill).isShown());
            ((TextInputLayout) tab.findViewById(R.id.input_layout_utility_number)).getEditText().setText("9876543210");
            tab.findViewById(R.id.btn_utility_fields_fetch_bill).performClick();
            // The summary replaces the home only after the bill reply, so the test waits for it.
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentUtilitySummary);
            Fragment summary = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(server.paths.toString(), summary instanceof FragmentUtilitySummary);
            // The bill fetch must be the newest request, so its index is the last one recorded.
            int fetch = server.paths.size() - 1;
            assertTrue(server.paths.get(fetch), server.paths.get(fetch).endsWith("fetchUtilityBill.action"));
            // The request body is read through ApbServer.open before searching it for the customer
            // number.
            assertTrue(ApbServer.open(server.bodies.get(fetch)), ApbServer.open(server.bodies.get(fetch)).contains("9876543210"));
            // The amount is shown with the rupee sign, a space and the amount as sent, with no
            // decimals added.
            assertEquals("₹ 450", ((TextView) summary.requireView().findViewById(R.id.tv_biller_amount)).getText().toString());
            assertEquals("Asha", ((TextView) summary.requireView().findViewById(R.id.tv_customer_name)).getText().toString());

            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network the app reports itself offline, which the next assertion
            // confirms before paying.
            shadowOf(cm).setActiveNetworkInfo(null);
            assertFalse(NetworkUtils.isOnline());

            summary.requireView().findViewById(R.id.btn_utility_summary_pay).performClick();
            // Runs the queued main-looper work so the MPIN dialog is added before it is looked up
            // by tag.
            idle();
            DialogMpin mpin = (DialogMpin) activity.getSupportFragmentManager().findFragmentByTag("DialogMpin");
            ((TextInputLayout) mpin.requireView().findViewById(R.id.input_layout_dialog_mpin)).getEditText().setText("1234");
            mpin.requireView().findViewById(R.id.btn_dialog_mpin_proceed).performClick();

            // Polls up to 50 times, each a 100 ms sleep and a main-looper idle, because the failed
            // result is reached only after the payment attempt is handled.
            Fragment result = null;
            for (int i = 0; i < 50 && !(result instanceof FragmentUtilityResult); i++) {
                SystemClock.sleep(100);
                idle();
                result = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            }
            assertTrue(result instanceof FragmentUtilityResult);
            // An offline payment ends on the fail status with its error message shown.
            assertEquals(activity.getString(R.string.apb_payment_fail),
                    ((TextView) result.requireView().findViewById(R.id.tv_frag_utility_result_status)).getText().toString());
            assertTrue(result.requireView().findViewById(R.id.tv_frag_utility_result_errMsg).isShown());
            // The screens listen on the app's bus until they go; later tests post there too.
            host.pause().stop().destroy();
        }
    }

    @Test
    public void aBillIsFetchedFromTheBillerOfTheStateNowChosen() throws Exception {
        try (ApbServer server = new ApbServer()) {
            server.replies.put("fetchUtilityBill.action",
                    "{\"code\":0,\"billAmount\":\"450\",\"billNumber\":\"B-77\",\"customerName\":\"Asha\",\"billDueDate\":\"20-12-2026\"}");
            // Two states, each with one biller: CP1 for DELHI and SP2 for MUMBAI.
            server.replies.put("fetchStatewiseBillers.action", "{\"code\":\"0\",\"billers\":{"
                    + "\"DELHI\":[{\"billerName\":\"City Power\",\"billerCode\":\"CP1\",\"onlineBillFetch\":true}],"
                    + "\"MUMBAI\":[{\"billerName\":\"Sea Power\",\"billerCode\":\"SP2\",\"onlineBillFetch\":true}]}}");
            ActivityController<APBActivity> host = Robolectric.buildActivity(APBActivity.class, FragmentSweepInTest.tile("UP")).setup();
            FragmentActivity activity = host.get();
            FragmentSweepInTest.locateInIndia(activity);
            Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            View tab = home.getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof FragmentTabUtilityElectricity).findFirst().get().requireView();
            Spinner states = tab.findViewById(R.id.spinner_base);
            ApbServer.idleUntil(() -> states.getCount() > 0);
            // The first pick after the hint row, done so that a biller is selected before the
            // state changes.
            states.setSelection(1, false);
            ApbServer.idleUntil(() -> tab.findViewById(R.id.btn_utility_fields_fetch_bill).isShown());

            // Another state is chosen; its only biller sits at the same place in its list.
            states.setSelection(2, false);
            // The button shows again once the new state's biller is selected.
            ApbServer.idleUntil(() -> tab.findViewById(R.id.btn_utility_fields_fetch_bill).isShown());
            ((TextInputLayout) tab.findViewById(R.id.input_layout_utility_number)).getEditText().setText("9876543210");
            tab.findViewById(R.id.btn_utility_fields_fetch_bill).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentUtilitySummary);
            int fetch = server.paths.size() - 1;
            assertTrue(server.paths.get(fetch), server.paths.get(fetch).endsWith("fetchUtilityBill.action"));
            String body = ApbServer.open(server.bodies.get(fetch));
            // The body must carry SP2 and not CP1, so the biller comes from the state chosen last
            // and not from the earlier pick at the same list position.
            assertTrue(body, body.contains("SP2") && !body.contains("CP1"));
            // Ends the activity's lifecycle so its screens stop listening before the next test.
            host.pause().stop().destroy();
        }
    }

    /**
     * Runs every task that is due now on the main looper, without advancing the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
