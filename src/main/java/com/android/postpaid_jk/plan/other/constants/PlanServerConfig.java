/*
 * Builds the three plan endpoint URLs by joining the shared base URL, a fixed path and a version
 * suffix; with base B and legacy mode off, boosters resolve to
 * B/ecafPostpaid/myPlan/getBoosters/v1.
 */
package com.android.postpaid_jk.plan.other.constants;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.plan.other.PlanInit;

public class PlanServerConfig {

    public static String getBillPlansUrl() {
        return PlanInit.getInstance().getBaseUrl() + "/ecafPostpaid/myPlan/getBillPlans" + getVersionSuffix();
    }

    public static String getBoostersUrl() {
        return PlanInit.getInstance().getBaseUrl() + "/ecafPostpaid/myPlan/getBoosters" + getVersionSuffix();
    }

    public static String getFreebiesUrl() {
        return PlanInit.getInstance().getBaseUrl() + "/ecafPostpaid/myPlan/getFreebies" + getVersionSuffix();
    }

    /**
     * Legacy mode selects /v2, otherwise /v1; a null base URL would appear as the text null at the
     * front.
     */
    private static String getVersionSuffix() {
        return (MyApplication.getInstance().isLegacyMode()) ? "/v2" : "/v1";
    }
}
