/*
 * Opens the home with only tile 29, taps it, and expects a resumed SelectCountryFragment. Clicking
 * its search field must then bring up SearchCountryCityFragment.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.internationalroaming.fragment.SearchCountryCityFragment;
import com.zalmevex.agilelabs.obtevio.internationalroaming.fragment.SelectCountryFragment;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The international-roaming tile (29) of the home opens the country choice, whose search opens the search screen. */
@RunWith(AppProcessTestRunner.class)
@Config(instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class SelectCountryFragmentTest {

    @Test
    public void roamingTileOpensCountryChoice() {
        RetailerLandingActivityV2 home = HomeTiles.open(29);
        HomeTiles.press(home, 29);
        // find() returns only a resumed fragment, so null here means the choice screen is not in
        // front.
        SelectCountryFragment choice = (SelectCountryFragment) HomeTiles.find(home, SelectCountryFragment.class);
        assertNotNull(choice);
        choice.requireView().findViewById(R.id.search_int_roaming_et).performClick();
        // Runs the transaction the click posted before looking for the search screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(HomeTiles.find(home, SearchCountryCityFragment.class));
    }
}
