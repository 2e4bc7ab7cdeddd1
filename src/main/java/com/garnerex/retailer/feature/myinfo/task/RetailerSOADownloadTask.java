/*
 * Builds the network call that asks for a retailer SOA download: the constructor gives the
 * superclass the POST method, the "retsoa" action, the request DTO and the response DTO class to
 * parse into, with results going to the given listener.
 */
package com.garnerex.retailer.feature.myinfo.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOADownloadRequestDTO;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOADownloadResponseDTO;

public class RetailerSOADownloadTask extends BaseNetworkTask {

    private static final String ACTION = "retsoa";
    private static final Class RESPONSE_CLASS = RetailerSOADownloadResponseDTO.class;
    private static final String LOG_TAG = RetailerSOADownloadTask.class.getSimpleName();

    public RetailerSOADownloadTask(RetailerSOADownloadRequestDTO mMycardsLoginRequest, BaseVolleyResponseListener mListener) {
        super(Request.Method.POST, ACTION, mMycardsLoginRequest, RESPONSE_CLASS, mListener, false);
    }

}
