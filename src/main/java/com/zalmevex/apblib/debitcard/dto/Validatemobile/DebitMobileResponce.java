package com.zalmevex.apblib.debitcard.dto.Validatemobile;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.LogUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Wraps the ValidateData parsed from the whole response body, on top of the base fields
 * APBResponse reads.
 */
public class DebitMobileResponce extends APBResponse {
    private ValidateData debitCardDTO;
    /**
     * Error path: debitCardDTO is not set and stays null.
     */
    public DebitMobileResponce(Exception e) {
        super(e);

    }

    public DebitMobileResponce(JSONObject inputJsonObj) {
        super(inputJsonObj);
        parseJsonResponse(inputJsonObj);
    }

    /**
     * Maps the whole JSON object, not a sub-node, onto ValidateData. A parse failure sets mCode to
     * -1 and leaves the DTO null.
     */
    private void parseJsonResponse(JSONObject inputJsonObj) {
        Gson gson = new Gson();
        try {
            debitCardDTO = gson.fromJson(inputJsonObj.toString(), ValidateData.class);
        } catch (Exception e) {
            mCode = -1;
            LogUtils.errorLog("LOG_TAG", "Response123 == "+e.toString());
        }
    }
    /**
     * Null when built from an exception or when parsing failed.
     */
    public ValidateData getResponseDTO() {
        return debitCardDTO;
    }
}
