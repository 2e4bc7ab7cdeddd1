/*
 * Wraps a ForgetmPin reply, mapping the full JSON onto ForgetmPinResponseDTO with Gson after the
 * APBResponse constructor has taken it.
 */
package com.zalmevex.apblib.response;

import com.zalmevex.apblib.dto.ForgetmPinResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ForgetmPinResponse extends APBResponse {

    private ForgetmPinResponseDTO responseDTO;

    public ForgetmPinResponse(Exception e) {
        super(e);
    }

    private void parseJsonResponse(final JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), ForgetmPinResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }
    }

    public ForgetmPinResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public ForgetmPinResponse(String errMsg) {
        super(errMsg);
    }

    public ForgetmPinResponse(final JSONObject response) {
        super(response);
        // Runs after super(response), so a -1 from a failed parse is the last value written to
        // mCode; getResponseDTO then returns null.
        parseJsonResponse(response);
    }

}
