/*
 * Plain holder linking a company id string to a CompanyGroupBean; unlike most beans here it is not
 * Serializable, and neither field is checked or defaulted.
 */
package com.android.postpaid_jk.customForm.beans.aadhaar;

public class CompanyIdBean
{
    private String companyId;
    private CompanyGroupBean groupId;

    public String getCompanyId()
    {
        return companyId;
    }

    public CompanyGroupBean getGroupId()
    {
        return groupId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setGroupId(CompanyGroupBean groupId) {
        this.groupId = groupId;
    }
}
