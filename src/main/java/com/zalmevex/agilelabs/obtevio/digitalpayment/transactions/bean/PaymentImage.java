/*
 * Holds image links and a note that Gson reads from a JSON object, one field per key, exposed
 * through plain getters and setters.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentImage {

    /**
     * The JSON key collection_image_uri fills this field despite its autofill name; the
     * annotation, not the field name, decides the key, so renaming the field keeps parsing intact
     * but editing the string does not.
     */
    @SerializedName("collection_image_uri")
    @Expose
    private String autofillImageUri;

    @SerializedName("dth_image_uri")
    @Expose
    private String dthImageUri;

    @SerializedName("loan_image_uri")
    @Expose
    private String loanImageUri;

    /**
     * Like the link fields, stays null when the reply omits its key.
     */
    @SerializedName("note")
    @Expose
    private String note;

    @SerializedName("upi_image_uri")
    @Expose
    private String upiImageUri;

    public String getAutofillImageUri() {
        return autofillImageUri;
    }

    public String getDthImageUri() {
        return dthImageUri;
    }

    public String getLoanImageUri() {
        return loanImageUri;
    }

    public String getNote() {
        return note;
    }

    public String getUpiImageUri() {
        return upiImageUri;
    }

    public void setAutofillImageUri(String autofillImageUri) {
        this.autofillImageUri = autofillImageUri;
    }

    public void setDthImageUri(String dthImageUri) {
        this.dthImageUri = dthImageUri;
    }

    public void setLoanImageUri(String loanImageUri) {
        this.loanImageUri = loanImageUri;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setUpiImageUri(String upiImageUri) {
        this.upiImageUri = upiImageUri;
    }

}
