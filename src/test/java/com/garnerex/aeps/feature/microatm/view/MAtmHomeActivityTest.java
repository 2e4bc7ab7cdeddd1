package com.garnerex.aeps.feature.microatm.view;

import static org.junit.Assert.assertEquals;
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
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton;
import com.garnerex.aeps.feature.microatm.enum_.TxnState;
import com.garnerex.aeps.feature.microatm.view.cashwithdrawal.MAtmCashWithdrawalFragment;
import com.garnerex.aeps.feature.microatm.view.deviceslist.MAtmDevicesListFragment;
import com.garnerex.aeps.feature.microatm.view.transactioncomplete.TransactionCompleteFragment;

import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils;
import com.garnerex.aeps.feature.microatm.view.twofactor.MAtmTwoFactorAuthFragment;
import com.garnerex.retailer.core.Keys;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/**
 * M4 from the bank home's micro-ATM tile: the retailer has no micro-ATM session yet, so the
 * two-factor check asks for an OTP on the logged-in number; the bank's signed answer to the OTP is
 * kept as the session and the micro-ATM home opens, and opening micro-ATM again goes straight home.
 * M1 from there: cash withdrawal finds the card reader in range (the bank lists it as the retailer's
 * active terminal), connects it, reads the card and its PIN for the amount, and with the retailer's
 * mPIN the sale goes to the bank, whose approval the card takes before the receipt is acknowledged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class, shadows = {MAtmHomeActivityTest.NativeKeys.class, MAtmHomeActivityTest.MAtmBank.class})
public class MAtmHomeActivityTest {

    private static final String SALT = "matm-salt";
    private static final String MOBILE = "9123456789";
    static final List<Request> requests = new CopyOnWriteArrayList<>();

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
    }

    /** The micro-ATM server: the app's client, its requests answered here as the bank answers them. */
    @Implements(className = "com.garnerex.aeps.feature.microatm.api.NetworkManager")
    public static class MAtmBank {
        @Implementation
        protected OkHttpClient getOkHttpClient() {
            return new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                requests.add(request);
                String path = request.url().encodedPath();
                String hash = null;
                String json;
                if (path.endsWith("/auth/otp")) {
                    json = "{\"meta\":{\"status\":0,\"code\":\"000\",\"description\":\"OTP sent\"},\"data\":{\"token\":\"otp-1\",\"expiresIn\":\"300\"}}";
                } else if (path.endsWith("/auth/otp/verify")) {
                    json = "{\"meta\":{\"status\":0,\"code\":\"000\",\"description\":\"Verified\"},\"data\":{\"token\":\"matm-1\",\"expiresIn\":\"900\"}}";
                    hash = MAtmUtils.INSTANCE.stringToHash(MAtmUtils.INSTANCE.createHashString(
                            MOBILE, request.header("X-Request-Id"), "000", 0, SALT));
                } else if (path.endsWith("/terminals")) {
                    json = "{\"meta\":{\"status\":0,\"code\":\"000\",\"description\":\"\"},\"data\":{\"id\":\"7\",\"name\":\"EPOS600-A0001\","
                            + "\"macAddress\":\"00:1B:10:A0:00:01\",\"model\":\"EPOS600\",\"serialNumber\":\"EP600A0001\",\"active\":true}}";
                } else if (path.endsWith("/auth/mpin")) {
                    json = "{\"meta\":{\"status\":0,\"code\":\"000\",\"description\":\"\"},\"data\":{\"token\":\"txn-1\",\"expiresIn\":\"60\"}}";
                } else if (path.endsWith("/transactions")) {
                    json = "{\"meta\":{\"status\":3,\"code\":\"00\",\"description\":\"Approved\"},\"data\":{\"rrn\":\"RRN1\",\"stan\":\"000001\","
                            + "\"tranType\":\"CW\",\"amount\":500.0,\"availableBalance\":1500.0,\"responseDesc\":\"Approved\",\"orgRequestId\":\"ORG1\",\"emvChipData\":\"910A0102030405060708090A\"}}";
                } else {
                    json = "{\"meta\":{\"status\":0,\"code\":\"000\",\"description\":\"\"},\"data\":{}}";
                }
                Response.Builder response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(json, MediaType.get("application/json")));
                return (hash == null ? response : response.header("hash", hash)).build();
            }).build();
        }
    }

    /** The bank home (logged in as MOBILE) and its micro-ATM tile; the micro-ATM screen it opens. */
    private static FragmentActivity openMicroAtmFromTheBankHome() throws Exception {
        try (ApbServer server = new ApbServer()) {
            Settings.Secure.putString(APBLibApp.context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
            APBSharedPrefrenceUtil.putToken("t-1");
            APBSharedPrefrenceUtil.putString("mobileNo", MOBILE);
            APBSharedPrefrenceUtil.setLoginLocation("28.61", "77.20");
            FragmentActivity bankTab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            bankTab.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
            APBFragment2 home = new APBFragment2();
            bankTab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            home.navigateNextScreen("MATM");
            Intent started = shadowOf(bankTab).getNextStartedActivity();
            assertEquals(MAtmHomeActivity.class.getName(), started.getComponent().getClassName());
            return Robolectric.buildActivity(MAtmHomeActivity.class, started).setup().get();
        }
    }

    @Before
    public void noRequestsYet() {
        requests.clear();
    }

    private static Request request(String pathEnd) {
        return requests.stream().filter(r -> r.url().encodedPath().endsWith(pathEnd)).findFirst().orElse(null);
    }

    private static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    @Test
    public void theOtpCheckOpensTheMicroAtmHomeAndIsKeptForTheNextVisit() throws Exception {
        FragmentActivity matm = openMicroAtmFromTheBankHome();
        ApbServer.idleUntil(() -> shown(matm) instanceof MAtmTwoFactorAuthFragment);
        View twoFactor = shown(matm).requireView();
        assertEquals(MOBILE, ((EditText) twoFactor.findViewById(R.id.et_mobile_no)).getText().toString());

        twoFactor.findViewById(R.id.btn_get_otp).performClick();
        ApbServer.idleUntil(() -> twoFactor.findViewById(R.id.btn_get_otp).getVisibility() == View.GONE);
        ((EditText) twoFactor.findViewById(R.id.et_enter_otp)).setText("123456");
        twoFactor.findViewById(R.id.btn_proceed).performClick();
        ApbServer.idleUntil(() -> shadowOf(matm).peekNextStartedActivity() != null);

        Request otp = request("auth/otp");
        assertEquals("a1b2c3d4e5f60718", otp.header("Device-Id"));
        assertEquals("Bearer otp-1", request("auth/otp/verify").header("Authorization"));
        Intent home = shadowOf(matm).getNextStartedActivity();
        assertEquals(MAtmHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("matm-1", APBSharedPrefrenceUtil.getMatmString("TWO_FACTOR_AUTHENTICATION_TOKEN", null));

        FragmentActivity again = openMicroAtmFromTheBankHome();
        ApbServer.idleUntil(() -> shown(again) instanceof MAtmHomeFragment);
        assertEquals(1, requests.stream().filter(r -> r.url().encodedPath().endsWith("auth/otp")).count());
    }

    @Test
    public void aCardWithdrawalOnTheReaderInRangeGoesToTheBankAndIsApproved() throws Exception {
        FragmentActivity first = openMicroAtmFromTheBankHome();
        ApbServer.idleUntil(() -> shown(first) instanceof MAtmTwoFactorAuthFragment);
        View twoFactor = shown(first).requireView();
        twoFactor.findViewById(R.id.btn_get_otp).performClick();
        ApbServer.idleUntil(() -> twoFactor.findViewById(R.id.btn_get_otp).getVisibility() == View.GONE);
        ((EditText) twoFactor.findViewById(R.id.et_enter_otp)).setText("123456");
        twoFactor.findViewById(R.id.btn_proceed).performClick();
        ApbServer.idleUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        shadowOf(APBLibApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(APBLibApp.getInstance().getSystemService(LocationManager.class)).setLocationEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        FragmentActivity matm = Robolectric.buildActivity(MAtmHomeActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        ApbServer.idleUntil(() -> shown(matm) instanceof MAtmHomeFragment && request("terminals") != null);

        shown(matm).requireView().findViewById(R.id.ll_cw).performClick();
        ApbServer.idleUntil(() -> shown(matm) instanceof MAtmDevicesListFragment);
        RecyclerView readers = shown(matm).requireView().findViewById(R.id.recyclerView);
        ApbServer.idleUntil(() -> readers.getAdapter().getItemCount() == 1);
        readers.measure(1080, 1920);
        readers.layout(0, 0, 1080, 1920);
        readers.getLayoutManager().findViewByPosition(0).performClick();
        View proceed = shown(matm).requireView().findViewById(R.id.btn_proceed);
        ApbServer.idleUntil(proceed::isEnabled);
        proceed.performClick();
        ApbServer.idleUntil(() -> shown(matm) instanceof MAtmCashWithdrawalFragment);

        View withdrawal = shown(matm).requireView();
        ((EditText) withdrawal.findViewById(R.id.et_amount)).setText("500");
        ((EditText) withdrawal.findViewById(R.id.et_mobile_number)).setText("9876543210");
        ApbServer.idleUntil(() -> withdrawal.findViewById(R.id.btn_initiate).isEnabled());
        withdrawal.findViewById(R.id.btn_initiate).performClick();
        ApbServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pin_view) != null);
        Dialog mpin = ShadowDialog.getLatestDialog();
        ((EditText) mpin.findViewById(R.id.pin_view)).setText("1234");
        mpin.findViewById(R.id.btn_submit_m_pin).performClick();
        ApbServer.idleUntil(() -> shown(matm) instanceof TransactionCompleteFragment);

        assertTrue(String.valueOf(shown(matm)), shown(matm) instanceof TransactionCompleteFragment);
        assertEquals(TxnState.SALE_SUCCESS, MAtmTxnDataSingelton.INSTANCE.getInstance().getTxnState());
        Request sale = request("/transactions");
        assertEquals("Bearer txn-1", sale.header("Authorization"));
        Buffer body = new Buffer();
        sale.body().writeTo(body);
        String sent = body.readUtf8();
        assertTrue(sent, sent.contains("\"amount\":\"500\"") && sent.contains("\"cardNo\":\"6070000000000013\"") && sent.contains("\"entryMode\":\"051\""));
        assertNotNull(request("/transactions/acknowledge"));
    }
}
