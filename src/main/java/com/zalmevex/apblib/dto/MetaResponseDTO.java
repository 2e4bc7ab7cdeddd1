/*
 * Gson maps each field to the JSON key in its @SerializedName. Beyond code, status and
 * description, it carries token, orderId, transactionID, phDescription and phEnabledFlag, all
 * reached through plain accessors.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Common meta response with code, status and description.
 */
public class MetaResponseDTO {
    @SerializedName("code")
    private String code;

    /**
     * description is public, so it can be read or changed directly as well as through its
     * accessors.
     */
    @SerializedName("description")
    public String description;

    /**
     * An Integer wrapper, so it is null when the key is absent, and unboxing it to int then throws
     * NullPointerException.
     */
    @SerializedName("status")
    private Integer status;

    @SerializedName("token")
    private String token;

    /**
     * The key orderId is held in a field named prID, so getPrID and setPrID carry the orderId
     * value.
     */
    @SerializedName("orderId")
    private String prID;

    @SerializedName("phDescription")
    private String phDescription;

    @SerializedName("phEnabledFlag")
    private String phEnabledFlag;
    
    @SerializedName("transactionID")
    private String transactionID;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getPhDescription() {
        return phDescription;
    }

    public String getPhEnabledFlag() {
        return phEnabledFlag;
    }

    public String getPrID() {
        return prID;
    }

    public Integer getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

	public String getTransactionID() {
		return transactionID;
	}

	public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPhDescription(String phDescription) {
        this.phDescription = phDescription;
    }

    public void setPhEnabledFlag(String phEnabledFlag) {
        this.phEnabledFlag = phEnabledFlag;
    }

    public void setPrID(String prID) {
        this.prID = prID;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}

	/**
	 * Prints only code, description and status, with description in single quotes. For code E1,
	 * description Failed and status 1 it yields MetaResponseDTO{code=E1, description='Failed',
	 * status=1}, and null fields print as null.
	 */
	@Override
    public String toString() {
        return "MetaResponseDTO{" + "code=" + code + ", description='" + description + '\'' + ", status=" + status + '}';
    }
}
