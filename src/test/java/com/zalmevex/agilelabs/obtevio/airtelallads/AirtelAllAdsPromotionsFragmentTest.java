package com.zalmevex.agilelabs.obtevio.airtelallads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.airtelallads.view.AirtelAllAdsEnterCustomerNumberFragment;
import com.zalmevex.agilelabs.obtevio.airtelallads.view.AirtelAllAdsPromotionsFragment;
import com.zalmevex.agilelabs.obtevio.composerevamp.SupportLapuTreeTest;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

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

    /** A valid customer number in the change-number sheet fetches the promotions, whose list then stays shown. */
    @Test
    @Config(shadows = {ShadowNativeEncryptionUtils.class, SupportLapuTreeTest.ShadowNetworkModule.class},
            instrumentedPackages = {"com.zalmevex.agilelabs.utils", "com.zalmevex.agilelabs.obtevio.networkController.NetworkModule"})
    public void aValidNumberShowsTheFetchedPromotions() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/misc/promotions/fetch/v2")
                ? "{\"status\":{\"code\":\"0\"},\"body\":{\"promotions\":[{\"name\":\"Festive offer\",\"type\":\"INTERNAL\"}]}}" : null)) {
            RetailerLandingActivityV2 home = HomeTiles.open(48);
            HomeTiles.press(home, 48);
            Fragment first = HomeTiles.find(home, AirtelAllAdsPromotionsFragment.class);
            TextView change = first.requireView().findViewById(R.id.tondoTypefaceTextView3);
            assertEquals("Change", change.getText().toString());
            change.performClick();
            ShellServer.idleUntil(() -> HomeTiles.find(home, AirtelAllAdsEnterCustomerNumberFragment.class) != null);
            View sheet = HomeTiles.find(home, AirtelAllAdsEnterCustomerNumberFragment.class).requireView();
            ((EditText) sheet.findViewById(R.id.customerNumberInput)).setText("9812345678");
            sheet.findViewById(R.id.submitButton).performClick();
            ShellServer.idleUntil(() -> HomeTiles.find(home, AirtelAllAdsPromotionsFragment.class) != null
                    && HomeTiles.find(home, AirtelAllAdsPromotionsFragment.class) != first);

            assertTrue(server.last("/misc/promotions/fetch/v2").contains("9812345678"));
            View list = HomeTiles.find(home, AirtelAllAdsPromotionsFragment.class).requireView();
            assertTrue("the promotions are covered by the home", list.isShown());
            RecyclerView promotions = list.findViewById(R.id.promotions_list);
            promotions.measure(0, 0);
            promotions.layout(0, 0, 1080, 2000);
            TextView name = promotions.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.each_promotion_card_item_airtel_all_ads_firstText);
            assertEquals("Festive offer", name.getText().toString());
        }
    }
}
