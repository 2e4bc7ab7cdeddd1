/*
 * Opens the products tile against a fake gateway that lists two circles and two product groups for
 * circle 1, then waits for the product request and exactly two tabs. The checks read the circle
 * spinner from the home activity's own views, the selected circle, the circle code sent in the
 * product request, and the tab titles. The tabs helper returns null until the product fragment is
 * on top.
 */
package com.zalmevex.agilelabs.obtevio.myProduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import com.google.android.material.tabs.TabLayout;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.myProduct.fragment.RetailerProductDetailsFragment;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The products tile (PH#2) shows the circle chooser in the home's toolbar, loads the LAPU's circles, picks the
 * retailer's own circle and shows that circle's product groups as tabs.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class RetailerProductDetailsFragmentTest {

    @Test
    public void productsTileShowsTheOwnCirclesProductGroups() throws Exception {
        // Circle code 5 is listed first and code 1 second, so picking code 1 means moving off the
        // first entry; Talktime comes with an empty pack list.
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/lapuCircleList/v1")
                ? "{\"responseObject\":[{\"circleCode\":5,\"circleId\":\"Mumbai\"},{\"circleCode\":1,\"circleId\":\"Delhi\"}]}"
                : path.endsWith("/productList/v1") ? "{\"httpStatus\":\"200\",\"responseObject\":["
                + "{\"circleid\":1,\"name\":\"Data\",\"packs\":[{\"amount\":\"99\",\"benefit\":\"1 GB\",\"packid\":\"p1\",\"validity\":\"28\"}]},"
                + "{\"circleid\":1,\"name\":\"Talktime\",\"packs\":[]}]}" : null)) {
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            home[0] = HomeTiles.tap("{}", 2);
            ShellServer.idleUntil(() -> server.last("/productList/v1") != null && tabs(home[0]) != null && tabs(home[0]).getTabCount() == 2);
            assertEquals(RetailerProductDetailsFragment.class, ShellServer.top(home[0]).getClass());

            Spinner circles = home[0].findViewById(R.id.circle_name_spinner);
            assertEquals(View.VISIBLE, circles.getVisibility());
            // Position 1 is the Delhi entry, with code 1.
            assertEquals(1, circles.getSelectedItemPosition());
            // The request body carries its JSON as an escaped string, hence the escaped quotes;
            // the failure message is the whole recorded request.
            assertTrue(server.last("/productList/v1"), server.last("/productList/v1").contains("circleCode\\\":\\\"1\\\""));
            assertEquals("Data", String.valueOf(tabs(home[0]).getTabAt(0).getText()));
            // Tabs follow the reply's order, and a group with no packs still gets its own tab.
            assertEquals("Talktime", String.valueOf(tabs(home[0]).getTabAt(1).getText()));
        }
    }

    private static TabLayout tabs(RetailerLandingActivityV2 home) {
        return ShellServer.top(home) instanceof RetailerProductDetailsFragment
                ? ShellServer.top(home).requireView().findViewById(R.id.tab_layout_myproduct) : null;
    }
}
