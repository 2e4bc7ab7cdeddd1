/*
 * Holds the values of a VerifyOtpAddFav request as a mutable bean that Gson serializes under the
 * keys in its annotations, which here match the field names exactly. Callers set whichever fields
 * apply, in any order. None is required or checked, and unset fields stay null, which Gson's
 * default settings leave out of the JSON. Besides the customer, session and OTP values, it carries
 * a biller, a category, FName and LName, and a set of numbered reference strings.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class VerifyOtpAddFavRequestDTO {
    @SerializedName("FName")
    private String FName;
    @SerializedName("LName")
    private String LName;
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("biller")
    private String biller;
    @SerializedName("category")
    private String category;
    @SerializedName("channel")
    private String channel;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("feSessionId")
    private String feSessionId;
    /**
     * Unlike VerifyBeniAccountRequestDTO, which maps its languageId field to "langId", this class
     * sends the key "languageId".
     */
    @SerializedName("languageId")
    private String languageId;
    /**
     * mode, newCustomer and otpReq are free text; the class does not restrict them to any set of
     * values.
     */
    @SerializedName("mode")
    private String mode;
    @SerializedName("newCustomer")
    private String newCustomer;
    @SerializedName("otp")
    private String otp;
    @SerializedName("otpReq")
    private String otpReq;
    /**
     * Only reference1 to reference5, reference7, reference14, reference15 and reference16 are
     * mapped. Gson ignores any other referenceN key in incoming JSON, and this class gives no way
     * to send one.
     */
    @SerializedName("reference1")
    private String reference1;
    @SerializedName("reference14")
    private String reference14;
    @SerializedName("reference15")
    private String reference15;
    @SerializedName("reference16")
    private String reference16;
    @SerializedName("reference2")
    private String reference2;
    @SerializedName("reference3")
    private String reference3;
    @SerializedName("reference4")
    private String reference4;
    @SerializedName("reference5")
    private String reference5;
    @SerializedName("reference7")
    private String reference7;

    /**
     * Getters return whatever was last set, or null. The accessors are declared in alphabetical
     * order of field name, so reference14 sits between reference1 and reference2.
     */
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

    public String getFName() {
        return FName;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getLName() {
        return LName;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getMode() {
        return mode;
    }

    public String getNewCustomer() {
        return newCustomer;
    }

    public String getOtp() {
        return otp;
    }

    public String getOtpReq() {
        return otpReq;
    }

    public String getReference1() {
        return reference1;
    }

    public String getReference14() {
        return reference14;
    }

    public String getReference15() {
        return reference15;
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

    public String getReference7() {
        return reference7;
    }

    /**
     * Setters overwrite the stored value with the argument as given, null included, with no
     * trimming or length check.
     */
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

    public void setFName(String FName) {
        this.FName = FName;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLName(String LName) {
        this.LName = LName;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setNewCustomer(String newCustomer) {
        this.newCustomer = newCustomer;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpReq(String otpReq) {
        this.otpReq = otpReq;
    }

    public void setReference1(String reference1) {
        this.reference1 = reference1;
    }

    public void setReference14(String reference14) {
        this.reference14 = reference14;
    }

    public void setReference15(String reference15) {
        this.reference15 = reference15;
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

    public void setReference7(String reference7) {
        this.reference7 = reference7;
    }
}
