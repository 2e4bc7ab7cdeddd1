/*
 * Drives the landing activity through the shared HomeTiles helpers: a home is opened with tile 54,
 * the tile is pressed, and the test then looks up the fragment that was added and reads the home's
 * title view.
 */
package com.zalmevex.agilelabs.obtevio.simtransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The SIM-transfer tile (54) of the home opens the SIM transfer screen under its title. */
@RunWith(AppProcessTestRunner.class)
@Config(instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class SimTransferFragmentTest {

    @Test
    public void simTransferTileOpensTransferScreen() {
        RetailerLandingActivityV2 home = HomeTiles.open(54);
        HomeTiles.press(home, 54);
        assertNotNull(HomeTiles.find(home, SimTransferFragment.class));
        // The title is compared as a literal string, so a change to the screen's title text fails
        // this check even when the fragment opens.
        assertEquals("Sim Transfer", home.getTitleView().getText().toString());
    }
}
