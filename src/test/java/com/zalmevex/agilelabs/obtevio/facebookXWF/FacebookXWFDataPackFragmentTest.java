package com.zalmevex.agilelabs.obtevio.facebookXWF;

import static org.junit.Assert.assertNotNull;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The partner data-pack tile (17) of the home opens the data-pack screen over the home's balance views. */
@RunWith(AppProcessTestRunner.class)
@Config(instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class FacebookXWFDataPackFragmentTest {

    @Test
    public void dataPackTileOpensDataPacks() {
        RetailerLandingActivityV2 home = HomeTiles.open(17);
        HomeTiles.press(home, 17);
        assertNotNull(HomeTiles.find(home, FacebookXWFDataPackFragment.class));
    }
}
