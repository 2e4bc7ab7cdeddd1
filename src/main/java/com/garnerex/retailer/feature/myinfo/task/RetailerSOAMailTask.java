/*
 * Follows the same pattern as the SOA download task, but posts a RetailerSOAEmailRequestDTO under
 * the "sendEmail" action and expects a RetailerSOAEmailResponseDTO. The type parameter T only
 * types the listener, which is handed to the superclass as given.
 */
package com.garnerex.retailer.feature.myinfo.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOAEmailRequestDTO;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOAEmailResponseDTO;

public class RetailerSOAMailTask<T> extends BaseNetworkTask {

    private static final String ACTION = "sendEmail";
    private static final Class RESPONSE_CLASS = RetailerSOAEmailResponseDTO.class;
    private static final String LOG_TAG = RetailerSOAMailTask.class.getSimpleName();

    public RetailerSOAMailTask(RetailerSOAEmailRequestDTO mMycardsLoginRequest, BaseVolleyResponseListener<T> mListener) {
        super(Request.Method.POST, ACTION, mMycardsLoginRequest, RESPONSE_CLASS, mListener, false);
    }

}
