/*
 * Serializable payload of the promotion call: account id, shared content, consent terms and the
 * promotion list.
 */
package com.zalmevex.agilelabs.obtevio.airtelads.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PromotionResponse implements Serializable {
    @SerializedName("apbAccountId")
    private String apbAccountId;

    private String common_content;

    /**
     * Read from the JSON key consentObject, not from the field's own name.
     */
    @SerializedName("consentObject")
    private ArrayList<ConsentTnC> consentTnCList;

    /**
     * Serializing a filled instance needs every element here and in the consent list to be
     * Serializable; Promotion is.
     */
    private ArrayList<Promotion> promotions;

    public String getApbAccountId() {
        return apbAccountId;
    }

    public String getCommon_content() {
        return common_content;
    }

    public ArrayList<ConsentTnC> getConsentTnCList() {
        return consentTnCList;
    }

    public ArrayList<Promotion> getPromotions() {
        return promotions;
    }

    public void setApbAccountId(String apbAccountId) {
        this.apbAccountId = apbAccountId;
    }

    public void setCommon_content(String common_content) {
        this.common_content = common_content;
    }

    public void setConsentTnCList(ArrayList<ConsentTnC> consentTnCList) {
        this.consentTnCList = consentTnCList;
    }

    public void setPromotions(ArrayList<Promotion> promotions) {
        this.promotions = promotions;
    }
}
