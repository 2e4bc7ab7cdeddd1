/*
 * Logs in a DTH retailer against the gateway test server and follows the drawer into the DTH
 * transactions. The server's login reply and lob list are set before login. The DTH network answer
 * is installed before the drawer click, so the history page's request finds it. Each wait checks
 * the state the next step relies on.
 */
package com.zalmevex.agilelabs.obtevio.drawer.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentLapuTransactionHistoriesBinding;
import com.zalmevex.agilelab.bossdth.sdk.view.lapu.histories.LapuTransactionHistoriesFragment;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.dth.DTHTransactionsPagerFragment;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * A DTH retailer's login lands on the DTH home, whose drawer lists the lobs of the gateway's home-landing
 * answer; the transactions lob (id 1) chosen there opens the DTH transactions (not the prepaid ones), whose first
 * page lists the retailer's LAPU transactions from the DTH server.
 */
@RunWith(AppProcessTestRunner.class)
@Config(instrumentedPackages = "com.zalmevex.agilelabs.utils")   // the gateway cipher's JNI library: Robolectric's no-op load
public class DthTransactionsFromDrawerTest {

    /**
     * The path suffix of the LAPU history call; it is shared by the DTH answer's matcher and the
     * final check that the call was made.
     */
    private static final String HISTORY = "retailerActions/v1.0/lapuTransactionHistory";

    @Test
    public void drawerTransactionsOfTheDthLandingOpenDthTransactions() throws Exception {
        try (ShellServer gateway = new ShellServer((path, body) -> null)) {
            // The login reply gives the DTH_USER role and a home-screen intent of dth; these lead
            // to the DTH landing that the test expects.
            gateway.replies.put("login-service/login/v3", "{\"status\":{\"code\":\"0\"},\"body\":{\"name\":\"Ravi Stores\","
                    + "\"circleId\":\"1\",\"token\":\"jwt-1\",\"tokenId\":\"tok-2\",\"roles\":[\"DTH_USER\"],"
                    + "\"homeScreenInfo\":{\"homeScreenIntent\":\"dth\"}}}");
            // One lob, id 1, so the drawer should hold exactly one entry.
            gateway.lobs = "[{\"id\":1,\"name\":\"Transactions\"}]";
            RetailerLandingActivityV2 home = gateway.login("{}", null);
            ListView drawer = home.findViewById(R.id.base_navigation_list);
            // The drawer adapter is filled after login, so the test waits for both the adapter and
            // a count of 1 before reading item 0.
            ShellServer.idleUntil(() -> drawer.getAdapter() != null && drawer.getAdapter().getCount() == 1);
            assertEquals("Transactions", String.valueOf(drawer.getAdapter().getItem(0)));

            // Only requests whose encoded path ends with the history suffix get the
            // one-transaction answer; other requests get null.
            DthNetwork dth = DthNetwork.answer(request -> request.url().encodedPath().endsWith(HISTORY)
                    ? "{\"status\":200,\"data\":{\"lapuTransactionHistories\":[{\"amount\":\"300\",\"accountId\":\"3000000001\","
                    + "\"date\":\"05-12-2026\",\"transactionId\":\"TX1\",\"transactionType\":\"RECHARGE\"}]}}" : null);
            // The drawer is opened before the click, and the click uses position 0 with a null
            // view and id 0, which is the single Transactions entry.
            home.openNavigationScreen();
            drawer.performItemClick(null, 0, 0);
            ShellServer.idleUntil(() -> ShellServer.top(home) instanceof DTHTransactionsPagerFragment);
            Fragment top = ShellServer.top(home);
            assertTrue(String.valueOf(top), top instanceof DTHTransactionsPagerFragment);
            // The pager's first child fragment is the page that should hold the LAPU histories, so
            // the history list is read from it.
            Fragment history = top.getChildFragmentManager().getFragments().get(0);
            assertTrue(String.valueOf(history), history instanceof LapuTransactionHistoriesFragment);
            RecyclerView list = MbossFragmentLapuTransactionHistoriesBinding.bind(history.requireView()).rvTransactionHistory;
            // The list fills only after the DTH answer arrives, so the test waits for one row,
            // which matches the one history in the answer.
            DthNetwork.await(() -> list.getChildCount() == 1);
            assertEquals(1, list.getChildCount());
            // The non-null value confirms the history path was actually requested from the DTH
            // network, not only that a row appeared.
            assertNotNull(dth.last(HISTORY));
        }
    }
}
