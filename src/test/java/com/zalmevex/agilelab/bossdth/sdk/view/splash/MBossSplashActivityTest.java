/*
 * Runs the SDK's start-up path: the host starts the SDK and stores a DTH login. The splash is
 * launched with a feature name and must call the version check. It must then start LoginActivity
 * marked as already logged in and carrying that feature, and finish itself. That captured intent
 * is then launched, and its container must hold MainFragment. ShadowRootDetection replaces the
 * device root check with a flag the test sets.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.MitraDTHLoginData;
import com.zalmevex.agilelab.bossdth.sdk.view.login.LoginActivity;
import com.zalmevex.agilelab.bossdth.sdk.view.main.MainFragment;

import com.library.applicationcontroller.utils.RootDetection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host app starts the SDK (as BaseApp.onCreate does), hands it the DTH login (as LoginUtils does), and the
 * SDK's splash checks the app version with the server, finds the stored session and opens the login
 * screen, which goes straight to the DTH main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = MBossSplashActivityTest.ShadowRootDetection.class,
        instrumentedPackages = "com.library.applicationcontroller.utils")
public class MBossSplashActivityTest {

    /** The device's root state (the test machine itself may run as root). */
    @Implements(RootDetection.class)
    public static class ShadowRootDetection {
        /**
         * Static because the shadowed method is static; each test must set it before the splash
         * runs, as it carries over between tests.
         */
        static boolean rooted;

        @Implementation
        public static boolean isDeviceRooted() {
            return rooted;
        }
    }

    @Test
    public void splashWithStoredDthLoginOpensMainScreen() throws Exception {
        ShadowRootDetection.rooted = false;
        DthNetwork.startSdk();
        // Only the version check gets a reply, with data true; every other path gets null.
        DthNetwork server = DthNetwork.answer(request ->
                request.url().encodedPath().endsWith("auth/v1.0/validate/version") ? "{\"status\":200,\"data\":true}" : null);
        // The login must be stored before the splash starts, since the splash looks for a stored
        // session.
        MBossSDK.Companion.updateMitraDthLoginData(new MitraDTHLoginData("token", "DL", "9876543210", false, null, "Retailer"));

        // The featureName extra must reach the login screen as the appFeature value in its bundle.
        MBossSplashActivity splash = Robolectric.buildActivity(MBossSplashActivity.class,
                new Intent().putExtra("featureName", "some_feature")).setup().get();
        DthNetwork.await(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertNotNull(server.last("auth/v1.0/validate/version"));
        Intent login = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login data is present, so the splash marks the login as already done instead of asking
        // for credentials.
        assertTrue(login.getBundleExtra("bundle").getBoolean("isAlreadyLoggedIn"));
        assertEquals("some_feature", login.getBundleExtra("bundle").getString("appFeature"));
        assertTrue(splash.isFinishing());

        // Built from the intent the splash actually sent, so its bundle is exactly what the splash
        // prepared.
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        DthNetwork.await(() -> false);
        // o2 is the login screen's fragment container; with isAlreadyLoggedIn it must hold
        // MainFragment.
        Fragment shown = loginActivity.getSupportFragmentManager().findFragmentById(R.id.o2);
        assertTrue(String.valueOf(shown), shown instanceof MainFragment);
    }
}
