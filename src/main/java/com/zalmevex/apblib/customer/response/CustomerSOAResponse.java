/*
 * Wraps a customer SOA service reply. The exception and error-string constructors pass straight to
 * the base response. The JSON constructor lets the base class read the reply first, then maps the
 * same JSON onto a DTO with Gson.
 */
package com.zalmevex.apblib.customer.response;

import com.zalmevex.apblib.customer.dto.CustomerSOAResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CustomerSOAResponse extends APBResponse {

    private CustomerSOAResponseDTO responseDTO;

    public CustomerSOAResponse(Exception e) {
        super(e);
    }

    public CustomerSOAResponse(String errorResponse) {
        super(errorResponse);
    }

    public CustomerSOAResponse(JSONObject responseJson) {
        super(responseJson);
        parseJsonResponse(responseJson);
    }

    private void parseJsonResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(response.toString(), CustomerSOAResponseDTO.class);
        } catch (Exception e) {
            // If Gson cannot map the JSON, responseDTO stays null and mCode becomes -1, replacing
            // whatever code the base constructor derived from the reply.
            this.mCode = -1;
        }
    }

    public CustomerSOAResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
