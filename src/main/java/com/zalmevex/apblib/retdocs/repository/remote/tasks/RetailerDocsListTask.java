/*
 * GET request for the getDocumentList action with no body; the JSON response is parsed into
 * RetDocModelDTO for the repository to map.
 */
package com.zalmevex.apblib.retdocs.repository.remote.tasks;

import com.zalmevex.apblib.retdocs.repository.remote.RetDocModelDTO;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkRxTask;

public class RetailerDocsListTask extends BaseNetworkRxTask<RetDocModelDTO> {

    private static final String ACTION = "getDocumentList";

    public RetailerDocsListTask() {
        super(Request.Method.GET, ACTION, null, RetDocModelDTO.class);
    }

}
