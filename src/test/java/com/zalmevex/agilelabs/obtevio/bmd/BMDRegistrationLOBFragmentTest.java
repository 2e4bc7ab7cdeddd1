/*
 * Presses the BMD tile on a home opened for it, with no server running. It expects the
 * registration fragment to stay absent and the refusal toast to be shown instead.
 */
package com.zalmevex.agilelabs.obtevio.bmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.bmd.view.BMDRegistrationLOBFragment;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The BMD tile (37) refuses the device registration while the retailer's app flags don't allow it. */
@RunWith(AppProcessTestRunner.class)
@Config(instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class BMDRegistrationLOBFragmentTest {

    @Test
    public void bmdTileRefusesWhenNotAllowed() {
        RetailerLandingActivityV2 home = HomeTiles.open(37);
        HomeTiles.press(home, 37);
        // A null result means no fragment of this class was added to the home, so the press was
        // refused before any navigation.
        assertNull(HomeTiles.find(home, BMDRegistrationLOBFragment.class));
        assertEquals("Not allowed to open this LOB right now, please try again later.", ShadowToast.getTextOfLatestToast());
    }
}
