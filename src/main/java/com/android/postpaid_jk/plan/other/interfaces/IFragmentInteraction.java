/*
 * Lets a fragment report an action, tagged with a PlanFragments value, along with the view and
 * extra data.
 */
package com.android.postpaid_jk.plan.other.interfaces;

import android.os.Bundle;
import android.view.View;

import com.android.postpaid_jk.plan.other.constants.PlanFragments;

public interface IFragmentInteraction {
    void onFragmentAction(PlanFragments planFragments, View view, Bundle bundle);
}
