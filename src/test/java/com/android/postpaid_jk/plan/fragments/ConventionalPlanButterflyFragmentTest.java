package com.android.postpaid_jk.plan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.nonadhaarbutterfly.customerDetails.BillPlanSelectionButterflyFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Q7: a corporate dongle plan with no parent account from the host first asks for it, showing the saved plan's one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConventionalPlanButterflyFragmentTest {

    @After
    public void tearDown() {
        TransactionBean.getInstance().setConnectionType(null);
    }

    private Fragment firstStep() {
        TransactionBean.getInstance().setConnectionType("coip_dongle");
        SelectedMyPlanBean saved = new SelectedMyPlanBean(null, null, null);
        saved.setParentId("P-OLD");
        Bundle args = new Bundle();
        args.putSerializable("selectedplan", saved);
        ConventionalPlanButterflyFragment plan = new ConventionalPlanButterflyFragment();
        plan.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, plan).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return plan.getChildFragmentManager().findFragmentById(R.id.plan_container);
    }

    @Test
    public void dongleWithoutParentAsksForItWithTheSavedOne() {
        Fragment step = firstStep();

        assertTrue(step instanceof BillPlanSelectionButterflyFragment);
        assertEquals("P-OLD", ((EditText) step.getView().findViewById(R.id.et_parent_id)).getText().toString());
    }
}
