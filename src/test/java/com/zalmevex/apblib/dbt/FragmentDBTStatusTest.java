package com.zalmevex.apblib.dbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garnerex.core.faceauth.FaceAuthActivity;
import com.garnerex.retailer.feature.login.activity.APBLLoginActivityTest;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.dbt.fragment.FragmentDBTLink;
import com.zalmevex.apblib.dbt.fragment.FragmentDBTStatus;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.testing.RdDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Face authentication for a bank job, from the benefit-transfer tile (DBTLINK): after the
 * customer's OTP, the status step's face option captures the customer's face through the face RD
 * app, the bank checks the face's PID block and its answer opens the linking screen with the bank
 * it names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class, shadows = APBLLoginActivityTest.NativeKeys.class)
public class FragmentDBTStatusTest {

    @Test
    public void theCustomersFaceGoesToTheBankAndItsAnswerOpensLinking() throws Exception {
        // Replies are chosen by path suffix. send-otp hands out the tokens R-1 and O-1, verify-otp
        // reports account A-1 as INACTIVE, and linkingConsent returns code CLS_000 naming
        // Northwind. Any other path gets null.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("send-otp")
                ? "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"dbtRefToken\":\"R-1\",\"otpToken\":\"O-1\"}}"
                : path.endsWith("verify-otp")
                ? "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"accountNumber\":\"A-1\",\"dbtStatus\":\"INACTIVE\"}}"
                : path.endsWith("linkingConsent")
                ? "{\"meta\":{\"status\":0,\"code\":\"CLS_000\",\"description\":\"Linked elsewhere\"},\"data\":{\"bankName\":\"Northwind\",\"bankIIN\":\"607001\"}}"
                : null)) {
            // The face RD package and its capture action are registered before the flow starts, so
            // the capture intent started later has a handler to answer it.
            RdDevice.install("in.gov.uidai.facerd", "in.gov.uidai.rdservice.face.CAPTURE");
            FragmentActivity activity = FragmentSweepInTest.fromTile("DBTLINK");
            // The first screen in the container is the tile's option list, and this tap opens the
            // details form used for the OTP steps.
            activity.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView()
                    .findViewById(R.id.tv_view_link_airtel_payment_bank_detail_layout).performClick();
            // The condition is already true, so this step only lets the wait run its pass over
            // pending work before the details fragment is read.
            ApbServer.idleUntil(() -> true);
            Fragment details = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            ((TextInputLayout) details.requireView().findViewById(R.id.input_layout_dbt_custNum)).getEditText().setText("9876543210");
            details.requireView().findViewById(R.id.btn_get_otp).performClick();
            // The OTP field is only filled once it becomes enabled, which happens after the
            // send-otp reply arrives.
            ApbServer.idleUntil(() -> details.requireView().findViewById(R.id.input_layout_enter_otp).isEnabled());
            ((TextInputLayout) details.requireView().findViewById(R.id.input_layout_enter_otp)).getEditText().setText("123456");
            details.requireView().findViewById(R.id.btn_dbt_customer_proceed).performClick();
            // The step is complete once the container holds a fragment other than the details
            // form.
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) != details);
            // The yes answer on the screen that follows verify-otp moves the flow to the status
            // step.
            activity.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView().findViewById(R.id.btn_dbt_yes).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentDBTStatus);

            Fragment status = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            // The authentication controls live in a child fragment of the status screen, not in
            // the activity's container.
            Fragment auth = status.getChildFragmentManager().findFragmentById(R.id.fl_auth_container);
            ((CheckBox) auth.requireView().findViewById(R.id.checkbox_finger_declaration)).setChecked(true);
            // The declaration box is ticked first, then the face option is pressed.
            auth.requireView().findViewById(R.id.imgView_face_auth).performClick();
            Intent toFace = shadowOf(activity).getNextStartedActivity();
            // Intents started earlier in the flow are skipped until the one aimed at
            // FaceAuthActivity comes up.
            while (!FaceAuthActivity.class.getName().equals(toFace.getComponent().getClassName())) {
                toFace = shadowOf(activity).getNextStartedActivity();
            }
            // FaceAuthActivity is built from that intent. RdDevice.answer returns the request it
            // sent to the RD app, whose action must be the face capture action registered above.
            Intent request = RdDevice.answer(Robolectric.buildActivity(FaceAuthActivity.class, toFace).setup().get());
            assertTrue(request.getAction(), request.getAction().endsWith("face.CAPTURE"));

            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentDBTLink);
            Fragment link = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(link), link instanceof FragmentDBTLink);
            // The bank name from the linkingConsent reply has to travel in the linking screen's
            // arguments under lastLinkedBankName.
            assertEquals("Northwind", link.requireArguments().getString("lastLinkedBankName"));
            assertTrue(server.paths.toString(), server.paths.stream().anyMatch(p -> p.endsWith("auth/v3/dbt/linkingConsent")));
        }
    }
}
