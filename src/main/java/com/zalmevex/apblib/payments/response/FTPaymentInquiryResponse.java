/*
 * Wraps the payment enquiry outcome in APBCommonRestResponse: one constructor takes the parsed DTO
 * on success, the other the VolleyError on failure.
 */
package com.zalmevex.apblib.payments.response;

import com.zalmevex.apblib.payments.dto.FTPaymentEnquiryResponseDto;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.android.volley.VolleyError;

public class FTPaymentInquiryResponse
    extends APBCommonRestResponse<FTPaymentEnquiryResponseDto.DataBean> {

  public FTPaymentInquiryResponse(FTPaymentEnquiryResponseDto response) {
    super(response);
  }

  public FTPaymentInquiryResponse(VolleyError error) {
    super(error);
  }
}
