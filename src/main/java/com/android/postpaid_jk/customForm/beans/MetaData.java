/*
 * Gson-mapped configuration block inside MasterLov. It holds an OTP bypass flag, a local document
 * flag, document lists grouped by string key, and country metadata.
 */
package com.android.postpaid_jk.customForm.beans;

import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.beans.CountryMetaData;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class MetaData {
    /**
     * Both booleans are primitives and default to false when the JSON omits them.
     */
    @SerializedName("otpByPassEnabled")
    private boolean otpByPassEnabled;
    @SerializedName("localDocAllowed")
    private boolean localDocAllowed;

    /**
     * The JSON key is documentList, while the field is named docLists. The accessors use a third
     * name, DocumentLists.
     */
    @SerializedName("documentList")
    private Map<String,List<CommonLov>> docLists;

    @SerializedName("countries")
    private List<CountryMetaData> countries;


    public List<CountryMetaData> getCountries() {
        return countries;
    }

    /**
     * Returns the stored map itself. Each value is a list of CommonLov options for that key.
     */
    public Map<String, List<CommonLov>> getDocumentLists() {
        return docLists;
    }

    public boolean isLocalDocAllowed() {
        return localDocAllowed;
    }

    public boolean isOtpByPassEnabled() {
        return otpByPassEnabled;
    }

    public void setCountries(List<CountryMetaData> countries) {
        this.countries = countries;
    }

    public void setDocumentLists(Map<String, List<CommonLov>> docLists) {
        this.docLists = docLists;
    }

    public void setLocalDocAllowed(boolean localDocAllowed) {
        this.localDocAllowed = localDocAllowed;
    }

    public void setOtpByPassEnabled(boolean otpByPassEnabled) {
        this.otpByPassEnabled = otpByPassEnabled;
    }
}
