package com.garnerex.retailer.feature.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.util.Base64;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.garnerex.retailer.core.Keys;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.Util;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowToast;

/**
 * From the bank tab's start screen the login button checks the app version and opens the bank
 * login; a retailer whose number and password the server accepts (a signed answer) goes through
 * the chain of calls after it (subscription, profile, retailer details, roles) and the login ends
 * with RESULT_OK and the retailer's name kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class, shadows = APBLLoginActivityTest.NativeKeys.class)
public class APBLLoginActivityTest {

    private static final String SALT = "salt-1";
    public static final String ACCEPTED = "{\"code\":0,\"actorType\":\"RET\",\"Name\":\"Ravi Stores\","
            + "\"cppKey\":\"MDEyMzQ1Njc4OWFiY2RlZg==\",\"customerId\":\"9123456789\"}";

    /**
     * The bank's key library (libonebank-module) is a device binary; here it holds test keys. The bank tests that need
     * keys share this one shadow: values that the app keeps in statics (AesEncDecUtil.IV) then agree within a sandbox.
     */
    @Implements(Keys.class)
    public static class NativeKeys {
        @Implementation
        public String dbtAESXAPIKey() {
            return "k";
        }

        @Implementation
        public String aesEncDecUtilEncryptionKey() {
            return "AAAAAAAAAAAAAAAA";
        }

        @Implementation
        public String retailerSaltKEY() {
            return SALT;
        }

        @Implementation
        public String dalnelinApiKey() {
            return "k";
        }

        @Implementation
        public String dalnelinGlossaryId() {
            return "g";
        }
    }

    /** The server's login answer: the response in Base64 with its digest (the test salt's unless given). */
    public static String loginAnswer(String response, String digest) {
        try {
            String signed = digest != null ? digest : Util.getSecureHash(new JSONObject(response).toString().replace("\\/", "/") + SALT);
            String data = new JSONObject().put("response", response).put("digest", signed).toString();
            return "{\"data\":\"" + Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "\"}";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bank login screen on a device with one SIM, location on and allowed, the number and password typed in. */
    public static APBLLoginActivity loginScreen(Intent intent) {
        shadowOf(APBLibApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_NUMBERS);
        shadowOf(APBLibApp.getInstance().getSystemService(LocationManager.class)).setLocationEnabled(true);
        APBLibApp.setCurrentLatitude("28.61");
        APBLibApp.setCurrentLongitude("77.20");
        Settings.Secure.putString(APBLibApp.context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        shadowOf(APBLibApp.context.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(3).setSimSlotIndex(0).setCarrierName("Net").setDisplayName("SIM1")
                        .setMcc("404").setMnc("10").setIccId("8991").buildSubscriptionInfo());
        APBLLoginActivity login = Robolectric.buildActivity(APBLLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_login_credential_mobile)).setText("9123456789");
        ((EditText) login.findViewById(R.id.et_login_credential_password)).setText("Secret@123");
        return login;
    }

    @Test
    public void anAcceptedLoginEndsWithResultOk() throws Exception {
        String login = loginAnswer(ACCEPTED, null);
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("loginRetailerUser.action") ? login
                : path.endsWith("AppStatus") ? "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"appVersionActive\":true}}"
                : null)) {
            APBSharedPrefrenceUtil.putToken("Error");
            FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            tab.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
            tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new APBFragment2()).commitNow();
            ApbServer.idleUntil(() -> tab.findViewById(R.id.btn_mip_otp_generate) != null);
            tab.findViewById(R.id.btn_mip_otp_generate).performClick();
            ApbServer.idleUntil(() -> shadowOf(tab).peekNextStartedActivity() != null);
            Intent next = shadowOf(tab).getNextStartedActivity();
            assertEquals(server.paths.toString(), APBLLoginActivity.class.getName(), next.getComponent().getClassName());

            APBLLoginActivity screen = loginScreen(next);
            screen.findViewById(R.id.btn_login_credentials).performClick();
            ApbServer.idleUntil(screen::isFinishing);

            assertTrue(server.paths.toString(), screen.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            assertEquals("Ravi Stores", APBSharedPrefrenceUtil.getString("retname", ""));
            assertTrue(server.paths.toString(), server.paths.contains("/exp153/dev/loginRetailerUser.action"));
            assertTrue(server.paths.toString(), server.paths.contains("/exp153/dev/api/v1/roles"));
        }
    }

    /** An answer whose digest does not match (not signed with the salt) logs nobody in. */
    @Test
    public void anAnswerWithAWrongDigestIsRefused() throws Exception {
        String login = loginAnswer(ACCEPTED, "00ff");
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("loginRetailerUser.action") ? login : null)) {
            APBLLoginActivity screen = loginScreen(new Intent(APBLibApp.context, APBLLoginActivity.class));
            screen.findViewById(R.id.btn_login_credentials).performClick();
            ApbServer.idleUntil(() -> ShadowToast.getLatestToast() != null);

            assertEquals(APBLibApp.context.getString(R.string.user_not_authorized), ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
            assertEquals("", APBSharedPrefrenceUtil.getString("retname", ""));
            assertEquals(List.of("/exp153/dev/loginRetailerUser.action"), server.paths);
        }
    }

    /** A login answer without its data block is told as an error; the screen does not wait on. */
    @Test
    public void aLoginAnswerWithoutDataIsToldAsAnError() throws Exception {
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("loginRetailerUser.action") ? "{}" : null)) {
            APBLLoginActivity screen = loginScreen(new Intent(APBLibApp.context, APBLLoginActivity.class));
            screen.findViewById(R.id.btn_login_credentials).performClick();
            ApbServer.idleUntil(() -> ShadowToast.getLatestToast() != null);

            assertEquals("Something went wrong, please try again!", ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
        }
    }

    /** A retailer profile answer that succeeds without its data block still goes on to the roles and ends the login. */
    @Test
    public void aProfileAnswerWithoutDataStillEndsTheLogin() throws Exception {
        String login = loginAnswer(ACCEPTED, null);
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("loginRetailerUser.action") ? login
                : path.endsWith("api/v2/retailer/id") ? "{\"meta\":{\"code\":\"0\"}}"
                : null)) {
            APBLLoginActivity screen = loginScreen(new Intent(APBLibApp.context, APBLLoginActivity.class));
            screen.findViewById(R.id.btn_login_credentials).performClick();
            ApbServer.idleUntil(screen::isFinishing);

            assertTrue(server.paths.toString(), server.paths.contains("/exp153/dev/api/v2/retailer/id"));
            assertTrue(server.paths.toString(), server.paths.contains("/exp153/dev/api/v1/roles"));
            assertTrue(server.paths.toString(), screen.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        }
    }

    /** After the login screen is recreated (e.g. turned), the shop-address check that ends a login still runs. */
    @Test
    public void aRecreatedLoginScreenStillEndsTheLoginAfterTheAddressCheck() throws Exception {
        try (ApbServer server = new ApbServer((path, body) -> null)) {
            APBLLoginActivity screen = Robolectric.buildActivity(APBLLoginActivity.class,
                    new Intent(APBLibApp.context, APBLLoginActivity.class)).setup().recreate().get();
            screen.callGetAddressApi();
            ApbServer.idleUntil(screen::isFinishing);

            assertTrue(server.paths.toString(), screen.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        }
    }
}
