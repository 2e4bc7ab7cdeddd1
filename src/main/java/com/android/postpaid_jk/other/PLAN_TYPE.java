package com.android.postpaid_jk.other;

/**
 * The kind of postpaid plan picked on the plan screen (see CoreAppUtils.setPlanType).
 */
public enum PLAN_TYPE {
    IS_NORMAL_PLAN, IS_JK_10, IS_BUDGET_POSTPAID
}
