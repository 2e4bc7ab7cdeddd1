/*
 * Reaches the deals screen through the DEALS_OFFERS tile and a customer search by mobile number.
 * The stub answers the deals path with two deals and passes every other request to
 * DthLanding.customer. The test waits until the list has an adapter and two laid-out children. It
 * then reads the second row's views to check that the name and description are bound from dealName
 * and longDescription.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.bossdth.sdk.DthLanding;
import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentDealofferBinding;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Deals and offers from the landing screen's tile, for the customer searched by mobile number: the deals from
 * the server are listed with their names and descriptions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DealOfferFragmentTest {

    /**
     * The suffix of the encoded request path that the stub routes on.
     */
    private static final String PATH = "customerActions/v1.0/dealsOffers";

    @Test
    public void dealsFromServerAreListed() throws Exception {
        DthNetwork.startSdk();
        DthNetwork.answer(request -> request.url().encodedPath().endsWith(PATH)
                ? "{\"status\":200,\"data\":{\"dealsAndOffers\":[{\"dealName\":\"Festive pack\",\"longDescription\":\"One month free\"},"
                + "{\"dealName\":\"HD offer\",\"longDescription\":\"Box at half price\"}]}}" : DthLanding.customer(request));
        SingleActivity activity = DthLanding.open(AppFeature.DEALS_OFFERS).tapAndSearch(AppFeature.DEALS_OFFERS, "9123456780", SingleActivity.class);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(screen), screen instanceof DealOfferFragment);
        RecyclerView list = MbossFragmentDealofferBinding.bind(screen.requireView()).recyclerView;
        // getChildAt below reads laid-out child views, not adapter items, so the wait covers the
        // child count as well as the adapter.
        DthNetwork.await(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second row is checked so that the binding is shown to follow the position, not only
        // the first item.
        assertEquals("HD offer", ((TextView) list.getChildAt(1).findViewById(R.id.a8)).getText().toString());
        assertEquals("Box at half price", ((TextView) list.getChildAt(1).findViewById(R.id.b8)).getText().toString());
    }
}
