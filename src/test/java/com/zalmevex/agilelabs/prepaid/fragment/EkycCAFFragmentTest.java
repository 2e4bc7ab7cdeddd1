package com.zalmevex.agilelabs.prepaid.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * P2: a POS verified by eKYC ("V") starts the prepaid journey with TYPE_FLOW 4: after the static data and the
 * CAF number, the container loads the eKYC languages and declarations, then opens the fingerprint eKYC form.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class)
public class EkycCAFFragmentTest {

    private static Bundle ekycStart() {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE_FLOW", 4);
        bundle.putString("posOnboardingInteractionId", "pos-1");
        bundle.putString("POS_SELECTED_LANGUAGE", "english");
        return bundle;
    }

    @Test
    public void verifiedPosOpensTheEkycForm() throws Exception {
        PrepaidServer server = PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? PrepaidServer.STATIC_DATA
                : "/ekyc/language".equals(path) ? PrepaidServer.LANGUAGES : PrepaidServer.CAF_NUMBER);
        RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
        PrepaidServer.start(home, ekycStart());
        PrepaidServer.idleUntil(() -> PrepaidServer.shown(home) != null);
        assertEquals(EkycCAFFragment.class, PrepaidServer.shown(home).getClass());
        assertEquals(Arrays.asList("/fetch-static-data", "/non-aadhaar-orion-caf-gen-url", "/ekyc/language"), server.paths);
    }

    /** Without the languages and declarations there is no form: the server's refusal is shown instead. */
    @Test
    public void refusedLanguagesOpenNoForm() throws Exception {
        PrepaidServer server = PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? PrepaidServer.STATIC_DATA
                : "/ekyc/language".equals(path) ? "503 {}" : PrepaidServer.CAF_NUMBER);
        RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
        PrepaidServer.start(home, ekycStart());
        PrepaidServer.idleUntil(() -> server.paths.contains("/ekyc/language") && ShadowToast.getLatestToast() != null);
        assertNull(PrepaidServer.shown(home));
    }
}
