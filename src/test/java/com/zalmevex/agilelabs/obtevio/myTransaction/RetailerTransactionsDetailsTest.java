/*
 * Opens the transactions tile on a home activity backed by a fake gateway and checks its tabs one
 * at a time: sales totals, the prepaid-or-DTH chooser, the digital store list, asking again for a
 * failed next page of digital transactions, and the call-back number of a recharge status row.
 * Each test waits on the top fragment and picks a tab by its resource title through selectTab. It
 * finds that tab's list through tabList and reads the gateway's recorded requests with last or
 * pageRequests. Replies are chosen by path and, for paging, by the page number in the body.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.fragment.DigitalTransactionsFragment;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.homemenu.bean.Hamburger;
import com.zalmevex.agilelabs.obtevio.myTransaction.fragment.DigitalStoreTransactionsFragment;
import com.zalmevex.agilelabs.obtevio.myTransaction.fragment.RetailerStatusNewFragment;
import com.zalmevex.agilelabs.obtevio.myTransaction.fragment.RetailerTransactionsDetails;
import com.zalmevex.agilelabs.obtevio.utils.WLRStatus;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The transactions tile (PH#1) of a prepaid-only retailer opens the transaction tabs, sales first; the sales tab
 * asks the gateway for the recharge totals and shows the day's and the month's sales.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class RetailerTransactionsDetailsTest {

    @Test
    public void transactionsTileShowsTheSalesTotals() throws Exception {
        // Only the recharge total path is answered; the sales tab's figures come from ftd and mtd.
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/transaction/rechargeAmount/v1")
                ? "{\"responseObject\":{\"ftd\":1500,\"mtd\":42000}}" : null)) {
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            home[0] = HomeTiles.tap("{}", 1);
            // text returns null for an empty field, so this waits until the month figure is
            // filled, not just until the fragment is on top.
            ShellServer.idleUntil(() -> ShellServer.top(home[0]) instanceof RetailerTransactionsDetails
                    && text(home[0], R.id.mtd_value_view) != null);

            View screen = ShellServer.top(home[0]).requireView();
            TabLayout tabs = screen.findViewById(R.id.tabs);
            assertEquals(home[0].getString(R.string.sales), tabs.getTabAt(0).getText().toString());
            // The request carries the retailer's number, 9876543210.
            assertTrue(server.last("/transaction/rechargeAmount/v1").contains("9876543210"));
            // Whole numbers in the reply show with one decimal: 1500 becomes 1500.0.
            assertEquals("1500.0", text(home[0], R.id.ftd_value_view));
            assertEquals("42000.0", text(home[0], R.id.mtd_value_view));
        }
    }

    /** A retailer of both kinds (MITRA_AND_DTH): the transactions tile asks prepaid or DTH; prepaid and confirm open these tabs. */
    @Test
    public void transactionsTileOfBothKindsOpensTheChosenPrepaid() throws Exception {
        // Every path gets null; only the navigation to the tabs is checked.
        try (ShellServer server = new ShellServer((path, body) -> null)) {
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            // The click goes straight to handleLobClick with tile 1 and no tile view;
            // ShellServer.home fills home[0], which the waits below read.
            ShellServer.home(home).handleLobClick(1, null, "Transactions", Hamburger.ApplicationType.MITRA_AND_DTH.getType());
            ShellServer.idleUntil(() -> home[0].getSupportFragmentManager().findFragmentByTag("PrepaidOrDTHDialogFragment") != null);
            View chooser = home[0].getSupportFragmentManager().findFragmentByTag("PrepaidOrDTHDialogFragment").requireView();
            // Choosing the first option and then pressing the action button confirms the prepaid
            // choice.
            chooser.findViewById(R.id.first_option_layout).performClick();
            chooser.findViewById(R.id.action_button).performClick();
            ShellServer.idleUntil(() -> ShellServer.top(home[0]) instanceof RetailerTransactionsDetails);
            assertTrue(String.valueOf(ShellServer.top(home[0])), ShellServer.top(home[0]) instanceof RetailerTransactionsDetails);
        }
    }

    /** The digital store tab (isDigitalStoreTransactionEnabled) asks the store's report for its first page and lists it. */
    @Test
    public void storeTabListsTheStoresTransactions() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/api/report/my-account")
                ? "{\"httpStatus\":\"200\",\"responseBody\":[{\"transactionId\":\"ST-7\",\"amount\":\"250\","
                + "\"service_name\":\"Gift card\",\"status\":\"SUCCESS\"}]}" : null)) {
            // The profile turns on both flags; the store tab is found by its title below.
            RetailerLandingActivityV2 home = HomeTiles.tap("{\"isDigitalStoreTransactionEnabled\":true,\"isHistoricalTransactionEnable\":true}", 1);
            ShellServer.idleUntil(() -> ShellServer.top(home) instanceof RetailerTransactionsDetails);
            selectTab(home, R.string.digital_store_transaction);
            // Waits for rows, not only an adapter, so the first page's reply has been listed.
            ShellServer.idleUntil(() -> storeList(home) != null && storeList(home).getAdapter() != null
                    && storeList(home).getAdapter().getItemCount() > 0);

            // The first page is number 0; the quotes are escaped because the body holds its JSON
            // as a string.
            assertTrue(server.last("/api/report/my-account").contains("\\\"pageNumber\\\":0"));
            assertEquals(1, storeList(home).getAdapter().getItemCount());
        }
    }

    /** The digital transaction tab asks again for a next page whose request failed, once the list scrolls again. */
    @Test
    public void digitalTabAsksAgainForAFailedPage() throws Exception {
        // Ten rows, D-0 to D-9, are joined by commas, with none before the first, to fill the
        // first page.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"transaction_id\":\"D-").append(i)
                    .append("\",\"created_at\":1765000000000,\"status\":\"SUCCESS\",\"loan_repayment_enabled\":false}");
        }
        String firstPage = "{\"status\":{\"status\":\"0\"},\"responsebody\":{\"upi_list\":[" + rows + "]}}";
        // Only a body asking for page 0 gets the rows; a request for any other page gets no reply
        // text, and the waits below expect page 1 to fail.
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/olpd/my-account")
                ? (body.contains("\\\"pageNumber\\\":0") ? firstPage : null) : null)) {
            RetailerLandingActivityV2 home = HomeTiles.tap("{}", 1);
            ShellServer.idleUntil(() -> ShellServer.top(home) instanceof RetailerTransactionsDetails);
            selectTab(home, R.string.digital_transaction);
            ShellServer.idleUntil(() -> tabList(home, DigitalTransactionsFragment.class) != null
                    && tabList(home, DigitalTransactionsFragment.class).getAdapter() != null);
            androidx.recyclerview.widget.RecyclerView list = tabList(home, DigitalTransactionsFragment.class);
            // the base screen's error text, beside the holder of the tab's layout
            View failed = ((View) list.getParent().getParent().getParent()).findViewById(R.id.tvErrorTextVal);

            // Reaching the last row asks for page 1, which fails and shows the base screen's error
            // text.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            ShellServer.idleUntil(() -> pageRequests(server, 1) == 1 && failed.isShown());
            // Scrolling back to the top and waiting for row 0's holder makes the next scroll to
            // the end a new one.
            list.scrollToPosition(0);
            ShellServer.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // A second request for page 1 shows that the failed page is asked for again rather
            // than skipped.
            ShellServer.idleUntil(() -> pageRequests(server, 1) == 2);
            assertEquals(2, pageRequests(server, 1));
        }
    }

    /** How many requests of the digital transactions asked for this page. */
    private static int pageRequests(ShellServer server, int page) {
        // Each recorded request is "path body"; a request counts when it is a digital transactions
        // request whose body names this page number.
        int count = 0;
        for (String request : server.requests) {
            count += request.contains("/olpd/my-account") && request.contains("\\\"pageNumber\\\":" + page) ? 1 : 0;
        }
        return count;
    }

    /** Selects the transactions screen's tab with this title. */
    private static void selectTab(RetailerLandingActivityV2 home, int title) {
        // Every tab whose text equals the title string is selected; with no match, nothing is
        // selected.
        TabLayout tabs = ShellServer.top(home).requireView().findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (home.getString(title).equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
    }

    /** The list of the shown tab of exactly this class, or null while it has no view. */
    private static androidx.recyclerview.widget.RecyclerView tabList(RetailerLandingActivityV2 home, Class<?> type) {
        // Only the top fragment's child fragments are searched, and the class must match exactly,
        // so a subclass is not found.
        for (androidx.fragment.app.Fragment tab : ShellServer.top(home).getChildFragmentManager().getFragments()) {
            if (tab.getClass() == type && tab.getView() != null) {
                // This can still be null if the tab's layout has no view with the recyclerView id.
                return tab.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    /**
     * Returns the digital store tab's list, or null until that tab has a view.
     */
    private static androidx.recyclerview.widget.RecyclerView storeList(RetailerLandingActivityV2 home) {
        return tabList(home, DigitalStoreTransactionsFragment.class);
    }

    /**
     * The transactions tile's latest recharge status tab (isHistoricalTransactionEnable, enableWRRRecharge): a tapped successful row opens
     * its call-back number; its submit refuses a short number and sends a 10-digit one in a wrong-recharge request's body, and
     * the row turns pending on the gateway's 200.
     */
    @Test
    public void statusRowSubmitSendsATenDigitNumberOnly() throws Exception {
        // The status tab gets one successful row with WLR enabled, and the wrong recharge path
        // answers 200.
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/transaction/historical")
                ? "{\"responseObject\":{\"isWLREnabled\":\"true\",\"totalSize\":1,\"lastFiveTransactionDetails\":[{\"totalAmount\":\"199\","
                + "\"customerMobileNumber\":\"9812345678\",\"transactionId\":\"T-1\",\"transactionStatus\":\"Success\"}]}}"
                : path.endsWith("/transaction/wrongRecharge/v1") ? "{\"httpStatus\":\"200\"}" : null)) {
            RetailerLandingActivityV2 home = HomeTiles.tap("{\"isHistoricalTransactionEnable\":true,\"enableWRRRecharge\":true}", 1);
            ShellServer.idleUntil(() -> ShellServer.top(home) instanceof RetailerTransactionsDetails);
            selectTab(home, R.string.latest_recharge_status);
            ShellServer.idleUntil(() -> statusRow(home) != null);
            // Tapping the row's container opens its number input.
            statusRow(home).findViewById(R.id.cl_container).performClick();
            ShellServer.idleUntil(() -> statusRow(home).findViewById(R.id.rl_input).getVisibility() == View.VISIBLE);
            EditText number = statusRow(home).findViewById(R.id.et_mobile_number);
            View submit = statusRow(home).findViewById(R.id.btn_submit);

            // Five digits are refused on the spot: the toast appears and no wrong recharge request
            // is recorded.
            number.setText("98765");
            submit.performClick();
            assertEquals(home.getString(R.string.plz_card_number_wl), ShadowToast.getTextOfLatestToast());
            assertNull(server.last("/transaction/wrongRecharge/v1"));

            number.setText("9876501234");
            // Ten digits leave the submit button enabled.
            assertTrue(submit.isEnabled());
            submit.performClick();
            // The row's details text turns to the pending status name once the 200 arrives.
            ShellServer.idleUntil(() -> WLRStatus.PENDING.getStatusName().equals(
                    ((TextView) statusRow(home).findViewById(R.id.tv_details)).getText().toString()));
            assertTrue(String.valueOf(server.last("/transaction/wrongRecharge/v1")),
                    server.last("/transaction/wrongRecharge/v1").contains("9876501234"));
            assertEquals(WLRStatus.PENDING.getStatusName(), ((TextView) statusRow(home).findViewById(R.id.tv_details)).getText().toString());
        }
    }

    /** The first row of the status tab's list, laid out as on screen, or null while the list is empty. */
    private static View statusRow(RetailerLandingActivityV2 home) {
        // Returns null while the status tab has no view.
        androidx.recyclerview.widget.RecyclerView list = tabList(home, RetailerStatusNewFragment.class);
        if (list == null) {
            return null;
        }
        // The list is measured at 1080 wide and at most 4000 tall and laid out by hand, because a
        // RecyclerView only has view holders for children it has laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        return row == null ? null : row.itemView;
    }

    /**
     * Returns null for a missing screen or view and for empty text, so waits can poll it.
     */
    private static String text(RetailerLandingActivityV2 home, int id) {
        View screen = ShellServer.top(home) == null ? null : ShellServer.top(home).getView();
        TextView view = screen == null ? null : screen.findViewById(id);
        return view == null || view.getText().length() == 0 ? null : view.getText().toString();
    }
}
