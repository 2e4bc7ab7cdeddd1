/*
 * Walks the savings-account flow from the OBA tile to the e-sign screen, using the stub server
 * keyed by path suffix and the fake RD scanner. The route passes through mobile OTP, the Aadhaar
 * fingerprint, the details, the CERSAI form, the opening deposit, the Form 60 summary, the summary
 * and the mPIN. On the e-sign screen, taps are sent as touch events at each view's centre, so a
 * view covered by another does not receive the tap. The checks require the AUA call after the
 * e-sign fingerprint, no register call before Proceed, and the savings register call after it.
 */
package com.zalmevex.apblib.onboarding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.usb.UsbDevice;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garnerex.core.biometric.view.MantraLockingActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.onboarding.dialog.DialogOnBoardMpin;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardEsignRegistration;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardForm60FCI;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardKUACustomerDetails;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardKUAPan;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardSummary;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardSummaryForm60;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.testing.RdDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The last step of opening a savings account (OBA: screen 10): past the summary and the retailer's mPIN,
 * the e-sign screen starts with the customer's fingerprint (AUA); the customer is registered only
 * through Proceed, after the bank's answer to that fingerprint.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentOnBoardEsignRegistrationTest {

    @Test
    public void aSavingsCustomerIsRegisteredOnlyAfterTheFingerprint() throws Exception {
        // A bare success envelope shared by the calls that need no data in their reply.
        String ok = "{\"meta\":{\"status\":0,\"code\":\"000\"}}";
        // Besides the token, the OTP token reply supplies the opening deposit amounts 200 and 500,
        // with 200 as the minimum, for the deposit step later on.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("/authRequest/kua") ? DialogOnBoardMpinTest.KUA
                : path.endsWith("/authRequest/otp") ? "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"txnId\":\"T-71\",\"verificationToken\":\"v-71\"}}"
                : path.endsWith("/authToken/otp") ? "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"fciAmountList\":[\"200\",\"500\"],"
                        + "\"activationAmountList\":[\"0\",\"10\"],\"minFciAmount\":\"200\",\"activationAlertText\":\"Charge %s of %s\"}}"
                : path.endsWith("/customers/register") ? "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"txnRefId\":\"R-71\"}}"
                : path.endsWith("/sba/customers") || path.endsWith("/authRequest/mpin") || path.endsWith("/authRequest/aua") ? ok
                : null)) {
            // A retailer balance of 5000 is stored, so the deposit step sees a balance above the
            // 200 picked later.
            APBSharedPrefrenceUtil.putString("Retailer Balance", "5000");
            RdDevice.install("com.mantra.rdservice", "in.gov.uidai.rdservice.fp.CAPTURE");
            UsbDevice scanner = RdDevice.attach(0x2C0F, 0x1005, "Mantra", "MFS100");
            FragmentActivity activity = FragmentSweepInTest.fromTile("OBA");
            Fragment poi = FragmentOnBoardPOITypeTest.verifyMobile(activity, "9876543210");
            ((RadioButton) poi.requireView().findViewById(R.id.radio_onboard_poi_card_aadhaar)).setChecked(true);
            poi.requireView().findViewById(R.id.btn_select_poi_proceed).performClick();
            ApbServer.idleUntil(() -> DialogOnBoardMpinTest.current(activity) instanceof FragmentOnBoardKUAPan);
            Fragment kua = DialogOnBoardMpinTest.current(activity);
            ((TextInputLayout) kua.requireView().findViewById(R.id.il_onboard_kuapan_aadhaar)).getEditText().setText("234123412346");
            ((CheckBox) kua.requireView().findViewById(R.id.checkbox_onboard_kuapan_declaration)).setChecked(true);
            kua.requireView().findViewById(R.id.imgv_frag_onboard_kuapan_finger_print).performClick();
            // scan() waits for the scanner activity the tap started and answers it.
            scan(activity);
            ApbServer.idleUntil(() -> DialogOnBoardMpinTest.current(activity) instanceof FragmentOnBoardKUACustomerDetails);
            ((CheckBox) DialogOnBoardMpinTest.current(activity).requireView().findViewById(R.id.checkbox_onboard_aadhaar2_correspondence)).setChecked(true);
            // cersai() fills the form; unticking the nominee box then raises an ErrDialog, which
            // must be dismissed with its first button before next is pressed.
            Fragment cersai = DialogOnBoardMpinTest.cersai(activity);
            ((CheckBox) cersai.requireView().findViewById(R.id.checkbox_onboard_aadhaar3_nominee)).setChecked(false);
            // The error dialog appears through posted work, so it is awaited by its tag before
            // being dismissed.
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ErrDialog") != null);
            ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ErrDialog")).requireView().findViewById(R.id.btnFirst).performClick();
            cersai.requireView().findViewById(R.id.btn_frag_onboard_aadhaar3_next).performClick();
            ApbServer.idleUntil(() -> DialogOnBoardMpinTest.current(activity) instanceof FragmentOnBoardForm60FCI);
            Fragment deposit = DialogOnBoardMpinTest.current(activity);
            // The 200 button matches the minFciAmount from the OTP token reply.
            deposit.requireView().findViewById(R.id.btn_aadhaar4_200).performClick();
            ((CheckBox) deposit.requireView().findViewById(R.id.checkbox_aadhaar4_declaration)).setChecked(true);
            deposit.requireView().findViewById(R.id.btn_frag_onboard_aadhaar4_next).performClick();
            ApbServer.idleUntil(() -> DialogOnBoardMpinTest.current(activity) instanceof FragmentOnBoardSummaryForm60);
            DialogOnBoardMpinTest.current(activity).requireView().findViewById(R.id.btn_onboard_esign_next).performClick();
            ApbServer.idleUntil(() -> DialogOnBoardMpinTest.current(activity) instanceof FragmentOnBoardSummary);
            DialogOnBoardMpinTest.current(activity).requireView().findViewById(R.id.btn_frag_onboard_aadhaar5_authenticate).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(DialogOnBoardMpin.class.getSimpleName()) != null);
            DialogFragment mpin = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DialogOnBoardMpin.class.getSimpleName());
            ((EditText) mpin.requireView().findViewById(R.id.et_dialog_onboardmpin)).setText("1234");
            mpin.requireView().findViewById(R.id.btn_dialog_onboardmpin_submit).performClick();
            // The stub's ok reply to the mPIN lets the flow move from the dialog to the e-sign
            // screen.
            ApbServer.idleUntil(() -> DialogOnBoardMpinTest.current(activity) instanceof FragmentOnBoardEsignRegistration);

            View esign = DialogOnBoardMpinTest.current(activity).requireView();
            // tapAt sends touches through the window instead of calling performClick, so the view
            // that actually sits at that spot is the one that gets the tap.
            tapAt(esign.findViewById(R.id.cbox_onboard_esign_declaration));
            tapAt(esign.findViewById(R.id.imgV_onboard_esign_finger_print));
            scan(activity);
            // Proceed is shown only once the AUA reply has been handled, so its visibility marks
            // the end of the fingerprint step.
            ApbServer.idleUntil(() -> esign.findViewById(R.id.btn_onboard_esign_proceed).isShown());
            assertTrue(server.paths.toString(), server.paths.stream().anyMatch(path -> path.endsWith("/customers/9876543210/authRequest/aua")));
            // the e-sign declaration stands under the fingerprint step: a tap at its place shows no Authenticate
            tapAt(esign.findViewById(R.id.checkbox_aadhaar_esign_declaration));
            assertFalse(esign.findViewById(R.id.btn_onboard_esign_authenticate).isShown());
            // The customer must not have been registered by any call before Proceed.
            assertFalse(server.paths.toString(), server.paths.stream().anyMatch(path -> path.endsWith("/customers/register")));
            tapAt(esign.findViewById(R.id.btn_onboard_esign_proceed));
            // The wait is on the savings register path, /sba/customers/register, which Proceed is
            // expected to send.
            ApbServer.idleUntil(() -> server.paths.stream().anyMatch(path -> path.endsWith("/sba/customers/register")));
            assertTrue(server.paths.toString(), server.paths.stream().anyMatch(path -> path.endsWith("/sba/customers/register")));
            // The scanner is detached so the attached device does not carry over to later tests.
            RdDevice.detach(scanner);
        }
    }

    /** The attached scanner's screen, started by a fingerprint tap, takes the finger and answers. */
    private static void scan(FragmentActivity activity) {
        // The started intent is first peeked for the wait, then consumed with
        // getNextStartedActivity to build the scanner screen.
        ApbServer.idleUntil(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        Activity scanScreen = Robolectric.buildActivity(MantraLockingActivity.class, shadowOf(activity.getApplication()).getNextStartedActivity()).setup().get();
        RdDevice.answer(scanScreen);
    }

    /** A finger's tap at the middle of where the view stands on the screen, given to the window. */
    private static void tapAt(View view) {
        // View positions are valid only after layout, so the test waits until the root has no
        // pending layout before getLocationInWindow reads the coordinates.
        ApbServer.idleUntil(() -> !view.getRootView().isLayoutRequested());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The tap lands at the view's centre: for a view at (100, 400) with width 200 and height
        // 60, that is (200, 430).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // DOWN and UP share one time, so they read as a single quick tap.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            // Dispatching at the root lets the window's hit test pick the target, so a view lying
            // over this one takes the tap instead.
            view.getRootView().dispatchTouchEvent(event);
            // Each obtained event is recycled after dispatch, which returns it to the pool.
            event.recycle();
        }
        // Work posted by the tap is allowed to run before the method returns.
        ApbServer.idleUntil(() -> true);
    }
}
