/*
 * Wraps a debit-mandate HTML reply in the shared MetaResponse status model and, for JSON replies,
 * also maps the whole body onto a DTO with Gson.
 */
package com.zalmevex.apblib.debitmandate.response;

import com.zalmevex.apblib.debitmandate.dto.DebitMandateGetHtmlResponseDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

public class GetHtmlResponse extends MetaResponse {
    /**
     * Null unless the JSON constructor ran and Gson mapping succeeded.
     */
    private DebitMandateGetHtmlResponseDto responseDTO;

    public GetHtmlResponse(Exception exception) {
        super(exception);
    }

    public GetHtmlResponse(String responseText) {
        super(responseText);
    }

    public GetHtmlResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseJsonResponse(jsonObject);
    }

    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {
            responseDTO = gson.fromJson(jsonResponse.toString(), DebitMandateGetHtmlResponseDto.class);
        } catch (Exception e) {
            // The inherited status code becomes -1 when the body cannot be mapped.
            mStatusCode = -1;
        }

    }

    public DebitMandateGetHtmlResponseDto getResponseDTO() {
        return responseDTO;
    }

    public boolean isWrongOtp(){
        // True only when the error code from MetaResponse equals the string "4444".
        if(getErrorCode().equals("4444")){
            return true;
        }
        return false;
    }
}
