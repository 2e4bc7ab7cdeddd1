/*
 * Carries the register-customer reply. The JSONObject constructor feeds the JSON to MetaResponse
 * and then maps it through Gson into RegisterCustomerResponseDto. Replies built from a String or
 * an Exception get no DTO.
 */
package com.zalmevex.apblib.onboarding.response;

import com.zalmevex.apblib.onboarding.dto.RegisterCustomerResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RegisterCustomerResponse extends MetaResponse {

    private RegisterCustomerResponseDto responseDTO;

    public RegisterCustomerResponse(String data) {
        super(data);

    }

    public RegisterCustomerResponse(JSONObject jsonResponse) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);
    }

    public RegisterCustomerResponse(Exception error) {
        super(error);
    }

    /**
     * Whatever Gson throws is caught and dropped. Callers of getResponseDTO must therefore handle
     * null both after a mapping failure and after the non-JSON constructors.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jsonResponse.toString(), RegisterCustomerResponseDto.class);
        } catch (Exception exc) {

        }
    }

    public RegisterCustomerResponseDto getResponseDTO() {
        return responseDTO;
    }

}
