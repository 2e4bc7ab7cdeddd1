package com.zalmevex.apblib.merchant.response;

import com.zalmevex.apblib.merchant.dto.MIPTXResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Extends APBResponse.
 *
 * @see APBResponse
 */
public class MIPTXResponse extends APBResponse {

    private MIPTXResponseDTO responseDTO;

    /**
     * Constructor to initialize error response.
     *
     * @param exception Exception instance.
     */
    public MIPTXResponse(Exception exception) {
        super(exception);
    }

    /**
     * Constructor to initialize error response.
     *
     * @param error error text.
     */
    public MIPTXResponse(String error) {
        super(error);
    }

    /**
     * Constructor to initialize JSON object.
     *
     * @param jsonObject JSONObject instance.
     */
    public MIPTXResponse(JSONObject jsonObject) {
        super(jsonObject);
        // Parsing runs after super(jsonObject), so the -1 set on failure takes precedence over any
        // code the superclass set.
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
            // Gson maps the full response body; on any exception the DTO is left null.
            responseDTO = gson.fromJson(fetchTXResponseJSONObject.toString(), MIPTXResponseDTO.class);
        } catch (Exception parseException) {
            // A mapping failure is reported through mCode = -1 and not thrown, so the constructor
            // always completes.
            mCode = -1;
        }
    }

    public MIPTXResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
