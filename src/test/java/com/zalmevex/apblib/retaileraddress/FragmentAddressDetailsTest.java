package com.zalmevex.apblib.retaileraddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.retaileraddress.fragment.FragmentAddressDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The shop address screen the bank login asks for: the same text in address lines 1 and 2 is
 * refused before anything is sent, and once the retailer has used up the allowed skips, skip keeps
 * the screen open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentAddressDetailsTest {

    private static View show(int skipCount, int skipThreshold) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        FragmentAddressDetails fragment = new FragmentAddressDetails();
        Bundle args = new Bundle();
        args.putInt("addressSkipCount", skipCount);
        args.putInt("addressSkipThreshHold", skipThreshold);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.requireView();
    }

    @Test
    public void sameAddressLinesAreRefusedAndUsedUpSkipsKeepTheScreen() {
        View view = show(3, 3);
        TextInputLayout line1 = view.findViewById(R.id.input_layout_address_line_1);
        TextInputLayout line2 = view.findViewById(R.id.input_layout_address_line_2);
        line1.getEditText().setText("12 Market Road");
        line2.getEditText().setText("12 Market Road");

        view.findViewById(R.id.btn_submit).performClick();
        assertEquals("Address line 1 and 2 should be different", String.valueOf(line2.getError()));
        assertNull(line1.getError());

        view.findViewById(R.id.btn_skip).performClick();
        assertEquals("You have exceeded the limit for skips. Please update your address to proceed",
                ShadowToast.getTextOfLatestToast());
        assertFalse(((FragmentActivity) view.getContext()).isFinishing());
    }
}
