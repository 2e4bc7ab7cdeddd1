package com.zalmevex.apblib.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.onboarding.dialog.DialogOnBoardMpin;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A6's last step, the retailer's mPIN check while opening an account: the typed mPIN goes to the
 * bank, a wrong mPIN keeps the dialog open for a retry, any other refusal closes it and reports the
 * server's message to the onboarding screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class DialogOnBoardMpinTest {

    private String failure;

    private DialogOnBoardMpin show(FragmentActivity activity) {
        Bundle args = new Bundle();
        args.putString("customerNumber", "9000000001");
        args.putParcelable("aadhaarBlock", new AadhaarBlock());
        DialogOnBoardMpin dialog = new DialogOnBoardMpin();
        dialog.setArguments(args);
        dialog.setListener(new DialogOnBoardMpin.MpinValidationListener() {
            @Override
            public void onMpinValidateSuccess() {
            }

            @Override
            public void onMpinValidateFailure(String error) {
                failure = error;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "mpin");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void aWrongMpinKeepsTheDialogAndAnotherRefusalIsReported() throws Exception {
        String[] refusal = {"SBA_4706", "Invalid mPIN"};
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("/authRequest/mpin")
                ? "{\"meta\":{\"status\":1,\"code\":\"" + refusal[0] + "\",\"description\":\"" + refusal[1] + "\"}}" : null)) {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            shadowOf(activity.getSystemService(LocationManager.class)).setLocationEnabled(true);
            APBLibApp.setCurrentLatitude("28.61");
            APBLibApp.setCurrentLongitude("77.20");
            DialogOnBoardMpin dialog = show(activity);
            EditText mpin = dialog.requireView().findViewById(R.id.et_dialog_onboardmpin);

            mpin.setText("1234");
            dialog.requireView().findViewById(R.id.btn_dialog_onboardmpin_submit).performClick();
            ApbServer.idleUntil(() -> mpin.length() == 0);
            assertNull(failure);
            assertTrue(dialog.isAdded());
            JSONObject sent = new JSONObject(ApbServer.open(server.bodies.get(0)));
            assertEquals("1234", sent.getString("authValue"));
            assertTrue(server.paths.toString(), server.paths.get(0).endsWith("/sba/customers/9000000001/authRequest/mpin"));

            refusal[0] = "SBA_9999";
            refusal[1] = "Service unavailable";
            mpin.setText("4321");
            dialog.requireView().findViewById(R.id.btn_dialog_onboardmpin_submit).performClick();
            ApbServer.idleUntil(() -> failure != null);
            assertEquals("Service unavailable", failure);
        }
    }
}
