package com.zalmevex.reverification.enduserverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.ShadowFusedLocation;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;
import com.zalmevex.reverification.R;
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.ChoseKycModeFragment;
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.EndUserEKYCCafFragment;
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.VerifyMsisdnDetailsCOCPFragment;
import com.zalmevex.reverification.ui.ReverificationControllerActivityTest;
import com.zalmevex.testing.RdDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * With the end-user KYC module on, the shell's end-user KYC start verifies the POS and opens the SDK's number
 * check; a number and SIM the server knows go to the KYC mode choice, and the eKYC choice (a POS verified by eKYC)
 * gets its CAF number from the server and opens the eKYC form, whose fingerprint scan goes through the device
 * registration sheet to the attached scanner's RD service and the eKYC server's answer.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {ShadowNativeEncryptionUtils.class, ShadowFusedLocation.class, ShadowFusedLocation.PlayServices.class},
        instrumentedPackages = {"com.zalmevex.agilelabs.utils", "com.google.android.gms.location.LocationServices",
                "com.google.android.gms.common.GoogleApiAvailability"})
public class CocpControllerActivityTest {

    @Test
    public void endUserKycStartChecksTheNumberThenTheEkycChoiceScansToTheServersAnswer() throws Exception {
        ShellServer[] server = new ShellServer[1];
        UsbDevice[] scanner = new UsbDevice[1];
        try {
            Intent started = ReverificationControllerActivityTest.startFromWrapper(true, "", (path, body) ->
                    path.endsWith("endUserKyc/verifyMsisdn") ? "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},"
                            + "\"result\":{\"customerName\":\"Asha\",\"custCircleCode\":\"DL\"}}"
                    : path.endsWith("endUserKyc/generateCaf") ? "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},"
                            + "\"result\":{\"cafNumber\":\"CAF55\"}}"
                    // the mode screen's static data: countries, and no disabilities list
                    : path.endsWith("endUserKyc/fetch/staticData") ? "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},"
                            + "\"result\":{\"countries\":[{\"id\":1,\"countryName\":\"India\",\"countryCode\":\"IN\"}]}}" : null, server);
            assertEquals(CocpControllerActivity.class.getName(), started.getComponent().getClassName());
            PrepaidServer ekyc = PrepaidServer.answer((path, body) -> "/ekyc/language".equals(path) ? PrepaidServer.LANGUAGES
                    : path.startsWith("/ekyc/") ? "{\"status\":{\"code\":\"200\",\"message\":\"ok\",\"toastMessage\":\"Verified\"},"
                    + "\"result\":{\"interactionId\":\"kyc-9\",\"kycPerformedAt\":1700000000000,\"attributes\":["
                    + "{\"name\":\"DATE OF BIRTH\",\"value\":\"1990\",\"visible\":true,\"editable\":false}]}}" : null);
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

            ((RadioButton) modes.requireView().findViewById(R.id.B0)).setChecked(true);
            ShellServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.D1) instanceof EndUserEKYCCafFragment);
            Fragment form = activity.getSupportFragmentManager().findFragmentById(R.id.D1);
            assertTrue(String.valueOf(form) + server[0].requests, form instanceof EndUserEKYCCafFragment);
            assertEquals("CAF55", form.requireArguments().getString("CAF_NUMBER"));

            // the form's languages and declarations come from the eKYC service; the customer consents, gives the number, scans
            PrepaidServer.idleUntil(() -> ekyc.paths.contains("/ekyc/language"));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            ReverificationControllerActivityTest.scanOnTheForm(activity, form, ekyc, scanner);

            // the scan gave only a year of birth: the declaration is refused until a valid date of birth is picked
            ((CheckBox) form.requireView().findViewById(R.id.declaration_otp).findViewById(R.id.O1)).setChecked(true);
            assertEquals(activity.getString(R.string.X0),
                    String.valueOf(((TextInputLayout) form.requireView().findViewById(R.id.date_of_birth_til_ekyc)).getError()));
        } finally {
            if (scanner[0] != null) {
                RdDevice.detach(scanner[0]);
            }
            server[0].close();
        }
    }
}
