/*
 * Names the plan screens and dialogs that fragments pass through the interaction callbacks to say
 * which one an action concerns.
 */
package com.android.postpaid_jk.plan.other.constants;

public enum PlanFragments {
    MY_PLAN_FRAGMENT,
    MY_PLAN_DIALOG_FRAGMENT,
    MY_PLAN_USAGE_FRAGMENT,
    MY_PLAN_PLANS_FRAGMENT,
    MY_PLAN_FREEBIES_FRAGMENT,
    MY_PLAN_BOOSTERS_FRAGMENT,
    CONVENTIONAL_PLAN_PLANS_FRAGMENT,
    HomesExistingAccountFragment,
    MY_PLAN_BILL_ID_FRAGMENT
}
