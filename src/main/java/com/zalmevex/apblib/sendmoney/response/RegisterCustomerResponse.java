/*
 * Wraps the reply to a customer registration as a CustomerResponseDTO. Error constructors only
 * reach APBResponse, while the JSONObject constructor lets the base class read the reply before
 * Gson maps the JSON.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.CustomerResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class RegisterCustomerResponse extends APBResponse {
    private CustomerResponseDTO responseDTO;

    public RegisterCustomerResponse(String error) {
        super(error);
    }

    public RegisterCustomerResponse(Exception error) {
        super(error);
    }

    public RegisterCustomerResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), CustomerResponseDTO.class);
        } catch (Exception e) {
            // A Gson exception sets mCode to -1 and leaves getResponseDTO returning null.
            mCode = -1;
        }
    }

    public CustomerResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
