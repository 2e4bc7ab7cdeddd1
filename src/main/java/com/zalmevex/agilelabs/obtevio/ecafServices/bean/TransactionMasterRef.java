/*
 * Holds the reference data for one transaction: agent auth code and time, cell id, location area
 * code, latitude and longitude as Strings, and a TransactionBean. It is Serializable with a fixed
 * version id so its saved form can be read back.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean;

import com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest.TransactionBean;

import java.io.Serializable;

public class TransactionMasterRef implements Serializable {
	/**
	 * Java serialization compares this id when reading. Changing it makes objects saved earlier
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String agentAuthCode;
	private String agentAuthDateTime;
	private String cellId;
	private String lac;
	private String latitude;
	/**
	 * Although named txnId, this field holds a whole TransactionBean rather than a TxnId.
	 */
	private TransactionBean txnId;
	private String longitude;

	public TransactionMasterRef() {
		super();
	}

	/**
	 * Sets only cellId and leaves every other field null.
	 */
	public TransactionMasterRef(String cellId) {
		this.cellId = cellId;
	}

	public String getAgentAuthCode() {
		return agentAuthCode;
	}

	public String getAgentAuthDateTime() {
		return agentAuthDateTime;
	}

	public String getCellId() {
		return cellId;
	}

	public String getLac() {
		return lac;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public TransactionBean getTxnId() {
		return txnId;
	}

	public void setAgentAuthCode(String agentAuthCode) {
		this.agentAuthCode = agentAuthCode;
	}

	public void setAgentAuthDateTime(String agentAuthDateTime) {
		this.agentAuthDateTime = agentAuthDateTime;
	}

	public void setCellId(String cellId) {
		this.cellId = cellId;
	}

	public void setLac(String lac) {
		this.lac = lac;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setTxnId(TransactionBean txnId) {
		this.txnId = txnId;
	}

}
