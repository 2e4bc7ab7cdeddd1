/*
 * Wraps a CCF-fetch reply. The JSONObject constructor passes the reply to the superclass, then
 * maps the whole JSON text onto FetchCCFResponseDto with Gson; if mapping throws, mCode becomes -1
 * and responseDTO stays null.
 */
package com.zalmevex.apblib.utility.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.utility.dto.FetchCCFResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FetchCCFResponse extends APBResponse {

    private FetchCCFResponseDto responseDTO;

    private void parseJsonResponse(JSONObject response) {

        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), FetchCCFResponseDto.class);

        } catch (Exception e) {
            mCode = -1;
        }

    }

    /**
     * Returns null when the object was built from an Exception or a String, since only the
     * JSONObject constructor parses.
     */
    public FetchCCFResponseDto getResponseDTO() {
        return responseDTO;
    }

    public FetchCCFResponse(Exception exception) {
        super(exception);
    }

    public FetchCCFResponse(String response) {
        super(response);
    }

    /**
     * The super call runs before parsing, so the -1 written on a mapping failure is the last value
     * mCode gets here.
     */
    public FetchCCFResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

}
