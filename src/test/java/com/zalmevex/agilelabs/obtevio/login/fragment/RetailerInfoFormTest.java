package com.zalmevex.agilelabs.obtevio.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.login.SplashActivity;
import com.zalmevex.agilelabs.obtevio.login.SplashActivityTest;
import com.zalmevex.agilelabs.obtevio.login.repo.LoginRepository;
import com.zalmevex.agilelabs.obtevio.login.viewmodel.LoginViewModel;
import com.zalmevex.agilelabs.obtevio.myAccount.accountfragments.UdaiRetailerInfoFragment;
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
 * O6: a login whose answer asks for the form verification opens the first-login retailer info form in place of the
 * home; the Aadhaar name and number go to the gateway's agent management, and the saved details open the home.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {SplashActivityTest.ShadowRootDetection.class, ShadowNativeEncryptionUtils.class},
        instrumentedPackages = {"com.zalmevex.agilelabs.obtevio.login", "com.library.applicationcontroller.utils",
                "com.zalmevex.agilelabs.utils"})
public class RetailerInfoFormTest {

    @Test
    public void loginAskingForVerificationOpensTheFormWhoseDetailsOpenTheHome() throws Exception {
        MitraServer login = new MitraServer();
        try (ShellServer gateway = new ShellServer((path, body) -> path.endsWith("/addOrUpdateRetailerOrAgent/v1")
                ? "{\"httpStatus\":\"200\",\"status\":{\"status\":\"200\",\"message\":\"saved\"}}" : null)) {
            BaseApp app = BaseApp.getInstance();
            RetailerApplicationVo stored = app.getRetailerVo("9812345678");
            stored.setmRegister(true);
            stored.setTokenId("tok-1");
            app.getPreferences().edit().putString("9812345678", new Gson().toJson(stored)).commit();
            login.replies.put("login-service/login/v3", "{\"status\":{\"code\":\"0\"},\"body\":{\"name\":\"Ravi Stores\","
                    + "\"circleId\":\"DL\",\"token\":\"jwt-1\",\"tokenId\":\"tok-2\",\"isFormVerificationRequired\":true,"
                    + "\"homeScreenInfo\":{\"homeScreenIntent\":\"prepaid\"}}}");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            LoginViewModel viewModel = new ViewModelProvider(splash).get(LoginViewModel.class);
            Field repository = LoginViewModel.class.getDeclaredField("loginRepository");
            repository.setAccessible(true);
            Field module = LoginRepository.class.getDeclaredField("networkModule");
            module.setAccessible(true);
            login.serve((NetworkModule) module.get(repository.get(viewModel)));
            View root = shown(splash, LoginFragmentV2.class).requireView();

            ((EditText) root.findViewById(R.id.autoCompleteTextView)).setText("9812345678");
            ((EditText) root.findViewById(R.id.edt_password)).setText("1234");
            while (shadowOf(splash).getNextStartedActivity() != null) {
                // the splash's own permission requests
            }
            root.findViewById(R.id.btn_submit).performClick();
            ShellServer.idleUntil(() -> shown(splash, UdaiRetailerInfoFragment.class) != null);
            ViewGroup form = (ViewGroup) shown(splash, UdaiRetailerInfoFragment.class).requireView();
            assertEquals(null, shadowOf(splash).peekNextStartedActivity());

            ((EditText) form.getChildAt(0)).setText("Ravi Kumar");
            ((EditText) form.getChildAt(1)).setText("123412341234");
            form.getChildAt(2).performClick();
            ShellServer.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            String sent = gateway.last("/addOrUpdateRetailerOrAgent/v1");
            assertTrue(sent, sent != null && sent.contains("Ravi Kumar") && sent.contains("123412341234")
                    && sent.contains("9812345678"));
            Intent home = shadowOf(splash).getNextStartedActivity();
            assertEquals(RetailerLandingActivityV2.class.getName(), home.getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            login.stop();
        }
    }

    private static Fragment shown(SplashActivity splash, Class<? extends Fragment> type) {
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }
}
