package com.zalmevex.apblib.vehicleinsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentManager;

import com.garnerex.retailer.feature.training.provider.TrainingNetworkProvider;
import com.squareup.picasso.Picasso;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.apblib.vehicleinsurance.fragment.InsuranceWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The personal accident cover tile of the bank home (GPAC): a list of one partner's plan opens that
 * plan's page in the insurance web journey at once, and once only, when the app comes back to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class GPAProductListFragmentTest {

    @Test
    public void aSinglePlanOpensOnceWhenTheAppComesBack() throws Exception {
        // What Picasso's provider does at start in an app whose manifest registers it (the rows load their icons).
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(APBLibApp.context).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test of this run
        }
        try (ApbServer server = new ApbServer()) {
            server.replies.put("MitraTraining/v1/getTrainingUrl", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":[]}");
            server.replies.put("allplans/gpaMck", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"listOfPlans\":["
                    + "{\"code\":\"GPA1\",\"name\":\"Accident cover\",\"deeplink\":\"gpa1\"}]}}");
            TrainingNetworkProvider training = APBLibApp.getInstance().getTrainingNetworkProvider();
            training.fetchTrainingFlags();
            ApbServer.idleUntil(training::getTrainingSetFlag);

            ActivityController<APBActivity> screen = Robolectric.buildActivity(APBActivity.class, FragmentSweepInTest.tile("GPAC")).setup();
            FragmentSweepInTest.locateInIndia(screen.get());
            FragmentManager fragments = screen.get().getSupportFragmentManager();
            ApbServer.idleUntil(() -> fragments.findFragmentById(R.id.frag_container) instanceof InsuranceWebView);
            assertTrue(String.valueOf(fragments.getFragments()), fragments.findFragmentById(R.id.frag_container) instanceof InsuranceWebView);

            screen.pause().resume();
            ApbServer.idleUntil(() -> server.paths.stream().filter(p -> p.endsWith("allplans/gpaMck")).count() == 2);
            assertEquals(2, server.paths.stream().filter(p -> p.endsWith("allplans/gpaMck")).count());
            ApbServer.idleUntil(() -> true);
            assertEquals(1, fragments.getFragments().stream().filter(f -> f instanceof InsuranceWebView).count());
        }
    }
}
