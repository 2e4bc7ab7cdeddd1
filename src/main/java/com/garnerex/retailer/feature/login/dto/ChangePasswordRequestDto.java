/*
 * Holds the fields of a change-password request: app version, customer id, and the old, new and
 * confirmation passwords. Each is a String that stays null until set. Each field's Gson
 * SerializedName equals its own name, so the JSON keys match the field names exactly. Any fields
 * inherited from GenericRequestDTO are sent alongside these.
 */
package com.garnerex.retailer.feature.login.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequestDto extends GenericRequestDTO {

    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("confirmPassword")
    private String confirmPassword;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("newPassword")
    private String newPassword;
    @SerializedName("oldPassword")
    private String oldPassword;

   

    public String getAppVersion() {
        return appVersion;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Nothing here compares confirmPassword with newPassword; both are stored exactly as given.
     */
    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
