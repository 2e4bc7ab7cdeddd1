/*
 * Drives the savings-account onboarding under Robolectric against an in-process ApbServer, whose
 * replies are keyed by the ending of a request path and whose paths and bodies lists record each
 * request in arrival order, so assertions can read back what the screens sent. The first test
 * reaches the proof-of-identity screen through verifyMobile. It then clicks each screen's widgets
 * and uses ApbServer.idleUntil to wait until the container holds the next fragment type. The
 * second test checks that a number whose OTP send failed is never verified with the OTP typed for
 * an earlier number. last scans the recorded paths from the end, so each check sees the latest
 * matching request.
 */
package com.zalmevex.apblib.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.usb.UsbDevice;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.garnerex.core.biometric.view.MantraLockingActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardForm60FCI;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardKUACustomerDetails;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardKUAPan;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardMobileVerification;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardPOIType;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardSummary;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardSummaryForm60;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.testing.RdDevice;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Opening a savings account from its bank-home tile (OBA: screen 10) starts with the customer's
 * mobile number, verified by the OTP the bank sends to it; then the customer's proof of identity:
 * without a choice the retailer is asked for one, and Aadhaar leads to the customer's biometric scan
 * for a savings account, whose fingerprint (taken by the attached scanner) goes to the bank with the
 * customer's Aadhaar number, under the verified number; past the bank's details and the CERSAI form,
 * the deposit's tiles come from the verified number's answer and a tile's activation charge (its
 * bracket in that answer) goes, past the Form 60 and the summary, to the bank with the customer's
 * details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentOnBoardPOITypeTest {

    @Test
    public void aProofIsAskedForAndAadhaarLeadsToTheBiometricScan() throws Exception {
        // This server is closed near the end, after the account request has arrived; the customer
        // body is read from its recorded bodies after that close.
        ApbServer server = new ApbServer();
        // The txnId T-61 given here reappears in the verify path /authRequest/T-61/authToken/otp
        // checked below, so the two values must change together.
        server.replies.put("/authRequest/otp", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"txnId\":\"T-61\",\"verificationToken\":\"v-61\"}}");
        // the verified number's answer: the deposit tiles, each one's activation charge and the least deposit
        server.replies.put("/authToken/otp", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"fciAmountList\":[\"200\",\"500\",\"1000\",\"2000\"],"
                + "\"activationAmountList\":[\"0\",\"10\",\"25\",\"40\"],\"minFciAmount\":\"200\",\"activationAlertText\":\"Charge %s of %s\"}}");
        // Borrows the KUA reply from DialogOnBoardMpinTest, so both tests answer the biometric
        // request with the same data.
        server.replies.put("/authRequest/kua", DialogOnBoardMpinTest.KUA);
        // Stored before the OBA tile opens; 5000 is above every amount in fciAmountList, whose
        // largest is 2000.
        APBSharedPrefrenceUtil.putString("Retailer Balance", "5000");
        // The capture package is installed and a scanner attached before any screen opens, so both
        // are in place when the fingerprint image is tapped.
        RdDevice.install("com.mantra.rdservice", "in.gov.uidai.rdservice.fp.CAPTURE");
        UsbDevice scanner = RdDevice.attach(0x2C0F, 0x1005, "Mantra", "MFS100");
        FragmentActivity activity = FragmentSweepInTest.fromTile("OBA");
        Fragment poi = verifyMobile(activity, "9876543210");
        // last returns -1 when no recorded path ends this way, which fails the check and prints
        // the full path list as the message.
        assertTrue(server.paths.toString(), last(server, "/customers/9876543210/authRequest/otp") >= 0);
        int verify = last(server, "/authRequest/T-61/authToken/otp");
        assertTrue(server.paths.toString(), verify >= 0);
        // The verify body, once opened by ApbServer.open, must carry the 123456 that verifyMobile
        // typed into the OTP field.
        assertEquals("123456", new JSONObject(ApbServer.open(server.bodies.get(verify))).getString("otpCode"));

        // Proceeding with no radio button checked raises the choose-POI-type toast instead of
        // moving to another screen.
        poi.requireView().findViewById(R.id.btn_select_poi_proceed).performClick();
        assertEquals(activity.getString(R.string.apb_choose_poi_type), ShadowToast.getTextOfLatestToast());

        ((RadioButton) poi.requireView().findViewById(R.id.radio_onboard_poi_card_aadhaar)).setChecked(true);
        poi.requireView().findViewById(R.id.btn_select_poi_proceed).performClick();
        ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentOnBoardKUAPan);
        Fragment scan = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(String.valueOf(scan), scan instanceof FragmentOnBoardKUAPan);
        // The KUA screen gets its AadhaarBlock through its arguments: the customer type must test
        // as a savings account, and dbtConsent must be off.
        AadhaarBlock block = scan.requireArguments().getParcelable("aadhaarBlock");
        assertTrue(AadhaarBlock.isCustTypeSBA(block.custType));
        assertFalse(block.dbtConsent);

        ((TextInputLayout) scan.requireView().findViewById(R.id.il_onboard_kuapan_aadhaar)).getEditText().setText("234123412346");
        ((CheckBox) scan.requireView().findViewById(R.id.checkbox_onboard_kuapan_declaration)).setChecked(true);
        // The tap only records an intent for the capture activity. The test peeks until it
        // appears, builds that activity from the same intent, and lets RdDevice.answer hand back a
        // capture.
        scan.requireView().findViewById(R.id.imgv_frag_onboard_kuapan_finger_print).performClick();
        ApbServer.idleUntil(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        Activity scanScreen = Robolectric.buildActivity(MantraLockingActivity.class, shadowOf(activity.getApplication()).getNextStartedActivity()).setup().get();
        RdDevice.answer(scanScreen);
        ApbServer.idleUntil(() -> server.paths.stream().anyMatch(path -> path.endsWith("/authRequest/kua")));
        int kua = last(server, "/authRequest/kua");
        // The KUA request must be filed under the verified number's customer path.
        assertTrue(server.paths.toString(), server.paths.get(kua).endsWith("/customers/9876543210/authRequest/kua"));
        String sent = ApbServer.open(server.bodies.get(kua));
        // The opened KUA body must hold both the installed capture package name and the Aadhaar
        // number typed above.
        assertTrue(sent, sent.contains("com.mantra.rdservice") && sent.contains("234123412346"));

        ApbServer.idleUntil(() -> DialogOnBoardMpinTest.current(activity) instanceof FragmentOnBoardKUACustomerDetails);
        // the correspondence address (asked of a savings account) is the Aadhaar one
        ((CheckBox) DialogOnBoardMpinTest.current(activity).requireView().findViewById(R.id.checkbox_onboard_aadhaar2_correspondence)).setChecked(true);
        // The DialogOnBoardMpinTest helper returns the CERSAI screen, whose nominee box and Next
        // button are used next.
        Fragment cersai = DialogOnBoardMpinTest.cersai(activity);
        // a savings account offers a nominee: none, as its dialog allows
        ((CheckBox) cersai.requireView().findViewById(R.id.checkbox_onboard_aadhaar3_nominee)).setChecked(false);
        // Unchecking the nominee brings up the dialog tagged ErrDialog; the test answers it with
        // its first button before pressing Next.
        ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ErrDialog") != null);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ErrDialog")).requireView().findViewById(R.id.btnFirst).performClick();
        cersai.requireView().findViewById(R.id.btn_frag_onboard_aadhaar3_next).performClick();
        ApbServer.idleUntil(() -> DialogOnBoardMpinTest.current(activity) instanceof FragmentOnBoardForm60FCI);
        Fragment deposit = DialogOnBoardMpinTest.current(activity);
        assertTrue(String.valueOf(deposit), deposit instanceof FragmentOnBoardForm60FCI);
        // Picks a deposit tile; without the declaration box checked, this test does not move on to
        // the Form 60 summary.
        deposit.requireView().findViewById(R.id.btn_aadhaar4_200).performClick();
        ((CheckBox) deposit.requireView().findViewById(R.id.checkbox_aadhaar4_declaration)).setChecked(true);
        deposit.requireView().findViewById(R.id.btn_frag_onboard_aadhaar4_next).performClick();
        ApbServer.idleUntil(() -> DialogOnBoardMpinTest.current(activity) instanceof FragmentOnBoardSummaryForm60);
        DialogOnBoardMpinTest.current(activity).requireView().findViewById(R.id.btn_onboard_esign_next).performClick();
        ApbServer.idleUntil(() -> DialogOnBoardMpinTest.current(activity) instanceof FragmentOnBoardSummary);
        DialogOnBoardMpinTest.current(activity).requireView().findViewById(R.id.btn_frag_onboard_aadhaar5_authenticate).performClick();
        // Waits until the account request has been recorded; the scanner is only detached after
        // this point.
        ApbServer.idleUntil(() -> last(server, "/sba/customers") >= 0);
        RdDevice.detach(scanner);
        server.close();
        // Worked example: "500" is the second entry of fciAmountList and "10" is the second entry
        // of activationAmountList. The asserted amount and activationCharges are therefore a pair
        // taken from the same position of the verified number's answer.
        JSONObject customer = new JSONObject(ApbServer.open(server.bodies.get(last(server, "/sba/customers"))));
        assertEquals("500", customer.getString("amount"));
        assertEquals("10", customer.getString("activationCharges"));
    }

    @Test
    public void aNewNumberWhoseOtpWasNotSentIsNotVerifiedWithTheFirstNumbersOtp() throws Exception {
        // Only the first number's OTP send succeeds (txnId T-62). Any other /authRequest/otp path
        // gets a status 1 SBA_4001 failure, and every other path gets null from the lambda.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("/customers/9876543210/authRequest/otp")
                ? "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"txnId\":\"T-62\",\"verificationToken\":\"v-62\"}}"
                : path.endsWith("/authRequest/otp") ? "{\"meta\":{\"status\":1,\"code\":\"SBA_4001\",\"description\":\"OTP not sent\"}}"
                : null)) {
            FragmentActivity activity = FragmentSweepInTest.fromTile("OBA");
            View view = DialogOnBoardMpinTest.current(activity).requireView();
            EditText number = ((TextInputLayout) view.findViewById(R.id.input_layout_mobile_old_customer_mobile)).getEditText();
            number.setText("9876543210");
            view.findViewById(R.id.tv_onboard_send_otp).performClick();
            ApbServer.idleUntil(() -> view.findViewById(R.id.rl_onboard_otp).getVisibility() == View.VISIBLE);
            // The number is changed after the OTP block has appeared for the first number. The
            // second send gets the failure reply, and the test waits for the alert dialog it
            // brings up.
            number.setText("9123456789");
            view.findViewById(R.id.tv_onboard_send_otp).performClick();
            ApbServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

            ((TextInputLayout) view.findViewById(R.id.input_layout_onboard_otp)).getEditText().setText("123456");
            ((RadioButton) view.findViewById(R.id.radio_mobile_verification_yes)).setChecked(true);
            view.findViewById(R.id.btn_onboard_submit).performClick();
            ApbServer.idleUntil(() -> server.paths.stream().anyMatch(path -> path.endsWith("/authToken/otp")));
            // No /authToken/otp request may have been recorded, so the second number was never
            // sent for verification.
            assertFalse(server.paths.toString(), server.paths.stream().anyMatch(path -> path.endsWith("/authToken/otp")));
        }
    }

    /**
     * The onboarding's first step, as the retailer goes through it: the customer's number, Send OTP,
     * the OTP the bank sent, the customer declared an Indian resident, Submit; returns the next
     * step (the proof-of-identity choice) once the bank's answers have opened it.
     */
    public static Fragment verifyMobile(FragmentActivity activity, String msisdn) {
        // The container must still hold the mobile-verification step; the assertion message names
        // whatever fragment is there instead.
        Fragment mobile = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(String.valueOf(mobile), mobile instanceof FragmentOnBoardMobileVerification);
        View view = mobile.requireView();
        ((TextInputLayout) view.findViewById(R.id.input_layout_mobile_old_customer_mobile)).getEditText().setText(msisdn);
        view.findViewById(R.id.tv_onboard_send_otp).performClick();
        // The OTP block is only shown once the send has been answered; filling the OTP field
        // earlier would have nothing to submit.
        ApbServer.idleUntil(() -> view.findViewById(R.id.rl_onboard_otp).getVisibility() == View.VISIBLE);
        ((TextInputLayout) view.findViewById(R.id.input_layout_onboard_otp)).getEditText().setText("123456");
        ((RadioButton) view.findViewById(R.id.radio_mobile_verification_yes)).setChecked(true);
        view.findViewById(R.id.btn_onboard_submit).performClick();
        // Submit is answered over the network, so the method waits for the POI screen before
        // returning it to the caller.
        ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentOnBoardPOIType);
        Fragment poi = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(String.valueOf(poi), poi instanceof FragmentOnBoardPOIType);
        return poi;
    }

    /**
     * Worked example: with paths [a/otp, b/kua, c/otp] and the ending "/otp", the loop stops at
     * index 2. With no match it runs down to -1, which callers treat as "not sent".
     */
    private static int last(ApbServer server, String ending) {
        int at = server.paths.size() - 1;
        while (at >= 0 && !server.paths.get(at).endsWith(ending)) {
            at--;
        }
        return at;
    }
}
