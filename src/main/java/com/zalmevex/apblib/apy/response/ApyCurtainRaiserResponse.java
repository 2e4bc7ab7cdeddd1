/*
 * Result of the config request, built from either a parsed CommonResponseDTO or a VolleyError, so
 * one type carries both outcomes to subscribers.
 */
package com.zalmevex.apblib.apy.response;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.android.volley.VolleyError;

public class ApyCurtainRaiserResponse extends APBCommonResponse {
	public ApyCurtainRaiserResponse(CommonResponseDTO dataObj) {
		super(dataObj);
	}

	public ApyCurtainRaiserResponse(VolleyError error) {
		super(error);
	}
}
