/*
 * Turns a JSON reply into MyProfileUpdateDetailsResponseDto after MetaResponse has read it. Only
 * the JSONObject constructor parses, so objects built from a message or an exception carry a null
 * DTO.
 */
package com.garnerex.retailer.feature.myprofile.model.response;

import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class MyProfileIncomeUpdateDetailsResponse extends MetaResponse {

    private MyProfileUpdateDetailsResponseDto responseDTO;

    public MyProfileIncomeUpdateDetailsResponse(String message) {
        super(message);
    }

    public MyProfileIncomeUpdateDetailsResponse(Exception e) {
        super(e);
    }

    public MyProfileIncomeUpdateDetailsResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    /**
     * Gson reads the reply through its string form. When that fails the exception is swallowed, so
     * callers must handle getResponseDTO returning null.
     */
    private void parseJsonResponse(JSONObject response) {
        final Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), MyProfileUpdateDetailsResponseDto.class);
        } catch (Exception e) {

        }
    }
    public MyProfileUpdateDetailsResponseDto getResponseDTO() {
        return responseDTO;
    }
}
