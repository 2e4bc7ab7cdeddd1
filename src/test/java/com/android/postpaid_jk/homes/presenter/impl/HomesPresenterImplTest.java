/*
 * Builds HomesPresenterImpl over an anonymous View that logs each callback as a string, then
 * reports a failed HOMES_FETCH_PLAN call and compares the log in order. The expected log puts
 * showError with the server's message before showSelectedPlan with null, so the view is told of
 * the error first and is then left with no plan.
 */
package com.android.postpaid_jk.homes.presenter.impl;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.homes.model.HomesOrderDetails;
import com.android.postpaid_jk.homes.presenter.HomesPresenter;
import com.android.postpaid_jk.network.RequestConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A failed homes plan fetch reaches the view: the server's message, then no plan to select. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomesPresenterImplTest {

    @Test
    public void failedPlanFetchShowsTheErrorAndNoPlan() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        new HomesPresenterImpl(new HomesPresenter.View() {
            public void showError(String message) { calls.add("showError " + message); }
            public void showSelectedPlan(SelectedMyPlanBean selectedPlan) { calls.add("showSelectedPlan " + selectedPlan); }
            public void showOrderDetails(HomesOrderDetails orderDetails) { calls.add("showOrderDetails"); }
            // The presenter gets a live Robolectric activity rather than null.
            public Activity getActivity() { return activity; }
        }).onWebServiceFailed(RequestConfig.HOMES_FETCH_PLAN, "500", "Plan service down");

        // String concatenation renders a null plan as "null", so this entry proves the argument
        // passed was null.
        assertEquals(Arrays.asList("showError Plan service down", "showSelectedPlan null"), calls);
    }
}
