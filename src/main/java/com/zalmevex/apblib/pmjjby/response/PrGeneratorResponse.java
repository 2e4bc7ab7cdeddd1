/*
 * Wraps the reply to an id-generation call. The JSONObject constructor lets MetaResponse read the
 * object, then maps its text onto VerifyOtpRequestDto.PrIdGeneratorResponceDto with Gson; the
 * Exception and String constructors skip mapping, so prIdGeneratorResponceDto, the getter here
 * instead of getResponseDTO, returns null for them.
 */
package com.zalmevex.apblib.pmjjby.response;

import com.zalmevex.apblib.pmjjby.dto.VerifyOtpRequestDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;


public class PrGeneratorResponse extends MetaResponse {
    private VerifyOtpRequestDto.PrIdGeneratorResponceDto responseDTO;
    public PrGeneratorResponse(Exception e) {
        super(e);
    }

    public PrGeneratorResponse(String jsonString) {
        super(jsonString);
    }

    public PrGeneratorResponse(JSONObject object) {
        super(object);
        parseJsonResponse(object);
    }

    private void parseJsonResponse(JSONObject object) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(object.toString(), VerifyOtpRequestDto.PrIdGeneratorResponceDto.class);
        } catch (Exception e) {
            // A Gson failure sets the inherited mStatusCode to -1 and leaves responseDTO null.
            mStatusCode = -1;
        }
    }

    public VerifyOtpRequestDto.PrIdGeneratorResponceDto prIdGeneratorResponceDto() {
        return responseDTO;
    }

}
