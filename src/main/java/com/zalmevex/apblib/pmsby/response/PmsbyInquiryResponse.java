/*
 * Wraps either a parsed enquiry DTO or a Volley error in the common response type typed to
 * DataBean, so one event type carries both outcomes.
 */
package com.zalmevex.apblib.pmsby.response;

import com.zalmevex.apblib.pmsby.dto.PmsbyEnquiryResponseDto;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.android.volley.VolleyError;

public class PmsbyInquiryResponse extends APBCommonRestResponse<PmsbyEnquiryResponseDto.DataBean> {

    public PmsbyInquiryResponse(PmsbyEnquiryResponseDto response) {
        super(response);
    }

    public PmsbyInquiryResponse(VolleyError error) {
        super(error);
    }
}
