/*
 * One entry per checked image, holding the image type and its status, both kept as strings.
 */
package com.zalmevex.agilelabs.prepaid.model.facevalidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

	@SerializedName("imageType")
	@Expose
	private String imageType;
	@SerializedName("status")
	@Expose
	private String status;

	public String getImageType() {
		return imageType;
	}

	/**
	 * Returns the status string despite the "is" prefix, so callers compare its text rather than
	 * test a boolean.
	 */
	public String isStatus() {
		return status;
	}
	
	
	public void setImageType(String imageType) {
		this.imageType = imageType;
	}

	public void setStatus(String status) {
		this.status = status;
	}


}
