/*
 * Walks the onboarding flow end to end in one test, against a local ApbServer and a simulated
 * fingerprint scanner set up through RdDevice. It first hosts APBFragment2 in a plain
 * FragmentActivity, clicks btn_agent and takes the started intent. It then builds
 * RetOnboardingActivity from that intent with location permission, location and login location in
 * place, sends and verifies the OTP, and waits for the KUA fragment. On that step it fills
 * Aadhaar, PAN and the declaration and starts the fingerprint capture. It builds the started
 * capture activity, lets RdDevice answer it, waits for the details fragment and checks the KUA
 * request body.
 */
package com.garnerex.retailer.feature.retonboarding.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.location.LocationManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garnerex.core.biometric.view.MantraLockingActivity;
import com.garnerex.retailer.feature.retonboarding.fragment.FragmentRetailerDetails;
import com.garnerex.retailer.feature.retonboarding.fragment.FragmentRetailerOnBoardKUA;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.testing.RdDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * "Be an agent" on the bank tab's start screen opens the retailer onboarding; the new
 * retailer's number gets an OTP, the OTP is verified and the onboarding goes on to the KUA step
 * with the session tokens kept; there the retailer's Aadhaar and PAN go to the bank with the attached
 * scanner's fingerprint, and the bank's KUA answer opens the retailer's details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class RetOnboardingActivityTest {

    /**
     * Success prefix that includes a description; each use closes it with a data object and one
     * more brace.
     */
    private static final String OK = "{\"meta\":{\"status\":0,\"code\":\"000\",\"description\":\"ok\"},\"data\":";

    @Test
    public void aVerifiedNumberGoesOnToTheKuaStep() throws Exception {
        try (ApbServer server = new ApbServer()) {
            // Installs the RD service package with its capture action, so a capture provider can
            // be found when the fingerprint is asked for.
            RdDevice.install("com.mantra.rdservice", "in.gov.uidai.rdservice.fp.CAPTURE");
            // Attaches a simulated USB scanner with the given vendor and product ids; the handle
            // is kept so it can be detached at the end.
            UsbDevice scanner = RdDevice.attach(0x2C0F, 0x1005, "Mantra", "MFS100");
            APBSharedPrefrenceUtil.putToken("Error");
            FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // Set before the fragment is added, so the fragment's views inflate under a Material
            // Components theme.
            tab.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
            tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new APBFragment2()).commitNow();
            // Waits for btn_agent, since the button may only appear after posted work has run.
            ApbServer.idleUntil(() -> tab.findViewById(R.id.btn_agent) != null);
            tab.findViewById(R.id.btn_agent).performClick();
            // getNextStartedActivity removes the intent from the queue; the same intent is used to
            // build the onboarding activity, so whatever it carries reaches it.
            Intent next = shadowOf(tab).getNextStartedActivity();
            assertEquals(RetOnboardingActivity.class.getName(), next.getComponent().getClassName());

            // Location permission, a current location and a matching login location are put in
            // place only after the start screen and before the onboarding activity is built.
            shadowOf(APBLibApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            shadowOf(APBLibApp.getInstance().getSystemService(LocationManager.class)).setLocationEnabled(true);
            APBLibApp.setCurrentLatitude("28.61");
            APBLibApp.setCurrentLongitude("77.20");
            APBSharedPrefrenceUtil.setLoginLocation("28.61", "77.20");
            server.replies.put("otp/send", OK + "{\"verificationToken\":\"v-3\"}}");
            // Reply keys are matched against paths, and this one ends with the number typed below,
            // 9123456789, so the typed number must be the same.
            server.replies.put("mobileDedupe/9123456789", OK + "{\"dedupeStatus\":0,\"authToken\":\"a-3\",\"jwtToken\":\"j-3\"}}");
            FragmentActivity onboarding = Robolectric.buildActivity(RetOnboardingActivity.class, next).setup().get();
            ((EditText) onboarding.findViewById(R.id.et_dbt_custNum)).setText("9123456789");
            onboarding.findViewById(R.id.btn_get_otp).performClick();
            // The OTP field becomes enabled once the send reply has been handled, which is the
            // signal to type the OTP.
            ApbServer.idleUntil(() -> onboarding.findViewById(R.id.et_enter_otp).isEnabled());
            ((EditText) onboarding.findViewById(R.id.et_enter_otp)).setText("123456");
            onboarding.findViewById(R.id.btn_customer_proceed).performClick();
            ApbServer.idleUntil(() -> onboarding.getSupportFragmentManager().findFragmentById(R.id.frag_container_login)
                    instanceof FragmentRetailerOnBoardKUA);

            Fragment step = onboarding.getSupportFragmentManager().findFragmentById(R.id.frag_container_login);
            assertTrue(server.paths + " " + step, step instanceof FragmentRetailerOnBoardKUA);
            // The jwtToken from the dedupe reply, j-3, must be stored by the time the KUA step is
            // shown.
            assertEquals("j-3", APBSharedPrefrenceUtil.getString("jwtToken", ""));

            ((EditText) onboarding.findViewById(R.id.et_onboard_kuapan_aadhaar)).setText("234123412346");
            ((EditText) onboarding.findViewById(R.id.et_onboard_kuapan_pan_number)).setText("ABCPE1234F");
            ((CheckBox) onboarding.findViewById(R.id.checkbox_onboard_kuapan_declaration)).setChecked(true);
            // The name in this reply is what the details screen must show.
            server.replies.put("retailers/kua", OK + "{\"name\":\"Asha Devi\",\"photo\":\"AAAA\",\"shopName\":\"Asha Store\",\"shopPinCode\":\"110001\"}}");
            onboarding.findViewById(R.id.iv_finger_print).performClick();
            // The fingerprint click starts a capture activity; the test waits until one has been
            // started.
            ApbServer.idleUntil(() -> shadowOf(onboarding).peekNextStartedActivity() != null);
            // The capture activity is built by hand from the started intent, since Robolectric
            // does not launch it, and RdDevice then supplies its answer.
            Activity scan = Robolectric.buildActivity(MantraLockingActivity.class, shadowOf(onboarding).getNextStartedActivity()).setup().get();
            RdDevice.answer(scan);
            ApbServer.idleUntil(() -> onboarding.getSupportFragmentManager().findFragmentById(R.id.frag_container_login)
                    instanceof FragmentRetailerDetails);

            assertTrue(server.paths.toString(), onboarding.getSupportFragmentManager().findFragmentById(R.id.frag_container_login)
                    instanceof FragmentRetailerDetails);
            assertEquals("Asha Devi", ((TextView) onboarding.findViewById(R.id.tv_frag_cust_name)).getText().toString());
            // bodies and paths are recorded at the same indexes, so the index of the first path
            // ending in retailers/kua picks out that request's body.
            String kua = server.bodies.get(server.paths.indexOf(server.paths.stream().filter(path -> path.endsWith("retailers/kua")).findFirst().get()));
            // The body is read through ApbServer.open and must name the installed RD service
            // package, showing the capture came from the simulated scanner.
            assertTrue(kua, ApbServer.open(kua).contains("com.mantra.rdservice"));
            // Detaches the scanner attached at the start of the test.
            RdDevice.detach(scanner);
        }
    }
}
