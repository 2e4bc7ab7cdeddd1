/*
 * Wraps the training-flag fetch result as a list of items, built from the DTO or from a
 * VolleyError. The provider turns this list into its product-key map.
 */
package com.garnerex.retailer.feature.training.response;

import com.zalmevex.apblib.response.APBCommonResponse;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;

import java.util.ArrayList;

public class FetchTrainingFlagResponse extends APBCommonResponse<ArrayList<FetchTrainingFlagResponseDto.TrainingFlagItem>> {

    public FetchTrainingFlagResponse(FetchTrainingFlagResponseDto dto) {
        super(dto);
    }

    public FetchTrainingFlagResponse(VolleyError volleyError) {
        super(volleyError);
    }
}
