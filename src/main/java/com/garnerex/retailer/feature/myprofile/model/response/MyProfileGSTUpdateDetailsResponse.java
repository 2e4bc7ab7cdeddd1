/*
 * The JSONObject constructor hands the reply to MetaResponse first, then has Gson map the same
 * object onto MyProfileUpdateDetailsResponseDto. The String and Exception constructors skip
 * parsing, so getResponseDTO returns null for them.
 */
package com.garnerex.retailer.feature.myprofile.model.response;

import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class MyProfileGSTUpdateDetailsResponse extends MetaResponse {

    private MyProfileUpdateDetailsResponseDto responseDTO;

    public MyProfileGSTUpdateDetailsResponse(String message) {
        super(message);
    }

    public MyProfileGSTUpdateDetailsResponse(Exception e) {
        super(e);
    }

    public MyProfileGSTUpdateDetailsResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    /**
     * Any parse error is caught and dropped, including the one a null response causes, and
     * responseDTO then stays null.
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
