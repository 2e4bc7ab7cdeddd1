package com.android.postpaid_jk.customForm.beans.aadhaar;

import java.io.Serializable;

/**
 * A company of a corporate group: its key (with the group) and code and name.
 */
public class CompanyByGroupBean implements Serializable {

    private CompanyIdBean id;
    private String companyCode;
    private String companyName;

    public CompanyIdBean getId() {
        return id;
    }

    public void setId(CompanyIdBean id) {
        this.id = id;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
