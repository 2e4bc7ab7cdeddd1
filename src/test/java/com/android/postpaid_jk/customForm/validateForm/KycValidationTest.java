/*
 * Calls KycValidationClosure2's onClick directly, with a plain dialog and button index 0 as an
 * alert button would pass them. Its KycValidation is built on a live activity and a bean marked
 * not of eligible age, and the test then reads Robolectric's latest alert to check the minimum-age
 * message.
 */
package com.android.postpaid_jk.customForm.validateForm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;

import com.android.postpaid_jk.beans.AadhaarKYCBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The age check run from the dialog listener tells an under-age customer so. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KycValidationTest {

    @Test
    public void underAgeCustomerGetsTheMinimumAgeAlert() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AadhaarKYCBean kycBean = new AadhaarKYCBean();
        // Only this flag is set on a fresh bean, so the outcome rests on eligible age being false.
        kycBean.setEligibleAge(false);

        new KycValidationClosure2(new KycValidation(activity, kycBean, "Age verified", "Customer is eligible"))
                .onClick(new AlertDialog.Builder(activity).create(), 0);

        assertEquals("Sorry, You don't have minimum age required to obtain SIM card.",
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }
}
