/*
 * Runs the whole new-mandate flow of the bank screen host against a local ApbServer, which answers
 * each request by its path. The server sends the OTP token for an OTP send, the mandate text for a
 * register call, and the three-field form for anything else. So the recorded paths come in a fixed
 * order: form fetch, OTP send, register. The test waits on fragment tags and container contents
 * between steps. It checks that the verification token from the OTP reply comes back in the
 * register request, together with the typed OTP, mPIN and form values.
 */
package com.zalmevex.apblib.debitmandate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.cms.CashPickupFormTest;
import com.zalmevex.apblib.dialog.MpinOtpCommonVerificationDialog;
import com.zalmevex.apblib.debitmandate.fragment.FragmentDebitMandateFingerprintVerification;
import com.zalmevex.apblib.debitmandate.fragment.FragmentDebitMandateHome;
import com.zalmevex.apblib.debitmandate.fragment.FragmentDebitMandateSummary;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import java.util.HashMap;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A new direct-debit mandate from the bank home (screen 35) loads the mandate form of the
 * server; the filled form goes to the summary with the retailer and channel added. Confirming the
 * summary sends the customer's OTP; the OTP and the retailer's mPIN given in the dialog go with the
 * mandate to the form's address, and the bank's mandate text opens the fingerprint step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class DebitMandateTest {

    @Test
    public void aConfirmedMandateGoesWithTheOtpAndMpinToTheBank() throws Exception {
        // The stored retailer mobile is what the summary's customerId is built from, as asserted
        // further down.
        APBSharedPrefrenceUtil.putString("mobileNo", "9000000001");
        String ok = "{\"meta\":{\"status\":0,\"code\":\"000\"}";
        // Answers by path suffix: the OTP send gives token V-1, the register call gives code 0
        // with mandate HTML, and any other path gets the form of two 12- and 10-character inputs
        // plus a submit row with actionUrl /mandate/register.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("v2/otp/send") ? ok + ",\"data\":{\"verificationToken\":\"V-1\"}}"
                : path.endsWith("v3/debit_mandate/mandate/register") ? ok + ",\"code\":\"0\",\"data\":[{\"value\":\"<p>Mandate</p>\"}]}"
                : ok + ",\"formId\":\"1\",\"data\":["
                + "{\"id\":\"1\",\"formId\":\"1\",\"type\":\"AN\",\"label\":\"account number\",\"postKey\":\"accountNo\",\"isVisible\":\"true\",\"isEditable\":\"true\",\"orderId\":\"1\",\"validation\":{\"fixed\":\"12\"}},"
                + "{\"id\":\"2\",\"formId\":\"1\",\"type\":\"AN\",\"label\":\"customer mobile\",\"postKey\":\"mobile\",\"isVisible\":\"true\",\"isEditable\":\"true\",\"orderId\":\"2\",\"validation\":{\"fixed\":\"10\"}},"
                + "{\"id\":\"3\",\"formId\":\"1\",\"type\":\"SUBMIT\",\"label\":\"Continue\",\"postKey\":\"continue\",\"actionUrl\":\"/mandate/register\",\"isVisible\":\"true\",\"orderId\":\"3\"}]}")) {
            // Extra 35 makes APBActivity open the bank home, where the new-mandate button lives.
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 35);
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
            ApbServer.idleUntil(() -> true);
            // Requires the bank home to be in frag_container already, since requireView throws
            // otherwise.
            activity.getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView().findViewById(R.id.newMandate).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentDebitMandateHome);
            Fragment form = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            RecyclerView list = form.requireView().findViewById(R.id.debit_mandate_recycler_view);
            // Waits up to four times, and stops early once the adapter holds the three form rows
            // (account, mobile, submit); after that the rows can be addressed by index 0 to 2.
            for (int i = 0; i < 4 && list.getAdapter().getItemCount() != 3; i++) {
                ApbServer.idleUntil(() -> list.getAdapter().getItemCount() == 3);
            }
            // The form fetch is the first request, so every later index in server.paths is shifted
            // by one.
            assertTrue(server.paths.get(0), server.paths.get(0).endsWith("v3/debit_mandate/forms/1"));

            EditText account = CashPickupFormTest.row(list, 0).findViewById(R.id.item_form_input_text_editText);
            // Five digits against a fixed length of 12 must fail validation, so no summary
            // appears.
            account.setText("12345");
            ((EditText) CashPickupFormTest.row(list, 1).findViewById(R.id.item_form_input_text_editText)).setText("9876543210");
            CashPickupFormTest.row(list, 2).findViewById(R.id.item_form_post_button_button_submit).performClick();
            ApbServer.idleUntil(() -> true);
            assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Summary") == null);

            ((EditText) CashPickupFormTest.row(list, 0).findViewById(R.id.item_form_input_text_editText)).setText("123456789012");
            CashPickupFormTest.row(list, 2).findViewById(R.id.item_form_post_button_button_submit).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("Summary") != null);
            Fragment summary = activity.getSupportFragmentManager().findFragmentByTag("Summary");
            assertTrue(String.valueOf(summary), summary instanceof FragmentDebitMandateSummary);
            HashMap<?, ?> data = (HashMap<?, ?>) summary.requireArguments().getSerializable("EXTRA_SUMMARY_DATA");
            assertEquals("123456789012", data.get("accountNo"));
            // Expects the stored mobile 9000000001 with 91 in front (919000000001), not the
            // customer mobile typed into the form.
            assertEquals("919000000001", data.get("customerId"));
            assertEquals("RAPP", data.get("feId"));
            // The submit row's actionUrl is carried to the summary as the address the mandate will
            // be posted to.
            assertEquals("/mandate/register", summary.requireArguments().getString("form_submit_url"));

            summary.requireView().findViewById(R.id.btn_summary_confirm_apb).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("DebitMandateOTPDialog") != null);
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DebitMandateOTPDialog");
            assertTrue(String.valueOf(dialog), dialog instanceof MpinOtpCommonVerificationDialog);
            // Confirming the summary makes the second request the customer OTP send; its token V-1
            // is held for the register call.
            assertTrue(server.paths.get(1), server.paths.get(1).endsWith("v2/otp/send"));
            ((TextInputLayout) dialog.requireView().findViewById(R.id.inputOTPLayout)).getEditText().setText("123456");
            ((TextInputLayout) dialog.requireView().findViewById(R.id.inputMpinLayout)).getEditText().setText("1234");
            dialog.requireView().findViewById(R.id.btnVerify).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentDebitMandateFingerprintVerification);
            // The register request is the third one, after the form fetch and the OTP send.
            assertTrue(server.paths.toString(), server.paths.get(2).endsWith("v3/debit_mandate/mandate/register"));
            // The recorded body is passed through ApbServer.open before it is parsed, because the
            // fields are read from that result.
            JSONObject mandate = new JSONObject(ApbServer.open(server.bodies.get(2)));
            assertEquals("123456", mandate.getString("otpCode"));
            assertEquals("1234", mandate.getString("custAuthValue"));
            // V-1 is the verificationToken from the OTP reply, so this ties the OTP send to the
            // register request.
            assertEquals("V-1", mandate.getString("verToken"));
            assertEquals("123456789012", mandate.getString("accountNo"));
            Fragment next = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(next), next instanceof FragmentDebitMandateFingerprintVerification);
        }
    }
}
