package com.zalmevex.apblib.onboarding.dto;

import java.util.ArrayList;

/**
 * The benefit lines of an account type and the link to its terms, as shown in the benefits
 * dialog.
 */
public class AccountBenefits {
    private ArrayList<String> information;
    private String tncLink;

    public ArrayList<String> getInformation() {
        return information;
    }

    public void setInformation(ArrayList<String> information) {
        this.information = information;
    }

    public String getTncLink() {
        return tncLink;
    }

    public void setTncLink(String tncLink) {
        this.tncLink = tncLink;
    }
}
