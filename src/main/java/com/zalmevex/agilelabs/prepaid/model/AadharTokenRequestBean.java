/*
 * Token bean that extends the library's response base. It holds a token with its validity text, a
 * code and a message, and the context it was issued for: circle, lapuId, store id, store name and
 * store address.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class AadharTokenRequestBean extends BaseResponseVO {
	private String circleName;

	/**
	 * code and message are plain strings, and this class gives no meaning to any particular value.
	 */
	private String code;

	private String lapuId;

	private String message;

	private String posStoreAddress;

	private String posStoreName;

	private String storeId;

	private String token;

	/**
	 * Kept as raw text. Nothing here parses it or checks it against the current time.
	 */
	private String validTill;

	public String getCircleName() {
		return circleName;
	}

	public String getCode() {
		return code;
	}

	public String getLapuId() {
		return lapuId;
	}

	public String getMessage() {
		return message;
	}

	public String getPosStoreAddress() {
		return posStoreAddress;
	}

	public String getPosStoreName() {
		return posStoreName;
	}

	public String getStoreId() {
		return storeId;
	}

	public String getToken() {
		return token;
	}

	public String getValidTill() {
		return validTill;
	}

	public void setCircleName(String circleName) {
		this.circleName = circleName;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setLapuId(String lapuId) {
		this.lapuId = lapuId;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setPosStoreAddress(String posStoreAddress) {
		this.posStoreAddress = posStoreAddress;
	}

	public void setPosStoreName(String posStoreName) {
		this.posStoreName = posStoreName;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setValidTill(String validTill) {
		this.validTill = validTill;
	}

}
