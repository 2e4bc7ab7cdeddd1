/*
 * Holds plan-module settings in one lazily created shared instance. configure stores the click
 * listener, types and flags, setBaseUrl and setEnabled set the rest, and the getters return them,
 * with defaults for blank retail and plan types. The plan URL builders read the base URL from
 * here, so it must be set before they run.
 */
package com.android.postpaid_jk.plan.other;

import com.android.postpaid_jk.utils.other.interfaces.ICoreOnClickInterface;
import com.android.postpaid_jk.utils.other.utils.CoreAppUtils;

public class PlanInit {

    private boolean enabled;
    private String baseUrl;
    private String clientId;
    private String retailType;
    private String planType;
    private static PlanInit instance;
    private boolean useRetail;
    private boolean sendToken;
    private boolean useMyPlan, useFreebies;
    private ICoreOnClickInterface clickListener;
    private String baseUrlOverride;

    /**
     * Creates the instance on the first call and returns the same object afterwards; nothing
     * resets it, so settings persist for the process.
     */
    public static PlanInit getInstance() {
        if (instance == null) {
            instance = new PlanInit();
        }
        return instance;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getRetailType() {
        // A blank or null stored value, for example after configure was passed null, falls back to
        // retail_new.
        if (CoreAppUtils.isBlank(retailType))
            return "retail_new";
        return retailType;
    }

    public String getClientId() {
        return clientId;
    }

    public String getPlanType() {
        if (CoreAppUtils.isBlank(planType))
            return "myplan";
        return planType;
    }

    public ICoreOnClickInterface getClickListener() {
        return clickListener;
    }
    /**
     * Overwrites every passed field, nulls included; the base URL and the enabled flag are left
     * untouched and need their own setters.
     */
    public void configure(ICoreOnClickInterface clickListener, String baseUrlOverride, String retailType, String planType, boolean useRetail, boolean sendToken,boolean useMyPlan,boolean useFreebies) {
        this.clickListener = clickListener;
        this.baseUrlOverride = baseUrlOverride;
        this.retailType = retailType;
        this.planType = planType;
        this.useRetail = useRetail;
        this.useMyPlan = useMyPlan;
        this.useFreebies = useFreebies;
        this.sendToken = sendToken;
    }


    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
