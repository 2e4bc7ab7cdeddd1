/*
 * Drives the balance summary flow against a scripted server. answer maps each request path to a
 * canned JSON body. The test opens the feature through the landing helper and waits for the
 * history request. It then looks under the summary fragment for the two child pages and checks
 * each page's row count against the number of entries the canned history gives its section. rows
 * reads that count off a page's RecyclerView.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.summary.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.bossdth.sdk.DthLanding;
import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentBalanceSummaryChildBinding;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.summary.balance.child.BalanceSummaryChildFragment;
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.summary.balance.child.RechargeHistoryFragment;
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.summary.balance.parent.BalanceSummaryFragment;
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.Request;

/**
 * The balance summary from the landing screen's tile, for the customer searched by mobile number: one request for
 * the account's transaction history feeds both tabs, the charging tab with the CHARGING_SUMMARY rows and the payment
 * tab with the PAYMENT_SUMMARY rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BalanceSummaryTest {

    /**
     * Replies are chosen by how the path ends, so host and query string play no part. The account
     * lookup yields one account whose id, ACC1, is the id the history path must end with. Any
     * other path gets null, and what that means is up to DthNetwork.
     */
    private static String answer(Request request) {
        String path = request.url().encodedPath();
        if (path.endsWith("customerActions/v1.0/accounts")) {
            return "{\"status\":200,\"data\":{\"accountIds\":[\"ACC1\"],\"customerAccounts\":{\"ACC1\":{\"accountId\":\"ACC1\","
                    + "\"rtn\":\"9123456780\",\"firstName\":\"Ravi\",\"services\":[]}}}}";
        } else if (path.endsWith("customerActions/v2.0/transactionHistory/accounts/ACC1")) {
            // Two CHARGING_SUMMARY entries and one PAYMENT_SUMMARY entry; these are the 2 and 1
            // rows the test expects on the two pages.
            return "{\"status\":200,\"data\":{\"customerTransactions\":{"
                    + "\"CHARGING_SUMMARY\":[{\"amount\":\"10\",\"date\":\"2026-12-01\"},{\"amount\":\"12\",\"date\":\"2026-12-02\"}],"
                    + "\"PAYMENT_SUMMARY\":[{\"amount\":\"350\",\"date\":\"2026-11-30\",\"channel\":\"LAPU\"}]}}}";
        }
        return null;
    }

    private static int rows(Fragment fragment) {
        // Both pages are bound with the same child layout binding, so each must inflate a layout
        // that has a recyclerView id.
        RecyclerView list = MbossFragmentBalanceSummaryChildBinding.bind(fragment.requireView()).recyclerView;
        // -1 stands for a list with no adapter yet. It can never equal an expected count, so a
        // page whose data never arrived fails the assertion instead of throwing.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void historyOfTheAccountFillsBothTabs() throws Exception {
        DthNetwork.startSdk();
        DthNetwork server = DthNetwork.answer(BalanceSummaryTest::answer);

        SingleActivity activity = DthLanding.open(AppFeature.BALANCE_SUMMARY).tapAndSearch(AppFeature.BALANCE_SUMMARY, "9123456780", SingleActivity.class);
        // This only proves the history request for ACC1 was sent; the lists may still be empty,
        // hence the second wait.
        DthNetwork.await(() -> server.last("transactionHistory/accounts/ACC1") != null);
        // The condition is never true, so how long this takes rests on await's own limit; the
        // checks below read whatever state the screens reached meanwhile.
        DthNetwork.await(() -> false);

        Fragment summary = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(summary), summary instanceof BalanceSummaryFragment);
        Fragment charging = null;
        Fragment payment = null;
        // Children are matched by class, not by tab position; if two children share a class, the
        // later one in the list is kept.
        for (Fragment child : summary.getChildFragmentManager().getFragments()) {
            if (child instanceof RechargeHistoryFragment) charging = child;
            if (child instanceof BalanceSummaryChildFragment) payment = child;
        }
        assertNotNull(charging);
        assertNotNull(payment);
        assertEquals(2, rows(charging));
        assertEquals(1, rows(payment));
    }
}
