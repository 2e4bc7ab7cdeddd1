package com.zalmevex.agilelabs.prepaid.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.widget.EditText;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * P3: the SIM swap start hands the container TYPE_FLOW 1 (DKYC) or 5 (eKYC, as the onboarding start builds it):
 * after the static data and the SIM swap reasons the DKYC or the eKYC SIM swap form opens.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class)
public class SimSwapCAFFragmentTest {

    private static Bundle start(int flow) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE_FLOW", flow);
        bundle.putString("posOnboardingInteractionId", "pos-1");
        bundle.putString("POS_SELECTED_LANGUAGE", "english");
        return bundle;
    }

    private static PrepaidServer server(String simSwapStaticData) throws Exception {
        return PrepaidServer.answer((path, body) -> "/simswap-static-data".equals(path) ? simSwapStaticData
                : "/ekyc/language".equals(path) ? PrepaidServer.LANGUAGES : PrepaidServer.STATIC_DATA);
    }

    @Test
    public void dkycAndEkycStartsOpenTheirForms() throws Exception {
        PrepaidServer server = server(PrepaidServer.SIM_SWAP_STATIC_DATA);
        RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
        PrepaidServer.start(home, start(1));
        PrepaidServer.idleUntil(() -> PrepaidServer.shown(home) != null);
        assertEquals(SimSwapCAFFragment.class, PrepaidServer.shown(home).getClass());
        assertEquals(Arrays.asList("/fetch-simswap-static-data", "/simswap-static-data"), server.paths);

        server = server(PrepaidServer.SIM_SWAP_STATIC_DATA);
        RetailerLandingActivityV2 second = PrepaidServer.signedInHome();
        PrepaidServer.start(second, start(5));
        PrepaidServer.idleUntil(() -> PrepaidServer.shown(second) instanceof EKycSimSwapCAFFFragment);
        assertEquals(EKycSimSwapCAFFFragment.class, PrepaidServer.shown(second).getClass());
        assertEquals(Arrays.asList("/fetch-simswap-static-data", "/simswap-static-data", "/ekyc/language"), server.paths);
        // The start's language is the one chosen on the eKYC form.
        assertEquals("english", ((EditText) PrepaidServer.shown(second).requireView().findViewById(R.id.A4)).getText().toString());
    }

    /** A refused reasons list shows the server's message and opens no form. */
    @Test
    public void refusedReasonsOpenNoForm() throws Exception {
        server("{\"error\":{\"errorCode\":\"FAIL\",\"errorMessage\":\"SIM swap closed\"}}");
        RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
        PrepaidServer.start(home, start(1));
        PrepaidServer.idleUntil(() -> "SIM swap closed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("SIM swap closed", ShadowToast.getTextOfLatestToast());
        assertNull(PrepaidServer.shown(home));
    }
}
