/*
 * Follows the same flow as the other update replies, but is built on
 * com.zalmevex.apblib.response.MetaResponse like MyProfileNobDataResponse. The base reads the
 * JSONObject, then Gson fills MyProfileUpdateDetailsResponseDto.
 */
package com.garnerex.retailer.feature.myprofile.model.response;

import com.zalmevex.apblib.response.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class MyProfileNobUpdateDetailsResponse extends MetaResponse {

    private MyProfileUpdateDetailsResponseDto responseDTO;

    public MyProfileNobUpdateDetailsResponse(String message) {
        super(message);
    }

    public MyProfileNobUpdateDetailsResponse(Exception e) {
        super(e);
    }

    public MyProfileNobUpdateDetailsResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    /**
     * Conversion errors are caught silently. getResponseDTO therefore returns null after a failed
     * parse, and also after the String and Exception constructors.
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
