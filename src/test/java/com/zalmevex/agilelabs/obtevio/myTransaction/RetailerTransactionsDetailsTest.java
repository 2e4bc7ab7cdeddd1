package com.zalmevex.agilelabs.obtevio.myTransaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.homemenu.bean.Hamburger;
import com.zalmevex.agilelabs.obtevio.myTransaction.fragment.RetailerTransactionsDetails;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * O12: the transactions tile (PH#1) of a prepaid-only retailer opens the transaction tabs, sales first; the sales tab
 * asks the gateway for the recharge totals and shows the day's and the month's sales.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class RetailerTransactionsDetailsTest {

    @Test
    public void transactionsTileShowsTheSalesTotals() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/transaction/rechargeAmount/v1")
                ? "{\"responseObject\":{\"ftd\":1500,\"mtd\":42000}}" : null)) {
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            home[0] = HomeTiles.tap("{}", 1);
            ShellServer.idleUntil(() -> ShellServer.top(home[0]) instanceof RetailerTransactionsDetails
                    && text(home[0], R.id.mtd_value_view) != null);

            View screen = ShellServer.top(home[0]).requireView();
            TabLayout tabs = screen.findViewById(R.id.tabs);
            assertEquals(home[0].getString(R.string.sales), tabs.getTabAt(0).getText().toString());
            assertTrue(server.last("/transaction/rechargeAmount/v1").contains("9876543210"));
            assertEquals("1500.0", text(home[0], R.id.ftd_value_view));
            assertEquals("42000.0", text(home[0], R.id.mtd_value_view));
        }
    }

    /** A retailer of both kinds (MITRA_AND_DTH): the transactions tile asks prepaid or DTH; prepaid and confirm open these tabs. */
    @Test
    public void transactionsTileOfBothKindsOpensTheChosenPrepaid() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> null)) {
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            ShellServer.home(home).handleLobClick(1, null, "Transactions", Hamburger.ApplicationType.MITRA_AND_DTH.getType());
            ShellServer.idleUntil(() -> home[0].getSupportFragmentManager().findFragmentByTag("PrepaidOrDTHDialogFragment") != null);
            View chooser = home[0].getSupportFragmentManager().findFragmentByTag("PrepaidOrDTHDialogFragment").requireView();
            chooser.findViewById(R.id.first_option_layout).performClick();
            chooser.findViewById(R.id.action_button).performClick();
            ShellServer.idleUntil(() -> ShellServer.top(home[0]) instanceof RetailerTransactionsDetails);
            assertTrue(String.valueOf(ShellServer.top(home[0])), ShellServer.top(home[0]) instanceof RetailerTransactionsDetails);
        }
    }

    private static String text(RetailerLandingActivityV2 home, int id) {
        View screen = ShellServer.top(home) == null ? null : ShellServer.top(home).getView();
        TextView view = screen == null ? null : screen.findViewById(id);
        return view == null || view.getText().length() == 0 ? null : view.getText().toString();
    }
}
