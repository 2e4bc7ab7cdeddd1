/*
 * Drives pension enrolment end to end in Robolectric against an ApbServer stub whose lambda picks
 * a canned reply by the end of each request path and returns null for any other path. One activity
 * is launched. Each later screen is found by its fragment tag, in either the container's child
 * manager or the activity's manager, after ApbServer.idleUntil has polled for it. The server's
 * recorded paths are checked by index, so the requests must come in a fixed order: OTP send,
 * registration info, name validation. The activity is torn down inside the try block, so this
 * happens before the server is closed.
 */
package com.zalmevex.apblib.apy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.apy.dto.ApyAddressDto;
import com.zalmevex.apblib.apy.fragments.ApyFragmentContainer;
import com.zalmevex.apblib.apy.fragments.FragmentApyPensionInfo;
import com.zalmevex.apblib.apy.fragments.FragmentApyProfile;
import com.zalmevex.apblib.apy.fragments.FragmentApyUserDetails;
import com.zalmevex.apblib.pmjjby.fragment.FragmentPMJJBYOtpGenVer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Pension enrolment from the bank home (screen 113) starts with the customer's OTP: without
 * the customer's consent no OTP is asked for; with it the bank's OTP is sent, and the OTP the
 * customer gives brings the bank's record to the user details. The customer keeps the local
 * address and consents, fills in the profile, and the names go to the bank's name check; the
 * pension screen follows its answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class ApyEnrolmentTest {

    /**
     * OK ends just after the data key and its colon. Each reply built on it must therefore append
     * a data value plus one more brace to close the outer object; the OTP send reply, for example,
     * appends an object and then two closing braces.
     */
    private static final String OK = "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":";
    /**
     * The registration info reply. Its local address is the one the profile screen later receives.
     * The permanent address has different values, so the address assertion can tell which of the
     * two was carried forward.
     */
    private static final String CUSTOMER = OK + "{\"customerBankAccountNumber\":\"123456789012\",\"customerName\":\"Ravi Kumar\","
            + "\"gender\":\"M\",\"customerDob\":\"01/01/1990\",\"customerAge\":\"34\",\"nomineeRelationshipList\":[\"FATHER\",\"MOTHER\",\"SPOUSE\"],"
            + "\"localAddress\":{\"line1\":\"2 Park Street\",\"city\":\"Delhi\",\"pincode\":\"110002\"},"
            + "\"permanentAddress\":{\"line1\":\"1 Main Road\",\"city\":\"Agra\",\"pincode\":\"282001\"},"
            + "\"minGauranteedPensions\":[{\"frequency\":\"MONTHLY\",\"amount\":42,\"minGauranteedPension\":1000,\"contributionId\":1}]}}";

    @Test
    public void theCustomersOtpLeadsThroughTheDetailsToTheNameCheck() throws Exception {
        // The suffixes are tested in this order. Any path that matches none of them, including any
        // request not listed here, gets null.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("v3/otp/send") ? OK + "{\"verificationToken\":\"V-1\"}}"
                : path.endsWith("apy/api/v1/registrationInfo") ? CUSTOMER
                : path.endsWith("apy/api/v1/nameValidation") ? OK + "{\"junkValues\":[]}}" : null)) {
            // Extra 113 chooses the pension screen inside APBActivity. Robolectric's setup() runs
            // the activity through create, start and resume, so the fragment views exist before
            // they are looked up.
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 113);
            ActivityController<APBActivity> host = Robolectric.buildActivity(APBActivity.class, intent).setup();
            FragmentActivity activity = host.get();
            // An already true condition makes this a single settling step before the container is
            // inspected.
            ApbServer.idleUntil(() -> true);
            Fragment container = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(container instanceof ApyFragmentContainer);
            // The OTP step is served by the PMJJBY OTP fragment, added under the tag OtpGen in the
            // container's child fragment manager.
            Fragment otp = container.getChildFragmentManager().findFragmentByTag("OtpGen");
            assertTrue(String.valueOf(otp), otp instanceof FragmentPMJJBYOtpGenVer);

            ((TextInputLayout) otp.requireView().findViewById(R.id.il_customer_mobile_no)).getEditText().setText("9876543210");
            otp.requireView().findViewById(R.id.tvGetCode).performClick();
            ApbServer.idleUntil(() -> true);
            // With the consent box unticked, the click only shows this toast. The empty path list
            // confirms that no request was sent.
            assertEquals(activity.getString(R.string.apy_error_otp_consent), ShadowToast.getTextOfLatestToast());
            assertTrue(server.paths.isEmpty());

            ((CheckBox) otp.requireView().findViewById(R.id.cbShareDetails)).setChecked(true);
            otp.requireView().findViewById(R.id.tvGetCode).performClick();
            // The OTP dialog is added to the activity's own fragment manager, not the container's,
            // so it is looked up there.
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("PMJJBYOTPDialog") != null);
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PMJJBYOTPDialog");
            assertNotNull(dialog);
            // Index 0 is the first request of the run, so the OTP send has to come before anything
            // else.
            assertTrue(server.paths.get(0), server.paths.get(0).endsWith("v3/otp/send"));

            ((TextInputLayout) dialog.requireView().findViewById(R.id.input_layout_dialog_otp)).getEditText().setText("123456");
            dialog.requireView().findViewById(R.id.btn_dialog_ok).performClick();
            // Confirming the OTP leads to the registration info call, and its reply brings up the
            // user details fragment in the container.
            ApbServer.idleUntil(() -> container.getChildFragmentManager().findFragmentByTag("APY_USER_DETAIL_FRAGMENT") != null);
            Fragment details = container.getChildFragmentManager().findFragmentByTag("APY_USER_DETAIL_FRAGMENT");
            assertTrue(String.valueOf(details), details instanceof FragmentApyUserDetails);
            assertTrue(server.paths.get(1), server.paths.get(1).endsWith("apy/api/v1/registrationInfo"));
            // The fragment can be found by tag before its view is created, so a second wait is
            // needed before requireView.
            ApbServer.idleUntil(() -> details.getView() != null);
            View detailsView = details.requireView();
            ((CheckBox) detailsView.findViewById(R.id.cbConsent)).setChecked(true);
            detailsView.findViewById(R.id.btnSubmit).performClick();
            ApbServer.idleUntil(() -> container.getChildFragmentManager().findFragmentByTag("APY_PROFILE_FRAGMENT") != null);
            Fragment profile = container.getChildFragmentManager().findFragmentByTag("APY_PROFILE_FRAGMENT");
            assertTrue(String.valueOf(profile), profile instanceof FragmentApyProfile);
            // The details screen passes the local address to the profile as the customer_address
            // argument. getNotNullAddress joins line, city and pin with a comma and a space.
            ApyAddressDto address = profile.requireArguments().getParcelable("customer_address");
            assertEquals("2 Park Street, Delhi, 110002", address.getNotNullAddress());
            ApbServer.idleUntil(() -> profile.getView() != null);
            View profileView = profile.requireView();

            ((AdapterView<?>) profileView.findViewById(R.id.sp_marital_status)).setSelection(1);
            ((AdapterView<?>) profileView.findViewById(R.id.sp_nominee_relation)).setSelection(2);
            // Both spinners report their choice in the same layout pass; single hides the spouse's row.
            ApbServer.idleUntil(() -> profileView.findViewById(R.id.til_spouse).getVisibility() == View.GONE);
            ((TextInputLayout) profileView.findViewById(R.id.til_nominee_name)).getEditText().setText("Sita Devi");
            ((TextInputLayout) profileView.findViewById(R.id.til_nominee_dob)).getEditText().setText("01/01/1992");
            // Both No answers are clicked before submitting, answering the other social scheme
            // question and the income tax question.
            profileView.findViewById(R.id.rb_other_social_scheme_no).performClick();
            profileView.findViewById(R.id.rb_income_tax_no).performClick();
            profileView.findViewById(R.id.btnSubmit).performClick();
            ApbServer.idleUntil(() -> container.getChildFragmentManager().findFragmentByTag("APY_PENSION_FRAGMENT") != null);
            // The third request must be the name check, and its body must contain the nominee name
            // typed above.
            assertTrue(server.paths.toString(), server.paths.get(2).endsWith("apy/api/v1/nameValidation"));
            assertTrue(server.bodies.get(2), server.bodies.get(2).contains("Sita Devi"));
            // The pension fragment appears only after the name check's reply has been handled,
            // which the earlier wait on its tag covers.
            assertTrue(String.valueOf(container.getChildFragmentManager().findFragmentByTag("APY_PENSION_FRAGMENT")),
                    container.getChildFragmentManager().findFragmentByTag("APY_PENSION_FRAGMENT") instanceof FragmentApyPensionInfo);
            // The OTP dialog listens on the app's bus until it goes; later tests post there too.
            host.pause().stop().destroy();
        }
    }
}
