package com.zalmevex.apblib.merchant.response;

import com.zalmevex.apblib.merchant.dto.MIPGenerateOTPResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Extends APBResponse.
 *
 * @see APBResponse
 */
public class MIPOTPResponse extends APBResponse {

    private MIPGenerateOTPResponseDTO responseDTO;

    /**
     * Constructor to initialize error response.
     *
     * @param exception Exception instance.
     */
    public MIPOTPResponse(Exception exception) {
        super(exception);
    }

    /**
     * Constructor to initialize error response.
     *
     * @param error error text.
     */
    public MIPOTPResponse(String error) {
        super(error);
    }

    /**
     * Constructor to initialize JSON object.
     *
     * @param jsonObject JSONObject instance.
     */
    public MIPOTPResponse(JSONObject jsonObject) {
        super(jsonObject);
        // Runs after the superclass has read the JSON, so a parse failure here can overwrite the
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
            // The whole body is mapped onto the DTO; if Gson throws, responseDTO stays null and
            // mCode becomes -1.
            responseDTO = gson.fromJson(fetchTXResponseJSONObject.toString(), MIPGenerateOTPResponseDTO.class);
        } catch (Exception parseException) {
            // -1 marks a body that could not be mapped, so callers must check the code before
            // using getResponseDTO().
            mCode = -1;
        }
    }


    public MIPGenerateOTPResponseDTO getResponseDTO() {
        return responseDTO;
    }
}
