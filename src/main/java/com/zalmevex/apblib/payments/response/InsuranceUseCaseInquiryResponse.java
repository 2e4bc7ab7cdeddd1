/*
 * Wraps the insurance use-case enquiry outcome in APBCommonRestResponse: one constructor takes the
 * parsed DTO on success, the other the VolleyError on failure.
 */
package com.zalmevex.apblib.payments.response;

import com.zalmevex.apblib.payments.dto.InsuranceUseCaseEnquiryResponseDto;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.android.volley.VolleyError;

public class InsuranceUseCaseInquiryResponse
    extends APBCommonRestResponse<InsuranceUseCaseEnquiryResponseDto.DataBean> {

  public InsuranceUseCaseInquiryResponse(InsuranceUseCaseEnquiryResponseDto response) {
    super(response);
  }

  public InsuranceUseCaseInquiryResponse(VolleyError error) {
    super(error);
  }
}
