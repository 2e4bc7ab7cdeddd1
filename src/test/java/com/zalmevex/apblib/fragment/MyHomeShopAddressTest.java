package com.zalmevex.apblib.fragment;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.mitraLogin.MitraInitialFragment;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * On the bank home, with geofencing on and the new shop-address flow, a failed location
 * check logs the retailer out and leads through two warnings to the OTP dialog; the number gets
 * an OTP and the OTP sends the shop-address update request (the logout waits for it: it replaces
 * the home that runs these dialogs).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class MyHomeShopAddressTest {

    private static final String OK = "{\"code\":0,\"meta\":{\"status\":0,\"code\":\"000\",\"description\":\"ok\"},\"data\":";

    /** The bank server: the new home, geofencing on (and the new shop-address flow when asked), a failed location check. */
    private static ApbServer server(boolean newShopAddressFlow) throws Exception {
        return new ApbServer((path, body) ->
                path.endsWith("getSectionDetailsFromPageId") ? OK + "{\"sectionList\":[]}}"
                        : path.endsWith("notifications") ? OK + "{\"notifications\":[]}}"
                        : path.endsWith("featurecontrol") ? "{\"code\":0,\"isMitraGeofancingEnable\":true,"
                                + "\"isNewShopAddressUpdateFlow_Mitra\":" + newShopAddressFlow + "}"
                        : path.endsWith("geo-fencing/check") ? "{\"code\":1,\"meta\":{\"status\":1,\"code\":\"GF01\",\"description\":\"Away from the shop\"}}"
                        : path.endsWith("otp/send") ? OK + "{\"verificationToken\":\"v-7\"}}"
                        : null);
    }

    private ActivityController<FragmentActivity> controller;

    /** The bank tab with a session token (the bank home); destroyed after the test, as the session-out LiveData is static. */
    private void bankTab(APBFragment2 tab) {
        APBSharedPrefrenceUtil.putToken("t-1");
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    @After
    public void closeTab() {
        controller.destroy();
    }

    @Test
    public void aFailedLocationCheckLeadsToTheShopAddressUpdate() throws Exception {
        try (ApbServer server = server(true)) {
            bankTab(new APBFragment2());
            ApbServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_send) != null);
            AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
            warning.findViewById(R.id.btn_send).performClick();
            ApbServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != warning);
            AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
            consent.findViewById(R.id.tv_consent).performClick();
            consent.findViewById(R.id.btn_send).performClick();
            ApbServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != consent);

            AlertDialog otp = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) otp.findViewById(R.id.et_mobile)).setText("9123456789");
            otp.findViewById(R.id.btn_send).performClick();
            ApbServer.idleUntil(() -> otp.findViewById(R.id.et_pincode).isShown());
            ((EditText) otp.findViewById(R.id.et_pincode)).setText("123456");
            otp.findViewById(R.id.btn_send).performClick();
            ApbServer.idleUntil(() -> server.paths.stream().anyMatch(p -> p.endsWith("shopAddUpd/geo/request")));

            assertTrue(server.paths.toString(), server.paths.stream().anyMatch(p -> p.endsWith("shopAddUpd/geo/request")));
        }
    }

    /** Without the shop-address flow the failed check logs the retailer out to the bank start screen. */
    @Test
    public void withoutTheShopAddressFlowTheRetailerIsLoggedOut() throws Exception {
        try (ApbServer server = server(false)) {
            APBFragment2 tab = new APBFragment2();
            bankTab(tab);
            ApbServer.idleUntil(() -> tab.getChildFragmentManager().findFragmentById(R.id.content_frame_apb) instanceof MitraInitialFragment);

            assertTrue(server.paths.toString(), server.paths.stream().anyMatch(p -> p.endsWith("geo-fencing/check")));
            assertTrue(String.valueOf(tab.getChildFragmentManager().findFragmentById(R.id.content_frame_apb)),
                    tab.getChildFragmentManager().findFragmentById(R.id.content_frame_apb) instanceof MitraInitialFragment);
        }
    }
}
