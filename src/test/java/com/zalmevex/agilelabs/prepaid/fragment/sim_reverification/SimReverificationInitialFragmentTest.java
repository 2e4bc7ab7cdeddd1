package com.zalmevex.agilelabs.prepaid.fragment.sim_reverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * P8: the SIM re-verification start (TYPE_FLOW 7) opens the number screen; a number the server confirms for
 * re-verification opens the re-verification CAF form in its activity, any other answer clears the number with the
 * server's word.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class)
public class SimReverificationInitialFragmentTest {

    private static RetailerLandingActivityV2 numberScreen(String verification) throws Exception {
        PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? PrepaidServer.STATIC_DATA : verification);
        RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE_FLOW", 7);
        bundle.putString("posName", "Shop 1");
        PrepaidServer.start(home, bundle);
        PrepaidServer.idleUntil(() -> PrepaidServer.shown(home) != null);
        EditText number = PrepaidServer.shown(home).requireView().findViewById(R.id.p1);
        number.setText("9812345678");
        PrepaidServer.shown(home).requireView().findViewById(R.id.o4).performClick();
        return home;
    }

    @Test
    public void confirmedNumberOpensTheForm() throws Exception {
        RetailerLandingActivityV2 home = numberScreen("{\"status\":{\"code\":\"200\"},\"result\":{\"interactionId\":\"i-1\","
                + "\"reverificationStatus\":true,\"customerName\":\"Asha\"}}");
        PrepaidServer.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("9812345678", started.getStringExtra("customerMobileNumber"));
        assertEquals("Shop 1", started.getStringExtra("posName"));
        SimReverificationCafActivity form = Robolectric.buildActivity(SimReverificationCafActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.getSupportFragmentManager().findFragmentById(R.id.Y) instanceof SimReverificationCaffFragment);
    }

    @Test
    public void numberNotDueClearsTheInput() throws Exception {
        RetailerLandingActivityV2 home = numberScreen("{\"status\":{\"code\":\"200\",\"message\":\"Not due for re-verification\"},"
                + "\"result\":{\"reverificationStatus\":false,\"customerName\":\"\"}}");
        PrepaidServer.idleUntil(() -> "Not due for re-verification".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Not due for re-verification", ShadowToast.getTextOfLatestToast());
        assertTrue(PrepaidServer.shown(home) instanceof SimReverificationInitialFragment);
        assertEquals("", ((EditText) PrepaidServer.shown(home).requireView().findViewById(R.id.p1)).getText().toString());
    }
}
