package com.zalmevex.agilelabs.obtevio.internationalroaming;

import static org.junit.Assert.assertNotNull;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.internationalroaming.fragment.SelectCountryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** O30: the international-roaming tile (29) of the home opens the country choice. */
@RunWith(AppProcessTestRunner.class)
@Config(instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class SelectCountryFragmentTest {

    @Test
    public void roamingTileOpensCountryChoice() {
        RetailerLandingActivityV2 home = HomeTiles.open(29);
        HomeTiles.press(home, 29);
        assertNotNull(HomeTiles.find(home, SelectCountryFragment.class));
    }
}
