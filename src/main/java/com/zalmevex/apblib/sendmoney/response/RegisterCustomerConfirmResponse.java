/*
 * Wraps the reply to a confirmed customer registration as a CustomerResponseDTO. The JSONObject
 * constructor hands the reply to APBResponse first, then maps the same JSON with Gson; error
 * constructors never set the DTO.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.CustomerResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RegisterCustomerConfirmResponse extends APBResponse {
    private CustomerResponseDTO responseDTO;

    public RegisterCustomerConfirmResponse(String error) {
        super(error);
    }

    public RegisterCustomerConfirmResponse(Exception error) {
        super(error);
    }

    public RegisterCustomerConfirmResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), CustomerResponseDTO.class);
        } catch (Exception e) {
            // When mapping fails, mCode becomes -1 and responseDTO stays null.
            mCode = -1;
        }
    }

    public CustomerResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
