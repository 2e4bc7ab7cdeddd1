/*
 * Opens the feature-phone tile and then the ride-partner tile from one home built with both, and
 * checks that each press shows its fragment. The back stack is popped between the presses so the
 * second press starts from the home.
 */
package com.zalmevex.agilelabs.obtevio.featurephone;

import static org.junit.Assert.assertNotNull;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.base.OlaFragment;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The feature-phone (28) and ride-partner (14) tiles open their screens. */
@RunWith(AppProcessTestRunner.class)
@Config(instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class FeatPhoneFragmentTest {

    @Test
    public void partnerTilesOpenTheirScreens() {
        // Both tile ids are passed when the home is built so that one home can serve both presses.
        RetailerLandingActivityV2 home = HomeTiles.open(14, 28);
        HomeTiles.press(home, 28);
        assertNotNull(HomeTiles.find(home, FeatPhoneFragment.class));
        // This pops the latest back-stack entry synchronously, so the feature-phone screen is gone
        // before tile 14 is pressed.
        home.getSupportFragmentManager().popBackStackImmediate();
        HomeTiles.press(home, 14);
        assertNotNull(HomeTiles.find(home, OlaFragment.class));
    }
}
