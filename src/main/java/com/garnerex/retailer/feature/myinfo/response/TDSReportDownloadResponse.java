/*
 * Wraps a TDS report download reply on MetaResponse, mapping only its "data" object onto a
 * TDSReportDownloadResponseDTO.
 */
package com.garnerex.retailer.feature.myinfo.response;

import android.os.Parcel;

import com.zalmevex.apblib.response.MetaResponse;
import com.garnerex.retailer.feature.myinfo.dto.TDSReportDownloadResponseDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class TDSReportDownloadResponse extends MetaResponse {

    private TDSReportDownloadResponseDTO responseDTO;

    public TDSReportDownloadResponse(String errorJson) {
        super(errorJson);

    }
    public TDSReportDownloadResponse(JSONObject response) {
        super(response);

        parseJsonResponse(response);
    }


    /**
     * A missing or unmappable "data" object is swallowed: responseDTO stays null and no code is
     * set here, so callers must check for null.
     */
    private void parseJsonResponse(JSONObject response) {
        Gson gson =  new Gson();

        try {
            responseDTO =  gson.fromJson(response.getJSONObject("data").toString(), TDSReportDownloadResponseDTO.class);
        } catch (Exception e) {
        }

    }
    public TDSReportDownloadResponseDTO getResponseDTO() {
        return responseDTO;
    }

    public TDSReportDownloadResponse(Exception e) {
        super(e);
    }
    /**
     * Rebuilds from a Parcel through MetaResponse alone; responseDTO is not read here and stays
     * null.
     */
    public TDSReportDownloadResponse(Parcel in) {
        super(in);
    }
}
