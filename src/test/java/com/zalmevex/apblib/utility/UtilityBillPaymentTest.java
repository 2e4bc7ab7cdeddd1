package com.zalmevex.apblib.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.dialog.DialogMpin;
import com.zalmevex.apblib.fragment.FragmentUtilitiesHome;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.utility.event.FetchBillElectricityEvent;
import com.zalmevex.apblib.utility.fragment.FragmentUtilityResult;
import com.zalmevex.apblib.utility.fragment.FragmentUtilitySummary;
import com.zalmevex.apblib.utility.response.FetchBillResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Utility bills from the bank home (screen 25): the three bill tabs, a fetched electricity bill on
 * the summary, and a payment made offline ending on the failed-payment result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class UtilityBillPaymentTest {

    @Test
    public void fetchedBillIsSummarisedAndAnOfflinePaymentShowsTheFailure() throws Exception {
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 25);
        ActivityController<APBActivity> host = Robolectric.buildActivity(APBActivity.class, intent).setup();
        FragmentActivity activity = host.get();
        idle();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(home instanceof FragmentUtilitiesHome);
        assertEquals(3, ((TabLayout) home.requireView().findViewById(R.id.tablayout_utilities)).getTabCount());

        // The electricity tab's bill fetch answers with a bill.
        BusProvider.getInstance().post(new FetchBillElectricityEvent(new FetchBillResponse(new JSONObject(
                "{\"code\":0,\"billAmount\":\"450\",\"billNumber\":\"B-77\",\"customerName\":\"Asha\",\"billDueDate\":\"20-12-2026\"}"))));
        idle();
        Fragment summary = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(summary instanceof FragmentUtilitySummary);
        assertEquals("₹ 450", ((TextView) summary.requireView().findViewById(R.id.tv_biller_amount)).getText().toString());
        assertEquals("Asha", ((TextView) summary.requireView().findViewById(R.id.tv_customer_name)).getText().toString());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.isOnline());

        summary.requireView().findViewById(R.id.btn_utility_summary_pay).performClick();
        idle();
        DialogMpin mpin = (DialogMpin) activity.getSupportFragmentManager().findFragmentByTag("DialogMpin");
        ((TextInputLayout) mpin.requireView().findViewById(R.id.input_layout_dialog_mpin)).getEditText().setText("1234");
        mpin.requireView().findViewById(R.id.btn_dialog_mpin_proceed).performClick();

        Fragment result = null;
        for (int i = 0; i < 50 && !(result instanceof FragmentUtilityResult); i++) {
            SystemClock.sleep(100);
            idle();
            result = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        }
        assertTrue(result instanceof FragmentUtilityResult);
        assertEquals(activity.getString(R.string.apb_payment_fail),
                ((TextView) result.requireView().findViewById(R.id.tv_frag_utility_result_status)).getText().toString());
        assertTrue(result.requireView().findViewById(R.id.tv_frag_utility_result_errMsg).isShown());
        // The screens listen on the app's bus until they go; later tests post there too.
        host.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
