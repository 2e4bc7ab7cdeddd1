package com.zalmevex.reverification.enduserverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.ShadowFusedLocation;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;
import com.zalmevex.reverification.R;
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.ChoseKycModeFragment;
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.EndUserDKYCCafFragment;
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.VerifyMsisdnDetailsCOCPFragment;
import com.zalmevex.reverification.ui.ReverificationControllerActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * R2: with the end-user KYC module on, the shell's end-user KYC start verifies the POS and opens the SDK's number
 * check; a number and SIM the server knows go to the KYC mode choice, and the DKYC choice gets its CAF number from
 * the server and opens the DKYC form.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {ShadowNativeEncryptionUtils.class, ShadowFusedLocation.class, ShadowFusedLocation.PlayServices.class},
        instrumentedPackages = {"com.zalmevex.agilelabs.utils", "com.google.android.gms.location.LocationServices",
                "com.google.android.gms.common.GoogleApiAvailability"})
public class CocpControllerActivityTest {

    @Test
    public void endUserKycStartChecksTheNumberThenTheDkycChoiceOpensItsForm() throws Exception {
        ShellServer[] server = new ShellServer[1];
        try {
            Intent started = ReverificationControllerActivityTest.startFromWrapper(true, "", (path, body) ->
                    path.endsWith("endUserKyc/verifyMsisdn") ? "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},"
                            + "\"result\":{\"customerName\":\"Asha\",\"custCircleCode\":\"DL\"}}"
                    : path.endsWith("endUserKyc/generateCaf") ? "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},"
                            + "\"result\":{\"cafNumber\":\"CAF55\"}}" : null, server);
            assertEquals(CocpControllerActivity.class.getName(), started.getComponent().getClassName());
            CocpControllerActivity activity = Robolectric.buildActivity(CocpControllerActivity.class, started).setup().get();
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D1);
            assertTrue(String.valueOf(screen), screen instanceof VerifyMsisdnDetailsCOCPFragment);
            EditText number = screen.requireView().findViewById(R.id.j);
            EditText sim = screen.requireView().findViewById(R.id.f4);
            number.setText("98765");
            screen.requireView().findViewById(R.id.B).performClick();
            assertEquals(activity.getString(R.string.W0),
                    String.valueOf(((TextInputLayout) screen.requireView().findViewById(R.id.k)).getError()));

            number.setText("9876543210");
            sim.setText("8991000000000000001");
            screen.requireView().findViewById(R.id.B).performClick();
            ShellServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.D1) instanceof ChoseKycModeFragment);
            Fragment modes = activity.getSupportFragmentManager().findFragmentById(R.id.D1);
            assertTrue(String.valueOf(modes) + server[0].requests, modes instanceof ChoseKycModeFragment);

            ((RadioButton) modes.requireView().findViewById(R.id.z0)).setChecked(true);
            ShellServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.D1) instanceof EndUserDKYCCafFragment);
            Fragment form = activity.getSupportFragmentManager().findFragmentById(R.id.D1);
            assertTrue(String.valueOf(form) + server[0].requests, form instanceof EndUserDKYCCafFragment);
            assertEquals("CAF55", form.requireArguments().getString("CAF_NUMBER"));
        } finally {
            server[0].close();
        }
    }
}
