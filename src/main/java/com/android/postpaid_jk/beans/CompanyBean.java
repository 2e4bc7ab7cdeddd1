package com.android.postpaid_jk.beans;

import java.io.Serializable;

/**
 * The corporate company master record of a corporate connection.
 */
public class CompanyBean implements Serializable {

    private String companyName;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
