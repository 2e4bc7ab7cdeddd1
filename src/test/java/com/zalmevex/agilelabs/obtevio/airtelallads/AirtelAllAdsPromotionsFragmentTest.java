package com.zalmevex.agilelabs.obtevio.airtelallads;

import static org.junit.Assert.assertNotNull;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.airtelallads.view.AirtelAllAdsPromotionsFragment;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** O35: the ad-promotions tile (48) of the home opens the promotions screen. */
@RunWith(AppProcessTestRunner.class)
@Config(instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class AirtelAllAdsPromotionsFragmentTest {

    @Test
    public void adsTileOpensPromotions() {
        RetailerLandingActivityV2 home = HomeTiles.open(48);
        HomeTiles.press(home, 48);
        assertNotNull(HomeTiles.find(home, AirtelAllAdsPromotionsFragment.class));
    }
}
