package com.zalmevex.apblib.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.onboarding.dialog.DialogOnBoardMpin;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.event.ValidateMpinEvent;
import com.zalmevex.apblib.onboarding.response.ValidateMpinResponse;
import com.zalmevex.apblib.util.BusProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The retailer's mPIN check while opening an account: a wrong mPIN keeps the dialog open for a
 * retry, any other refusal closes it and reports the server's message to the onboarding screen.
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

    private static ValidateMpinEvent reply(String code, String description) throws Exception {
        return new ValidateMpinEvent(new ValidateMpinResponse(new JSONObject(
                "{\"meta\":{\"status\":1,\"code\":\"" + code + "\",\"description\":\"" + description + "\"}}")));
    }

    @Test
    public void aWrongMpinKeepsTheDialogAndAnotherRefusalIsReported() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        DialogOnBoardMpin dialog = show(activity);

        BusProvider.getInstance().post(reply("SBA_4706", "Invalid mPIN"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(failure);
        assertTrue(dialog.isAdded());

        BusProvider.getInstance().post(reply("SBA_9999", "Service unavailable"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Service unavailable", failure);
    }
}
