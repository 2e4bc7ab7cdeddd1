/*
 * Tests a customer-paid insurance payment by calling the page's JavaScript bridge method directly
 * rather than through page script, and then following the started intent into an
 * ActivityPaymentContainer that the test builds itself. The stub server answers only
 * initiatePayment and the status enquiry for insurance id 917751. After the fingerprint capture
 * and the mPIN, the result screen must appear back in the home activity's container. Once the
 * result screen's 10-second delay has passed, its texts must come from the enquiry's reply. The
 * initiatePayment body is checked last for the mPIN, the customer number and the capture package
 * name.
 */
package com.zalmevex.apblib.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garnerex.core.biometric.view.MantraLockingActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.apblib.vehicleinsurance.fragment.InsuranceWebView;
import com.zalmevex.apblib.web.ReactIOBridge;
import com.zalmevex.testing.RdDevice;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An insurance page (PMSBY tile) asks for a customer's payment; the payment screen takes the
 * customer's fingerprint from the attached scanner and the retailer's mPIN, the bank takes the
 * payment, and the insurance page shows its status from the bank's enquiry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentCustomerPaymentTest {

    @Test
    public void fingerAndMpinPayAndTheStatusIsShown() throws Exception {
        // The enquiry path ends with 917751, the insuranceId the page's request carries below, so
        // changing one means changing the other. Paths matching neither branch get null from the
        // lambda.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("insurancePlatform/api/v1/initiatePayment")
                ? "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"transactionId\":\"T1\",\"customerNumber\":\"9000000001\"}}"
                : path.endsWith("insurancePlatform/api/v1/payment/917751")
                ? "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"txnMessage\":\"Policy on its way\",\"transactionStatusDetails\":"
                + "[{\"errorCode\":\"INS_PLATFORM_036\",\"description\":\"Payment received\"}]}}"
                : null)) {
            RdDevice.install("com.mantra.rdservice", "in.gov.uidai.rdservice.fp.CAPTURE");
            UsbDevice scanner = RdDevice.attach(0x2C0F, 0x1005, "Mantra", "MFS100");
            FragmentActivity home = FragmentSweepInTest.fromTile("PMSBY");
            Fragment page = home.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(page), page instanceof InsuranceWebView);
            WebView web = page.requireView().findViewById(R.id.webView);
            ((ReactIOBridge) shadowOf(web).getJavascriptInterface("APBL_Retailer_React")).genericPaymentResponse(
                    "{\"paymentBy\":\"customer\",\"paymentMode\":\"FT\",\"paymentFor\":\"PMSBY\",\"remarks\":\"Buy insurance\","
                            + "\"premiumAmt\":\"20\",\"customerId\":\"9000000001\",\"insuranceId\":\"917751\",\"insuranceProductId\":\"7\","
                            + "\"purposeCode\":\"PMSBY\",\"biometricConsent\":\"I agree\"}");
            // The payment activity is started for a result from the home activity; the test reads
            // the recorded intent instead of launching it.
            Intent toPayment = shadowOf(home).getNextStartedActivityForResult().intent;
            assertEquals(ActivityPaymentContainer.class.getName(), toPayment.getComponent().getClassName());

            // Built from the same intent, so the payment screen receives the page's request
            // through its extras.
            FragmentActivity payment = Robolectric.buildActivity(ActivityPaymentContainer.class, toPayment).setup().get();
            Fragment screen = payment.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            ((CheckBox) screen.requireView().findViewById(R.id.cbConsent)).setChecked(true);
            screen.requireView().findViewById(R.id.iv_finger_print).performClick();
            ApbServer.idleUntil(() -> shadowOf(payment.getApplication()).peekNextStartedActivity() != null);
            // The capture activity is built by hand from the recorded intent, and RdDevice.answer
            // supplies the fingerprint result.
            Activity rd = Robolectric.buildActivity(MantraLockingActivity.class, shadowOf(payment.getApplication()).getNextStartedActivity()).setup().get();
            RdDevice.answer(rd);
            // After the capture, the payment activity shows the retailer's mPIN dialog under the
            // tag CustomerPaymentMPIN.
            ApbServer.idleUntil(() -> payment.getSupportFragmentManager().findFragmentByTag("CustomerPaymentMPIN") != null);
            DialogFragment mpin = (DialogFragment) payment.getSupportFragmentManager().findFragmentByTag("CustomerPaymentMPIN");
            ((TextInputLayout) mpin.requireView().findViewById(R.id.input_layout_dialog_ins_pay)).getEditText().setText("1234");
            mpin.requireView().findViewById(R.id.btn_dialog_ins_pay_submit).performClick();

            // The result screen opens in the home activity's container, not in the payment
            // activity.
            ApbServer.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentInsurancePaymentResult);
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(shown), shown instanceof FragmentInsurancePaymentResult);
            View result = shown.requireView();
            TextView status = result.findViewById(R.id.tv_policy_sub_heading);
            // The result screen asks the bank for the payment's status 10 s after it opens.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            ApbServer.idleUntil(() -> "Policy on its way".contentEquals(status.getText()));
            assertEquals("Policy on its way", status.getText().toString());
            // The heading shows the description from transactionStatusDetails, and the sub-heading
            // shows txnMessage.
            assertEquals("Payment received", ((TextView) result.findViewById(R.id.tv_policy_heading)).getText().toString());
            // The bank gets the retailer's mPIN with the customer's fingerprint from the RD service.
            String paid = ApbServer.open(server.bodies.get(server.paths.indexOf("/insurancePlatform/api/v1/initiatePayment")));
            assertTrue(paid, paid.contains("1234") && paid.contains("9000000001") && paid.contains("com.mantra.rdservice"));
            RdDevice.detach(scanner);
        }
    }
}
