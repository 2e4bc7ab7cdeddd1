/*
 * Carries the outcome of the POI upload: either a parsed PoiResponseDTO or, after a Volley error,
 * a failure flag and a short message.
 */
package com.zalmevex.apblib.onboarding.event;

import com.zalmevex.apblib.onboarding.ekyc.dto.PoiResponseDTO;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class POIDataEvent {
    private String errorMsg;
    private PoiResponseDTO responseDTO;
    private boolean isFail = false;

    /**
     * Without a network response the message is generic; otherwise it is just the HTTP status, so
     * a 500 reply gives "500". responseDTO stays null here.
     */
    public POIDataEvent(VolleyError error) {
        isFail = true;
        NetworkResponse networkResponse = error.networkResponse;
        if(networkResponse == null) {
            errorMsg = "Something went wrong!!!";
        } else {
            errorMsg = String.valueOf(networkResponse.statusCode);
        }
    }

    public POIDataEvent(PoiResponseDTO responseDTO) {
        this.responseDTO = responseDTO;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public PoiResponseDTO getResponse() {
        return responseDTO;
    }

    public boolean isSuccessful() {
        return !isFail;
    }

    public void setResponse(PoiResponseDTO poiResponseDTO) {
        this.responseDTO = poiResponseDTO;
    }
}
