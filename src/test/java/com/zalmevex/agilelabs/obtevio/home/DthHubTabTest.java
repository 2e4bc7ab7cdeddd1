/*
 * Runs a DTH retailer from the splash's login through to the SDK's DTH home shown inside the hub
 * tab. A local MitraServer answers the login and a ShellServer answers the DTH feature fetch.
 * Reflection points the splash's LoginViewModel repository at MitraServer before the form is
 * filled and submitted. The intent the splash starts must name the dth landing, and a home is
 * built from it. After onLoading the test waits for a resumed DTHHomeFragment whose dthHome
 * container holds MitraDTHHomeFragment. It then checks that the feature path was requested.
 */
package com.zalmevex.agilelabs.obtevio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.fragment.MitraDTHHomeFragment;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.home.newhome.DTHHomeFragment;
import com.zalmevex.agilelabs.obtevio.login.SplashActivity;
import com.zalmevex.agilelabs.obtevio.login.SplashActivityTest;
import com.zalmevex.agilelabs.obtevio.login.fragment.LoginFragmentV2;
import com.zalmevex.agilelabs.obtevio.login.repo.LoginRepository;
import com.zalmevex.agilelabs.obtevio.login.viewmodel.LoginViewModel;
import com.zalmevex.agilelabs.obtevio.networkController.MitraServer;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A DTH retailer's login hands the session to the DTH SDK and lands on the DTH hub tab; the tab fetches the DTH
 * features from the gateway, hands them to the SDK, and the SDK's DTH home opens inside the tab.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {SplashActivityTest.ShadowRootDetection.class, ShadowNativeEncryptionUtils.class},
        instrumentedPackages = {"com.zalmevex.agilelabs.obtevio.login", "com.library.applicationcontroller.utils",
                "com.zalmevex.agilelabs.utils"})
public class DthHubTabTest {

    // The gateway's features answer holds one DTH_RECHARGE feature plus global flags, with every
    // flag value written as a string.
    private static final String FEATURES = "{\"body\":{\"dthLobFeatures\":[{\"propertyName\":\"DTH_RECHARGE\","
            + "\"featureName\":\"Recharge\",\"icName\":\"ic_recharge\"}],\"dthFlag\":{\"globalFlag\":{"
            + "\"minimumLapuRechargeAmount\":\"100\",\"activeSegmentedOffer\":\"false\",\"ppvFeatureFlag\":\"false\","
            + "\"ppvMaxBookingCount\":\"1\",\"enableStbUpgradeJourney\":\"false\"}}}}";

    @Test
    public void dthLoginLandsOnTheHubWhichOpensTheSdkHome() throws Exception {
        // Not a resource of the try block, so the finally block stops it.
        MitraServer login = new MitraServer();
        // Only paths ending in /mitra/core/dth/features get a canned body; every other path gets
        // null.
        try (ShellServer gateway = new ShellServer((path, body) -> path.endsWith("/mitra/core/dth/features") ? FEATURES : null)) {
            BaseApp app = BaseApp.getInstance();
            // The stored record is a registered user with tokenId tok-1, while the login reply
            // below carries tok-2.
            RetailerApplicationVo stored = app.getRetailerVo("9812345678");
            stored.setmRegister(true);
            stored.setTokenId("tok-1");
            app.getPreferences().edit().putString("9812345678", new Gson().toJson(stored)).commit();
            // The DTH_USER role and homeScreenIntent dth in this reply are what the landing_screen
            // assertion further down expects to come out as dth.
            login.replies.put("login-service/login/v3", "{\"status\":{\"code\":\"0\"},\"body\":{\"name\":\"Ravi Stores\","
                    + "\"circleId\":\"DL\",\"token\":\"jwt-1\",\"tokenId\":\"tok-2\",\"roles\":[\"DTH_USER\"],"
                    + "\"homeScreenInfo\":{\"homeScreenIntent\":\"dth\"}}}");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Advances the main looper clock by five seconds so the splash's delayed steps run.
            // After that the fragment manager is expected to hold LoginFragmentV2.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // This is the activity-scoped LoginViewModel, so it is the same instance the login
            // fragment uses.
            LoginViewModel viewModel = new ViewModelProvider(splash).get(LoginViewModel.class);
            Field repository = LoginViewModel.class.getDeclaredField("loginRepository");
            repository.setAccessible(true);
            Field module = LoginRepository.class.getDeclaredField("networkModule");
            module.setAccessible(true);
            // Follows viewModel.loginRepository.networkModule and hands that module to
            // MitraServer, so the v3 login request is answered by the reply above.
            login.serve((NetworkModule) module.get(repository.get(viewModel)));
            // Stays null if no LoginFragmentV2 is present, and the findViewById calls below then
            // throw.
            View root = null;
            for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
                if (f instanceof LoginFragmentV2) {
                    root = f.requireView();
                }
            }
            ((EditText) root.findViewById(R.id.autoCompleteTextView)).setText("9812345678");
            ((EditText) root.findViewById(R.id.edt_password)).setText("1234");
            // Draining every started intent here means the peek after submit can only see the
            // activity the login starts.
            while (shadowOf(splash).getNextStartedActivity() != null) {
                // the splash's own permission requests
            }
            root.findViewById(R.id.btn_submit).performClick();
            // Waits until the login's answer has started the next activity.
            ShellServer.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals("dth", next.getStringExtra("landing_screen"));

            // Built from the splash's own intent, so the home gets the landing_screen extra the
            // login set.
            RetailerLandingActivityV2 home = Robolectric.buildActivity(RetailerLandingActivityV2.class, next).setup().get();
            // the home menu loaded (as RetailerLandingActivityV2Test leaves it)
            home.onLoading();
            // Both parts are needed: the hub must be resumed, and its child container must already
            // hold the SDK fragment, which only appears after the features arrive.
            ShellServer.idleUntil(() -> hub(home) != null && hub(home).getChildFragmentManager()
                    .findFragmentById(R.id.dthHome) instanceof MitraDTHHomeFragment);
            // last() returns the recorded request for this path, so non-null shows the tab fetched
            // the features.
            assertNotNull(gateway.last("/mitra/core/dth/features"));
            DTHHomeFragment hub = hub(home);
            assertNotNull(hub);
            Fragment sdkHome = hub.getChildFragmentManager().findFragmentById(R.id.dthHome);
            // On failure the message shows what sdkHome actually is, or null.
            assertTrue(String.valueOf(sdkHome), sdkHome instanceof MitraDTHHomeFragment);
        } finally {
            login.stop();
        }
    }

    // Returns the first resumed DTHHomeFragment in the home, or null. The isResumed check skips a
    // hub that is added but not in front.
    private static DTHHomeFragment hub(RetailerLandingActivityV2 home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DTHHomeFragment && f.isResumed()) {
                return (DTHHomeFragment) f;
            }
        }
        return null;
    }
}
