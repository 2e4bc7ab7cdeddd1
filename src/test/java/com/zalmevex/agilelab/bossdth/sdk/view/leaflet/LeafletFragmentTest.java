package com.zalmevex.agilelab.bossdth.sdk.view.leaflet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.MitraDTHLoginData;
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * D17: leaflets (SingleActivity with LEAFLET): the leaflet pages from the server fill the pager, the bottom bar is
 * hidden, and sharing opens the share sheet with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LeafletFragmentTest {

    private static final String PATH = "retailerActions/v1.0/leafletImages";

    @Test
    public void leafletPagesShowAndShareCarriesTheMessage() throws Exception {
        DthNetwork.startSdk();
        DthNetwork server = DthNetwork.answer(request -> request.url().encodedPath().endsWith(PATH)
                ? "{\"status\":200,\"data\":{\"url\":[\"https://example.com/1.png\",\"https://example.com/2.png\"],"
                + "\"whatsAppMessage\":\"New packs this month\"}}" : null);
        MBossSDK.Companion.updateMitraDthLoginData(new MitraDTHLoginData("token", "DL", "9876543210", false, null, "Retailer"));
        DthNetwork.await(() -> false);
        ActivityController<SingleActivity> controller = Robolectric.buildActivity(SingleActivity.class,
                new Intent().putExtra(SingleActivity.Companion.getFragmentFeatureKey(), AppFeature.LEAFLET));
        controller.get().setTheme(R.style.b);
        SingleActivity activity = controller.setup().get();
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(screen), screen instanceof LeafletFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.G2).getVisibility());
        ViewPager pager = screen.requireView().findViewById(R.id.v1);
        DthNetwork.await(() -> pager.getAdapter() != null);
        assertNotNull(server.last(PATH));
        assertEquals(2, pager.getAdapter().getCount());

        screen.requireView().findViewById(R.id.d2).performClick();
        DthNetwork.await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShareLeafletBottomSheetFragment));
        Fragment sheet = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareLeafletBottomSheetFragment).findFirst().get();
        assertEquals("New packs this month", sheet.requireArguments().getString("WHATSAPP_CONTENT_MESSAGE"));
    }
}
