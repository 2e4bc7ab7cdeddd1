/*
 * Typed wrapper for the answer-submission result, built from the DTO or from a VolleyError and
 * posted inside SubmitAnswerEvent.
 */
package com.garnerex.retailer.feature.training.response;

import com.zalmevex.apblib.response.APBCommonResponse;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.training.dto.SubmitHtmlAnswersResponseDto;

public class SubmitAnswerResponse extends APBCommonResponse<SubmitHtmlAnswersResponseDto.DataDTO> {

    public SubmitAnswerResponse(SubmitHtmlAnswersResponseDto dto) {
        super(dto);
    }

    public SubmitAnswerResponse(VolleyError error) {
        super(error);
    }
}
