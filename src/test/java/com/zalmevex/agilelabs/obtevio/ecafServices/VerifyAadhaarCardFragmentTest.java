/*
 * Two journeys from the retailer home's Aadhaar lob. The first saves a retailer record, installs
 * an eKYC answer and a fake RD service with an attached scanner, then follows the terms checkbox
 * and continue through the scanner activity to the details fragment. The second counts token
 * requests before and after the verify screen opens. Both set the home up through ShellServer.home
 * and load the retailer fragment before the lob is opened.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.widget.CheckBox;

import com.zalmevex.agilelab.ekyc.view.MorphoActivity;
import com.google.gson.Gson;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.AadhaarCardDetailFragment;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.VerifyAadhaarCardFragment;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.home.RetailerLapuFragment;
import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;
import com.zalmevex.testing.RdDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The Aadhaar tile (4) of the retailer home lists the retailer's Aadhaar, and its verify screen's fingerprint
 * eKYC (a Morpho scanner plugged in) opens the Aadhaar details with the eKYC answer's name.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class VerifyAadhaarCardFragmentTest {

    /**
     * The agents answer names the retailer "Ravi", while the eKYC answer below says "Ravi Kumar",
     * so the final check can tell which answer the details screen used.
     */
    private static final String AGENTS = "{\"httpStatus\":\"200\",\"status\":{\"status\":\"0\",\"message\":\"ok\"},"
            + "\"responseObject\":[{\"aadhaarName\":\"Ravi\",\"userIdentifier\":\"9876543210\",\"aadhaarId\":\"123456789012\"}]}";
    /**
     * An accepted eKYC result whose attributes carry the name and a masked Aadhaar number.
     */
    private static final String KYC = "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},\"result\":{\"interactionId\":\"i-1\","
            + "\"kycResponse\":\"Y\",\"kycPerformedAt\":1700000000000,\"attributes\":[{\"name\":\"name\",\"value\":\"Ravi Kumar\"},"
            + "{\"name\":\"maskedAadhaarNumber\",\"value\":\"xxxxxxxx9012\"}]}}";

    @Test
    public void theRetailersFingerprintEkycOpensTheAadhaarDetails() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/getAllAgentsForRetailer/v1") ? AGENTS : null)) {
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            // ShellServer.home fills the one-slot array, so later code and lambdas read the
            // activity as home[0].
            ShellServer.home(home);
            // the first connection's minimum recharge, as the retailer's registration saved it
            BaseApp app = BaseApp.getInstance();
            RetailerApplicationVo retailer = app.getRetailerVo(ShellServer.RETAILER);
            retailer.setFrcAmount("0");
            // The edited record is written back as JSON under the retailer key with commit, which
            // writes it before returning, so later reads see the new amount.
            app.getPreferences().edit().putString(ShellServer.RETAILER, new Gson().toJson(retailer)).commit();
            // The eKYC server answers only the /ekyc/kyc path, and its paths list is checked at
            // the end.
            PrepaidServer ekyc = PrepaidServer.answer((path, body) -> "/ekyc/kyc".equals(path) ? KYC : null);
            // A fake RD service is registered with its package and capture action so the scanner
            // flow can resolve it.
            RdDevice.install("com.scl.rdservice", "in.gov.uidai.rdservice.fp.CAPTURE");
            UsbDevice scanner = RdDevice.attach(0x079B, 0x0047, "Morpho", "MSO 1300 E3");
            // The finally block detaches the scanner even if an assertion fails, so a device
            // attached here does not outlast this test.
            try {
                RetailerLapuFragment retailerHome = new RetailerLapuFragment();
                home[0].loadFragment(retailerHome, false, 0, 0, 0, 0, true);
                // openLob is called only after the retailer fragment has resumed, so the lob opens
                // from a fully started fragment.
                ShellServer.idleUntil(retailerHome::isResumed);
                retailerHome.openLob(4, "Aadhaar");
                ShellServer.idleUntil(() -> ShellServer.top(home[0]) instanceof VerifyAadhaarCardFragment
                        && ShellServer.top(home[0]).isResumed());
                VerifyAadhaarCardFragment verify = (VerifyAadhaarCardFragment) ShellServer.top(home[0]);

                ((CheckBox) verify.requireView().findViewById(R.id.termsCheckBox)).setChecked(true);
                verify.requireView().findViewById(R.id.continue_button).performClick();
                // peek leaves the started-for-result entry in place for the wait, and get then
                // consumes it to read its intent.
                ShellServer.idleUntil(() -> shadowOf(home[0]).peekNextStartedActivityForResult() != null);
                Intent toScanner = shadowOf(home[0]).getNextStartedActivityForResult().intent;
                assertEquals(MorphoActivity.class.getName(), toScanner.getComponent().getClassName());
                // The scanner activity is built from the captured intent, and RdDevice.answer
                // supplies its capture result so the eKYC call can follow.
                RdDevice.answer(Robolectric.buildActivity(MorphoActivity.class, toScanner).setup().get());
                ShellServer.idleUntil(() -> ShellServer.top(home[0]) instanceof AadhaarCardDetailFragment);

                assertTrue(ekyc.paths.toString(), ekyc.paths.contains("/ekyc/kyc"));
                assertTrue(String.valueOf(ShellServer.top(home[0])), ShellServer.top(home[0]) instanceof AadhaarCardDetailFragment);
                // "Ravi Kumar" comes from the eKYC name attribute; "Ravi" here would mean the
                // agents answer was used instead.
                assertEquals("Ravi Kumar", ShellServer.top(home[0]).requireArguments()
                        .getString(AadhaarCardDetailFragment.retailerAadhaarNameKey));
            } finally {
                // Detaching here pairs with the attach above.
                RdDevice.detach(scanner);
            }
        }
    }

    @Test
    public void theVerifyScreenRequestsAMissingAadhaarToken() throws Exception {
        try (ShellServer server = new ShellServer((path, body) -> path.endsWith("/getAllAgentsForRetailer/v1") ? AGENTS : null)) {
            RetailerLandingActivityV2[] home = new RetailerLandingActivityV2[1];
            ShellServer.home(home);
            RetailerLapuFragment retailerHome = new RetailerLapuFragment();
            home[0].loadFragment(retailerHome, false, 0, 0, 0, 0, true);
            ShellServer.idleUntil(retailerHome::isResumed);
            // the home's own token request got no token
            long before = tokenRequests(server);
            retailerHome.openLob(4, "Aadhaar");
            ShellServer.idleUntil(() -> ShellServer.top(home[0]) instanceof VerifyAadhaarCardFragment
                    && ShellServer.top(home[0]).isResumed() && tokenRequests(server) > before);
            assertEquals(before + 1, tokenRequests(server));
        }
    }

    /**
     * Counts recorded requests by path prefix, so a query string or suffix after the token path
     * still counts.
     */
    private static long tokenRequests(ShellServer server) {
        return server.requests.stream().filter(r -> r.startsWith("/cms/api/v1/getRetailerToken/v2")).count();
    }
}
