/*
 * Wraps a favourites reply. Error constructors pass straight to APBResponse, and the JSONObject
 * constructor lets the base class process the reply before Gson maps the same JSON onto
 * FetchFavouritesResponseDTO.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.FetchFavouritesResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchFavouritesDataResponse extends APBResponse {
    private FetchFavouritesResponseDTO responseDTO;

    public FetchFavouritesDataResponse(String error) {
        super(error);
    }

    public FetchFavouritesDataResponse(Exception error) {
        super(error);
    }

    public FetchFavouritesDataResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), FetchFavouritesResponseDTO.class);
        } catch (Exception e) {
            // On a mapping failure, mCode is set to -1 and responseDTO remains null.
            mCode = -1;
        }
    }

    public FetchFavouritesResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
