/*
 * Wraps a certificate download reply: the JSON constructor keeps APBResponse's own parsing and
 * also maps the whole object onto a CertificateDownloadResponseDTO.
 */
package com.garnerex.retailer.feature.myinfo.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.myinfo.dto.CertificateDownloadResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class CertificateDownloadResponse extends APBResponse {


    private CertificateDownloadResponseDTO responseDTO;

    public CertificateDownloadResponse(String errorJson) {
        super(errorJson);
    }

    public CertificateDownloadResponse(JSONObject responseData) {
        super(responseData);

        parseJsonResponse(responseData);
    }

    /**
     * Gson maps the full reply, not a nested part; on a parse failure the inherited mCode becomes
     * -1 and responseDTO stays null.
     */
    private void parseJsonResponse(JSONObject response) {
        Gson gson =  new Gson();

        try {
            responseDTO =  gson.fromJson(response.toString(), CertificateDownloadResponseDTO.class);
        } catch (Exception e) {
            mCode = -1;
        }

    }
    /**
     * Null when built from an error string or Exception, or when parsing failed.
     */
    public CertificateDownloadResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public CertificateDownloadResponse(Exception e) {
        super(e);
    }
}
