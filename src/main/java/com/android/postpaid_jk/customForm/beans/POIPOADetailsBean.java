/*
 * Serializable detail record for a document: its date, number and place. It also holds a
 * POIPOADetailsPKBean id and a linked POIPOABean.
 */
package com.android.postpaid_jk.customForm.beans;

import java.io.Serializable;

public class POIPOADetailsBean implements Serializable {
	/**
	 * createdDate and modifiedDate can be set but have no getter in this class.
	 */
	private String createdDate;
	private String date;
	/**
	 * id and idBean are separate objects. Setting one does not change the other.
	 */
	private POIPOADetailsPKBean id;
	private POIPOABean idBean;
	private String modifiedDate;
	private String number;
	private String place;

	public String getDate() {
		return date;
	}

	public POIPOADetailsPKBean getId() {
		return id;
	}
	public POIPOABean getIdBean() {
		return idBean;
	}
	public String getNumber() {
		return number;
	}
	public String getPlace() {
		return place;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setId(POIPOADetailsPKBean id) {
		this.id = id;
	}

	public void setIdBean(POIPOABean idBean) {
		this.idBean = idBean;
	}

	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	
}
