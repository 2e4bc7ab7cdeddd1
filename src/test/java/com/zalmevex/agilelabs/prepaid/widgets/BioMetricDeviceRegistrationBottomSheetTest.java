package com.zalmevex.agilelabs.prepaid.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * P11: on the eKYC SIM swap form the fingerprint button first asks for the customer's consent; with it given,
 * it opens the biometric device registration sheet.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class)
public class BioMetricDeviceRegistrationBottomSheetTest {

    @Test
    public void fingerprintButtonOpensTheRegistrationSheetAfterConsent() throws Exception {
        PrepaidServer.answer((path, body) -> "/simswap-static-data".equals(path) ? PrepaidServer.SIM_SWAP_STATIC_DATA
                : "/ekyc/language".equals(path) ? PrepaidServer.LANGUAGES : PrepaidServer.STATIC_DATA);
        RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE_FLOW", 5);
        bundle.putString("POS_SELECTED_LANGUAGE", "english");
        PrepaidServer.start(home, bundle);
        PrepaidServer.idleUntil(() -> PrepaidServer.shown(home) != null);
        View auth = PrepaidServer.shown(home).requireView().findViewById(R.id.L4);
        ((EditText) auth.findViewById(R.id.a)).setText("234567890123");

        auth.findViewById(R.id.iv_finger_scan).performClick();
        assertEquals(home.getString(R.string.resident_consent_error), ShadowToast.getTextOfLatestToast());

        ((CheckBox) auth.findViewById(R.id.s2)).setChecked(true);
        auth.findViewById(R.id.iv_finger_scan).performClick();
        PrepaidServer.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("BioMetricDeviceRegistrationBottomSheet") != null);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("BioMetricDeviceRegistrationBottomSheet")
                instanceof BioMetricDeviceRegistrationBottomSheet);
    }
}
