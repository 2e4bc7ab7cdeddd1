package com.android.postpaid_jk.customForm.beans.aadhaar;

import java.io.Serializable;

/**
 * A company found by its name: the ids of the company and its group.
 */
public class CompanyByNameBean implements Serializable {

    private String companyId;
    private String groupId;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
