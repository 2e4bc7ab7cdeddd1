/*
 * Sends the app-status request through ForceUpdateTask and turns both outcomes into one event
 * type. A subscriber therefore receives a success and a Volley failure alike as a
 * ForceUpdateEvent, and must tell them apart from the ForceUpdateResponse inside it.
 */
package com.zalmevex.apblib.provider;

import com.zalmevex.apblib.dto.ForceUpdateRequestDTO;
import com.zalmevex.apblib.dto.ForceUpdateResponseDTO;
import com.zalmevex.apblib.network.BaseNetworkProvider;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.task.ForceUpdateTask;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.training.event.ForceUpdateEvent;
import com.garnerex.retailer.feature.training.response.ForceUpdateResponse;

/**
 * Runs the app-status (force update) call and posts the result, or the error, as a
 * ForceUpdateEvent on the BusProvider bus.
 */
public class ForceUpdateProvider extends BaseNetworkProvider {

    /**
     * A fresh listener is built for each request, so no two checks share one.
     */
    private BaseVolleyResponseListener forceUpdateResponseHandler() {
        return new BaseVolleyResponseListener<ForceUpdateResponseDTO>() {
            @Override
            public void onResponse(ForceUpdateResponseDTO response) {
                postOnBus(new ForceUpdateEvent(new ForceUpdateResponse(response)));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                postOnBus(new ForceUpdateEvent(new ForceUpdateResponse(error)));
            }
        };
    }

    /**
     * The three arguments go into the request body unchanged; none is checked or given a default
     * here.
     */
    public void checkForceUpdate(String appVersion, String application, String osVersion) {
        ForceUpdateRequestDTO request = new ForceUpdateRequestDTO();
        request.setAppVersion(appVersion);
        request.setApplication(application);
        request.setOsVersion(osVersion);
        new ForceUpdateTask(request, forceUpdateResponseHandler()).request();
    }
}
