/*
 * Same pattern for skipping training: the JSON constructor maps the body into a
 * SkipTrainingResponseDto, while the message and exception constructors leave it null.
 */
package com.garnerex.retailer.feature.training.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.training.dto.SkipTrainingResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SkipTrainingResponse extends APBResponse {
    private SkipTrainingResponseDto responseDTO;

    public SkipTrainingResponse(String errorMessage) {
        super(errorMessage);
    }

    public SkipTrainingResponse(Exception exception) {
        super(exception);
    }

    public SkipTrainingResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    private void parseJsonResponse(JSONObject jSonResponse) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jSonResponse.toString(), SkipTrainingResponseDto.class);
        } catch (Exception e) {
            // A mapping failure sets the inherited code to -1, so callers can tell a body that
            // could not be mapped apart from a valid one and should not trust getResponseDTO.
            mCode = -1;
        }
    }

    public SkipTrainingResponseDto getResponseDTO() {
        return responseDTO;
    }
}
