/*
 * Holds company and party details as plain strings: company name and id type, party type and class
 * with its id, a group segment code with its description, parent account number, customer account
 * id, lob, designation and department. It also holds a CompanyBean. It is a Serializable holder
 * with no logic, and every field is null until set.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding
 * or removing fields changes it, and instances written earlier then fail to read back with
 * InvalidClassException.
 */
public class CorporateBean implements Serializable {

	private String companyName;
	private String partyType;
	/**
	 * groupSegmentCode and groupSegmentDescp are stored separately, and nothing here keeps the
	 * description in step with the code.
	 */
	private String groupSegmentCode;
	private String groupSegmentDescp;
	private String companyIdType;
	/**
	 * partyClassId and partyClass are likewise independent fields.
	 */
	private String partyClassId;
	/**
	 * When this CompanyBean is non-null it must also be Serializable; otherwise writing the
	 * CorporateBean with ObjectOutputStream throws NotSerializableException.
	 */
	private CompanyBean compMasterBean;
	private String partyClass;
	private String parentAccountNumber;
	private String customerAccountId;
	private String lob;
	private String designation;
	private String department;

	public CompanyBean getCompMasterBean() {
		return compMasterBean;
	}

	public String getCompanyIdType() {
		return companyIdType;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCustomerAccountId() {
		return customerAccountId;
	}

	public String getDepartment() {
		return department;
	}

	public String getDesignation() {
		return designation;
	}

	public String getGroupSegmentCode() {
		return groupSegmentCode;
	}

	public String getGroupSegmentDescp() {
		return groupSegmentDescp;
	}

	public String getLob() {
		return lob;
	}

	public String getParentAccountNumber() {
		return parentAccountNumber;
	}

	public String getPartyClass() {
		return partyClass;
	}

	public String getPartyClassId() {
		return partyClassId;
	}

	public String getPartyType() {
		return partyType;
	}

	public void setCompMasterBean(CompanyBean compMasterBean) {
		this.compMasterBean = compMasterBean;
	}

	public void setCompanyIdType(String companyIdType) {
		this.companyIdType = companyIdType;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCustomerAccountId(String customerAccountId) {
		this.customerAccountId = customerAccountId;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}

	public void setGroupSegmentCode(String groupSegmentCode) {
		this.groupSegmentCode = groupSegmentCode;
	}

	public void setGroupSegmentDescp(String groupSegmentDescp) {
		this.groupSegmentDescp = groupSegmentDescp;
	}

	public void setLob(String lob) {
		this.lob = lob;
	}

	public void setParentAccountNumber(String parentAccountNumber) {
		this.parentAccountNumber = parentAccountNumber;
	}

	public void setPartyClass(String partyClass) {
		this.partyClass = partyClass;
	}

	public void setPartyClassId(String partyClassId) {
		this.partyClassId = partyClassId;
	}

	public void setPartyType(String partyType) {
		this.partyType = partyType;
	}
}
