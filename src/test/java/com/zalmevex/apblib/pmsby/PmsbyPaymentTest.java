/*
 * Tests the accident-insurance page's wallet payment: the tile opens InsuranceWebView on the
 * scheme URL with the app's bridge, and the test calls the bridge's payment method itself. With
 * paymentBy ret_mcash, the home activity shows the retailer mPIN dialog directly, with no
 * fingerprint capture. Submitting the mPIN posts initiatePayment with the page's insurance id. The
 * result screen then requests insurance/PR-534, and its heading must show that reply's title.
 * Replies are looked up by path ending, so both stubbed paths carry the id PR-534 that the page's
 * request supplies.
 */
package com.zalmevex.apblib.pmsby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.payments.FragmentInsurancePaymentResult;
import com.zalmevex.apblib.payments.dialog.DialogRetailerMpin;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.apblib.vehicleinsurance.fragment.InsuranceWebView;
import com.zalmevex.apblib.web.ReactIOBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The accident-insurance tile of the bank home (PMSBY) opens the scheme's page in the insurance
 * web journey with the app's bridge; the page's payment from the retailer's wallet asks for the
 * retailer's mPIN and sends the payment with the page's request id to the bank; its answer opens the result
 * screen, which shows the policy the scheme's enquiry returns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class PmsbyPaymentTest {

    @Test
    public void theSchemesPagePaysThroughTheRetailersMpin() throws Exception {
        try (ApbServer server = new ApbServer()) {
            // An empty data object is enough here; the initiatePayment reply still leads to the
            // result screen.
            server.replies.put("insurancePlatform/api/v1/initiatePayment", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{}}");
            // The enquiry path ends with the insuranceId sent below; the heading must later show
            // this reply's title.
            server.replies.put("insurancePlatform/api/v1/insurance/PR-534", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":"
                    + "{\"title\":\"Policy issued\",\"displayText\":\"Cover starts today\",\"txnStatus\":\"SUCCESS\",\"content\":[{\"field\":\"Premium\",\"value\":\"20\"}]}}");
            FragmentActivity activity = FragmentSweepInTest.fromTile("PMSBY");
            Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(page), page instanceof InsuranceWebView);
            WebView web = page.requireView().findViewById(R.id.webView);
            // The page must have loaded the PMSBY web URL the app provides.
            assertEquals(APBLibApp.getWebUrlPMSBY(), shadowOf(web).getLastLoadedUrl());
            // The bridge is looked up under the label InsuranceWebView registers it with.
            ReactIOBridge bridge = (ReactIOBridge) shadowOf(web).getJavascriptInterface(InsuranceWebView.REACT_IO_JS_INTERFACE_LABEL);
            assertNotNull(bridge);

            // paymentBy ret_mcash pays from the retailer's wallet, so the mPIN dialog opens in
            // this same activity with no capture step.
            bridge.genericPaymentResponse("{\"paymentBy\":\"ret_mcash\",\"paymentMode\":\"FT\",\"purposeCode\":\"PMSBY\","
                    + "\"premiumAmt\":\"20\",\"customerId\":\"9876543210\",\"insuranceId\":\"PR-534\",\"insuranceProductId\":\"9\",\"biometricConsent\":\"Y\"}");
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CustomerPaymentMPIN") != null);
            DialogRetailerMpin mpin = (DialogRetailerMpin) activity.getSupportFragmentManager().findFragmentByTag("CustomerPaymentMPIN");
            assertNotNull(mpin);
            ((TextInputLayout) mpin.requireView().findViewById(R.id.input_layout_dialog_ins_pay)).getEditText().setText("1357");
            mpin.requireView().findViewById(R.id.btn_dialog_ins_pay_submit).performClick();
            ApbServer.idleUntil(() -> server.paths.stream().anyMatch(p -> p.endsWith("initiatePayment")));
            // The payment must be the latest recorded request when the wait ends.
            int pay = server.paths.size() - 1;
            assertTrue(server.paths.toString(), server.paths.get(pay).endsWith("insurancePlatform/api/v1/initiatePayment"));
            String body = ApbServer.open(server.bodies.get(pay));
            // Uses the raw recorded body when ApbServer.open returns null for it.
            String sent = body != null ? body : server.bodies.get(pay);
            assertTrue(sent, sent.contains("PR-534") && sent.contains("1357") && sent.contains("9876543210"));

            // The bank's answer opens the result screen, which asks the scheme's enquiry for the policy.
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentInsurancePaymentResult
                    && server.paths.get(server.paths.size() - 1).endsWith("insurance/PR-534")
                    && "Policy issued".contentEquals(((TextView) activity.getSupportFragmentManager().findFragmentById(R.id.frag_container)
                            .requireView().findViewById(R.id.tv_policy_heading)).getText()));
            // The combined wait above holds only once the result screen is showing, the enquiry
            // was the last request and the heading has been filled.
            Fragment result = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(result), result instanceof FragmentInsurancePaymentResult);
            assertTrue(server.paths.toString(), server.paths.get(server.paths.size() - 1).endsWith("insurancePlatform/api/v1/insurance/PR-534"));
            assertEquals("Policy issued", ((TextView) result.requireView().findViewById(R.id.tv_policy_heading)).getText().toString());
            // Finishes the activity before the server is closed by the try block.
            activity.finish();
        }
    }
}
