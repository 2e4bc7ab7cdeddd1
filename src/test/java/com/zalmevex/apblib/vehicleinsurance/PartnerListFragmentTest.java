package com.zalmevex.apblib.vehicleinsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnerex.retailer.feature.training.provider.TrainingNetworkProvider;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.vehicleinsurance.fragment.InsuranceWebView;
import com.zalmevex.apblib.vehicleinsurance.fragment.PartnerListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A15: insurance partners from the bank home (screen 531): only partners the retailer has access
 * to are listed; a partner whose training the retailer has not done asks for the training first,
 * and a trained one opens the partner's page in the insurance web journey.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class PartnerListFragmentTest {

    @Test
    public void onlyAccessiblePartnersAreListedAndTrainingComesFirst() throws Exception {
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("MitraTraining/v1/getTrainingUrl")
                ? "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":[{\"productKey\":\"HEALTH\",\"productName\":\"Health cover\",\"trainingUrl\":\"https://training.example/h\",\"trainingFlag\":\"N\"}]}"
                : "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"partnerList\":["
                + "{\"code\":\"BIKE\",\"name\":\"Bike cover\",\"access\":\"T\",\"filter\":\"YES\"},"
                + "{\"code\":\"CAR\",\"name\":\"Car cover\",\"access\":\"F\",\"filter\":\"YES\"},"
                + "{\"code\":\"HEALTH\",\"name\":\"Health cover\",\"access\":\"T\",\"filter\":\"YES\"}]}}")) {
            // The home fetches the retailer's training flags once signed in.
            TrainingNetworkProvider training = APBLibApp.getInstance().getTrainingNetworkProvider();
            training.fetchTrainingFlags();
            ApbServer.idleUntil(training::getTrainingSetFlag);

            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 531);
            ActivityController<APBActivity> host = Robolectric.buildActivity(APBActivity.class, intent).setup();
            FragmentActivity activity = host.get();
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(screen instanceof PartnerListFragment);
            RecyclerView list = screen.requireView().findViewById(R.id.dash_recyclerview);
            ApbServer.idleUntil(() -> list.getChildCount() == 2);
            assertEquals(2, list.getAdapter().getItemCount());

            list.getChildAt(1).findViewById(R.id.ll_main).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("Training") != null);
            assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("Training"));

            list.getChildAt(0).findViewById(R.id.ll_main).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof InsuranceWebView);
            Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(page), page instanceof InsuranceWebView);
            assertEquals(APBLibApp.getInsuranceCommonProductUrl("BIKE"), page.requireArguments().getString("url"));
            // The list listens on the app's bus for any BusEvent until it goes; later tests post there too.
            host.pause().stop().destroy();
        }
    }
}
