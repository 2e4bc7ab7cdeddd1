/*
 * Builds refund replies as an APBResponse that, given a JSONObject, also maps it onto a
 * RefundResponseDto via Gson; the String and Exception constructors leave the DTO null.
 */
package com.garnerex.utilities.feature.refund.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.utilities.feature.refund.dto.RefundResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RefundResponse extends APBResponse {

    private RefundResponseDto responseDTO;

    public RefundResponse(Exception exception) {
        super(exception);
    }

    public RefundResponse(String json) {
        super(json);
    }

    public RefundResponse(JSONObject json) {
        super(json);
        parseJsonResponse(json);
    }


    private void parseJsonResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jsonObject.toString(), RefundResponseDto.class);
        } catch (Exception e) {
            // Marks the response failed with code -1 when Gson cannot map the JSON, and
            // responseDTO stays null.
            mCode = -1;
        }
    }

    public RefundResponseDto getResponseDTO() {
        return responseDTO;
    }

}
