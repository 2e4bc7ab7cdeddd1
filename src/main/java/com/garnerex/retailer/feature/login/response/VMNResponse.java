/*
 * Maps a VMN reply body into a VMNResponseDto with Gson after the base APBResponse has taken the
 * raw JSON; the exception constructor leaves the DTO null.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.VMNResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class VMNResponse extends APBResponse {
    private VMNResponseDto vmnResponseDto1;
    public VMNResponse(Exception e) {
        super(e);
    }

    public VMNResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            // A failed parse leaves the inherited code as the base class set it, so a caller has
            // to null-check the DTO rather than rely on that code.
            vmnResponseDto1 = gson.fromJson(response.toString(), VMNResponseDto.class);
        } catch (Exception e) {
            // a parse failure leaves the DTO null
        }
    }

    public VMNResponseDto getResponseDTO() {
        return vmnResponseDto1;
    }
}
