package com.zalmevex.apblib.merchant.response;

import com.zalmevex.apblib.merchant.dto.MerchantCheckResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Extends APBResponse.
 *
 * @see APBResponse
 */
public class MerchantCheckResponse extends APBResponse {

    private MerchantCheckResponseDTO responseDTO;

    /**
     * Constructor to initialize error response.
     *
     * @param exception Exception instance.
     */
    public MerchantCheckResponse(Exception exception) {
        super(exception);
    }

    /**
     * Constructor to initialize error response.
     *
     * @param error error text.
     */
    public MerchantCheckResponse(String error) {
        super(error);
    }

    /**
     * Constructor to initialize JSON object.
     *
     * @param jsonObject JSONObject instance.
     */
    public MerchantCheckResponse(JSONObject jsonObject) {
        super(jsonObject);
        // Parsing follows super(jsonObject), so mCode = -1 from a failed mapping overrides the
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
            // The whole body is mapped onto MerchantCheckResponseDTO; on an exception the field is
            // left null.
            responseDTO = gson.fromJson(fetchTXResponseJSONObject.toString(), MerchantCheckResponseDTO.class);
        } catch (Exception parseException) {
            // A failure is reported only through mCode = -1, so the error constructors and this
            // one never throw from parsing.
            mCode = -1;
        }
    }


    public MerchantCheckResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
