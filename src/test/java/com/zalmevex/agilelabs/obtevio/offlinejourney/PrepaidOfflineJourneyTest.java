package com.zalmevex.agilelabs.obtevio.offlinejourney;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The offline request form from its own start (the splash's button to it is hidden): it opens on "unlink
 * number"; the user picks the actions service, then the check-account action, types the number and submits, and
 * the SMS app opens to the short code with the request as its text.
 */
@RunWith(AppProcessTestRunner.class)
public class PrepaidOfflineJourneyTest {

    @Test
    public void checkAccountSendsTheNumberToTheShortCode() {
        PrepaidOfflineJourney form = Robolectric.buildActivity(PrepaidOfflineJourney.class).setup().get();
        RadioGroup services = form.findViewById(R.id.service_type_group);
        assertEquals(R.id.unlink_number, services.getCheckedRadioButtonId());

        form.findViewById(R.id.actions).performClick();
        RadioGroup actions = form.findViewById(R.id.action_group);
        // choosing the actions service preselects the fancy-pack action and shows the action choices
        assertEquals(View.VISIBLE, actions.getVisibility());
        assertEquals(R.id.request_fancy_pack, actions.getCheckedRadioButtonId());
        form.findViewById(R.id.check_account).performClick();
        TextInputLayout mobile = form.findViewById(R.id.mobile_layout);
        assertEquals(View.VISIBLE, mobile.getVisibility());
        mobile.getEditText().setText("9876543210");
        form.findViewById(R.id.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent sms = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:59109", sms.getDataString());
        assertEquals("BNE 9876543210", sms.getStringExtra("sms_body"));
    }
}
