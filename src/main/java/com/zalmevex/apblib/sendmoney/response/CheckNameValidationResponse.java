/*
 * Wraps a name-validation reply. Error constructors defer to APBResponse, and the JSONObject
 * constructor runs the base-class handling before mapping the JSON text onto
 * NameValidationResponseDTO with Gson.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.NameValidationResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CheckNameValidationResponse extends APBResponse {
    private NameValidationResponseDTO responseDTO;

    public CheckNameValidationResponse(String error) {
        super(error);
    }

    public CheckNameValidationResponse(Exception error) {
        super(error);
    }

    public CheckNameValidationResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), NameValidationResponseDTO.class);
        } catch (Exception e) {
            // On any mapping exception, mCode becomes -1 and responseDTO stays null; the error
            // constructors never set responseDTO either.
            mCode = -1;
        }
    }

    public NameValidationResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
