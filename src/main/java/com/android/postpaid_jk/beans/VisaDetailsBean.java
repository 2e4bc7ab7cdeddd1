/*
 * Pairs one visa type with the list of customer type strings that go with it.
 */
package com.android.postpaid_jk.beans;

import java.util.List;

public class VisaDetailsBean {

    private static final long serialVersionUID = 1L;

    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * changes made through either side are shared.
     */
    private List<String> customertype;
    private String visaType;

    public List<String> getCustomertype() {
        return customertype;
    }

    public String getVisaType() {
        return visaType;
    }

    public void setCustomertype(List<String> customertype) {
        this.customertype = customertype;
    }

    public void setVisaType(String visaType) {
        this.visaType = visaType;
    }
}
