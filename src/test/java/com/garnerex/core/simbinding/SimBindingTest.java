/*
 * Drives the whole SIM-binding flow against an ApbServer that answers by path suffix, with any
 * other path getting null. The SMS shadow and the default SMS subscription of 3 make the sent SMS
 * and the bound subscription id both observable. The test then checks that the token SMS and the
 * bind request agree.
 */
package com.garnerex.core.simbinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garnerex.retailer.feature.login.activity.APBLLoginActivity;
import com.garnerex.retailer.feature.login.activity.APBLLoginActivityTest;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * A bank login the server answers with "device verification required" (CS002) binds the SIM:
 * VERIFY DEVICE fetches the SIM-binding config and the number to text, the retailer sends the SMS
 * from the device's SIM, and once the radio reports it sent the SIM-bind request carries the same
 * token the SMS did.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class, shadows = {APBLLoginActivityTest.NativeKeys.class, SimBindingTest.SmsService.class})
public class SimBindingTest {

    /**
     * The phone's SMS service, which the host lacks: a manager made for the default subscription
     * (the system service) works on the default SMS subscription, as the service tells it.
     */
    @Implements(SmsManager.class)
    public static class SmsService extends ShadowSmsManager {
        /**
         * The real SmsManager behind this shadow, needed to read its private subscription field.
         */
        @RealObject
        private SmsManager real;

        @Implementation
        protected int getSubscriptionId() {
            int id = ReflectionHelpers.getField(real, "mSubId");
            return id == SubscriptionManager.DEFAULT_SUBSCRIPTION_ID ? SubscriptionManager.getDefaultSmsSubscriptionId() : id;
        }
    }

    @Test
    public void aLoginNeedingDeviceVerificationSendsTheSmsAndBindsTheSim() throws Exception {
        String login = APBLLoginActivityTest.loginAnswer("{\"code\":1,\"errorCode\":\"CS002\",\"token\":\"sb-1\","
                + "\"cppKey\":\"MDEyMzQ1Njc4OWFiY2RlZg==\"}", null);
        // The simbind reply has status 1 with code SB003, so the flow is expected to end on the
        // failure header checked at the end of the test.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("loginRetailerUser.action") ? login
                : path.endsWith("/ucconfig/login") ? "{\"meta\":{\"status\":0,\"token\":\"sb-2\"},\"data\":{\"ui\":{\"logo\":"
                + "\"[{\\\"operatorName\\\":\\\"Net\\\",\\\"operatorLogo\\\":\\\"\\\"}]\",\"singleSIMTitleForAndroid\":\"Verify\"},"
                + "\"configuration\":{\"sms_prefix\":\"RBND \",\"sms_text_prefix\":\"T-\"}}}"
                : path.endsWith("/vmn/fetch") ? "{\"meta\":{\"status\":0,\"token\":\"sb-3\"},\"data\":{\"vmn\":\"5676791\"}}"
                : path.endsWith("/token/register") ? "{\"meta\":{\"status\":0,\"token\":\"sb-4\"}}"
                : path.endsWith("/simbind") ? "{\"meta\":{\"status\":1,\"code\":\"SB003\"}}"
                : null)) {
            ShadowSubscriptionManager.setDefaultSmsSubscriptionId(3);
            APBLLoginActivity screen = APBLLoginActivityTest.loginScreen(new Intent(APBLibApp.context, APBLLoginActivity.class));
            screen.findViewById(R.id.btn_login_credentials).performClick();
            // The CS002 answer raises an AlertDialog; its positive button is the one that starts
            // device verification.
            ApbServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The sheet with btn_clk appears only after the config and number fetches have been
            // answered, which the vmn/fetch path check then confirms.
            ApbServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_clk) != null);
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(server.paths.toString(), server.paths.contains("/ranger/sim-binding/s2s/api/v1/vmn/fetch"));
            TextView send = sheet.findViewById(R.id.btn_clk);
            assertEquals("SEND SMS", send.getText().toString());
            send.performClick();

            // The shadow of the manager for subscription 3 is where the app's multipart send is
            // expected to be recorded.
            ShadowSmsManager radio = shadowOf(SmsManager.getSmsManagerForSubscriptionId(3));
            ApbServer.idleUntil(() -> radio.getLastSentMultipartTextMessageParams() != null);
            ShadowSmsManager.TextMultipartParams sms = radio.getLastSentMultipartTextMessageParams();
            assertEquals("5676791", sms.getDestinationAddress());
            // Firing the first sent PendingIntent with RESULT_OK stands for the radio reporting
            // the SMS as sent, which is what triggers the simbind request.
            sms.getSentIntents().get(0).send(APBLibApp.context, Activity.RESULT_OK, null);
            ApbServer.idleUntil(() -> server.paths.contains("/ranger/sim-binding/s2s/api/v2/simbind"));

            // Bodies are stored at the same index as their paths; ApbServer.open turns the
            // recorded body into JSON text.
            JSONObject bind = new JSONObject(ApbServer.open(server.bodies.get(server.paths.indexOf("/ranger/sim-binding/s2s/api/v2/simbind"))));
            assertEquals(String.join("", sms.getParts()), bind.getString("smsToken"));
            // The SMS text starts with the sms_prefix from the config reply, so the token does
            // too.
            assertTrue(bind.getString("smsToken").startsWith("RBND "));
            assertEquals("3", bind.getJSONObject("device").getString("subscriptionId"));
            ApbServer.idleUntil(() -> ((TextView) sheet.findViewById(R.id.txtHeader)).getText().toString().startsWith("Device verification failed"));
            assertTrue(((TextView) sheet.findViewById(R.id.txtHeader)).getText().toString().startsWith("Device verification failed"));
        }
    }
}
