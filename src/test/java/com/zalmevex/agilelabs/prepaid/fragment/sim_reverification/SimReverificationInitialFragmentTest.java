/*
 * Drives the prepaid SIM re-verification start through Robolectric with stubbed servers and checks
 * where each verify answer leads. The first test builds the reverification controller activity
 * from the intent that ReverificationControllerActivityTest.startFromWrapper returns and types the
 * number. It then follows the activity the host starts, taking it from the application's queue
 * into SimReverificationCafActivity and its fragment. The second test goes through numberScreen,
 * which routes PrepaidServer replies by path, opens flow 7 on the signed-in home and submits the
 * number, then checks the toast and the input. Both tests use the number 9812345678.
 */
package com.zalmevex.agilelabs.prepaid.fragment.sim_reverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.ShadowFusedLocation;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;
import com.zalmevex.reverification.ui.ReverificationControllerActivity;
import com.zalmevex.reverification.ui.ReverificationControllerActivityTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The SIM re-verification CAF form opens from the host for a number the server sends to the limited KYC; on
 * the container's number screen (TYPE_FLOW 7) a number not due is cleared with the server's word.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class)
public class SimReverificationInitialFragmentTest {

    /**
     * Returns the signed-in home once the number has been typed and the view under o4 clicked; it
     * does not wait for the verify reply, so callers must idle until its effects show.
     */
    private static RetailerLandingActivityV2 numberScreen(String verification) throws Exception {
        // Only the static-data and verify paths get a body; any other path gets null from the
        // answer, and the verify body is whatever the caller passes in.
        PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? PrepaidServer.STATIC_DATA
                : "/reverification-verify-msisdn".equals(path) ? verification : null);
        RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE_FLOW", 7);
        bundle.putString("posName", "Shop 1");
        PrepaidServer.start(home, bundle);
        // Reading the field before a fragment is shown would fail, so the test waits until
        // PrepaidServer.shown(home) returns one.
        PrepaidServer.idleUntil(() -> PrepaidServer.shown(home) != null);
        EditText number = PrepaidServer.shown(home).requireView().findViewById(R.id.p1);
        number.setText("9812345678");
        PrepaidServer.shown(home).requireView().findViewById(R.id.o4).performClick();
        return home;
    }

    /**
     * The shell's re-verification start: a number the server sends to the limited KYC comes back to the host
     * (submitAddressDetails), which opens the re-verification CAF form on it.
     */
    @Test
    @Config(shadows = {ShadowNativeEncryptionUtils.class, ShadowFusedLocation.class, ShadowFusedLocation.PlayServices.class},
            instrumentedPackages = {"com.zalmevex.agilelabs.utils", "com.google.android.gms.location.LocationServices",
                    "com.google.android.gms.common.GoogleApiAvailability"})
    public void limitedKycNumberOpensTheFormFromTheHost() throws Exception {
        // A one-element holder: the finally block closes whatever ShellServer startFromWrapper
        // puts into slot 0.
        ShellServer[] server = new ShellServer[1];
        try {
            // The answer replies only to a path containing verify whose body carries the typed
            // number. That reply has a LIMITED_KYC journey, reverificationStatus given as the
            // string true, and CAF31; every other request gets null.
            Intent sdk = ReverificationControllerActivityTest.startFromWrapper(false, "", (path, body) -> path.contains("verify")
                    && body.contains("9812345678") ? "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},\"result\":{"
                    + "\"reverificationStatus\":\"true\",\"journey\":\"LIMITED_KYC\",\"customerName\":\"Asha\",\"cafNumber\":\"CAF31\"}}"
                    : null, server);
            ReverificationControllerActivity activity = Robolectric.buildActivity(ReverificationControllerActivity.class, sdk).setup().get();
            // Advances the main looper's clock by up to ten seconds, so posted and delayed setup
            // work runs before the fragment in C1 is looked up.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            View screen = activity.getSupportFragmentManager().findFragmentById(com.zalmevex.reverification.R.id.C1).requireView();
            ((EditText) screen.findViewById(com.zalmevex.reverification.R.id.N0)).setText("9812345678");
            screen.findViewById(com.zalmevex.reverification.R.id.P3).performClick();
            // The host's start goes through the application, so the application shadow's queue is
            // polled; peek leaves the intent in place and the next line takes it.
            PrepaidServer.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(SimReverificationCafActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("9812345678", started.getStringExtra("customerMobileNumber"));
            assertEquals("CAF31", started.getStringExtra("cafNumber"));
            // The form is built from the very intent the host started, so it gets the same
            // customerMobileNumber and cafNumber extras checked above.
            SimReverificationCafActivity form = Robolectric.buildActivity(SimReverificationCafActivity.class, started).setup().get();
            // One idle lets the form's fragment transaction commit before container Y is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(form.getSupportFragmentManager().findFragmentById(R.id.Y) instanceof SimReverificationCaffFragment);
        } finally {
            server[0].close();
        }
    }

    /**
     * Here reverificationStatus is a JSON boolean false and customerName is empty while the status
     * code is still 200, so the refusal comes from the result, not the status.
     */
    @Test
    public void numberNotDueClearsTheInput() throws Exception {
        RetailerLandingActivityV2 home = numberScreen("{\"status\":{\"code\":\"200\",\"message\":\"Not due for re-verification\"},"
                + "\"result\":{\"reverificationStatus\":false,\"customerName\":\"\"}}");
        // idleUntil only waits for the server's message to be toasted; the assertion below is what
        // checks it.
        PrepaidServer.idleUntil(() -> "Not due for re-verification".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Not due for re-verification", ShadowToast.getTextOfLatestToast());
        // The screen stays on SimReverificationInitialFragment and its number field is emptied,
        // ready for another number.
        assertTrue(PrepaidServer.shown(home) instanceof SimReverificationInitialFragment);
        assertEquals("", ((EditText) PrepaidServer.shown(home).requireView().findViewById(R.id.p1)).getText().toString());
    }
}
