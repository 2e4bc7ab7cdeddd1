package com.zalmevex.apblib.merchant.response;

import com.zalmevex.apblib.merchant.dto.MerTXHistoryResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Extends APBResponse.
 *
 * @see APBResponse
 */
public class MerTXHistoryResponse extends APBResponse {

    private MerTXHistoryResponseDTO responseDTO;

    /**
     * Constructor to initialize error response.
     *
     * @param exception Exception instance.
     */
    public MerTXHistoryResponse(Exception exception) {
        super(exception);
    }

    /**
     * Constructor to initialize error response.
     *
     * @param error error text.
     */
    public MerTXHistoryResponse(String error) {
        super(error);
    }

    /**
     * Constructor to initialize JSON object.
     *
     * @param jsonObject JSONObject instance.
     */
    public MerTXHistoryResponse(JSONObject jsonObject) {
        super(jsonObject);
        // Runs after the superclass has read the JSON; a failed mapping then overrides its code
        // with -1.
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
            // The history body is mapped in one call; if it throws, responseDTO stays null.
            responseDTO = gson.fromJson(fetchTXResponseJSONObject.toString(), MerTXHistoryResponseDTO.class);
        } catch (Exception parseException) {
            // -1 tells callers the body could not be mapped, and getResponseDTO() then returns
            // null.
            mCode = -1;
        }
    }


    public MerTXHistoryResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
