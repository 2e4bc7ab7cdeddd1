package com.zalmevex.agilelab.bossdth.sdk.view.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentDealofferBinding;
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
 * D16: deals and offers (SingleActivity with DEALS_OFFERS): the deals from the server are listed with their names and
 * descriptions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DealOfferFragmentTest {

    private static final String PATH = "customerActions/v1.0/dealsOffers";

    @Test
    public void dealsFromServerAreListed() throws Exception {
        DthNetwork.startSdk();
        DthNetwork.answer(request -> request.url().encodedPath().endsWith(PATH)
                ? "{\"status\":200,\"data\":{\"dealsAndOffers\":[{\"dealName\":\"Festive pack\",\"longDescription\":\"One month free\"},"
                + "{\"dealName\":\"HD offer\",\"longDescription\":\"Box at half price\"}]}}" : null);
        MBossSDK.Companion.updateMitraDthLoginData(new MitraDTHLoginData("token", "DL", "9876543210", false, null, "Retailer"));
        DthNetwork.await(() -> false);
        ActivityController<SingleActivity> controller = Robolectric.buildActivity(SingleActivity.class,
                new Intent().putExtra(SingleActivity.Companion.getFragmentFeatureKey(), AppFeature.DEALS_OFFERS));
        controller.get().setTheme(R.style.b);
        SingleActivity activity = controller.setup().get();
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(screen), screen instanceof DealOfferFragment);
        RecyclerView list = MbossFragmentDealofferBinding.bind(screen.requireView()).recyclerView;
        DthNetwork.await(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("HD offer", ((TextView) list.getChildAt(1).findViewById(R.id.a8)).getText().toString());
        assertEquals("Box at half price", ((TextView) list.getChildAt(1).findViewById(R.id.b8)).getText().toString());
    }
}
