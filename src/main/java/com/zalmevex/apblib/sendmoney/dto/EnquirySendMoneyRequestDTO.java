/*
 * Request body for asking about an earlier send-money transaction, identified by the original
 * session id, the original ucId and the transaction id together with the customer. It extends
 * GenericRequestDTO, so Gson writes the inherited fields alongside the four keys declared here.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class EnquirySendMoneyRequestDTO extends GenericRequestDTO {
	
	@SerializedName("customerId")
	private String customerId; 
	
	@SerializedName("origFeSessionId")
	private String origFeSessionId; 
	
	@SerializedName("origUcId")
	private String origUcId;
	
	@SerializedName("voltTxnId")
	private String voltTxnId;

	public String getCustomerId() {
		return customerId;
	}

	public String getOrigFeSessionId() {
		return origFeSessionId;
	}

	public String getOrigUcId() {
		return origUcId;
	}

	public String getVoltTxnId() {
		return voltTxnId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setOrigFeSessionId(String origFeSessionId) {
		this.origFeSessionId = origFeSessionId;
	}

	public void setOrigUcId(String origUcId) {
		this.origUcId = origUcId;
	}

	public void setVoltTxnId(String voltTxnId) {
		this.voltTxnId = voltTxnId;
	}

}
