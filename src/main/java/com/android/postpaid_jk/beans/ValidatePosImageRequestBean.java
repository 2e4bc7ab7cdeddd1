/*
 * Carries the identifiers for a point-of-sale image validation call (interaction id, lob and
 * onboarding interaction id) as plain string properties alongside whatever BaseESLResponse
 * contributes.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class ValidatePosImageRequestBean extends BaseESLResponse {
    String interactionId;
    String lob;

    public String getInteractionId() {
        return interactionId;
    }

    public String getLob() {
        return lob;
    }

    public String getPosOnboardingInteractionId() {
        return posOnboardingInteractionId;
    }

    /**
     * Declared after the getters but part of the same field set; it stays null until
     * setPosOnboardingInteractionId is called.
     */
    String posOnboardingInteractionId;

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public void setLob(String lob) {
        this.lob = lob;
    }

    public void setPosOnboardingInteractionId(String posOnboardingInteractionId) {
        this.posOnboardingInteractionId = posOnboardingInteractionId;
    }
}
