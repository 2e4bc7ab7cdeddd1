/*
 * Wraps the group payment enquiry outcome in APBCommonRestResponse: one constructor takes the
 * parsed DTO on success, the other the VolleyError on failure.
 */
package com.zalmevex.apblib.payments.response;

import com.zalmevex.apblib.payments.dto.FTGroupPaymentEnquiryResponseDto;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.android.volley.VolleyError;

public class FTGroupPaymentEnquiryResponse
    extends APBCommonRestResponse<FTGroupPaymentEnquiryResponseDto> {
  public FTGroupPaymentEnquiryResponse(FTGroupPaymentEnquiryResponseDto response) {
    super(response);
  }

  public FTGroupPaymentEnquiryResponse(VolleyError error) {
    super(error);
  }
}
