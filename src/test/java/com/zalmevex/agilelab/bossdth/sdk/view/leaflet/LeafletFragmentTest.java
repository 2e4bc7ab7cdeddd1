/*
 * Opens the leaflet tile with a stub that answers only the leaflet path and returns null for
 * anything else. The leaflet answer carries two image URLs and a WhatsApp message. The test checks
 * the screen in D2 and the hidden view G2, then waits for the pager's adapter to be set once the
 * response is handled. It then clicks the share control and finds the bottom sheet among the
 * activity's fragments.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.leaflet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.agilelab.bossdth.sdk.DthLanding;
import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Leaflets from the landing screen's tile (the leaflet flow on in the host's landing data): the leaflet pages from
 * the server fill the pager, the bottom bar is hidden, and sharing opens the share sheet with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LeafletFragmentTest {

    /**
     * Matched as a suffix of the encoded path, both for the stub's routing and for server.last.
     */
    private static final String PATH = "retailerActions/v1.0/leafletImages";

    @Test
    public void leafletPagesShowAndShareCarriesTheMessage() throws Exception {
        DthNetwork.startSdk();
        DthNetwork server = DthNetwork.answer(request -> request.url().encodedPath().endsWith(PATH)
                ? "{\"status\":200,\"data\":{\"url\":[\"https://example.com/1.png\",\"https://example.com/2.png\"],"
                + "\"whatsAppMessage\":\"New packs this month\"}}" : null);
        DthLanding.open(AppFeature.LEAFLET).tap(AppFeature.LEAFLET);
        SingleActivity activity = DthLanding.next(SingleActivity.class);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(screen), screen instanceof LeafletFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.G2).getVisibility());
        ViewPager pager = screen.requireView().findViewById(R.id.v1);
        // The pager has no adapter until the leaflet data is in, so a non-null adapter marks the
        // response as handled.
        DthNetwork.await(() -> pager.getAdapter() != null);
        assertNotNull(server.last(PATH));
        // The pager has one page per entry in the response's url array, so two URLs give a count
        // of 2.
        assertEquals(2, pager.getAdapter().getCount());

        screen.requireView().findViewById(R.id.d2).performClick();
        // The share sheet is not placed in a known container, so it is found by type among all
        // fragments rather than by ID.
        DthNetwork.await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShareLeafletBottomSheetFragment));
        Fragment sheet = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareLeafletBottomSheetFragment).findFirst().get();
        // The sheet's arguments carry the server's whatsAppMessage text unchanged.
        assertEquals("New packs this month", sheet.requireArguments().getString("WHATSAPP_CONTENT_MESSAGE"));
    }
}
