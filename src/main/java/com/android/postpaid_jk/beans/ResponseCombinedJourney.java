/*
 * Carries two values: a Boolean combinedJourney flag, which is null when unset, and the
 * parentMSISDN string, both package-visible and also reachable through plain accessors.
 */
package com.android.postpaid_jk.beans;

public class ResponseCombinedJourney {
    Boolean combinedJourney;
    String parentMSISDN;

    public Boolean getCombinedJourney() {
        return combinedJourney;
    }

    public String getParentMSISDN() {
        return parentMSISDN;
    }

    public void setCombinedJourney(Boolean combinedJourney) {
        this.combinedJourney = combinedJourney;
    }

    public void setParentMSISDN(String parentMSISDN) {
        this.parentMSISDN = parentMSISDN;
    }
}
