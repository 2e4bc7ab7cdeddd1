package com.zalmevex.agilelabs.obtevio.retailerverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelab.ekyc.view.MorphoActivity;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShadowFusedLocation;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.retailerverification.fragment.PosContainerFragment;
import com.zalmevex.agilelabs.obtevio.retailerverification.fragment.RetailerVerificationFragment;
import com.zalmevex.agilelabs.obtevio.retailerverification.fragment.RetailerVerificationFragmentEKYC;
import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
import com.zalmevex.testing.RdDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The retailer's POS registration from the account screen (drawer item 41): the eKYC form that follows the
 * Aadhaar fingerprint refuses a required field left empty and a pincode that is too short; the plain form (no eKYC
 * onboarding) keeps Submit off until the shop address it asks for is filled, its pincode filling city, district and
 * state. The same screen's agent list deletes an agent.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {ShadowNativeEncryptionUtils.class, ShadowFusedLocation.class, ShadowFusedLocation.PlayServices.class},
        instrumentedPackages = {"com.zalmevex.agilelabs.utils", "com.google.android.gms.location.LocationServices",
                "com.google.android.gms.common.GoogleApiAvailability"})
public class RetailerVerificationEkycTest {

    /** A retailer not yet verified; the server asks only for the shop and local addresses. */
    private static final String ACCOUNT = "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},\"result\":{"
            + "\"ekycOnboardEnabled\":true,\"agentInfo\":[],\"retailerInfo\":{\"name\":\"Ravi\",\"number\":\"9876543210\","
            + "\"status\":\"NV\",\"ekyc\":{\"status\":\"NV\"},\"fieldAccess\":{\"name\":2,\"fatherOrHusbandName\":2,\"poi\":2,"
            + "\"livePhoto\":2,\"posName\":2,\"entity\":2,\"shopAddress\":0,\"gst\":2,\"pan\":2,\"localAddress\":0,\"posPvDoc\":2}}}}";

    /** The same retailer with no eKYC onboarding: the plain form, which asks only for the shop address. */
    private static final String PLAIN_ACCOUNT = "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},\"result\":{"
            + "\"ekycOnboardEnabled\":false,\"agentInfo\":[],\"retailerInfo\":{\"name\":\"Ravi\",\"number\":\"9876543210\","
            + "\"status\":\"NV\",\"ekyc\":{\"status\":\"NV\"},\"fieldAccess\":{\"name\":2,\"poa_poi\":2,\"livePhoto\":2,\"posName\":2,\"shopAddress\":0,"
            + "\"posDoc\":2,\"posPvDoc\":2}}}}";

    private static final String KYC = "{\"status\":{\"code\":\"200\",\"message\":\"ok\",\"toastMessage\":\"Verified\"},"
            + "\"result\":{\"interactionId\":\"kyc-9\",\"kycResponse\":\"\",\"kycPerformedAt\":1700000000000,\"attributes\":[]}}";

    @Test
    public void theFormRefusesAnEmptyRequiredFieldAndAShortPincode() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/verify/myAccount") ? ACCOUNT
                : path.endsWith("/verify/getSystemName") ? "{\"status\":{\"code\":\"200\"},\"result\":\"Ravi Stores\"}"
                : path.endsWith("/verify/onboarding-metadata") ? "{\"status\":{\"code\":\"200\"},\"result\":{}}" : null)) {
            PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path)
                    ? PrepaidServer.STATIC_DATA : path.startsWith("/ekyc/") ? KYC : null);
            // the old eKYC submit flow off: it hands the capture to the selection screen's listener, which this form has none of
            RetailerLandingActivityV2[] home = {openPosForm("{\"enableEKYCSubmitV1Flow\":false}")};
            // the DKYC option leads on to the eKYC form, which starts with the Aadhaar fingerprint
            form(home[0], RetailerVerificationFragment.class).requireView().findViewById(R.id.rb_dkyc).performClick();
            ShellServer.idleUntil(() -> form(home[0], RetailerVerificationFragmentEKYC.class) != null
                    && server.last("/verify/onboarding-metadata") != null);
            View ekyc = form(home[0], RetailerVerificationFragmentEKYC.class).requireView();
            assertFalse(ekyc.findViewById(R.id.pos_add_verify_agent_ekyc_button).isEnabled());
            assertFalse(ekyc.findViewById(R.id.linearLayout11).isShown());

            RdDevice.install("com.scl.rdservice", "in.gov.uidai.rdservice.fp.CAPTURE");
            UsbDevice scanner = RdDevice.attach(0x079B, 0x0047, "Morpho", "MSO 1300 E3");
            try {
                ((EditText) ekyc.findViewById(R.id.et_aadhaar_number)).setText("123412341234");
                ekyc.findViewById(R.id.cb_kyc_consent).performClick();
                ekyc.findViewById(R.id.iv_proceed_ekyc).performClick();
                PrepaidServer.idleUntil(() -> shadowOf(home[0]).peekNextStartedActivityForResult() != null);
                Intent toScanner = shadowOf(home[0]).getNextStartedActivityForResult().intent;
                RdDevice.answer(Robolectric.buildActivity(MorphoActivity.class, toScanner).setup().get());
                PrepaidServer.idleUntil(() -> ekyc.findViewById(R.id.linearLayout11).isShown());
            } finally {
                RdDevice.detach(scanner);
            }

            TextInputLayout shopLocality = ekyc.findViewById(R.id.inputLayout28);
            TextInputLayout shopPincode = ekyc.findViewById(R.id.input_layout_S_E);
            TextInputLayout localPincode = ekyc.findViewById(R.id.input_layout_P_E);
            shopPincode.getEditText().setText("1100");
            localPincode.getEditText().setText("1234");
            CheckBox terms = ekyc.findViewById(R.id.checkBox3);
            terms.performClick();
            ShellServer.idleUntil(() -> shopPincode.getError() != null);

            assertFalse(terms.isChecked());
            assertEquals("Invalid pin code", String.valueOf(shopPincode.getError()));
            assertEquals("Invalid pin code", String.valueOf(localPincode.getError()));
            assertTrue(shopLocality.getError() != null);
        }
    }

    /** The account screen's agent row: its delete tap asks first, and Yes sends that agent's number to deletePin; the row goes on the answer. */
    @Test
    public void deletingAnAgentSendsItsNumber() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/verify/myAccount")
                ? ACCOUNT.replace("\"agentInfo\":[]", "\"agentInfo\":[{\"msisdn\":\"9123456780\",\"name\":\"Asha\",\"status\":\"V\"}]")
                : path.endsWith("/action/deletePin/v1")
                ? "{\"status\":{\"status\":\"200\"},\"result\":{\"retailerResponse\":{\"httpStatus\":\"200\"}}}" : null)) {
            RetailerLandingActivityV2 home = HomeTiles.tap("{}", 41);
            ShellServer.idleUntil(() -> agentRow(home) != null);
            agentRow(home).findViewById(R.id.civInfo).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnFirst).performClick();
            ShellServer.idleUntil(() -> server.last("/action/deletePin/v1") != null && agentRow(home) == null);

            String sent = server.last("/action/deletePin/v1");
            assertTrue(String.valueOf(sent), sent != null && sent.contains("9123456780"));
            assertNull(agentRow(home));
        }
    }

    /** The account screen's first agent row, laid out as on screen, or null while the list holds none. */
    private static View agentRow(RetailerLandingActivityV2 home) {
        View screen = ShellServer.top(home) == null ? null : ShellServer.top(home).getView();
        RecyclerView list = screen == null ? null : screen.findViewById(R.id.agent_recyclerview);
        if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 2) {
            return null;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        return row == null ? null : row.itemView;
    }

    @Test
    public void thePlainFormKeepsSubmitOffUntilTheShopAddressIsFilled() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/verify/myAccount") ? PLAIN_ACCOUNT
                : path.endsWith("/verify/getSystemName") ? "{\"status\":{\"code\":\"200\"},\"result\":\"Ravi Stores\"}" : null)) {
            PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? PrepaidServer.STATIC_DATA
                    : path.contains("outstation-check") ? "{\"status\":{\"code\":\"200\"},\"result\":{\"cityStates\":"
                    + "[{\"city\":\"New Delhi\",\"district\":\"Central Delhi\",\"state\":\"Delhi\"}]}}" : null);
            View form = form(openPosForm("{}"), RetailerVerificationFragment.class).requireView();
            View submit = form.findViewById(R.id.submit_button);
            CheckBox terms = form.findViewById(R.id.tnc_checkbox);
            TextInputLayout street = form.findViewById(R.id.til_street_name);
            assertFalse(submit.isEnabled());

            terms.performClick();
            ShellServer.idleUntil(() -> street.getError() != null);
            assertFalse(submit.isEnabled());
            assertEquals("Required message", String.valueOf(street.getError()));

            String[] address = {"12", "Main Road", "Karol Bagh", "Metro station", "110001"};
            int[] inputs = {R.id.til_shop_number, R.id.til_street_name, R.id.til_locality, R.id.til_landmark, R.id.til_pin_code};
            for (int i = 0; i < inputs.length; i++) {
                ((TextInputLayout) form.findViewById(inputs[i])).getEditText().setText(address[i]);
            }
            // the pincode's lookup fills city, district and state
            EditText state = ((TextInputLayout) form.findViewById(R.id.til_state)).getEditText();
            ShellServer.idleUntil(() -> "Delhi".equals(state.getText().toString()));
            assertEquals("New Delhi", ((TextInputLayout) form.findViewById(R.id.til_city)).getEditText().getText().toString());
            terms.performClick();
            ShellServer.idleUntil(submit::isEnabled);
            assertTrue(submit.isEnabled());
            assertTrue(terms.isChecked());
        }
    }

    /** An account whose retailer carries no eKYC data (or eKYC data with no status), with or without eKYC onboarding, still shows the account screen and opens the form. */
    @Test
    public void anAccountWithoutEkycDataOpensTheForm() throws Exception {
        for (String account : new String[]{PLAIN_ACCOUNT, ACCOUNT, ACCOUNT.replace("\"ekyc\":{\"status\":\"NV\"}", "\"ekyc\":{}")}) {
            try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/verify/myAccount")
                    ? account.replace(",\"ekyc\":{\"status\":\"NV\"}", "")
                    : path.endsWith("/verify/getSystemName") ? "{\"status\":{\"code\":\"200\"},\"result\":\"Ravi Stores\"}" : null)) {
                PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? PrepaidServer.STATIC_DATA : null);
                View form = form(openPosForm("{}"), RetailerVerificationFragment.class).requireView();
                assertFalse(form.findViewById(R.id.submit_button).isEnabled());
            }
        }
    }

    /** The account screen (drawer item 41) with these app flags, its POS registration tapped: the home, once the form shows. */
    private static RetailerLandingActivityV2 openPosForm(String appFlags) throws InterruptedException {
        RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
        ShellServer.home(home, appFlags).handleLobClick(41, null, "My Account");
        // the account's answer names the retailer's next step on the button
        ShellServer.idleUntil(() -> ShellServer.top(home[0]).getView() != null && "Pos registration".equals(
                ((TextView) ShellServer.top(home[0]).requireView().findViewById(R.id.btnAddPin)).getText().toString()));
        ShadowFusedLocation.grant(28.6139, 77.2090);
        ShellServer.top(home[0]).requireView().findViewById(R.id.btnAddPin).performClick();
        ShellServer.idleUntil(() -> form(home[0], RetailerVerificationFragment.class) != null);
        return home[0];
    }

    /** The screen of this type in the POS container the account screen opened, once its view is made. */
    private static Fragment form(RetailerLandingActivityV2 home, Class<? extends Fragment> type) {
        Fragment top = ShellServer.top(home);
        if (!(top instanceof PosContainerFragment)) {
            return null;
        }
        for (Fragment f : top.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** A retake shows the live photo's progress again: the enabled image stays tappable and shows no spinner. */
    @Test
    public void showingTheProgressAgainKeepsAnEnabledImageTappable() {
        ProgressImageView image = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.onboarding_document_image_item, null).findViewById(R.id.progress_image);
        image.setProgressHidden(false);
        assertTrue(image.isEnabled());
        assertEquals(View.GONE, image.findViewById(R.id.p3).getVisibility());
    }
}
