/*
 * Opens the add-balance screen through APBActivity at screen 48, with a stubbed ApbServer
 * answering the distnumber call. The distributor number comes from that answer and the retailer
 * number from the stored mobileNo preference. The submit button checks the amount field first. A
 * valid amount replaces the container's fragment with FragmentAddBalMode and passes the typed text
 * as its "amount" argument. An invalid amount sets an error on the field, and the screen stays as
 * it is.
 */
package com.garnerex.retailer.feature.loadmcashUPI.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Adding balance (bank screen 48) shows the retailer's distributor from the server; an amount from 100 to
 * 50000 goes on to the payment modes, and amounts outside that are refused at the field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentAddBalanceTest {

    /**
     * Assigned at the start of each test and closed by stop after it.
     */
    private ApbServer server;

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void showsTheDistributorAndTakesAnAmountFrom100To50000() throws Exception {
        server = new ApbServer();
        server.replies.put("rettopup/api/v1/distnumber", "{\"meta\":{\"status\":0},\"data\":{\"distNumber\":\"9811122233\"}}");
        // Written before the activity is built, so the retailer number is already stored when the
        // screen fills tv_retailer_number.
        APBSharedPrefrenceUtil.putString("mobileNo", "9876543210");
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 48);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        TextView distributor = screen.requireView().findViewById(R.id.tv_dist_number);
        // The distributor field fills only after the server's answer is handled, so the test idles
        // until it has text.
        ApbServer.idleUntil(() -> distributor.getText().length() > 0);
        assertEquals("9811122233", distributor.getText().toString());
        assertEquals("9876543210", ((TextView) screen.requireView().findViewById(R.id.tv_retailer_number)).getText().toString());

        EditText amount = screen.requireView().findViewById(R.id.et_amount);
        // 99 is one below the minimum of 100, so submit sets min_top_up_amt on the field and does
        // not move on.
        amount.setText("99");
        screen.requireView().findViewById(R.id.btn_submit).performClick();
        assertEquals(activity.getString(R.string.min_top_up_amt), String.valueOf(amount.getError()));
        // 50001 is one above the 50000 maximum and gets max_top_up_amt.
        amount.setText("50001");
        screen.requireView().findViewById(R.id.btn_submit).performClick();
        assertEquals(activity.getString(R.string.max_top_up_amt), String.valueOf(amount.getError()));

        // 50000 is the upper bound itself and passes; the main looper is idled so the pending
        // fragment change has run before the container is read.
        amount.setText("50000");
        screen.requireView().findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment modes = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(modes instanceof FragmentAddBalMode);
        // The amount travels as the typed string "50000", not as a number.
        assertEquals("50000", modes.requireArguments().getString("amount"));
    }

    @Test
    public void anAmountOfNineteenDigitsIsRefusedAsOverTheMaximum() throws Exception {
        server = new ApbServer();
        server.replies.put("rettopup/api/v1/distnumber", "{\"meta\":{\"status\":0},\"data\":{\"distNumber\":\"9811122233\"}}");
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 48);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);

        EditText amount = screen.requireView().findViewById(R.id.et_amount);
        // Nineteen nines, 9999999999999999999, is larger than the largest long
        // (9223372036854775807), so this checks that a value too big to fit a long still gets the
        // maximum error.
        amount.setText("9999999999999999999");
        screen.requireView().findViewById(R.id.btn_submit).performClick();
        assertEquals(activity.getString(R.string.max_top_up_amt), String.valueOf(amount.getError()));
        // The container still holds FragmentAddBalance, so the refused amount did not open the
        // payment modes.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentAddBalance);
    }
}
