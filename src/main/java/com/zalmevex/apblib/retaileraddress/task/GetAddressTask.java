/*
 * Describes the GET request to the "address/get" action with no body, and has the base task parse
 * the reply as GetAddressResponseDTO for the given listener.
 */
package com.zalmevex.apblib.retaileraddress.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.retaileraddress.dto.GetAddressResponseDTO;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

public class GetAddressTask extends BaseNetworkTask<GetAddressResponseDTO> {
    private static final String ACTION = "address/get";

    public GetAddressTask(BaseVolleyResponseListener listener) {
        super(Request.Method.GET, ACTION, null, GetAddressResponseDTO.class, listener);
    }
}
