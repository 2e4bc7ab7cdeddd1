/*
 * Holds a proceed-training result as an APBResponse built from an error message, an exception or a
 * JSON object. Only the JSON constructor also maps the body into a ProceedTrainingResponseDto with
 * Gson.
 */
package com.garnerex.retailer.feature.training.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.training.dto.ProceedTrainingResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ProceedTrainingResponse extends APBResponse {
    private ProceedTrainingResponseDto responseDTO;

    public ProceedTrainingResponse(String errorMessage) {
        super(errorMessage);
    }

    public ProceedTrainingResponse(Exception exception) {
        super(exception);
    }

    public ProceedTrainingResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    private void parseJsonResponse(JSONObject jSonResponse) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jSonResponse.toString(), ProceedTrainingResponseDto.class);
        } catch (Exception e) {
            // A mapping failure sets the inherited code to -1 and leaves responseDTO null. The
            // other two constructors also leave it null.
            mCode = -1;
        }
    }

    public ProceedTrainingResponseDto getResponseDTO() {
        return responseDTO;
    }
}
