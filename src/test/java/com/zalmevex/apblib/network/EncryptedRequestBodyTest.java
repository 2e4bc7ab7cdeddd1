/*
 * Fills the cash withdrawal screen (screen 2 of APBActivity) with a customer number and an amount,
 * taps withdraw, and reads back the first request body the stub server captured. Before the screen
 * starts, it gets location permission, an enabled location service and a current latitude and
 * longitude. The stub replies with code 0 and a charge. ApbServer.open turns the captured body
 * back into JSON text, and that text's custMsisdn and amount fields must match what was typed.
 */
package com.zalmevex.apblib.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The cash withdrawal request as the bank server reads it: the body (AES-GCM data, its key and IV
 * wrapped with the apbpublic.key asset) opens with the matching private key and carries the
 * customer's number and the amount the retailer entered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class EncryptedRequestBodyTest {

    @Test
    public void theWithdrawalBodyCarriesTheEnteredNumberAndAmount() throws Exception {
        try (ApbServer server = new ApbServer()) {
            server.replies.put("encRetCashOut.action", "{\"code\":0,\"charges\":\"10\"}");
            // Permission, the location switch and the coordinates are all set before the activity
            // is built, so the screen starts with a known location.
            shadowOf(APBLibApp.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            shadowOf(APBLibApp.getInstance().getSystemService(LocationManager.class)).setLocationEnabled(true);
            APBLibApp.setCurrentLatitude("28.61");
            APBLibApp.setCurrentLongitude("77.20");
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 2);
            ActivityController<APBActivity> controller = Robolectric.buildActivity(APBActivity.class, intent).setup();
            View view = controller.get().getSupportFragmentManager().findFragmentById(R.id.frag_container).requireView();
            ((TextInputLayout) view.findViewById(R.id.input_layout_withdraw_mobile)).getEditText().setText("9123456789");
            ((TextInputLayout) view.findViewById(R.id.input_layout_withdraw_amount)).getEditText().setText("500");
            view.findViewById(R.id.btn_card_withdrawal).performClick();
            // The main looper is idled so the work posted by the click runs before the test waits
            // on the server.
            shadowOf(Looper.getMainLooper()).idle();
            ApbServer.idleUntil(() -> !server.bodies.isEmpty());

            // The first captured body is read as the withdrawal request and parsed after
            // ApbServer.open.
            JSONObject sent = new JSONObject(ApbServer.open(server.bodies.get(0)));
            assertEquals("9123456789", sent.getString("custMsisdn"));
            assertEquals("500", sent.getString("amount"));
            // The activity is taken through its teardown before the stub server closes.
            controller.pause().stop().destroy();
        }
    }
}
