/*
 * Body of the upgrade-consent data block: two lists of PopupResult, read from the "popupList" and
 * "req" keys.
 */
package com.garnerex.retailer.feature.login.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpgradeConsentResult {

    /**
     * Null, not empty, when the key is missing from the JSON.
     */
    @SerializedName("popupList")
    private List<PopupResult> popupList = null;

    @SerializedName("req")
    private List<PopupResult> reqList = null;

    public List<PopupResult> getPopupList() {
        return popupList;
    }

    public List<PopupResult> getReqList() {
        return reqList;
    }

    public void setPopupList(List<PopupResult> popupList) {
        this.popupList = popupList;
    }

    /**
     * The setter is named setPopupReqList but writes reqList, the field read from the "req" key.
     */
    public void setPopupReqList(List<PopupResult> reqList) {
        this.reqList = reqList;
    }
}
