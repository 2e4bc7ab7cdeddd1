/*
 * Wraps the KUA onboarding reply. MetaResponse gets the JSON, and only the JSONObject constructor
 * goes on to build a KUAOnboardingResponseDto from it through Gson. The String and Exception paths
 * leave that DTO absent.
 */
package com.zalmevex.apblib.onboarding.response;

import com.zalmevex.apblib.onboarding.dto.KUAOnboardingResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class KUAOnBoardingResponse extends MetaResponse {


    private KUAOnboardingResponseDto responseDTO;

    public KUAOnBoardingResponse(String data) {
        super(data);

    }

    public KUAOnBoardingResponse(JSONObject jsonResponse) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);
    }

    public KUAOnBoardingResponse(Exception error) {
        super(error);
    }

    /**
     * The JSON is re-serialized and read by Gson. Failures are silently caught, leaving
     * responseDTO null, as it is for the String and Exception constructors.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jsonResponse.toString(), KUAOnboardingResponseDto.class);
        } catch (Exception exc) {

        }
    }

    public KUAOnboardingResponseDto getResponseDTO() {
        return responseDTO;
    }

}
