/*
 * Wraps a payment reply. The JSONObject constructor hands the object to MetaResponse first and
 * then maps its text with Gson onto VerifyOtpRequestDto.PmjjByPaymentResponceDto, which
 * pmjjByPaymentResponceDto returns; the Exception and String constructors skip that mapping, so
 * the getter returns null for them.
 */
package com.zalmevex.apblib.pmjjby.response;

import com.zalmevex.apblib.pmjjby.dto.VerifyOtpRequestDto;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;

import org.json.JSONObject;


public class APBPaymentResponse extends MetaResponse {
   private VerifyOtpRequestDto.PmjjByPaymentResponceDto responseDTO;
    public APBPaymentResponse(Exception e) {
        super(e);
    }

    public APBPaymentResponse(String jsonString) {
        super(jsonString);
    }

    public APBPaymentResponse(JSONObject object) {
        super(object);
        parseJsonResponse(object);
    }

    private void parseJsonResponse(JSONObject object) {
        Gson gson = new Gson();
        try {
            // A Gson failure here leaves responseDTO null and mStatusCode as MetaResponse set it,
            // unlike the sibling responses that overwrite the status.
            responseDTO = gson.fromJson(object.toString(), VerifyOtpRequestDto.PmjjByPaymentResponceDto.class);
        } catch (Exception e) {
            // parse failures leave responseDTO unset
        }
    }

    public VerifyOtpRequestDto.PmjjByPaymentResponceDto pmjjByPaymentResponceDto(){
        return responseDTO;
    }

}
