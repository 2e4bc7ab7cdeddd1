/*
 * Reply carrying a subscription URL. The JSONObject constructor lets the base class read the
 * object and then fills SubscriptionUrlDTO from the same JSON text.
 */
package com.garnerex.retailer.feature.login.response;

import com.zalmevex.apblib.response.APBResponse;
import com.garnerex.retailer.feature.login.dto.SubscriptionUrlDTO;
import com.google.gson.Gson;

import org.json.JSONObject;

public class SubcriptionUrlResponse extends APBResponse {

    public SubscriptionUrlDTO getResponseDTO() {
        return subscriptionUrlDTO;
    }

    private SubscriptionUrlDTO subscriptionUrlDTO;

    public SubcriptionUrlResponse(Exception ex) {
        super(ex);

    }

    public SubcriptionUrlResponse(JSONObject jsonResponse) {
        super(jsonResponse);
        parseJsonResponse(jsonResponse);

    }

    /**
     * Gson failures are dropped here, so getResponseDTO returns null and the base status stays as
     * set.
     */
    private void parseJsonResponse(JSONObject jsonResponse) {
        Gson gson = new Gson();
        try {

            subscriptionUrlDTO = gson.fromJson(jsonResponse.toString(), SubscriptionUrlDTO.class);

        } catch (Exception e) {
        }
    }


}
