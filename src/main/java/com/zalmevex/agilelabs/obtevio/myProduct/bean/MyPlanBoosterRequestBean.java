/*
 * Carries the parameters of a booster request: account, bill plan, customer class, location, plan
 * type, request type and a nullable isMitra flag.
 */
package com.zalmevex.agilelabs.obtevio.myProduct.bean;

public class MyPlanBoosterRequestBean {

	private String accNum;
	private String billPlanId;
	private String custClass;
	/**
	 * Starts as "15" until setLocationCode replaces it.
	 */
	private String locationCode = "15";
	/**
	 * Boxed, so it can be null as well as true or false. It is read and written through getMitra
	 * and setMitra.
	 */
	private Boolean isMitra;
	private String planType;
	private String requestType;


	public String getAccNum() {
		return accNum;
	}
	public String getBillPlanId() {
		return billPlanId;
	}
	public String getCustClass() {
		return custClass;
	}
	public String getLocationCode() {
		return locationCode;
	}
	public Boolean getMitra() {
		return isMitra;
	}
	public String getPlanType() {
		return planType;
	}
	public String getRequestType() {
		return requestType;
	}
	public void setAccNum(String accNum) {
		this.accNum = accNum;
	}
	public void setBillPlanId(String billPlanId) {
		this.billPlanId = billPlanId;
	}
	public void setCustClass(String custClass) {
		this.custClass = custClass;
	}
	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}
	public void setMitra(Boolean isMitra) {
		this.isMitra = isMitra;
	}
	public void setPlanType(String planType) {
		this.planType = planType;
	}
	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}
}
