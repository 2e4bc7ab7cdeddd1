/*
 * Wraps an insurance-enquiry reply. The JSONObject constructor lets MetaResponse read the object,
 * then maps its text onto InsuranceEnquiryResponseDto with Gson; only that constructor fills
 * responseDTO, so after the Exception or String constructor getResponseDTO returns null.
 */
package com.zalmevex.apblib.pmjjby.response;

import com.zalmevex.apblib.pmjjby.dto.InsuranceEnquiryResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class InsuranceEnquiryResponse extends MetaResponse {
    private InsuranceEnquiryResponseDto responseDTO;

    public InsuranceEnquiryResponse(Exception e) {
        super(e);
    }

    public InsuranceEnquiryResponse(String jsonString) {
        super(jsonString);
    }

    public InsuranceEnquiryResponse(JSONObject object) {
        super(object);
        parseJsonResponse(object);
    }

    private void parseJsonResponse(JSONObject object) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(object.toString(), InsuranceEnquiryResponseDto.class);
        } catch (Exception e) {
            // A Gson failure sets the inherited mStatusCode to -1 (not 1 as in the OTP and status
            // responses) and leaves responseDTO null.
            mStatusCode = -1;
        }
    }

    public InsuranceEnquiryResponseDto getResponseDTO() {
        return responseDTO;
    }
}
