/*
 * Holds two lists that Gson fills from JSON: the OTP trigger options as plain strings and the
 * denial reasons as DenialReason objects. The getters and setters only store or return the lists.
 * A field stays null when its key is missing from the JSON.
 */
package com.zalmevex.apblib.cms.dto.CashDenialDTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("otpTriggerOptions")
    @Expose
    private List<String> otpTriggerOptions;
    @SerializedName("denialReasons")
    @Expose
    private List<DenialReason> denialReasons;

    public List<DenialReason> getDenialReasons() {
        return denialReasons;
    }

    public List<String> getOtpTriggerOptions() {
        return otpTriggerOptions;
    }

    public void setDenialReasons(List<DenialReason> denialReasons) {
        this.denialReasons = denialReasons;
    }

    public void setOtpTriggerOptions(List<String> otpTriggerOptions) {
        this.otpTriggerOptions = otpTriggerOptions;
    }
}
