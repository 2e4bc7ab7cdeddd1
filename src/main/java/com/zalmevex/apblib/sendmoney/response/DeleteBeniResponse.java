/*
 * Carries the reply to a beneficiary delete as a CustomerResponseDTO, the same DTO type the
 * customer-registration replies use. Error constructors defer to APBResponse; the JSONObject
 * constructor maps the JSON after the base class has handled it.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.CustomerResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class DeleteBeniResponse extends APBResponse {
    private CustomerResponseDTO responseDTO;

    public DeleteBeniResponse(String error) {
        super(error);
    }

    public DeleteBeniResponse(Exception error) {
        super(error);
    }

    public DeleteBeniResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), CustomerResponseDTO.class);
        } catch (Exception e) {
            // When Gson throws, mCode is set to -1 and getResponseDTO returns null.
            mCode = -1;
        }
    }

    public CustomerResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
