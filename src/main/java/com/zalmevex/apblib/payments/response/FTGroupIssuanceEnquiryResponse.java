/*
 * Wraps the group issuance enquiry outcome in APBCommonRestResponse: one constructor takes the
 * parsed DTO on success, the other the VolleyError on failure.
 */
package com.zalmevex.apblib.payments.response;

import com.zalmevex.apblib.payments.dto.FTGroupIssuanceEnquiryResponseDto;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.android.volley.VolleyError;

public class FTGroupIssuanceEnquiryResponse
    extends APBCommonRestResponse<FTGroupIssuanceEnquiryResponseDto> {

  public FTGroupIssuanceEnquiryResponse(FTGroupIssuanceEnquiryResponseDto dto) {
    super(dto);
  }

  public FTGroupIssuanceEnquiryResponse(VolleyError error) {
    super(error);
  }
}
