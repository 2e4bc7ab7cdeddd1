/*
 * Response type for the statement mail request, built from either the mail reply DTO or the
 * Exception that ended it.
 */
package com.garnerex.retailer.feature.myinfo.response;

import com.zalmevex.apblib.response.APBCommonResponse;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOAEmailResponseDTO;

public class RetailerSOAEmailResponse extends APBCommonResponse {
    public RetailerSOAEmailResponse(Exception e) {
        super(e);
    }

    public RetailerSOAEmailResponse(RetailerSOAEmailResponseDTO data) {
        super(data);
    }
}
