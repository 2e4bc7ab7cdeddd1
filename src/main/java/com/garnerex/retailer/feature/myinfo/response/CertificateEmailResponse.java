/*
 * Wraps a certificate mail reply: the JSON constructor keeps APBResponse's parsing and also maps
 * the whole object onto a CertificateEmailResponseDTO.
 */
package com.garnerex.retailer.feature.myinfo.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.myinfo.dto.CertificateEmailResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CertificateEmailResponse extends APBResponse {


    private CertificateEmailResponseDTO responseDTO;

    public CertificateEmailResponse(String errorJson) {
        super(errorJson);
    }

    public CertificateEmailResponse(JSONObject responseData) {
        super(responseData);

        parseJsonResponse(responseData);
    }

    /**
     * Gson maps the full reply; if it throws, the inherited mCode is set to -1 and responseDTO
     * remains null.
     */
    private void parseJsonResponse(JSONObject response) {
        Gson gson =  new Gson();

        try {
            responseDTO =  gson.fromJson(response.toString(), CertificateEmailResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }

    }
    /**
     * Null for the error-string and Exception constructors, or after a failed parse.
     */
    public CertificateEmailResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public CertificateEmailResponse(Exception e) {
        super(e);
    }
}
