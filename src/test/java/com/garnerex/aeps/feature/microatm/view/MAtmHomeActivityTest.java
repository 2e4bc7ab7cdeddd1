/*
 * Drives the micro-ATM journeys end to end under Robolectric: OTP sign-in from the bank home's
 * tile, card withdrawal, pending-sale enquiry, reader registration, firmware-update prompts,
 * session expiry, card PIN setup and the activity log. Two shadows set this up. NativeKeys returns
 * fixed strings from the Keys methods. MAtmBank replaces the micro-ATM NetworkManager's clients
 * with ones whose interceptor answers by path and records every request in the static requests
 * list. Tests set the static terminal and saleStatus fields to shape the bank's answers before
 * opening the home, and noRequestsYet resets both before each test. Helpers click through screens
 * and wait with ApbServer.idleUntil; assertions read the recorded headers and bodies.
 */
package com.garnerex.aeps.feature.microatm.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.hardware.usb.UsbDevice;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnerex.aeps.feature.microatm.api.MAtmRequestCryptoInterceptor;
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton;
import com.garnerex.aeps.feature.microatm.db.DbManager;
import com.garnerex.aeps.feature.microatm.enum_.TxnState;
import com.garnerex.aeps.feature.microatm.acpl.others.IPOS;
import com.garnerex.aeps.feature.microatm.others.factories.PosObject;
import com.garnerex.aeps.feature.microatm.view.cashwithdrawal.MAtmCashWithdrawalFragment;
import com.garnerex.aeps.feature.microatm.view.checkupdate.MAtmCheckUpdateFragment;
import com.garnerex.aeps.feature.microatm.view.deviceslist.MAtmDevicesListFragment;
import com.garnerex.aeps.feature.microatm.view.activitylog.MAtmActivityLogFragment;
import com.garnerex.aeps.feature.microatm.view.registerdevice.MAtmRegisterDeviceFragment;
import com.garnerex.aeps.feature.microatm.view.webview.MAtmWebViewFragment;
import com.garnerex.aeps.feature.microatm.view.webview.MAtmWebViewInterface;
import com.garnerex.aeps.feature.microatm.view.setpin.capturebiometric.CaptureBiometricDataFragment;
import com.garnerex.aeps.feature.microatm.view.setpin.customerdetails.CustomerDetailsFragment;
import com.garnerex.aeps.feature.microatm.view.setpin.setpin.SetPinFragment;
import com.garnerex.aeps.feature.microatm.view.setpin.setpindone.SetPinCompletedFragment;
import com.garnerex.aeps.feature.microatm.view.transactioncomplete.TransactionCompleteFragment;

import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils;
import com.garnerex.aeps.feature.microatm.view.twofactor.MAtmTwoFactorAuthFragment;
import com.garnerex.retailer.core.Keys;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.physicalproof.FragmentAuthNumberTest;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.testing.RdDevice;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * From the bank home's micro-ATM tile: the retailer has no micro-ATM session yet, so the
 * two-factor check asks for an OTP on the logged-in number; the bank's signed answer to the OTP is
 * kept as the session and the micro-ATM home opens, and opening micro-ATM again goes straight home.
 * From there: cash withdrawal finds the card reader in range (the bank lists it as the retailer's
 * active terminal), connects it, reads the card and its PIN for the amount, and with the retailer's
 * mPIN the sale goes to the bank, whose approval the card takes before the receipt is acknowledged.
 * A reader the bank has no record of is added: the retailer accepts the terms and gives the mPIN,
 * the reader's RSA key goes to the bank, the key the bank sends back under it is loaded into the
 * reader, and the bank activates the reader. A customer's card PIN is set: the card is read, the
 * bank names its holder, the customer's fingerprint (RD device) is verified by the bank, and with
 * the retailer's mPIN the new PIN goes to the bank. The activity log lists the bank's records
 * and "Send to bank" opens the bank's page with the app's bridge on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class, shadows = {MAtmHomeActivityTest.NativeKeys.class, MAtmHomeActivityTest.MAtmBank.class})
public class MAtmHomeActivityTest {

    // Returned by NativeKeys and also used to compute the OTP verify hash, so both sides use the
    // same salt.
    private static final String SALT = "matm-salt";
    // Stored as the logged-in mobile number and expected in the OTP hash and in the mPIN request's
    // userId.
    private static final String MOBILE = "9123456789";
    // Static so the static answer method can append to it; copy-on-write because the interceptors
    // run on OkHttp worker threads while tests read it.
    static final List<Request> requests = new CopyOnWriteArrayList<>();
    /** The bank's terminal record for the retailer (null: none registered yet). */
    static String terminal;
    /** The bank's status for a sale when it is posted (3 approved, 2 pending); an enquiry finds it approved. */
    static int saleStatus;

    /** The bank's key library (libonebank-module) is a device binary; here it holds a test salt. */
    @Implements(Keys.class)
    public static class NativeKeys {
        @Implementation
        public String matmSitSaltKey() {
            return SALT;
        }

        @Implementation
        public String matmSitClientId() {
            return "client-1";
        }

        @Implementation
        public String matmSitClientSecretKey() {
            return "secret-1";
        }

        @Implementation
        public String matmSitServiceId() {
            return "service-1";
        }

        @Implementation
        public String matmSitAuthServiceId() {
            return "auth-service-1";
        }
    }

    /** The micro-ATM server: the app's client, its requests answered here as the bank answers them. */
    @Implements(className = "com.garnerex.aeps.feature.microatm.api.NetworkManager")
    public static class MAtmBank {
        /**
         * A new client carrying only the answering interceptor, so every micro-ATM call is
         * answered by answer instead of going out.
         */
        @Implementation
        protected OkHttpClient getOkHttpClient() {
            return new OkHttpClient.Builder().addInterceptor(MAtmBank::answer).build();
        }

        /** The activity log's client: the app's request encryption, then the bank. */
        @Implementation
        protected OkHttpClient getActivityLogOkHttpClient() {
            // Interceptors run in the order they are added, so requests are encrypted before
            // answer sees them. This is why the /logs body has to be opened before it can be read.
            return new OkHttpClient.Builder().addInterceptor(new MAtmRequestCryptoInterceptor()).addInterceptor(MAtmBank::answer).build();
        }

        /**
         * Chooses the reply by path suffix, checking in order. "/auth/otp" and "/auth/otp/verify"
         * do not clash because endsWith compares the whole end. Since && binds tighter than ||,
         * the transactions branch matches a path ending in "/transactions" with any method, or a
         * GET containing "/transactions/". A POST to "/transactions/acknowledge" therefore falls
         * through to the empty reply.
         */
        private static Response answer(Interceptor.Chain chain) {
            Request request = chain.request();
            requests.add(request);
            String path = request.url().encodedPath();
            // Stays null except on OTP verify, so only that reply carries a hash header.
            String hash = null;
            String json;
            if (path.endsWith("/auth/otp")) {
                json = "{\"meta\":{\"status\":0,\"code\":\"000\",\"description\":\"OTP sent\"},\"data\":{\"token\":\"otp-1\",\"expiresIn\":\"300\"}}";
            } else if (path.endsWith("/auth/otp/verify")) {
                json = "{\"meta\":{\"status\":0,\"code\":\"000\",\"description\":\"Verified\"},\"data\":{\"token\":\"matm-1\",\"expiresIn\":\"900\"}}";
                // The hash inputs repeat the code "000" and status 0 sent in the same reply, plus
                // the request's own X-Request-Id header, MOBILE and SALT.
                hash = MAtmUtils.INSTANCE.stringToHash(MAtmUtils.INSTANCE.createHashString(
                        MOBILE, request.header("X-Request-Id"), "000", 0, SALT));
            } else if (path.endsWith("/terminals") && request.method().equals("GET")) {
                // terminal is inserted as raw JSON; the string "null" makes data null, so the bank
                // has no record for the retailer.
                json = "{\"meta\":{\"status\":0,\"code\":\"000\",\"description\":\"\"},\"data\":" + terminal + "}";
            } else if (path.endsWith("/terminals")) {
                // A POST to /terminals is registration: the key in the reply is built from the
                // public key in that request's body.
                json = "{\"meta\":{\"status\":0,\"code\":\"000\",\"description\":\"\"},\"data\":{\"id\":\"7\",\"ipek\":\"" + ipekFor(request) + "\",\"iksn\":\"FFFF0000000000000000\",\"kcv\":\"A1B2C3\"}}";
            } else if (path.endsWith("/customers/validate")) {
                json = "{\"meta\":{\"status\":0,\"code\":\"000\",\"description\":\"\"},\"data\":{\"name\":\"Asha\",\"maskAadhaarNo\":\"4321\",\"maskCardNo\":\"0013\"}}";
            } else if (path.endsWith("/auth/biometric")) {
                json = "{\"meta\":{\"status\":0,\"code\":\"000\",\"description\":\"\"},\"data\":{\"token\":\"bio-1\",\"expiresIn\":\"60\"}}";
            } else if (path.endsWith("/customers/pin")) {
                json = "{\"meta\":{\"status\":0,\"code\":\"000\",\"description\":\"PIN set\"}}";
            } else if (path.endsWith("/logs")) {
                json = "{\"meta\":{\"status\":0,\"code\":\"000\",\"description\":\"\"},\"data\":{\"totalCountOfRecords\":1,\"recordList\":[{\"tranType\":\"CW\","
                        + "\"tranDateTime\":\"2026-12-14T10:00:00.000+0530\",\"rrn\":\"RRN1\",\"bankName\":\"Bank\",\"state\":\"SUCCESS\",\"amount\":\"500\",\"customerNo\":\"9876543210\","
                        + "\"responseDescription\":\"Approved\",\"maskedCardNo\":\"XXXX0013\",\"requestId\":\"ORG1\",\"statusColorCode\":\"#00FF00\"}]}}";
            } else if (path.endsWith("/app-config")) {
                json = "{\"meta\":{\"status\":0,\"code\":\"000\",\"description\":\"\"},\"data\":{\"termsAndCondition\":\"Terms\",\"consentDetails\":\"Consent\",\"enableSetPin\":\"1\"}}";
            } else if (path.endsWith("/terminals/updates")) {
                json = "{\"meta\":{\"status\":0,\"code\":\"000\",\"description\":\"\"},\"data\":{\"firmwareVersion\":\"2.0\",\"isFirmwareUpdate\":true}}";
            } else if (path.endsWith("/auth/mpin")) {
                json = "{\"meta\":{\"status\":0,\"code\":\"000\",\"description\":\"\"},\"data\":{\"token\":\"txn-1\",\"expiresIn\":\"60\"}}";
            } else if (path.endsWith("/transactions") || path.contains("/transactions/") && request.method().equals("GET")) {
                // The posted sale gets saleStatus, while a GET enquiry always gets 3. With
                // saleStatus 2, the sale comes back 2 and the following enquiry 3.
                json = "{\"meta\":{\"status\":" + (path.endsWith("/transactions") ? saleStatus : 3) + ",\"code\":\"00\",\"description\":\"Approved\"},\"data\":{\"rrn\":\"RRN1\",\"stan\":\"000001\","
                        + "\"tranType\":\"CW\",\"amount\":500.0,\"availableBalance\":1500.0,\"responseDesc\":\"Approved\",\"orgRequestId\":\"ORG1\",\"emvChipData\":\"910A0102030405060708090A\"}}";
            } else {
                // Every other path, such as acknowledge or activation, gets status 0 with empty
                // data.
                json = "{\"meta\":{\"status\":0,\"code\":\"000\",\"description\":\"\"},\"data\":{}}";
            }
            Response.Builder response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(json, MediaType.get("application/json")));
            // The hash header is added only when the OTP verify branch set it.
            return (hash == null ? response : response.header("hash", hash)).build();
        }
    }

    /** The bank's key for a new reader: key block (0x30, key, check value) under the reader's RSA public key (modulus in the request). */
    private static String ipekFor(Request request) {
        try {
            // The request body's publicKey is read as a hexadecimal modulus.
            String modulus = new JSONObject(body(request)).getString("publicKey");
            // 2 + 18 + 5 = 25 bytes; index 1 holds the count after the first two bytes, 25 − 2 =
            // 23.
            byte[] block = new byte[2 + 18 + 5];
            block[0] = 0x30;
            block[1] = (byte) (block.length - 2);
            block[2] = 0x04;
            block[3] = 16;
            // Indexes 4 to 19 inclusive, 16 bytes, which matches the 16 set at index 3.
            Arrays.fill(block, 4, 20, (byte) 0x11);
            block[20] = 0x04;
            block[21] = 3;
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // The public key is rebuilt from the hex modulus with the exponent fixed at 65537.
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(
                    new RSAPublicKeySpec(new BigInteger(modulus, 16), BigInteger.valueOf(65537))));
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(block)) {
                // Each ciphertext byte becomes two uppercase hex digits.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // answer declares no checked exceptions, so any parsing or cipher failure is rethrown
            // unchecked from inside the interceptor.
            throw new IllegalStateException(e);
        }
    }

    /** The bank home (logged in as MOBILE) and its micro-ATM tile; the micro-ATM screen it opens. */
    private static FragmentActivity openMicroAtmFromTheBankHome() throws Exception {
        // The ApbServer is open only while the bank home runs and the micro-ATM activity is built,
        // and try-with-resources closes it afterwards.
        try (ApbServer server = new ApbServer()) {
            // This Android ID is the value the OTP test later expects in the Device-Id header.
            Settings.Secure.putString(APBLibApp.context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
            APBSharedPrefrenceUtil.putToken("t-1");
            APBSharedPrefrenceUtil.putString("mobileNo", MOBILE);
            APBSharedPrefrenceUtil.setLoginLocation("28.61", "77.20");
            // The current latitude and longitude are what the web bridge's location check reports
            // back.
            APBLibApp.setCurrentLatitude("28.61");
            APBLibApp.setCurrentLongitude("77.20");
            FragmentActivity bankTab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // The theme is set before the home fragment is added, because Material Components
            // widgets need a MaterialComponents theme when they inflate.
            bankTab.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
            APBFragment2 home = new APBFragment2();
            // commitNow attaches the home synchronously, so navigateNextScreen runs on a fragment
            // that is already added.
            bankTab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            home.navigateNextScreen("MATM");
            Intent started = shadowOf(bankTab).getNextStartedActivity();
            assertEquals(MAtmHomeActivity.class.getName(), started.getComponent().getClassName());
            // Builds the micro-ATM activity from the intent the tile started, because Robolectric
            // only records started activities and does not launch them.
            return Robolectric.buildActivity(MAtmHomeActivity.class, started).setup().get();
        }
    }

    @Before
    public void noRequestsYet() {
        // requests, saleStatus and terminal are static and outlive each test, so they are reset
        // here.
        requests.clear();
        saleStatus = 3;
        IPOS reader = PosObject.Companion.getPosInstance();
        // The reader instance is shared across tests, so it is closed and the test waits until it
        // is unpaired before starting.
        reader.closeDevice();
        ApbServer.idleUntil(() -> !reader.isDevicePaired());
        // The default record is an active terminal whose MAC matches the reader in range, the same
        // MAC the registration test expects.
        terminal = "{\"id\":\"7\",\"name\":\"EPOS600-A0001\",\"macAddress\":\"00:1B:10:A0:00:01\",\"model\":\"EPOS600\","
                + "\"serialNumber\":\"EP600A0001\",\"active\":true}";
    }

    /** The two-factor check answered, then the micro-ATM home with location and Bluetooth on. */
    private static FragmentActivity openMicroAtmHome() throws Exception {
        // Signs in with the OTP, as the first test does, then opens the home the sign-in started.
        FragmentActivity first = openMicroAtmFromTheBankHome();
        ApbServer.idleUntil(() -> shown(first) instanceof MAtmTwoFactorAuthFragment);
        View twoFactor = shown(first).requireView();
        twoFactor.findViewById(R.id.btn_get_otp).performClick();
        ApbServer.idleUntil(() -> twoFactor.findViewById(R.id.btn_get_otp).getVisibility() == View.GONE);
        ((EditText) twoFactor.findViewById(R.id.et_enter_otp)).setText("123456");
        twoFactor.findViewById(R.id.btn_proceed).performClick();
        ApbServer.idleUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        // Permissions, location and Bluetooth are all enabled before the home activity is built.
        shadowOf(APBLibApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(APBLibApp.getInstance().getSystemService(LocationManager.class)).setLocationEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        FragmentActivity matm = Robolectric.buildActivity(MAtmHomeActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        // Also waits for a terminals request, so the bank's terminal record has been asked for
        // before a test proceeds.
        ApbServer.idleUntil(() -> shown(matm) instanceof MAtmHomeFragment && request("terminals") != null);
        return matm;
    }

    /** From a home tile to the readers in range: the one reader is tapped, connected and proceeded with. */
    private static void connectTheReaderFrom(FragmentActivity matm, int tile) {
        // Opens the device list from the given home tile; exactly one reader is expected in range.
        shown(matm).requireView().findViewById(tile).performClick();
        ApbServer.idleUntil(() -> shown(matm) instanceof MAtmDevicesListFragment);
        RecyclerView readers = shown(matm).requireView().findViewById(R.id.recyclerView);
        ApbServer.idleUntil(() -> readers.getAdapter().getItemCount() == 1);
        // RecyclerView lays out no child views until it is measured and laid out, and without them
        // findViewByPosition(0) returns null.
        readers.measure(1080, 1920);
        readers.layout(0, 0, 1080, 1920);
        readers.getLayoutManager().findViewByPosition(0).performClick();
        View proceed = shown(matm).requireView().findViewById(R.id.btn_proceed);
        // Proceed is enabled only after the reader has connected, so the click waits for that.
        ApbServer.idleUntil(proceed::isEnabled);
        proceed.performClick();
    }

    private static void enterMPin() {
        // Other dialogs can be showing first, so the wait is for the latest dialog that has the
        // PIN field.
        ApbServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pin_view) != null);
        Dialog mpin = ShadowDialog.getLatestDialog();
        ((EditText) mpin.findViewById(R.id.pin_view)).setText("1234");
        mpin.findViewById(R.id.btn_submit_m_pin).performClick();
    }

    private static String body(Request request) throws Exception {
        Buffer body = new Buffer();
        // Only used on requests that have a body; for a bodiless request such as a GET, body() is
        // null and writeTo throws.
        request.body().writeTo(body);
        return body.readUtf8();
    }

    private static Request request(String pathEnd) {
        // Returns the first recorded match, or null if there is none. The suffix "auth/otp" does
        // not match ".../auth/otp/verify", but "terminals" matches both the GET and the POST.
        return requests.stream().filter(r -> r.url().encodedPath().endsWith(pathEnd)).findFirst().orElse(null);
    }

    private static Fragment shown(FragmentActivity activity) {
        // The fragment in frag_container is the screen currently shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    @Test
    public void theOtpCheckOpensTheMicroAtmHomeAndIsKeptForTheNextVisit() throws Exception {
        FragmentActivity matm = openMicroAtmFromTheBankHome();
        ApbServer.idleUntil(() -> shown(matm) instanceof MAtmTwoFactorAuthFragment);
        View twoFactor = shown(matm).requireView();
        // The mobile field is filled in advance from the stored login number.
        assertEquals(MOBILE, ((EditText) twoFactor.findViewById(R.id.et_mobile_no)).getText().toString());

        twoFactor.findViewById(R.id.btn_get_otp).performClick();
        // The Get OTP button is hidden once the OTP answer has arrived.
        ApbServer.idleUntil(() -> twoFactor.findViewById(R.id.btn_get_otp).getVisibility() == View.GONE);
        ((EditText) twoFactor.findViewById(R.id.et_enter_otp)).setText("123456");
        twoFactor.findViewById(R.id.btn_proceed).performClick();
        ApbServer.idleUntil(() -> shadowOf(matm).peekNextStartedActivity() != null);

        Request otp = request("auth/otp");
        // The OTP request carries the Android ID set while opening the bank home.
        assertEquals("a1b2c3d4e5f60718", otp.header("Device-Id"));
        // The verify call is authorised with the token from the OTP answer.
        assertEquals("Bearer otp-1", request("auth/otp/verify").header("Authorization"));
        Intent home = shadowOf(matm).getNextStartedActivity();
        assertEquals(MAtmHomeActivity.class.getName(), home.getComponent().getClassName());
        // The verify answer's token is kept as the micro-ATM session in preferences.
        assertEquals("matm-1", APBSharedPrefrenceUtil.getMatmString("TWO_FACTOR_AUTHENTICATION_TOKEN", null));

        FragmentActivity again = openMicroAtmFromTheBankHome();
        ApbServer.idleUntil(() -> shown(again) instanceof MAtmHomeFragment);
        // The second visit must go straight home, so only the first visit sent an OTP request.
        assertEquals(1, requests.stream().filter(r -> r.url().encodedPath().endsWith("auth/otp")).count());
    }

    @Test
    public void aCardWithdrawalOnTheReaderInRangeGoesToTheBankAndIsApproved() throws Exception {
        FragmentActivity matm = openMicroAtmHome();
        connectTheReaderFrom(matm, R.id.ll_cw);
        ApbServer.idleUntil(() -> shown(matm) instanceof MAtmCashWithdrawalFragment);

        View withdrawal = shown(matm).requireView();
        ((EditText) withdrawal.findViewById(R.id.et_amount)).setText("500");
        ((EditText) withdrawal.findViewById(R.id.et_mobile_number)).setText("9876543210");
        // Initiate is enabled only after the amount and the mobile number have been entered.
        ApbServer.idleUntil(() -> withdrawal.findViewById(R.id.btn_initiate).isEnabled());
        withdrawal.findViewById(R.id.btn_initiate).performClick();
        enterMPin();
        ApbServer.idleUntil(() -> shown(matm) instanceof TransactionCompleteFragment);

        assertTrue(String.valueOf(shown(matm)), shown(matm) instanceof TransactionCompleteFragment);
        assertEquals(TxnState.SALE_SUCCESS, MAtmTxnDataSingelton.INSTANCE.getInstance().getTxnState());
        Request sale = request("/transactions");
        // The sale is authorised with the token returned by the mPIN call.
        assertEquals("Bearer txn-1", sale.header("Authorization"));
        String sent = body(sale);
        // The amount is sent as a string; the card number and entry mode are expected to come from
        // the reader's card read.
        assertTrue(sent, sent.contains("\"amount\":\"500\"") && sent.contains("\"cardNo\":\"6070000000000013\"") && sent.contains("\"entryMode\":\"051\""));
        // The mPIN request carries the entered PIN and the logged-in mobile number as userId.
        JSONObject mpin = new JSONObject(body(request("auth/mpin")));
        assertEquals("1234", mpin.getString("mpin"));
        assertEquals(MOBILE, mpin.getString("userId"));
        // An acknowledgment request was sent once the sale was approved.
        assertNotNull(request("/transactions/acknowledge"));

        // with no original request id there is no SMS to send, and nothing left waiting on one
        MAtmTxnDataSingelton.INSTANCE.getInstance().setOrgRequestId(null);
        shown(matm).requireView().findViewById(R.id.send_sms_tv).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSaleTheBankHoldsPendingIsEnquiredAboutUntilApproved() throws Exception {
        // With status 2 the posted sale comes back pending, and the enquiry is the one that finds
        // it approved.
        saleStatus = 2;
        FragmentActivity matm = openMicroAtmHome();
        connectTheReaderFrom(matm, R.id.ll_cw);
        ApbServer.idleUntil(() -> shown(matm) instanceof MAtmCashWithdrawalFragment);
        View withdrawal = shown(matm).requireView();
        ((EditText) withdrawal.findViewById(R.id.et_amount)).setText("500");
        ((EditText) withdrawal.findViewById(R.id.et_mobile_number)).setText("9876543210");
        ApbServer.idleUntil(() -> withdrawal.findViewById(R.id.btn_initiate).isEnabled());
        withdrawal.findViewById(R.id.btn_initiate).performClick();
        enterMPin();
        ApbServer.idleUntil(() -> shown(matm) instanceof TransactionCompleteFragment);

        assertEquals(TxnState.SALE_SUCCESS, MAtmTxnDataSingelton.INSTANCE.getInstance().getTxnState());
        // At least one GET enquiry about the sale was sent after the pending answer.
        assertTrue(requests.stream().anyMatch(r -> r.method().equals("GET") && r.url().encodedPath().contains("/transactions/")));
        assertNotNull(request("/transactions/acknowledge"));
    }

    @Test
    public void addingANewReaderRegistersItWithTheBankLoadsItsKeyAndActivatesIt() throws Exception {
        // With data null the bank has no terminal, so the reader in range has to be registered.
        terminal = "null";
        FragmentActivity matm = openMicroAtmHome();
        connectTheReaderFrom(matm, R.id.ll_add_device);
        ApbServer.idleUntil(() -> shown(matm) instanceof MAtmRegisterDeviceFragment);
        View register = shown(matm).requireView();
        ApbServer.idleUntil(() -> register.findViewById(R.id.group_before_paired).getVisibility() == View.VISIBLE);
        register.findViewById(R.id.btn_register_device_before_paired).performClick();
        // Accepts the terms in the dialog that the register button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.acceptButton).performClick();
        ApbServer.idleUntil(() -> register.findViewById(R.id.proceed_btn).getVisibility() == View.VISIBLE);
        register.findViewById(R.id.proceed_btn).performClick();
        enterMPin();
        TextView activated = register.findViewById(R.id.tv_device_activation);
        ApbServer.idleUntil(() -> activated.getText().toString().equals(matm.getString(R.string.device_activated_successfully)));

        // The registration is the POST to /terminals; the GET fetching the record goes to the same
        // path.
        Request keys = requests.stream().filter(r -> r.url().encodedPath().endsWith("/terminals") && r.method().equals("POST")).findFirst().get();
        assertEquals("Bearer txn-1", keys.header("Authorization"));
        JSONObject sent = new JSONObject(body(keys));
        assertEquals("00:1B:10:A0:00:01", sent.getString("macAddress"));
        // 512 hex characters, which is 256 bytes of modulus.
        assertEquals(512, sent.getString("publicKey").length());
        String activation = body(request("terminals/activation"));
        // Activation must name the same serial number that registration sent.
        assertTrue(activation, activation.contains(sent.getString("serialNumber")));
        // The stored-device query runs on a separate executor thread, and the test blocks on its
        // Future until the result is back.
        assertTrue(Executors.newSingleThreadExecutor().submit(() ->
                DbManager.INSTANCE.getDeviceDetailsDao().getDeviceDetailsEntity("00:1B:10:A0:00:01").get(0).isActivated()).get());
    }

    @Test
    public void aNewReadersRegistrationOtpIsVerifiedWithTheBank() throws Exception {
        terminal = "null";
        FragmentActivity matm = openMicroAtmHome();
        connectTheReaderFrom(matm, R.id.ll_add_device);
        ApbServer.idleUntil(() -> shown(matm) instanceof MAtmRegisterDeviceFragment);
        View register = shown(matm).requireView();
        ApbServer.idleUntil(() -> register.findViewById(R.id.group_before_paired).getVisibility() == View.VISIBLE);
        register.findViewById(R.id.btn_register_device_before_paired).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.acceptButton).performClick();
        ApbServer.idleUntil(() -> register.findViewById(R.id.proceed_btn).getVisibility() == View.VISIBLE);
        // Clears the sign-in requests, so request("auth/otp/verify") below can only find the
        // registration OTP's verify.
        requests.clear();
        register.findViewById(R.id.btn_get_otp).performClick();
        // Waits for the toast confirming that the OTP was sent before the OTP is entered.
        ApbServer.idleUntil(() -> matm.getString(R.string.otp_sent_successfully).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) register.findViewById(R.id.et_enter_otp)).setText("654321");
        register.findViewById(R.id.btn_done).performClick();
        ApbServer.idleUntil(() -> request("auth/otp/verify") != null);

        Request verify = request("auth/otp/verify");
        assertNotNull(verify);
        // The registration verify call is authorised with the token from the OTP answer.
        assertEquals("Bearer otp-1", verify.header("Authorization"));
        String sent = body(verify);
        assertTrue(sent, sent.contains("654321"));
    }

    /** The bank marks the reader's firmware update as required; a withdrawal's Proceed asks for it. */
    private static Dialog requiredUpdateAskedOnWithdrawal(FragmentActivity matm) {
        // The wait makes sure the required status from the terminal record has been stored before
        // the withdrawal starts.
        ApbServer.idleUntil(() -> "required".equals(APBSharedPrefrenceUtil.getString("mandatory_update_status", "")));
        connectTheReaderFrom(matm, R.id.ll_cw);
        // Returns the prompt once a dialog with the agree button is showing.
        ApbServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.yesButton) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void declinedRequiredUpdateLeavesProceedUsableAndAgreeingOpensTheUpdateWhoseRetryKeepsBackBlocked() throws Exception {
        // The record contains only one "}", its closing brace, so the field is added at the end of
        // the object.
        terminal = terminal.replace("}", ",\"terminalUpdateStatus\":\"required\"}");
        FragmentActivity matm = openMicroAtmHome();
        requiredUpdateAskedOnWithdrawal(matm).findViewById(R.id.noButton).performClick();
        View proceed = shown(matm).requireView().findViewById(R.id.btn_proceed);
        ApbServer.idleUntil(proceed::isEnabled);
        // Declining leaves the device list on screen with Proceed still enabled.
        assertTrue(String.valueOf(shown(matm)), shown(matm) instanceof MAtmDevicesListFragment && proceed.isEnabled());

        // Pressing Proceed again shows the update prompt again, and this time it is accepted.
        proceed.performClick();
        ApbServer.idleUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        ApbServer.idleUntil(() -> shown(matm) instanceof MAtmCheckUpdateFragment);
        assertTrue(String.valueOf(shown(matm)), shown(matm) instanceof MAtmCheckUpdateFragment);

        MAtmCheckUpdateFragment update = (MAtmCheckUpdateFragment) shown(matm);
        View download = update.requireView().findViewById(R.id.btn_download_n_install);
        // The download button is shown only after the update screen has the bank's firmware
        // answer.
        ApbServer.idleUntil(() -> download.getVisibility() == View.VISIBLE);
        download.performClick();
        View retry = update.requireView().findViewById(R.id.btn_retry);
        ApbServer.idleUntil(() -> retry.getVisibility() == View.VISIBLE);
        retry.performClick();
        // Once Retry has been pressed, the update screen refuses to go back.
        assertFalse(update.canGoBack());
    }

    @Test
    public void addingAReaderWhileAnotherIsActiveAndSayingNoLeavesProceedUsable() throws Exception {
        // The bank's active terminal gets a different MAC, so the reader in range is not the one
        // the bank has active.
        terminal = terminal.replace("00:1B:10:A0:00:01", "00:1B:10:A0:00:09");
        FragmentActivity matm = openMicroAtmHome();
        connectTheReaderFrom(matm, R.id.ll_add_device);
        // Waits for the dialog that shows a device ID, not just any dialog.
        ApbServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.deviceIdValue) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.noButton).performClick();
        assertTrue(shown(matm).requireView().findViewById(R.id.btn_proceed).isEnabled());
    }

    @Test
    public void reopeningTheMicroAtmAfterItsSessionExpiredAsksForTheOtpAgain() throws Exception {
        FragmentActivity matm = openMicroAtmHome();
        // The session's expiry time is set one second in the past.
        APBSharedPrefrenceUtil.putLong("TWO_FACTOR_AUTHENTICATION_TOKEN_DURATION", System.currentTimeMillis() - 1000);
        ((MAtmHomeActivity) matm).onNewIntent(new Intent(matm, MAtmHomeActivity.class));
        ApbServer.idleUntil(() -> shown(matm) instanceof MAtmTwoFactorAuthFragment);

        assertTrue(String.valueOf(shown(matm)), shown(matm) instanceof MAtmTwoFactorAuthFragment);
    }

    @Test
    public void aCustomersCardPinIsSetAfterTheCardIsReadAndTheirFingerprintIsVerified() throws Exception {
        // Registers an RD service for the capture action and attaches a USB scanner, so
        // fingerprint capture can run.
        RdDevice.install("com.mantra.rdservice", "in.gov.uidai.rdservice.fp.CAPTURE");
        UsbDevice scanner = RdDevice.attach(0x2C0F, 0x1005, "Mantra", "MFS100");
        FragmentActivity matm = openMicroAtmHome();
        // The set-PIN tile is visible because app-config returns enableSetPin "1".
        assertEquals(View.VISIBLE, shown(matm).requireView().findViewById(R.id.layout_set_pin).getVisibility());
        connectTheReaderFrom(matm, R.id.ll_set_reset_pin);
        ApbServer.idleUntil(() -> shown(matm) instanceof CustomerDetailsFragment);
        ((EditText) shown(matm).requireView().findViewById(R.id.et_mobile_number)).setText("9876543210");
        shown(matm).requireView().findViewById(R.id.btn_next).performClick();
        // the card is read on the reader's own thread, which may take longer than one wait
        for (int i = 0; i < 2; i++) {
            // Waits both for the validate call and for the Verify button, which appears once the
            // bank has named the card holder.
            ApbServer.idleUntil(() -> request("customers/validate") != null && shown(matm).requireView().findViewById(R.id.btn_verify).getVisibility() == View.VISIBLE);
        }
        String validate = body(request("customers/validate"));
        assertTrue(validate, validate.contains("9876543210"));
        assertEquals("Asha", ((TextView) shown(matm).requireView().findViewById(R.id.cust_name_value)).getText().toString());

        shown(matm).requireView().findViewById(R.id.btn_verify).performClick();
        ApbServer.idleUntil(() -> shown(matm) instanceof CaptureBiometricDataFragment);
        // The fingerprint screen is a child fragment inside the capture fragment's own
        // frag_container.
        Fragment finger = shown(matm).getChildFragmentManager().findFragmentById(R.id.frag_container);
        ((CheckBox) finger.requireView().findViewById(R.id.checkbox_finger_declaration)).setChecked(true);
        FragmentAuthNumberTest.scan(finger);
        ApbServer.idleUntil(() -> shown(matm) instanceof SetPinFragment);
        String biometric = body(request("auth/biometric"));
        // The biometric request names the RD service package installed above.
        assertTrue(biometric, biometric.contains("com.mantra.rdservice"));
        enterMPin();
        ApbServer.idleUntil(() -> shown(matm) instanceof SetPinCompletedFragment);

        assertEquals(TxnState.SET_PIN_SUCCESS, MAtmTxnDataSingelton.INSTANCE.getInstance().getTxnState());
        // The tokens are chained: biometric verification authorises the mPIN call, and the mPIN
        // token authorises the PIN change.
        assertEquals("Bearer bio-1", request("auth/mpin").header("Authorization"));
        assertEquals("Bearer txn-1", request("customers/pin").header("Authorization"));
        // Detaches the scanner at the end of the test; this line is not reached if an assertion
        // above fails.
        RdDevice.detach(scanner);
    }

    @Test
    public void theActivityLogListsTheBanksRecordsAndSendToBankOpensItsPageWithTheBridge() throws Exception {
        FragmentActivity matm = openMicroAtmHome();
        shown(matm).requireView().findViewById(R.id.ll_txn_history).performClick();
        ApbServer.idleUntil(() -> shown(matm) instanceof MAtmActivityLogFragment);
        // Search sends the /logs request, whose single record fills the list.
        shown(matm).requireView().findViewById(R.id.searchButton).performClick();
        RecyclerView records = shown(matm).requireView().findViewById(R.id.activityLogRecycler);
        ApbServer.idleUntil(() -> records.getAdapter().getItemCount() == 1);
        assertEquals(1, records.getAdapter().getItemCount());
        // The /logs body passed through the encryption interceptor, so ApbServer.open is needed to
        // read the page number asked for.
        JSONObject asked = new JSONObject(ApbServer.open(body(request("/logs"))));
        assertEquals(0, asked.getInt("page"));

        // Returns to the home fragment so its Send to bank tile can be tapped.
        matm.getSupportFragmentManager().popBackStackImmediate();
        ApbServer.idleUntil(() -> shown(matm) instanceof MAtmHomeFragment);
        shown(matm).requireView().findViewById(R.id.ll_send_to_bank).performClick();
        ApbServer.idleUntil(() -> shown(matm) instanceof MAtmWebViewFragment);
        WebView page = shown(matm).requireView().findViewById(R.id.matm_log_web_view);
        ApbServer.idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The page loaded is the URL Util gives for the "STB" option.
        assertEquals(Util.getAadhaarSelectedOptionUrl("STB"), shadowOf(page).getLastLoadedUrl());
        MAtmWebViewInterface bridge = (MAtmWebViewInterface) shadowOf(page).getJavascriptInterface("APBL_MATM_WebView_React");
        // The bridge reports the current latitude and longitude set while the bank home was
        // opened.
        assertEquals("lat = 28.61, long = 77.20", bridge.locationCheckCall(null));
    }
}
