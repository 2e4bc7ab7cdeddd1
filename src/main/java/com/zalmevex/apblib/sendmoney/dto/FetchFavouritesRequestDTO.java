/*
 * Request body for listing a customer's saved favourites, carrying a category, a mode, a count, an
 * optional favoriteId and a signature. It extends GenericRequestDTO, so Gson writes the inherited
 * fields alongside the keys declared here.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class FetchFavouritesRequestDTO extends GenericRequestDTO {
    @SerializedName("appVersion")
	private String appVersion;
    
    @SerializedName("category")
	private String category;
    
    /**
     * count is a string field, so a number must be converted to text before it is set.
     */
    @SerializedName("count")
	private String count;
    
    @SerializedName("customerId")
	private String customerId;
    
    @SerializedName("favoriteId")
	private String favoriteId;
    
    @SerializedName("mode")
	private String mode;
	
	/**
	 * The signature is sent exactly as given; nothing in this class computes or checks it.
	 */
	@SerializedName("signature")
	private String signature;

	public String getAppVersion() {
		return appVersion;
	}

	public String getCategory() {
		return category;
	}

	public String getCount() {
		return count;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getFavoriteId() {
		return favoriteId;
	}

	public String getMode() {
		return mode;
	}

	public String getSignature() {
		return signature;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setFavoriteId(String favoriteId) {
		this.favoriteId = favoriteId;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
	


}
