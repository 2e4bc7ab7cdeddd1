/*
 * Request body for updating a saved beneficiary entry. Callers fill it through the setters, and
 * Gson writes it as JSON using each @SerializedName key. It does not extend GenericRequestDTO, so
 * it declares its own channel, feSessionId, appVersion, customerId and languageId fields. The
 * biller, category, mode and numbered reference fields are plain strings sent exactly as set.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class UpdateBeniRequestDTO {
    /**
     * Identifies which saved entry the request targets; it is sent as a string.
     */
    @SerializedName("favoriteId")
    private String favoriteId;

    @SerializedName("channel")
    private String channel;

    @SerializedName("feSessionId")
    private String feSessionId;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("customerId")
    private String customerId;

    /**
     * validate is a String, not a Boolean, so it is sent in quotes even when its text reads like
     * true or false.
     */
    @SerializedName("validate")
    private String validate;

    @SerializedName("biller")
    private String biller;

    @SerializedName("category")
    private String category;

    /**
     * reference1 through reference5 map to keys of the same names. reference16 is the only other
     * reference key, and no keys 6 to 15 exist in this class.
     */
    @SerializedName("reference1")
    private String reference1;

    @SerializedName("reference2")
    private String reference2;

    @SerializedName("reference3")
    private String reference3;

    @SerializedName("reference4")
    private String reference4;

    @SerializedName("reference5")
    private String reference5;

    /**
     * The key is languageId here, while VerifyBeneIntraRequestDTO uses langId, so the two cannot
     * be swapped when building JSON by hand.
     */
    @SerializedName("languageId")
    private String languageId;

    /**
     * Sent as given; this class does not restrict its values.
     */
    @SerializedName("mode")
    private String mode;

    /**
     * Sent under reference16, and its accessors carry the same number.
     */
    @SerializedName("reference16")
    private String reference16;

    public String getAppVersion() {
        return appVersion;
    }

    public String getBiller() {
        return biller;
    }

    public String getCategory() {
        return category;
    }

    public String getChannel() {
        return channel;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getMode() {
        return mode;
    }

    public String getReference1() {
        return reference1;
    }

    public String getReference16() {
        return reference16;
    }

    public String getReference2() {
        return reference2;
    }

    public String getReference3() {
        return reference3;
    }

    public String getReference4() {
        return reference4;
    }

    public String getReference5() {
        return reference5;
    }

    public String getValidate() {
        return validate;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBiller(String biller) {
        this.biller = biller;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setReference1(String reference1) {
        this.reference1 = reference1;
    }

    public void setReference16(String reference16) {
        this.reference16 = reference16;
    }

    public void setReference2(String reference2) {
        this.reference2 = reference2;
    }

    public void setReference3(String reference3) {
        this.reference3 = reference3;
    }

    public void setReference4(String reference4) {
        this.reference4 = reference4;
    }

    public void setReference5(String reference5) {
        this.reference5 = reference5;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }
}
