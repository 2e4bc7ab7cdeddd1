/*
 * Drives the send-money screens inside a Robolectric-built APBActivity and checks what they show
 * or open. An ApbServer supplies the replies, set per path by each test. Each test stores the
 * retailer's own number, starts the activity on screen 23 and places it in India. It then either
 * types into the home screen, or swaps a bene-list or add-bene fragment straight into the
 * container with arguments naming the customer. The server's recorded paths show which requests
 * were made, and they go into failure messages so a failed check shows the traffic behind it.
 */
package com.zalmevex.apblib.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO;
import com.zalmevex.apblib.sendmoney.fragment.FragmentCustomerRegistration;
import com.zalmevex.apblib.sendmoney.fragment.FragmentSendMoneyHome;
import com.zalmevex.apblib.sendmoney.newui.AddBeneFragment;
import com.zalmevex.apblib.sendmoney.newui.BeneListFragment;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Send money from the bank home (screen 23): the customer's number must be a mobile number
 * and not the retailer's own; a customer the bank doesn't know (RS015) is taken to the
 * registration with the number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class SendMoneyCustomerTest {

    @Test
    public void anUnknownCustomerIsRegistered() throws Exception {
        // Stored as the retailer's own number so the customer number typed later is a different
        // one.
        APBSharedPrefrenceUtil.putString("mobileNo", "9000000001");
        // Any path ending in this customer's lookup gets an RS015 failure, and every other path
        // gets an empty success. The lookup's reply alone therefore decides where the home screen
        // goes.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("/customers/9876543210")
                ? "{\"meta\":{\"status\":1,\"code\":\"RS015\",\"description\":\"Customer not registered\"}}"
                : "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{}}")) {
            // The extra picks which fragment APBActivity shows first; 23 opens the send-money
            // home.
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 23);
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
            // Gives the activity a location before any bank request is made, since the location
            // check comes before a bank transaction.
            FragmentSweepInTest.locateInIndia(activity);
            ApbServer.idleUntil(() -> true);
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            // The fragment's own text is the assertion message, so a wrong screen names itself.
            assertTrue(String.valueOf(screen), screen instanceof FragmentSendMoneyHome);
            TextInputLayout mobile = screen.requireView().findViewById(R.id.input_layout_sendmoney_home_mobile);

            // A ten-digit number beginning with 5 is refused with the error text set on the
            // layout, not on the EditText.
            mobile.getEditText().setText("5876543210");
            screen.requireView().findViewById(R.id.btn_sendmoney_home_submit).performClick();
            assertEquals("invalid mobile number", String.valueOf(mobile.getError()));

            // Counting requests before the valid submit lets the final check prove that this
            // submit caused at least one request.
            int before = server.paths.size();
            mobile.getEditText().setText("9876543210");
            screen.requireView().findViewById(R.id.btn_sendmoney_home_submit).performClick();
            // The move to registration follows the server's reply, so the test waits until the
            // container holds that screen.
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentCustomerRegistration);
            Fragment registration = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(registration) + server.paths, registration instanceof FragmentCustomerRegistration);
            // Registration receives the typed number under the same key that the bene screens take
            // as their argument.
            assertEquals("9876543210", registration.requireArguments().getString("sendMoneyCustomerID"));
            assertTrue(server.paths.toString(), server.paths.size() > before);
        }
    }

    @Test
    public void aUsedLimitWithPaiseStillShowsTheRemainingLimit() throws Exception {
        APBSharedPrefrenceUtil.putString("mobileNo", "9000000001");
        try (ApbServer server = new ApbServer()) {
            // The monthly limit is 25,000 with 1200.75 used. 25,000 − 1,200.75 = 23,799.25, yet
            // the screen must show ₹23,799.00: whole rupees written with two decimals and Indian
            // grouping.
            server.replies.put("txnLimit.action", "{\"code\":0,\"mcmv\":\"25,000\",\"mcv\":\"1200.75\","
                    + "\"dcmv\":\"25,000\",\"dcv\":\"\",\"ycmv\":\"2,00,000\",\"ycv\":\"\"}");
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 23);
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
            FragmentSweepInTest.locateInIndia(activity);
            ApbServer.idleUntil(() -> true);
            Bundle args = new Bundle();
            args.putString("sendMoneyCustomerID", "9876543210");
            // An empty favourites list, passed along with the customer number as the bene list's
            // arguments.
            args.putParcelableArrayList("sendMoneyFavList", new ArrayList<FetchBeneResponseDTO.BeneData>());
            Fragment beneList = new BeneListFragment();
            beneList.setArguments(args);
            // commitNow runs the transaction at once, so the fragment's view exists for the
            // lookups below.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.frag_container, beneList).commitNow();

            TextView limit = beneList.requireView().findViewById(R.id.balance);
            // The limit arrives from the txnLimit request, so the test waits for the expected
            // figure before comparing the whole text.
            ApbServer.idleUntil(() -> limit.getText().toString().contains("23,799"));
            assertEquals(server.paths.toString(), "\u20b923,799.00", limit.getText().toString());
        }
    }

    @Test
    public void anIfscTypedInFullStaysAfterItsBankIsFound() throws Exception {
        APBSharedPrefrenceUtil.putString("mobileNo", "9000000001");
        try (ApbServer server = new ApbServer()) {
            // The IFSC lookup reply carries the bank and branch names and the account number
            // length limits.
            server.replies.put("fetchBankAndBranchRet", "{\"code\":0,\"accMaxLength\":\"17\",\"accMinLength\":\"9\","
                    + "\"bankName\":\"State Bank\",\"branchName\":\"Main Road\"}");
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 23);
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
            FragmentSweepInTest.locateInIndia(activity);
            ApbServer.idleUntil(() -> true);
            Bundle args = new Bundle();
            args.putString("sendMoneyCustomerID", "9876543210");
            Fragment addBene = new AddBeneFragment();
            addBene.setArguments(args);
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.frag_container, addBene).commitNow();

            EditText ifsc = addBene.requireView().findViewById(R.id.bene_ifsc_et);
            SearchView bank = addBene.requireView().findViewById(R.id.bene_bank_search);
            // A full eleven-character IFSC typed in one go, which sets off the bank lookup.
            ifsc.setText("SBIN0001234");
            // The bank search view is filled from the lookup's bankName once the reply is handled.
            ApbServer.idleUntil(() -> "State Bank".contentEquals(bank.getQuery()));
            assertEquals(server.paths.toString(), "State Bank", bank.getQuery().toString());
            // Filling in the bank must leave the IFSC exactly as typed, not cleared or rewritten.
            assertEquals("SBIN0001234", ifsc.getText().toString());
        }
    }
}
