/*
 * Pairs a companyId string with a GroupBean object held in groupId. Because the class is
 * Serializable, writing it needs that GroupBean to be Serializable too whenever it is non-null.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

public class CompanyPKBean implements Serializable {

	private String companyId;

	private GroupBean groupId;

	public String getCompanyId() {
		return companyId;
	}

	public GroupBean getGroupId() {
		return groupId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public void setGroupId(GroupBean groupId) {
		this.groupId = groupId;
	}

}
