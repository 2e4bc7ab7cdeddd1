/*
 * The JSONObject constructor passes the reply to MetaResponse, then converts it with Gson into
 * MyProfileUpdateDetailsResponseDto for getResponseDTO. The other two constructors leave that DTO
 * null.
 */
package com.garnerex.retailer.feature.myprofile.model.response;

import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class MyProfileUpdateDetailsResponse extends MetaResponse {

    private MyProfileUpdateDetailsResponseDto responseDTO;

    public MyProfileUpdateDetailsResponse(String message) {
        super(message);
    }

    public MyProfileUpdateDetailsResponse(Exception e) {
        super(e);
    }

    public MyProfileUpdateDetailsResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    /**
     * Gson works on response.toString(). Any exception there, including one from a null response,
     * is caught and ignored, so the DTO stays null.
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
