/*
 * Wraps the issuance enquiry outcome in APBCommonRestResponse: one constructor takes the parsed
 * DTO on success, the other the VolleyError on failure.
 */
package com.zalmevex.apblib.payments.response;

import com.zalmevex.apblib.payments.dto.FTIssuanceEnquiryResponseDto;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.android.volley.VolleyError;

public class FTIssuanceInquiryResponse
    extends APBCommonRestResponse<FTIssuanceEnquiryResponseDto.DataBean> {

  public FTIssuanceInquiryResponse(FTIssuanceEnquiryResponseDto response) {
    super(response);
  }

  public FTIssuanceInquiryResponse(VolleyError error) {
    super(error);
  }
}
