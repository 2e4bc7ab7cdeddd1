/*
 * Runs the retailer login tab of the splash against a ShellServer that answers from its replies
 * map, keyed by path, which each test fills before opening the login. openLogin builds the splash,
 * idles it, picks out the LoginFragmentV2 and hands the splash's LoginViewModel to the server. The
 * splash field it sets is the one shown() reads, so openLogin must run first. Each test types into
 * the tab's fields, clicks submit and waits with await(), then checks the recorded request bodies,
 * the started home intent and what BaseApp stored for the number.
 */
package com.zalmevex.agilelabs.obtevio.login.fragment;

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
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.login.SplashActivity;
import com.zalmevex.agilelabs.obtevio.login.SplashActivityTest;
import com.zalmevex.agilelabs.obtevio.login.viewmodel.LoginViewModel;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The retailer login tab of the splash against the gateway: a registered number logs in with its password
 * and goes to the home; an unknown number asks for an OTP, verifies it, creates its PIN and goes to the home.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {SplashActivityTest.ShadowRootDetection.class, ShadowNativeEncryptionUtils.class},
        instrumentedPackages = {"com.zalmevex.agilelabs.obtevio.login", "com.library.applicationcontroller.utils",
                "com.zalmevex.agilelabs.utils"})
public class LoginFragmentV2Test {

    private final ShellServer server;

    // JUnit makes a new instance for each test method, so each test gets its own server. The
    // constructor's reply function returns null for every path, which leaves the answers to the
    // replies map.
    public LoginFragmentV2Test() throws Exception {
        server = new ShellServer((path, body) -> null);
    }

    @After
    public void stopServer() {
        // Runs after every test, even a failing one, so no server outlives its test.
        server.close();
    }

    // Set by openLogin and read by shown(); it stays null until openLogin has run.
    private SplashActivity splash;

    private LoginFragmentV2 openLogin() throws Exception {
        // Granted before the splash is built, so that the splash's start already sees
        // READ_PHONE_STATE as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets the splash's delayed start run for up to five seconds of main-looper time, so its
        // pager and login fragment exist before they are searched for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The loop keeps the last LoginFragmentV2 it meets. If none is present, login stays null
        // and the caller's requireView fails.
        LoginFragmentV2 login = null;
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragmentV2) {
                login = (LoginFragmentV2) fragment;
            }
        }
        // This can only happen after setup, because the splash's LoginViewModel exists only once
        // the splash does; the same provider call on the same splash gives the instance the
        // provider keeps for it.
        server.serve(new ViewModelProvider(splash).get(LoginViewModel.class));
        return login;
    }

    // Returns the first fragment of the type in any lifecycle state, or null, so callers can poll
    // it while a transaction is still pending.
    private Fragment shown(Class<? extends Fragment> type) {
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    // Polls at most 250 times with a 20 ms sleep between polls, about five seconds, idling the
    // main looper after each sleep so that replies posted from other threads get handled. A final
    // idle runs whether or not the condition held. await never fails by itself: a timeout only
    // shows up in the assertions that follow.
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registeredRetailerLogsInWithPasswordAndOpensTheHome() throws Exception {
        BaseApp app = BaseApp.getInstance();
        // Seeds the number as registered with token tok-1, saved as JSON under the number in the
        // app's preferences, so the login starts out as a known retailer.
        RetailerApplicationVo stored = app.getRetailerVo("9812345678");
        stored.setmRegister(true);
        stored.setTokenId("tok-1");
        app.getPreferences().edit().putString("9812345678", new Gson().toJson(stored)).commit();
        // The login reply supplies the values checked at the end: token becomes the JWT (jwt-1),
        // tokenId replaces tok-1 with tok-2, and the DTH_USER role makes isDthUser true.
        server.replies.put("login-service/login/v3", "{\"status\":{\"code\":\"0\"},\"body\":{\"name\":\"Ravi Stores\","
                + "\"circleId\":\"DL\",\"token\":\"jwt-1\",\"tokenId\":\"tok-2\",\"roles\":[\"DTH_USER\"],"
                + "\"homeScreenInfo\":{\"homeScreenIntent\":\"prepaid\"}}}");
        LoginFragmentV2 login = openLogin();
        View root = login.requireView();

        ((EditText) root.findViewById(R.id.autoCompleteTextView)).setText("9812345678");
        // With the seeded registered entry for this number, the password view shows as soon as the
        // number is typed.
        assertEquals(View.VISIBLE, root.findViewById(R.id.passwordView).getVisibility());
        ((EditText) root.findViewById(R.id.edt_password)).setText("1234");
        // Emptying the started-activity queue before the click means the first intent seen
        // afterwards comes from the login.
        while (shadowOf(splash).getNextStartedActivity() != null) {
            // the splash's own permission requests
        }
        root.findViewById(R.id.btn_submit).performClick();
        // peek rather than get, so the home intent stays queued for the read at 435.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);

        String request = server.last("login-service/login/v3");
        assertNotNull(request);
        // The login payload sits inside the recorded body as an escaped JSON string, so
        // "pass":"1234" appears there as \"pass\":\"1234\" and is matched with its backslashes.
        assertTrue(request, request.contains("\\\"pass\\\":\\\"1234\\\"") && request.contains("\\\"tokenID\\\":\\\"tok-1\\\""));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(RetailerLandingActivityV2.class.getName(), home.getComponent().getClassName());
        assertEquals("prepaid", home.getStringExtra("landing_screen"));
        assertTrue(splash.isFinishing());
        // Re-reads the stored entry to check that the login's answer was written back: jwt-1 and
        // tok-2 come from the reply, not from the seeded tok-1.
        RetailerApplicationVo saved = app.getRetailerVo("9812345678");
        assertEquals("jwt-1", saved.getJwtToken());
        assertEquals("tok-2", saved.getTokenId());
        assertTrue(saved.isDthUser());
        assertTrue(app.isLoggedIn());
    }

    @Test
    public void unknownNumberGetsAnOtpCreatesItsPinAndOpensTheHome() throws Exception {
        // isRetailerExists false is the answer that sends the flow to PIN creation, and otp-9 is
        // the token that must arrive in the create screen's arguments.
        server.replies.put("login-service/otp/send-otp", "{\"status\":{\"code\":\"0\"},\"body\":{\"otpToken\":\"otp-9\","
                + "\"isRetailerExists\":false}}");
        server.replies.put("login-service/otp/verify-otp", "{\"status\":{\"code\":\"0\"},\"body\":{\"tokenId\":\"tok-5\"}}");
        server.replies.put("login-service/pin/create-pin", "{\"status\":{\"code\":\"0\"},\"body\":{}}");
        server.replies.put("login-service/login/v3", "{\"status\":{\"code\":\"0\"},\"body\":{\"name\":\"New Stores\","
                + "\"circleId\":\"DL\",\"token\":\"jwt-5\",\"tokenId\":\"tok-6\",\"homeScreenInfo\":{\"homeScreenIntent\":\"prepaid\"}}}");
        LoginFragmentV2 login = openLogin();
        View root = login.requireView();

        ((EditText) root.findViewById(R.id.autoCompleteTextView)).setText("9800000001");
        // No stored entry exists for 9800000001, so the password view stays GONE and submit asks
        // for an OTP instead.
        assertEquals(View.GONE, root.findViewById(R.id.passwordView).getVisibility());
        root.findViewById(R.id.btn_submit).performClick();
        // Waits for the PIN creation screen rather than an activity, because an unknown number
        // does not open the home yet.
        await(() -> shown(CreatePasswordFragmentV2.class) != null);

        String request = server.last("login-service/otp/send-otp");
        assertNotNull(request);
        assertTrue(request, request.contains("\\\"action\\\":\\\"LOGIN\\\"") && request.contains("\\\"retailerNumber\\\":\\\"9800000001\\\""));
        Fragment create = shown(CreatePasswordFragmentV2.class);
        assertNotNull(create);
        // The create screen is opened with type newCustomer, the OTP token from send-otp and the
        // typed number as its arguments.
        assertEquals("newCustomer", create.requireArguments().getString("type"));
        assertEquals("otp-9", create.requireArguments().getString("otpToken"));
        assertEquals("9800000001", create.requireArguments().getString("lapuNumber"));

        // the OTP's sixth digit verifies it (the verified OTP's field locks); the new PIN, given twice, is created and logs in
        View form = create.requireView();
        ((EditText) form.findViewById(R.id.otpField)).setText("482913");
        // The OTP field turning disabled is the only sign of a finished verification that the test
        // waits on; the request it records is checked right after.
        await(() -> !form.findViewById(R.id.otpField).isEnabled());
        assertTrue(server.last("login-service/otp/verify-otp").contains("482913"));
        ((EditText) form.findViewById(R.id.password_field)).setText("2580");
        ((EditText) form.findViewById(R.id.confirm_password_field)).setText("2580");
        // Same queue drain as in the first test, so the home intent is the next one started after
        // the submit.
        while (shadowOf(splash).getNextStartedActivity() != null) {
            // the splash's own permission requests
        }
        form.findViewById(R.id.fragment_generate_password_submit).performClick();
        // Waits until the PIN creation and the login that follows it have started the home.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);

        String pin = server.last("login-service/pin/create-pin");
        // The PIN request must carry the new PIN 2580 and tok-5, the tokenId from the verify-otp
        // reply. String.valueOf keeps the failure message readable when the request is null.
        assertTrue(String.valueOf(pin), pin != null && pin.contains("2580") && pin.contains("tok-5"));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(RetailerLandingActivityV2.class.getName(), home.getComponent().getClassName());
        assertEquals("prepaid", home.getStringExtra("landing_screen"));
        // jwt-5 comes only from the login/v3 reply, so the flow must log in after creating the
        // PIN.
        assertEquals("jwt-5", BaseApp.getInstance().getRetailerVo("9800000001").getJwtToken());
    }
}
