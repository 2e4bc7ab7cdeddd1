/*
 * Runs the bank home's two-wheeler tile against a local ApbServer that answers the training flags,
 * the partner list and the payment request. It then checks four things in turn: the filtered list,
 * the training gate, the page a trained partner opens, and the bridge's payment call. A second
 * test rebuilds the list's view. The training flags are fetched and awaited before the tile opens,
 * because the row clicks depend on them. Each step waits with ApbServer.idleUntil for the screen
 * or request log to change, then asserts with the fragment or path list as the failure message.
 */
package com.zalmevex.apblib.vehicleinsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnerex.retailer.feature.training.provider.TrainingNetworkProvider;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.apblib.vehicleinsurance.dialog.DialogVehicleInsMpin;
import com.zalmevex.apblib.vehicleinsurance.fragment.InsuranceWebView;
import com.zalmevex.apblib.vehicleinsurance.fragment.PartnerListFragment;
import com.zalmevex.apblib.web.ReactIOBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The two-wheeler insurance tile of the bank home (2W): only partners the retailer has access
 * to are listed; a partner whose training the retailer has not done asks for the training first,
 * and a trained one opens the partner's page in the insurance web journey with the app's bridge,
 * whose payment call asks the bank for a payment request and shows the mPIN dialog for its answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class PartnerListFragmentTest {

    @Test
    public void aTrainedPartnersPageReachesThePaymentRequest() throws Exception {
        try (ApbServer server = new ApbServer()) {
            // The only training entry is HEALTH with trainingFlag "N", so HEALTH is the partner
            // still needing training; BIKE has no entry at all.
            server.replies.put("MitraTraining/v1/getTrainingUrl", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":[{\"productKey\":\"HEALTH\",\"productName\":\"Health cover\",\"trainingUrl\":\"https://training.example/h\",\"trainingFlag\":\"N\"}]}");
            server.replies.put("payment-requests", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"pmntReqId\":\"PR-15\",\"purposeCode\":\"BAXA_2W\",\"amount\":2361.0,\"totalAmount\":2361.0,\"customer\":{\"msisdn\":\"9876543210\"}}}");
            // Three partners come back, but CAR has access "F", so only BIKE and HEALTH should
            // become rows, in that order.
            server.replies.put("insurance/partner/list", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"partnerList\":["
                    + "{\"code\":\"BIKE\",\"name\":\"Bike cover\",\"access\":\"T\",\"filter\":\"YES\"},"
                    + "{\"code\":\"CAR\",\"name\":\"Car cover\",\"access\":\"F\",\"filter\":\"YES\"},"
                    + "{\"code\":\"HEALTH\",\"name\":\"Health cover\",\"access\":\"T\",\"filter\":\"YES\"}]}}");
            // The home fetches the retailer's training flags once signed in.
            TrainingNetworkProvider training = APBLibApp.getInstance().getTrainingNetworkProvider();
            // The flags must be in place before the tile opens, since the row clicks below choose
            // between training and the web page from them.
            training.fetchTrainingFlags();
            ApbServer.idleUntil(training::getTrainingSetFlag);

            FragmentActivity activity = FragmentSweepInTest.fromTile("2W");
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(screen), screen instanceof PartnerListFragment);
            RecyclerView list = screen.requireView().findViewById(R.id.dash_recyclerview);
            // The rows arrive after the partner-list reply, so the test waits for two attached
            // children before reading the adapter count.
            ApbServer.idleUntil(() -> list.getChildCount() == 2);
            assertEquals(2, list.getAdapter().getItemCount());

            // Row 1 is HEALTH, after CAR is dropped from index 1 of the reply, and its "N" flag
            // should bring up the fragment tagged "Training".
            list.getChildAt(1).findViewById(R.id.ll_main).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("Training") != null);
            assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("Training"));

            // Row 0 is BIKE, which the training reply does not list, and here it goes straight to
            // the insurance web page.
            list.getChildAt(0).findViewById(R.id.ll_main).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof InsuranceWebView);
            Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(page), page instanceof InsuranceWebView);
            WebView web = page.requireView().findViewById(R.id.webView);
            // The page URL is built from the partner code, so a wrong row or code would change the
            // last loaded URL.
            assertEquals(APBLibApp.getInsuranceCommonProductUrl("BIKE"), shadowOf(web).getLastLoadedUrl());
            // The bridge is read back from the WebView under the fragment's own label, the same
            // object the page's script would call.
            ReactIOBridge bridge = (ReactIOBridge) shadowOf(web).getJavascriptInterface(InsuranceWebView.REACT_IO_JS_INTERFACE_LABEL);
            assertNotNull(bridge);

            // The page's payment answer carries the purpose code, premium and customer number that
            // the app turns into a payment request.
            bridge.paymentResponse("{\"purposeCode\":\"BAXA_2W\",\"purposeRefID\":\"906550\",\"premiumAmt\":\"2361.0\","
                    + "\"enquiryUrl\":\"https://insurance.example/enquiry\",\"customerId\":\"9876543210\"}");
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("VehicleInsMPIN") != null);
            // The payment request is expected to be the newest request, and its body, once opened
            // by ApbServer.open, must carry the customer number from the page.
            int last = server.paths.size() - 1;
            assertTrue(server.paths.toString(), server.paths.get(last).endsWith("payment-retailer-kong/api/v1/payment-requests"));
            assertTrue(ApbServer.open(server.bodies.get(last)).contains("\"9876543210\""));
            assertTrue(activity.getSupportFragmentManager().findFragmentByTag("VehicleInsMPIN") instanceof DialogVehicleInsMpin);
            // Finishing the activity ends the screen before the server is closed by the try block.
            activity.finish();
        }
    }

    @Test
    public void theListShowsItsPartnersOnceWhenItsViewIsMadeAgain() throws Exception {
        // The training reply is not set here, unlike the first test.
        try (ApbServer server = new ApbServer()) {
            server.replies.put("insurance/partner/list", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"partnerList\":["
                    + "{\"code\":\"BIKE\",\"name\":\"Bike cover\",\"access\":\"T\",\"filter\":\"YES\"},"
                    + "{\"code\":\"HEALTH\",\"name\":\"Health cover\",\"access\":\"T\",\"filter\":\"YES\"}]}}");
            FragmentActivity activity = FragmentSweepInTest.fromTile("2W");
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            // The first view must show its two rows before it is torn down, so that the second
            // count reflects a rebuild rather than a first load.
            ApbServer.idleUntil(() -> ((RecyclerView) screen.requireView().findViewById(R.id.dash_recyclerview)).getChildCount() == 2);

            // Detach then attach with commitNow runs synchronously, destroying and recreating the
            // fragment's view while the fragment object itself stays.
            activity.getSupportFragmentManager().beginTransaction().detach(screen).commitNow();
            activity.getSupportFragmentManager().beginTransaction().attach(screen).commitNow();
            // The RecyclerView is looked up again because the old reference belongs to the
            // destroyed view.
            RecyclerView list = screen.requireView().findViewById(R.id.dash_recyclerview);
            ApbServer.idleUntil(() -> list.getChildCount() == 2);
            // Two rows and an item count of two mean the partners were not added again; a second
            // load appended to the old data would show four.
            assertEquals(2, list.getChildCount());
            assertEquals(2, list.getAdapter().getItemCount());
        }
    }
}
