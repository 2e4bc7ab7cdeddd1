package com.zalmevex.apblib.merchant.response;

import com.zalmevex.apblib.merchant.dto.RaiseSRResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Extends APBResponse.
 *
 * @see APBResponse
 */
public class SRRaiseResponse extends APBResponse {

    private RaiseSRResponseDTO responseDTO;

    /**
     * Constructor to initialize error response.
     *
     * @param exception Exception instance.
     */
    public SRRaiseResponse(Exception exception) {
        super(exception);
    }

    /**
     * Constructor to initialize error response.
     *
     * @param error error text.
     */
    public SRRaiseResponse(String error) {
        super(error);
    }

    /**
     * Constructor to initialize JSON object.
     *
     * @param jsonObject JSONObject instance.
     */
    public SRRaiseResponse(JSONObject jsonObject) {
        super(jsonObject);
        // Parsing follows super(jsonObject), so a mapping failure overrides the superclass code.
        parseJsonResponse(jsonObject);
    }

    /**
     * Method to parse JSON response.
     *
     * @param fetchTXResponseJSONObject response body to parse.
     */
    private void parseJsonResponse(JSONObject fetchTXResponseJSONObject) {
        Gson gson = new Gson();
        try {
            // Gson maps the full body onto RaiseSRResponseDTO; on an exception the field stays
            // null.
            responseDTO = gson.fromJson(fetchTXResponseJSONObject.toString(), RaiseSRResponseDTO.class);
        } catch (Exception parseException) {
            // A failure sets mCode = -1 and is not thrown, so the caller still gets a response
            // object.
            mCode = -1;
        }
    }


    public RaiseSRResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
