/*
 * Opens the home with tile 25 through HomeTiles, presses that tile and checks that a KPIFragment
 * can then be found on that home.
 */
package com.zalmevex.agilelabs.obtevio.kpi;

import static org.junit.Assert.assertNotNull;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The KPI tile (25) of the home opens the KPI dashboard. */
@RunWith(AppProcessTestRunner.class)
@Config(instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class KPIFragmentTest {

    @Test
    public void kpiTileOpensDashboard() {
        // The same tile number goes to open and to press; the test fails if HomeTiles.find gives
        // null.
        RetailerLandingActivityV2 home = HomeTiles.open(25);
        HomeTiles.press(home, 25);
        assertNotNull(HomeTiles.find(home, KPIFragment.class));
    }
}
