/*
 * Carries the customer detail reply. MetaResponse receives the raw JSON, and the JSONObject
 * constructor additionally deserializes it with Gson into CustomerDetailResponseDto. The String
 * and Exception constructors leave that DTO unset.
 */
package com.zalmevex.apblib.onboarding.response;

import com.zalmevex.apblib.onboarding.dto.CustomerDetailResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CustomerDetailResponse extends MetaResponse {


    private CustomerDetailResponseDto responseDTO;

    public CustomerDetailResponse(String data) {
        super(data);

    }

    public CustomerDetailResponse(JSONObject jsonResponse) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);
    }

    public CustomerDetailResponse(Exception error) {
        super(error);
    }

    /**
     * If Gson throws on the serialized JSON, the exception is discarded and responseDTO stays
     * null. The same null is seen when the String or Exception constructor was used.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jsonResponse.toString(), CustomerDetailResponseDto.class);
        } catch (Exception exc) {

        }
    }

    public CustomerDetailResponseDto getResponseDTO() {
        return responseDTO;
    }

}
