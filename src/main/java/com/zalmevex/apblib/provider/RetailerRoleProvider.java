/*
 * Sends RetailerRoleTask, which takes nothing but the listener, and wraps either the parsed reply
 * or the Volley error in a RetailerRoleResponse. Subscribers get one type for both outcomes and
 * must read success from that response.
 */
package com.zalmevex.apblib.provider;

import com.zalmevex.apblib.dto.RetailerRoleAccessResponseDTO;
import com.zalmevex.apblib.network.BaseNetworkProvider;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.RetailerRoleResponse;
import com.zalmevex.apblib.task.RetailerRoleTask;
import com.android.volley.VolleyError;

/**
 * Fetches the retailer's product roles and posts the result, or the error, as a
 * RetailerRoleResponse on the BusProvider bus.
 */
public class RetailerRoleProvider extends BaseNetworkProvider {

    private BaseVolleyResponseListener retailerRoleResponseHandler() {
        return new BaseVolleyResponseListener<RetailerRoleAccessResponseDTO>() {
            @Override
            public void onResponse(RetailerRoleAccessResponseDTO response) {
                postOnBus(new RetailerRoleResponse(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                postOnBus(new RetailerRoleResponse(error));
            }
        };
    }

    /**
     * Each call builds a new task and listener, so repeated fetches each post their own result.
     */
    public void fetchRetailerRoles() {
        new RetailerRoleTask(retailerRoleResponseHandler()).request();
    }
}
