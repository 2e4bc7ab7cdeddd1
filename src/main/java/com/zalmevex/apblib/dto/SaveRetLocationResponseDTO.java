package com.zalmevex.apblib.dto;

import com.zalmevex.apblib.response.APBResponse;

import org.json.JSONObject;

/**
 * Reply of the call that records a retailer transaction's location, or the error that replaced it;
 * only the outcome in APBResponse is read.
 */
public class SaveRetLocationResponseDTO extends APBResponse {

    public SaveRetLocationResponseDTO(Exception error) {
        super(error);
    }

    public SaveRetLocationResponseDTO(JSONObject response) {
        super(response);
    }
}
