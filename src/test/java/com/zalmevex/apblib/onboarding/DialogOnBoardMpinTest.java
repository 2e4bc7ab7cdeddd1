/*
 * Drives account opening from the FKYC tile to the mPIN dialog, with a stub server that picks each
 * reply by path suffix. The replies are KUA details for the fingerprint, an OTP request and token,
 * and an mPIN rejection with status 1. A fake RD service and an attached USB scanner let the
 * fingerprint tap start the scanner activity, which the test builds from the started intent and
 * answers. cersai(), current() and KUA are shared with the e-sign test, which walks the same
 * screens. The final checks read the last recorded path and open its body to confirm the bank
 * received the typed mPIN.
 */
package com.zalmevex.apblib.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.usb.UsbDevice;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garnerex.core.biometric.view.MantraLockingActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.onboarding.dialog.DialogOnBoardMpin;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardCersaiDetails;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardKUACustomerDetails;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardKUAPan;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardSummary;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.testing.RdDevice;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Opening a customer account to its last step, from the wallet-upgrade tile (FKYC: screen 116): the customer's mobile
 * verified by OTP, Aadhaar as proof, the customer's fingerprint from the attached scanner, the
 * bank's Aadhaar details, the CERSAI form and the summary, whose declaration leads to the
 * retailer's mPIN; the typed mPIN goes to the bank and a wrong one keeps the dialog open for a retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class DialogOnBoardMpinTest {

    @Test
    public void theSummaryAsksForTheRetailersMpinAndAWrongOneKeepsTheDialog() throws Exception {
        // The mPIN reply carries status 1 and code SBA_4706, so the submit is refused; paths not
        // listed get null from the lambda.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("/authRequest/kua") ? KUA
                : path.endsWith("/authRequest/mpin")
                ? "{\"meta\":{\"status\":1,\"code\":\"SBA_4706\",\"description\":\"Invalid mPIN\"}}"
                : path.endsWith("/authRequest/otp")
                ? "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"txnId\":\"T-62\",\"verificationToken\":\"v-62\"}}"
                : path.endsWith("/authToken/otp")
                ? "{\"meta\":{\"status\":0,\"code\":\"000\"}}"
                : null)) {
            // The RD service package and capture action are registered so the app finds a
            // fingerprint service to call.
            RdDevice.install("com.mantra.rdservice", "in.gov.uidai.rdservice.fp.CAPTURE");
            // These vendor and product IDs describe the attached USB scanner; it is detached at
            // the end of the test.
            UsbDevice scanner = RdDevice.attach(0x2C0F, 0x1005, "Mantra", "MFS100");
            FragmentActivity activity = FragmentSweepInTest.fromTile("FKYC");
            // verifyMobile runs the mobile OTP step and returns the proof-type screen.
            Fragment poi = FragmentOnBoardPOITypeTest.verifyMobile(activity, "9876543210");
            ((RadioButton) poi.requireView().findViewById(R.id.radio_onboard_poi_card_aadhaar)).setChecked(true);
            poi.requireView().findViewById(R.id.btn_select_poi_proceed).performClick();
            ApbServer.idleUntil(() -> current(activity) instanceof FragmentOnBoardKUAPan);

            Fragment scan = current(activity);
            ((TextInputLayout) scan.requireView().findViewById(R.id.il_onboard_kuapan_aadhaar)).getEditText().setText("234123412346");
            ((CheckBox) scan.requireView().findViewById(R.id.checkbox_onboard_kuapan_declaration)).setChecked(true);
            // The fingerprint tap starts an activity, not a fragment, so the wait is on the
            // application's next started activity.
            scan.requireView().findViewById(R.id.imgv_frag_onboard_kuapan_finger_print).performClick();
            ApbServer.idleUntil(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
            // Robolectric records a started intent without launching it, so the scanner screen is
            // built from that intent and answered by the fake RD device.
            Activity scanScreen = Robolectric.buildActivity(MantraLockingActivity.class, shadowOf(activity.getApplication()).getNextStartedActivity()).setup().get();
            RdDevice.answer(scanScreen);
            ApbServer.idleUntil(() -> current(activity) instanceof FragmentOnBoardKUACustomerDetails);

            // cersai() confirms the details screen and fills the form; the form's next button then
            // leads to the summary.
            cersai(activity).requireView().findViewById(R.id.btn_frag_onboard_aadhaar3_next).performClick();
            ApbServer.idleUntil(() -> current(activity) instanceof FragmentOnBoardSummary);

            Fragment summary = current(activity);
            assertTrue(String.valueOf(summary), summary instanceof FragmentOnBoardSummary);
            ((CheckBox) summary.requireView().findViewById(R.id.checkbox_aadhaar5_declaration)).setChecked(true);
            summary.requireView().findViewById(R.id.btn_frag_onboard_aadhaar5_authenticate).performClick();
            // The dialog is looked up by a tag equal to its simple class name.
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(DialogOnBoardMpin.class.getSimpleName()) != null);
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DialogOnBoardMpin.class.getSimpleName());
            EditText mpin = dialog.requireView().findViewById(R.id.et_dialog_onboardmpin);
            mpin.setText("1234");
            dialog.requireView().findViewById(R.id.btn_dialog_onboardmpin_submit).performClick();
            // The dialog clears its field after the refused mPIN, so an empty field shows the
            // reply was handled.
            ApbServer.idleUntil(() -> mpin.length() == 0);
            // The dialog is still added, so the wrong mPIN left it open for another try.
            assertTrue(dialog.isAdded());
            // The mPIN request is the last call the flow makes, so the last recorded index points
            // at its path and body.
            int sent = server.paths.size() - 1;
            assertTrue(server.paths.toString(), server.paths.get(sent).endsWith("/authRequest/mpin"));
            // The body is opened with ApbServer.open, and its authValue must be the typed 1234.
            assertEquals("1234", new JSONObject(ApbServer.open(server.bodies.get(sent))).getString("authValue"));
            RdDevice.detach(scanner);
        }
    }

    /** The bank's answer to the customer's fingerprint: the customer's Aadhaar details. */
    static final String KUA = "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"fullName\":\"Asha Devi\",\"dateOfBirth\":\"01-01-1990\","
            + "\"gender\":\"F\",\"careOf\":\"Ram\",\"house\":\"12\",\"city\":\"Delhi\",\"district\":\"Delhi\",\"state\":\"Delhi\",\"pinCode\":\"110001\"}}";

    /** The bank's Aadhaar details confirmed, then the CERSAI form filled (the parents' names, marital status and occupation): the form. */
    static Fragment cersai(FragmentActivity activity) {
        // Confirms the Aadhaar details screen to move on to the CERSAI form.
        current(activity).requireView().findViewById(R.id.btn_frag_onboard_aadhaar2_next).performClick();
        ApbServer.idleUntil(() -> current(activity) instanceof FragmentOnBoardCersaiDetails);
        Fragment cersai = current(activity);
        ((TextInputLayout) cersai.requireView().findViewById(R.id.input_layout_onboard_aadhaar3_father)).getEditText().setText("Ram Kumar");
        ((TextInputLayout) cersai.requireView().findViewById(R.id.input_layout_onboard_aadhaar3_mother)).getEditText().setText("Sita Devi");
        ((Spinner) cersai.requireView().findViewById(R.id.spinner_maritial)).setSelection(1);
        // Each spinner pick is followed by an idle, so its selection listener runs before the next
        // choice.
        ApbServer.idleUntil(() -> true);
        ((Spinner) cersai.requireView().findViewById(R.id.spinner_occupation)).setSelection(1);
        ApbServer.idleUntil(() -> true);
        // The form is returned still open, so the caller can change more before pressing next.
        return cersai;
    }

    /**
     * The host's current screen is whatever fragment occupies frag_container.
     */
    static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }
}
