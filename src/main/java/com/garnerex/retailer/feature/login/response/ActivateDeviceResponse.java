/*
 * Wraps the device-activation reply. The JSONObject constructor lets the base class read the
 * object and then maps the same JSON text onto ActivateDeviceResponseDto with Gson. The exception
 * constructor leaves the DTO null.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.ActivateDeviceResponseDto;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ActivateDeviceResponse extends APBResponse {

    public ActivateDeviceResponseDto getResponseDTO() {
        return subscriptionUrlDTO;
    }

    private ActivateDeviceResponseDto subscriptionUrlDTO;

    public ActivateDeviceResponse(Exception ex) {
        super(ex);

    }

    public ActivateDeviceResponse(JSONObject jsonResponse) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);

    }

    /**
     * A Gson failure is swallowed here, so getResponseDTO returns null and the status set by the
     * base class stays as it was.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {

            subscriptionUrlDTO = gson.fromJson(jsonResponse.toString(), ActivateDeviceResponseDto.class);

        } catch (Exception e) {
        }
    }


}
