/*
 * Builds a home with tile 33, presses it, and checks that the prepaid SDK's container fragment is
 * found in the home.
 */
package com.zalmevex.agilelabs.obtevio.home;

import static org.junit.Assert.assertNotNull;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.prepaid.fragment.PrepaidContainerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The home's prepaid-sale tile (33) shows the prepaid SDK's container. */
@RunWith(AppProcessTestRunner.class)
@Config(instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class AcquisitionWrapperTest {

    @Test
    public void prepaidSaleTileShowsPrepaidContainer() {
        // The home is built with only tile 33, and that is the tile pressed next.
        RetailerLandingActivityV2 home = HomeTiles.open(33);
        HomeTiles.press(home, 33);
        assertNotNull(HomeTiles.find(home, PrepaidContainerFragment.class));
    }
}
