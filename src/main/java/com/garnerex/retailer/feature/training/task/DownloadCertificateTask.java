/*
 * Describes one GET call to the certificate action with no request body; BaseNetworkTask carries
 * it out and hands the reply, typed as DownloadCertificateResponseDto, to the given listener.
 */
package com.garnerex.retailer.feature.training.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.garnerex.retailer.feature.training.dto.DownloadCertificateResponseDto;

public class DownloadCertificateTask extends BaseNetworkTask<DownloadCertificateResponseDto> {
    private static final String ACTION = "MitraTraining/v1/viewDownloadCertificate";

    public DownloadCertificateTask(BaseVolleyResponseListener listener) {
        super(Request.Method.GET, ACTION, null, DownloadCertificateResponseDto.class , listener, false);
    }
}
