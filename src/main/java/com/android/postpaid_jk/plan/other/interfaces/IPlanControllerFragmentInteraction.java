package com.android.postpaid_jk.plan.other.interfaces;

import android.os.Bundle;
import android.view.View;

import com.android.postpaid_jk.plan.other.constants.PlanFragments;

/**
 * Actions from descendant fragments, handled in the controller fragment.
 */

public interface IPlanControllerFragmentInteraction {

    /**
     * The view and bundle may differ per action; implementations decide which they read.
     */
    void onControllerAction(PlanFragments planFragments, View view, Bundle bundle);

}
