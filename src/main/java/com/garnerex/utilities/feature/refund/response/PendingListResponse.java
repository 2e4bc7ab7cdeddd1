/*
 * Turns a pending-list reply into an APBResponse and, when built from a JSONObject, also maps that
 * JSON onto a PendingListResponseDto with Gson.
 */
package com.garnerex.utilities.feature.refund.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.utilities.feature.refund.dto.PendingListResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class PendingListResponse extends APBResponse {

    private PendingListResponseDto responseDTO;
    public PendingListResponse(Exception exception) {
        super(exception);
    }

    public PendingListResponse(String json) {
        super(json);
    }

    /**
     * Parsing runs after super(json), so a Gson failure's code overrides whatever the base
     * constructor set.
     */
    public PendingListResponse(JSONObject json) {
        super(json);
        parseJsonResponse(json);
    }


    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jsonObject.toString(), PendingListResponseDto.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    /**
     * Null unless the object was built from a JSONObject that Gson mapped without error.
     */
    public PendingListResponseDto getResponseDTO() {
        return responseDTO;
    }
}
