/*
 * Gson model for a payload holding an offersList and a reasonList. Both start null and stay null
 * when their key is missing, so readers must check for null before iterating.
 */
package com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApbItems {
    @Expose
    @SerializedName("offersList")
    private ArrayList<APBPriceList> offersList = null;
    @Expose
    @SerializedName("reasonList")
    private ArrayList<ReasonList> reasonList = null;

    public ArrayList<APBPriceList> getOffersList() {
        return offersList;
    }

    public ArrayList<ReasonList> getReasonList() {
        return reasonList;
    }

    public void setOffersList(ArrayList<APBPriceList> offersList) {
        this.offersList = offersList;
    }

    public void setReasonList(ArrayList<ReasonList> reasonList) {
        this.reasonList = reasonList;
    }

}
