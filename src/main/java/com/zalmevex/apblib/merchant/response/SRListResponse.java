package com.zalmevex.apblib.merchant.response;

import com.zalmevex.apblib.merchant.dto.SRListResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Extends APBResponse.
 *
 * @see APBResponse
 */
public class SRListResponse extends APBResponse {

    private SRListResponseDTO responseDTO;

    /**
     * Constructor to initialize error response.
     *
     * @param exception Exception instance.
     */
    public SRListResponse(Exception exception) {
        super(exception);
    }

    /**
     * Constructor to initialize error response.
     *
     * @param error error text.
     */
    public SRListResponse(String error) {
        super(error);
    }

    /**
     * Constructor to initialize JSON object.
     *
     * @param jsonObject JSONObject instance.
     */
    public SRListResponse(JSONObject jsonObject) {
        super(jsonObject);
        // Runs after the superclass; a failed mapping sets mCode to -1 after it.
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
            // The whole body is mapped by Gson; on an exception responseDTO stays null.
            responseDTO = gson.fromJson(fetchTXResponseJSONObject.toString(), SRListResponseDTO.class);
        } catch (Exception parseException) {
            // -1 marks an unmappable body, so callers should check the code before reading the
            // DTO.
            mCode = -1;
        }
    }


    public SRListResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
