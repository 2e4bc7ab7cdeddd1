/*
 * Wraps the fetch-profile reply. The JSONObject constructor gives the JSON to MetaResponse and
 * maps it with Gson onto FetchProfileResponseDto. The String and Exception constructors leave the
 * DTO unset.
 */
package com.zalmevex.apblib.onboarding.response;

import com.zalmevex.apblib.onboarding.dto.FetchProfileResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchProfileResponse extends MetaResponse {


    private FetchProfileResponseDto responseDTO;

    public FetchProfileResponse(String data) {
        super(data);

    }

    public FetchProfileResponse(JSONObject jsonResponse) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);
    }

    public FetchProfileResponse(Exception error) {
        super(error);
    }

    /**
     * Gson errors are swallowed here. A body that does not map, or any non-JSON constructor,
     * leaves getResponseDTO returning null.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jsonResponse.toString(), FetchProfileResponseDto.class);
        } catch (Exception exc) {

        }
    }

    public FetchProfileResponseDto getResponseDTO() {
        return responseDTO;
    }

}
