/*
 * Wraps a bill-fetch reply. The JSONObject constructor passes the reply to the superclass, then
 * maps the whole JSON text onto FetchBillResponseDto with Gson; if mapping throws, mCode is set to
 * -1 and responseDTO stays null.
 */
package com.zalmevex.apblib.utility.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.utility.dto.FetchBillResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchBillResponse extends APBResponse {

    private FetchBillResponseDto responseDTO;

    private void parseJsonResponse(JSONObject response) {

        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), FetchBillResponseDto.class);

        } catch (Exception e) {
            mCode = -1;
        }

    }

    /**
     * Returns null when the object was built from an Exception or a String, since only the
     * JSONObject constructor parses.
     */
    public FetchBillResponseDto getResponseDTO() {
        return responseDTO;
    }

    public FetchBillResponse(Exception exception) {
        super(exception);
    }

    public FetchBillResponse(String response) {
        super(response);
    }

    /**
     * The super call runs before parsing, so the -1 written on a mapping failure is the last value
     * mCode gets here.
     */
    public FetchBillResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

}
