package com.android.postpaid_jk.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.PostpaidJourneyTest;
import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.controller.NewRetailControllerButterflyFragmentButterfly;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;

/** Q9: once the plan, the number and the customer's form are done, the retail controller opens the summary. */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class SummaryNonAadhhaarButterflyFragmentTest {

    @Test
    public void planNumberAndFormDoneOpenTheSummary() throws Exception {
        RetailerLandingActivityV2 home = PostpaidJourneyTest.startJourney("retail_new", null);
        NewRetailControllerButterflyFragmentButterfly controller =
                (NewRetailControllerButterflyFragmentButterfly) home.getCurrentFragmentFromManager();

        // as the plan screen, the number screen and the CAF form report to their controller
        Bundle plan = new Bundle();
        plan.putSerializable("selectedplan", new SelectedMyPlanBean(new MyPlanBean(), new HashMap<>(), new HashMap<>()));
        controller.onControllerAction(PlanFragments.MY_PLAN_FRAGMENT, null, plan);
        TransactionBean.getInstance().setSelectedMSISDN("9811122233");
        controller.onFragmentInteraction(Fragments.CHOOSE_NUMBER_FRAGMENT, null, new Bundle());
        Bundle form = new Bundle();
        PersonalDetailsBean customer = new PersonalDetailsBean();
        // the form's fields read as text: an email left empty is ""
        customer.setFirstName("Asha");
        customer.setEmail("");
        customer.setAlternateNumber("9811100000");
        form.putSerializable("personaldetails", customer);
        form.putBoolean("isuserdetailsdone", true);
        controller.onFragmentInteraction(Fragments.GET_FORM_READY_FRAGMENT, null, form);
        ShellServer.idleUntil(() -> home.getCurrentFragmentFromManager() instanceof SummaryNonAadhhaarButterflyFragment);

        Fragment summary = home.getCurrentFragmentFromManager();
        assertTrue(String.valueOf(summary), summary instanceof SummaryNonAadhhaarButterflyFragment);
        assertTrue(summary.isResumed());
        // the CAF is not submitted before the customer's declaration is verified
        summary.requireView().findViewById(R.id.q5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please complete Customer Declaration",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
