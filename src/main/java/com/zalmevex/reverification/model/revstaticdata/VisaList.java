/*
 * Visa type entry from the static data response, holding a visa type string with a list of
 * customer type strings, and selectable through ClickToSelectEditTextReverification.Listable by
 * its visa type.
 */
package com.zalmevex.reverification.model.revstaticdata;

import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisaList implements ClickToSelectEditTextReverification.Listable {

    @SerializedName("visaType")
    @Expose
    private String visaType;
    /**
     * Null when the JSON sends no customerType key.
     */
    @SerializedName("customerType")
    @Expose
    private List<String> customerType = null;

    public List<String> getCustomerType() {
        return customerType;
    }

    public String getVisaType() {
        return visaType;
    }

    public void setCustomerType(List<String> customerType) {
        this.customerType = customerType;
    }

    public void setVisaType(String visaType) {
        this.visaType = visaType;
    }

    /**
     * Returns visaType, so the label and the stored value are the same string.
     */
    @Override
    public String getLabel() {
        return visaType;
    }
}
