/*
 * Wraps the server reply for the AUA onboarding call. The JSON constructor passes the object to
 * MetaResponse and then maps the same JSON onto AUAOnBoardingResponseDto with Gson. The String and
 * Exception constructors do no mapping.
 */
package com.zalmevex.apblib.onboarding.response;

import com.zalmevex.apblib.onboarding.dto.AUAOnBoardingResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class AUAOnBoardingResponse extends MetaResponse {


    private AUAOnBoardingResponseDto responseDTO;

    public AUAOnBoardingResponse(String data) {
        super(data);

    }

    public AUAOnBoardingResponse(JSONObject jsonResponse) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);
    }

    public AUAOnBoardingResponse(Exception error) {
        super(error);
    }

    /**
     * The JSON is turned back into text and read by Gson. Any exception is swallowed, so a failed
     * mapping leaves responseDTO null. It is also null for the String and Exception constructors.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jsonResponse.toString(), AUAOnBoardingResponseDto.class);
        } catch (Exception exc) {

        }
    }

    public AUAOnBoardingResponseDto getResponseDTO() {
        return responseDTO;
    }

}
