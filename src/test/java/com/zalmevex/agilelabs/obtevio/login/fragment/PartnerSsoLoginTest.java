/*
 * Feeds a partner link to a splash that is already running and checks that it logs in by SSO
 * without a password. The test builds and idles the splash, then reads the LoginViewModel's
 * private loginRepository and that repository's private networkModule by reflection and hands the
 * module to a MitraServer holding the sso/login reply. After the link arrives through newIntent,
 * it waits for a started activity, then checks the recorded SSO request, the home intent and the
 * JWT saved for the number.
 */
package com.zalmevex.agilelabs.obtevio.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.login.SplashActivity;
import com.zalmevex.agilelabs.obtevio.login.SplashActivityTest;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A partner app opens the splash with its lead (a delivery partner's link: field agent's number, shipment and
 * its token); the retailer login tab logs in by SSO with them, without a password, and opens the home.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {SplashActivityTest.ShadowRootDetection.class, ShadowNativeEncryptionUtils.class},
        instrumentedPackages = {"com.zalmevex.agilelabs.obtevio.login", "com.library.applicationcontroller.utils",
                "com.zalmevex.agilelabs.utils"})
public class PartnerSsoLoginTest {

    @Test
    public void partnerLinkLogsInBySsoAndOpensTheHome() throws Exception {
        // Stopped in the finally block, so it is shut down even when an assertion fails.
        MitraServer server = new MitraServer();
        try {
            // The SSO reply names the user 9812345678 and carries jwt-1, which must end up stored
            // under that number.
            server.replies.put("login-service/sso/login", "{\"status\":{\"code\":\"0\"},\"body\":{\"name\":\"Ravi Stores\","
                    + "\"userIdentifier\":\"9812345678\",\"circleId\":\"DL\",\"token\":\"jwt-1\",\"tokenId\":\"tok-2\","
                    + "\"homeScreenInfo\":{\"homeScreenIntent\":\"prepaid\"}}}");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
            SplashActivity splash = controller.get();
            // Idles five seconds of main-looper time so the splash's start has settled before its
            // view model and network module are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            LoginViewModel viewModel = new ViewModelProvider(splash).get(LoginViewModel.class);
            // The field names loginRepository and networkModule are looked up by string, so
            // renaming either private field makes getDeclaredField throw and fails the test before
            // any request is made.
            Field repository = LoginViewModel.class.getDeclaredField("loginRepository");
            repository.setAccessible(true);
            Field module = LoginRepository.class.getDeclaredField("networkModule");
            module.setAccessible(true);
            server.serve((NetworkModule) module.get(repository.get(viewModel)));
            // Emptying the started-activity queue leaves only activities started after the link in
            // it.
            while (shadowOf(splash).getNextStartedActivity() != null) {
                // the splash's own permission requests
            }

            // the partner's link reaches the open splash
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://mitra.example/sso?packageName="
                    + "com.ekart.logistics.app&feNumber=9812345678&shipmentId=SH1&at=ek-token&terminalId=T7&casperId=C9")));
            // Waits only for some activity to start, leaving it queued for the read below.
            ShellServer.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

            String request = server.last("login-service/sso/login");
            assertNotNull(request);
            // The SSO request must carry the shipment SH1, the token ek-token and the terminal T7
            // from the link, plus the uppercase partner tag, which the link itself only gives as a
            // package name. casperId C9 is not checked.
            assertTrue(request, request.contains("SH1") && request.contains("ek-token") && request.contains("T7")
                    && request.contains("EKART"));
            Intent home = shadowOf(splash).getNextStartedActivity();
            assertEquals(RetailerLandingActivityV2.class.getName(), home.getComponent().getClassName());
            // 9812345678 is both the link's feNumber and the reply's userIdentifier, so the JWT is
            // read back under that number.
            assertEquals("jwt-1", BaseApp.getInstance().getRetailerVo("9812345678").getJwtToken());
        } finally {
            server.stop();
        }
    }
}
