/*
 * Describes a POST to "skipcount/update" with no body; the reply is parsed as CommonResponseDTO
 * and passed to the listener, which RetailerAddressProvider turns into a Single.
 */
package com.zalmevex.apblib.retaileraddress.task;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

public class UpdateSkipAddressCountTask extends BaseNetworkTask {

    private static final String ACTION = "skipcount/update";

    public UpdateSkipAddressCountTask( BaseVolleyResponseListener listener) {
        super(Request.Method.POST, ACTION, null, CommonResponseDTO.class, listener);
    }
}
