/*
 * Runs the LAPU recharge screen against a fake server: answer returns one account and a recharge
 * result, and every other path gets null. The first test checks that an amount below the minimum
 * is refused before any mPIN is asked, then takes a valid amount through the mPIN sheet to the
 * receipt. The second test reuses answer, adds a remaining amount to the recharge reply, and
 * mounts the SDK's main fragment in a separate activity to read the balance it shows. alert is the
 * same dialog lookup as in the balance tests.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.lapu.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.bossdth.sdk.DthLanding;
import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentMainBinding;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.view.lapu.balance.TransactionDetailsFragment;
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Request;

/**
 * Recharging a DTH customer from LAPU, from the landing screen's tile (the host has handed over the landing-page
 * data: minimum recharge 100) and its customer search; the recharge screen shows the customer, refuses an amount
 * under the minimum, and after the mPIN sheet sends the recharge and opens the transaction detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LapuRechargeFragmentTest {

    /**
     * Returns one account with a first and last name and no services, and a recharge reply
     * carrying transaction id TX1, which the receipt must show.
     */
    private static String answer(Request request) {
        String path = request.url().encodedPath();
        if (path.endsWith("customerActions/v1.0/accounts")) {
            return "{\"status\":200,\"data\":{\"accountIds\":[\"ACC1\"],\"customerAccounts\":{\"ACC1\":{\"accountId\":\"ACC1\","
                    + "\"rtn\":\"9123456780\",\"firstName\":\"Ravi\",\"lastName\":\"Kumar\",\"circle\":\"DL\","
                    + "\"monthlyRechargeAmount\":\"350\",\"services\":[]}}}}";
        } else if (path.endsWith("customerActions/v2.0/accountRecharge")) {
            return "{\"status\":200,\"data\":{\"accountId\":\"ACC1\",\"lapuNumber\":\"9876543210\",\"transactionId\":\"TX1\"}}";
        }
        return null;
    }

    @Test
    public void rechargeRespectsMinimumThenGoesThroughMpin() throws Exception {
        DthNetwork.startSdk();
        DthNetwork server = DthNetwork.answer(LapuRechargeFragmentTest::answer);
        SingleActivity activity = DthLanding.open(AppFeature.LAPU_RECHARGE).tapAndSearch(AppFeature.LAPU_RECHARGE, "9123456780", SingleActivity.class);
        DthNetwork.await(() -> false);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(screen), screen instanceof LapuRechargeFragment);

        com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentLapuRechargeBinding binding =
                com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentLapuRechargeBinding.bind(screen.requireView());
        // The screen pre-fills the customer's full name and a masked number that keeps the first
        // two and last four digits.
        assertEquals("Ravi Kumar", binding.firstInputEditText.getText().toString());
        assertEquals("91xxxx6780", binding.secondInputEditText.getText().toString());
        binding.firstEditText.setText("9123456780");
        // 99 is one below the minimum of 100, so it must be refused.
        binding.secondEditText.setText("99");
        binding.rechargeButton.performClick();
        // The screen's progress dialog may come and go around the alert, so the alert is looked up by its type.
        DthNetwork.await(() -> alert() != null);
        Dialog refusal = alert();
        assertEquals("Minimum recharge amount should be 100",
                ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        // No mPIN sheet may open for a refused amount.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(AppFeature.MPIN_VERIFY.getFeatureId()));
        refusal.dismiss();

        // 150 clears the minimum, so this press opens the mPIN sheet, which is then found by its
        // tag.
        binding.secondEditText.setText("150");
        binding.rechargeButton.performClick();
        DthNetwork.await(() -> activity.getSupportFragmentManager().findFragmentByTag(AppFeature.MPIN_VERIFY.getFeatureId()) != null);
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(AppFeature.MPIN_VERIFY.getFeatureId());
        ((EditText) sheet.requireView().findViewById(R.id.T0)).setText("1234");
        // Typing four digits is enough to send the recharge; no confirm button is pressed.
        DthNetwork.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.D2) instanceof TransactionDetailsFragment);
        assertNotNull(server.last("customerActions/v2.0/accountRecharge"));
        Fragment details = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(details instanceof TransactionDetailsFragment);
        // the receipt shows the recharge that the server answered
        assertEquals("Transaction ID: TX1", com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentTransactionDetailBinding.bind(details.requireView()).textView2.getText().toString());
    }

    @Test
    public void balanceShownOnTheMainScreenIsTheOneLeftAfterTheRecharge() throws Exception {
        DthNetwork.startSdk();
        // The answers are the same, except that the recharge reply also carries the amount
        // recharged and 850.00 remaining.
        DthNetwork.answer(request -> request.url().encodedPath().endsWith("customerActions/v2.0/accountRecharge")
                ? "{\"status\":200,\"data\":{\"accountId\":\"ACC1\",\"lapuNumber\":\"9876543210\",\"transactionId\":\"TX1\","
                + "\"rechargeAmount\":\"150\",\"remainingAmount\":\"850.00\"}}" : answer(request));
        SingleActivity activity = DthLanding.open(AppFeature.LAPU_RECHARGE).tapAndSearch(AppFeature.LAPU_RECHARGE, "9123456780", SingleActivity.class);
        DthNetwork.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.D2) instanceof LapuRechargeFragment);
        com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentLapuRechargeBinding binding =
                com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentLapuRechargeBinding.bind(
                        activity.getSupportFragmentManager().findFragmentById(R.id.D2).requireView());
        binding.firstEditText.setText("9123456780");
        binding.secondEditText.setText("150");
        binding.rechargeButton.performClick();
        DthNetwork.await(() -> activity.getSupportFragmentManager().findFragmentByTag(AppFeature.MPIN_VERIFY.getFeatureId()) != null);
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(AppFeature.MPIN_VERIFY.getFeatureId());
        ((EditText) sheet.requireView().findViewById(R.id.T0)).setText("1234");
        DthNetwork.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.D2) instanceof TransactionDetailsFragment);

        // the retailer goes back to the DTH main screen, whose toolbar shows the LAPU balance
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, so the activity is created with it.
        controller.get().setTheme(R.style.b);
        AppCompatActivity home = controller.setup().get();
        Fragment main = MBossSDK.Companion.getMainFragment();
        // commitNow adds the main fragment at once, so its view exists before it is bound on the
        // next line.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
        TextView balance = MbossFragmentMainBinding.bind(main.requireView()).toolbarLayout.subtitleText;
        // The subtitle is filled asynchronously, so the test waits for its prefix before
        // comparing. The expected 850.00 is the remainingAmount from the recharge reply.
        DthNetwork.await(() -> balance.getText().toString().startsWith("LAPU balance"));
        assertEquals("LAPU balance: 850.00", balance.getText().toString());
    }

    /**
     * Returns the first AppCompat alert that is still showing among all dialogs shown, or null, so
     * any dialog of another type shown at the same time is skipped.
     */
    private static Dialog alert() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }
}
