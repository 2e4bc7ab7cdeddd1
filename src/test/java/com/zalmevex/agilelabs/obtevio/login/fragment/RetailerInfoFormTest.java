/*
 * Checks the first-login retailer info form that a login answer with isFormVerificationRequired
 * true opens inside the splash in place of the home. Both tests share submitForm: it seeds a
 * registered number, logs in through the retailer tab, waits for the form, fills its name and
 * number fields and taps its third child. One ShellServer serves both the login, from its replies
 * map, and the form's save, from its reply function. The tests differ only in the save reply:
 * status 200 opens the home, an error keeps the form with a toast.
 */
package com.zalmevex.agilelabs.obtevio.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.zalmevex.agilelabs.obtevio.login.viewmodel.LoginViewModel;
import com.zalmevex.agilelabs.obtevio.myAccount.accountfragments.UdaiRetailerInfoFragment;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A login whose answer asks for the form verification opens the first-login retailer info form in place of the
 * home; the Aadhaar name and number go to the gateway's agent management, and the saved details open the home
 * on the landing the login named.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {SplashActivityTest.ShadowRootDetection.class, ShadowNativeEncryptionUtils.class},
        instrumentedPackages = {"com.zalmevex.agilelabs.obtevio.login", "com.library.applicationcontroller.utils",
                "com.zalmevex.agilelabs.utils"})
public class RetailerInfoFormTest {

    @Test
    public void loginAskingForVerificationOpensTheFormWhoseDetailsOpenTheHome() throws Exception {
        // The reply function answers only the save path; the login reply is added to the replies
        // map inside submitForm.
        try (ShellServer gateway = new ShellServer((path, body) -> path.endsWith("/addOrUpdateRetailerOrAgent/v1")
                ? "{\"httpStatus\":\"200\",\"status\":{\"status\":\"200\",\"message\":\"saved\"}}" : null)) {
            SplashActivity splash = submitForm(gateway);
            // The save runs after the submit tap, so the home intent can only appear once its
            // reply has been handled.
            ShellServer.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            String sent = gateway.last("/addOrUpdateRetailerOrAgent/v1");
            // The saved request must carry the typed name, the typed Aadhaar number and the
            // retailer number 9812345678 that logged in.
            assertTrue(sent, sent != null && sent.contains("Ravi Kumar") && sent.contains("123412341234")
                    && sent.contains("9812345678"));
            Intent home = shadowOf(splash).getNextStartedActivity();
            assertEquals(RetailerLandingActivityV2.class.getName(), home.getComponent().getClassName());
            // the landing the login's answer named, as the login opens the home
            assertEquals("prepaid", home.getStringExtra("landing_screen"));
            // The splash finishes once it has opened the home, just as a plain login does.
            assertTrue(splash.isFinishing());
        }
    }

    /** The gateway answers the details with an error status: the form stays with its message, no home opens. */
    @Test
    public void refusedDetailsKeepTheForm() throws Exception {
        // httpStatus 500 with status E01 is the refused answer; its own message is not what the
        // user sees.
        try (ShellServer gateway = new ShellServer((path, body) -> path.endsWith("/addOrUpdateRetailerOrAgent/v1")
                ? "{\"httpStatus\":\"500\",\"status\":{\"status\":\"E01\",\"message\":\"Aadhaar mismatch\"}}" : null)) {
            SplashActivity splash = submitForm(gateway);
            ShellServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
            // The toast shows the app's fixed text, not the gateway's message Aadhaar mismatch.
            assertEquals("Details could not be saved. Please try again.", ShadowToast.getTextOfLatestToast());
            // null here means nothing was started after the drain in submitForm, so no home
            // opened.
            assertEquals(null, shadowOf(splash).peekNextStartedActivity());
            assertFalse(splash.isFinishing());
            // shown gives null when the form is gone, in which case this line throws rather than
            // failing an assertion.
            assertTrue(shown(splash, UdaiRetailerInfoFragment.class).isResumed());
        }
    }

    /** Logs in with an answer asking for the verification, fills the form and submits it. */
    private static SplashActivity submitForm(ShellServer gateway) throws Exception {
        // Stores the number as registered with token tok-1, so the login tab asks for a password
        // and logs in through login/v3.
        BaseApp app = BaseApp.getInstance();
        RetailerApplicationVo stored = app.getRetailerVo("9812345678");
        stored.setmRegister(true);
        stored.setTokenId("tok-1");
        app.getPreferences().edit().putString("9812345678", new Gson().toJson(stored)).commit();
        // isFormVerificationRequired true is what turns this login to the form; the prepaid
        // landing it names is the one the home must open with after the save.
        gateway.replies.put("login-service/login/v3", "{\"status\":{\"code\":\"0\"},\"body\":{\"name\":\"Ravi Stores\","
                + "\"circleId\":\"DL\",\"token\":\"jwt-1\",\"tokenId\":\"tok-2\",\"isFormVerificationRequired\":true,"
                + "\"homeScreenInfo\":{\"homeScreenIntent\":\"prepaid\"}}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Handed over only after setup and idle, once the splash's LoginViewModel exists.
        gateway.serve(new ViewModelProvider(splash).get(LoginViewModel.class));
        View root = shown(splash, LoginFragmentV2.class).requireView();

        ((EditText) root.findViewById(R.id.autoCompleteTextView)).setText("9812345678");
        ((EditText) root.findViewById(R.id.edt_password)).setText("1234");
        // Empties the started-activity queue so that, later on, a queued intent can only come from
        // the login or from the save.
        while (shadowOf(splash).getNextStartedActivity() != null) {
            // the splash's own permission requests
        }
        root.findViewById(R.id.btn_submit).performClick();
        // Waits for the form fragment instead of an activity, because this login answer must not
        // start the home.
        ShellServer.idleUntil(() -> shown(splash, UdaiRetailerInfoFragment.class) != null);
        ViewGroup form = (ViewGroup) shown(splash, UdaiRetailerInfoFragment.class).requireView();
        // Nothing may have started between the login and the form, which proves that the form came
        // in place of the home.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());

        ((EditText) form.getChildAt(0)).setText("Ravi Kumar");
        ((EditText) form.getChildAt(1)).setText("123412341234");
        // The form is read by child position: 0 is the name, 1 is the Aadhaar number and 2 is
        // submit, so reordering the form's views breaks these lines.
        form.getChildAt(2).performClick();
        return splash;
    }

    // Returns the first fragment of the type whatever its lifecycle state, or null, so it can
    // serve as a wait condition.
    private static Fragment shown(SplashActivity splash, Class<? extends Fragment> type) {
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }
}
