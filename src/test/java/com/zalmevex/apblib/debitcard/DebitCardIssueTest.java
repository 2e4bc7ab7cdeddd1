package com.zalmevex.apblib.debitcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.debitcard.fragment.DebitAuthenticationFragment;
import com.zalmevex.apblib.debitcard.fragment.DebitMainFragment;
import com.zalmevex.apblib.debitcard.fragment.IssuenceDebitcard;
import com.zalmevex.apblib.physicalproof.FragmentAuthNumberTest;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Issuing a debit card from the bank home (screen 203) starts with the retailer's mPIN: a
 * short one is not sent, one the bank refuses shows its words and keeps the mPIN dialog, and an
 * accepted one opens the issuance screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class DebitCardIssueTest {

    @Test
    public void theRetailerMpinOpensTheIssuance() throws Exception {
        // Starts with a refusal. The lambda reads the reference on each call, so setting it later
        // changes the reply for the next request.
        AtomicReference<String> reply = new AtomicReference<>("{\"meta\":{\"status\":1,\"code\":\"CARD_01\",\"description\":\"Incorrect mPIN\"}}");
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("retailer/mpin/validate") ? reply.get() : "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{}}")) {
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 203);
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
            ApbServer.idleUntil(() -> true);
            DebitMainFragment screen = (DebitMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            screen.requireView().findViewById(R.id.issues_cards).performClick();
            Dialog mpin = ShadowDialog.getLatestDialog();
            TextView pin = mpin.findViewById(R.id.pin_view);

            // Two digits is too short, so the dialog shows the enter-mPIN toast without any
            // request.
            pin.setText("12");
            mpin.findViewById(R.id.btn_submit_m_pin).performClick();
            ApbServer.idleUntil(() -> true);
            assertEquals(activity.getString(R.string.enter_retailers_mpin), ShadowToast.getTextOfLatestToast());
            // paths is empty, which shows the short pin never reached the server.
            assertTrue(server.paths.isEmpty());

            pin.setText("1234");
            mpin.findViewById(R.id.btn_submit_m_pin).performClick();
            // The refusal's description is shown as the toast text.
            ApbServer.idleUntil(() -> "Incorrect mPIN".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("Incorrect mPIN", ShadowToast.getTextOfLatestToast());
            assertTrue(server.paths.get(0), server.paths.get(0).endsWith("api/physicalCard/v1/issuance/retailer/mpin/validate"));
            // After a refusal the mPIN dialog stays open so the pin can be resubmitted.
            assertTrue(mpin.isShowing());

            reply.set("{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{}}");
            // The pin view still holds "1234", so this second submit is the same pin, now
            // accepted.
            mpin.findViewById(R.id.btn_submit_m_pin).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof IssuenceDebitcard);
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof IssuenceDebitcard);
            // A successful validation closes the dialog as well as switching the screen.
            assertTrue(!mpin.isShowing());
        }
    }

    /** The customer's biometric answer still reaches the auth screen after its view came back from the back stack. */
    @Test
    public void theAuthScreenHearsTheAnswerAfterItsViewIsRebuilt() throws Exception {
        // Only the payment call is declined, with CARD_09. Every other path succeeds with empty
        // data.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("customer/payment")
                ? "{\"meta\":{\"status\":1,\"code\":\"CARD_09\",\"description\":\"Payment declined\"}}" : "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{}}")) {
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 203);
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
            ApbServer.idleUntil(() -> true);
            // The arguments are the values the auth screen reads: mobile, session ids, the
            // biometric types, and a bioMetric display mode.
            Bundle args = new Bundle();
            args.putString("Mobile_No", "9876543210");
            args.putString("feSessionId", "fe-1");
            args.putString("sessionToken", "s-1");
            args.putString("biometricType", "FMR");
            args.putString("SHOWAUTHTYPE", "bioMetric");
            args.putString("biometricTypeFace", "FACE");
            DebitAuthenticationFragment auth = new DebitAuthenticationFragment();
            auth.setArguments(args);
            FragmentManager fragments = activity.getSupportFragmentManager();
            // commitNow attaches the auth screen at once, so it has a view before it is covered.
            fragments.beginTransaction().replace(R.id.frag_container, auth).commitNow();
            // Covering the auth screen with a blank fragment on the back stack destroys its view.
            // Popping the stack brings the view back as a new instance on the same fragment.
            fragments.beginTransaction().replace(R.id.frag_container, new Fragment()).addToBackStack(null).commit();
            fragments.executePendingTransactions();
            fragments.popBackStackImmediate();

            // The location is set inside India before the result is delivered.
            FragmentSweepInTest.locateInIndia(activity);
            // The fingerprint result is delivered straight to the fragment with a PID block taken
            // from another test.
            auth.onFingerprintResult(FragmentAuthNumberTest.PID);
            ApbServer.idleUntil(() -> "Payment declined".equals(ShadowToast.getTextOfLatestToast()));
            // The PID result must lead to the payment call, whose declined description then
            // appears as the toast.
            assertTrue(server.paths.toString(), server.paths.stream().anyMatch(p -> p.endsWith("api/physicalCard/v1/issuance/customer/payment")));
            assertEquals("Payment declined", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aRefusedMobileCheckIsTriedOnceAndReported() throws Exception {
        String ok = "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{}}";
        // The customer check is answered with a reply string beginning with 401, while every other
        // call, including the mPIN validation, gets the success reply.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("validate/customer") ? "401 {}" : ok)) {
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 203);
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
            ApbServer.idleUntil(() -> true);
            activity.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView().findViewById(R.id.issues_cards).performClick();
            Dialog mpin = ShadowDialog.getLatestDialog();
            ((TextView) mpin.findViewById(R.id.pin_view)).setText("1234");
            mpin.findViewById(R.id.btn_submit_m_pin).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof IssuenceDebitcard);
            IssuenceDebitcard issue = (IssuenceDebitcard) activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);

            ((EditText) issue.requireView().findViewById(R.id.et_Num)).setText("9876543210");
            issue.requireView().findViewById(R.id.btn_proceess_mobile).performClick();
            // The refused check shows the fixed text "Something Went Wrong." rather than any text
            // from the reply.
            ApbServer.idleUntil(() -> "Something Went Wrong.".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("Something Went Wrong.", ShadowToast.getTextOfLatestToast());
            // The check path must appear exactly once in paths, so the refused check is not
            // retried.
            assertEquals(server.paths.toString(), 1, server.paths.stream().filter(p -> p.endsWith("api/physicalCard/v1/issuance/validate/customer")).count());
        }
    }
}
