package com.zalmevex.apblib.dbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.dbt.fragment.FragmentDBT;
import com.zalmevex.apblib.dbt.fragment.FragmentDBTDeLinkConsent;
import com.zalmevex.apblib.dbt.fragment.FragmentDBTDetails;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Aadhaar link for benefit transfer from the bank home (screen 114), first-time link: the
 * customer's OTP is sent and, when the bank answers that a link request is already in progress,
 * the screen moves on to the pending notice with the bank's words.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentDBTTest {

    @Test
    public void anOtpIsSentAndALinkInProgressShowsThePendingNotice() throws Exception {
        // Only send-otp succeeds. Its otpToken O-1 is what the verification request is later
        // checked to carry.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("send-otp")
                ? "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"dbtRefToken\":\"R-1\",\"otpToken\":\"O-1\"}}"
                : "{\"meta\":{\"status\":1,\"code\":\"DBT001\",\"description\":\"Your link request is being processed\"}}")) {
            // The extra value 114 picks which fragment APBActivity opens first.
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 114);
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
            // The device location is set inside India before the options screen is used.
            FragmentSweepInTest.locateInIndia(activity);
            // The condition is already true, so the step relies only on the wait's own pass before
            // the container is read.
            ApbServer.idleUntil(() -> true);
            Fragment options = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(options instanceof FragmentDBT);
            options.requireView().findViewById(R.id.tv_view_first_time_lnk_detail_layout).performClick();
            ApbServer.idleUntil(() -> true);
            Fragment details = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(details instanceof FragmentDBTDetails);
            // The details screen is shared across link actions, and its title shows which one was
            // chosen.
            assertEquals(activity.getString(R.string.dbt_title_link),
                    ((TextView) details.requireView().findViewById(R.id.tv_frag_dbt_title)).getText().toString());

            ((TextInputLayout) details.requireView().findViewById(R.id.input_layout_dbt_custNum)).getEditText().setText("9876543210");
            details.requireView().findViewById(R.id.btn_get_otp).performClick();
            TextView info = details.requireView().findViewById(R.id.text_dbt_details_info);
            // The expected notice is the text_otp_sent string formatted with the mobile number
            // just typed.
            String sent = activity.getString(R.string.text_otp_sent, "9876543210");
            ApbServer.idleUntil(() -> sent.contentEquals(info.getText()));
            assertEquals(sent, info.getText().toString());
            // Index 0 holds the OTP request, so no other server call comes before it in this flow.
            assertTrue(server.paths.get(0), server.paths.get(0).endsWith("dbt-customer-onboarding/v1/otp/send-otp"));

            ((TextInputLayout) details.requireView().findViewById(R.id.input_layout_enter_otp)).getEditText().setText("123456");
            details.requireView().findViewById(R.id.btn_dbt_customer_proceed).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentDBTDeLinkConsent);
            Fragment pending = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(pending), pending instanceof FragmentDBTDeLinkConsent);
            // bodies is indexed like paths. The second request is the OTP verification, and it
            // must carry the otpToken O-1 from the first reply.
            assertTrue(server.bodies.get(1), server.bodies.get(1).contains("O-1"));
            // The refusal code DBT001 is turned into the action DBT_LINK_REQUEST_IN_PROGRESS, and
            // the refusal description is passed through unchanged.
            assertEquals("DBT_LINK_REQUEST_IN_PROGRESS", pending.requireArguments().getString("dbtAction"));
            assertEquals("Your link request is being processed", pending.requireArguments().getString("description"));
        }
    }
}
