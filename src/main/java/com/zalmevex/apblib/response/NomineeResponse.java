/*
 * Holds a nominee reply: APBResponse takes the raw JSON, then Gson turns the same object into a
 * NomineeResponseDTO returned by getResponseDTO.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.NomineeResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class NomineeResponse extends APBResponse {

    private NomineeResponseDTO responseDTO;

    public NomineeResponse(Exception e) {
        super(e);
    }

    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            // Any Gson exception leaves the DTO null and sets the inherited mCode to -1; the error
            // constructors never parse.
            responseDTO = gson.fromJson(response.toString(), NomineeResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public NomineeResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public NomineeResponse(String errMsg) {
        super(errMsg);
    }

    public NomineeResponse(final JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

}
