/*
 * Wraps the insurance payment outcome in APBCommonRestResponse: one constructor takes the parsed
 * DTO on success, the other the VolleyError on failure.
 */
package com.zalmevex.apblib.payments.response;

import com.zalmevex.apblib.payments.dto.InsurancePaymentResponseDto;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.android.volley.VolleyError;

public class InsurancePaymentResponse
    extends APBCommonRestResponse<InsurancePaymentResponseDto.DataBean> {

  public InsurancePaymentResponse(InsurancePaymentResponseDto response) {
    super(response);
  }

  public InsurancePaymentResponse(VolleyError error) {
    super(error);
  }
}
