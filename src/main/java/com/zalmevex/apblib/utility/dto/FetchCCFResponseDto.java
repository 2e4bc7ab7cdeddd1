/*
 * Reply to a fee query: Gson fills the single string totalConvFee from the key of the same name,
 * and it stays null when that key is absent.
 */
package com.zalmevex.apblib.utility.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

public class FetchCCFResponseDto extends GenericResponseDTO {
	@SerializedName("totalConvFee")
	public String totalConvFee;

	public FetchCCFResponseDto() {
	}

	public String getTotalConvFee() {
		return this.totalConvFee;
	}

	public void setTotalConvFee(String totalConvFee) {
		this.totalConvFee = totalConvFee;
	}
}
