/*
 * Wraps a validate-customer reply. The JSONObject constructor lets MetaResponse read the object,
 * maps its text onto ValidateCustResponseDto with Gson, then calls setNomineeDate on the result;
 * the Exception and String constructors do neither, so getResponseDTO returns null for them.
 */
package com.zalmevex.apblib.pmjjby.response;

import com.zalmevex.apblib.pmjjby.dto.ValidateCustResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ValidateCustResponse extends MetaResponse {
    private ValidateCustResponseDto responseDTO;

    public ValidateCustResponse(Exception e) {
        super(e);
    }

    public ValidateCustResponse(String jsonString) {
        super(jsonString);
    }

    public ValidateCustResponse(JSONObject object) {
        super(object);
        parseJsonResponse(object);
    }

    private void parseJsonResponse(JSONObject object) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(object.toString(), ValidateCustResponseDto.class);
            if (responseDTO!=null){
                responseDTO.setNomineeDate();
            }
        } catch (Exception e) {
            // Any failure, in mapping or in setNomineeDate, sets mStatusCode to -1, while
            // responseDTO keeps whatever Gson had already assigned.
            mStatusCode = -1;
        }
    }

    public ValidateCustResponseDto getResponseDTO() {
        return responseDTO;
    }
}
