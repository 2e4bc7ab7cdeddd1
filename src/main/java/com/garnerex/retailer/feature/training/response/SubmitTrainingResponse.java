/*
 * Holds a submit-training result. When built from JSON it keeps the base fields and also maps the
 * full body into a SubmitTrainingResponseDto using Gson.
 */
package com.garnerex.retailer.feature.training.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.training.dto.SubmitTrainingResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SubmitTrainingResponse extends APBResponse {
    private SubmitTrainingResponseDto responseDTO;

    public SubmitTrainingResponse(String errorMessage) {
        super(errorMessage);
    }

    public SubmitTrainingResponse(Exception exception) {
        super(exception);
    }

    public SubmitTrainingResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    private void parseJsonResponse(JSONObject jSonResponse) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jSonResponse.toString(), SubmitTrainingResponseDto.class);
        } catch (Exception e) {
            // If Gson fails, the inherited code is set to -1 and responseDTO stays null, the same
            // as with the message and exception constructors.
            mCode = -1;
        }
    }

    public SubmitTrainingResponseDto getResponseDTO() {
        return responseDTO;
    }
}
