/*
 * Wraps a bill-payment reply. The JSONObject constructor passes the reply to the superclass, then
 * maps the whole JSON text onto RetPayBillResponseDto with Gson; if mapping throws, mCode is set
 * to -1 and responseDTO stays null.
 */
package com.zalmevex.apblib.utility.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.utility.dto.RetPayBillResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RetPayBillResponse extends APBResponse {

    private RetPayBillResponseDto responseDTO;

    private void parseJsonResponse(JSONObject response) {

        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), RetPayBillResponseDto.class);

        } catch (Exception e) {
            mCode = -1;
        }

    }

    /**
     * Returns null when the object was built from an Exception or a String, since only the
     * JSONObject constructor parses.
     */
    public RetPayBillResponseDto getResponseDTO() {
        return responseDTO;
    }

    public RetPayBillResponse(Exception exception) {
        super(exception);
    }

    public RetPayBillResponse(String response) {
        super(response);
    }

    /**
     * The super call runs before parsing, so the -1 written on a mapping failure is the last value
     * mCode gets here.
     */
    public RetPayBillResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

}
