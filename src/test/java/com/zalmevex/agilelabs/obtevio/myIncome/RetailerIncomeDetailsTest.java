/*
 * Opens the income tile for a retailer with an empty profile, against a fake gateway that answers
 * only the income path, and waits for the month total to be filled. The text helper turns a
 * missing screen, a missing view or empty text into null, so that wait polls until the reply has
 * been applied. The checks then read the tab count and three amount fields.
 */
package com.zalmevex.agilelabs.obtevio.myIncome;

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
import com.zalmevex.agilelabs.obtevio.myIncome.fragment.RetailerIncomeDetails;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The income tile (PH#6) of a retailer outside the Navratna scheme opens one tab, the commissions, which asks
 * the gateway for the retailer's income and shows the LAPU income and the totals in rupees.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class RetailerIncomeDetailsTest {

    @Test
    public void incomeTileShowsTheCommissionsOfAPlainRetailer() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/income/myIncome/v1")
                ? "{\"responseObject\":{\"lapuIncomeResponse\":{\"lapuIncomeFtd\":150,\"lapuIncomeMtd\":900},"
                + "\"totalFtd\":150,\"totalMtd\":950}}" : null)) {
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            home[0] = HomeTiles.tap("{}", 6);
            ShellServer.idleUntil(() -> text(home[0], R.id.txtTotalMtd) != null);

            View screen = ShellServer.top(home[0]).requireView();
            assertTrue(ShellServer.top(home[0]) instanceof RetailerIncomeDetails);
            TabLayout tabs = screen.findViewById(R.id.sliding_tabs);
            // An empty profile gives a single commissions tab.
            assertEquals(1, tabs.getTabCount());
            // Each amount is shown as the Rs string, one space, and the number as a decimal:
            // lapuIncomeFtd 150 shows as 150.0.
            String rs = home[0].getString(R.string.Rs);
            assertEquals(rs + " 150.0", text(home[0], R.id.tv_lapu_income_ftd));
            assertEquals(rs + " 900.0", text(home[0], R.id.tv_lapu_income_mtd));
            // totalMtd 950 differs from lapuIncomeMtd 900, so this checks that the total field is
            // filled from its own value.
            assertEquals(rs + " 950.0", text(home[0], R.id.txtTotalMtd));
        }
    }

    private static String text(RetailerLandingActivityV2 home, int id) {
        View screen = ShellServer.top(home) == null ? null : ShellServer.top(home).getView();
        TextView view = screen == null ? null : screen.findViewById(id);
        return view == null || view.getText().length() == 0 ? null : view.getText().toString();
    }
}
