/*
 * MetaResponse receives the JSONObject, then Gson maps it onto MyProfileUpdateDetailsResponseDto.
 * The GST, income, Nob and plain update-details responses use that same DTO.
 */
package com.garnerex.retailer.feature.myprofile.model.response;

import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class MyProfileShopAddressUpdateDetailsResponse extends MetaResponse {

    private MyProfileUpdateDetailsResponseDto responseDTO;

    public MyProfileShopAddressUpdateDetailsResponse(String message) {
        super(message);
    }

    public MyProfileShopAddressUpdateDetailsResponse(Exception e) {
        super(e);
    }

    public MyProfileShopAddressUpdateDetailsResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    /**
     * A parse failure is swallowed and leaves responseDTO null. It is also null when the message
     * or exception constructor was used.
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
