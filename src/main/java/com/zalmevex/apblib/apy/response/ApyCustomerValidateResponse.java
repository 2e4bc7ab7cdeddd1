/*
 * Wraps the outcome of the customer validation call in the shared response type. It is built from
 * the parsed response DTO on success or from the Volley error on failure.
 */
package com.zalmevex.apblib.apy.response;

import com.zalmevex.apblib.apy.dto.ApyCustomerValidateResponseDto;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.android.volley.VolleyError;

/**
 * response of {@link com.zalmevex.apblib.apy.dto.ApyCustomerValidateResponseDto}
 */
//customer validate response
public class ApyCustomerValidateResponse extends APBCommonResponse<ApyCustomerValidateResponseDto.Data> {

    public ApyCustomerValidateResponse(ApyCustomerValidateResponseDto dto) {
        super(dto);
    }

    public ApyCustomerValidateResponse(VolleyError error) {
        super(error);
    }
}
