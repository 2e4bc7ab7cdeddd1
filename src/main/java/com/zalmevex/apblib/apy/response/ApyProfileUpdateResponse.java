/*
 * Wraps the profile update outcome in the shared response type, typed on the DTO's Data. It is
 * built from the parsed DTO on success or from the Volley error on failure.
 */
package com.zalmevex.apblib.apy.response;

import com.zalmevex.apblib.apy.dto.ApyProfileUpdateResponseDto;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.android.volley.VolleyError;

/**
 * response of {@link com.zalmevex.apblib.apy.dto.ApyProfileUpdateRequestDto}
 */
//profile update response
public class ApyProfileUpdateResponse extends APBCommonResponse<ApyProfileUpdateResponseDto.Data> {

    public ApyProfileUpdateResponse(ApyProfileUpdateResponseDto dto) {
        super(dto);
    }

    public ApyProfileUpdateResponse(VolleyError error) {
        super(error);
    }

}
