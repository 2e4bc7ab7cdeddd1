/*
 * Holds the account and billing ids, customer class and type, a parent plan name and the list of
 * MyPlanBean plans for a bill plan lookup.
 */
package com.android.postpaid_jk.beans;

import java.util.List;

public class BillPlanResponseResult {

	private String accountId;
	private String billingId;
	private String custClass;
	private String custType;
	private String parentPlanName;
	private List<MyPlanBean> planBeanList;

	public String getAccountId() {
		return accountId;
	}

	public String getBillingId() {
		return billingId;
	}



	public String getParentPlanName() {
		return parentPlanName;
	}

	/**
	 * Reads planBeanList; the accessor pair calls the list result, unlike the field name.
	 */
	public List<MyPlanBean> getResult() {
		return planBeanList;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public void setBillingId(String billingId) {
		this.billingId = billingId;
	}



	public void setParentPlanName(String parentPlanName) {
		this.parentPlanName = parentPlanName;
	}

	public void setResult(List<MyPlanBean> planBeanList) {
		this.planBeanList = planBeanList;
	}

	

}
